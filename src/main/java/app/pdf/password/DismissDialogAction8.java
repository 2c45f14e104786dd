package app.pdf.password;

import android.app.Dialog;

/**
 * Only dismisses the dialog and returns the unit value. Nothing is refreshed.
 */
public final class DismissDialogAction8 extends gg.k_2 implements fg.a {
	public final Dialog dialog;

	public DismissDialogAction8(Dialog dialog) {
		super(0);
		this.dialog = dialog;
	}

	@Override
	public final Object invoke() {
		this.dialog.dismiss();
		return uf.h_2.a;
	}
}
