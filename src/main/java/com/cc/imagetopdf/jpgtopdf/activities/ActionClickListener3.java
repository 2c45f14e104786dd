/*
 * Dispatches one click to one of thirteen unrelated actions across the app's screens, chosen by
 * the kind number given at construction. The target object is cast to the screen, fragment or view
 * that kind expects, and the action runs on it right away. The actions include opening
 * subscription or share screens, requesting storage access, sharing a PDF, clearing a text field,
 * building and showing the conversion dialog, going back, picking an image, showing an
 * interstitial ad and selecting the weekly plan. No state is kept between clicks apart from what
 * each action writes to its target.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.esign.digital_signer.DigitalSignatureActivity;
import com.cc.imagetopdf.jpgtopdf.imagepicker.TedImagePickerActivity;
import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity;
import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity_new;

import ads.InterstitialAdManager;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import app.binding.HomeBinding;
import app.allfiles.AllToolsFragment;
import app.allfiles.FavoritesFragment;
import app.allfiles.SettingsFragment;
import app.shared.AppState;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
// Not built: library code that R8 merged into this class; its classes are not served here (see README).
/*
import textinput.ClearTextHandler;
*/

import java.io.File;
import java.util.List;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 12 have actions, and any other value makes a
     * click do nothing because the switch has no active default.
     */
    public final int kind;
    /**
     * Receiver of the action; it must be the type the kind's branch casts to, otherwise the click
     * throws ClassCastException.
     */
    public final Object target;

    public ActionClickListener3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Kind 0 hands the click, with the clicked view, to the static handler on
                // FilePreviewActivity.
                FilePreviewActivity.onActionButtonClick((FilePreviewActivity) this.target, view);
                return;
            case 1: {
                MergeFileActivity mergeFileActivity = (MergeFileActivity) this.target;
                // The premium button event is logged before the newer subscription screen is
                // started, so it is recorded even if starting the screen fails.
                mergeFileActivity.logEvent(mergeFileActivity, "merge-prem-btnclk");
                mergeFileActivity.startActivity(new Intent(mergeFileActivity, SubscriptionActivity_new.class));
                return;
            }
            case 2: {
                PermissionActivity permissionActivity = (PermissionActivity) this.target;
                // From API 30 all-files access is granted only on a system settings page, so this
                // branch opens that page; older versions request the runtime permissions in
                // PermissionActivity.PERMISSIONS instead.
                if (Build.VERSION.SDK_INT >= 30) {
                    try {
                        Log.d("JordanPermission", "asking for permission");
                        Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                        intent.addCategory("android.intent.category.DEFAULT");
                        // The package: URI opens the settings page on this app's own entry, e.g.
                        // package:com.cc.imagetopdf.jpgtopdf.
                        intent.setData(Uri.parse("package:" + permissionActivity.getPackageName()));
                        // The launcher returns the outcome to PermissionActivity when the user
                        // comes back from settings.
                        permissionActivity.manageStorageLauncher.launch(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.d("JordanPermission", "error on permission" + e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    Log.d("JordanPermission", "asking on permission on else");
                    String[] permissions = PermissionActivity.PERMISSIONS;
                    permissionActivity.permissionLauncher.launch(permissions);
                }
                return;
            }
            case 3: {
                SaveSplitFileActivity saveSplitFileActivity = (SaveSplitFileActivity) this.target;
                String singleFilePath = saveSplitFileActivity.singleFilePath;
                PackageManager packageManager = saveSplitFileActivity.getPackageManager();
                // Installation is probed by looking up the package: getApplicationInfo throws
                // NameNotFoundException when the package is absent, which flips this flag.
                boolean whatsAppInstalled = true;
                try {
                    packageManager.getApplicationInfo("com.whatsapp", 0);
                } catch (PackageManager.NameNotFoundException e) {
                    whatsAppInstalled = false;
                }
                Intent intent;
                if (!whatsAppInstalled) {
                    // Without WhatsApp, open its store page instead
                    intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.whatsapp"));
                } else {
                    // The authority must equal this app's declared FileProvider, the package name
                    // plus .provider, or getUriForFile cannot map the file to a content URI.
                    Uri uri = FileProvider.getUriForFile(saveSplitFileActivity, saveSplitFileActivity.getPackageName() + ".provider", new File(singleFilePath));
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("application/pdf");
                    // Restricting the intent to the com.whatsapp package skips the chooser and
                    // sends the PDF straight to that app.
                    shareIntent.setPackage("com.whatsapp");
                    shareIntent.putExtra("android.intent.extra.STREAM", uri);
                    intent = shareIntent;
                }
                // Either intent can fail to resolve, for instance on a device with no store app
                // for the market link; the error message is then shown as a short toast.
                try {
                    saveSplitFileActivity.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(saveSplitFileActivity, "Error: " + e.getLocalizedMessage(), 0).show();
                }
                return;
            }
            case 4: {
                EditText editText = (EditText) this.target;
                // Kind 4 empties the target EditText by giving it a new empty Editable.
                editText.setText(Editable.Factory.getInstance().newEditable(""));
                return;
            }
            case 5: {
                SwapImageActivity activity = (SwapImageActivity) this.target;
                // The converting text is not shown here; it is passed to the Yes button's listener
                // built below.
                String string = activity.getString(R.string.converting);
                // The activity's one dialog is reused: setting the content view replaces the
                // previous layout, so every view and listener below is looked up and wired afresh
                // on each opening.
                activity.dialog.setContentView(R.layout.dalogboxdesign);
                Window window = activity.dialog.getWindow();
                if (window != null) {
                    // A transparent window background lets the layout's own shape show without the
                    // default dialog frame.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                Window dialogWindow = activity.dialog.getWindow();
                WindowManager.LayoutParams layoutParams = dialogWindow == null ? null : dialogWindow.getAttributes();
                if (layoutParams != null) {
                    Context context = AppState.appContext;
                    // The width is 85% of the screen width read through the application context,
                    // e.g. 1080 px gives (int) 918.0 = 918 px.
                    layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
                }
                if (dialogWindow != null) {
                    // The attributes are written back so that the new width takes effect.
                    dialogWindow.setAttributes(layoutParams);
                }
                CardView yesButton = (CardView) activity.dialog.findViewById(R.id.button_yes);
                CardView noButton = (CardView) activity.dialog.findViewById(R.id.button_no);
                EditText passwordEdit = (EditText) activity.dialog.findViewById(R.id.password_edt);
                EditText renameEdit = (EditText) activity.dialog.findViewById(R.id.rename_edt);
                ImageView clearButton = (ImageView) activity.dialog.findViewById(R.id.clear_name);
                ImageView passwordToggle = (ImageView) activity.dialog.findViewById(R.id.togglepass);
                LinearLayout dialogLayout = (LinearLayout) activity.dialog.findViewById(R.id.dialog_layout);
                // Default file name from the middle digits of the current time
                String timestamp = String.valueOf(System.currentTimeMillis());
                // Dropping the first two and last three digits of the 13-digit millisecond time
                // leaves eight digits, e.g. 1234567890123 gives substring(2, 10) = 34567890 and
                // the name ImgtoPDF34567890.pdf.
                String shortStamp = timestamp.substring(2, timestamp.length() - 3);
                renameEdit.setText(Editable.Factory.getInstance().newEditable("ImgtoPDF" + shortStamp + ".pdf"));
                // Stored on the activity, replacing any spinner from an earlier opening of the
                // dialog.
                activity.compressedSpinner = (Spinner) activity.dialog.findViewById(R.id.spin_compression);
                // List order fixes each option's spinner position: low compression is 0, max 1,
                // medium 2 and regular 3, so reordering changes what a position means to the
                // selection listener.
                List<String> compressionOptions = CollectionsKt.arrayListOf(new String[]{
                        activity.getString(R.string.low_compression_max_size_original_quality),
                        activity.getString(R.string.max_compression_small_low_quality),
                        activity.getString(R.string.medium_compression_medium_quality),
                        activity.getString(R.string.regular_compression_large_size_high_quality)});
                CompressionOptionAdapter compressionOptionAdapter = new CompressionOptionAdapter(activity, compressionOptions);
                activity.compressedSpinner.setAdapter(compressionOptionAdapter);
                activity.compressedSpinner.setOnItemSelectedListener(new CompressionSpinnerListener(activity));
                activity.settingSpinner = (Spinner) activity.dialog.findViewById(R.id.spin_pagesetting);
                // Position 0 is A4 and position 1 is autofit to the images; the other page sizes
                // follow in the listed order.
                List<String> pageSizes = CollectionsKt.arrayListOf(new String[]{
                        activity.getString(R.string.page_size_a4),
                        activity.getString(R.string.autofit_according_to_images),
                        activity.getString(R.string.page_size_a3),
                        activity.getString(R.string.page_size_a5),
                        activity.getString(R.string.page_size_b4),
                        activity.getString(R.string.page_size_b5),
                        activity.getString(R.string.page_size_letter),
                        activity.getString(R.string.page_size_legal),
                        activity.getString(R.string.page_size_executive),
                        activity.getString(R.string.page_size_business_card)});
                PageSettingAdapter pageSettingAdapter = new PageSettingAdapter(activity, pageSizes);
                activity.settingSpinner.setAdapter(pageSettingAdapter);
                activity.settingSpinner.setOnItemSelectedListener(new PageSettingSelectListener(activity));
                AppState.restrictFileNameChars(renameEdit);
                // The clear icon is bound to the file name field only, not to the password field.
                clearButton.setOnClickListener(new ClearTextClickListener2(renameEdit, 0));
                // The font is loaded from assets on each opening and handed to the password toggle
                // listener together with the toggle icon and password field.
                Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Inter_medium.ttf");
                passwordToggle.setOnClickListener(new VisibilityToggleListener(activity, passwordToggle, passwordEdit, typeface, 0));
                // Yes receives both text fields and the converting text; No goes through
                // DispatchClickListener kind 6 with the activity.
                yesButton.setOnClickListener(new ConvertOrDismissListener(activity, renameEdit, passwordEdit, string, 0));
                noButton.setOnClickListener(new DispatchClickListener(6, activity));
                Window animatedWindow = activity.dialog.getWindow();
                if (animatedWindow != null) {
                    View decorView = animatedWindow.getDecorView();
                    if (decorView != null) {
                        // Scale from half size and fade from transparent run together on the decor
                        // view, both lasting 300 ms with the same easing, so they finish together.
                        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(decorView, PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5f, 1.0f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5f, 1.0f));
                        scaleAnimator.setInterpolator(new FastOutSlowInInterpolator());
                        scaleAnimator.setDuration(300L);
                        scaleAnimator.start();
                        ObjectAnimator fadeAnimator = ObjectAnimator.ofPropertyValuesHolder(decorView, PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f));
                        fadeAnimator.setInterpolator(new FastOutSlowInInterpolator());
                        fadeAnimator.setDuration(300L);
                        fadeAnimator.start();
                    }
                }
                // The dialog is shown last, after every view and listener is in place.
                activity.dialog.show();
                return;
            }
            case 6: {
                ViewAllActivity viewAllActivity = (ViewAllActivity) this.target;
                // Kind 6 behaves like the system Back key on ViewAllActivity.
                viewAllActivity.onBackPressed();
                return;
            }
            case 7: {
                DigitalSignatureActivity signatureActivity = (DigitalSignatureActivity) this.target;
                // The shared picking flag is raised before the gallery opens.
                AppState.isPickingImage = true;
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                // The chosen image comes back through the activity's onActivityResult with request
                // code 45.
                signatureActivity.startActivityForResult(intent, 45);
                return;
            }
            case 8: {
                AllToolsFragment allToolsFragment = (AllToolsFragment) this.target;
                // The ad manager singleton shows an interstitial over the host activity and is
                // given a FragmentCallback of kind 1 for this fragment; requireActivity throws if
                // the fragment is not attached.
                InterstitialAdManager.Companion.getInstance().showAd(allToolsFragment.requireActivity(), new FragmentCallback(1, allToolsFragment));
                return;
            }
            case 9: {
                FavoritesFragment favoritesFragment = (FavoritesFragment) this.target;
                // Back is delegated to the host activity, because a fragment has no back action of
                // its own.
                favoritesFragment.requireActivity().onBackPressed();
                return;
            }
            case 10: {
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                // The share-app event is logged before the share intent is built.
                settingsFragment.logConnectionEvent(settingsFragment.requireContext(), "M_stng_shrapp");
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", "");
                    // trimIndent drops the blank first line and the trailing line of spaces, so
                    // the lines space, message, empty, link and spaces become the message, an
                    // empty line, then the store link.
                    String message = "\n" + settingsFragment.getString(R.string.hey_download_this_awesome_app) + "\n\n";
                    intent.putExtra("android.intent.extra.TEXT", StringsKt.trimIndent(" " + message
                            + "https://play.google.com/store/apps/details?id=com.cc.imagetopdf.jpgtopdf\n         "));
                    // The chooser has an empty title; any failure while building or starting it is
                    // only printed.
                    settingsFragment.startActivity(Intent.createChooser(intent, ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 11: {
                TedImagePickerActivity pickerActivity = (TedImagePickerActivity) this.target;
                HomeBinding binding = pickerActivity.binding;
                // Each tap opens or closes the drop-down album list (the binding's "loading" flag).
                binding.setLoading(!binding.loading);
                return;
            }
            case 12: {
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.target;
                subscriptionActivity.logEvent(subscriptionActivity, "ssm_prmimbtn_wkly_cntne");
                // Kind 12 selects the weekly plan; INVISIBLE (4) hides the trial price text but
                // keeps its space in the layout, and the button gets the conti string.
                subscriptionActivity.trialPriceText.setVisibility(4);
                subscriptionActivity.continueButton.setText(subscriptionActivity.getString(R.string.conti));
                // The radio buttons are set by hand so that exactly one plan is checked.
                subscriptionActivity.weeklyPlanRadioButton.setChecked(true);
                subscriptionActivity.monthlyPlanRadioButton.setChecked(false);
                subscriptionActivity.yearlyPlanRadioButton.setChecked(false);
                // The weekly texts turn white and the other two plans' texts take the subtext
                // color, matching the selected and unselected backgrounds set below.
                subscriptionActivity.weeklyPlanPlainText.setTextColor(ContextCompat.getColor(subscriptionActivity, R.color.white));
                subscriptionActivity.weeklyPlanBottomText.setTextColor(ContextCompat.getColor(subscriptionActivity, R.color.white));
                subscriptionActivity.wekkySaveMoneyText.setTextColor(ContextCompat.getColor(subscriptionActivity, R.color.white));
                subscriptionActivity.monthlyPlanPlainText.setTextColor(ContextCompat.getColor(subscriptionActivity, R.color.subtextcolor));
                subscriptionActivity.monthlyPlanBottomText.setTextColor(ContextCompat.getColor(subscriptionActivity, R.color.subtextcolor));
                subscriptionActivity.monthlySaveMoneyText.setTextColor(ContextCompat.getColor(subscriptionActivity, R.color.subtextcolor));
                subscriptionActivity.yearlyPlanPlainText.setTextColor(ContextCompat.getColor(subscriptionActivity, R.color.subtextcolor));
                subscriptionActivity.yearlyPlanBottomText.setTextColor(ContextCompat.getColor(subscriptionActivity, R.color.subtextcolor));
                subscriptionActivity.yearlySaveMoneyText.setTextColor(ContextCompat.getColor(subscriptionActivity, R.color.subtextcolor));
                subscriptionActivity.weeklyLayout.setBackgroundResource(R.drawable.shape_selected_plan_bg);
                subscriptionActivity.monthlyLayout.setBackgroundResource(R.drawable.unselected_shape);
                subscriptionActivity.yearlyLayout.setBackgroundResource(R.drawable.unselected_shape);
                subscriptionActivity.setSelectedPlanView(view);
                // The view model is told plan 3 in the same click that updates the visual state
                // above.
                subscriptionActivity.viewModel.selectPlan(3);
                return;
            }
            // Not built: library code that R8 merged into this class; its classes are not served here (see README).
            /*
            default: {
                ClearTextHandler clearTextHandler = (ClearTextHandler) this.target;
                EditText editText = clearTextHandler.editText;
                // A handler without an EditText does nothing, and updateState runs only after a
                // clear.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextHandler.updateState();
                }
                return;
            }
            */
        }
    }
}
