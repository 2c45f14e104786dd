package app.document.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.ui.v_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import s1.u_2;
import s1.w_2;
import w1.f_2;

/**
 * Only getAllDocuments runs its query inside the method itself; every other method hands a
 * Callable or a query to p0.n_2 or database.e with the continuation.
 */
public final class DocumentInfoDaoImpl implements DocumentDao {
    public final s1.s_2 database;

    public final InsertAdapter insertAdapter;

    public final DeleteAdapter deleteAdapter;

    public final UpdateFavoriteStatement updateFavoriteStatement;

    public final UpdateProtectedByPathStatement updateProtectedByPathStatement;

    public final UpdateTitleAndPathStatement updateTitleAndPathStatement;

    public final DeleteByPathStatement deleteByPathStatement;

    public final DeleteAllStatement deleteAllStatement;

    public DocumentInfoDaoImpl(
            s1.s_2 db) {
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

    @Override
    public final Object insert(DocumentInfo documentInfo, yf.d_2<? super uf.h_2> continuation) {
        final InsertDocumentCallable query = new InsertDocumentCallable(this, documentInfo);
        return p0.n_2.d(this.database, query, continuation);
    }

    @Override
    public final Object delete(DocumentInfo document, DocumentContinuation continuation) {
        final DeleteDocumentCallable query = new DeleteDocumentCallable(this, document);
        return p0.n_2.d(this.database, query, continuation);
    }

    @Override 
    public final Object setFavorite(String title, boolean favorite, yf.d_2<? super uf.h_2> continuation) {
        final SetFavoriteCallable query = new SetFavoriteCallable(this, favorite, title);
        return p0.n_2.d(this.database, query, continuation);
    }

    @Override
    public final Object setProtectedByPath(String path, boolean isProtected, yf.d_2<? super uf.h_2> continuation) {
        final SetProtectedByPathCallable query = new SetProtectedByPathCallable(this, isProtected, path);
        return p0.n_2.d(this.database, query, continuation);
    }

    @Override
    public final Object deleteByPath(String documentPath, yf.d_2<? super uf.h_2> continuation) {
        // Every row with this documentPath is deleted, not just the first one.
        Callable queryByPath = new Callable() {
            @Override
            public final Object call() {
                f_2 statement = deleteByPathStatement.a();
                String path = documentPath;
                if (path == null) {
                    statement.G(1);
                } else {
                    statement.s(1, path);
                }
                // database.k() and c(statement) sit in finally, so both run whether y() succeeds
                // or throws; o() is reached only after y() returns normally.
                database.c();
                try {
                    statement.y();
                    database.o();
                    return uf.h_2.a;
                } finally {
                    database.k();
                    deleteByPathStatement.c(statement);
                }
            }
        };
        return p0.n_2.d(this.database, queryByPath, continuation);
    }

    @Override
    public final Object updateTitleAndPath(String oldTitle, String newTitle, String newPath, yf.d_2<? super uf.h_2> continuation) {
        Callable queryByPath = new Callable() {
            @Override
            public final Object call() {
                // Index order follows the ? order in the SQL: new title (1), new path (2), then
                // the old title in WHERE (3).
                f_2 statement = updateTitleAndPathStatement.a();
                String title = newTitle;
                if (title == null) {
                    statement.G(1);
                } else {
                    statement.s(1, title);
                }
                String path = newPath;
                if (path == null) {
                    statement.G(2);
                } else {
                    statement.s(2, path);
                }
                String title2 = oldTitle;
                if (title2 == null) {
                    statement.G(3);
                } else {
                    statement.s(3, title2);
                }
                database.c();
                try {
                    statement.y();
                    database.o();
                    return uf.h_2.a;
                } finally {
                    database.k();
                    updateTitleAndPathStatement.c(statement);
                }
            }
        };
        return p0.n_2.d(this.database, queryByPath, continuation);
    }

    @Override
    public final Object deleteAll(yf.d_2<? super uf.h_2> continuation) {
        Callable queryByPath = new Callable() {
            @Override
            public final Object call() {
                // There is no WHERE clause, so every row in documentInfoTable is removed.
                f_2 statement = deleteAllStatement.a();
                database.c();
                try {
                    statement.y();
                    database.o();
                    return uf.h_2.a;
                } finally {
                    database.k();
                    deleteAllStatement.c(statement);
                }
            }
        };
        return p0.n_2.d(this.database, queryByPath, continuation);
    }

    @Override 
    public final Object getAllPaths(DocumentContinuation continuation) {
        // The first argument to u_2.d equals the number of ? placeholders: 0 here, 1 where a path
        // is bound.
        u_2 query = u_2.d(0, "SELECT documentPath FROM documentInfoTable");
        // Only p0.n_2.c receives this signal; the method keeps no reference to it.
        CancellationSignal cancellationSignal = new CancellationSignal();
        QueryAllPathsCallable queryByPath = new QueryAllPathsCallable(this, query);
        return p0.n_2.c(this.database, cancellationSignal, queryByPath, continuation);
    }

    @Override 
    public final Object findByPath(String path, DocumentLookupContinuation continuation) {
        // LIMIT 1 returns at most one row, and without ORDER BY the row picked among duplicate
        // paths is not fixed.
        u_2 query = u_2.d(1, "SELECT * FROM documentInfoTable WHERE documentPath = ? LIMIT 1");
        if (path == null) {
            query.G(1);
        } else {
            query.s(1, path);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        FindByPathCallable queryByPath = new FindByPathCallable(this, query);
        return p0.n_2.c(this.database, cancellationSignal, queryByPath, continuation);
    }

    @Override 
    public final Object findAllByPath(String path, DocumentContinuation continuation) {
        // This is the same filter without LIMIT, so every row with this path is returned.
        u_2 query = u_2.d(1, "SELECT * FROM documentInfoTable WHERE documentPath = ?");
        if (path == null) {
            query.G(1);
        } else {
            query.s(1, path);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        FindAllByPathCallable queryByPath = new FindAllByPathCallable(this, query);
        return p0.n_2.c(this.database, cancellationSignal, queryByPath, continuation);
    }

    @Override 
    public final w_2 getUnprotectedDocumentsFlow() {
        u_2 query = u_2.d(0, "SELECT * FROM documentInfoTable WHERE isProtected = 0");
        return this.database.e.b(new String[]{"documentInfoTable"}, new QueryUnprotectedCallable(this, query));
    }

    @Override 
    public final w_2 getProtectedDocumentsFlow() {
        u_2 query = u_2.d(0, "SELECT * FROM documentInfoTable WHERE isProtected = 1");
        return this.database.e.b(new String[]{"documentInfoTable"}, new QueryProtectedCallable(this, query));
    }

    @Override 
    public final w_2 getImagePdfDocumentsFlow() {
        u_2 query = u_2.d(1, "SELECT * FROM documentInfoTable WHERE documentParent = ? ORDER BY id DESC");
        // The parent filter is the fixed string "Image PDF", and rows come back highest id first.
        query.s(1, "Image PDF");
        return this.database.e.b(new String[]{"documentInfoTable"}, new QueryByParentCallable(this, query));
    }

    @Override 
    public final w_2 getAllDocumentsFlow() {
        u_2 query = u_2.d(0, "SELECT * FROM documentInfoTable");
        return this.database.e.b(new String[]{"documentInfoTable"}, new QueryAllCallable(this, query));
    }

    @Override 
    public final ArrayList getAllDocuments() {
        u_2 query = u_2.d(0, "SELECT * FROM documentInfoTable");
        s1.s_2 db = this.database;
        db.b();
        Cursor cursor = v_2.w(db, query);
        try {
            // Column indices are looked up by name once, so the column order of SELECT * does not
            // matter.
            int titleIndex = y9.d_2.n(cursor, "documentTitle");
            int pathIndex = y9.d_2.n(cursor, "documentPath");
            int parentIndex = y9.d_2.n(cursor, "documentParent");
            int timestampIndex = y9.d_2.n(cursor, "documentTimestamp");
            int sizeIndex = y9.d_2.n(cursor, "documentSize");
            int favoriteIndex = y9.d_2.n(cursor, "isFavorite");
            int protectedIndex = y9.d_2.n(cursor, "isProtected");
            int idIndex = y9.d_2.n(cursor, "id");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Null text columns map to null; the flags are stored as integers, and any nonzero
                // value reads as true.
                DocumentInfo documentInfo = new DocumentInfo(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.isNull(parentIndex) ? null : cursor.getString(parentIndex), cursor.getLong(timestampIndex), cursor.getLong(sizeIndex), cursor.getInt(favoriteIndex) != 0, cursor.getInt(protectedIndex) != 0);
                // id is read with getInt, so values outside the int range do not survive.
                documentInfo.id = cursor.getInt(idIndex);
                arrayList.add(documentInfo);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.i();
        }
    }
}
