/*
 * Confirm handler for a password dialog on the home list. If the typed password passes the
 * adapter's isNotBlank check, RemovePasswordContinuation is launched in the adapter's scope with
 * the document, password, dialog layout and dialog. Otherwise a please-enter-password toast
 * appears and the dialog stays open.
 */
package app.pdf.password;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.document.dao.DocumentInfo;

import com.cc.imagetopdf.jpgtopdf.R;


import app.ui.ToastHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class UnlockDocumentListener implements View.OnClickListener {
	public final EditText input;
	public final HomeAdapter screen;
	public final DocumentInfo item;
	public final LinearLayout dialogLayout;
	public final Dialog dialog;

	public UnlockDocumentListener(EditText editText, HomeAdapter homeAdapter, DocumentInfo documentInfo, LinearLayout linearLayout, Dialog dialog) {
		this.input = editText;
		this.screen = homeAdapter;
		this.item = documentInfo;
		this.dialogLayout = linearLayout;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		LinearLayout linearLayout = this.dialogLayout;
		HomeAdapter homeAdapter = this.screen;
		Intrinsics.checkNotNullParameter(homeAdapter, "this$0");
		DocumentInfo documentInfo = this.item;
		Intrinsics.checkNotNullParameter(documentInfo, "$item");
		Dialog dialog = this.dialog;
		Intrinsics.checkNotNullParameter(dialog, "$dialog");
		// The text is read once, at click time, and passed unchanged. The handler neither hides
		// the keyboard nor closes the dialog itself.
		String password = this.input.getText().toString();
		if (homeAdapter.isNotBlank(password)) {
			BuildersKt.launch(homeAdapter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemovePasswordContinuation(homeAdapter, documentInfo, password, linearLayout, dialog));
		} else {
			Context context = homeAdapter.context;
			ToastHelper.show(5, context, context.getString(R.string.please_enter_password));
		}
	}
}
