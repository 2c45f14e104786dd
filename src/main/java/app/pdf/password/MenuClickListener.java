/*
 * Click handler whose actionType picks one of three actions for a document list. Type 0 opens the
 * document's path in the PDF viewer. Type 1 logs an analytics event when online, then builds,
 * animates and shows a rename dialog and closes the adapter's popup. Any other value closes a
 * dialog through the scale-out helper. owner and document are cast by type, so they must match the
 * chosen type.
 */
package app.pdf.password;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.cardview.widget.CardView;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.ViewPdf;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.document.dao.DocumentInfo;
import app.runnables.DelayedRunnable;
import app.shared.AppState;
import kotlin.jvm.internal.Intrinsics;

public final class MenuClickListener implements View.OnClickListener {
    public final int actionType;
    /**
     * A FileViewHolder for 0, a HomeAdapter for 1, the dialog's CardView for anything else.
     */
    public final Object owner;
    /**
     * A DocumentInfo for 0 and 1, the Dialog for anything else.
     */
    public final Object document;

    public MenuClickListener(Object owner, int actionType, Object document) {
        this.actionType = actionType;
        this.owner = owner;
        this.document = document;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        Object owner = this.owner;
        Object document = this.document;
        switch (actionType) {
            case 0:
                AllDocumentAdapter.FileViewHolder holder = (AllDocumentAdapter.FileViewHolder) owner;
                DocumentInfo documentInfo = (DocumentInfo) document;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intent i = new Intent(holder.itemView.getContext(), ViewPdf.class);
                // NEW_TASK lets the start succeed even when the item view's context is not an
                // Activity.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The viewer receives the path under the key filepdf.
                i.putExtra("filepdf", documentInfo.path);
                holder.itemView.getContext().startActivity(i);
                break;
            case 1:
                HomeAdapter homeAdapter = (HomeAdapter) owner;
                DocumentInfo documentToRename = (DocumentInfo) document;
                Intrinsics.checkNotNullParameter(homeAdapter, "this$0");
                Intrinsics.checkNotNullParameter(documentToRename, "$document");
                Context context = homeAdapter.context;
                Intrinsics.checkNotNullParameter(context, "context");
                try {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    boolean isConnected = false;
                    // A missing ConnectivityManager or network info counts as offline.
                    NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        isConnected = true;
                    }
                    // The event is logged only while a network is connected.
                    if (isConnected) {
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(context)");
                        firebaseAnalytics.logEvent("Rename-PDF-File", new Bundle());
                    }
                } catch (Exception e) {
                    // Any exception here is swallowed, so analytics trouble never stops the rename
                    // dialog from opening.
                    e.getMessage();
                }
                Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.rename_dalog);
                Window window = dialog.getWindow();
                if (window != null) {
                    // A transparent window background leaves only the layout's own background
                    // visible.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                // These ids must exist in rename_dalog, because a missing view would throw
                // NullPointerException when it is used below.
                CardView rename_dalog = dialog.findViewById(R.id.rename);
                CardView cancel_dlg = dialog.findViewById(R.id.cancel_rename);
                EditText rename_edt = dialog.findViewById(R.id.rename_edt);
                ImageView clear_name = dialog.findViewById(R.id.clear_name);
                LinearLayout dialogLayout = dialog.findViewById(R.id.rename_lay_view);
                // The watcher is attached before setText, so it also sees the prefilled title.
                rename_edt.addTextChangedListener(new ClearButtonWatcher(clear_name));
                rename_edt.setText(documentToRename.title);
                rename_edt.setCursorVisible(true);
                AppState.restrictFileNameChars(rename_edt);
                clear_name.setOnClickListener(new ClearTextClickListener(rename_edt,0));
                rename_edt.requestFocus();
                // Posted 250 ms after requestFocus, with the adapter and the field as arguments.
                rename_edt.postDelayed(new DelayedRunnable(homeAdapter,1,rename_edt), 250L);
                // Confirm passes the adapter, field, document, layout and dialog to the rename
                // handler in mode 1.
                rename_dalog.setOnClickListener(
                        new com.cc.imagetopdf.jpgtopdf.activities.FileActionClickListener(
                                homeAdapter, rename_edt, documentToRename, dialogLayout,dialog,1
                        )
                );
                // Cancel gets the layout and dialog in mode 2.
                cancel_dlg.setOnClickListener(new com.cc.imagetopdf.jpgtopdf.activities.DialogClickListener(dialogLayout,dialog,2));

                // Expand dialog box animation

                Window window2 = dialog.getWindow();
                android.view.View decorView = window2 != null ? window2.getDecorView() : null;
                if (decorView != null) {
                    // The animations are started on the decor view before show, so the dialog
                    // appears with them.
                    AppState.animateScaleIn(decorView);
                    AppState.animateFadeIn(decorView);
                }

                dialog.show();
                // The popup is closed after the dialog shows, and a null popup is skipped.
                PopupWindow popupWindow = homeAdapter.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            default:
                final CardView freeHandDialogLayout = (CardView) owner;
                final Dialog freeHandDialog = (Dialog) document;
                Intrinsics.checkNotNullParameter(freeHandDialog, "$dialog");
                Intrinsics.checkNotNullExpressionValue(freeHandDialogLayout, "dialogLayout");
                // The dialog is not dismissed at once; its dismissal is passed as the action to
                // the scale-out helper for the layout.
                AppState.animateScaleOutAndRun(freeHandDialogLayout, new DismissDialogAction(freeHandDialog));
                break;
        }
    }
}
