/*
 * A RecyclerView adapter for a list of selected files, each held as a triple whose second element
 * is a file path. Each row shows the file's name, its parent folder's name and its size in binary
 * units. Its remove icon gets a RemoveItemClickListener built with this adapter and the row's
 * position. The list is the caller's ArrayList, held by reference, so changes to it appear only
 * after the adapter is notified.
 */
package app.pdf.password;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.PurchaseListCallback;

import com.cc.imagetopdf.jpgtopdf.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedMergeAdapter extends RecyclerView.Adapter {

    public final ArrayList<Triple<Integer, String, String>> selectedItems;
    public final PurchaseListCallback itemMergeListener;

    /**
     * Caches each row's views. Every lookup is null-checked, so a layout missing one of these ids
     * fails when the holder is created rather than when it is bound.
     */
    public static final class SelectedItemHolder extends RecyclerView.ViewHolder {

        public final TextView directoryName;
        public final TextView nameView;
        public final TextView sizeView;
        /**
         * Holds the view with id ic_removeitem, which onBindViewHolder wires as the remove button.
         */
        public final ImageView ic_refresh;

        public SelectedItemHolder(View itemView) {
            super(itemView);
            View firstView = itemView;

            View findViewById = firstView.findViewById(R.id.name_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.name_tv)");
            nameView = (TextView) findViewById;

            View findViewById3 = firstView.findViewById(R.id.file_size_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.file_size_tv)");
            sizeView = (TextView) findViewById3;

            View findViewById2 = firstView.findViewById(R.id.modified_date_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.modified_date_tv)");
            TextView dateView = (TextView) findViewById2;

            View findViewById4 = firstView.findViewById(R.id.dire_name);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.dire_name)");
            directoryName = (TextView) findViewById4;

            View findViewById5 = firstView.findViewById(R.id.thumb);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.thumb)");
            ImageView imageIcon = (ImageView) findViewById5;

            View findViewById6 = firstView.findViewById(R.id.ic_removeitem);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.ic_removeitem)");
            ic_refresh = (ImageView) findViewById6;
        }
    }

    public SelectedMergeAdapter(ArrayList<Triple<Integer, String, String>> selectedThings, Context context, PurchaseListCallback ItemMergeListener) {

        // context is checked for null but not kept.
        Intrinsics.checkNotNullParameter(selectedThings, "selectedList");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(ItemMergeListener, "ItemMergeListener");

        selectedItems = selectedThings;
        itemMergeListener = ItemMergeListener;
    }

    @Override
    public int getItemCount() {
        return selectedItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectedItemHolder itemHolder = (SelectedItemHolder) holder;
        Triple<Integer, String, String> selectedItem = selectedItems.get(position);
        // The second element of the triple holds the file path
        File file = new File(selectedItem.getSecond());
        String name = file.getName();
        itemHolder.nameView.setText(name);
        File parentFile = file.getParentFile();
        // A file with no parent gets null here, which leaves the folder text empty.
        String str3 = parentFile != null ? parentFile.getName() : null;
        // length() is 0 for a missing file, so such a row shows "0.0 byte".
        long j = file.length();
        String str2;
        String str;
        // Each step divides by the next power of 1024. 1536 bytes is not below 1024 but is below
        // 1048576, so it shows 1536 / 1024 = "1.5 KB"; 500 shows "500.0 byte".
        if (Intrinsics.compare(j, 1024L) < 0) {
            // String.format uses the default locale, so the decimal mark may be a comma.
            str2 = String.format("%.1f", (double) j);
            str = " byte";
        } else if (j < 1048576) {
            str2 = String.format("%.1f", j / 1024.0);
            str = " KB";
        } else if (j < 1073741824) {
            str2 = String.format("%.1f", j / 1048576.0);
            str = " MB";
        } else {
            if (j < 1099511627776L) {
                str2 = String.format("%.1f", j / 1.073741824E9d);
                str = " GB";
            } else if (j < 1125899906842624L) {
                str2 = String.format("%.1f", j / 1.099511627776E12d);
                str = " TB";
            } else {
                double d = j;
                if (j < 1152921504606846976L) {
                    str2 = String.format("%.1f", d / 1.125899906842624E15d);
                    str = " PB";
                } else {
                    String str4 = String.format("%.1f", d / 1.152921504606847E18d);
                    str = " EB";
                    str2 = str4;
                }
            }
        }
        String str6 = str2.concat(str);
        itemHolder.sizeView.setText(str6);
        itemHolder.directoryName.setText(str3);
        // The listener gets the position as of this bind, together with this adapter.
        RemoveItemClickListener viewOnClickListener = new RemoveItemClickListener(this, position);
        itemHolder.ic_refresh.setOnClickListener(viewOnClickListener);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_selected_merge, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new SelectedItemHolder(inflate);
    }

    /**
     * Uses decimal steps of 1000, unlike the 1024 steps in onBindViewHolder. 1500 gives "1.5K",
     * 2500000 gives "2.5M" and 999 gives "999.0"; anything from a billion up stays in G.
     */
    public final String formatSize(double value) {
        String format;
        double d = value;
        if (d < 1000.0d) {
            format = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1));
        } else if (d < 1000000.0d) {
            double d2 = d / 1000.0d;
            format = String.format("%.1fK", Arrays.copyOf(new Object[]{Double.valueOf(d2)}, 1));
        } else if (d < 1.0E9d) {
            double d3 = d / 1000000.0d;
            format = String.format("%.1fM", Arrays.copyOf(new Object[]{Double.valueOf(d3)}, 1));
        } else {
            double d4 = d / 1.0E9d;
            format = String.format("%.1fG", Arrays.copyOf(new Object[]{Double.valueOf(d4)}, 1));
        }
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }
}
