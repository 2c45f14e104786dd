/*
 * Dispatches clicks for several unrelated screens through one listener: the kind chosen at
 * construction picks a branch, and the target is cast to the type that branch expects, so the two
 * must always be built as a matching pair. Branches open other activities, share or open a file,
 * show a delete dialog, or check selections held in AppState before acting. Several branches read
 * AppState.appContext and throw if it was never set, so it must be initialised before those clicks
 * happen. Any kind outside 0 to 9 falls to the default branch, which opens the privacy policy from
 * the subscription screen.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity_new;
import com.google.firebase.analytics.FirebaseAnalytics;

import ads.InterstitialAdManager;
import app.binding.AllFilesBinding;
import app.document.dao.DocumentInfoViewModel;
import app.allfiles.AllFilesFragment;
import app.allfiles.AllToolsFragment;
import app.allfiles.HomeFragment;
import app.allfiles.SettingsFragment;
import kotlin.jvm.internal.Intrinsics;
import app.shared.AppState;
import app.ui.ToastHelper;

import java.io.File;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Branch selector read on every click; it also decides how target is cast, so a kind paired
     * with the wrong target fails with a ClassCastException only when clicked.
     */
    public final int kind;
    /**
     * Screen, fragment or file the chosen branch acts on; the constructor stores it without any
     * check.
     */
    public final Object target;

    public ActivityClickListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onClick(final View view) {
        final int kind = this.kind;
        // connectedFlag starts at 1 and drops to 0 in case 8 only when no connected network is
        // found; isEmpty starts true and is cleared in case 4 when the path has characters.
        int connectedFlag = 1;
        boolean isEmpty = true;
        final Object target = this.target;
        switch (kind) {
            // Reached for every kind not listed below, so target must then be a
            // SubscriptionActivity_new, whose own context starts the new activity.
            default: {
                final SubscriptionActivity_new subscriptionActivity = (SubscriptionActivity_new) target;
                final int requestCode = SubscriptionActivity_new.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(subscriptionActivity,"this$0");
                subscriptionActivity.startActivity(new Intent((Context) subscriptionActivity, PrivacyPolicyActivity.class));
                return;
            }
            case 9:
                final SettingsFragment settingsFragment = (SettingsFragment) target;
                final int defaultMode = SettingsFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(settingsFragment,"this$0");
                // The click is logged through the fragment's helper before the link is opened, so
                // it is recorded even when the launch fails.
                settingsFragment.logConnectionEvent(settingsFragment.requireContext(), "M_stng_moreapp");
                try {
                    settingsFragment.startActivity(new Intent("android.intent.action.VIEW",Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")));
                    return;
                } catch (ActivityNotFoundException ex2) {
                    ToastHelper.show(5, settingsFragment.requireContext(), settingsFragment.getString(R.string.playstore_not_found));
                    return;
                }
            case 8:
                final Fragment fragment = (HomeFragment) target;
                final int defaultIndex = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final Context fragmentContext = fragment.requireContext();
                try {
                    // The string is the standard connectivity service name; a missing service or a
                    // null active network both lead to connectedFlag being set to 0 below.
                    final Object systemService = fragmentContext.getSystemService("connectivity");
                    Object activeNetworkInfo;
                    if (systemService != null) {
                        activeNetworkInfo = ((ConnectivityManager) systemService).getActiveNetworkInfo();
                    } else {
                        activeNetworkInfo = null;
                    }
                    if (activeNetworkInfo == null || !((NetworkInfo) activeNetworkInfo).isConnected()) {
                        connectedFlag = 0;
                    }
                    // the premium button click is only logged while online
                    if (connectedFlag != 0) {
                        final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(fragmentContext);
                        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(context)");
                        instance.logEvent("home-prem-btnclk", new Bundle());
                    }
                }
                catch (Exception ex) {
                    ex.getMessage();
                }
                // Runs whether or not the device is online; only the analytics event depends on
                // connectivity.
                final Context context = fragment.requireContext();
                fragment.startActivity(new Intent(context, SubscriptionActivity_new.class));
                return;
            case 7:
                final AllToolsFragment allToolsFragment = (AllToolsFragment) target;
                final int initialIndex = AllToolsFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(allToolsFragment, "this$0");
                allToolsFragment.trackEventIfOnline(allToolsFragment.requireContext(), "M_tols_prntpdf");
                // Stored in shared state before the activity starts, so the value is already in
                // place when AllDocumentActivity runs.
                AppState.selectedTool = "print";
                final Context context2 = allToolsFragment.requireContext();
                allToolsFragment.startActivity(new Intent(context2, AllDocumentActivity.class));
                return;
            case 6:
                final AllFilesFragment allFilesFragment = (AllFilesFragment) target;
                final int default_MODE = AllFilesFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(allFilesFragment,"this$0");
                // binding is read from the fragment again before the second update; an unset
                // binding throws the uninitialized-property error rather than a
                // NullPointerException.
                final AllFilesBinding binding = allFilesFragment.binding;
                AllFilesBinding binding2;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // Empties the name line and puts the file-not-found message in the detail
                    // line.
                    binding.nameText.setText((CharSequence) "");
                    binding2 = allFilesFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        final String message =  allFilesFragment.getString(R.string.file_not_found);
                        binding2.detailText.setText((CharSequence) message);
                        return;
                    }
                }
            case 5:
                final File file = (File) target;
                Intrinsics.checkNotNullParameter(file, "$Docfile");
                // The app-wide context is used instead of a screen, which is why the intent
                // carries the new-task flag below.
                final Context appContext = AppState.appContext;
                if (appContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                final Intent intent = new Intent(appContext, (Class)ViewPdf.class);
                // Value of Intent.FLAG_ACTIVITY_NEW_TASK, needed when an activity is started from
                // a non-activity context such as the application context.
                intent.setFlags(268435456);
                // The PDF path travels as a string under the extra key filepdf, taken from the
                // File without checking that it exists.
                intent.putExtra("filepdf", file.getPath());
                final Context context3 = AppState.appContext;
                if (context3 != null) {
                    context3.startActivity(intent);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            case 4:
                final ViewAllActivity viewAllActivity = (ViewAllActivity) target;
                final int viewAll_REQUEST_CODE = ViewAllActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(viewAllActivity, "this$0");
                // An empty path does nothing: a length of 0 keeps isEmpty true and the branch
                // returns without sharing or logging.
                final int length = viewAllActivity.filePath.length();
                if (length != 0) {
                    isEmpty = false;
                }
                if (!isEmpty) {
                    final String filePath = viewAllActivity.filePath;
                    Intrinsics.checkNotNullParameter(filePath, "filePath");
                    final File file2 = new File(filePath);
                    if (file2.exists()) {
                        // The authority is the application's package name plus .provider, so it
                        // must match a declared FileProvider, or getUriForFile throws.
                        final Uri uri = FileProvider.getUriForFile((Context) viewAllActivity, viewAllActivity.getApplicationContext().getPackageName() + ".provider", file2);
                        final Intent intent2 = new Intent();
                        intent2.setAction("android.intent.action.SEND");
                        intent2.putExtra("android.intent.extra.STREAM", uri);
                        intent2.setType("image/*");
                        // Value of Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving
                        // app read the content URI.
                        intent2.addFlags(1);
                        viewAllActivity.startActivity(Intent.createChooser(intent2, (CharSequence) "Share via"));
                    } else {
                        // A path that no longer exists gets a toast instead of a share sheet; the
                        // log line below runs in both cases.
                        ToastHelper.show(5, (Context) viewAllActivity, viewAllActivity.getString(R.string.file_not_found));
                    }
                    Log.d("AlexViewAllTest", "onCreate: " + viewAllActivity.filePath);
                }
                return;
            case 3:
                final SplitPdfActivity splitPdfActivity = (SplitPdfActivity) target;
                final int splitType = SplitPdfActivity.SPLIT_TYPE;
                Intrinsics.checkNotNullParameter(splitPdfActivity, "this$0");
                // With more than 99 selected items the screen stays open and shows a toast; with
                // 99 or fewer it clears the shared page and position selections, then finishes.
                if (AppState.selectedItems.size() > 99) {
                    ToastHelper.show(5, (Context) splitPdfActivity, "Reached maximum file limit");
                } else {
                    AppState.selectedPages.clear();
                    AppState.selectedPositions.clear();
                    splitPdfActivity.finish();
                }
                return;
            case 2:
                final SaveSplitFileActivity saveSplitFileActivity = (SaveSplitFileActivity) target;
                final int saveSplit_REQUEST_CODE = SaveSplitFileActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(saveSplitFileActivity, "this$0");
                final String singleFilePath = saveSplitFileActivity.singleFilePath;
                // The delete dialog needs the file path; an unset path throws before any dialog is
                // built.
                if (singleFilePath == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("singleFilePath");
                    throw null;
                } else {
                    final Dialog dialog = new Dialog((Context) saveSplitFileActivity);
                    dialog.setContentView(R.layout.dialog_delete);
                    final Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    final Window window2 = dialog.getWindow();
                    WindowManager.LayoutParams attributes;
                    if (window2 != null) {
                        attributes = window2.getAttributes();
                    } else {
                        attributes = null;
                    }
                    if (attributes != null) {
                        final Context context4 = AppState.appContext;
                        if (context4 != null) {
                            // The dialog is 85 percent of the screen width, e.g. a 1080-pixel
                            // screen gives (int)(1080 * 0.85) = 918 pixels; a null app context
                            // throws here.
                            attributes.width = (int) (context4.getResources().getDisplayMetrics().widthPixels * 0.85);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                    }
                    // Attributes are written back only when the window exists; with a null window
                    // nothing was changed.
                    if (window2 != null) {
                        window2.setAttributes(attributes);
                    }
                    final View viewById = dialog.findViewById(R.id.deletepdf);
                    final View viewById2 = dialog.findViewById(R.id.cancel);
                    final LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.del_lay_view);
                    // The delete button's listener gets the path, the activity in two roles, the
                    // dialog's layout and the dialog itself.
                    viewById.setOnClickListener((View.OnClickListener)new FileActionClickListener(singleFilePath, saveSplitFileActivity, saveSplitFileActivity, linearLayout, dialog, 0));
                    // Cancel only needs the layout and the dialog; kind 1 selects that listener's
                    // branch.
                    viewById2.setOnClickListener((View.OnClickListener)new DialogClickListener(linearLayout, dialog, 1));
                    final Window window3 = dialog.getWindow();
                    if (window3 != null) {
                        final View decorView = window3.getDecorView();
                        if (decorView != null) {
                            // Scale and fade animations start on the decor view just before show,
                            // so the dialog animates as it appears.
                            AppState.animateScaleIn(decorView);
                            AppState.animateFadeIn(decorView);
                        }
                    }
                    dialog.show();
                    // The document's row is deleted by FileActionClickListener once the file is.
                    return;
                }
            case 1:
                final MergeFileActivity mergeFileActivity = (MergeFileActivity) target;
                final int mergeFile_REQUEST_CODE = MergeFileActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(mergeFileActivity, "this$0");
                int tooFewFiles;
                // Merging needs at least two files: with 1 selected, tooFewFiles is 1 and a toast
                // is shown; with 2 or more the ad step runs.
                if (AppState.selectedFiles.size() < 2) {
                    tooFewFiles = 1;
                } else {
                    tooFewFiles = 0;
                }
                if (tooFewFiles != 0) {
                    ToastHelper.show(5, (Context) mergeFileActivity, mergeFileActivity.getString(R.string.please_select_at_least_2_pdf_files));
                    return;
                }
                final MergeFileActivity mergeFileActivity2 = mergeFileActivity;
                // The interstitial manager's singleton shows its ad and receives an
                // ActivityActionCallback of kind 0 bound to this activity.
                InterstitialAdManager.Companion.getInstance().showAd(mergeFileActivity2, new ActivityActionCallback(0, mergeFileActivity2));
                return;
            case 0:
                // All handling for this kind lives in FilePreviewActivity's static helper, which
                // also receives the clicked view.
                final FilePreviewActivity filePreviewActivity = (FilePreviewActivity) target;
                FilePreviewActivity.onViewClicked(filePreviewActivity, view);
                return;
        }
    }
}
