/*
 * Toggles a document's entry in the shared AppState.selectedFiles list when its row in
 * MergeFileAdapter is clicked, using the row checkbox's selected state to choose between adding
 * and removing. An unprotected document is added at once as a (position, path, title) triple and
 * the adapter's listener is told through onPurchasesQueried. A protected document instead opens a
 * password dialog whose unlock listener receives the same position and document. Removals go
 * through removeIf and are reported through onPurchasesRestored. The 100-entry cap is checked
 * against that shared list, not a per-adapter count.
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

import androidx.cardview.widget.CardView;

import com.cc.imagetopdf.jpgtopdf.R;

import app.document.dao.DocumentInfo;
import app.shared.AppState;
import callbacks.PurchaseListCallback;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import app.ui.ToastHelper;

import java.util.ArrayList;

public final class FileSelectClickListener implements View.OnClickListener {
    public final MergeFileAdapter adapter;
    public final MergeFileAdapter.MergeFileViewHolder holder;
    public final DocumentInfo document;
    /**
     * Adapter position of the row, stored in the Triple and passed to the unlock listener.
     */
    public final int position;

    public FileSelectClickListener(MergeFileAdapter mergeFileAdapter, MergeFileAdapter.MergeFileViewHolder mergeFileViewHolder, DocumentInfo documentInfo, int position) {
        this.adapter = mergeFileAdapter;
        this.holder = mergeFileViewHolder;
        this.document = documentInfo;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final int position = this.position;
        final MergeFileAdapter mergeFileAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(mergeFileAdapter, "this$0");
        MergeFileAdapter.MergeFileViewHolder mergeFileViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(mergeFileViewHolder, "$holder");
        ArrayList selectedFiles = AppState.selectedFiles;
        int size = selectedFiles.size();
        final Context context = mergeFileAdapter.context;
        // At 100 or more selected files a click that would select returns before either branch;
        // deselecting is still allowed.
        if (size > 99 && !mergeFileViewHolder.checkboxView.isSelected()) {
            ToastHelper.show(5, context, "Reached maximum file limit");
            return;
        }
        ImageView imageView = mergeFileViewHolder.checkboxView;
        // The new state is the opposite of the checkbox's current one. It is applied at the end on
        // every path that passes the limit check, including the protected branch, where only the
        // dialog has been shown.
        final boolean selecting = !imageView.isSelected();
        final DocumentInfo documentInfo = this.document;
        final PurchaseListCallback purchaseListCallback = mergeFileAdapter.mergeListener;
        if (selecting) {
            // A protected document is not added here: the password dialog opens and the list is
            // left unchanged for now.
            if (documentInfo.isProtected) {
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.delpass_dalog);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                Window window2 = dialog.getWindow();
                WindowManager.LayoutParams attributes = window2 != null ? window2.getAttributes() : null;
                if (attributes != null) {
                    Context appContext = AppState.appContext;
                    if (appContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    // The width is 85% of the screen, for example 1080 px gives 918 px; if
                    // AppState.appContext was never set this throws before the dialog appears.
                    attributes.width = (int) (appContext.getResources().getDisplayMetrics().widthPixels * 0.85d);
                }
                if (window2 != null) {
                    window2.setAttributes(attributes);
                }
                final CardView cardView = (CardView) dialog.findViewById(R.id.rename);
                final CardView cardView2 = (CardView) dialog.findViewById(R.id.cancel_rename);
                final EditText editText = (EditText) dialog.findViewById(R.id.rename_edt);
                final ImageView imageView2 = (ImageView) dialog.findViewById(R.id.clear_name);
                final LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.rename_lay_view);
                final Typeface createFromAsset = Typeface.createFromAsset(context.getAssets(), "fonts/Inter_medium.ttf");
                editText.requestFocus();
                editText.setCursorVisible(true);
                // A null input manager skips the keyboard and is passed as null to the cancel
                // listener.
                final InputMethodManager inputMethodManager = (InputMethodManager) dialog.getContext().getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
                imageView2.setOnClickListener(new PasswordVisibilityListener(mergeFileAdapter, imageView2, editText, createFromAsset, 1));
                // The unlock listener gets the same position and document the plain branch would
                // add, plus the dialog so it can close it.
                cardView.setOnClickListener(new UnlockClickListener(editText, mergeFileAdapter, documentInfo, position, linearLayout, dialog));
                cardView2.setOnClickListener(new HideKeyboardDismissListener2(inputMethodManager, editText, linearLayout, mergeFileAdapter, dialog));
                Window window3 = dialog.getWindow();
                View decorView = window3 != null ? window3.getDecorView() : null;
                if (decorView != null) {
                    AppState.animateScaleIn(decorView);
                    AppState.animateFadeIn(decorView);
                }
                dialog.show();
            } else {
                // Each entry is Triple(position, path, title), and the whole list is passed to
                // onPurchasesQueried after the add.
                selectedFiles.add(new Triple(Integer.valueOf(position), documentInfo.path, documentInfo.title));
                purchaseListCallback.onPurchasesQueried(selectedFiles);
            }
        } else {
            // Every entry the predicate matches for this document is removed, not only the first,
            // and the whole list then goes to onPurchasesRestored.
            selectedFiles.removeIf(new LambdaPredicate(new PathMatchPredicate(documentInfo), 2));
            purchaseListCallback.onPurchasesRestored(selectedFiles);
        }
        imageView.setSelected(selecting);
    }
}
