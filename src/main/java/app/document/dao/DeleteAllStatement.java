/*
 * Reusable statement that empties documentInfoTable. deleteAll in DocumentInfoDaoImpl acquires it,
 * executes it in a transaction and releases it.
 */
package app.document.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
    protected DeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override 
    public final String createQuery() {
        return "DELETE FROM documentInfoTable";
    }
}
