/*
 * Shows DocumentInfo rows in a RecyclerView and holds the PDF password helpers used with them.
 * ItemDiffCallback drives list updates, onCreateViewHolder inflates a grid item, and ViewHolder
 * caches its views. onBindViewHolder fills in the name, a binary-unit size, the parent folder
 * name, the date and the protection flag, then attaches an ItemActionClickListener2 with action 1.
 * The static helpers open PDFs with PdfReader: isPasswordProtected tries with no password,
 * unlockPdf reopens a file with a password and writes it through PdfStamper, and getRenameTempPath
 * supplies a fixed output path.
 */
package app.pdf.password;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.document.dao.DocumentInfo;
import app.shared.ItemDiffCallback;
import com.cc.imagetopdf.jpgtopdf.R;
import com.lowagie.text.exceptions.BadPasswordException;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;

public final class FileListAdapter extends ListAdapter<DocumentInfo, FileListAdapter.ViewHolder> {
    /**
     * ItemActionClickListener's default branch flips this flag on each tap of the visibility icon.
     */
    public boolean passwordVisible;
    public final Context context;
    public String filterText;
    /**
     * -1 matches no row, so until it is set every row gets checkbox visibility 4.
     */
    public int selectedPosition;
    /** Where the unlocked copy of the picked PDF was written (getRenameTempPath()). */
    public String tempFilePath = "";

    public FileListAdapter(Context context) {
        super(new ItemDiffCallback());
        this.context = context;
        this.filterText = "";
        selectedPosition = -1;
    }

