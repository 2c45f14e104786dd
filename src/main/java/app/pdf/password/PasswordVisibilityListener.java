/*
 * A click handler for an eye icon that switches a password field between shown and hidden. The
 * shown flag lives on the adapter, and type picks which one: 0 flips selectionMode on an
 * AllDocumentAdapter, 1 flips selectionMode on a MergeFileAdapter, and anything else flips
 * passwordVisible on a FileListAdapter. After the flip, true selects the icon and shows the text,
 * and false deselects it and hides the text.
 */
package app.pdf.password;

import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;

public final class PasswordVisibilityListener implements View.OnClickListener {
    /**
     * Must match the adapter's class; a mismatch makes the cast in onClick throw
     * ClassCastException.
     */
    public final int type;
    public final ListAdapter adapter;
    public final ImageView eyeIcon;
    public final EditText editText;
    public final Typeface typeface;

    public PasswordVisibilityListener(ListAdapter adapter, ImageView eyeIcon, EditText editText, Typeface typeface, int type) {
        this.type = type;
        this.adapter = adapter;
        this.eyeIcon = eyeIcon;
        this.editText = editText;
        this.typeface = typeface;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        // Input types: 145 shows the password, 129 hides it
        int inputType = 145;
        int hiddenType = 129;
        Typeface typeface = this.typeface;
        EditText editText = this.editText;
        ImageView eyeIcon = this.eyeIcon;
        ListAdapter adapter = this.adapter;
        switch (type) {
            case 0:
                {
                    AllDocumentAdapter documentAdapter = (AllDocumentAdapter) adapter;
                    // The flag belongs to the adapter, not to one row, so every listener on the
                    // same adapter shares it. The flipped value drives the branch: false becomes
                    // true, the icon is selected and 145 is kept.
                    if (documentAdapter.selectionMode ^= true) {
                        eyeIcon.setSelected(true);
                    } else {
                        eyeIcon.setSelected(false);
                        inputType = 129;
                    }
                    // Changing the input type can reset the font and the cursor, so the typeface
                    // and selection are set again straight after.
                    editText.setInputType(inputType);
                    editText.setTypeface(typeface);
                    // Moves the cursor to the end so typing continues after the existing
                    // characters.
                    editText.setSelection(editText.getText().length());
                    return;
                }
            case 1:
                {
                    MergeFileAdapter passwordAdapter = (MergeFileAdapter) adapter;
                    // This branch, like the others, pairs 145 (visible) with 129 (hidden).
                    if (passwordAdapter.selectionMode ^= true) {
                        eyeIcon.setSelected(true);
                        // Only the shown case overwrites hiddenType; the hidden case keeps 129.
                        hiddenType = 145;
                    } else {
                        eyeIcon.setSelected(false);
                    }
                    editText.setInputType(hiddenType);
                    editText.setTypeface(typeface);
                    editText.setSelection(editText.getText().length());
                    return;
                }
            default:
                {
                    FileListAdapter fileAdapter = (FileListAdapter) adapter;
                    // Same toggle as case 0, but on the adapter's passwordVisible flag.
                    if (fileAdapter.passwordVisible ^= true) {
                        eyeIcon.setSelected(true);
                    } else {
                        eyeIcon.setSelected(false);
                        inputType = 129;
                    }
                    editText.setInputType(inputType);
                    editText.setTypeface(typeface);
                    editText.setSelection(editText.getText().length());
                    return;
                }
        }
    }
}
