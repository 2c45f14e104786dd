/*
 * Shows a PDF the app has just produced and lets the user share it, open it, rename it or go home.
 * onCreate reads the path and the one-shot title from AppState, loads the viewer, and wires each
 * control to a listener class that calls back into the static handlers below. handleViewClick
 * builds the rename dialog and stores it in dialog, where the cancel and confirm handlers later
 * dismiss it. A confirmed rename changes the file on disk first, then the database row, then the
 * shown name.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.cc.imagetopdf.jpgtopdf.R;

import java.io.File;

import app.shared.AppState;
import app.shared.PdfScrollHandle;
import app.ui.ToastHelper;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

/**
 * Shows the PDF a tool has just made (path in the "file" extra). The title is the message the tool left in
 * AppState.actionMessage when AppState.actionType is "tool"; the buttons share, open, rename it or go home.
 * A locked PDF asks for its password through ViewPdf's own prompt, which this screen inherits.
 */
public class FilePreviewActivity extends ViewPdf {
    public TextView nameText;
    public Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_preview);
        // String.valueOf turns a missing extra into the text "null", so this line yields a File by
        // that name rather than throwing.
        file = new File(String.valueOf(getIntent().getStringExtra("file")));
        ((TextView) findViewById(R.id.title_tv)).setText("tool".equals(AppState.actionType) ? AppState.actionMessage : getString(R.string.file_saved));
        // Clearing both values after reading them shows a tool's message only once; a later
        // preview that no tool set up gets the default title.
        AppState.actionType = "";
        AppState.actionMessage = "";
        nameText = findViewById(R.id.name_tv);
        nameText.setText(file.getName());
        pdfView = findViewById(R.id.pdfView);
        pdfView.fromFile(file).scrollHandle(new PdfScrollHandle(this)).onError(new MultiCallbackAdapter(this)).load();
        // All four buttons use the same kind, and handleClick tells them apart by view id.
        findViewById(R.id.back_ic_preview).setOnClickListener(new ViewClickDispatcher(2, this));
        findViewById(R.id.share_btn).setOnClickListener(new ViewClickDispatcher(2, this));
        findViewById(R.id.open_btn).setOnClickListener(new ViewClickDispatcher(2, this));
        findViewById(R.id.home_btn).setOnClickListener(new ViewClickDispatcher(2, this));
        findViewById(R.id.rename_ic).setOnClickListener(new ScreenClickListener(1, this));
    }

    /** The screen's buttons, told apart by view id: back, share, open in ViewPdf, home. */
    public static void handleClick(FilePreviewActivity activity, View view) {
        int id = view.getId();
        if (id == R.id.share_btn) {
            Intent share = new Intent(Intent.ACTION_SEND);
            // The authority must match a FileProvider declared for the app, and the file must lie
            // under its configured paths, or getUriForFile throws.
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, "com.cc.imagetopdf.jpgtopdf.provider", activity.file));
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.setType("application/pdf");
            activity.startActivity(Intent.createChooser(share, activity.getString(R.string.sharepdf)));
        } else if (id == R.id.open_btn) {
            activity.startActivity(new Intent(activity, ViewPdf.class).putExtra("filepdf", activity.file.getPath()));
        } else if (id == R.id.home_btn) {
            // CLEAR_TOP goes back to an existing MainActivity and drops the screens above it;
            // finish also closes this one.
            activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            activity.finish();
        } else {
            activity.finish();
        }
    }

    /**
     * These three entry points are reached from different listener classes, and each one does
     * exactly what handleClick does.
     */
    public static void onActionButtonClick(FilePreviewActivity activity, View view) {
        handleClick(activity, view);
    }

    public static void onViewClick(FilePreviewActivity activity, View view) {
        handleClick(activity, view);
    }

    public static void onViewClicked(FilePreviewActivity activity, View view) {
        handleClick(activity, view);
    }

    /** The rename dialog's cancel button. */
    public static void onInputDialogClick(FilePreviewActivity activity, EditText editText, View view) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
        activity.dialog.dismiss();
    }

    /** The rename dialog's confirm button: renames the file in its folder and its row in the database. */
    public static void onInputDialogConfirm(FilePreviewActivity activity, EditText editText, View view) {
        // For example, " Report.PDF " is trimmed to "Report.PDF", ends with ".pdf" ignoring case,
        // and so becomes the name "Report", giving Report.pdf in the same folder.
        String input = StringsKt.trim((CharSequence) editText.getText().toString()).toString();
        String name = StringsKt.endsWith(input, ".pdf", true) ? StringsKt.dropLast(input, 4) : input;
        File newFile = new File(activity.file.getParentFile(), name + ".pdf");
        // The same name as now leaves nothing to rename, so the dialog just closes.
        if (newFile.equals(activity.file)) {
            onInputDialogClick(activity, editText, view);
            return;
        }
        // The checks run in order: a blank name, an existing target, then the rename itself. The
        // first one that fails picks the toast, and the dialog stays open for another try.
        int error = !AppState.isNotBlank(name) ? R.string.not_vald_name
                : newFile.exists() ? R.string.file_with_same_name_already_exist
                : !activity.file.renameTo(newFile) ? R.string.file_renaming_failed : 0;
        if (error != 0) {
            ToastHelper.show(5, activity, activity.getString(error));
            return;
        }
        // The old title is taken from activity.file, so this call must come before the next line
        // replaces it.
        AppState.documentViewModel().updateDocument(FilesKt.getNameWithoutExtension(activity.file), name, newFile.getPath());
        activity.file = newFile;
        activity.nameText.setText(newFile.getName());
        onInputDialogClick(activity, editText, view);
    }

    /** The rename button (ScreenClickListener kind 1): asks for the new name. */
    public static void handleViewClick(FilePreviewActivity activity, View view) {
        Dialog dialog = new Dialog(activity);
        activity.dialog = dialog;
        dialog.setContentView(R.layout.rename_dalog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is 85% of the screen width; for example, 1080 px gives 918.
        dialog.getWindow().getAttributes().width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85);
        EditText editText = dialog.findViewById(R.id.rename_edt);
        // The field is pre-filled without the extension, because confirm appends ".pdf" itself.
        editText.setText(FilesKt.getNameWithoutExtension(activity.file));
        AppState.restrictFileNameChars(editText);
        dialog.findViewById(R.id.clear_name).setOnClickListener(new ScreenClickListener(2, editText));
        dialog.findViewById(R.id.cancel_rename).setOnClickListener(new ActionClickListener4(activity, 0, editText));
        dialog.findViewById(R.id.rename).setOnClickListener(new DialogClickListener4(activity, 0, editText));
        dialog.show();
        editText.requestFocus();
        AppState.animateScaleIn((LinearLayout) dialog.findViewById(R.id.rename_lay_view));
    }

    /** The rename dialog's clear icon (ScreenClickListener kind 2): empties the name field. */
    public static void clearEditText(EditText editText, View view) {
        editText.setText("");
    }
}
