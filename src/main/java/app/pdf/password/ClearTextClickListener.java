/*
 * Click listener that empties the given EditText. Both the type-0 branch and the default branch
 * set the text to an empty string, so any type value clears the field.
 */
package app.pdf.password;

import android.view.View;
import android.widget.EditText;

public final class ClearTextClickListener implements View.OnClickListener {
    public final int type;
    public final EditText editText;

    public ClearTextClickListener(EditText editText, int type) {
        this.type = type;
        this.editText = editText;
    }

    @Override
	public final void onClick(View view) {
		switch (type) {
		    case 0:
		        editText.setText("");
		        return;
		    default:
				editText.setText("");
		        return;
		}
	}
}
