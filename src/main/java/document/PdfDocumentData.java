package document;

import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The PDF open on the e-sign screen: where its bytes come from and its pages with their placed elements.
 */
public class PdfDocumentData {
    public final Context context;
    public final Uri uri;
    public final ArrayList<Page> pages = new ArrayList<>();

    public PdfDocumentData(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    /** A new stream over the document's bytes; the caller closes it. */
    public InputStream getInputStream() throws FileNotFoundException {
        return context.getContentResolver().openInputStream(uri);
    }

    public int getPageCount() {
        return pages.size();
    }

    public Page getPage(int index) {
        return index >= 0 && index < pages.size() ? pages.get(index) : null;
    }
}
