/*
 * Row click handler for SavedFilesAdapter that makes the clicked row the single chosen file.
 */
package app.pdf.password;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SavedItemClickListener implements View.OnClickListener {
    public final SavedFilesAdapter adapter;
    public final String filePath;
    public final String fileName;
    public final int position;

    public SavedItemClickListener(SavedFilesAdapter adapter, String filePath, String fileName, int position) {
        this.adapter = adapter;
        this.filePath = filePath;
        this.fileName = fileName;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SavedFilesAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        String filePath = this.filePath;
        Intrinsics.checkNotNullParameter(filePath, "$filePath");
        String fileName = this.fileName;
        Intrinsics.checkNotNullParameter(fileName, "$fileName");
        // The flag is set before the rebind, so row 0 stops reporting itself as the default. The
        // pair is then reported, the position stored, and notifyDataSetChanged redraws every row's
        // check mark.
        adapter.hasPendingSelection = true;
        adapter.itemClickSplitListener.onPurchaseUpdated(filePath, fileName);
        adapter.selectedPosition = this.position;
        adapter.notifyDataSetChanged();
    }
}
