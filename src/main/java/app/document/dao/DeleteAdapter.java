package app.document.dao;

import s1.g_2;
import s1.s_2;
import w1.f_2;

public final class DeleteAdapter extends g_2 {
    public DeleteAdapter(s_2 database) {
        super(database, 0);
    }

    @Override
    public final String b() {
        return "DELETE FROM `documentInfoTable` WHERE `id` = ?";
    }

    @Override
    public final void d(f_2 statement, Object obj) {
        // Only id is bound; the object's other fields do not affect which row is deleted.
        statement.O((long) ((DocumentInfo) obj).id, 1);
    }
}
