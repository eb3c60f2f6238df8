/*
 * Supplies Room with the notifications database. createOpenHelper builds the open helper, whose
 * delegate creates, drops, opens and checks the schema. createInvalidationTracker names the one
 * table watched for changes, and notificationsDao hands out one DAO per database instance. On
 * open, the delegate stores the SQLite handle and starts the invalidation tracker, which the DAO's
 * Flowable reads need in order to emit again. Callbacks in mCallbacks hear of create, open and
 * destructive migration in list order.
 */
package net.quasanor.prometheus.core_feature_notifications.data.db;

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
 * Room database implementation for the notifications table, with a lazily created DAO.
 */
public final class PrometheusNotificationsDb_Impl extends PrometheusNotificationsDb {
    /**
     * volatile, so a DAO built under the lock in notificationsDao is fully visible to threads that
     * read it without the lock.
     */
    private volatile NotificationsDao _notificationsDao;

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 3, as declared on PrometheusNotificationsDb.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every column is NOT NULL and id is the primary key; onValidateSchema expects
                // exactly this shape.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER NOT NULL, `time` INTEGER NOT NULL, `message` TEXT NOT NULL, `unitId` INTEGER NOT NULL, `locationString` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Holds the schema identity hash, which Room compares on later opens.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // OR REPLACE keeps a single row at that fixed id, overwritten each time the tables
                // are created.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7966c05bef622de18b8e7ea615849c55')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used for destructive migration; Room then rebuilds the table through
                // createAllTables, so stored notifications are lost.
                _db.execSQL("DROP TABLE IF EXISTS `notifications`");
                // mCallbacks can be null, hence the check before each callback loop.
                if (PrometheusNotificationsDb_Impl.this.mCallbacks != null) {
                    int _size = PrometheusNotificationsDb_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        PrometheusNotificationsDb_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (PrometheusNotificationsDb_Impl.this.mCallbacks != null) {
                    int _size = PrometheusNotificationsDb_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        PrometheusNotificationsDb_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // Set before the tracker and callbacks run, so calls on this database made during
                // them use the open handle.
                PrometheusNotificationsDb_Impl.this.mDatabase = _db;
                // Starts change tracking on the opened database; without it the DAO's Flowables
                // would not emit again after writes.
                PrometheusNotificationsDb_Impl.this.internalInitInvalidationTracker(_db);
                if (PrometheusNotificationsDb_Impl.this.mCallbacks != null) {
                    int _size = PrometheusNotificationsDb_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        PrometheusNotificationsDb_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each entry gives name, type, not-null flag and primary key position, which is 1
                // for id and 0 for the rest.
                HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<>(5);
                _columnsNotifications.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsNotifications.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                _columnsNotifications.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
                _columnsNotifications.put("unitId", new TableInfo.Column("unitId", "INTEGER", true, 0, null, 1));
                _columnsNotifications.put("locationString", new TableInfo.Column("locationString", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesNotifications = new HashSet<>(0);
                TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
                // Reads the table as it actually exists in SQLite.
                TableInfo _existingNotifications = TableInfo.read(_db, "notifications");
                // Any difference in columns, keys or indices fails the open. For example, a stored
                // message column that allows NULL gives a message showing both the expected and
                // the found layout.
                if (!_infoNotifications.equals(_existingNotifications)) {
                    return new RoomOpenHelper.ValidationResult(false, "notifications(net.quasanor.prometheus.core_feature_notifications.data.db.entity.DBNotification).\n Expected:\n" + _infoNotifications + "\n Found:\n" + _existingNotifications);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "7966c05bef622de18b8e7ea615849c55", "091c5cb9fa680199b151165d60b5738a");
        // PrometheusNotificationsDb is built in memory, so configuration.name is null here.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
        // The factory from the Room builder does the actual SQLite open.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views, so the tracker watches only notifications.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notifications");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Blocking work, refused on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `notifications`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the deletion into the main
            // file; VACUUM, which SQLite refuses inside a transaction, then runs only if no outer
            // transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // net.quasanor.prometheus.core_feature_notifications.data.db.PrometheusNotificationsDb
    public NotificationsDao notificationsDao() {
        // Fast path with no locking once the DAO exists.
        if (this._notificationsDao != null) {
            return this._notificationsDao;
        }
        synchronized (this) {
            // Checked again under the lock, so two threads that both pass the first check still
            // build only one DAO.
            if (this._notificationsDao == null) {
                this._notificationsDao = new NotificationsDao_Impl(this);
            }
            return this._notificationsDao;
        }
    }
}
