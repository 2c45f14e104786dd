/*
 * Shows extracted page bitmaps in a RecyclerView, one row per bitmap with a zero-padded page
 * number and a download button. Each bind attaches a SaveImageClickListener for that position and
 * bitmap. That listener writes the image out, records the page in AppState's shared saved sets and
 * reports the new count through itemDownloadedListener. Those shared sets are emptied when the
 * adapter is built, so one adapter's saves are counted from zero.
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
import callbacks.CountCallback;
import com.cc.imagetopdf.jpgtopdf.R;

import java.util.ArrayList;
import java.util.List;

public final class ExtractedImagesAdapter extends RecyclerView.Adapter {
    public final List<Bitmap> images;
    public final Context context;
    /**
     * SaveImageClickListener calls this with the number of saved pages after each successful save.
     */
    public final CountCallback itemDownloadedListener;

    public ExtractedImagesAdapter(Context context, ArrayList imageList, CountCallback itemDownloadedListener) {
        this.context = context;
        this.images = imageList;
        this.itemDownloadedListener = itemDownloadedListener;
        // Saved paths and pages are cleared for every new adapter: a new document starts with none
        // saved.
        AppState.savedImagePaths.clear();
        AppState.savedPageIndices.clear();
    }

    @Override
    public final int getItemCount() {
        return this.images.size();
    }

    public static final class ExtractedImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView pageImage;
        public final TextView pageNumber;
        public final ImageView downloadButton;

        public ExtractedImageViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.iv_Select_Page);
            this.pageImage = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.txt_Page_Number);
            this.pageNumber = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.ic_download_Pages);
            this.downloadButton = (ImageView) findViewById3;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ExtractedImageViewHolder holder = (ExtractedImageViewHolder) viewHolder;

        Bitmap bitmap = this.images.get(position);
        holder.pageImage.setImageBitmap(bitmap);

        int pageNumber = position + 1;
        // Pads single-digit numbers to two characters: position 0 shows "01", position 9 shows
        // "10", and position 11 shows "12".
        String pageNumberText = pageNumber < 10 ? "0" + pageNumber : String.valueOf(pageNumber);
        holder.pageNumber.setText(pageNumberText);

        // A fresh listener on each bind captures this position and bitmap, so a recycled row never
        // saves the page it showed before.
        View.OnClickListener listener = new SaveImageClickListener(position, this, bitmap);
        holder.downloadButton.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.extract_image_item, viewGroup, false);
        return new ExtractedImageViewHolder(inflate);
    }
}
