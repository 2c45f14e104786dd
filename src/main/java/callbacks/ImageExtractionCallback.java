package callbacks;

import app.document.dao.DocumentInfo;

/**
 * Told which document was picked in the tools document list (DocumentAdapter's rearrange tool), with
 * its position; the host screen (AllDocumentActivity) implements it.
 */
public interface ImageExtractionCallback {
    void onDocumentSelected(DocumentInfo document, int position);
}
