// Stand-in for android-pdf-viewer (com.github.barteksc:android-pdf-viewer, not served here): the scroll
// handle interface that PDFView drives, as the app's PdfScrollHandle implements it.
package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

public interface ScrollHandle {
    /** position: 0 at the start of the document, 1 at its end. */
    void setScroll(float position);

    void setupLayout(PDFView pdfView);

    void destroyLayout();

    void setPageNum(int pageNum);

    boolean shown();

    void show();

    void hide();

    void hideDelayed();
}
