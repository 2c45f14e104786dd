package app.document.dao;

import java.util.concurrent.Callable;

import s1.s_2;

public final class InsertDocumentCallable implements Callable {
    public final DocumentInfoDaoImpl dao;
    public final DocumentInfo documentInfo;

    public InsertDocumentCallable(DocumentInfoDaoImpl daoImpl, DocumentInfo documentInfo) {
        this.dao = daoImpl;
        this.documentInfo = documentInfo;
    }

    @Override
    public final Object call() {
        s_2 database = this.dao.database;
        // o() is reached only if the insert returns without throwing; k() in finally runs on both
        // paths.
        database.c();
        try {
            this.dao.insertAdapter.e(this.documentInfo);
            database.o();
            return uf.h_2.a;
        } finally {
            database.k();
        }
    }
}
