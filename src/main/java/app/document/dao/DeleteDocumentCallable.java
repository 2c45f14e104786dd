/*
 * Deletes one document row by id as a single transaction when CoroutinesRoom runs it for
 * DocumentInfoDaoImpl.delete. It borrows the DAO's shared DeleteAdapter statement, so the inner
 * finally must hand that statement back even when the delete throws.
 */
package app.document.dao;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteDocumentCallable implements Callable {
    public final DocumentInfoDaoImpl dao;
    public final DocumentInfo document;

    public DeleteDocumentCallable(DocumentInfoDaoImpl daoImpl, DocumentInfo documentInfo) {
        this.dao = daoImpl;
        this.document = documentInfo;
    }

    @Override
    public final Object call() {
        RoomDatabase database = this.dao.database;
        // The transaction opens before the statement is borrowed. endTransaction in the outer
        // finally rolls back unless setTransactionSuccessful was reached.
        database.beginTransaction();

        try {
            DeleteAdapter adapter = this.dao.deleteAdapter;
            SupportSQLiteStatement statement = adapter.acquire();
            try {
                adapter.bind(statement, document);
                statement.executeUpdateDelete();
            } finally {
                adapter.release(statement);
            }
            database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
