// Stand-in for android-pdf-viewer's PDFView (com.github.barteksc:android-pdf-viewer: not served here, and
// its Pdfium engine is native). It shows the pages of a PDF file one under the other, fitted to the view's
// width, rendered by Android's PdfRenderer; a password-protected file is first opened with the password
// through OpenPDF. Only the members the app calls are here.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.shockwave.pdfium.PdfPasswordException;
import com.shockwave.pdfium.util.Size;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import pdf.view.PageSizer;

public class PDFView extends RelativeLayout {
    private final ScrollView scrollView;
    private final LinearLayout pages;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;
    private Size[] pageSizes = new Size[0];
    private ScrollHandle scrollHandle;
    private File decryptedCopy;
    private int renderedWidth;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pages, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> onScrolled());
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageSizes.length;
    }

    /** Pages always run top to bottom here. */
    public boolean isSwipeVertical() {
        // Fixed at true here, whereas the library's PDFView reports the direction chosen through
        // its Configurator, which can be set to horizontal.
        return true;
    }

    /** True when every page fits on the screen at once, so there is nothing to scroll. */
    public boolean documentFitsView() {
        return pages.getHeight() <= scrollView.getHeight();
    }

    /** Scrolls so that the page nearest the top of the view starts at the top. */
    public void performPageSnap() {
        int page = currentPage();
        if (page < pages.getChildCount()) {
            scrollView.smoothScrollTo(0, pages.getChildAt(page).getTop());
        }
    }

    /** progress: 0 at the start of the document, 1 at its end. */
    public void setPositionOffset(float progress, boolean moveHandle) {
        int range = Math.max(0, pages.getHeight() - scrollView.getHeight());
        scrollView.scrollTo(0, Math.round(Math.max(0f, Math.min(1f, progress)) * range));
        if (moveHandle && scrollHandle != null) {
            scrollHandle.setScroll(progress);
        }
    }

    public void stopFling() {
        scrollView.smoothScrollBy(0, 0);
    }

    public int getCurrentPage() {
        return currentPage();
    }

    private int currentPage() {
        int y = scrollView.getScrollY();
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            if (y < page.getBottom()) {
                return i;
            }
        }
        return Math.max(0, pages.getChildCount() - 1);
    }

    private void onScrolled() {
        renderVisiblePages();
        if (scrollHandle != null && getPageCount() > 0) {
            int range = pages.getHeight() - scrollView.getHeight();
            scrollHandle.setScroll(range > 0 ? scrollView.getScrollY() / (float) range : 0f);
            scrollHandle.setPageNum(currentPage() + 1);
            scrollHandle.hideDelayed();
        }
    }

    private void open(File file, String password) throws Exception {
        recycle();
        if (!file.exists()) {
            throw new FileNotFoundException(file.getPath());
        }
        File source = file;
        if (password != null && !password.isEmpty()) {
            // With a password, this class opens the file through OpenPDF and renders an
            // unprotected temporary copy from the cache folder; the library instead passes the
            // password to its Pdfium engine and writes no copy.
            source = decrypt(file, password);
        }
        descriptor = ParcelFileDescriptor.open(source, ParcelFileDescriptor.MODE_READ_ONLY);
        try {
            renderer = new PdfRenderer(descriptor);
        } catch (SecurityException e) {
            throw new PdfPasswordException("Password required or incorrect password.");
        }
        pageSizes = new Size[renderer.getPageCount()];
        for (int i = 0; i < pageSizes.length; i++) {
            PdfRenderer.Page page = renderer.openPage(i);
            pageSizes[i] = new Size(page.getWidth(), page.getHeight());
            page.close();
            ImageView view = new ImageView(getContext());
            view.setBackgroundColor(Color.WHITE);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            pages.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }
    }

    private File decrypt(File file, String password) throws Exception {
        PdfReader reader;
        try {
            reader = new PdfReader(file.getPath(), password.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new PdfPasswordException("Password required or incorrect password.");
        }
        reader.setModificationAllowedWithoutOwnerPassword(true);
        decryptedCopy = File.createTempFile("pdfview", ".pdf", getContext().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(decryptedCopy)) {
            PdfStamper stamper = new PdfStamper(reader, out);
            stamper.close();
        } finally {
            reader.close();
        }
        return decryptedCopy;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getWidth() > 0 && getWidth() != renderedWidth && renderer != null) {
            renderedWidth = getWidth();
            for (int i = 0; i < pageSizes.length; i++) {
                View view = pages.getChildAt(i);
                view.getLayoutParams().height = Math.round(PageSizer.fitToWidth(pageSizes[i], renderedWidth).getHeight());
                ((ImageView) view).setImageDrawable(null);
            }
            pages.requestLayout();
            post(this::renderVisiblePages);
        }
    }

    /** Renders the pages on screen and one on each side of them; the others give their bitmaps up. */
    private void renderVisiblePages() {
        if (renderer == null || renderedWidth == 0) {
            return;
        }
        int top = scrollView.getScrollY();
        int bottom = top + scrollView.getHeight();
        for (int i = 0; i < pages.getChildCount(); i++) {
            ImageView view = (ImageView) pages.getChildAt(i);
            int margin = view.getHeight();
            boolean near = view.getBottom() + margin >= top && view.getTop() - margin <= bottom;
            if (!near) {
                view.setImageDrawable(null);
            } else if (view.getDrawable() == null) {
                int height = view.getLayoutParams().height;
                if (height <= 0) {
                    continue;
                }
                Bitmap bitmap = Bitmap.createBitmap(renderedWidth, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                PdfRenderer.Page page = renderer.openPage(i);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                view.setImageBitmap(bitmap);
            }
        }
    }

    private void recycle() {
        pages.removeAllViews();
        pageSizes = new Size[0];
        renderedWidth = 0;
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (Exception ignored) {
            // Closing a document that failed to open has nothing to release.
        }
        renderer = null;
        descriptor = null;
        if (decryptedCopy != null) {
            decryptedCopy.delete();
            decryptedCopy = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (scrollHandle != null) {
            scrollHandle.destroyLayout();
            scrollHandle = null;
        }
        recycle();
        super.onDetachedFromWindow();
    }

    public final class Configurator {
        private final File file;
        private String password;
        private ScrollHandle handle;
        private OnErrorListener onErrorListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.handle = scrollHandle;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public void load() {
            if (scrollHandle != null) {
                scrollHandle.destroyLayout();
            }
            scrollHandle = null;
            try {
                // The document opens synchronously inside load, so onError runs before load
                // returns; the library decodes on a background task and reports its result later.
                open(file, password);
            } catch (Exception t) {
                recycle();
                if (onErrorListener != null) {
                    onErrorListener.onError(t);
                }
                return;
            }
            if (handle != null) {
                scrollHandle = handle;
                handle.setupLayout(PDFView.this);
                handle.setPageNum(1);
            }
            renderedWidth = 0;
            requestLayout();
        }
    }
}
