/*
 * Deferred action, run as a no-argument Kotlin function, that dismisses a dialog and then deletes
 * the file at the document's path. When the delete succeeds, it removes the stored record by that
 * path through the adapter's fileOperations. A missing file or a failed delete only shows a toast
 * and leaves the record in place.
 */
package app.pdf.password;

import android.app.Dialog;

import app.document.dao.DocumentInfo;
import app.ui.ToastHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.File;

public final class DeleteFileAction extends Lambda implements Function0 {
    public final Dialog dialog;
    public final DocumentInfo item;
    public final HomeAdapter owner;

    public DeleteFileAction(Dialog dialog, DocumentInfo documentInfo, HomeAdapter adapter) {
        super(0);
        this.dialog = dialog;
        this.item = documentInfo;
        this.owner = adapter;
    }

    @Override
	public final Object invoke() {
		// Dismissing comes first, so the dialog closes even when the file is missing or cannot be
		// removed.
		this.dialog.dismiss();
		File file = new File(this.item.path);
		boolean exists = file.exists();
		HomeAdapter adapter = this.owner;
		if (exists) {
		    if (file.delete()) {
		        adapter.fileOperations.deleteDocumentInfoByPath(this.item.path);
		        return Unit.INSTANCE;
		    }
			ToastHelper.show(5, this.owner.context, this.owner.context.getString(com.cc.imagetopdf.jpgtopdf.R.string.file_could_not_deleted));
			return Unit.INSTANCE;
		}
		ToastHelper.show(5, this.owner.context, this.owner.context.getString(com.cc.imagetopdf.jpgtopdf.R.string.file_not_found));
		return Unit.INSTANCE;
	}
}
