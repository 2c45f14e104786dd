package app.document.dao;

import s1.s_2;
import s1.y_2;

public final class DeleteByPathStatement extends y_2 {
    protected DeleteByPathStatement(s_2 database) {
        super(database);
    }

    @Override 
    public final String b() {
        // Deletes every row with the given path, not just one.
        return "DELETE FROM documentInfoTable WHERE documentPath = ?";
    }
}
