/*
 * Opens the profile database through Room and hands out its single DAO. createOpenHelper supplies
 * a RoomOpenHelper delegate that creates, drops and validates the users table, and passes each
 * lifecycle step to the registered callbacks. onOpen also starts the invalidation tracker set up
 * for users, so that UserDao_Impl's Flowable queries re-run after writes. clearAllTables empties
 * the table and compacts the file, and userDao() builds the DAO at most once per instance, locking
 * on the instance.
 */
package net.quasanor.prometheus.core_feature_login.data.db;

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
 * Room database implementation for the users table, with a lazily created DAO.
 */
public final class ProfileDb_Impl extends ProfileDb {
    /**
     * Cached DAO. It is volatile so that the unlocked read in userDao() sees a fully built
     * instance.
     */
    private volatile UserDao _userDao;

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1. The builder falls back to a destructive migration on any other version.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            // Fresh database: creates users plus room_master_table, whose stored identity hash is
            // checked against the one passed to RoomOpenHelper on later opens.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id is the only primary key. The NOT NULL columns must be set on every insert:
                // name, the two unit flags stored as 0/1, temprUnits, and both templates. phone,
                // mail, video_time_limit and balance may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `phone` TEXT, `mail` TEXT, `distanceUnitsMi` INTEGER NOT NULL, `speedUnitsMph` INTEGER NOT NULL, `temprUnits` INTEGER NOT NULL, `timeTemplate` TEXT NOT NULL, `dateTemplate` TEXT NOT NULL, `video_time_limit` INTEGER, `balance` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7889ce0c97756a2a9db482cf46aeb189')");
            }

            // Destructive migration path: drops users so that createAllTables can recreate it,
            // losing every stored profile, and then notifies each callback.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `users`");
                if (ProfileDb_Impl.this.mCallbacks != null) {
                    int _size = ProfileDb_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ProfileDb_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected void onCreate(SupportSQLiteDatabase _db) {
                // The callback that DIModule adds runs here, once, when the file is first created.
                if (ProfileDb_Impl.this.mCallbacks != null) {
                    int _size = ProfileDb_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ProfileDb_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Stores the open database and starts change tracking before the callbacks run, so a
            // callback's queries work and its writes are observed.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                ProfileDb_Impl.this.mDatabase = _db;
                ProfileDb_Impl.this.internalInitInvalidationTracker(_db);
                if (ProfileDb_Impl.this.mCallbacks != null) {
                    int _size = ProfileDb_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ProfileDb_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Clears Room's FTS sync triggers before migrating. The users table has no FTS
            // counterpart.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Compares the file's users table with the eleven expected columns. Any difference in
            // name, type, nullability or key position returns false with both descriptions, and
            // Room reports this as an error instead of opening.
            @Override // androidx.room.RoomOpenHelper.Delegate
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<>(11);
                // Arguments: name, type, not-null, primary-key position (1 only for id), default
                // value (none), then a source flag.
                _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsUsers.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
                _columnsUsers.put("mail", new TableInfo.Column("mail", "TEXT", false, 0, null, 1));
                _columnsUsers.put("distanceUnitsMi", new TableInfo.Column("distanceUnitsMi", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("speedUnitsMph", new TableInfo.Column("speedUnitsMph", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("temprUnits", new TableInfo.Column("temprUnits", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("timeTemplate", new TableInfo.Column("timeTemplate", "TEXT", true, 0, null, 1));
                _columnsUsers.put("dateTemplate", new TableInfo.Column("dateTemplate", "TEXT", true, 0, null, 1));
                _columnsUsers.put("video_time_limit", new TableInfo.Column("video_time_limit", "INTEGER", false, 0, null, 1));
                _columnsUsers.put("balance", new TableInfo.Column("balance", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesUsers = new HashSet<>(0);
                TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
                // Reads what the file actually contains, for comparison with the expected table.
                TableInfo _existingUsers = TableInfo.read(_db, "users");
                if (!_infoUsers.equals(_existingUsers)) {
                    return new RoomOpenHelper.ValidationResult(false, "users(net.quasanor.prometheus.core_feature_login.data.db.entity.DBUser).\n Expected:\n" + _infoUsers + "\n Found:\n" + _existingUsers);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "7889ce0c97756a2a9db482cf46aeb189", "d16f572daada448a146b910cb9b7c5b6");
        // configuration.name picks the file. The factory builds the SQLite helper, which sends
        // create, upgrade and open events to RoomOpenHelper.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * Only users is tracked, so a write to it wakes every Flowable query that names that table.
     */
    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users");
    }

    /**
     * Empties users in one transaction. The checkpoint and VACUUM in finally run even when the
     * delete fails.
     */
    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // LoginRepository.signOut calls this on an io thread; the main thread is refused.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `users`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint moves logged changes into the main file so that VACUUM can
            // shrink it. VACUUM is skipped while an outer transaction is still open, because
            // SQLite rejects it there.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Returns the single UserDao_Impl for this instance. The unlocked check serves later calls,
     * and the locked re-check stops two first callers from each making one.
     */
    @Override // net.quasanor.prometheus.core_feature_login.data.db.ProfileDb
    public UserDao userDao() {
        UserDao userDao;
        if (this._userDao != null) {
            return this._userDao;
        }
        synchronized (this) {
            if (this._userDao == null) {
                this._userDao = new UserDao_Impl(this);
            }
            userDao = this._userDao;
        }
        return userDao;
    }
}
