// Stand-in for android-pdf-viewer (com.github.barteksc:android-pdf-viewer, not served here): the listener
// that receives a failure to open a document.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
