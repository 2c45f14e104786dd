/*
 * Routes clicks for many screens through one listener class: each instance pairs an integer action
 * with a target object, and onClick switches on the action and casts the target to the type that
 * case expects, so the pair must match or the cast throws ClassCastException. Some cases forward
 * to a method on the target activity or fragment; others do the work inline, such as saving a
 * language code, writing a freehand signature to a file, restyling the subscription plan cards or
 * acting on a star rating. Case 10 builds a dialog whose button gets a new instance with action 11
 * and that dialog as target. Lateinit fields read from the targets are checked with Kotlin runtime
 * helpers that throw when a field was never set.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.esign.Signature.FreeHandActivity;
import com.cc.imagetopdf.jpgtopdf.esign.Signature.SignatureView;
import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity;
import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity_new;
// Not built: library code that R8 merged into this class; its classes are not served here (see README).
/*
import com.yalantis.ucrop.UCropActivity;
*/
import com.cc.imagetopdf.jpgtopdf.databinding.ActivityCustomLocalizationBinding;

import app.binding.ReflectiveAccessor;
import serialize.SignatureSerializer;
import app.allfiles.SettingsFragment;
import app.shared.RatingDialog;
import signature.SignatureData;
import signature.SignatureSaveCallback;
import app.billing.SubscriptionBilling;
import app.ui.ToastHelper;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.UUID;

public final class DispatchClickListener implements View.OnClickListener {
    // Selects which screen's click handling runs for the given target.
    public final int action;
    /**
     * Holds the object the chosen case acts on; since it is typed as Object, nothing checks it
     * against the action until onClick casts it.
     */
    public final Object target;


