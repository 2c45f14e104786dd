/*
 * Shows the clear icon only while the watched text is non-empty, deciding in onTextChanged; the
 * other two callbacks do nothing.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

public final class ClearIconVisibilityWatcher implements TextWatcher {
    public final ImageView clearIcon;

    public ClearIconVisibilityWatcher(ImageView clearIcon) {
        this.clearIcon = clearIcon;
    }

    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A null sequence becomes "null" here, so only truly empty text hides the icon; INVISIBLE
        // keeps its layout space.
        boolean isEmpty = String.valueOf(s).length() == 0;
        ImageView clearIcon2 = clearIcon;
        if (isEmpty) {
            clearIcon2.setVisibility(View.INVISIBLE);
        } else {
            clearIcon2.setVisibility(View.VISIBLE);
        }
    }
}
