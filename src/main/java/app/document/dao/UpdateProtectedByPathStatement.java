/*
 * Reusable statement that sets isProtected, which SetProtectedByPathCallable binds first as 1 or
 * 0, on every row whose documentPath equals the second binding.
 */
package app.document.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateProtectedByPathStatement extends SharedSQLiteStatement {
    protected UpdateProtectedByPathStatement(RoomDatabase database) {
        super(database);
    }

    @Override 
    public final String createQuery() {
        return "UPDATE documentInfoTable SET isProtected = ? WHERE documentPath = ?";
    }
}
