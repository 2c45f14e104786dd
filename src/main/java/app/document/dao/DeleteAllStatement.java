package app.document.dao;

import s1.s_2;
import s1.y_2;

public final class DeleteAllStatement extends y_2 {
    protected DeleteAllStatement(s_2 database) {
        super(database);
    }

    @Override 
    public final String b() {
        // No WHERE clause, so executing this removes every row.
        return "DELETE FROM documentInfoTable";
    }
}
