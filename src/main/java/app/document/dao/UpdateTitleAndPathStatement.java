package app.document.dao;

import s1.s_2;
import s1.y_2;

public final class UpdateTitleAndPathStatement extends y_2 {
    protected UpdateTitleAndPathStatement(s_2 database) {
        super(database);
    }

    @Override 
    public final String b() {
        // Both new values come first; the old title in WHERE is third.
        return "UPDATE documentInfoTable SET documentTitle = ?, documentPath = ? WHERE documentTitle = ?";
    }
}
