/*
 * RecyclerView list adapter for picking documents to merge, with ItemDiffCallback deciding how
 * list updates change rows. Each bound row shows the title, a human-readable size, the parent
 * folder name and the modified date. A row is marked checked when AppState.selectedFiles holds a
 * triple whose third value equals the title, and its thumbnail is lit for protected documents. Row
 * clicks go to FileSelectClickListener. UnlockClickListener launches password removal on scope,
 * and DismissDialogAction7 calls notifyDataSetChanged to redraw. buildTempPdfPath places a
 * PDF-named path in a temp folder beside a given file.
 */
package app.pdf.password;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.imagetopdf.jpgtopdf.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import app.document.dao.DocumentInfo;
import app.shared.AppState;
import app.shared.ItemDiffCallback;
import callbacks.PurchaseListCallback;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.io.FilesKt;

public final class MergeFileAdapter extends ListAdapter<DocumentInfo, RecyclerView.ViewHolder> {
    public final Context context;
    public String filter;
    /**
     * Lifecycle scope passed in at construction; UnlockClickListener launches
     * RemovePasswordCoroutine on it, so that work is tied to the owner's lifecycle.
     */
    public final CoroutineScope scope;
    public boolean selectionMode;
    public final PurchaseListCallback mergeListener;

    /**
     * Holder that looks up the six row views once when created, so binding only sets values; each
     * lookup throws if the merge layout lacks that id.
     */
    public static final class MergeFileViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateView;
        public final TextView dirView;
        public final TextView nameView;
        public final TextView sizeView;
        public final ImageView thumbView;
        public final ImageView checkboxView;

