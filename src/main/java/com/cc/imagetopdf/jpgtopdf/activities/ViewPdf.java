package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

// Phase 2: screen to be completed
public class ViewPdf extends AppCompatActivity {

    // Phase 2: body of the screen's own click lambda (the merged listeners call it).
    public static void handleClick(ViewPdf activity, View view) {
    }

    // Phase 2: the input dialog's cancel button.
    public static void onDialogButtonClick(InputMethodManager inputMethodManager, EditText editText, Dialog dialog, ViewPdf activity, View view) {
    }

    // Phase 2: the input dialog's confirm button.
    public static void onDialogConfirmClick(InputMethodManager inputMethodManager, EditText editText, Dialog dialog, ViewPdf activity, View view) {
    }

    // Phase 2: called once the viewer has initialised.
    public static void onInitComplete() {
    }

    // Phase 2: the viewer's load-error listener (MultiCallbackAdapter.onError); MultiCallbackHandler.onError
    // calls showError for the same event, so one of the two is enough.
    public static void handleLoadError(ViewPdf activity, Throwable error) {
    }

    public static void showError(ViewPdf activity, Throwable error) {
        handleLoadError(activity, error);
    }

    // Phase 2: the banner that onCreate loads once consent is gathered (MultiTaskCallback.onReady).
    public static void loadBanner(ViewPdf activity) {
    }

    /** Log tag of the screen (its consent-failure log, MultiTaskCallback). */
    public final String tag = "ViewPdf";
}