    /**
     * Every call returns the same fixed file, so each use overwrites the last output there. mkdir
     * creates only the last folder and its result is not checked; the path is returned either way.
     */
    public static String getRenameTempPath() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Image PDF");
        if (!file.exists()) {
            file.mkdir();
        }
        return new File(file, "renametme.pdf").getAbsolutePath();
    }

    public static boolean unlockPdf(String inputPath, String outputPath, String password) {
        boolean isSuccess;
        PdfReader pdfCreator = null;
        FileOutputStream outputStream = null;
        try {
            byte[] bytes = password.getBytes(Charsets.UTF_8);
            // A wrong password or an unreadable file throws here, before outputPath is opened, so
            // no output file is created in that case.
            pdfCreator = new PdfReader(inputPath, bytes);
            outputStream = new FileOutputStream(outputPath);
            PdfStamper pdfDocumentWriter = new PdfStamper(pdfCreator, outputStream);
            // Closing the stamper writes the copy to outputPath.
            pdfDocumentWriter.close();
            pdfCreator.close();
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
            isSuccess = false;
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
                // Only a stream that was opened is closed, and only then is its partial file
                // deleted.
                new File(outputPath).delete();
            }
            if (pdfCreator != null) {
                pdfCreator.close();
            }
        }
        return isSuccess;
    }

    public static boolean isPasswordProtected(String pdfFilePath) {
        // Starts true so that a failed open leaves it true: any IOException, including one for a
        // missing or damaged file, reports the file as protected. Unchecked exceptions propagate.
        boolean isProtected = true;
        // Opening a protected file without a password fails with an IOException
        try {
            PdfReader pdfCreator = new PdfReader(pdfFilePath, null);
            pdfCreator.close();
            isProtected = false;
        } catch (IOException unused) {
        }
        return isProtected;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        DocumentInfo item = getItem(position);
        // Only the row at selectedPosition gets visibility 0; every other row gets 4.
        int visibility = this.selectedPosition == position ? 0 : 4;
        holder.checkBox.setVisibility(visibility);
        File parentFile = new File(item.path).getParentFile();
        String directoryName = parentFile != null ? parentFile.getName() : null;
        holder.nameText.setText(item.title);
        long size = item.size;
        String value;
        String unit;
        // The steps are powers of 1024. For 1536 bytes the second branch gives 1536 / 1024 = 1.5,
        // shown as "1.5 KB"; 500 bytes shows as "500.0 byte". String.format uses the default
        // locale, so the decimal separator can vary.
        if (Intrinsics.compare(size, 1024L) < 0) {
            value = String.format("%.1f", Double.valueOf(size));
            unit = " byte";
        } else if (size < 1048576L) {
            value = String.format("%.1f", Double.valueOf(size / 1024.0));
            unit = " KB";
        } else if (size < 1073741824L) {
            value = String.format("%.1f", Double.valueOf(size / 1.048576E06));
            unit = " MB";
        } else if (size < 1099511627776L) {
            value = String.format("%.1f", Double.valueOf(size / 1.073741824E09));
            unit = " GB";
        } else if (size < 1125899906842624L) {
            value = String.format("%.1f", Double.valueOf(size / 1.099511627776E12));
            unit = " TB";
        } else {
            // Past the TB range, sizes below 2^60 show in PB and larger ones in EB.
            double sizeValue = size;
            if (size < 1152921504606846976L) {
                value = String.format("%.1f", Double.valueOf(sizeValue / 1.125899906842624E15));
                unit = " PB";
            } else {
                value = String.format("%.1f", Double.valueOf(sizeValue / 1.152921504606847E18));
                unit = " EB";
            }
        }
        holder.sizeText.setText(value.concat(unit));
        holder.directoryText.setText(directoryName);
        // The thumbnail's selected state carries item.isProtected.
        holder.thumbImage.setSelected(item.isProtected);
        // Formats the timestamp as an abbreviated month, day and year joined by hyphens, in the
        // default locale.
        String date = new SimpleDateFormat("MMM-dd-yyyy").format(Long.valueOf(item.timestamp));
        holder.dateText.setText(date);
        holder.itemView.setOnClickListener(new ItemActionClickListener2(this, item, position, 1));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_tools, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Returns true when the file opens with the UTF-8 bytes of password and false on
     * BadPasswordException; any other IOException is rethrown as UncheckedIOException. The reader
     * is closed only on success.
     */
    public final boolean isPasswordCorrect(String inputPath, String password) {
        boolean isSuccess = false;
        try {
            byte[] bytes = password.getBytes(Charsets.UTF_8);
            new PdfReader(inputPath, bytes).close();
            isSuccess = true;
        } catch (BadPasswordException ignored) {
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return isSuccess;
    }

    /**
     * Steps by 1000, unlike the binding code's 1024: 2,500,000 gives 2.5 with suffix M, i.e.
     * "2.5M". Values under 1000, negatives included, get no suffix.
     */
    public final String formatFileSize(double size) {
        String result;
        if (size < 1000.0) {
            result = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(size)}, 1));
        } else if (size < 1E06) {
            result = String.format("%.1fK", Arrays.copyOf(new Object[]{Double.valueOf(size / 1000.0)}, 1));
        } else if (size < 1E09) {
            result = String.format("%.1fM", Arrays.copyOf(new Object[]{Double.valueOf(size / 1E06)}, 1));
        } else {
            result = String.format("%.1fG", Arrays.copyOf(new Object[]{Double.valueOf(size / 1E09)}, 1));
        }
        return result;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView sizeText;
        public final TextView dateText;
        public final TextView directoryText;
        public final ImageView thumbImage;
        public final ImageView checkBox;

        /**
         * Looks the views up once, so each later bind reuses them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.nameText = (TextView) itemView.findViewById(R.id.name_tv);
            this.sizeText = (TextView) itemView.findViewById(R.id.file_size_tv);
            this.dateText = (TextView) itemView.findViewById(R.id.modified_date_tv);
            this.directoryText = (TextView) itemView.findViewById(R.id.dire_name);
            this.thumbImage = (ImageView) itemView.findViewById(R.id.thumb);
            this.checkBox = (ImageView) itemView.findViewById(R.id.ic_checkbox);
        }
    }
}
