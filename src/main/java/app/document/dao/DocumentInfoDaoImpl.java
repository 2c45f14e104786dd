/*
 * Implements DocumentDao on a Room database for rows of documentInfoTable. The constructor builds
 * adapters and shared statements for writes. Each suspend write wraps a Callable that acquires a
 * statement, binds arguments, executes it in a transaction and releases it, then hands that
 * Callable to CoroutinesRoom.execute with the transaction flag set. Suspend reads acquire a pooled
 * RoomSQLiteQuery, bind it, and pass it with a CancellationSignal to a query Callable that builds
 * results from the cursor. LiveData reads register their query with the invalidation tracker on
 * documentInfoTable, so a write to that table reruns the Callable; getAllDocuments is the one
 * blocking read.
 */
package app.document.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DocumentInfoDaoImpl implements DocumentDao {
    /**
     * Shared with the Callables in this package, which read it to open transactions and run
     * cursors.
     */
    public final RoomDatabase database;

    /**
     * Read by InsertDocumentCallable to run the insert-or-replace.
     */
    public final InsertAdapter insertAdapter;

    /**
     * Read by DeleteDocumentCallable; it is keyed on id, so the row removed is chosen by id alone,
     * not by path or title.
     */
    public final DeleteAdapter deleteAdapter;

    /**
     * Each SharedSQLiteStatement here is compiled once and reused. Every acquire must be paired
     * with a release so the next caller can take the statement again.
     */
    public final UpdateFavoriteStatement updateFavoriteStatement;

    public final UpdateProtectedByPathStatement updateProtectedByPathStatement;

    public final UpdateTitleAndPathStatement updateTitleAndPathStatement;

    public final DeleteByPathStatement deleteByPathStatement;

    public final DeleteAllStatement deleteAllStatement;

    /**
     * Every adapter and statement is bound to the same database passed in here, so they share its
     * connection and transactions.
     */
    public DocumentInfoDaoImpl(
            RoomDatabase db) {
        this.database = db;
        this.insertAdapter = new InsertAdapter(db);
        this.deleteAdapter = new DeleteAdapter(db);
        new UpdateAdapter(db);
        this.updateFavoriteStatement = new UpdateFavoriteStatement(db);
        new UpdateProtectedStatement(db);
        this.updateProtectedByPathStatement = new UpdateProtectedByPathStatement(db);
        this.updateTitleAndPathStatement = new UpdateTitleAndPathStatement(db);
        this.deleteByPathStatement = new DeleteByPathStatement(db);
        new UpdateParentStatement(db);
        this.deleteAllStatement = new DeleteAllStatement(db);
    }

    /**
     * The true flag tells CoroutinesRoom the Callable runs in a transaction. Following the Kotlin
     * suspend convention, the return is either Unit or the suspended marker.
     */
    @Override
    public final Object insert(DocumentInfo documentInfo, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        final InsertDocumentCallable query = new InsertDocumentCallable(this, documentInfo);
        return CoroutinesRoom.execute(this.database, true, query, continuation);
    }

    /**
     * Removes the row whose id matches document.id; DeleteAdapter.bind ignores every other field
     * of the argument.
     */
    @Override
    public final Object delete(DocumentInfo document, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        final DeleteDocumentCallable query = new DeleteDocumentCallable(this, document);
        return CoroutinesRoom.execute(this.database, true, query, continuation);
    }

    /**
     * Sets isFavorite on every row whose documentTitle equals title, so two documents sharing a
     * title change together. Note the argument order passed to the Callable: favorite first, then
     * title.
     */
    @Override 
    public final Object setFavorite(String title, boolean favorite, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        final SetFavoriteCallable query = new SetFavoriteCallable(this, favorite, title);
        return CoroutinesRoom.execute(this.database, true, query, continuation);
    }

    /**
     * Changing the flag moves the matching rows between the results of getProtectedDocumentsFlow
     * and getUnprotectedDocumentsFlow.
     */
    @Override
    public final Object setProtectedByPath(String path, boolean isProtected, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        final SetProtectedByPathCallable query = new SetProtectedByPathCallable(this, isProtected, path);
        return CoroutinesRoom.execute(this.database, true, query, continuation);
    }

    @Override
    public final Object deleteByPath(String documentPath, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        Callable queryByPath = new Callable() {
            @Override
            public final Object call() {
                // The statement is borrowed and bound before the transaction starts. The finally
                // releases it after endTransaction, whether execution succeeds or throws.
                SupportSQLiteStatement statement = deleteByPathStatement.acquire();
                String path = documentPath;
                // A null path binds SQL NULL. Because NULL = NULL is not true in SQL, the delete
                // then removes nothing.
                if (path == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, path);
                }
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteByPathStatement.release(statement);
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, queryByPath, continuation);
    }

    /**
     * Renames by title: every row whose documentTitle equals oldTitle gets newTitle and newPath.
     * Bind positions follow the SQL order (new title 1, new path 2, old title 3), which differs
     * from the parameter order.
     */
    @Override
    public final Object updateTitleAndPath(String oldTitle, String newTitle, String newPath, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        Callable queryByPath = new Callable() {
            @Override
            public final Object call() {
                SupportSQLiteStatement statement = updateTitleAndPathStatement.acquire();
                String title = newTitle;
                if (title == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, title);
                }
                String path = newPath;
                if (path == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, path);
                }
                String title2 = oldTitle;
                if (title2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, title2);
                }
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updateTitleAndPathStatement.release(statement);
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, queryByPath, continuation);
    }

    /**
     * Empties the table. Observed LiveData flows from this DAO then rerun and yield empty lists.
     */
    @Override
    public final Object deleteAll(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        Callable queryByPath = new Callable() {
            @Override
            public final Object call() {
                SupportSQLiteStatement statement = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(statement);
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, queryByPath, continuation);
    }

    /**
     * Yields one entry per row, including duplicates and nulls, in no fixed order. The false flag
     * runs the read outside a transaction, and the signal lets coroutine cancellation abort the
     * query.
     */
    @Override 
    public final Object getAllPaths(kotlin.coroutines.Continuation<? super List<String>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT documentPath FROM documentInfoTable", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        QueryAllPathsCallable queryByPath = new QueryAllPathsCallable(this, query);
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, queryByPath, continuation);
    }

    @Override 
    public final Object findByPath(String path, kotlin.coroutines.Continuation<? super DocumentInfo> continuation) {
        // LIMIT 1 with no ORDER BY means that when several rows share a path, which one comes back
        // is not fixed. A null path binds NULL, which equality never matches.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM documentInfoTable WHERE documentPath = ? LIMIT 1", 1);
        if (path == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, path);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        FindByPathCallable queryByPath = new FindByPathCallable(this, query);
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, queryByPath, continuation);
    }

    @Override 
    public final Object findAllByPath(String path, kotlin.coroutines.Continuation<? super List<? extends DocumentInfo>> continuation) {
        // Same filter without a limit, so every row sharing the path is returned.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM documentInfoTable WHERE documentPath = ?", 1);
        if (path == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, path);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        FindAllByPathCallable queryByPath = new FindAllByPathCallable(this, query);
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, queryByPath, continuation);
    }

    /**
     * The adapters store isProtected only as 0 or 1, so this flow and the protected flow together
     * cover every row.
     */
    @Override 
    public final LiveData<List<DocumentInfo>> getUnprotectedDocumentsFlow() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM documentInfoTable WHERE isProtected = 0", 0);
        // The table list tells the invalidation tracker which writes refresh this LiveData. The
        // query object stays with the Callable, which releases it when finalized, because the
        // Callable may run many times.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"documentInfoTable"}, false, new QueryUnprotectedCallable(this, query));
    }

    @Override 
    public final LiveData<List<DocumentInfo>> getProtectedDocumentsFlow() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM documentInfoTable WHERE isProtected = 1", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"documentInfoTable"}, false, new QueryProtectedCallable(this, query));
    }

    @Override 
    public final LiveData<List<DocumentInfo>> getImagePdfDocumentsFlow() {
        // ORDER BY id DESC puts the highest id first, e.g. ids 3, 9 and 5 come back as 9, 5, 3.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM documentInfoTable WHERE documentParent = ? ORDER BY id DESC", 1);
        // The parent filter is fixed to the literal "Image PDF", so only rows whose documentParent
        // is exactly that text appear.
        query.bindString(1, "Image PDF");
        return this.database.getInvalidationTracker().createLiveData(new String[]{"documentInfoTable"}, false, new QueryByParentCallable(this, query));
    }

    @Override 
    public final LiveData<List<DocumentInfo>> getAllDocumentsFlow() {
        // Unfiltered and unordered; it refreshes on any change to documentInfoTable.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM documentInfoTable", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"documentInfoTable"}, false, new QueryAllCallable(this, query));
    }

    /**
     * Blocking counterpart of getAllDocumentsFlow. It runs on the calling thread and returns a
     * newly built list.
     */
    @Override 
    public final ArrayList getAllDocuments() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM documentInfoTable", 0);
        RoomDatabase db = this.database;
        // Room rejects this blocking read when the current thread is inside a suspending
        // transaction.
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // Column positions are looked up by name once, so the loop does not depend on the
            // table's column order; a missing column throws IllegalArgumentException.
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "documentTitle");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "documentPath");
            int parentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "documentParent");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "documentTimestamp");
            int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "documentSize");
            int favoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int protectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isProtected");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Capacity is sized to the row count. Zero rows yield an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Text columns map SQL NULL to Java null. Any nonzero int, such as 1, reads as
                // true for the two flags.
                DocumentInfo documentInfo = new DocumentInfo(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.isNull(parentIndex) ? null : cursor.getString(parentIndex), cursor.getLong(timestampIndex), cursor.getLong(sizeIndex), cursor.getInt(favoriteIndex) != 0, cursor.getInt(protectedIndex) != 0);
                // id is not a constructor argument, so it is set from the row afterwards.
                documentInfo.id = cursor.getInt(idIndex);
                arrayList.add(documentInfo);
            }
            return arrayList;
        } finally {
            // Both run even when mapping throws, and the pooled query must not be touched after
            // release.
            cursor.close();
            query.release();
        }
    }
}
