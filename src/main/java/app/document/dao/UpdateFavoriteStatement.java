package app.document.dao;

import s1.s_2;
import s1.y_2;

public final class UpdateFavoriteStatement extends y_2 {
    protected UpdateFavoriteStatement(s_2 database) {
        super(database);
    }

    @Override 
    public final String b() {
        // Matches on documentTitle, so all rows sharing a title change together.
        return "UPDATE documentInfoTable SET isFavorite = ? WHERE documentTitle = ?";
    }
}
