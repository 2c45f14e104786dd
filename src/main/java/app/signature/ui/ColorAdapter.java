/*
 * Lists color swatches in a RecyclerView and marks one of them as selected. Each row shows a small
 * circle in the base color and a large circle that switches to the highlight color when its
 * position equals selectedColor. Taps go to an ItemActionClickListener2 built with this adapter,
 * the item and its position.
 */
package app.signature.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cc.imagetopdf.jpgtopdf.R;
import com.google.android.material.imageview.ShapeableImageView;

import app.pdf.password.ItemActionClickListener2;

import java.util.ArrayList;

import model.ColorItem;

import signer.ColorListener;

public final class ColorAdapter extends RecyclerView.Adapter {

    public final ArrayList<ColorItem> colors;
    public final ColorListener listener;
    // position of the highlighted color
    public int selectedColor = 1;

    public ColorAdapter(Context context , ArrayList<ColorItem> colors , ColorListener colorListener) {
        // Keeps the caller's list itself, not a copy, so getItemCount and binding see later
        // changes to it.
        this.colors = colors;
        this.listener = colorListener;
    }

    @Override  public final int getItemCount() {
        return this.colors.size();
    }

    @Override  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ColorViewHolder holder = (ColorViewHolder) viewHolder;
        ColorItem color = this.colors.get(position);
        // With selectedColor 1, position 0 gets baseColor on the large circle and position 1 gets
        // highlightColor. Because the field starts at 1, a list of fewer than two colors shows no
        // highlight until the field changes.
        int c = (this.selectedColor == position) ? color.highlightColor : color.baseColor;
        holder.largeCircle.setBackgroundColor(c);
        holder.smallCircle.setBackgroundColor(color.baseColor);
        holder.root.setOnClickListener(
                new ItemActionClickListener2(this , color , position, 2));
    }

    @Override  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.colorsitem, parent , false));
    }

    /**
     * Finds the three child views once per inflated row, so binding only sets colors and the
     * listener.
     */
    public static final class ColorViewHolder  extends RecyclerView.ViewHolder {

        public final ShapeableImageView largeCircle;
        public final ShapeableImageView smallCircle;
        public final RelativeLayout root;

        public ColorViewHolder(View itemView) {
            super(itemView);
            this.largeCircle = itemView.findViewById(R.id.largecircle);
            this.smallCircle = itemView.findViewById(R.id.smallcircle);
            this.root = itemView.findViewById(R.id.root);
        }
    }
}
