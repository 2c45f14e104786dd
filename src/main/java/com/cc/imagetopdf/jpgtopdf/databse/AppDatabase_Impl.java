package com.cc.imagetopdf.jpgtopdf.databse;

import android.content.Context;

import app.document.dao.DocumentDao;
import app.document.dao.DocumentInfoDaoImpl;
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
 * Schema for documentInfoTable. The identity string written into room_master_table must match the
 * one passed with the open callback, so change both together.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public volatile DocumentInfoDaoImpl documentInfoDao;

    @Override
    public final w1.c_2 e(e_2 config) {
        t_2 _openCallback = new t_2(config, new t_2.a(1) {
            @Override
            public final void a(x1.c_2 _db) {
                // Column names, types and NOT NULL flags must match the expected map in g.
                // Otherwise validation reports Expected and Found.
                _db.r("CREATE TABLE IF NOT EXISTS `documentInfoTable` (`documentTitle` TEXT NOT NULL, `documentPath` TEXT NOT NULL, `documentParent` TEXT NOT NULL, `documentTimestamp` INTEGER NOT NULL, `documentSize` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `isProtected` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // A fixed id of 42 with INSERT OR REPLACE keeps exactly one identity row, even
                // when this runs again.
                _db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8cb847b9c0a2498fa1a8e5d1b3b71081')");
            }

            @Override
            public final void b(x1.c_2 _db) {
                // Drops the table together with every stored document row.
                _db.r("DROP TABLE IF EXISTS `documentInfoTable`");
                if (AppDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        // Registered callbacks are only null-checked here
                        AppDatabase_Impl.this.g.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void c(x1.c_2 _db) {
                if (AppDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        // Registered callbacks are only null-checked here
                        AppDatabase_Impl.this.g.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void d(x1.c_2 _db) {
                AppDatabase_Impl.this.a_4 = _db;
                AppDatabase_Impl.this.l(_db);
                if (AppDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(x1.c_2 _db) {
                ContextDrawables.j(_db);
            }

            @Override
            public final t_2.b_2 g(x1.c_2 _db) {
                // Eight columns, matching the CREATE TABLE statement one for one.
                final HashMap _columnsDocumentInfoTable = new HashMap<>(8);
                _columnsDocumentInfoTable.put("documentTitle", new u1.a.a_2(0, 1, "documentTitle", "TEXT", null, true));
                _columnsDocumentInfoTable.put("documentPath", new u1.a.a_2(0, 1, "documentPath", "TEXT", null, true));
                _columnsDocumentInfoTable.put("documentParent", new u1.a.a_2(0, 1, "documentParent", "TEXT", null, true));
                _columnsDocumentInfoTable.put("documentTimestamp", new u1.a.a_2(0, 1, "documentTimestamp", "INTEGER", null, true));
                _columnsDocumentInfoTable.put("documentSize", new u1.a.a_2(0, 1, "documentSize", "INTEGER", null, true));
                _columnsDocumentInfoTable.put("isFavorite", new u1.a.a_2(0, 1, "isFavorite", "INTEGER", null, true));
                _columnsDocumentInfoTable.put("isProtected", new u1.a.a_2(0, 1, "isProtected", "INTEGER", null, true));
                _columnsDocumentInfoTable.put("id", new u1.a.a_2(1, 1, "id", "INTEGER", null, true));
                final HashSet _foreignKeysDocumentInfoTable = new HashSet<>(0);
                final HashSet _indicesDocumentInfoTable = new HashSet<>(0);
                final u1.a _infoDocumentInfoTable = new u1.a("documentInfoTable", _columnsDocumentInfoTable, _foreignKeysDocumentInfoTable, _indicesDocumentInfoTable);
                final u1.a _existingDocumentInfoTable = u1.a.a(_db, "documentInfoTable");
                // Any difference from the live table returns the failure flag with both
                // descriptions for diagnosis.
                if (!_infoDocumentInfoTable.equals(_existingDocumentInfoTable)) {
                    return new t_2.b_2("documentInfoTable(com.cc.imagetopdf.jpgtopdf.databse.DocumentInfoModel).\n"
                            + " Expected:\n" + _infoDocumentInfoTable + "\n"
                            + " Found:\n" + _existingDocumentInfoTable, false);
                }
                return new t_2.b_2(null, true);
            }
        }, "8cb847b9c0a2498fa1a8e5d1b3b71081", "ecee5ad09f9e5dd192f62ab13556ee66");
        final Context _context = config.a;
        Intrinsics.f(_context, "context");
        final w1.c_2.b_2 _sqliteConfig = new w1.c_2.b_2(_context, config.b, _openCallback, false);
        final w1.c_2 _helper = config.c.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public final k_2 d() {
        final HashMap _shadowTablesMap = new HashMap<>(0);
        final HashMap _viewTables = new HashMap<>(0);
        // documentInfoTable is the only tracked table. There are no shadow tables or views.
        return new k_2(this, _shadowTablesMap, _viewTables, "documentInfoTable");
    }

    @Override
    public final List f(LinkedHashMap autoMigrationSpecs) {
        // No auto-migrations are declared.
        return Arrays.asList(new t1.a[0]);
    }

    @Override
    public final Set<Class<Object>> h() {
        final HashSet<Class<Object>> _implemented = new HashSet<Class<Object>>();
        return _implemented;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // DocumentDao needs no type converters.
        _typeConvertersMap.put(DocumentDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final DocumentDao getDocumentInfoDao() {
        // Double-checked lazy creation. The volatile field lets later calls skip the lock, and
        // only one DAO is ever built per database.
        if (documentInfoDao != null) {
            return documentInfoDao;
        } else {
            synchronized(this) {
                if(documentInfoDao == null) {
                    documentInfoDao = new DocumentInfoDaoImpl(this);
                }
                return documentInfoDao;
            }
        }
    }
}
