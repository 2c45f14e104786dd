package app.pdf.password;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.document.dao.DocumentInfo;

import com.cc.imagetopdf.jpgtopdf.R;

import gg.j_2;

import toast.ToastHelper;

/**
 * Confirm button of the password dialog on the favorites screen.
 */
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
		j_2.f(favoritesAdapter, "this$0");
		DocumentInfo documentInfo = this.item;
		j_2.f(documentInfo, "$item");
		Dialog dialog = this.dialog;
		j_2.f(dialog, "$dialog");
		// The password is read when the button is clicked, not when the dialog opens.
		String password = this.input.getText().toString();
		// Accept only a password that is not made of spaces alone.
		if (ng.i.h0(password, " ", "").length() > 0) {
			// The layout and dialog are passed to the task. This listener never dismisses the
			// dialog itself.
			ka.b_2.r(favoritesAdapter.lifecycleScope, null, new RemovePasswordTask(favoritesAdapter, documentInfo, password, linearLayout, dialog, null), 3);
		} else {
			Context context = favoritesAdapter.context;
			// On blank input the dialog stays open.
			ToastHelper.show(5, context, context.getString(R.string.please_enter_password));
		}
	}
}
