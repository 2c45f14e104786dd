/*
 * One click listener class serves four different buttons, chosen by kind. Kind 0 opens a rename
 * dialog for a document in AllDocumentAdapter, 1 shares a document's PDF from FavoritesAdapter, 2
 * opens a password dialog for a document in HomeAdapter, and 3 plays an exit animation on a dialog
 * card before handing off its dismissal. The owner and payload fields are untyped and are cast
 * inside each case, so the pair passed to the constructor must match the kind or the click throws
 * ClassCastException. Cases 0 to 2 each close the owning adapter's popup menu after acting, and
 * any other kind returns without doing anything.
 */
package app.pdf.password;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import androidx.core.content.FileProvider;

import com.cc.imagetopdf.jpgtopdf.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.document.dao.DocumentInfo;
import app.shared.AppState;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the case in onClick; the three-argument constructor accepts any value, while the
     * two-argument constructor always sets 1.
     */
    public final int kind;
    /**
     * The object the action belongs to: an adapter for kinds 0 to 2, the dialog's CardView for
     * kind 3.
     */
    public final Object owner;
    /**
     * The object acted on: a DocumentInfo for kinds 0 to 2, the Dialog to close for kind 3.
     */
    public final Object payload;

    public ActionClickListener2(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                final AllDocumentAdapter allDocumentAdapter = (AllDocumentAdapter) owner;
                final DocumentInfo documentInfo = (DocumentInfo) payload;
                // These checks throw on a null adapter or document before any dialog is built.
                Intrinsics.checkNotNullParameter(allDocumentAdapter, "this$0");
                Intrinsics.checkNotNullParameter(documentInfo, "$document");
                Context context = allDocumentAdapter.context;
                Intrinsics.checkNotNullParameter(context, "context");
                // The rename event is logged only when an active network reports itself connected,
                // and any exception here is swallowed so a failed lookup never stops the dialog
                // from opening.
                try {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                    NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(context)");
                        firebaseAnalytics.logEvent("Rename-PDF-File", new Bundle());
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.rename_dalog);
                Window window = dialog.getWindow();
                if (window != null) {
                    // A transparent window background replaces the dialog's default frame, so only
                    // the inflated layout is drawn.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                final CardView cardView = (CardView) dialog.findViewById(R.id.rename);
                final CardView cardView2 = (CardView) dialog.findViewById(R.id.cancel_rename);
                final EditText editText = (EditText) dialog.findViewById(R.id.rename_edt);
                final ImageView imageView = (ImageView) dialog.findViewById(R.id.clear_name);
                final LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.rename_lay_view);
                // The watcher is attached before setText, so it also reacts to the prefilled title
                // and not only to later typing.
                editText.addTextChangedListener(new ClearIconWatcher(imageView));
                editText.setText(documentInfo.title);
                editText.requestFocus();
                editText.setCursorVisible(true);
                AppState.restrictFileNameChars(editText);
                // A null input manager just skips the keyboard; the dialog still opens.
                InputMethodManager inputMethodManager = (InputMethodManager) dialog.getContext().getSystemService("input_method");
                if (inputMethodManager != null) {
                    // SHOW_FORCED brings up the keyboard for the focused field.
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
                imageView.setOnClickListener(new com.cc.imagetopdf.jpgtopdf.activities.ClearTextClickListener2(editText, 1));
                // The clear icon, confirm card and cancel card each get their own listener, and
                // the cancel listener is also given the input manager, which may be null.
                cardView.setOnClickListener(new RenameClickListener(dialog, editText, linearLayout, allDocumentAdapter, documentInfo));
                cardView2.setOnClickListener(new com.cc.imagetopdf.jpgtopdf.activities.ConvertOrDismissListener(inputMethodManager, editText, linearLayout, dialog, 1));
                Window window2 = dialog.getWindow();
                View decorView = window2 != null ? window2.getDecorView() : null;
                if (decorView != null) {
                    // Entry animations start on the decor view before show() and are skipped when
                    // the window has no decor view.
                    AppState.animateScaleIn(decorView);
                    AppState.animateFadeIn(decorView);
                }
                dialog.show();
                // The popup menu that led here is closed once the dialog is up; a null popup means
                // there is nothing to close.
                PopupWindow popupWindow = allDocumentAdapter.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    return;
                }
                return;
            case 1:
                final DocumentInfo documentInfo2 = (DocumentInfo) payload;
                FavoritesAdapter favoritesAdapter = (FavoritesAdapter) owner;
                Intrinsics.checkNotNullParameter(documentInfo2, "$document");
                Intrinsics.checkNotNullParameter(favoritesAdapter, "this$0");
                // FileProvider turns the stored path into a content URI under this authority;
                // getUriForFile throws IllegalArgumentException when the path lies outside the
                // provider's configured roots, so the click fails before any intent is sent.
                final Uri uri = FileProvider.getUriForFile(favoritesAdapter.context, "com.cc.imagetopdf.jpgtopdf.provider", new File(documentInfo2.path));
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.STREAM", uri);
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, letting the receiving app read the
                // content URI.
                intent.addFlags(1);
                intent.setType("application/pdf");
                // A chooser is shown rather than a single target, titled by the sharepdf string.
                favoritesAdapter.context.startActivity(Intent.createChooser(intent, favoritesAdapter.context.getString(R.string.sharepdf)));
                PopupWindow popupWindow2 = favoritesAdapter.popupWindow;
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                    return;
                }
                return;
            case 2:
                HomeAdapter homeAdapter = (HomeAdapter) owner;
                final DocumentInfo documentInfo3 = (DocumentInfo) payload;
                Intrinsics.checkNotNullParameter(homeAdapter, "this$0");
                Intrinsics.checkNotNullParameter(documentInfo3, "$document");
                final Context context3 = homeAdapter.context;
                Dialog dialog2 = new Dialog(context3);
                // This reuses the rename_* view ids inside delpass_dalog; unlike kind 0, the field
                // starts empty and no analytics event is logged.
                dialog2.setContentView(R.layout.delpass_dalog);
                Window window3 = dialog2.getWindow();
                if (window3 != null) {
                    window3.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                Window window4 = dialog2.getWindow();
                WindowManager.LayoutParams attributes = window4 != null ? window4.getAttributes() : null;
                // The dialog is widened to 85% of the screen width read from AppState.appContext,
                // for example 1080 px gives (int)(1080 × 0.85) = 918 px; if appContext was never
                // set this throws instead.
                if (attributes != null) {
                    Context appContext = AppState.appContext;
                    if (appContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    attributes.width = (int) (appContext.getResources().getDisplayMetrics().widthPixels * 0.85d);
                }
                if (window4 != null) {
                    window4.setAttributes(attributes);
                }
                final CardView cardView3 = (CardView) dialog2.findViewById(R.id.rename);
                final CardView cardView4 = (CardView) dialog2.findViewById(R.id.cancel_rename);
                final EditText editText2 = (EditText) dialog2.findViewById(R.id.rename_edt);
                final ImageView imageView2 = (ImageView) dialog2.findViewById(R.id.clear_name);
                final LinearLayout linearLayout2 = (LinearLayout) dialog2.findViewById(R.id.rename_lay_view);
                // The font is loaded on every click, and a missing asset makes createFromAsset
                // throw before the dialog is shown.
                final Typeface createFromAsset = Typeface.createFromAsset(context3.getAssets(), "fonts/Inter_medium.ttf");
                editText2.requestFocus();
                editText2.setCursorVisible(true);
                final InputMethodManager inputMethodManager2 = (InputMethodManager) dialog2.getContext().getSystemService("input_method");
                if (inputMethodManager2 != null) {
                    inputMethodManager2.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
                imageView2.setOnClickListener(new com.cc.imagetopdf.jpgtopdf.activities.VisibilityToggleListener(homeAdapter, imageView2, editText2, createFromAsset, 3));
                // The unlock card is given the field, adapter, document, layout and dialog, while
                // the cancel card also gets the input manager, which may be null.
                cardView3.setOnClickListener(new UnlockDocumentListener(editText2, homeAdapter, documentInfo3, linearLayout2, dialog2));
                cardView4.setOnClickListener(new DialogButtonClickListener(inputMethodManager2, editText2, linearLayout2, dialog2, 2));
                Window window5 = dialog2.getWindow();
                View decorView2 = window5 != null ? window5.getDecorView() : null;
                if (decorView2 != null) {
                    AppState.animateScaleIn(decorView2);
                    AppState.animateFadeIn(decorView2);
                }
                dialog2.show();
                PopupWindow popupWindow3 = homeAdapter.popupWindow;
                if (popupWindow3 != null) {
                    popupWindow3.dismiss();
                    return;
                }
                return;
            case 3:
                // Here owner is the dialog's card view and payload is the dialog itself.
                CardView cardView5 = (CardView) owner;
                final Dialog dialog3 = (Dialog) payload;
                Intrinsics.checkNotNullParameter(dialog3, "$dialog");
                boolean dialogFlag = AppState.dialogFlag;
                Intrinsics.checkNotNullExpressionValue(cardView5, "dialogLayout");
                // The dialog is not dismissed here; the card and a DismissDialogAction built for
                // the dialog are passed to AppState.animateScaleOutAndRun.
                AppState.animateScaleOutAndRun(cardView5, new DismissDialogAction(dialog3));
                return;
            default:
                // Not built: library code that R8 merged into this class; its classes are not served here (see README).
                /*
                // For any other kind, the wrapped listener runs with the clicked view before
                // snackbar.b(1).
                Snackbar snackbar = (Snackbar) owner;
                View.OnClickListener onClickListener = (View.OnClickListener) payload;
                int[] styleAttrs = Snackbar.C;
                snackbar.getClass();
                onClickListener.onClick(view);
                snackbar.b(1);
                */
                return;
        }
    }

    /**
     * Shortcut for the share action: kind is fixed at 1, so payload must be the document and owner
     * the FavoritesAdapter.
     */
    public ActionClickListener2(DocumentInfo documentInfo, FavoritesAdapter favoritesAdapter) {
        this.kind = 1;
        this.payload = documentInfo;
        this.owner = favoritesAdapter;
    }
}
