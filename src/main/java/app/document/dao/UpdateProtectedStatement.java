/*
 * Reusable statement that sets isProtected, bound first, on every row whose documentTitle equals
 * the second binding, so documents sharing a title change together.
 */
package app.document.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateProtectedStatement extends SharedSQLiteStatement {
    protected UpdateProtectedStatement(RoomDatabase database) {
        super(database);
    }

    @Override 
    public final String createQuery() {
        return "UPDATE documentInfoTable SET isProtected = ? WHERE documentTitle = ?";
    }
}