    /**
     * No validation happens here; an action outside 0 to 13 matches no case in onClick, and the
     * click then does nothing.
     */
    public DispatchClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            // Saves a language code typed by the user, reapplies the locale and opens
            // SplashActivity.
            case 0: {
                Intrinsics.checkNotNullParameter((CustomLocalization) target, "this$0");
                ActivityCustomLocalizationBinding binding = ((CustomLocalization) target).binding;
                // A null binding means the target's lateinit field was never set; the helper
                // throws UninitializedPropertyAccessException, so the throw null after it is never
                // reached. The same pattern guards every field read below.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String languageCode = binding.langCode.getText().toString();
                // Only an empty field is rejected; a code made of spaces passes and is saved as
                // typed. Toast length 1 is Toast.LENGTH_LONG.
                if (languageCode.length() == 0) {
                    Toast.makeText(((CustomLocalization) target), "Enter Language Code", 1).show();
                    return;
                }
                SharedPreferences sharedPreferences = ((CustomLocalization) target).sharedPreferences;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("lang", languageCode);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the new "lang" value is already readable when applyLocale and the
                // splash screen run.
                edit.apply();
                ((CustomLocalization) target).applyLocale();
                ((CustomLocalization) target).startActivity(new Intent((CustomLocalization) target, SplashActivity.class));
                return;
            }
            // Cases 1, 3, 5 and 7 only forward to a method on the target, where the actual work
            // happens.
            case 1:
                FilePreviewActivity.handleClick((FilePreviewActivity) target, view);
                return;
            // Closes the page rearranging screen by finishing the activity; no other step is taken
            // here.
            case 2: {
                Activity activity = (RearangePagesActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 3:
                Intrinsics.checkNotNullParameter((SaveSplitFileActivity) target, "this$0");
                ((SaveSplitFileActivity) target).onSaveClicked();
                return;
            // The target here is a plain TextView rather than a screen; the click clears its text.
            case 4:
                ((TextView) target).setText("");
                return;
            case 5:
                Intrinsics.checkNotNullParameter((SelectPagesActivity) target, "this$0");
                ((SelectPagesActivity) target).onDoneClicked();
                return;
            // Cancels the conversion dialog: logs the event, dismisses the dialog and sets both
            // indexes back to -1.
            case 6: {
                SwapImageActivity activity = (SwapImageActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.logAnalyticsEvent(activity, "Convertion-to-PDF-Cancel-Clicked");
                Dialog dialog = activity.dialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                dialog.dismiss();
                // With lastIndex at -1, PageSettingAdapter's test i == lastIndex matches no row
                // position, so no page-setting row is drawn as selected.
                activity.pendingIndex = -1;
                activity.lastIndex = -1;
                return;
            }
            case 7:
                ViewPdf.handleClick((ViewPdf) target, view);
                return;
            // Saves the freehand signature drawn in the SignatureView as a serialized ink record
            // in a file of its own and reports the outcome to a SignatureSaveCallback.
            case 8: {
                FreeHandActivity activity = (FreeHandActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                View overlayView = activity.findViewById(R.id.inkSignatureOverlayView);
                Intrinsics.checkNotNullExpressionValue(overlayView, "findViewById(R.id.inkSignatureOverlayView)");
                SignatureView signatureView = (SignatureView) overlayView;
                ArrayList<ArrayList<Float>> inkList = signatureView.getInkList();
                if (inkList != null) {
                    inkList.size();
                }
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                SignatureSaveCallback saveCallback = new SignatureSaveCallback(activity);
                ArrayList<ArrayList<Float>> savedInkList = signatureView.getInkList();
                RectF boundingBox = signatureView.getBoundingBox();
                // The ink list is fetched a second time here; if it is null this check throws
                // before anything is written.
                Intrinsics.checkNotNull(savedInkList);
                // An empty list means nothing was drawn: no file is written and the callback is
                // not called at all.
                if (savedInkList.size() != 0) {
                    SignatureData.Ink ink = new SignatureData.Ink();
                    ink.inkList = savedInkList;
                    ink.boundingBox = boundingBox;
                    ink.strokeColor = signatureView.getMStrokeColor();
                    ink.strokeWidth = signatureView.getStrokeWidth();
                    // The FreeHand folder under the app's private files dir is created on the first
                    // save.
                    File directory = new File(applicationContext.getFilesDir() + "/FreeHand");
                    // The result of mkdirs is not checked; if the folder cannot be made, the
                    // FileOutputStream below throws and the catch reports a failure.
                    directory.mkdirs();
                    // A random UUID as file name gives every save its own file, so earlier
                    // signatures in the folder are not overwritten.
                    String fileName = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(fileName, "randomUUID().toString()");
                    File inkFile = new File(directory.getAbsolutePath(), fileName);
                    SignatureSerializer serializer = new SignatureSerializer();
                    // try-with-resources closes the stream even when serializing or writing
                    // throws; closing it again after the explicit close below has no further
                    // effect.
                    try (OutputStream stream = new FileOutputStream(inkFile)) {
                        String serializedInk = serializer.serialize(ink);
                        // The writer uses the platform default charset and buffers its output, so
                        // it must be closed before the callback for the text to reach the file.
                        OutputStreamWriter writer = new OutputStreamWriter(stream);
                        writer.write(serializedInk);
                        writer.close();
                        stream.close();
                        // The callback gets the file and true only after the text is flushed; on
                        // any IOException it gets null and false instead.
                        saveCallback.onSaveResult(inkFile, true);
                    } catch (IOException e) {
                        e.printStackTrace();
                        saveCallback.onSaveResult(null, false);
                    }
                }
                return;
            }
            // Logs the premium button click from settings and opens the SubscriptionActivity_new
            // screen.
            case 9:
                Intrinsics.checkNotNullParameter(((SettingsFragment) target), "this$0");
                ((SettingsFragment) target).logConnectionEvent(((SettingsFragment) target).requireContext(), "stng-prem-btnclk");
                ((SettingsFragment) target).startActivity(new Intent(((SettingsFragment) target).requireContext(), SubscriptionActivity_new.class));
                return;
            // Shows the subscription terms in an AlertDialog built from the custom_dialog layout.
            case 10: {
                Intrinsics.checkNotNullParameter(((SubscriptionActivity) target), "this$0");
                View inflate = LayoutInflater.from((SubscriptionActivity) target).inflate(R.layout.custom_dialog, null);
                TextView textView = inflate.findViewById(R.id.dialog_title);
                TextView textView2 = inflate.findViewById(R.id.dialog_message);

                textView.setText("Subscription Details");
                textView2.setText("• Your subscription will be charged through the Google Play Store.\n" +
                        "• If you cancel your subscription, it will remain active until the end of the current billing period.\n" +
                        "• Your subscription will automatically renew unless you turn off auto-renew at least 24 hours before the end of the current period.\n" +
                        "• To manage your subscription or disable automatic renewal, go to your Google Play Store account settings.\n" +
                        "• If you cancel during the trial period, you won't be charged.\n" +
                        "• If you have any questions or issues, please don't hesitate to contact our customer support team. We're here to help!");

                AlertDialog.Builder builder = new AlertDialog.Builder((SubscriptionActivity) target, R.style.MyAlertDialogStyle)
                        .setView(inflate);
                AlertDialog create = builder.create();
                Button button = inflate.findViewById(R.id.dialog_button);

                button.setTextColor(ContextCompat.getColor((SubscriptionActivity) target, R.color.black));
                // The dialog's button reuses this listener class with action 11 and the built
                // dialog as target, so pressing it just dismisses the dialog.
                button.setOnClickListener(new DispatchClickListener(11, create));
                create.show();
                return;
            }
            // Dismisses the terms dialog that case 10 created and passed in as the target.
            case 11:
                Intrinsics.checkNotNullParameter((AlertDialog) target, "$dialog");
                ((AlertDialog) target).dismiss();
                return;
            // Marks one plan card as chosen: the cards and labels get their selected or gray
            // styles, the free-trial layout is hidden and the continue layout shown, the clicked
            // view is recorded, and the billing model's selectPlan receives 3.
            case 12: {
                Intrinsics.checkNotNullParameter(((SubscriptionActivity_new) target), "this$0");
                View view2 = ((SubscriptionActivity_new) target).weeklyLayout;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subscriptionWeeklyLayout");
                    throw null;
                }
                view2.setBackgroundResource(R.drawable.rounded_sub_selection);
                View view4 = ((SubscriptionActivity_new) target).monthlyLayout;
                if (view4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subscriptionMonthlyLayout");
                    throw null;
                }
                view4.setBackgroundResource(R.drawable.rounded_sub_selection_gray);
                View view5 = ((SubscriptionActivity_new) target).monthlyTrialLayout;
                if (view5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subscriptionMonthlyLayoutTrial");
                    throw null;
                }
                view5.setBackgroundResource(R.drawable.rounded_sub_gray);
                View view6 = ((SubscriptionActivity_new) target).yearlyLayout;
                if (view6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subscriptionYearlyLayout");
                    throw null;
                }
                view6.setBackgroundResource(R.drawable.rounded_corner_button);
                TextView textView = ((SubscriptionActivity_new) target).continueButtonText;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ContinueTextButton");
                    throw null;
                }

                textView.setText(((SubscriptionActivity_new) target).getResources().getString(R.string.conti));
                TextView textView2 = ((SubscriptionActivity_new) target).saveText;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("saveText");
                    throw null;
                }
                textView2.setTextColor(((SubscriptionActivity_new) target).getResources().getColor(R.color.gnt_black));
                View freeTrialLayout = ((SubscriptionActivity_new) target).freeTrialLayout;
                if (freeTrialLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layout_free_trial");
                    throw null;
                }
                // 4 is View.INVISIBLE, which hides the free-trial layout but keeps its space; the
                // 0 below is View.VISIBLE.
                freeTrialLayout.setVisibility(4);
                View continueLayout = ((SubscriptionActivity_new) target).continueLayout;
                if (continueLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layout_continue");
                    throw null;
                }
                continueLayout.setVisibility(0);
                TextView textView3 = ((SubscriptionActivity_new) target).weeklyPlanLabel;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("weekly");
                    throw null;
                }
                textView3.setTextColor(Color.parseColor("#000000"));
                TextView textView4 = ((SubscriptionActivity_new) target).monthlyPlanLabel;
                if (textView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("monthly");
                    throw null;
                }
                textView4.setTextColor(Color.parseColor("#A5AAAB"));
                TextView textView5 = ((SubscriptionActivity_new) target).yearlyPlanLabel;
                if (textView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("yearly");
                    throw null;
                }
                textView5.setTextColor(Color.parseColor("#A5AAAB"));
                TextView textView6 = ((SubscriptionActivity_new) target).basicPlanLabel;
                if (textView6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("basic");
                    throw null;
                }
                textView6.setTextColor(Color.parseColor("#000000"));
                TextView textView7 = ((SubscriptionActivity_new) target).premiumPlanLabel;
                if (textView7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("premium");
                    throw null;
                }
                textView7.setTextColor(Color.parseColor("#A5AAAB"));
                TextView textView8 = ((SubscriptionActivity_new) target).annualPlanLabel;
                if (textView8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("anual");
                    throw null;
                }
                textView8.setTextColor(Color.parseColor("#A5AAAB"));
                TextView textView9 = ((SubscriptionActivity_new) target).weeklyPlanPlainText;
                if (textView9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subscriptionWeeklyPlanBottomText");
                    throw null;
                }
                textView9.setTextColor(Color.parseColor("#2872FF"));
                TextView textView10 = ((SubscriptionActivity_new) target).monthlyPlanBottomText;
                if (textView10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subscriptionMonthlyPlanBottomText");
                    throw null;
                }
                textView10.setTextColor(Color.parseColor("#A5AAAB"));
                TextView textView11 = ((SubscriptionActivity_new) target).yearlyPlanBottomText;
                if (textView11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subscriptionYearlyPlanBottomText");
                    throw null;
                }
                textView11.setTextColor(Color.parseColor("#A5AAAB"));
                // The clicked view itself is recorded as the selected view; the check throws if
                // the click arrived with a null view.
                Intrinsics.checkNotNullExpressionValue(view, "it");
                ((SubscriptionActivity_new) target).setSelectedView(view);
                SubscriptionBilling subscriptionViewModel = ((SubscriptionActivity_new) target).subscriptionViewModel;
                if (subscriptionViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subscriptionViewModel");
                    throw null;
                }
                // Billing is told only after all restyling; a lateinit field left unset anywhere
                // above throws first, and then no plan is selected.
                subscriptionViewModel.selectPlan(3);
                return;
            }
            // Acts on the star rating in RatingDialog: 4 or more opens the store listing, any
            // lower nonzero rating thanks the user, and zero does nothing.
            case 13: {
                RatingDialog ratingDialog = (RatingDialog) target;
                Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
                RatingBar ratingBar = ratingDialog.ratingBar;
                float rating = ratingBar.getRating();
                Activity activity = ratingDialog.activity;
                // Example: a rating of 4.0 takes this branch, 3.5 takes the next one, and 0.0
                // takes neither, so the dialog stays open.
                if (rating >= 4.0F) {
                    RatingDialog.logEvent(activity, "MoreThanThreeStar-Rating");
                    // The app's own package name fills the id parameter of both the store link and
                    // the web link below.
                    String packageName = ratingDialog.getContext().getPackageName();
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW",
                                Uri.parse("market://details?id=" + packageName));
                        ratingDialog.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No store app installed: fall back to the web listing.
                        Intent intent = new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                        ratingDialog.getContext().startActivity(intent);
                    }
                    ratingDialog.dismiss();
                } else if (ratingBar.getRating() > 0.0F) {
                    RatingDialog.logEvent(activity, "LessThanFourStar-Rating");
                    ratingDialog.dismiss();
                    // The thank-you text comes from the thanx_for_your_feedback string resource,
                    // read through the host activity.
                    ToastHelper.show(1, ratingDialog.getContext(), activity.getString(R.string.thanx_for_your_feedback));
                }
                return;
            }
            // Not built: library code that R8 merged into this class; its classes are not served here (see README).
            /*
            default:
                // Every action without its own case, including out-of-range values, ends up here.
                UCropActivity.u((UCropActivity) target, view);
                return;
            */
        }
    }
}
