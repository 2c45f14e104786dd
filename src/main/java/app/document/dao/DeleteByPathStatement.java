/*
 * Reusable delete of every documentInfoTable row whose documentPath equals the single bound value.
 * deleteByPath binds either the path or SQL NULL.
 */
package app.document.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByPathStatement extends SharedSQLiteStatement {
    protected DeleteByPathStatement(RoomDatabase database) {
        super(database);
    }

    @Override 
    public final String createQuery() {
        return "DELETE FROM documentInfoTable WHERE documentPath = ?";
    }
}
