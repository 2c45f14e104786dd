package com.cc.imagetopdf.jpgtopdf.activities;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

// Phase 2: screen to be completed
public class FilePreviewActivity extends AppCompatActivity {

    // Phase 2: bodies of the screen's own click lambdas, which the merged listeners call with the
    // clicked view (ActionClickListener2 1, ActivityClickListener2 0, DispatchClickListener 1,
    // ActionClickListener3 0, ActivityClickHandler 0, ActivityClickListener 0; the EditText ones
    // belong to the rename dialog: ActionClickListener4 0 cancel, DialogClickListener4 0 confirm).
    public static void handleClick(FilePreviewActivity activity, View view) {
    }

    public static void onActionButtonClick(FilePreviewActivity activity, View view) {
    }

    public static void onViewClick(FilePreviewActivity activity, View view) {
    }

    public static void onViewClicked(FilePreviewActivity activity, View view) {
    }

    public static void onInputDialogClick(FilePreviewActivity activity, EditText editText, View view) {
    }

    public static void onInputDialogConfirm(FilePreviewActivity activity, EditText editText, View view) {
    }

    // Phase 2: body of another of the screen's click lambdas (ScreenClickListener kind 1).
    public static void handleViewClick(FilePreviewActivity activity, View view) {
    }

    /** The rename dialog's clear icon (ScreenClickListener kind 2): empties the name field. */
    public static void clearEditText(EditText editText, View view) {
        editText.setText("");
    }
}
