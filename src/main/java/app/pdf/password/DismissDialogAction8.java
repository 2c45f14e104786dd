/*
 * No-argument callback that only dismisses the dialog it was built with, returning Unit so it fits
 * wherever a Function0 is expected.
 */
package app.pdf.password;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction8 extends Lambda implements Function0 {
	public final Dialog dialog;

	public DismissDialogAction8(Dialog dialog) {
		super(0);
		this.dialog = dialog;
	}

	@Override
	public final Object invoke() {
		this.dialog.dismiss();
		return Unit.INSTANCE;
	}
}
