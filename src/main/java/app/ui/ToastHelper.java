package app.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's one toast helper (the code also calls it as he.a, toast.ToastHelper, toasts.ToastHelper,
 * helpers.MessageHelper and app.util.ToastHelper). Kinds: 1 thanks, 2 warning, 4 success, 5 error.
 */
public final class ToastHelper {
	private ToastHelper() {
	}

	public static void show(int kind, Context context, String message) {
		Toast.makeText(context, message, kind == 5 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** The same toast; some callers name it so. */
	public static void showToast(int kind, Context context, String message) {
		show(kind, context, message);
	}
}
