/*
 * Confirm handler for the password dialog opened from the home list. If the typed text passes the
 * adapter's isNotBlank check, it hides the keyboard, starts a 250 ms shrink of the dialog layout
 * that invokes DialogDismissAction3 when it ends, and launches SetPasswordTask in the adapter's
 * scope with the document's file and the password. Text that fails the check only shows a toast,
 * and the dialog stays open.
 */
package app.pdf.password;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.document.dao.DocumentInfo;
import app.shared.AppState;

import com.cc.imagetopdf.jpgtopdf.R;


import app.ui.ToastHelper;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class RenameConfirmListener implements View.OnClickListener {
	public final EditText input;
	public final DocumentInfo item;
	public final LinearLayout dialogLayout;
	public final InputMethodManager inputMethodManager;
	public final HomeAdapter screen;
	public final Dialog dialog;

	public RenameConfirmListener(DocumentInfo documentInfo, EditText editText, HomeAdapter homeAdapter, InputMethodManager inputMethodManager, LinearLayout linearLayout, Dialog dialog) {
		this.item = documentInfo;
		this.input = editText;
		this.screen = homeAdapter;
		this.inputMethodManager = inputMethodManager;
		this.dialogLayout = linearLayout;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		DocumentInfo item = this.item;
		Intrinsics.checkNotNullParameter(item, "$item");
		HomeAdapter screen = this.screen;
		Intrinsics.checkNotNullParameter(screen, "this$0");
		Dialog dialog = this.dialog;
		Intrinsics.checkNotNullParameter(dialog, "$dialog");
		// The File is built from item.path before the check but is used only when the password
		// passes.
		File file = new File(item.path);
		EditText editText = this.input;
		String password = editText.getText().toString();
		if (screen.isNotBlank(password)) {
			InputMethodManager inputMethodManager = this.inputMethodManager;
			if (inputMethodManager != null) {
				// Hidden through the field's window token; a null input manager skips this step.
				inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
			}
			boolean processing = AppState.isProcessing;
			LinearLayout dialogLayout = this.dialogLayout;
			Intrinsics.checkNotNullExpressionValue(dialogLayout, "dialogLayout");
			// The task is launched right after the animation starts, not after it ends, so it runs
			// while the shrink is still playing.
			AppState.animateScaleOutAndRun(dialogLayout, new DialogDismissAction3(dialog));
			BuildersKt.launch(screen.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetPasswordTask(screen, file, password, item));
		} else {
			Context context = screen.context;
			ToastHelper.show(5, context, context.getString(R.string.please_enter_password));
		}
	}
}
