/*
 * Tells RecyclerView's DiffUtil how to compare DocumentInfo rows: two rows are the same item when
 * their id fields match, and their contents match when Intrinsics.areEqual, which defers to
 * DocumentInfo.equals, reports them equal.
 */
package app.shared;

import androidx.recyclerview.widget.DiffUtil;

import app.document.dao.DocumentInfo;
import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends DiffUtil.ItemCallback<DocumentInfo> {
    @Override
    public final boolean areContentsTheSame(DocumentInfo obj, DocumentInfo obj2) {
        return Intrinsics.areEqual((DocumentInfo) obj, (DocumentInfo) obj2);
    }

    @Override
    public final boolean areItemsTheSame(DocumentInfo obj, DocumentInfo obj2) {
        DocumentInfo documentInfo = (DocumentInfo) obj;
        DocumentInfo documentInfo2 = (DocumentInfo) obj2;
        return documentInfo.id == documentInfo2.id;
    }
}
