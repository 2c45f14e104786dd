package app.shared;

import androidx.recyclerview.widget.q_2;

import app.document.dao.DocumentInfo;
import kotlin.jvm.internal.Intrinsics;

/**
 * a() compares whole DocumentInfo values with equals. b() compares only revision.
 */
public final class ItemDiffCallback extends q_2.e_2 {
    @Override
    public final boolean a(Object obj, Object obj2) {
        return Intrinsics.areEqual((DocumentInfo) obj, (DocumentInfo) obj2);
    }

    @Override
    public final boolean b(Object obj, Object obj2) {
        DocumentInfo documentInfo = (DocumentInfo) obj;
        DocumentInfo documentInfo2 = (DocumentInfo) obj2;
        return documentInfo.revision == documentInfo2.revision;
    }
}
