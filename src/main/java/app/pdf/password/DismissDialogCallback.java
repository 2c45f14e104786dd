/*
 * Function0 wrapper around one Dialog. Invoking it dismisses that dialog and returns Unit, so it
 * can be passed to code that expects a Kotlin callback.
 */
package app.pdf.password;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogCallback extends Lambda implements Function0 {
    public final Dialog dialog;

    public DismissDialogCallback(Dialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
	public final Object invoke() {
		this.dialog.dismiss();
		return Unit.INSTANCE;
	}
}
