/*
 * Reusable statement that sets isFavorite, bound first, on every row whose documentTitle equals
 * the second binding. SetFavoriteCallable executes it.
 */
package app.document.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateFavoriteStatement extends SharedSQLiteStatement {
    protected UpdateFavoriteStatement(RoomDatabase database) {
        super(database);
    }

    @Override 
    public final String createQuery() {
        return "UPDATE documentInfoTable SET isFavorite = ? WHERE documentTitle = ?";
    }
}
