package app.document.dao;

import android.database.Cursor;

import app.ui.v_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import s1.u_2;

/**
 * Maps each row of the given query to a DocumentInfo; statement is kept open across call() runs.
 */
public final class QueryProtectedCallable implements Callable {
    public final DocumentInfoDaoImpl dao;
    public final u_2 statement;

    public QueryProtectedCallable(DocumentInfoDaoImpl daoImpl, u_2 query) {
        this.dao = daoImpl;
        this.statement = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = v_2.w(this.dao.database, this.statement);
        try {
            // Indices are looked up by column name on each call, so the mapping does not depend on
            // SELECT * order.
            int titleIndex = y9.d_2.n(cursor, "documentTitle");
            int pathIndex = y9.d_2.n(cursor, "documentPath");
            int parentIndex = y9.d_2.n(cursor, "documentParent");
            int timestampIndex = y9.d_2.n(cursor, "documentTimestamp");
            int sizeIndex = y9.d_2.n(cursor, "documentSize");
            int favoriteIndex = y9.d_2.n(cursor, "isFavorite");
            int protectedIndex = y9.d_2.n(cursor, "isProtected");
            int idIndex = y9.d_2.n(cursor, "id");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Null text columns map to null; any nonzero value in isFavorite or isProtected
                // reads as true.
                DocumentInfo documentInfo = new DocumentInfo(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.isNull(parentIndex) ? null : cursor.getString(parentIndex), cursor.getLong(timestampIndex), cursor.getLong(sizeIndex), cursor.getInt(favoriteIndex) != 0, cursor.getInt(protectedIndex) != 0);
                documentInfo.id = cursor.getInt(idIndex);
                arrayList.add(documentInfo);
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // i() runs here, not in call()'s finally, so call() can be invoked again on the same
        // query.
        this.statement.i();
    }
}
