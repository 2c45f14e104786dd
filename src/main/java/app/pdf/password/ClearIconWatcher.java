/*
 * Shows the clear button while the watched text is non-empty and hides it once the text becomes
 * empty; only onTextChanged does anything.
 */
package app.pdf.password;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

public final class ClearIconWatcher implements TextWatcher {
	public final ImageView clearButton;

	public ClearIconWatcher(ImageView imageView) {
		this.clearButton = imageView;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		// String.valueOf turns a null sequence into "null", so in that case the icon stays
		// visible.
		boolean isEmpty = String.valueOf(charSequence).length() == 0;
		ImageView imageView = this.clearButton;
		if (isEmpty) {
			// 4 is View.INVISIBLE, so the icon keeps its layout space and the field does not
			// shift; 0 below is View.VISIBLE.
			imageView.setVisibility(4);
		} else {
			imageView.setVisibility(0);
		}
	}
}
