/*
 * Lists Album entries in a RecyclerView, binding each row to item_album through DetailBinding.
 * Each row gets the album, a visibility flag that is true only for the row at selectedPosition,
 * and a title built from the picker config's count format. When a row is recycled, its Glide load
 * on the icon is cleared.
 */
package app.gallery;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cc.imagetopdf.jpgtopdf.R;

import picker.ImagePickerBuilder;

import app.binding.DetailBinding;
import app.edit.BaseListAdapter;
import app.edit.BindingViewHolder;
import app.model.Album;

import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;
import java.util.Arrays;

public final class AlbumAdapter extends BaseListAdapter<Album, AlbumAdapter.AlbumViewHolder> {

    public final ImagePickerBuilder config;
    /**
     * Adapter position of the highlighted album, starting at the first row. Changing it does not
     * rebind existing rows, so only binds that happen afterwards see the new value.
     */
    public int selectedPosition = 0;

    public AlbumAdapter(ImagePickerBuilder config) {
        super(0);
        this.config = config;
    }

    @Override
    public final BindingViewHolder createViewHolder(RecyclerView parent, BaseListAdapter.ViewType viewType) {
        return new AlbumViewHolder(parent);
    }

    public final class AlbumViewHolder extends BindingViewHolder<DetailBinding, Album> {
        public AlbumViewHolder(RecyclerView parent) {
            super(parent, R.layout.item_album);
        }

        @Override
        public final void bind(Album data) {
            Album item = (Album) data;
            DetailBinding binding = (DetailBinding) this.binding;
            binding.setItem(item);
            binding.setVisible(getBindingAdapterPosition() == selectedPosition);
            String imageCountFormat = config.countFormat;
            // The count is grouped with DecimalFormat in the default locale before substitution,
            // so 12345 becomes "12,345" in an English locale. countFormat must take exactly one
            // argument.
            String format = String.format(imageCountFormat, Arrays.copyOf(new Object[]{new DecimalFormat("#,###").format(item.count)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            binding.setTitle(format);
        }

        @Override
        public final void onRecycled() {
            // Cancels the icon's Glide request so a reused row does not show the previous album's
            // image.
            Glide.with(itemView).clear(((DetailBinding) this.binding).iconImage);
        }
    }
}
