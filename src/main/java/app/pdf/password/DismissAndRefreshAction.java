package app.pdf.password;

import android.app.Dialog;

/**
 * Closes the dialog first, then calls d() on the adapter, and returns the unit value.
 */
public final class DismissAndRefreshAction extends gg.k_2 implements fg.a {
	public final AllDocumentAdapter host;
	public final Dialog dialog;

	public DismissAndRefreshAction(Dialog dialog, AllDocumentAdapter allDocumentAdapter) {
		super(0);
		this.dialog = dialog;
		this.host = allDocumentAdapter;
	}

	@Override
	public final Object invoke() {
		this.dialog.dismiss();
		this.host.d();
		return uf.h_2.a;
	}
}
