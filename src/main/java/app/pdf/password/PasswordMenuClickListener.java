/*
 * Click handler for adapter items whose type picks one of three actions. Types 0 and 1 open a
 * set-password dialog from the setpass_dalog layout for a document in an AllDocumentAdapter or a
 * FavoritesAdapter. In both, the window is made transparent and sized to the screen, the field
 * gets focus and the keyboard, and the clear, confirm and cancel controls get their listeners. The
 * adapter's popup menu is closed after the dialog shows. Any other type treats the owner as a
 * MediaGridAdapter and opens the tapped image in TedImageZoomActivity with a shared-element
 * transition.
 */
package app.pdf.password;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PlayerBinding;
import app.gallery.MediaGridAdapter;
import app.shared.AppState;
import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.DialogConfirmClickListener;
import com.cc.imagetopdf.jpgtopdf.activities.PasswordDialogClickListener;
import com.cc.imagetopdf.jpgtopdf.activities.VisibilityToggleListener;
import com.cc.imagetopdf.jpgtopdf.imagepicker.zoom.TedImageZoomActivity;
import app.document.dao.DocumentInfo;
import app.model.ImageItem;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public final class PasswordMenuClickListener implements View.OnClickListener {
	/**
	 * Branch selector: 0 and 1 for the two document adapters, and any other value for the media
	 * grid.
	 */
	public final int type;
	/**
	 * The owner adapter and the payload are cast per branch, and a mismatched pair fails at the
	 * cast.
	 */
	public final RecyclerView.Adapter owner;
	public final Object payload;

	public PasswordMenuClickListener(RecyclerView.Adapter owner, Object payload, int type) {
		this.type = type;
		this.owner = owner;
		this.payload = payload;
	}

	@Override
	public final void onClick(View view) {
		switch (this.type) {
			
			case 0: {
				 final AllDocumentAdapter this$0 = (AllDocumentAdapter) this.owner;
				 final DocumentInfo $document = (DocumentInfo) this.payload;

				 // A null owner or document throws here, before the Dialog is created.
				 Intrinsics.checkNotNullParameter(this$0, "this$0");
				 Intrinsics.checkNotNullParameter($document, "$document");
				 final Dialog dialog = new Dialog(this$0.context);
				 dialog.setContentView(R.layout.setpass_dalog);
				 // The transparent window background keeps the default dialog window background
				 // from showing behind the layout.
				 Window window = dialog.getWindow();
				 if (window != null) {
					window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				 }
				 Window window2 = dialog.getWindow();
				 // The width is 85 percent of the display width, read through AppState.appContext.
				 // For example, a 720-pixel display gives (int)(720 * 0.85) = 612. If appContext
				 // is unset, an exception is thrown instead.
				 WindowManager.LayoutParams attributes = window2 != null ? window2.getAttributes() : null;
				 if (attributes != null) {
					Context context = AppState.appContext;
					if (context == null) {
					    Intrinsics.throwUninitializedPropertyAccessException("context");
					    throw null;
					}
					attributes.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
				 }
				 // setAttributes is skipped when the dialog has no window, in which case
				 // attributes was null as well.
				 if (window2 != null) {
					window2.setAttributes(attributes);
				 }
			    // These are the same ids that DialogActionClickListener reads from delpass_dalog,
			    // and the casts require setpass_dalog to define them with these view types.
			    CardView cardView = (CardView) dialog.findViewById(R.id.rename);
			    CardView cardView2 = (CardView) dialog.findViewById(R.id.cancel_rename);
			    final EditText editText = (EditText) dialog.findViewById(R.id.rename_edt);
			    ImageView imageView = (ImageView) dialog.findViewById(R.id.clear_name);
			    final LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.rename_lay_view);
			    // Focus plus a forced keyboard show let the user type at
			    // once. With no InputMethodManager the keyboard is simply not opened.
			    editText.requestFocus();
			    editText.setCursorVisible(true);
			    final InputMethodManager inputMethodManager = (InputMethodManager) dialog.getContext().getSystemService("input_method");
			    if (inputMethodManager != null) {
					inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
			    }
			    // The typeface is loaded only to be handed to the listener on the clear icon.
			    Typeface createFromAsset = Typeface.createFromAsset(this$0.context.getAssets(), "fonts/Inter_medium.ttf");
			    imageView.setOnClickListener(new PasswordVisibilityListener(this$0, imageView, editText, createFromAsset, 0));
			    cardView.setOnClickListener(new DialogConfirmClickListener($document, editText, this$0, inputMethodManager, linearLayout, dialog, 1));
			    cardView2.setOnClickListener(new PasswordDialogClickListener(inputMethodManager, editText, linearLayout, dialog, 1));
			    // The entry animations go on the decor view before show(). A missing window or
			    // decor view just skips them.
			    Window window3 = dialog.getWindow();
			    if (window3 != null) {
					View decorView = window3.getDecorView();
					if (decorView != null) {
					    AppState.animateScaleIn(decorView);
					    AppState.animateFadeIn(decorView);
					}
			    }
			    dialog.show();
			    // The popup menu is dismissed only after the dialog is shown; a null popupWindow
			    // is skipped.
			    PopupWindow popupWindow = this$0.popupWindow;
			    if (popupWindow != null) {
					popupWindow.dismiss();
			    }
			    return;
			}
			case 1: {
				
			    // Type 1 repeats type 0 for a FavoritesAdapter, with the same layout, sizing and
			    // keyboard handling; only the three listeners differ.
			    final FavoritesAdapter this$02 = (FavoritesAdapter) this.owner;
			    final DocumentInfo $document2 = (DocumentInfo) this.payload;
			    Intrinsics.checkNotNullParameter(this$02, "this$0");
			    Intrinsics.checkNotNullParameter($document2, "$document");
			    final Dialog dialog2 = new Dialog(this$02.context);
			    dialog2.setContentView(R.layout.setpass_dalog);
			    Window window4 = dialog2.getWindow();
			    if (window4 != null) {
					window4.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			    }
			    Window window5 = dialog2.getWindow();
			    WindowManager.LayoutParams attributes2 = window5 != null ? window5.getAttributes() : null;
			    if (attributes2 != null) {
					Context context2 = AppState.appContext;
					if (context2 == null) {
					    Intrinsics.throwUninitializedPropertyAccessException("context");
					    throw null;
					}
					attributes2.width = (int) (context2.getResources().getDisplayMetrics().widthPixels * 0.85);
			    }
			    if (window5 != null) {
					window5.setAttributes(attributes2);
			    }
			    CardView cardView3 = (CardView) dialog2.findViewById(R.id.rename);
			    CardView cardView4 = (CardView) dialog2.findViewById(R.id.cancel_rename);
			    final EditText editText2 = (EditText) dialog2.findViewById(R.id.rename_edt);
			    final ImageView imageView2 = (ImageView) dialog2.findViewById(R.id.clear_name);
			    final LinearLayout linearLayout2 = (LinearLayout) dialog2.findViewById(R.id.rename_lay_view);
			    editText2.requestFocus();
			    editText2.setCursorVisible(true);
			    final InputMethodManager inputMethodManager2 = (InputMethodManager) dialog2.getContext().getSystemService("input_method");
			    if (inputMethodManager2 != null) {
					inputMethodManager2.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
			    }
			    Typeface createFromAsset2 = Typeface.createFromAsset(this$02.context.getAssets(), "fonts/Inter_medium.ttf");
			    imageView2.setOnClickListener(new VisibilityToggleListener(this$02, imageView2, editText2, createFromAsset2, 2));
			    // SetPasswordClickListener checks the entered text and starts the save job, and
			    // DialogButtonClickListener with type 1 handles cancel.
			    cardView3.setOnClickListener(new SetPasswordClickListener($document2, editText2, this$02, inputMethodManager2, linearLayout2, dialog2));
			    cardView4.setOnClickListener(new DialogButtonClickListener(inputMethodManager2, editText2, linearLayout2, dialog2, 1));
			    Window window6 = dialog2.getWindow();
			    if (window6 != null) {
					View decorView2 = window6.getDecorView();
					if (decorView2 != null) {
					    AppState.animateScaleIn(decorView2);
					    AppState.animateFadeIn(decorView2);
					}
			    }
			    dialog2.show();
			    PopupWindow popupWindow2 = this$02.popupWindow;
			    if (popupWindow2 != null) {
					popupWindow2.dismiss();
			    }
			    return;
			}
			default: {
				 // Default: the owner is a MediaGridAdapter and the payload is the clicked
				 // MediaViewHolder.
				 final MediaGridAdapter this$03 = (MediaGridAdapter) this.owner;
				 final MediaGridAdapter.MediaViewHolder this$1 = (MediaGridAdapter.MediaViewHolder) this.payload;

				 int viewType = MediaGridAdapter.MediaViewHolder.VIEW_TYPE;
				 Intrinsics.checkNotNullParameter(this$03, "this$0");
				 Intrinsics.checkNotNullParameter(this$1, "this$1");

			    // getAdapterPosition gives -1 when the holder has no current position. That value
			    // maps to null and the click does nothing, so getItem is never called with -1.
			    Integer d = this$1.getAdapterPosition();
			    Object valueOf = d.intValue() == -1 ? null : d;
			    if (valueOf != null) {
			        int safePosition = ((Number) valueOf).intValue();
			        ImageItem item = (ImageItem) this$03.getItem(safePosition);
			        MediaGridAdapter adapter = this$03;
			        View root = ((PlayerBinding) this$1.binding).thumbnail;
			        String uriString = item.getUri().toString();
			        // makeSceneTransitionAnimation pairs the thumbnail view with the item's Uri
			        // string as the shared-element name, and the resulting Bundle is passed to
			        // startActivity.
			        Bundle optionsBundle = ActivityOptionsCompat.makeSceneTransitionAnimation(adapter.activity, root, uriString).toBundle();

			        int requestCode = TedImageZoomActivity.u;
			        Uri itemUri = item.getUri();
			        Activity activity = adapter.activity;
			        Intrinsics.checkNotNullParameter(activity, "context");
			        Intrinsics.checkNotNullParameter(itemUri, "uri");
			        // The Uri travels in the EXTRA_URI extra, and the adapter's activity starts
			        // the zoom screen so that the transition options apply.
			        Intent intent = new Intent(activity, TedImageZoomActivity.class);
			        intent.putExtra("EXTRA_URI", itemUri);
			        activity.startActivity(intent, optionsBundle);
			    }
			    return;
			}
        }
	}
}
