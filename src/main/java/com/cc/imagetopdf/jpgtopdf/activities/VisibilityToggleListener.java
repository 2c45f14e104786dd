/*
 * Toggles whether a password field shows its text, for four owners chosen by kind:
 * SwapImageActivity, DocumentAdapter, FavoritesAdapter and HomeAdapter. Each branch flips a
 * boolean on its owner and marks the icon selected when the flag is now true. It then sets the
 * input type to show or mask the text, reapplies the typeface and moves the cursor to the end. The
 * owner's flag is the shared state: its value at tap time decides the new mode, so any other code
 * that sets that flag changes what the next tap does.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.pdf.password.DocumentAdapter;
import app.pdf.password.FavoritesAdapter;
import app.pdf.password.HomeAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VisibilityToggleListener implements View.OnClickListener {
    public final int kind;
    /**
     * Cast in onClick to the owner type for the kind; a mismatched object throws
     * ClassCastException.
     */
    public final Object target;
    public final ImageView toggleIcon;
    public final EditText passwordField;
    /**
     * Reapplied after each setInputType, since changing the input type can change the field's
     * typeface.
     */
    public final Typeface typeface;

    public VisibilityToggleListener(Object obj, ImageView imageView, EditText editText, Typeface typeface, int i) {
        this.kind = i;
        this.target = obj;
        this.toggleIcon = imageView;
        this.passwordField = editText;
        this.typeface = typeface;
    }

    // Input types 144/145 show the password as plain text, 128/129 hide it
    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        ImageView imageView = this.toggleIcon;
        Typeface typeface = this.typeface;
        EditText editText = this.passwordField;
        switch (this.kind) {
            case 0:
                SwapImageActivity swapImageActivity = (SwapImageActivity) obj;
                List<String> list = SwapImageActivity.selectedImages;
                Intrinsics.checkNotNullParameter(swapImageActivity, "this$0");
                // Flipped before it is read, so a tap when the flag was false shows the text and
                // selects the icon.
                swapImageActivity.showAds ^= true;
                // 144 is TYPE_TEXT_VARIATION_VISIBLE_PASSWORD and 128 is
                // TYPE_TEXT_VARIATION_PASSWORD; 145 and 129 add TYPE_CLASS_TEXT (1), without which
                // the password would not be masked.
                int activityInputType = 145;
                if (swapImageActivity.showAds) {
                    imageView.setSelected(true);
                } else {
                    imageView.setSelected(false);
                    activityInputType = 129;
                }
                editText.setInputType(activityInputType);
                editText.setTypeface(typeface);
                // Setting the input type can move the cursor; placing it at the text length keeps
                // it at the end, for example at 6 for "secret".
                editText.setSelection(editText.getText().length());
                return;
            // Same steps as kind 0, with DocumentAdapter.hasPendingSelection as the flag.
            case 1:
                DocumentAdapter documentAdapter = (DocumentAdapter) obj;
                Intrinsics.checkNotNullParameter(documentAdapter, "this$0");
                documentAdapter.hasPendingSelection ^= true;
                int documentInputType = 145;
                if (documentAdapter.hasPendingSelection) {
                    imageView.setSelected(true);
                } else {
                    imageView.setSelected(false);
                    documentInputType = 129;
                }
                editText.setInputType(documentInputType);
                editText.setTypeface(typeface);
                editText.setSelection(editText.getText().length());
                return;
            // Same steps, with FavoritesAdapter.popupVisible as the flag.
            case 2:
                FavoritesAdapter favoritesAdapter = (FavoritesAdapter) obj;
                Intrinsics.checkNotNullParameter(favoritesAdapter, "this$0");
                favoritesAdapter.popupVisible ^= true;
                int favoritesInputType = 145;
                if (favoritesAdapter.popupVisible) {
                    imageView.setSelected(true);
                } else {
                    imageView.setSelected(false);
                    favoritesInputType = 129;
                }
                editText.setInputType(favoritesInputType);
                editText.setTypeface(typeface);
                editText.setSelection(editText.getText().length());
                return;
            // Any kind other than 0, 1 or 2 lands here and casts the target to HomeAdapter, using
            // isSelectionMode as the flag.
            default:
                HomeAdapter homeAdapter = (HomeAdapter) obj;
                Intrinsics.checkNotNullParameter(homeAdapter, "this$0");
                homeAdapter.isSelectionMode ^= true;
                int homeInputType = 145;
                if (homeAdapter.isSelectionMode) {
                    imageView.setSelected(true);
                } else {
                    imageView.setSelected(false);
                    homeInputType = 129;
                }
                editText.setInputType(homeInputType);
                editText.setTypeface(typeface);
                editText.setSelection(editText.getText().length());
                return;
        }
    }
}
