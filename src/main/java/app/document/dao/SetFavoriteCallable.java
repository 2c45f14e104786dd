/*
 * Updates isFavorite on every row matching a title, run by DocumentInfoDaoImpl.setFavorite through
 * CoroutinesRoom. It borrows the DAO's shared UpdateFavoriteStatement and binds the flag, then the
 * title, to match the SQL's placeholder order, and executes it in a transaction.
 */
package app.document.dao;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SetFavoriteCallable implements Callable {
    public final DocumentInfoDaoImpl dao;
    public final boolean isFavorite;
    public final String title;

    public SetFavoriteCallable(DocumentInfoDaoImpl daoImpl, boolean favorite, String title) {
        this.dao = daoImpl;
        this.isFavorite = favorite;
        this.title = title;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.updateFavoriteStatement.acquire();
        // true binds 1 and false binds 0, the values the readers test with != 0.
        statement.bindLong(1, this.isFavorite ? 1 : 0);

        String title = this.title;
        // A null title binds SQL NULL, which no row's title equals, so nothing changes.
        if (title == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, title);
        }

        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            // The transaction ends first; the shared statement is released afterwards even when
            // execution throws.
            database.endTransaction();
            this.dao.updateFavoriteStatement.release(statement);
        }
    }
}
