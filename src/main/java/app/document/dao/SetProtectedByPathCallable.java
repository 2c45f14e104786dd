/*
 * Sets isProtected on every row with a given documentPath for
 * DocumentInfoDaoImpl.setProtectedByPath. It borrows the DAO's shared
 * UpdateProtectedByPathStatement, binds the flag and then the path, and executes the statement
 * inside a transaction.
 */
package app.document.dao;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SetProtectedByPathCallable implements Callable {
    public final DocumentInfoDaoImpl dao;
    public final boolean isProtected;
    public final String path;

    public SetProtectedByPathCallable(DocumentInfoDaoImpl daoImpl, boolean isProtected, String path) {
        this.dao = daoImpl;
        this.isProtected = isProtected;
        this.path = path;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.updateProtectedByPathStatement.acquire();
        // Stored as 1 or 0, the exact values the protected and unprotected LiveData queries filter
        // on, so a changed row moves from one list to the other.
        statement.bindLong(1, this.isProtected ? 1 : 0);

        String path = this.path;
        // A null path binds SQL NULL, which matches no row, so the update changes nothing.
        if (path == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, path);
        }

        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            // The transaction ends before the statement is released, and both happen even when
            // execution throws.
            database.endTransaction();
            this.dao.updateProtectedByPathStatement.release(statement);
        }
    }
}
