/*
 * RecyclerView adapter listing saved files as (path, name) pairs with a single-choice check mark.
 * Row 0 is treated as chosen until the user clicks a row: while hasPendingSelection is false,
 * binding row 0 reports its pair to the listener's onPurchaseFailed, and selectedPosition starts
 * at 0. A click, handled by SavedItemClickListener, sets the flag, reports the new pair and
 * rebinds every row, so only the selected row shows the check.
 */
package app.pdf.password;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cc.imagetopdf.jpgtopdf.R;

import callbacks.SkuPairCallback;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlin.io.FilesKt;

public final class SavedFilesAdapter extends RecyclerView.Adapter<SavedFilesAdapter.ItemViewHolder> {

    /**
     * False until the first row click; while it is false, each bind of row 0 reports that row
     * again as the default choice.
     */
    public boolean hasPendingSelection;
    /**
     * Row whose check mark is visible; Java's default value of 0 makes the first row checked from
     * the start.
     */
    public int selectedPosition;
    public final Context context;
    /**
     * Each pair holds a file path first and a name second; the caller's list is kept by reference.
     */
    public final List<Pair<String, String>> items;
    public final SkuPairCallback itemClickSplitListener;

    public SavedFilesAdapter(Context context, ArrayList<Pair<String, String>> items, SkuPairCallback splitListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(splitListener, "itemClickSplitListener");
        this.context = context;
        this.items = items;
        this.itemClickSplitListener = splitListener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, final int position) {
        Pair<String, String> item = this.items.get(position);
        final String filePath = item.getFirst();
        final String fileName = item.getSecond();
        String firstFileNames = items.get(0).getSecond();
        // The visible label comes from the path, not the stored name, so "/docs/report.pdf" shows
        // "report".
        String fileName2 = FilesKt.getNameWithoutExtension(new File(filePath));
        holder.fileNameView.setText(fileName2);
        // This default report fires on every bind of position 0 until a click sets
        // hasPendingSelection, so the listener can receive it more than once.
        if (!this.hasPendingSelection && position == 0) {
            holder.checkView.setVisibility(0);
            String firstFilePath = items.get(0).getFirst();
            itemClickSplitListener.onPurchaseFailed(firstFilePath, firstFileNames);
        }
        holder.itemView.setOnClickListener(new SavedItemClickListener(this, filePath, fileName, position));
        // The check is VISIBLE (0) only for the selected row and GONE (8) for the rest, so
        // recycled holders drop a stale check mark.
        if (this.selectedPosition == position) {
            holder.checkView.setVisibility(0);
        } else {
            holder.checkView.setVisibility(8);
        }
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(context).inflate(R.layout.saved_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ItemViewHolder(view);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView checkView;
        public final TextView fileNameView;

        public ItemViewHolder(View view) {
            super(view);
            TextView fileNameView = view.findViewById(R.id.fileNameTxt);
            Intrinsics.checkNotNullExpressionValue(fileNameView, "itemView.findViewById(R.id.fileNameTxt)");
            ImageView checkView = view.findViewById(R.id.iv_Checked_Split_Save);
            this.fileNameView = fileNameView;
            Intrinsics.checkNotNullExpressionValue(checkView, "itemView.findViewById(R.id.iv_Checked_Split_Save)");
            this.checkView = checkView;
        }
    }
}
