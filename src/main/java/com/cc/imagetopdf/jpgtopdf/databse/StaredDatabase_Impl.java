package com.cc.imagetopdf.jpgtopdf.databse;

import android.content.Context;

import app.document.dao.NotesDao;
import app.ui.ContextDrawables;
import gg.Intrinsics;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import s1.e_2;
import s1.k_2;
import s1.t_2;

/**
 * Schema for notesTable. Its identity string appears in room_master_table and in the open callback
 * and must stay the same in both places.
 */
public final class StaredDatabase_Impl extends StaredDatabase {

    @Override
    public final k_2 d() {
        final HashMap _shadowTablesMap = new HashMap<>(0);
        final HashMap _viewTables = new HashMap<>(0);
        // notesTable is the only tracked table. There are no shadow tables or views.
        return new k_2(this, _shadowTablesMap, _viewTables, "notesTable");
    }

    @Override
    public final w1.c_2 e(e_2 configuration) {
        final t_2 _openCallback = new t_2(configuration, new t_2.a(1) {
            @Override
            public final void a(x1.c_2 _db) {
                // Unlike documentInfoTable, timestamp is stored as TEXT. The expected map in g
                // must keep that type.
                _db.r("CREATE TABLE IF NOT EXISTS `notesTable` (`title` TEXT NOT NULL, `description` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The single fixed row 42 is replaced on each run, so the identity stays unique.
                _db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a207a26cd407b56184be3dbff2661ef4')");
            }

            @Override
            public final void b(x1.c_2 _db) {
                // Drops the table and every stored note.
                _db.r("DROP TABLE IF EXISTS `notesTable`");
                if (StaredDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = StaredDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        // Registered callbacks are only null-checked here
                        StaredDatabase_Impl.this.g.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void c(x1.c_2 _db) {
                if (StaredDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = StaredDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        // Registered callbacks are only null-checked here
                        StaredDatabase_Impl.this.g.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void d(x1.c_2 _db) {
                StaredDatabase_Impl.this.a_4 = _db;
                StaredDatabase_Impl.this.l(_db);
                if (StaredDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = StaredDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        StaredDatabase_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            @Override
            public final void e() {}

            @Override
            public final void f(x1.c_2 _db) {
                ContextDrawables.j(_db);
            }

            @Override
            public final t_2.b_2 g(x1.c_2 _db) {
                // Four columns, matching the CREATE TABLE statement one for one.
                final HashMap _columnsNotesTable = new HashMap<>(4);
                _columnsNotesTable.put("title", new u1.a.a_2(0, 1, "title", "TEXT", null, true));
                _columnsNotesTable.put("description", new u1.a.a_2(0, 1, "description", "TEXT", null, true));
                _columnsNotesTable.put("timestamp", new u1.a.a_2(0, 1, "timestamp", "TEXT", null, true));
                _columnsNotesTable.put("id", new u1.a.a_2(1, 1, "id", "INTEGER", null, true));
                final HashSet _foreignKeysNotesTable = new HashSet<>(0);
                final HashSet _indicesNotesTable = new HashSet<>(0);
                final u1.a _infoNotesTable = new u1.a("notesTable", _columnsNotesTable, _foreignKeysNotesTable, _indicesNotesTable);
                final u1.a _existingNotesTable = u1.a.a(_db, "notesTable");
                // A mismatch with the live table returns the failure flag with Expected and Found
                // descriptions.
                if (!_infoNotesTable.equals(_existingNotesTable)) {
                    return new t_2.b_2("notesTable(com.cc.imagetopdf.jpgtopdf.databse.ItemModel).\n"
                            + " Expected:\n" + _infoNotesTable + "\n"
                            + " Found:\n" + _existingNotesTable, false);
                }
                return new t_2.b_2(null, true);
            }
        }, "a207a26cd407b56184be3dbff2661ef4", "398df1add0473a138259f98a1a4dede6");
        final Context _context = configuration.a;
        Intrinsics.f(_context, "context");
        final w1.c_2.b_2 _sqliteConfig = new w1.c_2.b_2(_context, configuration.b, _openCallback, false);
        final w1.c_2 _helper = configuration.c.a(_sqliteConfig);
        return _helper;
    }

    /**
     * No auto-migrations are declared.
     */
    @Override
    public final List f(LinkedHashMap autoMigrationSpecs) {return Arrays.asList(new t1.a[0]);}

    @Override
    public final Set<Class<Object>> h() {
        final HashSet<Class<Object>> _implemented = new HashSet<Class<Object>>();
        return _implemented;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // NotesDao needs no type converters.
        _typeConvertersMap.put(NotesDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }
}
