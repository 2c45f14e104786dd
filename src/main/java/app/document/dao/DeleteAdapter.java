/*
 * Supplies Room with the SQL and parameter binding that delete one documentInfoTable row by id.
 * DeleteDocumentCallable acquires, binds, runs and releases it inside a transaction.
 */
package app.document.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public DeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `documentInfoTable` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Only the entity's int id, widened to long, is bound, so no other field affects which row
        // is removed.
        statement.bindLong(1, (long) ((DocumentInfo) obj).id);
    }
}
