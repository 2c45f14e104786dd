/*
 * Click listener whose mode picks one of three actions: mode 0 clears the shared selections,
 * closes a dialog and returns from SplitPdfActivity to MainActivity; mode 1 and every other mode
 * open the same delete confirmation dialog for a document, built for AllDocumentAdapter or
 * FavoritesAdapter respectively. The two dialog branches differ only in the adapter type and in
 * the listeners wired to the delete and cancel buttons. Casts of target and payload follow the
 * mode, so a mismatched pair throws ClassCastException.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.cardview.widget.CardView;

import app.document.dao.DocumentInfo;
import app.pdf.password.AllDocumentAdapter;
import app.pdf.password.DialogLayoutClickListener;
import app.pdf.password.FavoritesAdapter;
import app.pdf.password.ItemActionClickListener;
import app.shared.AppState;
import com.cc.imagetopdf.jpgtopdf.R;
import kotlin.jvm.internal.Intrinsics;

public final class SplitActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object payload;

    /**
     * Mode 0 expects the Dialog as target and the SplitPdfActivity as payload; the other modes
     * expect an adapter as target and a DocumentInfo as payload.
     */
    public SplitActivityClickListener(Object target, int mode, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        Object payload = this.payload;
        Object target = this.target;
        switch (mode) {
            case 0: {
                Dialog dialog = (Dialog) target;
                SplitPdfActivity activity = (SplitPdfActivity) payload;

                int marker = SplitPdfActivity.initMarker;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // All three shared selections are emptied before leaving, so the next screen
                // starts with nothing selected.
                AppState.selectedFiles.clear();
                AppState.selectedPages.clear();
                AppState.selectedItems.clear();

                // Dismissing before finish keeps the dialog from outliving its activity's window.
                dialog.dismiss();
                Intent intent = new Intent(activity, MainActivity.class);
                // The tab is recorded in shared state before MainActivity is started, and finish
                // removes SplitPdfActivity from the back stack.
                AppState.selectedTab = "tool";
                activity.startActivity(intent);
                activity.finish();
                return;
            }

            case 1: {
                AllDocumentAdapter adapter = (AllDocumentAdapter) target;
                DocumentInfo document = (DocumentInfo) payload;

                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(document, "$document");

                final Dialog dialog = new Dialog(adapter.context);
                dialog.setContentView(R.layout.dialog_delete);

                Window window = dialog.getWindow();
                if (window != null) {
                    // A transparent window background means only the inflated layout is drawn.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }

                Window attributesWindow = dialog.getWindow();
                WindowManager.LayoutParams layoutParams = attributesWindow != null ? attributesWindow.getAttributes() : null;

                if (layoutParams != null) {
                    // Width is set to 85% of the screen: a 1440-pixel-wide display gives
                    // (int)(1440 * 0.85) = 1224. A missing AppState.appContext throws
                    // UninitializedPropertyAccessException before anything is shown.
                    Context context = AppState.appContext;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
                }

                if (attributesWindow != null) {
                    // The edited parameters must be set back on the window for the width change to
                    // apply.
                    attributesWindow.setAttributes(layoutParams);
                }

                View deleteBtn = (CardView) dialog.findViewById(R.id.deletepdf);
                View cancelBtn = (CardView) dialog.findViewById(R.id.cancel);
                final LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.del_lay_view);

                // Delete goes to DialogClickListener3 with the document, adapter and dialog;
                // cancel uses ActionClickListener4 mode 1, which animates del_lay_view out and
                // dismisses afterwards.
                deleteBtn.setOnClickListener(new DialogClickListener3(linearLayout, document, adapter, dialog, 1));
                cancelBtn.setOnClickListener(new ActionClickListener4(linearLayout, 1, dialog));

                Window decorWindow = dialog.getWindow();
                if (decorWindow != null) {
                    View decor = decorWindow.getDecorView();
                    if (decor != null) {
                        // Enter animations are applied to the decor view right before show.
                        AppState.animateScaleIn(decor);
                        AppState.animateFadeIn(decor);
                    }
                }

                dialog.show();

                // The row's popup menu is closed after the dialog appears; a null popup is
                // skipped.
                PopupWindow popupWindow = adapter.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                return;
            }

            default: {
                // Builds the same dialog as mode 1, but for the favorites list.
                FavoritesAdapter adapter = (FavoritesAdapter) target;
                DocumentInfo document = (DocumentInfo) payload;

                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(document, "$document");

                final Dialog dialog = new Dialog(adapter.context);
                dialog.setContentView(R.layout.dialog_delete);

                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }

                Window attributesWindow = dialog.getWindow();
                WindowManager.LayoutParams layoutParams = attributesWindow != null ? attributesWindow.getAttributes() : null;

                if (layoutParams != null) {
                    Context context = AppState.appContext;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    // The same 85% width rule and appContext requirement apply as in mode 1.
                    layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
                }

                if (attributesWindow != null) {
                    attributesWindow.setAttributes(layoutParams);
                }

                View deleteBtn = (CardView) dialog.findViewById(R.id.deletepdf);
                View cancelBtn = (CardView) dialog.findViewById(R.id.cancel);
                final LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.del_lay_view);

                // Favorites wire ItemActionClickListener for delete and DialogLayoutClickListener
                // mode 0 for cancel.
                deleteBtn.setOnClickListener(new ItemActionClickListener(linearLayout, document, adapter, dialog, 1));
                cancelBtn.setOnClickListener(new DialogLayoutClickListener(linearLayout, dialog, 0));

                Window decorWindow = dialog.getWindow();
                if (decorWindow != null) {
                    View decor = decorWindow.getDecorView();
                    if (decor != null) {
                        AppState.animateScaleIn(decor);
                        AppState.animateFadeIn(decor);
                    }
                }

                dialog.show();

                // Closes the favorites row popup if one exists.
                PopupWindow popupWindow = adapter.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                return;
            }
        }
    }
}
