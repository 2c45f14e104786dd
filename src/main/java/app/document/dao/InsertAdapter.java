/*
 * Maps a DocumentInfo onto Room's insert-or-replace statement for documentInfoTable, binding eight
 * columns in the order the SQL lists them. InsertDocumentCallable drives it through
 * insertAdapter.insert inside a transaction.
 */
package app.document.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertAdapter extends EntityInsertionAdapter {
    public InsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new rowid. For example, id 0
        // inserts a new row, while id 7 replaces any existing row 7 through OR REPLACE.
        return "INSERT OR REPLACE INTO `documentInfoTable` (`documentTitle`,`documentPath`,`documentParent`,`documentTimestamp`,`documentSize`,`isFavorite`,`isProtected`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        DocumentInfo documentInfo = (DocumentInfo) obj;

        String str = documentInfo.title;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }


        String str2 = documentInfo.path;
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }

        String str3 = documentInfo.parent;
        if (str3 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str3);
        }

        // Timestamp and size are bound as raw longs, with no conversion.
        statement.bindLong(4, documentInfo.timestamp);

        statement.bindLong(5, documentInfo.size);

        // Handle Boolean flags
        statement.bindLong(6, documentInfo.isFavorite ? 1 : 0);
        statement.bindLong(7, documentInfo.isProtected ? 1 : 0);

        // Handle id
        int idValue = documentInfo.id;
        // The raw id is bound here, and the SQL's nullif decides between a new row and an existing
        // one.
        statement.bindLong(8, idValue);
    }
}
