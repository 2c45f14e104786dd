/*
 * Lists the uris of chosen media in a RecyclerView, binding each row to item_selected_media
 * through UriImageBinding. Taps on a row's leftImage go to a DialogActionClickListener built with
 * this adapter, 3 and the holder. On recycle, the Glide request on rightImage is cleared unless
 * the row's context is an Activity that has been destroyed.
 */
package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cc.imagetopdf.jpgtopdf.R;

import app.binding.UriImageBinding;
import app.edit.BaseListAdapter;
import app.edit.BindingViewHolder;
import app.pdf.password.DialogActionClickListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class SelectedMediaAdapter extends BaseListAdapter<Uri, SelectedMediaAdapter.SelectedMediaViewHolder> {

    /**
     * Null until the owner assigns it.
     */
    public Function1<? super Uri, Unit> onItemSelected;

    public SelectedMediaAdapter() {
        super(0);
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        recyclerView.getLayoutManager();
    }

    @Override
    public final BindingViewHolder createViewHolder(RecyclerView parent, BaseListAdapter.ViewType viewType) {
        return new SelectedMediaViewHolder(parent);
    }

    public final class SelectedMediaViewHolder extends BindingViewHolder<UriImageBinding, Uri> {

        public static final int VIEW_TYPE = 0;

        public SelectedMediaViewHolder(RecyclerView parent) {
            super(parent, R.layout.item_selected_media);
            ((UriImageBinding) this.binding).leftImage.setOnClickListener(new DialogActionClickListener(SelectedMediaAdapter.this, 3, this));
        }

        @Override
        public final void bind(Uri data) {
            Uri uri = (Uri) data;
            Intrinsics.checkNotNullParameter(uri, "data");
            ((UriImageBinding) this.binding).setImageUri(uri);
        }

        @Override
        public final void onRecycled() {
            Activity activity;
            Context context = itemView.getContext();
            // Only an Activity context can be checked for destruction. Any other context, such as
            // a wrapper around one, counts as alive, and the image is cleared.
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                activity = null;
            }

            boolean isDestroyed = false;
            if (activity != null) {
                isDestroyed = activity.isDestroyed();
            }

            if (!isDestroyed) {
                // Glide.with(View) finds its host from the view. Clearing rightImage stops a
                // reused row from briefly showing an earlier image.
                Glide.with(itemView).clear(((UriImageBinding) this.binding).rightImage);
            }

        }
    }
}
