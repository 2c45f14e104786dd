package app.document.dao;

import s1.s_2;
import s1.y_2;

public final class UpdateProtectedStatement extends y_2 {
    protected UpdateProtectedStatement(s_2 database) {
        super(database);
    }

    @Override 
    public final String b() {
        // Matches by documentTitle, unlike UpdateProtectedByPathStatement, which matches by path.
        return "UPDATE documentInfoTable SET isProtected = ? WHERE documentTitle = ?";
    }
}
