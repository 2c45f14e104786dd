/*
 * Keeps a clear-text button's visibility in step with a text field. Once registered as a watcher,
 * each text change hides the button when the field is empty and shows it otherwise.
 */
package app.pagelist;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

public final class ClearButtonWatcher implements TextWatcher {
    public final ImageView clearButton;

    public ClearButtonWatcher(ImageView clearButton) {
        this.clearButton = clearButton;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        boolean isEmpty = String.valueOf(charSequence).length() == 0;

        ImageView imageView = this.clearButton;
        if (isEmpty) {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so the field does
            // not shift as text comes and goes.
            imageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
    }
}
