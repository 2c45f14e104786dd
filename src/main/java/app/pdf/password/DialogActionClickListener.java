/*
 * Shared click handler whose type selects one of five actions, with owner and payload cast to the
 * pair that branch expects. Types 0 and 1 build a password dialog from the delpass_dalog layout
 * for an AllDocumentAdapter or a FavoritesAdapter and its DocumentInfo. They wire the dialog's
 * clear, confirm and cancel controls to further listeners, show it with scale and fade animations,
 * and close the adapter's popup menu. Type 2 and the default branch scale a layout out with a
 * dismiss action as the follow-up. Type 3 passes the tapped Uri to a SelectedMediaAdapter
 * callback.
 */
package app.pdf.password;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import app.gallery.SelectedMediaAdapter;
import app.pagelist.DismissDialogFallbackAction;
import app.pagelist.PageListAdapter;
import app.shared.AppState;
import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.DialogClickHandler;
import com.cc.imagetopdf.jpgtopdf.activities.DialogClickListener2;
import com.cc.imagetopdf.jpgtopdf.activities.DialogClickListener3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1, 2 or 3, with any other value taking the default branch.
     */
    public final int type;
    /**
     * Owner and payload are untyped so that one class can serve every branch; each branch casts
     * them to the types it needs, and a mismatched pair fails at that cast.
     */
    public final Object owner;
    public final Object payload;

    public DialogActionClickListener(Object owner, int type, Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
	public final void onClick(View view) {
		switch (type) {
		    case 0:
				// Type 0: the owner is the AllDocumentAdapter and the payload is the document that
				// the popup menu was opened for.
				final AllDocumentAdapter this$0 = (AllDocumentAdapter) owner;
		        final DocumentInfo $document = (DocumentInfo) payload;
		        // A null adapter or document throws here, before any dialog is created.
		        Intrinsics.checkNotNullParameter(this$0, "this$0");
		        Intrinsics.checkNotNullParameter($document, "$document");
		        final Dialog dialog2 = new Dialog(this$0.context);
		        dialog2.setContentView(R.layout.delpass_dalog);
				// The transparent window background keeps the default dialog window background
				// from showing behind the layout.
				Window window4 = dialog2.getWindow();
		        if (window4 != null) {
		            window4.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		        }
				// Size window
		        Window window5 = dialog2.getWindow();
		        // The width is 85 percent of the display width, read through AppState.appContext.
		        // For example, a 1080-pixel display gives (int)(1080 * 0.85) = 918. If appContext
		        // was never set, an uninitialized-property exception is thrown instead of sizing
		        // the window.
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
		        // All five views are looked up by id in delpass_dalog, and the casts require that
		        // layout to hold these ids with these view types.
		        CardView cardView3 = (CardView) dialog2.findViewById(R.id.rename);
		        CardView cardView4 = (CardView) dialog2.findViewById(R.id.cancel_rename);
		        final EditText editText2 = (EditText) dialog2.findViewById(R.id.rename_edt);
		        ImageView imageView2 = (ImageView) dialog2.findViewById(R.id.clear_name);
		        final LinearLayout linearLayout2 = (LinearLayout) dialog2.findViewById(R.id.rename_lay_view);
		        Typeface createFromAsset = Typeface.createFromAsset(this$0.context.getAssets(), "fonts/Inter_medium.ttf");
		// Keybord active
				editText2.requestFocus();
		        editText2.setCursorVisible(true);
		        final InputMethodManager inputMethodManager2 = (InputMethodManager) dialog2.getContext().getSystemService("input_method");
		        if (inputMethodManager2 != null) {
		            // A null InputMethodManager only skips opening the
		            // keyboard.
		            inputMethodManager2.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		        }
		        // Each control gets its own listener. The confirm card's PasswordSubmitListener
		        // receives the dialog, the field, the layout, the adapter and the document.
		        imageView2.setOnClickListener(new DialogClickListener2(this$0, imageView2, editText2, createFromAsset));
		        cardView3.setOnClickListener(new PasswordSubmitListener(dialog2, editText2, linearLayout2, this$0, $document));
		        cardView4.setOnClickListener(new DialogClickHandler(inputMethodManager2, editText2, linearLayout2, dialog2));
		        // The entry animations are applied to the decor view before show(). A missing
		        // window or decor view just skips them.
		        Window window6 = dialog2.getWindow();
		        if (window6 != null) {
		            View decorView2 = window6.getDecorView();
		            if (decorView2 != null) {
		                AppState.animateScaleIn(decorView2);
		                AppState.animateFadeIn(decorView2);
		            }
		        }
		        dialog2.show();
		        // The popup menu that led here is closed only after the dialog is shown; a null
		        // popupWindow is skipped.
		        PopupWindow popupWindow = this$0.popupWindow;
		        if (popupWindow != null) {
		            popupWindow.dismiss();
		        }
		        return;
		    case 1:
				// Type 1 repeats type 0 for a FavoritesAdapter, with the same layout, sizing and
				// keyboard handling but its own listeners on the three controls.
				final FavoritesAdapter this$02 = (FavoritesAdapter) this.owner;
		        final DocumentInfo $document2 = (DocumentInfo) this.payload;
		        Intrinsics.checkNotNullParameter(this$02, "this$0");
		        Intrinsics.checkNotNullParameter($document2, "$document");
		        final Dialog dialog3 = new Dialog(this$02.context);
		        dialog3.setContentView(R.layout.delpass_dalog);
		        Window window7 = dialog3.getWindow();
		        if (window7 != null) {
		            window7.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		        }
		        Window window8 = dialog3.getWindow();
		        WindowManager.LayoutParams attributes3 = window8 != null ? window8.getAttributes() : null;
		        if (attributes3 != null) {
		            Context context3 = AppState.appContext;
		            if (context3 == null) {
		                Intrinsics.throwUninitializedPropertyAccessException("context");
		                throw null;
		            }
		            attributes3.width = (int) (context3.getResources().getDisplayMetrics().widthPixels * 0.85);
		        }
		        if (window8 != null) {
		            window8.setAttributes(attributes3);
		        }
		        CardView cardView5 = (CardView) dialog3.findViewById(R.id.rename);
		        CardView cardView6 = (CardView) dialog3.findViewById(R.id.cancel_rename);
		        final EditText editText3 = (EditText) dialog3.findViewById(R.id.rename_edt);
		        ImageView imageView3 = (ImageView) dialog3.findViewById(R.id.clear_name);
		        final LinearLayout linearLayout3 = (LinearLayout) dialog3.findViewById(R.id.rename_lay_view);
		        Typeface createFromAsset2 = Typeface.createFromAsset(this$02.context.getAssets(), "fonts/Inter_medium.ttf");
		        editText3.requestFocus();
		        editText3.setCursorVisible(true);
		        final InputMethodManager inputMethodManager3 = (InputMethodManager) dialog3.getContext().getSystemService("input_method");
		        if (inputMethodManager3 != null) {
		            inputMethodManager3.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		        }
		        imageView3.setOnClickListener(new DialogClickListener3(this$02, imageView3, editText3, createFromAsset2));
		        // ProtectDocumentListener takes the field first and the dialog last, which is an
		        // argument order unlike PasswordSubmitListener's in type 0.
		        cardView5.setOnClickListener(new ProtectDocumentListener(editText3, this$02, $document2, linearLayout3, dialog3));
		        // Cancel uses HideKeyboardDismissListener, which hides the keyboard before scaling
		        // the layout out with a dismiss action for this dialog.
		        cardView6.setOnClickListener(new HideKeyboardDismissListener(inputMethodManager3, editText3, linearLayout3, dialog3));
		        Window window9 = dialog3.getWindow();
		        if (window9 != null) {
		            View decorView3 = window9.getDecorView();
		            if (decorView3 != null) {
		                AppState.animateScaleIn(decorView3);
		                AppState.animateFadeIn(decorView3);
		            }
		        }
		        dialog3.show();
		        PopupWindow popupWindow2 = this$02.popupWindow;
		        if (popupWindow2 != null) {
		            popupWindow2.dismiss();
		        }
		        return;
		    case 2:
				// Type 2: the owner is the dialog's root LinearLayout and the payload is the
				// Dialog. The layout is scaled out with DismissDialogAction22, which wraps that
				// dialog, as the follow-up.
				LinearLayout dialogLayout = (LinearLayout) this.owner;
		        final Dialog dialog = (Dialog) this.payload;
		        Intrinsics.checkNotNullParameter(dialog, "$dialog");
		        boolean animationEnabled = AppState.dialogAnimationEnabled;
		        Intrinsics.checkNotNullExpressionValue(dialogLayout, "dialogLayout");
		        AppState.animateScaleOutAndRun(dialogLayout, new DismissDialogAction22(dialog));
		        return;
		    case 3:
				// Type 3: the owner is the SelectedMediaAdapter and the payload is its view
				// holder.
				final SelectedMediaAdapter this$03 = (SelectedMediaAdapter) this.owner;
		        SelectedMediaAdapter.SelectedMediaViewHolder this$1 = (SelectedMediaAdapter.SelectedMediaViewHolder) this.payload;
		        int viewType = SelectedMediaAdapter.SelectedMediaViewHolder.VIEW_TYPE;
		        Intrinsics.checkNotNullParameter(this$03, "this$0");
		        Intrinsics.checkNotNullParameter(this$1, "this$1");
		        // getBindingAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder
		        // has no bound position, for example while it is being removed. That value maps to
		        // null and the click is ignored, so getItem is never called with -1.
		        Integer d = this$1.getBindingAdapterPosition();
		
		        Object valueOf = d.intValue() == -1 ? null : d;

				if (valueOf != null) {
					int position = ((Number) valueOf).intValue();
					// The Uri at that position goes to onItemSelected. If no callback is set, the
					// click has no effect.
					Uri it = (Uri) this$03.getItem(position);
					Function1 function1 = this$03.onItemSelected;
					if (function1 != null) {
					    function1.invoke(it);
					}
				}
		        return;
		    default:
				// Default: the owner is a PageListAdapter and the payload is a layout. The layout
				// is scaled out with DismissDialogFallbackAction, built from the adapter, as the
				// follow-up.
				final PageListAdapter this$04 = (PageListAdapter) this.owner;
		        LinearLayout dialogview = (LinearLayout) this.payload;
		
		        Intrinsics.checkNotNullParameter(this$04, "this$0");
		        Intrinsics.checkNotNullExpressionValue(dialogview, "dialogview");
		        AppState.animateScaleOutAndRun(dialogview, new DismissDialogFallbackAction(this$04));
		        return;
		}
	}
}
