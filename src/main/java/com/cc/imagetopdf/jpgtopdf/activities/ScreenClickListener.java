/*
 * Dispatches clicks for many screens from one listener class: kind picks the handler, and target
 * holds the screen object that the handler casts and acts on. The handlers reset empty-state
 * texts, go back, and open a rename dialog for a split output file. Others relaunch the image
 * picker seeded with the current selection, or start the signature, subscription, store or split
 * screens. The last one finishes image selection, with an optional interstitial ad first. Several
 * handlers read or write process-wide AppState fields such as selectedPaths, selectedTool and
 * showAdBeforeNext. A target of the wrong type for its kind throws ClassCastException on click.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import ads.InterstitialAdManager;
import album.AlbumType;
import app.binding.ActivityBinding;
import app.binding.ActivitySplitBinding;
import io.reactivex.Single;
import app.allfiles.AllToolsFragment;
import app.allfiles.SettingsFragment;
import app.gallery.MediaGridAdapter;
import kotlin.jvm.internal.Intrinsics;
import picker.ImagePickerBuilder;
import picker.ImagePickerRequest;
import app.subscription.AppUtils;
import app.shared.AppState;
import app.ui.ToastHelper;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.esign.Signature.SignatureActivity;
import com.cc.imagetopdf.jpgtopdf.esign.digital_signer.DigitalSignatureActivity;
import com.cc.imagetopdf.jpgtopdf.imagepicker.TedImagePickerActivity;
import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity_new;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ScreenClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The type of target depends on kind: AllDocumentActivity for 0, FilePreviewActivity for 1,
     * EditText for 2, and so on, with TedImagePickerActivity for any kind the switch does not
     * list.
     */
    public final Object target;

    public ScreenClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        File file;
        // kind selects which of the grouped click handlers runs
        switch (this.kind) {
            case 0:
                AllDocumentActivity allDocumentActivity = (AllDocumentActivity) this.target;
                Intrinsics.checkNotNullParameter(allDocumentActivity, "this$0");
                // Kotlin lateinit check: clicking while binding is still null throws
                // UninitializedPropertyAccessException.
                ActivityBinding activityBinding = allDocumentActivity.binding;
                if (activityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Clears the selected-file label and switches the empty-state message to the
                // file-not-found text.
                activityBinding.selectedFileText.setText("");
                ActivityBinding activityBinding2 = allDocumentActivity.binding;
                if (activityBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityBinding2.emptyMessage.setText(allDocumentActivity.getString(R.string.file_not_found));
                return;
            case 1:
                // Kinds 1 and 2 pass the click on to FilePreviewActivity's static helpers.
                FilePreviewActivity.handleViewClick((FilePreviewActivity) this.target, view);
                return;
            case 2:
                FilePreviewActivity.clearEditText((EditText) this.target, view);
                return;
            case 3:
                SaveSplitFileActivity saveSplitFileActivity = (SaveSplitFileActivity) this.target;
                Intrinsics.checkNotNullParameter(saveSplitFileActivity, "this$0");
                // Both singleFileName and singleFilePath must be set before the dialog can open. A
                // null in either throws UninitializedPropertyAccessException further down, and
                // nothing is shown.
                if (saveSplitFileActivity.singleFileName != null) {
                    String str = saveSplitFileActivity.singleFilePath;
                    if (str != null) {
                        Uri uri = Uri.parse(str);
                        Dialog dialog = new Dialog(saveSplitFileActivity);
                        dialog.setContentView(R.layout.rename_dalog);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                        Window window2 = dialog.getWindow();
                        WindowManager.LayoutParams attributes = window2 != null ? window2.getAttributes() : null;
                        if (attributes != null) {
                            Context context = AppState.appContext;
                            if (context != null) {
                                // Dialog width is 85 percent of the screen width, so 1080 pixels
                                // gives 918. AppState.appContext must already be set, or this
                                // throws.
                                attributes.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85d);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                        }
                        if (window2 != null) {
                            // Writing the attributes back applies the new width to the window.
                            window2.setAttributes(attributes);
                        }
                        CardView cardView = (CardView) dialog.findViewById(R.id.rename);
                        CardView cardView2 = (CardView) dialog.findViewById(R.id.cancel_rename);
                        EditText editText = (EditText) dialog.findViewById(R.id.rename_edt);
                        ImageView imageView = (ImageView) dialog.findViewById(R.id.clear_name);
                        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.rename_lay_view);
                        editText.addTextChangedListener(new ClearButtonVisibilityWatcher(imageView));
                        Intrinsics.checkNotNullExpressionValue(uri, "fileUri");
                        String path = uri.getPath();
                        if (path != null) {
                            file = new File(path);
                        } else {
                            file = null;
                        }
                        // A Uri without a path leaves file null here, and checkNotNull throws
                        // before any name is built.
                        Intrinsics.checkNotNull(file);
                        String name = file.getName();
                        Intrinsics.checkNotNullExpressionValue(name, "fileName");
                        // The name is cut at the dot index that lastIndexOf returns. With -1 (no
                        // dot) the full file name is shown.
                        int dotIndex = name.lastIndexOf('.');
                        if (dotIndex != -1) {
                            name = name.substring(0, dotIndex);
                            Intrinsics.checkNotNullExpressionValue(name, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        }
                        editText.setText(name);
                        editText.requestFocus();
                        editText.setCursorVisible(true);
                        AppState.restrictFileNameChars(editText);
                        // "input_method" is the input method service. SHOW_FORCED opens the keyboard
                        // right away with the field focused.
                        InputMethodManager inputMethodManager = (InputMethodManager) dialog.getContext().getSystemService("input_method");
                        if (inputMethodManager != null) {
                            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        }
                        // The listeners are attached after the text is prefilled. The confirm
                        // listener gets the edit text, file Uri, activity, layout and dialog. The
                        // cancel listener gets the keyboard manager, edit text, layout and dialog.
                        imageView.setOnClickListener(new DispatchClickListener(4, editText));
                        cardView.setOnClickListener(new DialogConfirmClickListener(saveSplitFileActivity, editText, uri, saveSplitFileActivity, linearLayout, dialog, 0));
                        cardView2.setOnClickListener(new PasswordDialogClickListener(inputMethodManager, editText, linearLayout, dialog, 0));
                        Window window3 = dialog.getWindow();
                        if (window3 != null) {
                            View decorView = window3.getDecorView();
                            if (decorView != null) {
                                // System bars are hidden on the dialog's own decor view before
                                // show, because the dialog has a window separate from the
                                // activity's.
                                AppState.hideSystemBars(decorView);
                                AppState.setImmersive(decorView);
                            }
                        }
                        dialog.show();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("singleFilePath");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("singleFileName");
                throw null;
            case 4:
                SelectedMergeFilesActivity selectedMergeFilesActivity = (SelectedMergeFilesActivity) this.target;
                Intrinsics.checkNotNullParameter(selectedMergeFilesActivity, "this$0");
                // The merge screen's back button behaves like the system back press.
                selectedMergeFilesActivity.onBackPressed();
                return;
            case 5:
                SplitActivity splitActivity = (SplitActivity) this.target;
                Intrinsics.checkNotNullParameter(splitActivity, "this$0");
                // This is the same reset as kind 0, applied to the split screen's binding and its
                // emptyText view.
                ActivitySplitBinding splitBinding = splitActivity.binding;
                if (splitBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                splitBinding.selectedFileText.setText("");
                ActivitySplitBinding splitBinding2 = splitActivity.binding;
                if (splitBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                splitBinding2.emptyText.setText(splitActivity.getString(R.string.file_not_found));
                return;
            case 6:
                SwapImageActivity swapImageActivity = (SwapImageActivity) this.target;
                Intrinsics.checkNotNullParameter(swapImageActivity, "this$0");
                swapImageActivity.logAnalyticsEvent(swapImageActivity, "Add-Images-Clicked");
                ArrayList<String> arrayList = AppState.selectedPaths;
                // checkNotNull throws when selectedPaths is null, so this path needs the shared
                // list to exist. Clearing it before addAll keeps paths from appearing twice.
                Intrinsics.checkNotNull(arrayList);
                arrayList.clear();
                AppState.backTarget = 1;
                AppState.restoreImages = true;
                ArrayList<String> arrayList2 = AppState.selectedPaths;
                if (arrayList2 != null) {
                    // selectedPaths ends up holding the entries of
                    // SwapImageActivity.selectedImages in the same order, so three chosen images
                    // give three entries.
                    arrayList2.addAll(SwapImageActivity.selectedImages);
                }
                // The picker request holds the activity through a WeakReference, so the request
                // alone does not keep the activity alive.
                ImagePickerBuilder builder = new ImagePickerRequest(new WeakReference<>(swapImageActivity));
                builder.albumType = AlbumType.DROP_DOWN;
                builder.cameraTileEnabled = false;
                builder.countFormat = "%s";
                // The picker runs as a Single: a successful result goes to UrisCallback on the
                // activity, and an error goes to StackTracePrinter. The returned subscription is
                // discarded, so it cannot be cancelled from here.
                Single.create(new MultiCallbackAdapter(builder)).subscribe(new FunctionConsumerA(new SwapImageActivity.UrisCallback(swapImageActivity), 0), new FunctionConsumerB(SwapImageActivity.StackTracePrinter.INSTANCE, 0));
                return;
            case 7:
                SignatureActivity signatureActivity = (SignatureActivity) this.target;
                Intrinsics.checkNotNullParameter(signatureActivity, "this$0");
                signatureActivity.onBackPressed();
                return;
            case 8:
                DigitalSignatureActivity digitalSignatureActivity = (DigitalSignatureActivity) this.target;
                Intrinsics.checkNotNullParameter(digitalSignatureActivity, "this$0");
                Intent intent = new Intent(digitalSignatureActivity.getApplicationContext(), SignatureActivity.class);
                intent.putExtra("ActivityAction", true);
                // Opens SignatureActivity with the ActivityAction extra set to true. Request code
                // 43 is what onActivityResult receives back with the result.
                digitalSignatureActivity.startActivityForResult(intent, 43);
                return;
            case 9:
                AllToolsFragment allToolsFragment = (AllToolsFragment) this.target;
                Intrinsics.checkNotNullParameter(allToolsFragment, "this$0");
                // Both branches log the same event and set featureSource and selectedTool to
                // esign. Without premium, the subscription screen opens and pendingSplitLaunch
                // becomes true; with premium, SplitActivity opens directly.
                if (!AppUtils.isPremium()) {
                    allToolsFragment.trackEventIfOnline(allToolsFragment.requireContext(), "M_tols_signature");
                    AppState.featureSource = "esign";
                    AppState.selectedTool = "esign";
                    allToolsFragment.pendingSplitLaunch = true;
                    allToolsFragment.startActivity(new Intent(allToolsFragment.requireContext(), SubscriptionActivity_new.class));
                    return;
                }
                allToolsFragment.trackEventIfOnline(allToolsFragment.requireContext(), "M_tols_signature");
                AppState.featureSource = "esign";
                AppState.selectedTool = "esign";
                allToolsFragment.startActivity(new Intent(allToolsFragment.requireContext(), SplitActivity.class));
                return;
            case 10:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                settingsFragment.logConnectionEvent(settingsFragment.requireContext(), "M_stng_rateus");
                try {
                    settingsFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + settingsFragment.requireContext().getPackageName())));
                    return;
                } catch (Exception unused) {
                    ToastHelper.show(5, settingsFragment.requireContext(), settingsFragment.getString(R.string.playstore_not_found));
                    return;
                }
            default:
                TedImagePickerActivity tedImagePickerActivity = (TedImagePickerActivity) this.target;
                Intrinsics.checkNotNullParameter(tedImagePickerActivity, "this$0");
                MediaGridAdapter mediaGridAdapter = tedImagePickerActivity.mediaAdapter;
                if (mediaGridAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mediaAdapter");
                    throw null;
                } else if (mediaGridAdapter.selectedUris.size() != 0) {
                    if (AppState.showAdBeforeNext) {
                        // The flag is cleared before the ad is requested, so this branch runs at
                        // most once each time the flag is set. The next click with the flag clear
                        // goes straight to completeSelection.
                        AppState.showAdBeforeNext = false;
                        InterstitialAdManager.Companion.getInstance().showAd(tedImagePickerActivity, new MultiCallback(1, tedImagePickerActivity));
                        return;
                    }
                    tedImagePickerActivity.completeSelection();
                    return;
                } else {
                    String string = tedImagePickerActivity.getString(R.string.minimum_one_image_required);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.minimum_one_image_required)");
                    Context context3 = AppState.appContext;
                    if (context3 != null) {
                        // appContext must be set, or showing the toast throws
                        // UninitializedPropertyAccessException.
                        Toast.makeText(context3, string, 0).show();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                }
        }
    }
}
