/*
 * Empties the given EditText when the attached view is clicked. Both branches on mode do the same
 * thing.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class ClearTextClickListener implements View.OnClickListener {
    public final int mode;
    public final EditText editText;

    public ClearTextClickListener(EditText editText, int i) {
        this.mode = i;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        int i = this.mode;
        TextView editText = this.editText;
        // A mode of 0 takes the first branch. Any other value, negative included, takes the
        // second.
        if (i == 0) {
            // Clear button of RearangePagesActivity
            Intrinsics.checkNotNullParameter(editText, "$edt");
            // A new empty Editable replaces the text, which fires the EditText's text watchers
            // with empty text.
            editText.setText(Editable.Factory.getInstance().newEditable(""));
        } else {
            // Clear button of DigitalSignatureActivity
            Intrinsics.checkNotNullParameter(editText, "$edt");
            editText.setText(Editable.Factory.getInstance().newEditable(""));
        }
    }
}
