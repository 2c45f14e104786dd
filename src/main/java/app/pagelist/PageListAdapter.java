/*
 * Shows one row per SplitDataModel in the page_list_item layout: the first image as a thumbnail,
 * the file name and the page numbers joined with commas. The adapter keeps the caller's list by
 * reference and reads it on every count and bind. Each bind gives the row new rename and delete
 * listeners that hold this adapter, so they reach its list, callback and dialog through its public
 * fields.
 */
package app.pagelist;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.pdf.password.ActionClickListener;
import app.shared.SplitDataModel;

import com.cc.imagetopdf.jpgtopdf.R;

import java.util.ArrayList;

/**
 * The split tool's result list (SplitPdfActivity): one row per output PDF, with its first page, its file name and its
 * pages; a row's file can be renamed (RenameDialogClickListener) or the row removed (ActionClickListener).
 */
public final class PageListAdapter extends RecyclerView.Adapter<PageListAdapter.PageListViewHolder> {
    /** Told when the last row is removed. */
    public interface Callback {
        void onEmpty();
    }

    public final Context context;
    public final ArrayList<SplitDataModel> items;
    public final Callback callback;
    /** The rename dialog that is open, if any. */
    public Dialog dialog;

    public PageListAdapter(Context context, ArrayList<SplitDataModel> items, Callback callback) {
        this.context = context;
        // The list is stored as given, not copied, so edits the caller makes to it show only after
        // refreshList or another notify call.
        this.items = items;
        this.callback = callback;
    }

    public static final class PageListViewHolder extends RecyclerView.ViewHolder {
        public final ImageView pageImage;
        public final TextView fileName;
        public final TextView pageNumbers;
        public final ImageView renameButton;
        public final ImageView deleteButton;

        public PageListViewHolder(View view) {
            super(view);
            this.pageImage = view.findViewById(R.id.iv_Select_Page);
            this.fileName = view.findViewById(R.id.txt_File_Name);
            this.pageNumbers = view.findViewById(R.id.txt_Page_Number);
            this.renameButton = view.findViewById(R.id.rename_file);
            this.deleteButton = view.findViewById(R.id.delete);
        }
    }

    /**
     * Redraws every row because no changed range is known; call it after the shared list has been
     * edited.
     */
    public final void refreshList() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public PageListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false lets the row take its layout params from the RecyclerView
        // while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.page_list_item, parent, false);
        return new PageListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PageListViewHolder holder, int position) {
        SplitDataModel model = this.items.get(position);
        // An empty image list sets a null bitmap, so a recycled row does not keep the thumbnail of
        // the model it showed before.
        holder.pageImage.setImageBitmap(model.images.isEmpty() ? null : model.images.get(0));
        holder.fileName.setText(model.filename);
        // Joins the numbers with a comma before each one after the first: [1, 3, 4] gives "1, 3,
        // 4", and an empty list gives empty text.
        StringBuilder pages = new StringBuilder();
        for (Integer pageNumber : model.pageNumbers) {
            if (pages.length() > 0) {
                pages.append(", ");
            }
            pages.append(pageNumber);
        }
        holder.pageNumbers.setText(pages);
        // The listeners are replaced on every bind, so a recycled row acts on the position and
        // model it now shows, not on an earlier one.
        holder.renameButton.setOnClickListener(new RenameDialogClickListener(this, position));
        // The delete listener gets the model itself, while the rename listener gets the position.
        holder.deleteButton.setOnClickListener(new ActionClickListener(this, 2, model));
    }
}
