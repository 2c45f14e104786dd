package app.document.dao;

import s1.g_2;
import s1.s_2;
import w1.f_2;

public final class InsertAdapter extends g_2 {
    public InsertAdapter(s_2 database) {
        super(database, 1);
    }

    @Override
    public final String b() {
        // INSERT OR REPLACE replaces a conflicting row instead of failing. nullif(?, 0) turns an
        // id of 0 into NULL, so 0 itself is never bound as the id.
        return "INSERT OR REPLACE INTO `documentInfoTable` (`documentTitle`,`documentPath`,`documentParent`,`documentTimestamp`,`documentSize`,`isFavorite`,`isProtected`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    public final void d(f_2 statement, Object obj) {
        DocumentInfo documentInfo = (DocumentInfo) obj;

        String str = documentInfo.title;
        if (str == null) {
            statement.G(1);
        } else {
            statement.s(1, str);
        }


        String str2 = documentInfo.path;
        if (str2 == null) {
            statement.G(2);
        } else {
            statement.s(2, str2);
        }

        String str3 = documentInfo.parent;
        if (str3 == null) {
            statement.G(3);
        } else {
            statement.s(3, str3);
        }

        statement.O(documentInfo.timestamp, 4);

        statement.O(documentInfo.size, 5);

        // Handle Boolean flags
        statement.O(documentInfo.isFavorite ? 1 : 0, 6);
        statement.O(documentInfo.isProtected ? 1 : 0, 7);

        // Handle id
        int idValue = documentInfo.id;
        // The id goes to index 8 to line up with the nullif placeholder, the last one.
        statement.O(idValue, 8);
    }
}
