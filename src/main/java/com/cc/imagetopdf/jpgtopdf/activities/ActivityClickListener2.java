/*
 * Implements one click listener shared by several screens, where the int given at construction
 * picks the action and the object given with it is the receiver that action works on. On a click,
 * onClick switches on type, casts target to the class that case expects, checks it is non-null and
 * then calls into it. The actions start screens, complete an app update, clear a signature pad,
 * dismiss a dialog, go back or select a subscription plan. A target of the wrong class makes the
 * click throw ClassCastException.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cc.imagetopdf.jpgtopdf.esign.Signature.FreeHandActivity;
import com.cc.imagetopdf.jpgtopdf.esign.Signature.SignatureView;
import com.cc.imagetopdf.jpgtopdf.imagepicker.zoom.TedImageZoomActivity;
import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity;
import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity_new;
// Not built: library code that R8 merged into this class; its classes are not served here (see README).
/*
import com.yalantis.ucrop.UCropActivity;
*/
import com.google.android.play.core.appupdate.AppUpdateManager;

import app.allfiles.AllToolsFragment;
import app.billing.SubscriptionBilling;
import app.shared.AppState;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityClickListener2 implements View.OnClickListener {

    /**
     * Chooses the switch case in onClick. Values 0 to 11 have a case; any other value matches
     * none, so the click does nothing.
     */
    public final int type;
    /**
     * Receiver of the action. It must be the class the chosen case casts to; for example, type 5
     * needs a Dialog.
     */
    public final Object target;

    public ActivityClickListener2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int typeInt = this.type;
        switch (typeInt) {
            case 0:
                // Type 0 passes both the activity and the clicked view to FilePreviewActivity's
                // static handler.
                FilePreviewActivity.handleClick((FilePreviewActivity) target, v);
                break;
            case 1:
                int bulkCodeInt200 = MainActivity.NO_FLAGS;
                MainActivity mainActivity = (MainActivity) this.target;
                // A null target throws NullPointerException naming "this$0" before any action
                // runs.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                AppUpdateManager updatePrompt = mainActivity.getAppUpdateManager();
                // With no update manager the click does nothing; otherwise completeUpdate asks
                // Play Core to finish an update it has already downloaded.
                if (updatePrompt != null) {
                    updatePrompt.completeUpdate();
                    return;
                }
                return;
            case 2:
                RearangePagesActivity r = (RearangePagesActivity) this.target;
                int i = RearangePagesActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(r, "this$0");
                // Types 2 and 4 both open SubscriptionActivity_new from their own activity.
                r.startActivity(new Intent(r, SubscriptionActivity_new.class));
                return;
            case 3:
                SaveSplitFileActivity saveSplitFileActivity = (SaveSplitFileActivity) this.target;
                int i2 = SaveSplitFileActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(saveSplitFileActivity, "this$0");
                saveSplitFileActivity.handleSaveClick();
                return;
            case 4:
                SelectPagesActivity selectPagesActivity = (SelectPagesActivity) this.target;
                int i3 = SelectPagesActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(selectPagesActivity, "this$0");
                selectPagesActivity.startActivity(new Intent(selectPagesActivity, SubscriptionActivity_new.class));
                return;
            case 5:
                Dialog dialog = (Dialog) this.target;
                int i4 = SplitPdfActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Type 5 only closes the dialog; it starts no screen.
                dialog.dismiss();
                return;
            case 6:
                int renameFileInt = FreeHandActivity.INIT_MARKER;
                FreeHandActivity freeHandActivity = (FreeHandActivity) this.target;
                Intrinsics.checkNotNullParameter(freeHandActivity, "this$0");
                SignatureView signatureView = freeHandActivity.signatureView;
                // Throws NullPointerException if the activity has no signatureView yet.
                Intrinsics.checkNotNull(signatureView);
                signatureView.clear();
                SignatureView signatureView2 = freeHandActivity.signatureView;
                Intrinsics.checkNotNull(signatureView2);
                // Editing is turned back on after the clear, so the user can draw a new signature.
                signatureView2.setEditable(true);
                return;
            case 7:
                AllToolsFragment toolsFragment = (AllToolsFragment) this.target;
                Intrinsics.checkNotNullParameter(toolsFragment, "this$0");
                toolsFragment.trackEventIfOnline(toolsFragment.requireContext(), "M_tols_lockpdf");
                // The shared tool choice is set to "lock" before AllDocumentActivity is started.
                AppState.selectedTool = "lock";
                Intent intent = new Intent(toolsFragment.requireContext(), AllDocumentActivity.class);
                toolsFragment.startActivity(intent);
                return;
            case 8:
                app.allfiles.SettingsFragment settingsFragment = (app.allfiles.SettingsFragment) this.target;
                int i7 = app.allfiles.SettingsFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                settingsFragment.logConnectionEvent(settingsFragment.requireContext(), "M_stng_prvcyplcy");
                settingsFragment.startActivity(new Intent(settingsFragment.requireContext(), PrivacyPolicyActivity.class));
                return;
            case 9:
                TedImageZoomActivity.BackCallback callback = (TedImageZoomActivity.BackCallback) this.target;
                int i8 = TedImageZoomActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                callback.handleOnBackPressed();
                return;
            case 10:
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.target;
                int i9 = SubscriptionActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(subscriptionActivity, "this$0");
                // Going through the dispatcher runs any registered back callbacks, as a system
                // back press would.
                subscriptionActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 11:
                int btnBackInt = SubscriptionActivity_new.INIT_MARKER;
                SubscriptionActivity_new sub = (SubscriptionActivity_new) this.target;
                Intrinsics.checkNotNullParameter(sub, "this$0");
                sub.updatePlanSelection();
                Intrinsics.checkNotNullExpressionValue(v, "it");
                // The plan selection is updated first, then the clicked view is marked as
                // selected.
                sub.setSelectedView(v);
                SubscriptionBilling viewModel = sub.subscriptionViewModel;
                if (viewModel != null) {
                    // Plan index 1 is the one this button selects.
                    viewModel.selectPlan(1);
                    break;
                } else {
                    // An unset subscriptionViewModel throws UninitializedPropertyAccessException;
                    // the following throw null is never reached, because this call always throws.
                    Intrinsics.throwUninitializedPropertyAccessException("subscriptionViewModel");
                    throw null;
                }
            // Not built: library code that R8 merged into this class; its classes are not served here (see README).
            /*
            default:
                // Any type above 11 is handled by UCropActivity.
                UCropActivity.r((UCropActivity) this.target, v);
                break;
            */
        }
    }
}
