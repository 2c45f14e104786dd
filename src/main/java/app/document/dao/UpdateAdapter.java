/*
 * Binds every field of a DocumentInfo into an abort-on-conflict UPDATE of documentInfoTable keyed
 * by id, overwriting all eight columns of the matching row.
 */
package app.document.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public UpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement and undo that statement's
        // changes instead of replacing rows.
        return "UPDATE OR ABORT `documentInfoTable` SET `documentTitle` = ?,`documentPath` = ?,`documentParent` = ?,`documentTimestamp` = ?,`documentSize` = ?,`isFavorite` = ?,`isProtected` = ?,`id` = ? WHERE `id` = ?";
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

        statement.bindLong(4, documentInfo.timestamp);

        statement.bindLong(5, documentInfo.size);

        // Handle Boolean flags
        statement.bindLong(6, documentInfo.isFavorite ? 1 : 0);
        statement.bindLong(7, documentInfo.isProtected ? 1 : 0);

        // The id fills both placeholder 8, the SET value, and placeholder 9, the WHERE key, so the
        // row keeps its id. For example, id 5 rewrites row 5, and an id that no row has updates
        // nothing.
        int idValue = documentInfo.id;
        statement.bindLong(8, (long) idValue);
        statement.bindLong(9, (long) idValue);
    }
}
