/*
 * Concrete Room database for notesTable at schema version 1. createOpenHelper builds a
 * RoomOpenHelper delegate that creates the table and checks its live columns on open. On open, the
 * delegate sets mDatabase, starts the invalidation tracker and calls registered callbacks.
 * clearAllTables empties the table, and getRequiredTypeConverters lists NotesDao with no
 * converters.
 */
package com.cc.imagetopdf.jpgtopdf.databse;

import android.content.Context;

import app.document.dao.NotesDao;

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

public final class StaredDatabase_Impl extends StaredDatabase {

    @Override
    public final void clearAllTables() {
        // Fails on the main thread, so the call belongs on a background thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `notesTable`");
            // Marking success inside try means an exception during the delete leaves the
            // transaction to roll back in endTransaction.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint flushes the WAL after the transaction ends. VACUUM is skipped while
            // any transaction is still open, since SQLite refuses it there.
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
        // notesTable is the only observed table; there are no shadow or view tables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notesTable");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) is the schema version checked against the stored database version on open.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                // timestamp is stored as TEXT, not INTEGER, and validation requires TEXT. Changing
                // the model's field type without a migration would fail onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `notesTable` (`title` TEXT NOT NULL, `description` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the identity hash that later opens compare with the first hash given to
                // the RoomOpenHelper constructor.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a207a26cd407b56184be3dbff2661ef4')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `notesTable`");
                if (StaredDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = StaredDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        // Registered callbacks are only null-checked here
                        StaredDatabase_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
                if (StaredDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = StaredDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        // Registered callbacks are only null-checked here
                        StaredDatabase_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored before the invalidation tracker is initialised, because the
                // tracker needs an open database.
                StaredDatabase_Impl.this.mDatabase = _db;
                StaredDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (StaredDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = StaredDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        StaredDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase _db) {}

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase _db) {
                // Clears Room FTS content-sync triggers ahead of a migration; notesTable itself is
                // not an FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Four entries, one per column. All are notNull, and only id has
                // primaryKeyPosition 1.
                final HashMap _columnsNotesTable = new HashMap<>(4);
                _columnsNotesTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotesTable.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotesTable.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotesTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet _foreignKeysNotesTable = new HashSet<>(0);
                final HashSet _indicesNotesTable = new HashSet<>(0);
                final TableInfo _infoNotesTable = new TableInfo("notesTable", _columnsNotesTable, _foreignKeysNotesTable, _indicesNotesTable);
                // Reads the live table's columns, foreign keys and indices for comparison with the
                // expected TableInfo.
                final TableInfo _existingNotesTable = TableInfo.read(_db, "notesTable");
                if (!_infoNotesTable.equals(_existingNotesTable)) {
                    // A false result makes RoomOpenHelper report both schemas rather than open a
                    // table that differs.
                    return new RoomOpenHelper.ValidationResult(false, "notesTable(com.cc.imagetopdf.jpgtopdf.databse.ItemModel).\n"
                            + " Expected:\n" + _infoNotesTable + "\n"
                            + " Found:\n" + _existingNotesTable);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a207a26cd407b56184be3dbff2661ef4", "398df1add0473a138259f98a1a4dede6");
        final Context _context = configuration.context;
        Intrinsics.checkNotNullParameter(_context, "context");
        // Neither the no-backup directory nor data-loss recovery is enabled.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, configuration.name, _openCallback, false, false);
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {return Arrays.asList(new Migration[0]);}

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _implemented = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _implemented;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // NotesDao is registered with no required type converters.
        _typeConvertersMap.put(NotesDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }
}
