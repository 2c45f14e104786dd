/*
 * Click handlers for a password dialog. actionType 0 and 1 hide the keyboard and animate the
 * dialog away, and any other value toggles whether the password field shows its text. The
 * four-argument constructor always builds the toggle, type 2, from a HomeAdapter, its ImageView,
 * the EditText and a Typeface. The five-argument constructor takes an InputMethodManager,
 * EditText, layout, Dialog and the action type. The adapter's flag keeps the visibility state
 * between clicks, so each click flips it.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.pdf.password.HomeAdapter;
import app.shared.AppState;

public final class PasswordDialogClickListener implements View.OnClickListener {
    /**
     * owner, targetView and extra hold different types per constructor. They are HomeAdapter,
     * ImageView and Typeface for the toggle, and InputMethodManager, LinearLayout and Dialog for
     * closing.
     */
    public final Object owner;
    public final EditText editText;
    public final View targetView;
    public final Object extra;
    public final int actionType;

    public PasswordDialogClickListener(HomeAdapter adapter, ImageView imageView, EditText editText, Typeface typeface) {
        this.actionType = 2;
        this.owner = adapter;
        this.targetView = imageView;
        this.editText = editText;
        this.extra = typeface;
    }

    public PasswordDialogClickListener(InputMethodManager inputMethodManager, EditText editText, LinearLayout linearLayout, Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.owner = inputMethodManager;
        this.editText = editText;
        this.targetView = linearLayout;
        this.extra = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                {
                    InputMethodManager inputMethodManager = (InputMethodManager) this.owner;
                    LinearLayout linearLayout = (LinearLayout) this.targetView;
                    Dialog dialog = (Dialog) this.extra;
                    int requestCode = SaveSplitFileActivity.REQUEST_CODE;
                    // When the InputMethodManager is null, the keyboard is left as it is and only
                    // the dialog closes.
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
                    }
                    AppState.animateScaleOutAndRun(linearLayout, new DismissDialogAction(dialog));
                    break;
                }
            // Case 1 does exactly what case 0 does.
            case 1:
                {
                    InputMethodManager inputMethodManager = (InputMethodManager) this.owner;
                    LinearLayout linearLayout = (LinearLayout) this.targetView;
                    Dialog dialog = (Dialog) this.extra;
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
                    }
                    AppState.animateScaleOutAndRun(linearLayout, new DismissDialogAction(dialog));
                    break;
                }
            default:
                {
                    HomeAdapter adapter = (HomeAdapter) this.owner;
                    ImageView imageView = (ImageView) this.targetView;
                    EditText editText = this.editText;
                    Typeface typeface = (Typeface) this.extra;
                    // HomeAdapter keeps its password-visible flag as isSelectionMode.
                    boolean wasVisible = adapter.isSelectionMode;
                    adapter.isSelectionMode = !wasVisible;
                    if (adapter.isSelectionMode) {
                        imageView.setSelected(true);
                        // 145 is TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_VISIBLE_PASSWORD. 129
                        // below is the same class with TYPE_TEXT_VARIATION_PASSWORD.
                        editText.setInputType(145);
                    } else {
                        imageView.setSelected(false);
                        editText.setInputType(129);
                    }
                    // Switching to a password input type makes TextView change its typeface, so
                    // the given Typeface is applied again after each switch.
                    editText.setTypeface(typeface);
                    // The cursor is put back at the end of the text, for example at 6 for a
                    // six-character password.
                    editText.setSelection(editText.getText().length());
                    break;
                }
        }
    }
}
