/*
 * Routes a click to one of fourteen screen actions. Each instance holds an action id and the
 * object that owns the view, and onClick switches on the id, casts the target to the type that
 * case expects, then calls into it or starts another activity. The creator must pair id and target
 * correctly, since a mismatched pair fails with a ClassCastException only when the click arrives.
 * Several cases read fields the target sets up, such as view bindings and subscription views, and
 * throw through the Kotlin runtime if those fields were never assigned, so a click must not arrive
 * before the target has built its views.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.allfiles.AllFilesFragment;
import app.allfiles.AllToolsFragment;
import app.allfiles.HomeFragment;
import app.billing.SubscriptionBilling;
import app.binding.FileListFragmentBinding;
import app.binding.MergeFileBinding;
import app.shared.AppState;
import signature.SignatureDialogListener;
import app.subscription.AppUtils;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.esign.Signature.SignatureActivity;
import com.cc.imagetopdf.jpgtopdf.esign.digital_signer.DigitalSignatureActivity;
import com.cc.imagetopdf.jpgtopdf.imagepicker.TedImagePickerActivity;
import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity;
import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity_new;
import com.google.firebase.analytics.FirebaseAnalytics;
// Not built: library code that R8 merged into this class; its classes are not served here (see README).
/*
import com.yalantis.ucrop.UCropActivity;
*/

import kotlin.jvm.internal.Intrinsics;

/**
 * Holding both the id and the target lets one listener class serve many screens, and each click
 * costs only the switch below.
 */
public final class ActivityClickHandler implements View.OnClickListener {
    /**
     * Selects the case in onClick. Ids 0 to 13 have a case, and the value fixes which type target
     * must be.
     */
    public final int actionId;
    /**
     * Owner of the clicked view, kept as Object and cast per case, for example a
     * FilePreviewActivity for id 0 or a HomeFragment for id 10.
     */
    public final Object target;

