/*
 * Reusable statement that sets documentParent, bound first, on every row whose documentPath equals
 * the second binding.
 */
package app.document.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateParentStatement extends SharedSQLiteStatement {
    protected UpdateParentStatement(RoomDatabase database) {
        super(database);
    }

    @Override 
    public final String createQuery() {
        return "UPDATE documentInfoTable SET documentParent = ? WHERE documentPath = ?";
    }
}
