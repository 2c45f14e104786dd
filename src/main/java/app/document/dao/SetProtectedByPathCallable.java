package app.document.dao;

import java.util.concurrent.Callable;

import s1.s_2;
import w1.f_2;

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
        f_2 statement = this.dao.updateProtectedByPathStatement.a();
        // isProtected is stored as 1 or 0 at index 1; the path fills the WHERE placeholder at
        // index 2.
        statement.O(this.isProtected ? 1 : 0, 1);

        String path = this.path;
        if (path == null) {
            statement.G(2);
        } else {
            statement.s(2, path);
        }

        s_2 database = this.dao.database;
        database.c();
        try {
            // Every row with this path is updated, not only the first one.
            statement.y();
            database.o();
            return uf.h_2.a;
        } finally {
            database.k();
            this.dao.updateProtectedByPathStatement.c(statement);
        }
    }
}
