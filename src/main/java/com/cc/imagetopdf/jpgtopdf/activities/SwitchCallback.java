package com.cc.imagetopdf.jpgtopdf.activities;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import com.google.android.material.textfield.TextInputLayout;

import ads.AdInitListener;

import java.io.IOException;
import java.util.List;

/**
 * kind selects the branch in d(). Any kind other than 1, 2 or 7 returns the argument cast to
 * byte[].
 */
public final class SwitchCallback implements AdInitListener {
    public final int kind;

    public SwitchCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onInitialized() {
    }

    // Not built: library code that R8 merged into this class; its classes are not served here (see README).
    /*
    @Override
    public final Object b(JsonReader reader) throws IOException {
        return ab.b_2.b(reader);
    }

    @Override
    public final Object d(Object obj) {
        switch (kind) {
            case 1: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                // Lists each transport context that has at least one event. distinct drops the
                // duplicate rows the join produces.
                return (List) m6.q_2.N(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]), new androidx.fragment.app.n_2());
            }
            case 2: {
                Cursor cursor = (Cursor) obj;
                // True when the cursor holds at least one row.
                return cursor.getCount() > 0;
            }
            case 7:
                return ((wc.b_2) obj).C();
            default:
                return (byte[]) obj;
        }
    }

    @Override
    public final void f(dc.b_2 provider) {
    }

    @Override
    public final void run() {
        ac.w_2.A("Impression store write success");
    }
    */
}
