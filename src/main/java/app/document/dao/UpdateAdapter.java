package app.document.dao;

import s1.g_2;
import s1.s_2;
import w1.f_2;

public final class UpdateAdapter extends g_2 {
    public UpdateAdapter(s_2 database) {
        super(database, 0);
    }

    @Override
    public final String b() {
        // UPDATE OR ABORT stops the statement on a constraint violation. The row is found by id,
        // and every column, id included, is overwritten.
        return "UPDATE OR ABORT `documentInfoTable` SET `documentTitle` = ?,`documentPath` = ?,`documentParent` = ?,`documentTimestamp` = ?,`documentSize` = ?,`isFavorite` = ?,`isProtected` = ?,`id` = ? WHERE `id` = ?";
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

        int idValue = documentInfo.id;
        // The same id fills SET id (8) and WHERE id (9), so the key never changes.
        statement.O((long) idValue, 8);
        statement.O((long) idValue, 9);
    }
}
