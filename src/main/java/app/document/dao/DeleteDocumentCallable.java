package app.document.dao;

import java.util.concurrent.Callable;

import s1.s_2;
import w1.f_2;

public final class DeleteDocumentCallable implements Callable {
    public final DocumentInfoDaoImpl dao;
    public final DocumentInfo document;

    public DeleteDocumentCallable(DocumentInfoDaoImpl daoImpl, DocumentInfo documentInfo) {
        this.dao = daoImpl;
        this.document = documentInfo;
    }

    @Override
    public final Object call() {
        s_2 database = this.dao.database;
        database.c();

        try {
            DeleteAdapter adapter = this.dao.deleteAdapter;
            f_2 statement = adapter.a();
            // The inner finally still runs c(statement) if binding or executing throws, and it
            // finishes before the outer finally calls k().
            try {
                adapter.d(statement, document);
                statement.y();
            } finally {
                adapter.c(statement);
            }
            database.o();
            return uf.h_2.a;
        } finally {
            database.k();
        }
    }
}
