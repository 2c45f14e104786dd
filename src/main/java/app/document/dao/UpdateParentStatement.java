package app.document.dao;

import s1.s_2;
import s1.y_2;

public final class UpdateParentStatement extends y_2 {
    protected UpdateParentStatement(s_2 database) {
        super(database);
    }

    @Override 
    public final String b() {
        // Sets documentParent on every row matching the given path.
        return "UPDATE documentInfoTable SET documentParent = ? WHERE documentPath = ?";
    }
}
