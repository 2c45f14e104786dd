/*
 * Handles three dialog clicks, chosen by which constructor built the listener. Kind 0 passes
 * everything to ViewPdf.onDialogButtonClick, kind 1 toggles a password field between hidden and
 * visible, and kind 2 hides the keyboard and then hands the dialog's layout to a scale-out helper
 * that receives a dismiss action. The fields are shared slots whose types depend on the kind and
 * are cast back in onClick.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.pdf.password.AllDocumentAdapter;
import app.pdf.password.DismissDialogAction6;
import app.shared.AppState;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final EditText editText;
    /**
     * Holds the dialog for kinds 0 and 2 and the toggle icon for kind 1; Dialog and View both
     * implement KeyEvent.Callback, so one field holds either.
     */
    public final KeyEvent.Callback secondary;
    public final Object extra;

    public DialogClickListener2(InputMethodManager imm, EditText editText, Dialog dialog, ViewPdf viewPdfActivity) {
        this.kind = 0;
        this.target = imm;
        this.editText = editText;
        this.secondary = dialog;
        this.extra = viewPdfActivity;
    }

    public DialogClickListener2(AllDocumentAdapter adapter, ImageView imageView, EditText editText, Typeface typeface) {
        this.kind = 1;
        this.target = adapter;
        this.secondary = imageView;
        this.editText = editText;
        this.extra = typeface;
    }

    public DialogClickListener2(InputMethodManager imm, EditText editText, LinearLayout layout, Dialog dialog) {
        this.kind = 2;
        this.target = imm;
        this.editText = editText;
        this.extra = layout;
        this.secondary = dialog;
    }

    @Override
    public final void onClick(View v) {
        int inputType;
        switch (kind) {
            case 2:
                InputMethodManager imm = (InputMethodManager) target;
                EditText editText = this.editText;
                LinearLayout dialogLayout = (LinearLayout) extra;
                Dialog dialog = (Dialog) secondary;
                if (imm != null) {
                    // The keyboard is hidden first, using the field's window token, so it does not
                    // stay up after the dialog goes; a null manager skips this step.
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
                // Dismissal is the action given to AppState.animateScaleOutAndRun together with
                // the dialog's layout.
                AppState.animateScaleOutAndRun(dialogLayout, new DismissDialogAction6(dialog));
                return;
            case 1:
                AllDocumentAdapter adapter = (AllDocumentAdapter) target;
                ImageView v1 = (ImageView) secondary;
                EditText edt = this.editText;
                Typeface typeface1 = (Typeface) extra;
                // The adapter's selectionMode flag holds the visibility state, so it flips on
                // every tap and is shared by every toggle built with that adapter.
                adapter.selectionMode = !adapter.selectionMode;
                // Toggle between visible (145) and hidden (129) password input
                if (adapter.selectionMode) {
                    v1.setSelected(true);
                    // 145 is the text class 1 plus the visible-password variation 144, and 129 is
                    // 1 plus the password variation 128.
                    inputType = 145;
                } else {
                    v1.setSelected(false);
                    inputType = 129;
                }
                edt.setInputType(inputType);
                // Changing the input type can change the field's font, so the given typeface is
                // applied again, and the cursor is then moved to the end of the text.
                edt.setTypeface(typeface1);
                edt.setSelection(edt.getText().length());
                return;
            default:
                ViewPdf.onDialogButtonClick((InputMethodManager) target, this.editText, (Dialog) secondary, (ViewPdf) extra, v);
                return;
        }
    }
}
