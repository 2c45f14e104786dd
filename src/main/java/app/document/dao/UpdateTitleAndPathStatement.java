/*
 * Reusable rename statement with placeholders for the new title, the new path, then the old title.
 * Every row with the old title receives both new values.
 */
package app.document.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateTitleAndPathStatement extends SharedSQLiteStatement {
    protected UpdateTitleAndPathStatement(RoomDatabase database) {
        super(database);
    }

    @Override 
    public final String createQuery() {
        return "UPDATE documentInfoTable SET documentTitle = ?, documentPath = ? WHERE documentTitle = ?";
    }
}
