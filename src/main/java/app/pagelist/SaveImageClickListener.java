/*
 * Saves one extracted page bitmap as a PNG in Pictures/Extracted Images when its download button
 * is tapped. AppState.savedPageIndices stops the same page index from being saved twice. A
 * successful write adds the path and index to AppState's shared sets and reports the new index
 * count to the adapter's listener. A failure shows an error toast and records nothing.
 */
package app.pagelist;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import app.shared.AppState;
import com.cc.imagetopdf.jpgtopdf.R;
import app.ui.ToastHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SaveImageClickListener implements View.OnClickListener {
    public final int pageIndex;
    public final ExtractedImagesAdapter adapter;
    public final Bitmap image;
    public SaveImageClickListener(int pageIndex, ExtractedImagesAdapter adapter, Bitmap image) {
        this.pageIndex = pageIndex;
        this.adapter = adapter;
        this.image = image;
    }
    @Override
    public void onClick(View view) {
        ExtractedImagesAdapter adapter = this.adapter;
        Bitmap bitmap = this.image;
        // Keyed by page index, so the check is per page of the current adapter; the sets are
        // emptied whenever a new ExtractedImagesAdapter is built.
        boolean contains = AppState.savedPageIndices.contains(Integer.valueOf(this.pageIndex));
        Context context = adapter.context;
        if (!contains) {
            // The file name carries a timestamp precise to the second and the page number, so pages
            // saved within the same second get names of their own.
            String str = "extract_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + "_" + (this.pageIndex + 1) + ".png";
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Extracted Images");
            boolean saved = false;
            // If the folder is missing and cannot be created, saved stays false and the error
            // toast shows.
            if (file.exists() || file.mkdirs()) {
                File file2 = new File(file, str);
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file2);
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    AppState.savedImagePaths.add(file2.getPath());
                    saved = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (saved) {
                AppState.savedPageIndices.add(Integer.valueOf(this.pageIndex));
                ToastHelper.show(4, context, context.getString(R.string.image_saved_successfully));
                adapter.itemDownloadedListener.onCountChanged(AppState.savedPageIndices.size());
                return;
            }
            ToastHelper.show(5, context, context.getString(R.string.error_occurred));
            return;
        }
        // Repeat taps on a saved page only show this notice; no second file is written.
        ToastHelper.show(2, context, context.getString(R.string.already_saved));
    }
}
