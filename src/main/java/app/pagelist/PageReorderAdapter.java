/*
 * Lists page bitmaps for reordering, each row showing the image, a zero-padded page number and a
 * delete button. Each view holder installs a ReorderTouchListener on its image when it is created.
 * That listener reports the touched page's position and bitmap to the BitmapCallback when a finger
 * goes down. Each bind wires the delete button to an ActionClickListener with code 2 and this
 * adapter. The list passed in is held rather than copied, so its owner's changes show here after a
 * refresh.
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

import callbacks.BitmapCallback;
import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.ActionClickListener;

import java.util.ArrayList;
import java.util.List;

public final class PageReorderAdapter extends RecyclerView.Adapter {
    public final List<Bitmap> images;
    public final BitmapCallback listener;

    public PageReorderAdapter(Context context, ArrayList imageList, BitmapCallback onPageCheckedChangeListener) {
        this.images = imageList;
        this.listener = onPageCheckedChangeListener;
    }

    @Override
    public final int getItemCount() {
        return this.images.size();
    }

    public final class ReorderViewHolder extends RecyclerView.ViewHolder {
        public ReorderViewHolder(View view) {
            super(view);

            View findViewById = view.findViewById(R.id.iv_Select_Page);
            this.pageImage = (ImageView) findViewById;

            View findViewById2 = view.findViewById(R.id.delete);
            this.deleteButton = (ImageView) findViewById2;

            View findViewById3 = view.findViewById(R.id.txt_Page_Number);
            this.pageNumber = (TextView) findViewById3;

            // Set once per holder rather than on each bind. The listener looks up the holder's
            // adapter position at touch time, so it stays correct after recycling or moves.
            this.pageImage.setOnTouchListener(new ReorderTouchListener(PageReorderAdapter.this, this));
        }

        public final ImageView pageImage;
        public final ImageView deleteButton;
        public final TextView pageNumber;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ReorderViewHolder holder = (ReorderViewHolder) viewHolder;

        Bitmap bitmap = this.images.get(position);
        holder.pageImage.setImageBitmap(bitmap);

        int pageNumber = position + 1;
        // Uses the same two-digit padding as the other page adapters, so position 4 shows "05".
        String pageNumberText = pageNumber < 10 ? "0" + pageNumber : String.valueOf(pageNumber);
        holder.pageNumber.setText(pageNumberText);

        View.OnClickListener listener = new ActionClickListener(holder, 2, this);
        holder.deleteButton.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_image_item_reorder, viewGroup, false);
        return new ReorderViewHolder(inflate);
    }
}
