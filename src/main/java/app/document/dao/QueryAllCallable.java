/*
 * Builds a DocumentInfo list from every row of documentInfoTable for the LiveData from
 * getAllDocumentsFlow. The invalidation tracker can run call once per change to the table, so the
 * RoomSQLiteQuery stays with this object and is released in finalize rather than after each run.
 */
package app.document.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class QueryAllCallable implements Callable {
    public final DocumentInfoDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public QueryAllCallable(DocumentInfoDaoImpl daoImpl, RoomSQLiteQuery query) {
        this.dao = daoImpl;
        this.statement = query;
    }

    @Override
    public final Object call() {
        // The null argument passes no cancellation signal; the finally closes the cursor even when
        // mapping throws.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Columns are found by name on each run, so a different column order still maps
            // correctly; a missing column throws.
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "documentTitle");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "documentPath");
            int parentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "documentParent");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "documentTimestamp");
            int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "documentSize");
            int favoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int protectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isProtected");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Zero rows give an empty list rather than null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Text columns keep SQL NULL as Java null, and a flag is true for any nonzero int,
                // e.g. 1.
                DocumentInfo documentInfo = new DocumentInfo(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.isNull(parentIndex) ? null : cursor.getString(parentIndex), cursor.getLong(timestampIndex), cursor.getLong(sizeIndex), cursor.getInt(favoriteIndex) != 0, cursor.getInt(protectedIndex) != 0);
                // id is not a constructor argument, so it is assigned from the row afterwards.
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
        // The query goes back to Room's pool only when the garbage collector finalizes this
        // Callable.
        this.statement.release();
    }
}
