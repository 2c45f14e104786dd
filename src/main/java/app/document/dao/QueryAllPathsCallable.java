/*
 * Reads the single documentPath column of every row into a list of strings for the one-shot
 * getAllPaths suspend call, keeping null paths as null entries.
 */
package app.document.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class QueryAllPathsCallable implements Callable {
    public final DocumentInfoDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public QueryAllPathsCallable(DocumentInfoDaoImpl daoImpl, RoomSQLiteQuery query) {
        this.dao = daoImpl;
        this.statement = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Column 0 is the only selected column. SQL NULL becomes a null entry rather than
                // being skipped.
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            // Released after one run because this Callable serves a single suspend call, unlike
            // the LiveData Callables that reuse their query.
            this.statement.release();
        }
    }
}
