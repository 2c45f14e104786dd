/*
 * Shows the clear icon while the watched text is non-empty and hides it when the text is empty;
 * only onTextChanged acts.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

public final class ClearIconVisibilityWatcher2 implements TextWatcher {

    public final ImageView clearIcon;

    public ClearIconVisibilityWatcher2(ImageView clearIcon) {
        this.clearIcon = clearIcon;
    }

    @Override
    public final void afterTextChanged(Editable editable) {}

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // A null sequence becomes "null", of length 4, so the icon shows.
        boolean isEmpty = String.valueOf(charSequence).length() == 0;
        // INVISIBLE keeps the icon's layout space, so nearby views do not shift.
        this.clearIcon.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
    }
}
