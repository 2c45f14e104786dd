/*
 * Tap handler for one image row: it records that a choice was made, reports the tapped path, moves
 * the highlight to this position and refreshes all rows so the previously highlighted row is
 * redrawn.
 */
package app.pdf.password;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ImageClickListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final int position;

    public ImageClickListener(ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        ImageAdapter this$0 = this.adapter;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Setting this first stops later binds from reporting the first image over this choice.
        this$0.hasSelection = true;
        String path = this$0.AllimagesList.get(this.position);
        Intrinsics.checkNotNullExpressionValue(path, "AllimagesList.get(position)");
        this$0.onImageCheckChangeListner.onMessage(path);
        this$0.selectedPosition = this.position;
        this$0.notifyDataSetChanged();
    }
}
