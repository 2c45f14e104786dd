/*
 * Click handler that opens the setpass_dalog dialog for one document in the HomeAdapter's list. It
 * sizes the dialog window, focuses the text field with the keyboard forced up, and wires the clear
 * icon, confirm card and cancel card to listeners that share the field, the input manager, the
 * inner layout and the dialog. The confirm card hands the document and adapter to
 * RenameConfirmListener, which checks the typed text and launches SetPasswordTask. Once the dialog
 * is shown, the adapter's popup menu is dismissed.
 */
package app.pdf.password;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.cardview.widget.CardView;

import app.document.dao.DocumentInfo;
import app.shared.AppState;


import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.DialogClickListener3;
import com.cc.imagetopdf.jpgtopdf.activities.PasswordDialogClickListener;
import kotlin.jvm.internal.Intrinsics;


public final class OpenRenameDialogListener implements View.OnClickListener {
	public final DocumentInfo document;
	public final HomeAdapter screen;

	public OpenRenameDialogListener(int variant, HomeAdapter homeAdapter, DocumentInfo documentInfo) {
		this.screen = homeAdapter;
		this.document = documentInfo;
	}

	@Override
	public final void onClick(View view) {
		HomeAdapter screen = this.screen;
		Intrinsics.checkNotNullParameter(screen, "this$0");
		DocumentInfo document = this.document;
		Intrinsics.checkNotNullParameter(document, "$document");
		Context context = screen.context;
		Dialog dialog = new Dialog(context);
		dialog.setContentView(R.layout.setpass_dalog);
		// The transparent background means only the inflated layout is drawn, without the default
		// dialog backdrop.
		Window window = dialog.getWindow();
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		Window window2 = dialog.getWindow();
		WindowManager.LayoutParams layoutParams = window2 != null ? window2.getAttributes() : null;
		if (layoutParams != null) {
			// The width is read through AppState.appContext rather than the adapter's context, so
			// if that is unset the click throws before any dialog appears. Example: a screen 1080
			// pixels wide gives (int)(1080 * 0.85) = 918 pixels.
			Context context2 = AppState.appContext;
			if (context2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("context");
				throw null;
			}
			// Dialog takes 85% of the screen width.
			layoutParams.width = (int) (context2.getResources().getDisplayMetrics().widthPixels * 0.85d);
		}
		// Writes the changed width back so the window applies it.
		if (window2 != null) {
			window2.setAttributes(layoutParams);
		}
		View cardView = (CardView) dialog.findViewById(R.id.rename);
		CardView cardView2 = (CardView) dialog.findViewById(R.id.cancel_rename);
		EditText editText = (EditText) dialog.findViewById(R.id.rename_edt);
		ImageView imageView = (ImageView) dialog.findViewById(R.id.clear_name);
		LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.rename_lay_view);
		editText.requestFocus();
		editText.setCursorVisible(true);
		// A missing input service leaves inputMethodManager null; it is passed on as is, and
		// RenameConfirmListener checks it before hiding the keyboard.
		Object systemService = dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		InputMethodManager inputMethodManager = (InputMethodManager) systemService;
		if (inputMethodManager != null) {
			inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		}
		// The font is loaded from assets on every click and given only to the clear icon's
		// listener.
		Typeface createFromAsset = Typeface.createFromAsset(context.getAssets(), "fonts/Inter_medium.ttf");
		imageView.setOnClickListener(new PasswordDialogClickListener(screen, imageView, editText, createFromAsset));
		cardView.setOnClickListener(new RenameConfirmListener(document, editText, screen, inputMethodManager, linearLayout, dialog));
		cardView2.setOnClickListener(new DialogClickListener3(inputMethodManager, editText, linearLayout, dialog));
		// Both 400 ms animations start on the decor view just before show, so they play as the
		// dialog appears.
		Window window3 = dialog.getWindow();
		if (window3 != null) {
			View decorView = window3.getDecorView();
			if (decorView != null) {
				AppState.animateScaleIn(decorView);
				AppState.animateFadeIn(decorView);
			}
		}
		dialog.show();
		// The popup that led here is closed after the dialog is up; a null popup is skipped.
		PopupWindow popupWindow = this.screen.popupWindow;
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}
}
