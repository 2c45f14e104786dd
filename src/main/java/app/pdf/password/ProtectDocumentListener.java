/*
 * Confirm handler for a password dialog on the favorites list. If the typed text holds anything
 * other than spaces, it launches RemovePasswordTask in the adapter's lifecycle scope with the
 * document, password, dialog layout and dialog. Otherwise it shows a please-enter-password toast
 * and leaves the dialog open.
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
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ProtectDocumentListener implements View.OnClickListener {
	public final EditText input;
	public final FavoritesAdapter screen;
	public final DocumentInfo item;
	public final LinearLayout dialogLayout;
	public final Dialog dialog;

	public ProtectDocumentListener(EditText editText, FavoritesAdapter favoritesAdapter, DocumentInfo documentInfo, LinearLayout linearLayout, Dialog dialog) {
		this.input = editText;
		this.screen = favoritesAdapter;
		this.item = documentInfo;
		this.dialogLayout = linearLayout;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		LinearLayout linearLayout = this.dialogLayout;
		FavoritesAdapter favoritesAdapter = this.screen;
		Intrinsics.checkNotNullParameter(favoritesAdapter, "this$0");
		DocumentInfo documentInfo = this.item;
		Intrinsics.checkNotNullParameter(documentInfo, "$item");
		Dialog dialog = this.dialog;
		Intrinsics.checkNotNullParameter(dialog, "$dialog");
		// Only the space character is stripped for the check, so a tab-only entry passes. The text
		// itself is sent unchanged: " ab " is accepted and passed on as " ab ".
		String password = this.input.getText().toString();
		// Accept only a password that is not made of spaces alone.
		if (StringsKt.replace(password, " ", "", false).length() > 0) {
			// launch returns at once, so this handler neither waits for nor sees the task's
			// result. Closing the dialog is left to the code that receives the dialog and its
			// layout.
			BuildersKt.launch(favoritesAdapter.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemovePasswordTask(favoritesAdapter, documentInfo, password, linearLayout, dialog));
		} else {
			Context context = favoritesAdapter.context;
			ToastHelper.show(5, context, context.getString(R.string.please_enter_password));
		}
	}
}
