package com.cc.imagetopdf.jpgtopdf.activities;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import app.allfiles.AllToolsFragment;
import app.allfiles.FavoritesFragment;
import app.allfiles.SettingsFragment;
import app.billing.SubscriptionBilling;
import app.shared.AppState;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity_new;

import kotlin.jvm.internal.Intrinsics;

/**
 * One click listener for several screens. kind selects the action, and target must be the object
 * that action casts to, or the click throws ClassCastException.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ShareClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 8: {
                // Tools tab, rearrange pages: the document list opens in rearrange mode.
                AllToolsFragment toolsFragment = (AllToolsFragment) this.target;
                Intrinsics.checkNotNullParameter(toolsFragment, "this$0");
                AppState.selectedTool = "rearange";
                toolsFragment.startActivity(new Intent(toolsFragment.requireContext(), AllDocumentActivity.class));
                return;
            }
            case 9: {
                // Settings tab, favourites: shown in the settings tab's own container; back (the
                // screen's back icon calls onBackPressed) returns to the settings. MainActivity's
                // own back callback opens the exit dialog, so the favourites add one of their own,
                // ahead of it while they are shown.
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                FragmentManager fragmentManager = settingsFragment.getParentFragmentManager();
                FavoritesFragment favoritesFragment = new FavoritesFragment();
                fragmentManager.beginTransaction()
                        .replace(settingsFragment.getId(), favoritesFragment)
                        .addToBackStack(null)
                        .commit();
                settingsFragment.requireActivity().getOnBackPressedDispatcher().addCallback(favoritesFragment, new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        fragmentManager.popBackStack();
                    }
                });
                return;
            }
            case 10: {
                // New paywall, yearly row: restyled as the weekly row is (DispatchClickListener 12), with the
                // yearly row marked; no trial, so the plain continue block shows.
                SubscriptionActivity_new sub = (SubscriptionActivity_new) this.target;
                Intrinsics.checkNotNullParameter(sub, "this$0");
                sub.yearlyLayout.setBackgroundResource(R.drawable.rounded_sub_selection);
                sub.monthlyLayout.setBackgroundResource(R.drawable.rounded_sub_selection_gray);
                sub.monthlyTrialLayout.setBackgroundResource(R.drawable.rounded_sub_gray);
                sub.weeklyLayout.setBackgroundResource(R.drawable.rounded_corner_button);
                sub.continueButtonText.setText(sub.getResources().getString(R.string.conti));
                sub.saveText.setTextColor(sub.getResources().getColor(R.color.gnt_black));
                sub.freeTrialLayout.setVisibility(View.INVISIBLE);
                sub.continueLayout.setVisibility(View.VISIBLE);
                int black = Color.parseColor("#000000");
                int grey = Color.parseColor("#A5AAAB");
                sub.weeklyPlanLabel.setTextColor(grey);
                sub.monthlyPlanLabel.setTextColor(grey);
                sub.yearlyPlanLabel.setTextColor(black);
                sub.basicPlanLabel.setTextColor(grey);
                sub.premiumPlanLabel.setTextColor(grey);
                sub.annualPlanLabel.setTextColor(black);
                sub.weeklyPlanPlainText.setTextColor(grey);
                sub.monthlyPlanBottomText.setTextColor(grey);
                sub.yearlyPlanBottomText.setTextColor(Color.parseColor("#2872FF"));
                Intrinsics.checkNotNullExpressionValue(view, "it");
                sub.setSelectedView(view);
                SubscriptionBilling viewModel = sub.subscriptionViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subscriptionViewModel");
                    throw null;
                }
                viewModel.selectPlan(2);
                return;
            }
            default:
        }
    }
}
