/*
 * Declares the SQLite schema for four tables (objects, groups, groupObjectCrossRef, object_info)
 * and plugs it into Room's open-helper lifecycle. createOpenHelper supplies a delegate that
 * creates, drops and validates these tables, and that notifies any registered callbacks on create,
 * open and destructive migration. createInvalidationTracker registers the same four tables for
 * change observation, and clearAllTables empties them inside one transaction. The two DAO
 * accessors each lazily build a single DAO instance that is shared across threads. The DDL in
 * createAllTables, the expected TableInfo built in onValidateSchema, the schema version and the
 * identity hash must all be changed together, or opening an existing database fails validation.
 */
package net.quasanor.prometheus.core_feature_objects.data.db;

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
 * Concrete database class that holds the schema, the validation rules and the cached DAO instances
 * for the abstract PrometheusObjectDb.
 */
public final class PrometheusObjectDb_Impl extends PrometheusObjectDb {
    /**
     * Cached DAOs start out null and are created on first access. They are volatile so that the
     * unsynchronized fast-path read in the accessors sees a fully constructed instance published
     * by another thread.
     */
    private volatile CommandsDao _commandsDao;
    private volatile ObjectsAllDao _objectsAllDao;

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 6 passed to the delegate is the schema version. The first string after the delegate
        // is the identity hash, and it must equal the value written into room_master_table in
        // createAllTables. RoomOpenHelper compares the stored hash with this one to decide whether
        // the file on disk matches the schema.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // objectId alone is the primary key. name is NOT NULL with NOCASE collation, so
                // comparisons and ordering on it ignore ASCII case: "Truck" and "truck" compare
                // equal. The position and telemetry columns from time onward are nullable.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `objects` (`objectId` INTEGER NOT NULL, `name` TEXT NOT NULL COLLATE NOCASE, `icon` TEXT, `loadTimeStamp` INTEGER NOT NULL, `isStub` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `apolloEld` INTEGER NOT NULL, `hasVideo` INTEGER NOT NULL, `time` INTEGER, `speed` INTEGER, `mileage` REAL, `course` INTEGER, `lastTimeInMove` INTEGER, `sats` INTEGER, `address` TEXT, `ignition` INTEGER, `isLocValid` INTEGER, `lat` REAL, `lon` REAL, `alt` REAL, PRIMARY KEY(`objectId`))");
                // Composite index with name as its leftmost column. Queries that filter or sort on
                // name, or on name then isSelected, can use it. A filter on isSelected or
                // loadTimeStamp alone cannot.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_objects_name_isSelected_loadTimeStamp` ON `objects` (`name`, `isSelected`, `loadTimeStamp`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `groups` (`groupId` INTEGER NOT NULL, `name` TEXT NOT NULL COLLATE NOCASE, `loadTimeStamp` INTEGER NOT NULL, `icon` TEXT, PRIMARY KEY(`groupId`))");
                // The composite primary key allows at most one row per (groupId, objectId) pair,
                // so inserting the same pair twice conflicts. No foreign keys are declared, so a
                // row may reference ids that have no match in groups or objects.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `groupObjectCrossRef` (`groupId` INTEGER NOT NULL, `objectId` INTEGER NOT NULL, PRIMARY KEY(`groupId`, `objectId`))");
                // object_info is keyed by objectId, like objects, so each object id has at most
                // one info row here. The sensorsInfo, commandTemplates and passengersInfo text
                // columns are NOT NULL, while every refrig* column is nullable.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `object_info` (`objectId` INTEGER NOT NULL, `phone` TEXT, `driverId` INTEGER, `driverName` TEXT, `driverPhone` TEXT, `motoHoursInSec` INTEGER NOT NULL, `isFree` INTEGER NOT NULL, `sensorsInfo` TEXT NOT NULL, `commandTemplates` TEXT NOT NULL, `passengersInfo` TEXT NOT NULL, `time` INTEGER, `sensors` TEXT, `refrigtemperature` REAL, `refrigtemperatureSetpoint` REAL, `refrigfuelLevel` REAL, `refrigvoltage` REAL, `refrigsupplyAirTempr` REAL, `refrigreturnAirTempr` REAL, `refrigevaporationCoilTempr` REAL, `refrigonCycle` INTEGER, `refrighighSpeed` INTEGER, `refrigmode` INTEGER, `refrigalarm` TEXT, `refrigfreonMeasure` TEXT, `refrigtemperatureMeasure` TEXT, `refrighumidityMeasure` TEXT, `refrigvoltageMeasure` TEXT, PRIMARY KEY(`objectId`))");
                // room_master_table stores the identity hash that is checked on later opens of
                // this file.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Fixed id 42 combined with INSERT OR REPLACE keeps exactly one row, so re-running
                // creation overwrites the row rather than adding a second one.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8eed5f819f07ed20456320a716150479')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `objects`");
                _db.execSQL("DROP TABLE IF EXISTS `groups`");
                _db.execSQL("DROP TABLE IF EXISTS `groupObjectCrossRef`");
                _db.execSQL("DROP TABLE IF EXISTS `object_info`");
                // mCallbacks is null when no callbacks were registered. The callbacks are told
                // about the destructive migration only after all four tables are already gone.
                if (PrometheusObjectDb_Impl.this.mCallbacks != null) {
                    int _size = PrometheusObjectDb_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        PrometheusObjectDb_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Runs once, when the database file is first created, so callbacks can seed data
                // after createAllTables has finished.
                if (PrometheusObjectDb_Impl.this.mCallbacks != null) {
                    int _size = PrometheusObjectDb_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        PrometheusObjectDb_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is assigned before the invalidation tracker is set up and before any
                // callback runs. This way, both the tracker and any callback that queries through
                // this database see an open connection.
                PrometheusObjectDb_Impl.this.mDatabase = _db;
                PrometheusObjectDb_Impl.this.internalInitInvalidationTracker(_db);
                if (PrometheusObjectDb_Impl.this.mCallbacks != null) {
                    int _size = PrometheusObjectDb_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        PrometheusObjectDb_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes any FTS sync triggers before migration steps alter tables, so stale
                // triggers cannot fire during the migration.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Left empty: after a migration there are no triggers or other objects to recreate for
            // this schema.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The capacity equals the column count (20). The Column arguments are the name,
                // the type affinity, the NOT NULL flag, the position in the primary key (0 means
                // not part of it) and the default value.
                HashMap<String, TableInfo.Column> _columnsObjects = new HashMap<>(20);
                _columnsObjects.put("objectId", new TableInfo.Column("objectId", "INTEGER", true, 1, null, 1));
                _columnsObjects.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsObjects.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
                _columnsObjects.put("loadTimeStamp", new TableInfo.Column("loadTimeStamp", "INTEGER", true, 0, null, 1));
                _columnsObjects.put("isStub", new TableInfo.Column("isStub", "INTEGER", true, 0, null, 1));
                _columnsObjects.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
                _columnsObjects.put("apolloEld", new TableInfo.Column("apolloEld", "INTEGER", true, 0, null, 1));
                _columnsObjects.put("hasVideo", new TableInfo.Column("hasVideo", "INTEGER", true, 0, null, 1));
                _columnsObjects.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, 1));
                _columnsObjects.put("speed", new TableInfo.Column("speed", "INTEGER", false, 0, null, 1));
                _columnsObjects.put("mileage", new TableInfo.Column("mileage", "REAL", false, 0, null, 1));
                _columnsObjects.put("course", new TableInfo.Column("course", "INTEGER", false, 0, null, 1));
                _columnsObjects.put("lastTimeInMove", new TableInfo.Column("lastTimeInMove", "INTEGER", false, 0, null, 1));
                _columnsObjects.put("sats", new TableInfo.Column("sats", "INTEGER", false, 0, null, 1));
                _columnsObjects.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                _columnsObjects.put("ignition", new TableInfo.Column("ignition", "INTEGER", false, 0, null, 1));
                _columnsObjects.put("isLocValid", new TableInfo.Column("isLocValid", "INTEGER", false, 0, null, 1));
                _columnsObjects.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, 1));
                _columnsObjects.put("lon", new TableInfo.Column("lon", "REAL", false, 0, null, 1));
                _columnsObjects.put("alt", new TableInfo.Column("alt", "REAL", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysObjects = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesObjects = new HashSet<>(1);
                // The index is declared non-unique, and its column list must follow the exact
                // order of the CREATE INDEX statement, name, isSelected, loadTimeStamp, to compare
                // equal.
                _indicesObjects.add(new TableInfo.Index("index_objects_name_isSelected_loadTimeStamp", false, Arrays.asList("name", "isSelected", "loadTimeStamp")));
                TableInfo _infoObjects = new TableInfo("objects", _columnsObjects, _foreignKeysObjects, _indicesObjects);
                // TableInfo.read inspects the table that actually exists in the file. A difference
                // in any column, key position or index makes the two infos unequal.
                TableInfo _existingObjects = TableInfo.read(_db, "objects");
                if (!_infoObjects.equals(_existingObjects)) {
                    // The check stops at the first mismatching table, and the message shows both
                    // the expected and the found definitions to help diagnose the mismatch.
                    return new RoomOpenHelper.ValidationResult(false, "objects(net.quasanor.prometheus.core_feature_objects.data.db.entity.DBObject).\n Expected:\n" + _infoObjects + "\n Found:\n" + _existingObjects);
                }
                // The same check for groups: four columns, with groupId as the single-column
                // primary key and no indices.
                HashMap<String, TableInfo.Column> _columnsGroups = new HashMap<>(4);
                _columnsGroups.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 1, null, 1));
                _columnsGroups.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsGroups.put("loadTimeStamp", new TableInfo.Column("loadTimeStamp", "INTEGER", true, 0, null, 1));
                _columnsGroups.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysGroups = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesGroups = new HashSet<>(0);
                TableInfo _infoGroups = new TableInfo("groups", _columnsGroups, _foreignKeysGroups, _indicesGroups);
                TableInfo _existingGroups = TableInfo.read(_db, "groups");
                if (!_infoGroups.equals(_existingGroups)) {
                    return new RoomOpenHelper.ValidationResult(false, "groups(net.quasanor.prometheus.core_feature_objects.data.db.entity.DBGroup).\n Expected:\n" + _infoGroups + "\n Found:\n" + _existingGroups);
                }
                HashMap<String, TableInfo.Column> _columnsGroupObjectCrossRef = new HashMap<>(2);
                _columnsGroupObjectCrossRef.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 1, null, 1));
                // Position 2 marks objectId as the second column of the composite key, which
                // matches PRIMARY KEY(groupId, objectId). Swapping the positions would fail
                // validation against an existing table.
                _columnsGroupObjectCrossRef.put("objectId", new TableInfo.Column("objectId", "INTEGER", true, 2, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysGroupObjectCrossRef = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesGroupObjectCrossRef = new HashSet<>(0);
                TableInfo _infoGroupObjectCrossRef = new TableInfo("groupObjectCrossRef", _columnsGroupObjectCrossRef, _foreignKeysGroupObjectCrossRef, _indicesGroupObjectCrossRef);
                TableInfo _existingGroupObjectCrossRef = TableInfo.read(_db, "groupObjectCrossRef");
                if (!_infoGroupObjectCrossRef.equals(_existingGroupObjectCrossRef)) {
                    return new RoomOpenHelper.ValidationResult(false, "groupObjectCrossRef(net.quasanor.prometheus.core_feature_objects.data.db.entity.DBGroupObjectCrossRef).\n Expected:\n" + _infoGroupObjectCrossRef + "\n Found:\n" + _existingGroupObjectCrossRef);
                }
                // The capacity 27 matches the 27 columns created for object_info.
                HashMap<String, TableInfo.Column> _columnsObjectInfo = new HashMap<>(27);
                _columnsObjectInfo.put("objectId", new TableInfo.Column("objectId", "INTEGER", true, 1, null, 1));
                _columnsObjectInfo.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
                _columnsObjectInfo.put("driverId", new TableInfo.Column("driverId", "INTEGER", false, 0, null, 1));
                _columnsObjectInfo.put("driverName", new TableInfo.Column("driverName", "TEXT", false, 0, null, 1));
                _columnsObjectInfo.put("driverPhone", new TableInfo.Column("driverPhone", "TEXT", false, 0, null, 1));
                _columnsObjectInfo.put("motoHoursInSec", new TableInfo.Column("motoHoursInSec", "INTEGER", true, 0, null, 1));
                _columnsObjectInfo.put("isFree", new TableInfo.Column("isFree", "INTEGER", true, 0, null, 1));
                _columnsObjectInfo.put("sensorsInfo", new TableInfo.Column("sensorsInfo", "TEXT", true, 0, null, 1));
                _columnsObjectInfo.put("commandTemplates", new TableInfo.Column("commandTemplates", "TEXT", true, 0, null, 1));
                _columnsObjectInfo.put("passengersInfo", new TableInfo.Column("passengersInfo", "TEXT", true, 0, null, 1));
                _columnsObjectInfo.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, 1));
                _columnsObjectInfo.put("sensors", new TableInfo.Column("sensors", "TEXT", false, 0, null, 1));
                _columnsObjectInfo.put("refrigtemperature", new TableInfo.Column("refrigtemperature", "REAL", false, 0, null, 1));
                _columnsObjectInfo.put("refrigtemperatureSetpoint", new TableInfo.Column("refrigtemperatureSetpoint", "REAL", false, 0, null, 1));
                _columnsObjectInfo.put("refrigfuelLevel", new TableInfo.Column("refrigfuelLevel", "REAL", false, 0, null, 1));
                _columnsObjectInfo.put("refrigvoltage", new TableInfo.Column("refrigvoltage", "REAL", false, 0, null, 1));
                _columnsObjectInfo.put("refrigsupplyAirTempr", new TableInfo.Column("refrigsupplyAirTempr", "REAL", false, 0, null, 1));
                _columnsObjectInfo.put("refrigreturnAirTempr", new TableInfo.Column("refrigreturnAirTempr", "REAL", false, 0, null, 1));
                _columnsObjectInfo.put("refrigevaporationCoilTempr", new TableInfo.Column("refrigevaporationCoilTempr", "REAL", false, 0, null, 1));
                _columnsObjectInfo.put("refrigonCycle", new TableInfo.Column("refrigonCycle", "INTEGER", false, 0, null, 1));
                _columnsObjectInfo.put("refrighighSpeed", new TableInfo.Column("refrighighSpeed", "INTEGER", false, 0, null, 1));
                _columnsObjectInfo.put("refrigmode", new TableInfo.Column("refrigmode", "INTEGER", false, 0, null, 1));
                _columnsObjectInfo.put("refrigalarm", new TableInfo.Column("refrigalarm", "TEXT", false, 0, null, 1));
                _columnsObjectInfo.put("refrigfreonMeasure", new TableInfo.Column("refrigfreonMeasure", "TEXT", false, 0, null, 1));
                _columnsObjectInfo.put("refrigtemperatureMeasure", new TableInfo.Column("refrigtemperatureMeasure", "TEXT", false, 0, null, 1));
                _columnsObjectInfo.put("refrighumidityMeasure", new TableInfo.Column("refrighumidityMeasure", "TEXT", false, 0, null, 1));
                _columnsObjectInfo.put("refrigvoltageMeasure", new TableInfo.Column("refrigvoltageMeasure", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysObjectInfo = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesObjectInfo = new HashSet<>(0);
                TableInfo _infoObjectInfo = new TableInfo("object_info", _columnsObjectInfo, _foreignKeysObjectInfo, _indicesObjectInfo);
                TableInfo _existingObjectInfo = TableInfo.read(_db, "object_info");
                if (!_infoObjectInfo.equals(_existingObjectInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "object_info(net.quasanor.prometheus.core_feature_objects.data.db.entity.DBObjectInfo).\n Expected:\n" + _infoObjectInfo + "\n Found:\n" + _existingObjectInfo);
                }
                // Reached only when all four tables matched their expected definitions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "8eed5f819f07ed20456320a716150479", "51b038e0db5add43cce10be77442a15d");
        // Wraps the Room helper as the framework callback. The context and database name come from
        // the Room configuration, and the configured factory builds the actual SQLite helper.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema declares no FTS shadow tables and no database
        // views.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Writes through the DAOs to any of these four tables notify observers of that table.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "objects", "groups", "groupObjectCrossRef", "object_info");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Room throws here when this is called on the main thread, unless main-thread queries were
        // allowed in the configuration.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes run in one transaction, so they either all commit or all roll back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `objects`");
            _db.execSQL("DELETE FROM `groups`");
            _db.execSQL("DELETE FROM `groupObjectCrossRef`");
            _db.execSQL("DELETE FROM `object_info`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally, so a failed delete rolls back the whole transaction,
            // because setTransactionSuccessful was never reached.
            super.endTransaction();
            // A full WAL checkpoint moves logged changes into the main file before VACUUM compacts
            // it. The returned cursor is closed right away because only the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so when the caller still holds an outer
            // transaction, the compaction step is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // net.quasanor.prometheus.core_feature_objects.data.db.PrometheusObjectDb
    public ObjectsAllDao objectsDao() {
        ObjectsAllDao objectsAllDao;
        // Fast path: once the DAO exists, no lock is taken.
        if (this._objectsAllDao != null) {
            return this._objectsAllDao;
        }
        // The second null check inside the lock ensures that two threads racing here create only
        // one ObjectsAllDao_Impl instance.
        synchronized (this) {
            if (this._objectsAllDao == null) {
                this._objectsAllDao = new ObjectsAllDao_Impl(this);
            }
            objectsAllDao = this._objectsAllDao;
        }
        return objectsAllDao;
    }

    @Override // net.quasanor.prometheus.core_feature_objects.data.db.PrometheusObjectDb
    public CommandsDao commandDao() {
        CommandsDao commandsDao;
        // Same double-checked lazy creation as objectsDao, applied to the commands DAO.
        if (this._commandsDao != null) {
            return this._commandsDao;
        }
        synchronized (this) {
            if (this._commandsDao == null) {
                this._commandsDao = new CommandsDao_Impl(this);
            }
            commandsDao = this._commandsDao;
        }
        return commandsDao;
    }
}
