/*
 * Handles taps for two dialogs, chosen by kind. Kind 0 checks a file name typed in a
 * SwapImageActivity dialog and launches a PDF conversion coroutine; any other kind hides the
 * keyboard and animates a dialog closed. What target, contentView and payload hold depends on
 * kind, so the caller must pass objects of the types each branch casts to, or onClick throws
 * ClassCastException. In kind 0 the name is rejected if it is blank or clashes with a file under
 * Documents/Image PDF in external storage. Otherwise the dialog is dismissed and one of four
 * coroutine classes runs the conversion.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.Dialog;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.pdf.password.DismissDialogAction8;
import app.shared.AppState;

import app.ui.ToastHelper;

import com.cc.imagetopdf.jpgtopdf.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ConvertOrDismissListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 for the conversion dialog, any other value for the dismiss
     * path.
     */
    public final int kind;
    /**
     * Cast to SwapImageActivity for kind 0 and to a possibly null InputMethodManager otherwise.
     */
    public final Object target;
    /**
     * For kind 0 the file-name field; otherwise the field whose window token is used to hide the
     * keyboard.
     */
    public final EditText inputField;
    /**
     * For kind 0 the password EditText; otherwise the LinearLayout that is animated out.
     */
    public final View contentView;
    /**
     * For kind 0 the converting text String handed on to the coroutine; otherwise the Dialog to
     * dismiss.
     */
    public final Object payload;

    public ConvertOrDismissListener(Object obj, EditText editText, View view, Object payload, int i) {
        this.kind = i;
        this.target = obj;
        this.inputField = editText;
        this.contentView = view;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        EditText editText = this.inputField;
        Object payload = this.payload;
        View contentView = this.contentView;
        Object target = this.target;
        switch (kind) {
            case 0:
                SwapImageActivity swapImageActivity = (SwapImageActivity) target;
                EditText passwordField = (EditText) contentView;
                String convertingText = (String) payload;
                List<String> list = SwapImageActivity.selectedImages;
                Intrinsics.checkNotNullParameter(swapImageActivity, "this$0");
                Intrinsics.checkNotNullParameter(convertingText, "$mConvertinig");
                swapImageActivity.logAnalyticsEvent(swapImageActivity, "Convert-to-PDF-Clicked");
                boolean initFlag = AppState.INIT_FLAG;
                // The clash check is made on the typed text passed through AppState.cleanFileName,
                // with .pdf appended.
                String fileName = AppState.cleanFileName(editText.getText().toString()).concat(".pdf");
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                File documentsDir = new File(externalStorageDirectory, "Documents");
                File imagePdfDir = new File(documentsDir, "Image PDF");
                // mkdir makes one level only, so Documents has to exist before Image PDF can be
                // made inside it.
                if (!documentsDir.exists()) {
                    documentsDir.mkdir();
                }
                boolean fileExists = false;
                // When Image PDF had to be created, nothing can clash and fileExists stays false;
                // otherwise isFile decides, so a directory with that name does not count as a
                // clash.
                if (!imagePdfDir.exists()) {
                    imagePdfDir.mkdir();
                } else {
                    File existingFile = new File(imagePdfDir, fileName);
                    Log.d("NameCheck", "isPdfFileExists: " + fileName);
                    Log.d("NameCheck", "isPdfFileExists: " + existingFile.exists());
                    fileExists = existingFile.isFile();
                }
                if (!fileExists) {
                    boolean hasName = true;
                    // Spaces are removed before measuring, so a name of only spaces gives length 0
                    // and leads to the enter-file-name toast.
                    int length = StringsKt.replace(editText.getText().toString(), " ", "", false).length();
                    if (length <= 0) {
                        hasName = false;
                    }
                    if (hasName) {
                        Dialog dialog = swapImageActivity.dialog;
                        // If the activity's dialog is null, the code after this block throws
                        // UninitializedPropertyAccessException naming dialog instead of
                        // converting.
                        if (dialog != null) {
                            dialog.dismiss();
                            String enteredName = editText.getText().toString();
                            Intrinsics.checkNotNullParameter(enteredName, "fileName");
                            // The regex strips one or more trailing lowercase .pdf suffixes, so
                            // "report.pdf.pdf" becomes "report" and then "report.pdf". The
                            // endsWith test ignores case, so "report.PDF" is left as it is and
                            // gets no second suffix.
                            Pattern compile = Pattern.compile("(\\.pdf)+$");
                            Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
                            String replaceAll = compile.matcher(enteredName).replaceAll("");
                            Intrinsics.checkNotNullExpressionValue(replaceAll, "nativePattern.matcher(in…).replaceAll(replacement)");
                            if (!StringsKt.endsWith(replaceAll, ".pdf", true)) {
                                replaceAll = replaceAll.concat(".pdf");
                            }
                            // Both folders are created again if they are missing, so the output
                            // path points into a directory that exists at this point.
                            File outputStorageDirectory = Environment.getExternalStorageDirectory();
                            File outputDocumentsDir = new File(outputStorageDirectory, "Documents");
                            File outputDir = new File(outputDocumentsDir, "Image PDF");
                            if (!outputDocumentsDir.exists()) {
                                outputDocumentsDir.mkdir();
                            }
                            if (!outputDir.exists()) {
                                outputDir.mkdir();
                            }
                            String absolutePath = new File(outputDir, replaceAll).getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                            // Each string in SwapImageActivity.selectedImages is parsed into a
                            // Uri, in order. The list's initial capacity is the collection's size,
                            // or 10 if it is not a Collection.
                            Iterable<String> iterable = SwapImageActivity.selectedImages;
                            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                            for (String next : iterable) {
                                arrayList.add(Uri.parse(next));
                            }
                            String password = passwordField.getText().toString();
                            LifecycleCoroutineScope scope;
                            Function2 block;
                            // First launch with no password runs FirstConvertCoroutine and with a
                            // password runs SecondConvertCoroutine; later launches use Third or
                            // Fourth in the same way. Only the password variants receive the
                            // password. An empty field counts as no password, but a single space
                            // does not.
                            if (swapImageActivity.isFirstLaunch) {
                                if (password.length() == 0) {
                                    scope = LifecycleOwnerKt.getLifecycleScope(swapImageActivity);
                                    block = new FirstConvertCoroutine(swapImageActivity, arrayList, absolutePath, convertingText);
                                } else {
                                    Log.d("AlexImagetoPDF", "onCreate: trying to make it with the password");
                                    scope = LifecycleOwnerKt.getLifecycleScope(swapImageActivity);
                                    block = new SecondConvertCoroutine(swapImageActivity, arrayList, absolutePath, password, convertingText);
                                }
                            } else if (password.length() == 0) {
                                scope = LifecycleOwnerKt.getLifecycleScope(swapImageActivity);
                                block = new ThirdConvertCoroutine(swapImageActivity, arrayList, absolutePath, convertingText);
                            } else {
                                scope = LifecycleOwnerKt.getLifecycleScope(swapImageActivity);
                                block = new FourthConvertCoroutine(swapImageActivity, arrayList, absolutePath, password, convertingText);
                            }
                            // Runs in the activity's lifecycle scope with default start, so
                            // onClick returns at once and the work is tied to that lifecycle.
                            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    // Reached only when the name is empty once spaces are removed.
                    ToastHelper.show(2, swapImageActivity, swapImageActivity.getString(R.string.enter_file_name));
                    return;
                }
                // Reached when a regular file with the cleaned name already exists; the dialog
                // stays open and nothing is converted.
                ToastHelper.show(5, swapImageActivity, swapImageActivity.getString(R.string.file_with_same_name_already_exist));
                return;
            default:
                InputMethodManager inputMethodManager = (InputMethodManager) target;
                LinearLayout linearLayout = (LinearLayout) contentView;
                Dialog dialogToDismiss = (Dialog) payload;
                Intrinsics.checkNotNullParameter(dialogToDismiss, "$dialog");
                // With a null InputMethodManager the keyboard step is skipped, but the dialog
                // still closes.
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
                boolean stateFlag = AppState.INIT_FLAG;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "dialogLayout");
                // The dialog is not dismissed here directly; a DismissDialogAction8 wrapping it is
                // handed, together with the layout, to AppState.animateScaleOutAndRun.
                AppState.animateScaleOutAndRun(linearLayout, new DismissDialogAction8(dialogToDismiss));
                return;
        }
    }
}
