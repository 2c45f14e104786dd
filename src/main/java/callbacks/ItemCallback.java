/*
 * A listener told that a DocumentInfo item was added at a given position.
 */
package callbacks;

import app.document.dao.DocumentInfo;

public interface ItemCallback {
    void onItemAdded(DocumentInfo item, int position);
}
