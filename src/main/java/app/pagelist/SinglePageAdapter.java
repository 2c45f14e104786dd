/*
 * Lists page bitmaps with a checkbox so the user can pick pages, one row per bitmap with a
 * zero-padded page number. Each bind puts a SelectPageClickListener on the whole row and sets the
 * checkbox from AppState.selectedPages. The listener only flips the checkbox and reports to the
 * BitmapCallback; it does not change selectedPages itself.
 */
package app.pagelist;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.shared.AppState;
import callbacks.BitmapCallback;
import com.cc.imagetopdf.jpgtopdf.R;

import java.util.ArrayList;
import java.util.List;

public final class SinglePageAdapter extends RecyclerView.Adapter {
    public final List<Bitmap> images;
    /**
     * Receives the select and deselect events from SelectPageClickListener.
     */
    public final BitmapCallback listener;

    public SinglePageAdapter(Context context, ArrayList imageList, BitmapCallback onPageCheckedChangeListener) {
        this.images = imageList;
        this.listener = onPageCheckedChangeListener;
    }

    public static final class SinglePageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView pageImage;
        public final TextView pageNumber;
        public final ImageView checkBox;

        public SinglePageViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.iv_Select_Page);
            this.pageImage = (ImageView) findViewById;

            View findViewById2 = view.findViewById(R.id.txt_Page_Number);
            this.pageNumber = (TextView) findViewById2;

            View findViewById3 = view.findViewById(R.id.ic_CheckBox_Select_Pages);
            this.checkBox = (ImageView) findViewById3;
        }
    }

    @Override
    public final int getItemCount() {
        return this.images.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SinglePageViewHolder holder = (SinglePageViewHolder) viewHolder;

        Bitmap bitmap = this.images.get(position);
        holder.pageImage.setImageBitmap(bitmap);

        int pageNumber = position + 1;
        String pageNumberText = pageNumber < 10 ? "0" + pageNumber : String.valueOf(pageNumber);
        holder.pageNumber.setText(pageNumberText);

        View.OnClickListener listener = new SelectPageClickListener(holder, this, position, bitmap);
        holder.itemView.setOnClickListener(listener);

        // Each rebind reads the shared selectedPages by position, so a recycled row shows the
        // selection of the page it now holds rather than its previous one. The set must hold
        // positions for this match to work.
        boolean isSelected = AppState.selectedPages.contains(position);
        holder.checkBox.setSelected(isSelected);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_image_item, viewGroup, false);
        return new SinglePageViewHolder(inflate);
    }
}
