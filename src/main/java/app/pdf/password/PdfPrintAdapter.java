/*
 * Print adapter that sends an existing PDF file to the Android print framework unchanged. onLayout
 * reports a document-type content with no rendering step. onWrite copies the file's bytes straight
 * into the descriptor the framework supplies, so the stored PDF is printed as is.
 */
package app.pdf.password;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class PdfPrintAdapter extends PrintDocumentAdapter {

    /**
     * File to print
     */
    public final String filePath;

    /**
     * @param filePath path to file
     */
    public PdfPrintAdapter(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public final void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
        // Is cancelled ?
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        // Number of pages
        int pages = -1;
        // Return print information
        PrintDocumentInfo info = new PrintDocumentInfo
                .Builder(" file name")
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(pages)
                .build();
        // The layout counts as changed only when the new print attributes differ from the old
        // ones.
        callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));

    }

    @Override
    public final void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        //Start reading the PDF file as InputStream
        InputStream input = null;
        OutputStream output = null;
        try {
            input = new FileInputStream(filePath);
            // Start writing the PDF file as OutputStream
            output = new FileOutputStream(destination.getFileDescriptor());

            byte[] buf = new byte[1024];
            int bytesRead;

            // read returns -1 at end of file, which ends the loop; for example a 2,500-byte file
            // is copied in chunks of 1024, 1024 and 452 bytes.
            while ((bytesRead = input.read(buf)) > 0) {
                output.write(buf, 0, bytesRead);
            }
            // Signal to the system that the pages have been written
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure opening, reading or writing is reported with the exception message, and
            // the finally block still closes whichever streams were opened.
            callback.onWriteFailed(e.getMessage());
        } finally {
            // Close streams
            try {
                // Each stream is closed in its own try, so a failure closing the input does not
                // leave the output open.
                if (input != null) input.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (output != null) output.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
