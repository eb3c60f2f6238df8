/*
 * Sets up the SQLite side of the video database. createOpenHelper hands Room a delegate that
 * creates, drops, validates and opens five tables, and the four DAO getters give every caller one
 * shared DAO of each type. Room calls createAllTables when the file has no schema yet and
 * dropAllTables on a destructive migration. It then calls onValidateSchema to compare the live
 * tables with the expected column sets, and calls onOpen last. The invalidation tracker lists the
 * same five tables, so Flowable queries watching one of them rerun after writes to it.
 * clearAllTables empties every table in one transaction and then compacts the file.
 */
package net.quasanor.prometheus.core_feature_video.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database implementation for live video sources, video events and their files, playback
 * records and camera devices, with lazily created DAOs. The tables are the ones the DAO
 * implementations read: DBVideoSource, events, eventVideo, playback and devices.
 */
public final class PrometheusVideoDb_Impl extends PrometheusVideoDb {
    /**
     * Each DAO field is volatile, so a thread that sees it non-null outside the lock also sees the
     * fully built DAO. A field stays null until its getter first runs, and after that it keeps the
     * same instance for the life of this database object.
     */
    private volatile VideoDao _videoDao;
    private volatile VideoEventsDao _videoEventsDao;
    private volatile VideoPlaybackDao _videoPlaybackDao;
    private volatile DeviceDao _deviceDao;

    /**
     * Room calls this once to get the helper that opens the file. RoomOpenHelper routes create,
     * upgrade, downgrade and open events to the delegate below. The two strings after the delegate
     * are the schema identity hash and a legacy hash, which Room checks against room_master_table.
     */
    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 11. The database is built in memory, so it is always created fresh and
        // never migrated.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {

