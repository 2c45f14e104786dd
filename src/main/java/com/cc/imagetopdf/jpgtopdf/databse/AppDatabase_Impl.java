/*
 * Concrete Room database for documentInfoTable at schema version 1. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates the table and checks the live schema against the expected
 * columns. On open, the delegate stores the database handle, starts the invalidation tracker and
 * notifies registered callbacks. clearAllTables empties the table, and getDocumentInfoDao hands
 * out one DocumentInfoDaoImpl per database instance.
 */
package com.cc.imagetopdf.jpgtopdf.databse;

import android.content.Context;

import app.document.dao.DocumentDao;
import app.document.dao.DocumentInfoDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile backs the double-checked creation in getDocumentInfoDao.
     */
    public volatile DocumentInfoDaoImpl documentInfoDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) is the schema version that RoomOpenHelper compares with the version stored
        // in the database file.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                // All eight columns are NOT NULL and id autoincrements. The flags, timestamp and
                // size are INTEGER, and onValidateSchema expects exactly these types.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `documentInfoTable` (`documentTitle` TEXT NOT NULL, `documentPath` TEXT NOT NULL, `documentParent` TEXT NOT NULL, `documentTimestamp` INTEGER NOT NULL, `documentSize` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `isProtected` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row with id 42 records the identity hash that RoomOpenHelper checks on later
                // opens; it must equal the first hash passed to the RoomOpenHelper constructor.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8cb847b9c0a2498fa1a8e5d1b3b71081')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `documentInfoTable`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        // Registered callbacks are only null-checked here
                        AppDatabase_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        // Registered callbacks are only null-checked here
                        AppDatabase_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before internalInitInvalidationTracker so the tracker sets
                // itself up on this open database.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's FTS content-sync triggers before a migration runs; this schema
                // defines no FTS tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The capacity of 8 matches the column count. Every column is notNull, and only id
                // has primaryKeyPosition 1; the rest have 0.
                final HashMap _columnsDocumentInfoTable = new HashMap<>(8);
                _columnsDocumentInfoTable.put("documentTitle", new TableInfo.Column("documentTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocumentInfoTable.put("documentPath", new TableInfo.Column("documentPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocumentInfoTable.put("documentParent", new TableInfo.Column("documentParent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocumentInfoTable.put("documentTimestamp", new TableInfo.Column("documentTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocumentInfoTable.put("documentSize", new TableInfo.Column("documentSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocumentInfoTable.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocumentInfoTable.put("isProtected", new TableInfo.Column("isProtected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocumentInfoTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet _foreignKeysDocumentInfoTable = new HashSet<>(0);
                final HashSet _indicesDocumentInfoTable = new HashSet<>(0);
                final TableInfo _infoDocumentInfoTable = new TableInfo("documentInfoTable", _columnsDocumentInfoTable, _foreignKeysDocumentInfoTable, _indicesDocumentInfoTable);
                // TableInfo.read inspects the live table. Equality covers columns, foreign keys
                // and indices, so any drift in type, nullability or key fails here.
                final TableInfo _existingDocumentInfoTable = TableInfo.read(_db, "documentInfoTable");
                if (!_infoDocumentInfoTable.equals(_existingDocumentInfoTable)) {
                    // An invalid result makes RoomOpenHelper report the expected and found schemas
                    // instead of opening a mismatched table.
                    return new RoomOpenHelper.ValidationResult(false, "documentInfoTable(com.cc.imagetopdf.jpgtopdf.databse.DocumentInfoModel).\n"
                            + " Expected:\n" + _infoDocumentInfoTable + "\n"
                            + " Found:\n" + _existingDocumentInfoTable);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "8cb847b9c0a2498fa1a8e5d1b3b71081", "ecee5ad09f9e5dd192f62ab13556ee66");
        final Context _context = config.context;
        Intrinsics.checkNotNullParameter(_context, "context");
        // The two false flags mean no no-backup directory and no data-loss recovery on a corrupt
        // file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, config.name, _openCallback, false, false);
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final void clearAllTables() {
        // Fails on the main thread, so callers must clear tables from a background thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // On an exception setTransactionSuccessful is skipped, and endTransaction rolls the
            // delete back.
            _db.execSQL("DELETE FROM `documentInfoTable`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The FULL checkpoint flushes the WAL once the transaction has ended. VACUUM runs only
            // outside a transaction, because SQLite rejects it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap _shadowTablesMap = new HashMap<>(0);
        final HashMap _viewTables = new HashMap<>(0);
        // Only documentInfoTable is observed, with no shadow or view tables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "documentInfoTable");
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations exist, and the next method likewise requires no specs.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _implemented = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _implemented;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // DocumentDao is listed with an empty list, meaning it needs no type converters.
        _typeConvertersMap.put(DocumentDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final DocumentDao getDocumentInfoDao() {
        // Unlocked fast path; the re-check inside synchronized ensures that only one
        // DocumentInfoDaoImpl is ever created per database.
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
