/*
 * No-argument callback that first dismisses the dialog and then calls refresh on the
 * AllDocumentAdapter host, returning Unit as a Function0 must.
 */
package app.pdf.password;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAndRefreshAction extends Lambda implements Function0 {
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
		this.host.refresh();
		return Unit.INSTANCE;
	}
}
