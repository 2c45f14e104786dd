/*
 * Confirm handler for the favorites set-password dialog. It reads the field and shows a toast if
 * the input is empty once spaces are removed. Otherwise it hides the keyboard and scales the
 * dialog's layout out with DismissDialogAction3 as the follow-up. It then launches
 * FavoritesSetPasswordJob on the adapter's lifecycleScope with the document's File, the password
 * and the document.
 */
package app.pdf.password;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.document.dao.DocumentInfo;
import app.shared.AppState;
import app.ui.ToastHelper;
import com.cc.imagetopdf.jpgtopdf.R;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class SetPasswordClickListener implements View.OnClickListener {
    public final DocumentInfo item;
    public final EditText editText;
    public final FavoritesAdapter owner;
    public final InputMethodManager inputManager;
    public final LinearLayout dialogLayout;
    public final Dialog dialog;

    public SetPasswordClickListener(DocumentInfo documentInfo, EditText editText, FavoritesAdapter adapter, InputMethodManager inputMethodManager, LinearLayout linearLayout, Dialog dialog) {
        this.item = documentInfo;
        this.editText = editText;
        this.owner = adapter;
        this.inputManager = inputMethodManager;
        this.dialogLayout = linearLayout;
        this.dialog = dialog;
    }

    @Override
	public final void onClick(View view) {
		final DocumentInfo $item = this.item;
		Intrinsics.checkNotNullParameter($item, "$item");
		final FavoritesAdapter this$0 = this.owner;
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		final Dialog $dialog = this.dialog;
		Intrinsics.checkNotNullParameter($dialog, "$dialog");
		// The File is built from the document path before validation and is used only by the job.
		File file = new File($item.path);

		// For example, "  " strips to "" and is rejected. " a b " strips to "ab" and is accepted,
		// and the job still receives " a b " unchanged, because the stripped copy is used only for
		// the check.
		String password = editText.getText().toString();
		// The entered text goes through StringsKt.replace with a space and an empty string. An empty
		// result shows the please-enter-password toast and leaves the dialog open.
		if (StringsKt.replace(password, " ", "", false).length() <= 0) {
			ToastHelper.show(5, this$0.context, this$0.context.getString(R.string.please_enter_password));
			return;
		}
		if (inputManager != null) {
		    inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
		boolean animationEnabled = AppState.dialogAnimationEnabled;
		Intrinsics.checkNotNullExpressionValue(dialogLayout, "dialogLayout");
		AppState.animateScaleOutAndRun(dialogLayout, new DismissDialogAction3($dialog));
		// EmptyCoroutineContext adds nothing to the scope's own context, and
		// CoroutineStart.DEFAULT schedules the job for execution immediately.
		BuildersKt.launch(this$0.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoritesSetPasswordJob(this$0, file, password, $item));
	}
}
