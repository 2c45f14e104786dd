package app.document.dao;

import android.database.Cursor;

import app.ui.v_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import s1.u_2;

public final class QueryAllPathsCallable implements Callable {
    public final DocumentInfoDaoImpl dao;
    public final u_2 statement;

    public QueryAllPathsCallable(DocumentInfoDaoImpl daoImpl, u_2 query) {
        this.dao = daoImpl;
        this.statement = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = v_2.w(this.dao.database, this.statement);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Index 0 is documentPath, the only selected column; a null path is kept as null
                // in the list.
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            // i() runs in finally, so this callable serves a single call().
            this.statement.i();
        }
    }
}
