/*
 * Routes one click to one of three actions chosen by mode: mode 0 forwards to
 * FilePreviewActivity's input-dialog handler, mode 1 animates a dialog layout out and then
 * dismisses the dialog, and every other mode removes the clicked row from a MovieAdapter. target
 * and payload are cast according to the mode, so the caller must pass the types that branch
 * expects or a ClassCastException follows.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.AsyncListDiffer;

import app.pdf.password.DismissDialogAction5;
import app.shared.AppState;
import app.shared.MovieAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ActionClickListener4 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 or 1 falls to the row-removal branch.
     */
    public final int mode;
    public final Object target;
    public final Object payload;

    public ActionClickListener4(Object target, int mode, Object payload) {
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
                FilePreviewActivity.onInputDialogClick((FilePreviewActivity) target, (EditText) payload, v);
                return;
            }

            case 1: {
                LinearLayout dialoglay = (LinearLayout) target;
                Dialog dialog = (Dialog) payload;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");

                boolean isActive = AppState.animationFlag;
                Intrinsics.checkNotNullExpressionValue(dialoglay, "dialoglay");
                // Dismissal is the callback of the scale-out animation, so the dialog stays on
                // screen until the layout has animated away.
                AppState.animateScaleOutAndRun(dialoglay, new DismissDialogAction5(dialog));
                return;
            }

            default: {
                MovieAdapter.MovieViewHolder holder = (MovieAdapter.MovieViewHolder) target;
                MovieAdapter adapter = (MovieAdapter) payload;

                int viewType = MovieAdapter.MovieViewHolder.viewType;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                // -1 means the holder has no adapter position, and such a click is ignored.
                int position = holder.getAdapterPosition();
                if (position != -1) {
                    AsyncListDiffer differ = adapter.differ;
                    List list = differ.getCurrentList();
                    Intrinsics.checkNotNullExpressionValue(list, "differ.currentList");

                    // AsyncListDiffer's current list is read-only, so a mutable copy is edited and
                    // then submitted; for [A, B, C] and position 1 the submitted list is [A, C].
                    List mutableList = CollectionsKt.toMutableList((java.util.Collection) list);
                    mutableList.remove(position);

                    differ.submitList(mutableList);
                    // The edited list is also stored as SwapImageActivity.selectedImages, so that
                    // shared selection matches what the adapter shows.
                    SwapImageActivity.selectedImages = mutableList;
                }
                return;
            }
        }
    }
}