            // Runs when the file has no schema yet, or right after dropAllTables during a
            // destructive migration. Each CREATE uses IF NOT EXISTS, so a rerun leaves existing
            // tables and their rows alone. Column types and NOT NULL flags must match what
            // onValidateSchema expects, column for column, or the database fails validation right
            // after it is created.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The composite key (unitId, deviceId, channel) gives one row per channel of one
                // device of one unit. For example, a unit with one device on channels 0 and 1
                // holds two rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DBVideoSource` (`unitId` INTEGER NOT NULL, `deviceId` TEXT NOT NULL, `channel` INTEGER NOT NULL, `cameraType` INTEGER NOT NULL, `cameraStatus` INTEGER NOT NULL, `videoType` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`unitId`, `deviceId`, `channel`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`unitId` INTEGER NOT NULL, `eventId` TEXT NOT NULL, `time` INTEGER NOT NULL, `eventName` TEXT, PRIMARY KEY(`unitId`, `eventId`))");
                // The key (unitId, eventId, cameraId) lets one event carry one row per camera. The
                // two indexes cover lookups filtered by unit and event, and lookups filtered by
                // event alone.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `eventVideo` (`unitId` INTEGER NOT NULL, `deviceId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `cameraId` TEXT NOT NULL, `cameraType` INTEGER NOT NULL, `name` TEXT, `isPrimary` INTEGER NOT NULL, `file` TEXT, `fileType` TEXT, `url` TEXT, `resolveStatus` INTEGER NOT NULL, `resolveTime` INTEGER NOT NULL, PRIMARY KEY(`unitId`, `eventId`, `cameraId`))");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_eventVideo_unitId_eventId` ON `eventVideo` (`unitId`, `eventId`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_eventVideo_eventId` ON `eventVideo` (`eventId`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `playback` (`unitId` INTEGER NOT NULL, `recordId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `cameraId` TEXT NOT NULL, `cameraType` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `urlTemplate` TEXT, PRIMARY KEY(`unitId`, `recordId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `devices` (`unitId` INTEGER NOT NULL, `deviceId` TEXT NOT NULL, `cameraType` INTEGER NOT NULL, `cameraStatus` INTEGER NOT NULL, PRIMARY KEY(`unitId`, `deviceId`))");
                // room_master_table keeps the identity hash in the row with id 42. The value
                // inserted here must stay equal to the first hash passed to RoomOpenHelper below,
                // because Room compares the two on open to detect a schema that changed without a
                // version change.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a7479dd3a14541855137586ae8256415')");
            }

            // Room calls this when a migration path is missing and destructive fallback is
            // allowed. It drops the five data tables but not room_master_table, then lets each
            // registered callback react. mCallbacks may be null, hence the check.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `DBVideoSource`");
                _db.execSQL("DROP TABLE IF EXISTS `events`");
                _db.execSQL("DROP TABLE IF EXISTS `eventVideo`");
                _db.execSQL("DROP TABLE IF EXISTS `playback`");
                _db.execSQL("DROP TABLE IF EXISTS `devices`");
                if (PrometheusVideoDb_Impl.this.mCallbacks != null) {
                    int _size = PrometheusVideoDb_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        PrometheusVideoDb_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables has built the tables, so a registered callback can put
            // first rows into the new, empty tables.
            @Override // androidx.room.RoomOpenHelper.Delegate
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (PrometheusVideoDb_Impl.this.mCallbacks != null) {
                    int _size = PrometheusVideoDb_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        PrometheusVideoDb_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // mDatabase is set first so that the invalidation tracker and then the callbacks work
            // on this connection. internalInitInvalidationTracker sets up the change tracking that
            // the Flowable queries depend on to learn about writes.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                PrometheusVideoDb_Impl.this.mDatabase = _db;
                PrometheusVideoDb_Impl.this.internalInitInvalidationTracker(_db);
                if (PrometheusVideoDb_Impl.this.mCallbacks != null) {
                    int _size = PrometheusVideoDb_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        PrometheusVideoDb_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Drops any FTS sync triggers so that a migration can alter tables. None of the five
            // tables here is an FTS table.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Rebuilds the expected shape of each table and compares it with what TableInfo.read
            // finds in the file, one table at a time in creation order. The first mismatch returns
            // false with both descriptions, Room then refuses to open the database, and the later
            // tables go unchecked.
            @Override // androidx.room.RoomOpenHelper.Delegate
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The Column arguments are the name, SQL type, not-null flag and position in the
                // primary key, where 0 means the column is not in the key. Here unitId, deviceId
                // and channel get 1, 2 and 3 to match PRIMARY KEY(unitId, deviceId, channel).
                HashMap<String, TableInfo.Column> _columnsDBVideoSource = new HashMap<>(8);
                _columnsDBVideoSource.put("unitId", new TableInfo.Column("unitId", "INTEGER", true, 1, null, 1));
                _columnsDBVideoSource.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 2, null, 1));
                _columnsDBVideoSource.put("channel", new TableInfo.Column("channel", "INTEGER", true, 3, null, 1));
                _columnsDBVideoSource.put("cameraType", new TableInfo.Column("cameraType", "INTEGER", true, 0, null, 1));
                _columnsDBVideoSource.put("cameraStatus", new TableInfo.Column("cameraStatus", "INTEGER", true, 0, null, 1));
                _columnsDBVideoSource.put("videoType", new TableInfo.Column("videoType", "INTEGER", true, 0, null, 1));
                _columnsDBVideoSource.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsDBVideoSource.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                // These sets are empty because the CREATE for DBVideoSource declares no foreign
                // keys or indexes.
                HashSet<TableInfo.ForeignKey> _foreignKeysDBVideoSource = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesDBVideoSource = new HashSet<>(0);
                TableInfo _infoDBVideoSource = new TableInfo("DBVideoSource", _columnsDBVideoSource, _foreignKeysDBVideoSource, _indicesDBVideoSource);
                TableInfo _existingDBVideoSource = TableInfo.read(_db, "DBVideoSource");
                if (!_infoDBVideoSource.equals(_existingDBVideoSource)) {
                    return new RoomOpenHelper.ValidationResult(false, "DBVideoSource(net.quasanor.prometheus.core_feature_video.data.db.entity.DBVideoSource).\n Expected:\n" + _infoDBVideoSource + "\n Found:\n" + _existingDBVideoSource);
                }
                HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<>(4);
                _columnsEvents.put("unitId", new TableInfo.Column("unitId", "INTEGER", true, 1, null, 1));
                _columnsEvents.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 2, null, 1));
                _columnsEvents.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                // eventName is the only nullable column of events, matching the TEXT column
                // without NOT NULL in createAllTables.
                _columnsEvents.put("eventName", new TableInfo.Column("eventName", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesEvents = new HashSet<>(0);
                TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
                TableInfo _existingEvents = TableInfo.read(_db, "events");
                if (!_infoEvents.equals(_existingEvents)) {
                    return new RoomOpenHelper.ValidationResult(false, "events(net.quasanor.prometheus.core_feature_video.data.db.entity.DBVideoEvent).\n Expected:\n" + _infoEvents + "\n Found:\n" + _existingEvents);
                }
                HashMap<String, TableInfo.Column> _columnsEventVideo = new HashMap<>(12);
                _columnsEventVideo.put("unitId", new TableInfo.Column("unitId", "INTEGER", true, 1, null, 1));
                // deviceId is NOT NULL but has key position 0, so every row stores it yet it is
                // not part of this table's key. The key is unitId, eventId and cameraId at
                // positions 1, 2 and 3.
                _columnsEventVideo.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, 1));
                _columnsEventVideo.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 2, null, 1));
                _columnsEventVideo.put("cameraId", new TableInfo.Column("cameraId", "TEXT", true, 3, null, 1));
                _columnsEventVideo.put("cameraType", new TableInfo.Column("cameraType", "INTEGER", true, 0, null, 1));
                _columnsEventVideo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsEventVideo.put("isPrimary", new TableInfo.Column("isPrimary", "INTEGER", true, 0, null, 1));
                _columnsEventVideo.put("file", new TableInfo.Column("file", "TEXT", false, 0, null, 1));
                _columnsEventVideo.put("fileType", new TableInfo.Column("fileType", "TEXT", false, 0, null, 1));
                _columnsEventVideo.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                _columnsEventVideo.put("resolveStatus", new TableInfo.Column("resolveStatus", "INTEGER", true, 0, null, 1));
                _columnsEventVideo.put("resolveTime", new TableInfo.Column("resolveTime", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysEventVideo = new HashSet<>(0);
                // Both indexes from createAllTables must appear here with the same names, the same
                // non-unique flag and the same column order, or validation fails.
                HashSet<TableInfo.Index> _indicesEventVideo = new HashSet<>(2);
                _indicesEventVideo.add(new TableInfo.Index("index_eventVideo_unitId_eventId", false, Arrays.asList("unitId", "eventId")));
                _indicesEventVideo.add(new TableInfo.Index("index_eventVideo_eventId", false, Arrays.asList("eventId")));
                TableInfo _infoEventVideo = new TableInfo("eventVideo", _columnsEventVideo, _foreignKeysEventVideo, _indicesEventVideo);
                TableInfo _existingEventVideo = TableInfo.read(_db, "eventVideo");
                if (!_infoEventVideo.equals(_existingEventVideo)) {
                    return new RoomOpenHelper.ValidationResult(false, "eventVideo(net.quasanor.prometheus.core_feature_video.data.db.entity.DBVideoEventSource).\n Expected:\n" + _infoEventVideo + "\n Found:\n" + _existingEventVideo);
                }
                HashMap<String, TableInfo.Column> _columnsPlayback = new HashMap<>(8);
                _columnsPlayback.put("unitId", new TableInfo.Column("unitId", "INTEGER", true, 1, null, 1));
                _columnsPlayback.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 2, null, 1));
                _columnsPlayback.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, 1));
                _columnsPlayback.put("cameraId", new TableInfo.Column("cameraId", "TEXT", true, 0, null, 1));
                _columnsPlayback.put("cameraType", new TableInfo.Column("cameraType", "INTEGER", true, 0, null, 1));
                _columnsPlayback.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
                _columnsPlayback.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
                // urlTemplate is the only nullable column of playback. Every other column is
                // expected NOT NULL.
                _columnsPlayback.put("urlTemplate", new TableInfo.Column("urlTemplate", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysPlayback = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesPlayback = new HashSet<>(0);
                TableInfo _infoPlayback = new TableInfo("playback", _columnsPlayback, _foreignKeysPlayback, _indicesPlayback);
                TableInfo _existingPlayback = TableInfo.read(_db, "playback");
                if (!_infoPlayback.equals(_existingPlayback)) {
                    return new RoomOpenHelper.ValidationResult(false, "playback(net.quasanor.prometheus.core_feature_video.data.db.entity.DBVideoPlayback).\n Expected:\n" + _infoPlayback + "\n Found:\n" + _existingPlayback);
                }
                HashMap<String, TableInfo.Column> _columnsDevices = new HashMap<>(4);
                _columnsDevices.put("unitId", new TableInfo.Column("unitId", "INTEGER", true, 1, null, 1));
                _columnsDevices.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 2, null, 1));
                _columnsDevices.put("cameraType", new TableInfo.Column("cameraType", "INTEGER", true, 0, null, 1));
                _columnsDevices.put("cameraStatus", new TableInfo.Column("cameraStatus", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysDevices = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesDevices = new HashSet<>(0);
                TableInfo _infoDevices = new TableInfo("devices", _columnsDevices, _foreignKeysDevices, _indicesDevices);
                TableInfo _existingDevices = TableInfo.read(_db, "devices");
                if (!_infoDevices.equals(_existingDevices)) {
                    return new RoomOpenHelper.ValidationResult(false, "devices(net.quasanor.prometheus.core_feature_video.data.db.entity.DBDevice).\n Expected:\n" + _infoDevices + "\n Found:\n" + _existingDevices);
                }
                // Reached only when all five tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a7479dd3a14541855137586ae8256415", "3bf12b79167d4f869a1c8d096f50a763");
        // Wraps the delegate-driven helper in a SupportSQLite configuration. configuration.name
        // selects the file, and a null name gives an in-memory database. The factory chosen in the
        // Room builder then creates the actual helper.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * Lists the tables whose writes are tracked. Observers, such as the Flowable queries of
     * VideoDao on DBVideoSource, can only watch names given here. The empty maps mean there are no
     * FTS shadow tables and no views.
     */
    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DBVideoSource", "events", "eventVideo", "playback", "devices");
    }

    /**
     * Empties all five tables in one transaction, so no reader sees some tables cleared and others
     * not. It must not run on the main thread: assertNotMainThread throws there unless main-thread
     * queries were allowed.
     */
    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `DBVideoSource`");
            _db.execSQL("DELETE FROM `events`");
            _db.execSQL("DELETE FROM `eventVideo`");
            _db.execSQL("DELETE FROM `playback`");
            _db.execSQL("DELETE FROM `devices`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction comes first so the deletes are committed, or rolled back on failure,
            // before the cleanup below.
            super.endTransaction();
            // A full WAL checkpoint writes the logged pages back into the main file before VACUUM
            // rebuilds it. The cursor is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when this call was nested
            // in an outer transaction that is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Uses double-checked lazy creation. The unlocked read returns quickly once the DAO exists,
     * and the second null check under the lock stops two first callers from each building a DAO.
     * The three other getters follow the same pattern, each with its own field.
     */
    @Override // net.quasanor.prometheus.core_feature_video.data.db.PrometheusVideoDb
    public VideoDao videoDao() {
        VideoDao videoDao;
        if (this._videoDao != null) {
            return this._videoDao;
        }
        synchronized (this) {
            if (this._videoDao == null) {
                this._videoDao = new VideoDao_Impl(this);
            }
            // The value is read into a local while the lock is held, so the method returns the
            // instance this thread saw or created.
            videoDao = this._videoDao;
        }
        return videoDao;
    }

    @Override // net.quasanor.prometheus.core_feature_video.data.db.PrometheusVideoDb
    public VideoEventsDao videoEventsDao() {
        VideoEventsDao videoEventsDao;
        if (this._videoEventsDao != null) {
            return this._videoEventsDao;
        }
        synchronized (this) {
            if (this._videoEventsDao == null) {
                this._videoEventsDao = new VideoEventsDao_Impl(this);
            }
            videoEventsDao = this._videoEventsDao;
        }
        return videoEventsDao;
    }

    @Override // net.quasanor.prometheus.core_feature_video.data.db.PrometheusVideoDb
    public VideoPlaybackDao videoPlaybackDao() {
        VideoPlaybackDao videoPlaybackDao;
        if (this._videoPlaybackDao != null) {
            return this._videoPlaybackDao;
        }
        synchronized (this) {
            if (this._videoPlaybackDao == null) {
                this._videoPlaybackDao = new VideoPlaybackDao_Impl(this);
            }
            videoPlaybackDao = this._videoPlaybackDao;
        }
        return videoPlaybackDao;
    }

    /**
     * Same double-checked creation as videoDao, using _deviceDao.
     */
    @Override // net.quasanor.prometheus.core_feature_video.data.db.PrometheusVideoDb
    public DeviceDao deviceDao() {
        DeviceDao deviceDao;
        if (this._deviceDao != null) {
            return this._deviceDao;
        }
        synchronized (this) {
            if (this._deviceDao == null) {
                this._deviceDao = new DeviceDao_Impl(this);
            }
            deviceDao = this._deviceDao;
        }
        return deviceDao;
    }
}
