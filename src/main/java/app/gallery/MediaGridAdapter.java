/*
 * Shows media items in a grid, with an optional leading camera tile taken from the picker config.
 * The header count passed to HeaderItemAdapter is 1 when cameraTileEnabled is set and 0 otherwise.
 * indexOfUri adds that count, so the positions it returns are adapter positions. Each media cell
 * binds an ImageItem through PlayerBinding and is marked selected when its uri is in selectedUris,
 * showing its 1-based place in that list. Cell clicks go to a PasswordMenuClickListener built with
 * this adapter, the holder and 2.
 */
package app.gallery;

import android.app.Activity;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cc.imagetopdf.jpgtopdf.R;

import app.binding.PlayerBinding;
import app.binding.SingleImageBinding;
import app.edit.BindingViewHolder;
import app.edit.HeaderItemAdapter;
import app.model.ImageItem;
import app.pdf.password.PasswordMenuClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import picker.ImagePickerBuilder;

public final class MediaGridAdapter extends HeaderItemAdapter<ImageItem> {

    public Function0<Unit> onCameraClick;
    public final Activity activity;
    public final ImagePickerBuilder config;
    /**
     * Uris in selection order. This order sets the number shown on each selected cell, and lookups
     * use equals.
     */
    public final ArrayList selectedUris;

    public MediaGridAdapter(Activity activity, ImagePickerBuilder config) {
        // A value of 1 reserves adapter position 0 for the camera tile, and every media item
        // shifts down by one.
        super(config.cameraTileEnabled ? 1 : 0);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.config = config;
        this.selectedUris = new ArrayList();
    }

    @Override
    public final CameraViewHolder createHeaderViewHolder(RecyclerView parent) {
        return new CameraViewHolder(parent);
    }

    @Override
    public final MediaViewHolder createItemViewHolder(RecyclerView parent) {
        return new MediaViewHolder(parent);
    }

    public final class CameraViewHolder extends HeaderItemAdapter<ImageItem>.CameraViewHolder<SingleImageBinding> {
        public CameraViewHolder(RecyclerView parent) {
            super(parent);

            ((SingleImageBinding) this.binding).imageView.setImageResource(config.cameraIconResId);
            this.itemView.setBackgroundDrawable(ContextCompat.getDrawable(this.context, R.drawable.camera_round));
        }
    }

    public final class MediaViewHolder extends BindingViewHolder {

        public static final int VIEW_TYPE = 0;

        public MediaViewHolder(RecyclerView parent) {
            super(parent, R.layout.item_gallery_media);
            PlayerBinding binding = (PlayerBinding) this.binding;
            // Set once per holder because it depends only on config, not on the bound item.
            binding.setState(config.selectType);
            binding.playerContainer.setOnClickListener(new PasswordMenuClickListener(MediaGridAdapter.this, this, 2));
            binding.setShowControls(false);
        }

        @Override
        public final void bind(Object data) {
            ImageItem item = (ImageItem) data;
            Intrinsics.checkNotNullParameter(item, "data");
            PlayerBinding binding = (PlayerBinding) this.binding;
            binding.setItem(item);
            // Each bind does a linear search. For example, with selectedUris [a, b] and this
            // item's uri b, playing is true and position is 2.
            binding.setPlaying(MediaGridAdapter.this.selectedUris.contains(item.getUri()));
            if (binding.playing) {
                binding.setPosition(MediaGridAdapter.this.selectedUris.indexOf(item.getUri()) + 1);
            }

            ImagePickerBuilder config = MediaGridAdapter.this.config;
            // Controls show only for photos when config.showControls is set, and muting applies
            // only to videos when config.videoMuted is set. Both checks read binding.item, which
            // was just set from item.
            binding.setShowControls(config.showControls && binding.item instanceof ImageItem.Photo);
            binding.setMuted(config.videoMuted && binding.item instanceof ImageItem.Video);
            // Only a Video carries a url, so photos skip setUrl.
            if (item instanceof ImageItem.Video) {
                binding.setUrl(((ImageItem.Video) item).url);
            }
        }

        @Override
        public final void onRecycled() {
            // Glide refuses to start work for a destroyed Activity, so clearing is skipped once
            // the activity has been destroyed.
            if (!MediaGridAdapter.this.activity.isDestroyed()) {
                Glide.with(MediaGridAdapter.this.activity).clear(((PlayerBinding) this.binding).thumbnail);
            }
        }
    }


    // Position in the adapter, offset by the header count; a missing uri yields headerCount2 - 1.
    public final int indexOfUri(Uri uri) {
        Iterator iterator = this.items.iterator();

        int index;
        // Areequal is null-safe, so a null uri matches an item whose uri is null. With a camera
        // tile, a match at list index 2 returns 3 and a missing uri returns 0.
        for (index = 0; iterator.hasNext(); ++index) {
            if (Intrinsics.areEqual(((ImageItem) iterator.next()).getUri(), uri)) {
                return index + this.headerCount;
            }
        }

        return -1 + this.headerCount;
    }

}