        public MergeFileViewHolder(View view) {
            super(view);
            View viewFindViewById = view.findViewById(R.id.name_tv);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById, "itemView.findViewById(R.id.name_tv)");
            this.nameView = (TextView) viewFindViewById;
            View viewFindViewById2 = view.findViewById(R.id.file_size_tv);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "itemView.findViewById(R.id.file_size_tv)");
            this.sizeView = (TextView) viewFindViewById2;
            View viewFindViewById3 = view.findViewById(R.id.modified_date_tv);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "itemView.findViewById(R.id.modified_date_tv)");
            this.dateView = (TextView) viewFindViewById3;
            View viewFindViewById4 = view.findViewById(R.id.dire_name);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "itemView.findViewById(R.id.dire_name)");
            this.dirView = (TextView) viewFindViewById4;
            View viewFindViewById5 = view.findViewById(R.id.thumb);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "itemView.findViewById(R.id.thumb)");
            this.thumbView = (ImageView) viewFindViewById5;
            View viewFindViewById6 = view.findViewById(R.id.ic_checkbox);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "itemView.findViewById(R.id.ic_checkbox)");
            this.checkboxView = (ImageView) viewFindViewById6;
        }
    }

    public MergeFileAdapter(Context context, PurchaseListCallback purchaseListCallback, LifecycleCoroutineScope lifecycleCoroutineScopeImpl) {
        super(new ItemDiffCallback());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(purchaseListCallback, "mergeListener");
        this.context = context;
        this.mergeListener = purchaseListCallback;
        this.scope = lifecycleCoroutineScopeImpl;
        this.filter = "";
        new ArrayList();
    }

    /**
     * For "/docs/scan.jpg" this creates "/docs/Image PDF TEMP" if absent and returns "/docs/Image
     * PDF TEMP/scan.pdf".
     */
    public static final String buildTempPdfPath(MergeFileAdapter mergeFileAdapter, String str) {
        File file = new File(str);
        File file2 = new File(file.getParentFile(), "Image PDF TEMP");
        if (!file2.exists()) {
            file2.mkdir();
        }
        return new File(file2, FilesKt.getNameWithoutExtension(file).concat(".pdf")).getAbsolutePath();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MergeFileViewHolder mergeFileViewHolder = (MergeFileViewHolder) viewHolder;
        // Reads from the list ListAdapter currently shows, so the position must be valid for that
        // list.
        DocumentInfo documentInfo = getCurrentList().get(i);
        File parentFile = new File(documentInfo.path).getParentFile();
        // A path with no parent leaves the folder label empty.
        String name = parentFile != null ? parentFile.getName() : null;
        mergeFileViewHolder.nameView.setText(documentInfo.title);
        long j = documentInfo.size;
        boolean z = Intrinsics.compare(j, 1024L) < 0;
        String strFormatSize = String.format("%.1f", (double) j);
        // Steps are powers of 1024 with one decimal in the default locale: 500 gives "500.0 byte",
        // 1536 gives "1.5 KB", 3145728 gives "3.0 MB"; the exabyte branch covers anything from
        // 2^60 up.
        String strConcat = z ? strFormatSize.concat(" byte") : j < 1048576L ? String.format("%.1f", j / 1024.0d).concat(" KB") : j < 1073741824L ? String.format("%.1f", j / 1048576.0d).concat(" MB") : j < 1099511627776L ? String.format("%.1f", j / 1.073741824E9d).concat(" GB") : j < 1125899906842624L ? String.format("%.1f", j / 1.099511627776E12d).concat(" TB") : j < 1152921504606846976L ? String.format("%.1f", j / 1.125899906842624E15d).concat(" PB") : String.format("%.1f", j / 1.152921504606847E18d).concat(" EB");
        mergeFileViewHolder.sizeView.setText(strConcat);
        mergeFileViewHolder.dirView.setText(name);
        mergeFileViewHolder.dateView.setText(new SimpleDateFormat("MMM-dd-yyyy").format(Long.valueOf(documentInfo.timestamp)));
        // A new listener per bind captures the adapter, holder, item and this bind's position.
        FileSelectClickListener fileSelectClickListener = new FileSelectClickListener(this, mergeFileViewHolder, documentInfo, i);
        mergeFileViewHolder.itemView.setOnClickListener(fileSelectClickListener);
        ArrayList<Triple<Integer, String, String>> arrayList = AppState.selectedFiles;
        boolean isChecked = false;
        // An empty selection leaves the box unchecked; matching is by title, so documents sharing
        // a title are checked together.
        if (!(arrayList instanceof Collection) || !arrayList.isEmpty()) {
            Iterator<Triple<Integer, String, String>> iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                if (Intrinsics.areEqual(iterator.next().getThird(), documentInfo.title)) {
                    isChecked = true;
                    break;
                }
            }
        }
        mergeFileViewHolder.checkboxView.setSelected(isChecked);
        // Protected documents show the thumbnail in its selected state.
        mergeFileViewHolder.thumbView.setSelected(documentInfo.isProtected);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_merge, parent, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "view");
        return new MergeFileViewHolder(viewInflate);
    }

    /**
     * Uses decimal steps of 1000, unlike the 1024 steps in binding: 999 gives "999.0", 1500 gives
     * "1.5K", 2500000 gives "2.5M", and 1e9 or more uses G.
     */
    public final String formatSize(double d) {
        String str;
        if (d < 1000.0d) {
            str = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1));
            Intrinsics.checkNotNullExpressionValue(str, "format(format, *args)");
        } else if (d < 1000000.0d) {
            str = String.format("%.1fK", Arrays.copyOf(new Object[]{Double.valueOf(d / 1000.0d)}, 1));
            Intrinsics.checkNotNullExpressionValue(str, "format(format, *args)");
        } else if (d < 1.0E9d) {
            str = String.format("%.1fM", Arrays.copyOf(new Object[]{Double.valueOf(d / 1000000.0d)}, 1));
            Intrinsics.checkNotNullExpressionValue(str, "format(format, *args)");
        } else {
            str = String.format("%.1fG", Arrays.copyOf(new Object[]{Double.valueOf(d / 1.0E9d)}, 1));
            Intrinsics.checkNotNullExpressionValue(str, "format(format, *args)");
        }
        return str;
    }
}
