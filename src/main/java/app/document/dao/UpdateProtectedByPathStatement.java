package app.document.dao;

import s1.s_2;
import s1.y_2;

public final class UpdateProtectedByPathStatement extends y_2 {
    protected UpdateProtectedByPathStatement(s_2 database) {
        super(database);
    }

    @Override 
    public final String b() {
        // Index 1 is the flag; index 2 is the path to match.
        return "UPDATE documentInfoTable SET isProtected = ? WHERE documentPath = ?";
    }
}
