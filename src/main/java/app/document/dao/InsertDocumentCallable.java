/*
 * Inserts or replaces one document in a transaction for DocumentInfoDaoImpl.insert. It uses the
 * DAO's shared InsertAdapter, whose insert call acquires and releases its own statement.
 */
package app.document.dao;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public final class InsertDocumentCallable implements Callable {
    public final DocumentInfoDaoImpl dao;
    public final DocumentInfo documentInfo;

    public InsertDocumentCallable(DocumentInfoDaoImpl daoImpl, DocumentInfo documentInfo) {
        this.dao = daoImpl;
        this.documentInfo = documentInfo;
    }

    @Override
    public final Object call() {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.documentInfo);
            // Reached only if the insert did not throw; otherwise endTransaction rolls the change
            // back.
            database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
