/*
 * Builds and opens the ELD feature's SQLite database through Room and hands out the two DAOs that
 * read and write it. createOpenHelper installs a RoomOpenHelper delegate that creates, drops and
 * checks the eld and logBookEvent tables, and passes each lifecycle step on to the registered
 * callbacks. onOpen stores the open database and starts the invalidation tracker, which
 * createInvalidationTracker sets up for the same two table names, so queries in the DAOs that
 * watch a table re-run after writes to it. The DAO getters lock on this instance, and each builds
 * its DAO at most once.
 */
package net.quasanor.prometheus.core_feature_eld.data.data;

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

/**
 * Room database implementation for the eld and logBookEvent tables, with lazily created DAOs. The
 * columns are the ones EldDao_Impl and LogBookDao_Impl read and write; EldState is stored as an
 * int through Converters.
 */
public final class PrometheusEldDb_Impl extends PrometheusEldDb {
    /**
     * Cached DAO. It is volatile so that the unlocked null check in eldDao() sees a fully built
     * instance published by another thread.
     */
    private volatile EldDao _eldDao;
    /**
     * Same lazy, double-checked caching as _eldDao, filled by logBookDao().
     */
    private volatile LogBookDao _logBookDao;

    /**
     * Returns the SQLite helper made by the configured factory, with the RoomOpenHelper below as
     * its callback. The delegate's hooks then run as the file is created, opened or migrated.
     */
    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 4, as declared on PrometheusEldDb.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {

            // Runs on a fresh database. It creates both tables, then the room_master_table row
            // whose stored identity hash RoomOpenHelper compares on later opens to tell whether
            // the schema changed.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The three DBEldItem parts are embedded with their field name as column prefix.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `eld` (`driverId` INTEGER NOT NULL, `driverName` TEXT, `status` INTEGER NOT NULL, `statusColor` INTEGER, `nextBrakeTime` INTEGER, `drivingcolor` INTEGER, `drivingtime1` INTEGER, `drivingtime2` INTEGER, `onShiftcolor` INTEGER, `onShifttime1` INTEGER, `onShifttime2` INTEGER, `onCyclecolor` INTEGER, `onCycletime1` INTEGER, `onCycletime2` INTEGER, PRIMARY KEY(`driverId`))");
                // eventId is a TEXT primary key, so two events with the same id cannot both be
                // stored. driverId here is a plain column with no foreign key to eld.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `logBookEvent` (`eventId` TEXT NOT NULL, `driverId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`eventId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash. It must equal the first hash string passed to
                // RoomOpenHelper below, or a later open reports a schema mismatch.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4c547f4dbe1d4ff92f919649b76637d8')");
            }

