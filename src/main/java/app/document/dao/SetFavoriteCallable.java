package app.document.dao;

import java.util.concurrent.Callable;

import s1.s_2;
import w1.f_2;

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
        // The flag goes to index 1 and the title to index 2, matching the SET-then-WHERE order.
        // Here the value is the first argument to O.
        f_2 statement = this.dao.updateFavoriteStatement.a();
        statement.O(this.isFavorite ? 1 : 0, 1);

        String title = this.title;
        if (title == null) {
            statement.G(2);
        } else {
            statement.s(2, title);
        }

        s_2 database = this.dao.database;
        database.c();
        try {
            // Matched by title, so every row sharing it is updated.
            statement.y();
            database.o();
            return uf.h_2.a;
        } finally {
            database.k();
            this.dao.updateFavoriteStatement.c(statement);
        }
    }
}
