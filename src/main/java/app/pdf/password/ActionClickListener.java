/*
 * Click handler whose behaviour is picked by actionType, with target and argument holding the
 * objects that action needs. Types 0 and 1 share a PDF through a content URI and the system
 * chooser, and type 1 also closes the adapter's popup. Every other value removes a page entry from
 * a page list adapter. The casts in onClick fix which target and argument pair each type accepts,
 * so a mismatched pair fails with ClassCastException at click time.
 */
package app.pdf.password;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;

import com.cc.imagetopdf.jpgtopdf.R;

import app.document.dao.DocumentInfo;
import app.pagelist.PageListAdapter;
import app.shared.SplitDataModel;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
    public final int actionType;
    /**
     * Cast by actionType: AllDocumentAdapter for 0, DocumentInfo for 1, PageListAdapter for
     * anything else.
     */
    public final Object target;
    /**
     * Paired with target: a File for 0, a HomeAdapter for 1, a SplitDataModel for anything else.
     */
    public final Object argument;

    public ActionClickListener(Object target, int actionType, Object argument) {
        this.actionType = actionType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        Object target = this.target;
        Object argument = this.argument;
        switch (actionType) {
            case 0:
                AllDocumentAdapter this$0 = ((AllDocumentAdapter) target);
                final File mFile = (File) argument;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(mFile, "$mFile");
                Context context = this$0.context;
                // FileProvider turns the app-private file into a content URI under this authority,
                // and throws IllegalArgumentException if the file lies outside the provider's
                // configured paths.
                Uri fileUri = FileProvider.getUriForFile(context, "com.cc.imagetopdf.jpgtopdf.provider", mFile);
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                // Without this read grant the receiving app cannot open the content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setType("application/pdf");
                // createChooser makes the user pick a target each time instead of using a
                // remembered default.
                context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.sharepdf)));
                break;
            case 1:
                DocumentInfo document = (DocumentInfo) target;
                HomeAdapter homeAdapter = (HomeAdapter) argument;
                Intrinsics.checkNotNullParameter(document, "$document");
                Intrinsics.checkNotNullParameter(homeAdapter, "this$0");
                File pdfFile = new File(document.path);
                Context adapterContext = homeAdapter.context;
                Uri pdfUri = FileProvider.getUriForFile(adapterContext, "com.cc.imagetopdf.jpgtopdf.provider", pdfFile);
                Intent pdfShareIntent = new Intent();
                pdfShareIntent.setAction(Intent.ACTION_SEND);
                pdfShareIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
                pdfShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                pdfShareIntent.setType("application/pdf");
                adapterContext.startActivity(Intent.createChooser(pdfShareIntent, adapterContext.getString(R.string.sharepdf)));
                // Closing the popup after starting the chooser removes the menu that offered the
                // share; a null popup is skipped.
                PopupWindow popupWindow = homeAdapter.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            default:
                PageListAdapter pageListAdapter = (PageListAdapter) target;
                SplitDataModel splitDataModel = (SplitDataModel) argument;
                Intrinsics.checkNotNullParameter(pageListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(splitDataModel, "$splitDataModel");
                ArrayList<SplitDataModel> items = pageListAdapter.items;

                // remove matches by equals and drops only the first match; if the item is absent
                // the list is unchanged, but the refresh below still runs.
                items.remove(splitDataModel);
                // When the last entry is removed, the callback hears of it before the view
                // refreshes.
                if (items.size() == 0) {
                    pageListAdapter.callback.onEmpty();
                }
                // A full refresh is used because every position after the removed item shifts.
                pageListAdapter.notifyDataSetChanged();
                break;
        }
    }
}
