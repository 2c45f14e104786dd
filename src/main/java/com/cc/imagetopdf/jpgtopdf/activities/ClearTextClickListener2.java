/*
 * Click listener that empties the EditText it was given.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.view.View;
import android.widget.EditText;

import java.util.List;

public final class ClearTextClickListener2 implements View.OnClickListener {

    public final EditText editText;
    public final int actionType;

    public ClearTextClickListener2(EditText editText, int actionType) {
        this.actionType = actionType;
        this.editText = editText;
    }

    @Override
    public final void onClick(View view) {
        // Every actionType, 0 or any other value, clears the field in the same way.
        switch (this.actionType) {
            case 0:
                List<String> paths = SwapImageActivity.selectedImages;
                this.editText.setText("");
                return;
            default:
                this.editText.setText("");
                return;
        }
    }
}
