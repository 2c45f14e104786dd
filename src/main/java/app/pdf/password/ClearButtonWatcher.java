/*
 * A TextWatcher that shows the held clear button while the watched text has any characters and
 * hides it once the text is empty. Only onTextChanged does anything; the other two callbacks are
 * empty.
 */
package app.pdf.password;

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
    public final void afterTextChanged(Editable s) {}

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // String.valueOf turns a null sequence into "null", so only a truly empty text counts as
        // empty here.
        boolean isEmpty = String.valueOf(s).length() == 0;
        ImageView clearButton = this.clearButton;
        if (isEmpty) {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so nearby views
            // don't shift as text comes and goes.
            clearButton.setVisibility(View.INVISIBLE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
        }
    }
}
