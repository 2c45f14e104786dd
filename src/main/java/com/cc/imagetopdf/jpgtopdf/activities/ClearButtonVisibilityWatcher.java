/*
 * Shows the ImageView while the watched text has characters and hides it when the text is empty.
 * Only onTextChanged does any work.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

public final class ClearButtonVisibilityWatcher implements TextWatcher {
    public final ImageView imageView;

    public ClearButtonVisibilityWatcher(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // String.valueOf turns a null sequence into "null", so null counts as non-empty.
        boolean isTextEmpty = String.valueOf(charSequence).length() == 0;

        if (isTextEmpty) {
            // INVISIBLE keeps the view's space in the layout.
            imageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
