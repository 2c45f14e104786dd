/*
 * Click listener that passes the signature file at a fixed row position to the adapter's onDelete
 * callback.
 */
package app.signature.ui;

import android.view.View;

import java.io.File;

public final class DeleteSignatureClickListener implements View.OnClickListener {

    public final SignatureAdapter owner;
    public final int position;

    public DeleteSignatureClickListener(SignatureAdapter holder , int position) {
        this.owner = holder;
        this.position = position;
    }

    @Override  public final void onClick(View it) {
        SignatureAdapter owner = this.owner;
        // Reads the list at click time, so the position must still be in range or get throws.
        Object o = owner.signatures.get(position);
        File file = (File) o;
        owner.actionListener.onDelete(file);
    }

}
