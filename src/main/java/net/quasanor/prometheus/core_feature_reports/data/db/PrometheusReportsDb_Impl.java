/*
 * Opens and checks the SQLite schema for the report templates and hands out a single ReportsDao.
 * createOpenHelper wires a RoomOpenHelper delegate whose hooks create, drop, validate and open the
 * reports_templates table and relay each event to the registered callbacks.
 * createInvalidationTracker names that same table, so writes reach the DAO's reactive queries.
 * clearAllTables empties the table and compacts the file, and reportsDao builds its DAO lazily
 * under a lock.
 */
package net.quasanor.prometheus.core_feature_reports.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import net.quasanor.prometheus.core_feature_reports.BuildConfig;

/**
 * Room database implementation for the report templates table, with a lazily created DAO.
 */
public final class PrometheusReportsDb_Impl extends PrometheusReportsDb {
    /**
     * Set once by reportsDao; volatile so a thread that skips the lock still sees a fully built
     * DAO.
     */
    private volatile ReportsDao _reportsDao;

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The version comes from BuildConfig.REPORTS_DB_VERSION_CODE; when the stored version
        // differs, Room runs migrations or, if destructive migration is allowed, dropAllTables
        // then createAllTables.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(BuildConfig.REPORTS_DB_VERSION_CODE) {

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // "order" is an SQL keyword, so the column name stays quoted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `reports_templates` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Holds the schema identity hash that RoomOpenHelper reads back on each open to
                // detect a schema that does not match this code.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row, so rerunning creation overwrites the hash
                // instead of adding one; the same string is passed to RoomOpenHelper below and the
                // two must agree.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '825c828045eec2367f3f36ea297ec66b')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `reports_templates`");
                // mCallbacks is null when no callback was registered; otherwise each one is
                // notified after the table is gone.
                if (PrometheusReportsDb_Impl.this.mCallbacks != null) {
                    int _size = PrometheusReportsDb_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        PrometheusReportsDb_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Runs only for a freshly created file, after createAllTables, so callbacks
                // already see the new empty table.
                if (PrometheusReportsDb_Impl.this.mCallbacks != null) {
                    int _size = PrometheusReportsDb_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        PrometheusReportsDb_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle and the invalidation tracker are set up before callbacks run, so a
                // callback that queries works against a ready database.
                PrometheusReportsDb_Impl.this.mDatabase = _db;
                PrometheusReportsDb_Impl.this.internalInitInvalidationTracker(_db);
                if (PrometheusReportsDb_Impl.this.mCallbacks != null) {
                    int _size = PrometheusReportsDb_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        PrometheusReportsDb_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Clears FTS sync triggers before migrations run; this schema declares no FTS
                // table of its own.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column gives name, type, not-null flag and primary-key position, so id is
                // the key at position 1 and the other three are plain NOT NULL columns.
                HashMap<String, TableInfo.Column> _columnsReportsTemplates = new HashMap<>(4);
                _columnsReportsTemplates.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsReportsTemplates.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsReportsTemplates.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsReportsTemplates.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysReportsTemplates = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesReportsTemplates = new HashSet<>(0);
                TableInfo _infoReportsTemplates = new TableInfo("reports_templates", _columnsReportsTemplates, _foreignKeysReportsTemplates, _indicesReportsTemplates);
                // Reads the live table layout from the open database to compare with the expected
                // one.
                TableInfo _existingReportsTemplates = TableInfo.read(_db, "reports_templates");
                if (!_infoReportsTemplates.equals(_existingReportsTemplates)) {
                    // A false result makes Room refuse the open, reporting both the expected and
                    // the found layouts.
                    return new RoomOpenHelper.ValidationResult(false, "reports_templates(net.quasanor.prometheus.core_feature_reports.data.db.entity.DBReportTemplate).\n Expected:\n" + _infoReportsTemplates + "\n Found:\n" + _existingReportsTemplates);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "825c828045eec2367f3f36ea297ec66b", "5e3012ef94ceee6b60d8dcd9334c9635");
        // A null configuration.name gives an in-memory database; otherwise it is the file name.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Only reports_templates is tracked; there are no shadow tables or views to map onto it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "reports_templates");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Fails on the main thread, because the delete, checkpoint and vacuum all block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `reports_templates`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint moves write-ahead-log contents into the main file; the returned
            // cursor must be closed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it runs only when no outer
            // transaction is still open, as when clearAllTables is called from inside another
            // transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // net.quasanor.prometheus.core_feature_reports.data.db.PrometheusReportsDb
    public ReportsDao reportsDao() {
        ReportsDao reportsDao;
        // Fast path without locking once the DAO exists; the second check under the lock keeps two
        // threads from each building one.
        if (this._reportsDao != null) {
            return this._reportsDao;
        }
        synchronized (this) {
            if (this._reportsDao == null) {
                this._reportsDao = new ReportsDao_Impl(this);
            }
            reportsDao = this._reportsDao;
        }
        return reportsDao;
    }
}