            // Used on a destructive migration: it drops both tables so that createAllTables can
            // rebuild them, losing every stored row, and then notifies each registered callback in
            // order.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `eld`");
                _db.execSQL("DROP TABLE IF EXISTS `logBookEvent`");
                // mCallbacks is null-checked because it can be unset, in which case no callback
                // runs.
                if (PrometheusEldDb_Impl.this.mCallbacks != null) {
                    int _size = PrometheusEldDb_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        PrometheusEldDb_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs once, when the database is first created and after createAllTables, passing the
            // database to each callback in registration order.
            @Override // androidx.room.RoomOpenHelper.Delegate
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (PrometheusEldDb_Impl.this.mCallbacks != null) {
                    int _size = PrometheusEldDb_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        PrometheusEldDb_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, whether the file is new or already existed.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // Order matters: the database is stored and change tracking starts before any
                // callback's onOpen runs, so a callback that queries or writes sees a tracked,
                // open database.
                PrometheusEldDb_Impl.this.mDatabase = _db;
                PrometheusEldDb_Impl.this.internalInitInvalidationTracker(_db);
                if (PrometheusEldDb_Impl.this.mCallbacks != null) {
                    int _size = PrometheusEldDb_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        PrometheusEldDb_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Before a migration, drops the triggers Room uses to keep FTS tables in sync. This
            // schema declares no FTS tables.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // No work is done after a migration.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Checks the live schema against the expected one. A mismatch returns false with an
            // Expected/Found message, which Room turns into an error, so a migration that leaves
            // any column different stops the database from opening.
            @Override // androidx.room.RoomOpenHelper.Delegate
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsEld = new HashMap<>(14);
                // Column arguments are name, type, not-null, primary-key position (1 for the key,
                // 0 otherwise), default value (none) and a source flag. They must agree exactly
                // with createAllTables, including type and nullability.
                _columnsEld.put("driverId", new TableInfo.Column("driverId", "INTEGER", true, 1, null, 1));
                _columnsEld.put("driverName", new TableInfo.Column("driverName", "TEXT", false, 0, null, 1));
                _columnsEld.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                _columnsEld.put("statusColor", new TableInfo.Column("statusColor", "INTEGER", false, 0, null, 1));
                _columnsEld.put("nextBrakeTime", new TableInfo.Column("nextBrakeTime", "INTEGER", false, 0, null, 1));
                _columnsEld.put("drivingcolor", new TableInfo.Column("drivingcolor", "INTEGER", false, 0, null, 1));
                _columnsEld.put("drivingtime1", new TableInfo.Column("drivingtime1", "INTEGER", false, 0, null, 1));
                _columnsEld.put("drivingtime2", new TableInfo.Column("drivingtime2", "INTEGER", false, 0, null, 1));
                _columnsEld.put("onShiftcolor", new TableInfo.Column("onShiftcolor", "INTEGER", false, 0, null, 1));
                _columnsEld.put("onShifttime1", new TableInfo.Column("onShifttime1", "INTEGER", false, 0, null, 1));
                _columnsEld.put("onShifttime2", new TableInfo.Column("onShifttime2", "INTEGER", false, 0, null, 1));
                _columnsEld.put("onCyclecolor", new TableInfo.Column("onCyclecolor", "INTEGER", false, 0, null, 1));
                _columnsEld.put("onCycletime1", new TableInfo.Column("onCycletime1", "INTEGER", false, 0, null, 1));
                _columnsEld.put("onCycletime2", new TableInfo.Column("onCycletime2", "INTEGER", false, 0, null, 1));
                // The table is expected to have no foreign keys and no indices.
                HashSet<TableInfo.ForeignKey> _foreignKeysEld = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesEld = new HashSet<>(0);
                TableInfo _infoEld = new TableInfo("eld", _columnsEld, _foreignKeysEld, _indicesEld);
                // Reads the columns, keys and indices actually present in the file.
                TableInfo _existingEld = TableInfo.read(_db, "eld");
                // The first mismatching table ends the check, so logBookEvent is not compared when
                // eld already differs.
                if (!_infoEld.equals(_existingEld)) {
                    return new RoomOpenHelper.ValidationResult(false, "eld(net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBEld).\n Expected:\n" + _infoEld + "\n Found:\n" + _existingEld);
                }
                // Same comparison for logBookEvent's four columns, all NOT NULL, keyed by eventId.
                HashMap<String, TableInfo.Column> _columnsLogBookEvent = new HashMap<>(4);
                _columnsLogBookEvent.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 1, null, 1));
                _columnsLogBookEvent.put("driverId", new TableInfo.Column("driverId", "INTEGER", true, 0, null, 1));
                _columnsLogBookEvent.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                _columnsLogBookEvent.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysLogBookEvent = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesLogBookEvent = new HashSet<>(0);
                TableInfo _infoLogBookEvent = new TableInfo("logBookEvent", _columnsLogBookEvent, _foreignKeysLogBookEvent, _indicesLogBookEvent);
                TableInfo _existingLogBookEvent = TableInfo.read(_db, "logBookEvent");
                if (!_infoLogBookEvent.equals(_existingLogBookEvent)) {
                    return new RoomOpenHelper.ValidationResult(false, "logBookEvent(net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBLogBookEvent).\n Expected:\n" + _infoLogBookEvent + "\n Found:\n" + _existingLogBookEvent);
                }
                // Both tables match, so opening goes on.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4c547f4dbe1d4ff92f919649b76637d8", "0c4acdc7d0e2fbefd00dd627e64bb01d");
        // PrometheusEldDb is built in memory, so configuration.name is null here.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
        // The factory from the builder's configuration builds the real SQLite helper, which routes
        // every create, upgrade and open event to RoomOpenHelper through the callback.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * Lists the tables whose writes are tracked: a reactive query naming eld or logBookEvent
     * re-runs after a write to that table. Both maps are empty because there are no FTS shadow
     * tables or views.
     */
    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "eld", "logBookEvent");
    }

    /**
     * Deletes every row of both tables in one transaction, then compacts the file.
     * assertNotMainThread throws when this is called on the main thread.
     */
    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes commit together or not at all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `eld`");
            _db.execSQL("DELETE FROM `logBookEvent`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even when a delete throws. A full WAL checkpoint copies logged changes into the
            // main file, then VACUUM reclaims freed pages. VACUUM cannot run inside a transaction,
            // so it is skipped when a caller's outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Returns the single EldDao_Impl for this database, creating it on the first call. The
     * unlocked check serves later calls without locking, and the re-check inside the lock stops
     * two first callers from each building one.
     */
    @Override // net.quasanor.prometheus.core_feature_eld.data.data.PrometheusEldDb
    public EldDao eldDao() {
        if (this._eldDao != null) {
            return this._eldDao;
        }
        synchronized (this) {
            if (this._eldDao == null) {
                this._eldDao = new EldDao_Impl(this);
            }
            return this._eldDao;
        }
    }

    /**
     * Same double-checked lazy creation as eldDao(), for LogBookDao_Impl.
     */
    @Override // net.quasanor.prometheus.core_feature_eld.data.data.PrometheusEldDb
    public LogBookDao logBookDao() {
        if (this._logBookDao != null) {
            return this._logBookDao;
        }
        synchronized (this) {
            if (this._logBookDao == null) {
                this._logBookDao = new LogBookDao_Impl(this);
            }
            return this._logBookDao;
        }
    }
}
