/*
 * Handles clicks on several dialog buttons and picks a branch by kind: saving reordered pages or a
 * signed file under external storage Documents/Image PDF after name checks, closing a dialog after
 * hiding the keyboard, deleting a document, or toggling password visibility. Each constructor
 * stores its arguments in the four Object fields and fixes or passes kind. onClick casts those
 * fields back to the types its branch expects, so a kind paired with the wrong objects fails with
 * ClassCastException. The save branches launch coroutines and set AppState.actionType and
 * actionMessage at once, before the work finishes.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwnerKt;

import app.pdf.password.DeleteFileAction;
import app.pdf.password.FileListAdapter;
import app.pdf.password.HomeAdapter;
import app.document.dao.DocumentInfo;
import app.pagelist.PageReorderAdapter;
import app.shared.AppState;
import app.esign.SignFileCoroutine;
import app.ui.ToastHelper;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.esign.digital_signer.DigitalSignatureActivity;

import java.io.File;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

// Click listener shared by several dialogs; kind selects which dialog action runs.
public final class DialogClickHandler implements View.OnClickListener {

    /**
     * Slots whose meaning depends on kind: for example kind 2 keeps the DocumentInfo here, kind 3
     * the ImageView and kind 0 the RearangePagesActivity.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Values 0 to 3 each select their own branch in onClick; 4 and any other value reach the
     * default signing branch.
     */
    public final int kind;

    /**
     * Kind 1 constructor. The keyboard manager may be null, and then the click only dismisses the
     * dialog.
     */
    public DialogClickHandler(InputMethodManager first, EditText second, LinearLayout third, Dialog fourth) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 4 constructor for the signing dialog. The EditText goes to second and the activity to
     * first, which matches the default branch's casts.
     */
    public DialogClickHandler(EditText second, DigitalSignatureActivity first, LinearLayout dialogLayout, Dialog dialog) {
        this.kind = 4;
        this.second = second;
        this.first = first;
        this.third = dialogLayout;
        this.fourth = dialog;
    }

    @Override
    public final void onClick(View view) {
        boolean nameTaken;
        String str;
        String str2;
        switch (this.kind) {
            // Kind 0 saves the reordered pages. The dismiss animation starts first, so the dialog
            // closes whether or not the name is accepted, and any error shows only as a toast.
            case 0:
                LinearLayout linearLayout = (LinearLayout) this.third;
                RearangePagesActivity rearangePagesActivity = (RearangePagesActivity) this.first;
                EditText edt = (EditText) this.second;
                Dialog dialog = (Dialog) this.fourth;
                AppState.animateScaleOutAndRun(linearLayout, new DialogDismissAction(dialog));
                // The candidate name is the cleaned text plus .pdf, built the same way as the save
                // path below, so the check and the save refer to the same file.
                String TAG = AppState.cleanFileName(edt.getText().toString()).concat(".pdf");
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                File file = new File(externalStorageDirectory , "Documents");
                File file2 = new File(file, "Image PDF");
                if (!file.exists()) {
                    file.mkdir();
                }
                boolean z2 = false;
                // The file is looked for only when the folder already existed; a folder created
                // just now cannot hold it, so z2 stays false. Because the test is isFile, a
                // directory with the same name does not count as taken.
                if (!file2.exists()) {
                    file2.mkdir();
                } else {
                    File file3 = new File(file2, TAG);
                    Log.d("NameCheck", "isPdfFileExists: " + TAG);
                    Log.d("NameCheck", "isPdfFileExists: " + file3.exists());
                    if (file3.isFile()) {
                        z2 = true;
                    }
                }
                if (z2) {
                    String errorMsg = rearangePagesActivity.getString(R.string.file_with_same_name_already_exist);
                    ToastHelper.show(5, rearangePagesActivity, errorMsg);
                } else if (AppState.isNotBlank(edt.getText().toString())) {
                    String errorMsg2;
                    String pdfName = AppState.cleanFileName(edt.getText().toString()).concat(".pdf");
                    File externalStorageDirectory2 = Environment.getExternalStorageDirectory();
                    File file4 = new File(externalStorageDirectory2, "Documents");
                    File file5 = new File(file4, "Image PDF");
                    if (!file4.exists()) {
                        file4.mkdir();
                    }
                    if (!file5.exists()) {
                        file5.mkdir();
                    }
                    File file6 = new File(file5, pdfName);
                    String absolutePath = file6.getAbsolutePath();
                    PageReorderAdapter rearangePagesAdapter = rearangePagesActivity.rearangePagesAdapter;
                    // toList takes a snapshot of the adapter's current order, so later changes to
                    // the adapter's list do not change what is being saved.
                    List pages = CollectionsKt.toList((Iterable) rearangePagesAdapter.images);
                    // Runs in the activity's lifecycle scope, so the save is cancelled if the
                    // activity is destroyed; kind 4 instead uses a scope tied to no lifecycle.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(rearangePagesActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> SavePagesCoroutineKt.savePages(rearangePagesActivity, pages, absolutePath, (Continuation) continuation));
                    // These are set as soon as the save is launched, not when it completes.
                    AppState.actionType = "tool";
                    errorMsg2 = rearangePagesActivity.getString(R.string.reordered_successfully);
                    AppState.actionMessage = errorMsg2;
                } else {
                    String errorMsg3 = rearangePagesActivity.getString(R.string.not_vald_name);
                    ToastHelper.show(5, rearangePagesActivity, errorMsg3);
                }
                return;
            // Kind 1 hides the soft keyboard for the EditText's window before animating the dialog
            // away.
            case 1:
                InputMethodManager inputMethodManager = (InputMethodManager) this.first;
                EditText edt2 = (EditText) this.second;
                LinearLayout linearLayout2 = (LinearLayout) this.third;
                Dialog dialog2 = (Dialog) this.fourth;
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(edt2.getWindowToken(), 0);
                }
                AppState.animateScaleOutAndRun(linearLayout2, new DialogDismissAction(dialog2));
                return;
            // Kind 2 runs DeleteFileAction once the scale-out animation ends, handing it the
            // dialog, the document and the adapter.
            case 2:
                LinearLayout linearLayout3 = (LinearLayout) this.third;
                Dialog dialog3 = (Dialog) this.fourth;
                DocumentInfo documentInfo = (DocumentInfo) this.first;
                HomeAdapter homeAdapter = (HomeAdapter) this.second;
                AppState.animateScaleOutAndRun(linearLayout3, new DeleteFileAction(dialog3, documentInfo, homeAdapter));
                return;
            // Kind 3 keeps the visibility flag on the shared FileListAdapter, so each click flips
            // the state held by that adapter.
            case 3:
                FileListAdapter fileListAdapter = (FileListAdapter) this.third;
                ImageView imageView = (ImageView) this.first;
                EditText edt3 = (EditText) this.second;
                Typeface font = (Typeface) this.fourth;
                // Toggles between visible (145) and hidden (129) password input.
                fileListAdapter.passwordVisible = !fileListAdapter.passwordVisible;
                if (fileListAdapter.passwordVisible) {
                    imageView.setSelected(true);
                    edt3.setInputType(145);
                } else {
                    imageView.setSelected(false);
                    edt3.setInputType(129);
                }
                // The font is applied after the input type changes because switching to a password
                // type can replace the EditText's typeface; the selection then puts the cursor
                // after the last character.
                edt3.setTypeface(font);
                edt3.setSelection(edt3.getText().length());
                return;
            // The default branch handles kind 4 and saves a signed file. Unlike kind 0, the dialog
            // stays open on an invalid or taken name and is dismissed only after the signing job
            // is launched.
            default:
                EditText edt4 = (EditText) this.second;
                DigitalSignatureActivity digitalSignatureActivity = (DigitalSignatureActivity) this.first;
                LinearLayout linearLayout4 = (LinearLayout) this.third;
                Dialog dialog4 = (Dialog) this.fourth;
                // Here blank text is checked first, the reverse of kind 0's order.
                if (AppState.isNotBlank(edt4.getText().toString())) {
                    str2 = AppState.cleanFileName(edt4.getText().toString()).concat(".pdf");
                    File externalStorageDirectory3 = Environment.getExternalStorageDirectory();
                    File file7 = new File(externalStorageDirectory3, "Documents");
                    File file8 = new File(file7, "Image PDF");
                    if (!file7.exists()) {
                        file7.mkdir();
                    }
                    if (file8.exists()) {
                        File file9 = new File(file8, str2);
                        Log.d("NameCheck", "isPdfFileExists: " + str2);
                        Log.d("NameCheck", "isPdfFileExists: " + file9.exists());
                        // isFile, not exists, decides the result, so a directory with this name
                        // does not block the save.
                        nameTaken = file9.isFile();
                    } else {
                        file8.mkdir();
                        nameTaken = false;
                    }
                    if (!nameTaken) {
                        // The name and folders are rebuilt by the same rules as the check above,
                        // so file12 is the path that was just tested.
                        str = AppState.cleanFileName(edt4.getText().toString()).concat(".pdf");
                        File externalStorageDirectory4 = Environment.getExternalStorageDirectory();
                        File file10 = new File(externalStorageDirectory4, "Documents");
                        File file11 = new File(file10, "Image PDF");
                        if (!file10.exists()) {
                            file10.mkdir();
                        }
                        if (!file11.exists()) {
                            file11.mkdir();
                        }
                        File file12 = new File(file11, str);
                        // A new scope on the IO dispatcher, tied to no lifecycle, so signing keeps
                        // running if the activity finishes.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> new SignFileCoroutine(digitalSignatureActivity, file12).invokeSuspend((Continuation) continuation));
                        AppState.actionType = "tool";
                        String string = digitalSignatureActivity.getString(R.string.file_saved);
                        AppState.actionMessage = string;
                        AppState.animateScaleOutAndRun(linearLayout4, new DialogDismissAction(dialog4));
                    } else {
                        ToastHelper.show(5, digitalSignatureActivity, digitalSignatureActivity.getString(R.string.file_with_same_name_already_exist));
                    }
                } else {
                    ToastHelper.show(5, digitalSignatureActivity, digitalSignatureActivity.getString(R.string.not_vald_name));
                }
                return;
        }
    }

    /**
     * Kind 2 constructor, used by the delete dialog.
     */
    public DialogClickHandler(LinearLayout linearLayout, Dialog dialog, DocumentInfo documentInfo, HomeAdapter homeAdapter) {
        this.kind = 2;
        this.third = linearLayout;
        this.fourth = dialog;
        this.first = documentInfo;
        this.second = homeAdapter;
    }

    /**
     * Kinds 0 and 3 have no constructor of their own and come through here, where obj2 is an
     * activity or a view. The argument order differs from the field order: obj goes to third and
     * obj2 to first.
     */
    public DialogClickHandler(Object obj, KeyEvent.Callback obj2 , EditText editText, Object obj3, int i) {
        this.kind = i;
        this.third = obj;
        this.first = obj2;
        this.second = editText;
        this.fourth = obj3;
    }
}