    public ActivityClickHandler(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // No case falls through, because every branch ends in a return or a throw. An id without a
        // case leaves the click unhandled.
        switch (this.actionId) {
            case 0:
                // Only this case passes the clicked view on, to a static method of
                // FilePreviewActivity that takes the activity as its first argument.
                FilePreviewActivity.onViewClick((FilePreviewActivity) this.target, view);
                return;
            case 1:
                ImagePreviewActivity imagePreviewActivity = (ImagePreviewActivity) target;
                // A null target fails here with a NullPointerException from the Kotlin runtime,
                // before any method is called on it.
                Intrinsics.checkNotNullParameter(imagePreviewActivity, "this$0");
                // Routes the click through onBackPressed, so it acts as the system back key does
                // for this activity.
                imagePreviewActivity.onBackPressed();
                return;
            case 2:
                MergeFileActivity mergeFileActivity = (MergeFileActivity) target;
                Intrinsics.checkNotNullParameter(mergeFileActivity, "this$0");
                MergeFileBinding mergeFileBinding = mergeFileActivity.binding;
                // A null binding means it was never assigned. The Kotlin helper throws
                // UninitializedPropertyAccessException, so the throw null after it only satisfies
                // Java's flow rules and is never reached.
                if (mergeFileBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Empties inputText first and then sets emptyText back to the file_not_found
                // string. Binding is read and checked again for the second step.
                mergeFileBinding.inputText.setText("");
                MergeFileBinding mergeFileBinding2 = mergeFileActivity.binding;
                if (mergeFileBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mergeFileBinding2.emptyText.setText(mergeFileActivity.getString(R.string.file_not_found));
                return;
            case 3:
                SaveSplitFileActivity saveSplitFileActivity = (SaveSplitFileActivity) target;
                Intrinsics.checkNotNullParameter(saveSplitFileActivity, "this$0");
                String singleFilePath = saveSplitFileActivity.singleFilePath;
                // Opens the saved file. A null singleFilePath throws instead of silently opening
                // nothing.
                if (singleFilePath != null) {
                    saveSplitFileActivity.openFile(singleFilePath);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("singleFilePath");
                    throw null;
                }
            case 4:
                SplitPdfActivity splitPdfActivity = (SplitPdfActivity) target;
                Intrinsics.checkNotNullParameter(splitPdfActivity, "this$0");
                // Runs the split directly. Any validation of the pages chosen is left to splitPdf.
                splitPdfActivity.splitPdf();
                return;
            case 5:
                ViewAllActivity viewAllActivity = (ViewAllActivity) target;
                Intrinsics.checkNotNullParameter(viewAllActivity, "this$0");
                boolean isEmpty = viewAllActivity.imagePath.isEmpty();
                // An empty imagePath makes the click do nothing, so ImagePreviewActivity is never
                // started without a path.
                if (isEmpty) {
                    return;
                }
                Intent intent = new Intent(viewAllActivity, ImagePreviewActivity.class);
                // The path travels under the extra key image, and the preview screen has to read
                // it with that same key.
                intent.putExtra("image", viewAllActivity.imagePath);
                viewAllActivity.startActivity(intent);
                return;
            case 6:
                SignatureActivity signatureActivity = (SignatureActivity) target;
                Intrinsics.checkNotNullParameter(signatureActivity, "this$0");
                LinearLayout linearLayout = signatureActivity.dialogview;
                if (linearLayout != null) {
                    // Hands dialogview and a SignatureDialogListener built on the activity to
                    // AppState.animateScaleOutAndRun. What happens after the scale-out is
                    // therefore left to that listener.
                    AppState.animateScaleOutAndRun(linearLayout, new SignatureDialogListener(signatureActivity));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogview");
                    throw null;
                }
            case 7:
                DigitalSignatureActivity digitalSignatureActivity = (DigitalSignatureActivity) target;
                Intrinsics.checkNotNullParameter(digitalSignatureActivity, "this$0");
                Intent intent2 = new Intent(digitalSignatureActivity.getApplicationContext(), SignatureActivity.class);
                intent2.putExtra("ActivityAction", true);
                // Request code 43 is what comes back to this activity's onActivityResult for this
                // launch, so the result handling must test for the same number.
                digitalSignatureActivity.startActivityForResult(intent2, 43);
                Dialog dialog = digitalSignatureActivity.dialog;
                // The dialog is dismissed after the launch, and only if it was ever created. A
                // null dialog is skipped quietly rather than treated as an error.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 8:
                AllFilesFragment allFilesFragment = (AllFilesFragment) target;
                Intrinsics.checkNotNullParameter(allFilesFragment, "this$0");
                Context context = allFilesFragment.requireContext();
                try {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                    // A missing ConnectivityManager and an absent or disconnected network both
                    // count as offline. The analytics event is logged only when a network is
                    // connected.
                    NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
                    boolean isConnected = false;
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        isConnected = true;
                    }
                    if (isConnected) {
                        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
                        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(context)");
                        instance.logEvent("alfil-prem-btnclk", new Bundle());
                    }
                } catch (Exception e) {
                    // Any exception from the network check or the analytics call is swallowed
                    // here, so the subscription screen below still opens.
                    e.getMessage();
                }
                allFilesFragment.startActivity(new Intent(allFilesFragment.requireContext(), SubscriptionActivity_new.class));
                return;
            case 9:
                AllToolsFragment allToolsFragment = (AllToolsFragment) target;
                Intrinsics.checkNotNullParameter(allToolsFragment, "this$0");
                // Both branches log M_tols_pdfimge and set pdftoimg as both feature source and
                // selected tool. Only non-premium users are sent to SubscriptionActivity_new, with
                // pendingSplitLaunch raised first. Premium users go straight to SplitActivity.
                if (!AppUtils.isPremium()) {
                    allToolsFragment.trackEventIfOnline(allToolsFragment.requireContext(), "M_tols_pdfimge");
                    AppState.featureSource = "pdftoimg";
                    AppState.selectedTool = "pdftoimg";
                    allToolsFragment.pendingSplitLaunch = true;
                    allToolsFragment.startActivity(new Intent(allToolsFragment.requireContext(), SubscriptionActivity_new.class));
                    return;
                }
                allToolsFragment.trackEventIfOnline(allToolsFragment.requireContext(), "M_tols_pdfimge");
                AppState.featureSource = "pdftoimg";
                AppState.selectedTool = "pdftoimg";
                allToolsFragment.startActivity(new Intent(allToolsFragment.requireContext(), SplitActivity.class));
                return;
            case 10:
                HomeFragment homeFragment = (HomeFragment) target;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                FileListFragmentBinding fileListFragmentBinding = homeFragment.binding;
                // Same reset as id 2 but on the HomeFragment binding: clear inputText, then show
                // file_not_found in emptyText. Each read of binding is checked for null.
                if (fileListFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fileListFragmentBinding.inputText.setText("");
                FileListFragmentBinding fileListFragmentBinding2 = homeFragment.binding;
                if (fileListFragmentBinding2 != null) {
                    fileListFragmentBinding2.emptyText.setText(homeFragment.getString(R.string.file_not_found));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 11:
                TedImagePickerActivity tedImagePickerActivity = (TedImagePickerActivity) target;
                Intrinsics.checkNotNullParameter(tedImagePickerActivity, "this$0");
                // Logs BackIc-Click while the activity is still running, then closes the picker
                // without setting a result here.
                tedImagePickerActivity.logEvent(tedImagePickerActivity, "BackIc-Click");
                tedImagePickerActivity.finish();
                return;
            case 12:
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) target;
                Intrinsics.checkNotNullParameter(subscriptionActivity, "this$0");
                // Marks the yearly plan as chosen. The steps log the choice, hide the trial price,
                // relabel the continue button, check only the yearly radio button, color the
                // yearly texts white and the weekly and monthly texts subtextcolor, and give only
                // the yearly layout the selected background.
                subscriptionActivity.logEvent(subscriptionActivity, "ssm_prmimbtn_yrly_cntne");
                View view2 = subscriptionActivity.trialPriceText;
                if (view2 == null) {
                    // The names in these exception messages differ from the field names. A crash
                    // report will show, for example, trialPriceTv rather than trialPriceText.
                    Intrinsics.throwUninitializedPropertyAccessException("trialPriceTv");
                    throw null;
                }
                // 4 is View.INVISIBLE, so the trial price keeps its space in the layout instead of
                // collapsing.
                view2.setVisibility(4);
                TextView textView = subscriptionActivity.continueButton;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subscriptionScreenContinueButton");
                    throw null;
                }
                textView.setText(subscriptionActivity.getString(R.string.conti));
                CompoundButton radioButton = subscriptionActivity.monthlyPlanRadioButton;
                if (radioButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subscriptionMonthlyPlanRadioButton");
                    throw null;
                }
                // All three buttons are set explicitly, so only yearly ends up checked whatever
                // state they were in before.
                radioButton.setChecked(false);
                CompoundButton radioButton2 = subscriptionActivity.weeklyPlanRadioButton;
                if (radioButton2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subscriptionWeeklyPlanRadioButton");
                    throw null;
                }
                radioButton2.setChecked(false);
                CompoundButton radioButton3 = subscriptionActivity.yearlyPlanRadioButton;
                if (radioButton3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subscriptionYearlyPlanRadioButton");
                    throw null;
                }
                radioButton3.setChecked(true);
                TextView textView2 = subscriptionActivity.weeklyPlanPlainText;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subscriptionWeeklyPlanPlainText");
                    throw null;
                }
                textView2.setTextColor(ContextCompat.getColor(subscriptionActivity, R.color.subtextcolor));
                TextView textView3 = subscriptionActivity.weeklyPlanBottomText;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subscriptionWeeklyPlanBottomText");
                    throw null;
                }
                textView3.setTextColor(ContextCompat.getColor(subscriptionActivity, R.color.subtextcolor));
                TextView textView4 = subscriptionActivity.wekkySaveMoneyText;
                if (textView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subscriptionWeeklySaveMoneyText1");
                    throw null;
                }
                textView4.setTextColor(ContextCompat.getColor(subscriptionActivity, R.color.subtextcolor));
                TextView textView5 = subscriptionActivity.monthlyPlanPlainText;
                if (textView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subscriptionMonthlyPlanPlainText");
                    throw null;
                }
                textView5.setTextColor(ContextCompat.getColor(subscriptionActivity, R.color.subtextcolor));
                TextView textView6 = subscriptionActivity.monthlyPlanBottomText;
                if (textView6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subscriptionMonthlyPlanBottomText");
                    throw null;
                }
                textView6.setTextColor(ContextCompat.getColor(subscriptionActivity, R.color.subtextcolor));
                TextView textView7 = subscriptionActivity.monthlySaveMoneyText;
                if (textView7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subscriptionMonthlySaveMoneyText1");
                    throw null;
                }
                textView7.setTextColor(ContextCompat.getColor(subscriptionActivity, R.color.subtextcolor));
                TextView textView8 = subscriptionActivity.yearlyPlanPlainText;
                if (textView8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subscriptionYearlyPlanPlainText");
                    throw null;
                }
                textView8.setTextColor(ContextCompat.getColor(subscriptionActivity, R.color.white));
                TextView textView9 = subscriptionActivity.yearlyPlanBottomText;
                if (textView9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subscriptionYearlyPlanBottomText");
                    throw null;
                }
                textView9.setTextColor(ContextCompat.getColor(subscriptionActivity, R.color.white));
                TextView textView10 = subscriptionActivity.yearlySaveMoneyText;
                if (textView10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subscriptionYearlySaveMoneyText1");
                    throw null;
                }
                textView10.setTextColor(ContextCompat.getColor(subscriptionActivity, R.color.white));
                View view3 = subscriptionActivity.yearlyLayout;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subscriptionYearlyLayout");
                    throw null;
                }
                // Backgrounds are swapped on all three layouts, so a plan selected earlier loses
                // its selected shape.
                view3.setBackgroundResource(R.drawable.shape_selected_plan_bg);
                View view4 = subscriptionActivity.monthlyLayout;
                if (view4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subscriptionMonthlyLayout");
                    throw null;
                }
                view4.setBackgroundResource(R.drawable.unselected_shape);
                View view5 = subscriptionActivity.weeklyLayout;
                if (view5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subscriptionWeeklyLayout");
                    throw null;
                }
                view5.setBackgroundResource(R.drawable.unselected_shape);
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // The clicked view becomes the selected plan view. The billing model is then given
                // 2, the value this yearly handler passes to selectPlan.
                subscriptionActivity.setSelectedPlanView(view);
                SubscriptionBilling subscriptionBilling = subscriptionActivity.viewModel;
                if (subscriptionBilling != null) {
                    subscriptionBilling.selectPlan(2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("subscriptionViewModel");
                    throw null;
                }
            case 13:
                SubscriptionActivity_new subscriptionActivity_new = (SubscriptionActivity_new) target;
                Intrinsics.checkNotNullParameter(subscriptionActivity_new, "this$0");
                // Inflating with a null parent means custom_dialog's root layout parameters are
                // not applied at this point.
                View inflate = LayoutInflater.from(subscriptionActivity_new).inflate(R.layout.custom_dialog, null);
                TextView textView11 = (TextView) inflate.findViewById(R.id.dialog_title);
                TextView textView12 = (TextView) inflate.findViewById(R.id.dialog_message);
                textView11.setText("Subscription Details");
                textView12.setText("• Your subscription will be charged through the Google Play Store.\n• If you cancel your subscription, it will remain active until the end of the current billing period.\n• Your subscription will automatically renew unless you turn off auto-renew at least 24 hours before the end of the current period.\n• To manage your subscription or disable automatic renewal, go to your Google Play Store account settings.\n• If you cancel during the trial period, you won't be charged.\n• If you have any questions or issues, please don't hesitate to contact our customer support team. We're here to help!");
                AlertDialog.Builder builder = new AlertDialog.Builder(subscriptionActivity_new, R.style.MyAlertDialogStyle);
                builder.setView(inflate);
                Dialog dialog2 = builder.create();
                // The button is looked up in the inflated view, not in the dialog. Its listener
                // receives action 12 and the dialog object, so create must run before this line.
                Button button = (Button) inflate.findViewById(R.id.dialog_button);
                button.setTextColor(ContextCompat.getColor(subscriptionActivity_new, R.color.black));
                button.setOnClickListener(new ActionClickListener2(12, dialog2));
                dialog2.show();
                return;
            // Not built: library code that R8 merged into this class; its classes are not served here (see README).
            /*
            // Every actionId without its own case lands here.
            default:
                UCropActivity.y((UCropActivity) target, view);
                return;
            */
        }
    }
}
