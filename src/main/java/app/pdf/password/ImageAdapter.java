/*
 * RecyclerView adapter that shows images from a list of paths and keeps a single highlighted
 * choice. Binding shows the check mark and stroke only at selectedPosition and loads each path
 * with Glide. A tap, handled by ImageClickListener, records the new position, reports its path
 * through the callback and rebinds every row, so exactly one row stays highlighted.
 */
package app.pdf.password;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cc.imagetopdf.jpgtopdf.R;

import callbacks.MessageCallback;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    public final ArrayList<String> AllimagesList;
    public final Context context;
    public final MessageCallback onImageCheckChangeListner;
    /**
     * Defaults to 0, so the first image is highlighted before any tap.
     */
    public int selectedPosition;

    /**
     * Stays false until the first tap; while it is false, every bind reports the first image to
     * the callback again.
     */
    public boolean hasSelection;

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ImageItem;
        public final ImageView ivCheckBox;
        public final ImageView iv_stroke;

        public ImageViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.ImageItem);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.ImageItem)");
            this.ImageItem = (ImageView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.ivCheckBox);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.ivCheckBox)");
            this.ivCheckBox = (ImageView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.stroke);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.stroke)");
            this.iv_stroke = (ImageView) findViewById3;
        }
    }

    public ImageAdapter(ArrayList<String> AllimagesList, Context context, MessageCallback onImageCheckChangeListner) {
        super();
        Intrinsics.checkNotNullParameter(AllimagesList, "AllimagesList");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onImageCheckChangeListner, "onImageCheckChangeListner");

        this.AllimagesList = AllimagesList;
        this.context = context;
        this.onImageCheckChangeListner = onImageCheckChangeListner;
    }

    @Override
    public ImageAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // With attachToRoot false, the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_image, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ImageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.AllimagesList.size();
    }

    @Override
    public void onBindViewHolder( ImageViewHolder holder, int position) {
        if (this.selectedPosition == position) {
            holder.ivCheckBox.setVisibility(View.VISIBLE);
            holder.iv_stroke.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row's layout the same whether or not it is
            // selected.
            holder.ivCheckBox.setVisibility(View.INVISIBLE);
            holder.iv_stroke.setVisibility(View.INVISIBLE);
        }
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this.context);
        // The placeholder shows until the image loads, and centerCrop fills the view.
        requestManager.asDrawable()
                .load(this.AllimagesList.get(position))
                .placeholder(R.drawable.placeholder).centerCrop().into(holder.ImageItem);

        // Until the user picks an image, the first one is reported as selected
        if (!this.hasSelection) {
            // get(0) is reached only while binding, which needs at least one item, so the list is
            // non-empty here.
            String firstImage = this.AllimagesList.get(0);
            Intrinsics.checkNotNullExpressionValue(firstImage, "AllimagesList.get(0)");
            this.onImageCheckChangeListner.onMessage(firstImage);
        }

        // A new listener on each bind captures this row's current position.
        holder.itemView.setOnClickListener(new ImageClickListener(this,position));

    }
}
