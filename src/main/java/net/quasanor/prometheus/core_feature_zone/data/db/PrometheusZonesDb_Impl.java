/*
 * Opens and maintains the SQLite database behind PrometheusZonesDb through Room. createOpenHelper
 * wires a RoomOpenHelper delegate that creates, drops, validates and opens six tables, then hands
 * it to the configured open helper factory. createInvalidationTracker registers the same six
 * tables so Room can notify observers of writes, clearAllTables empties them in one transaction,
 * and geozonesDao lazily builds the single GeozonesAllDao_Impl bound to this database. Table
 * names, columns, keys and indices must agree across createAllTables, onValidateSchema,
 * dropAllTables, clearAllTables and the tracker list. Changing one without the others makes
 * opening or clearing fail, or leaves a table unobserved.
 */
package net.quasanor.prometheus.core_feature_zone.data.db;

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
 * Room database implementation for the zone groups, zones, group-to-zone links and zone areas,
 * written in the form Room 2.2 generates. DBZoneArea keeps its region and corner points as JSON
 * text (see GeozonesAllDao_Impl).
 */
public final class PrometheusZonesDb_Impl extends PrometheusZonesDb {
  /**
   * Cached DAO, read without a lock on the fast path of geozonesDao. Being volatile makes a DAO
   * published inside the synchronized block visible, fully constructed, to other threads.
   */
  private volatile GeozonesAllDao _geozonesAllDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper calls this delegate while opening. It calls createAllTables on a fresh file,
    // migrations or dropAllTables on a version change, onValidateSchema afterwards, then onOpen.
    // The number passed is the schema version. The two strings after the delegate are the expected
    // identity hash and an accepted legacy hash, which it compares with what room_master_table
    // holds.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each statement uses IF NOT EXISTS, so re-running it against a file that already has the
        // table leaves that table untouched. Column types and NOT NULL flags here must match
        // onValidateSchema exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DBGroupOfZone` (`groupId` INTEGER NOT NULL, `name` TEXT NOT NULL, `loadTimeStamp` INTEGER NOT NULL, PRIMARY KEY(`groupId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DBZone` (`zoneId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `loadTimeStamp` INTEGER NOT NULL, `isStub` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `maxSpeed` REAL, PRIMARY KEY(`zoneId`))");
        // The composite key (groupId, zoneId) makes a repeated group-zone link a constraint
        // conflict rather than a second row. The two single-column indices below serve lookups
        // from either side of the link.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DBGroupZoneCrossRef` (`groupId` INTEGER NOT NULL, `zoneId` INTEGER NOT NULL, PRIMARY KEY(`groupId`, `zoneId`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DBGroupZoneCrossRef_groupId` ON `DBGroupZoneCrossRef` (`groupId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DBGroupZoneCrossRef_zoneId` ON `DBGroupZoneCrossRef` (`zoneId`)");
        // Apart from zoneId, region is the only required column; radius, maxPoint, minPoint and
        // color may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DBZoneArea` (`zoneId` INTEGER NOT NULL, `region` TEXT NOT NULL, `radius` REAL, `maxPoint` TEXT, `minPoint` TEXT, `color` INTEGER, PRIMARY KEY(`zoneId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DBArea` (`areaId` INTEGER NOT NULL, PRIMARY KEY(`areaId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DBArea_Points` (`areaId` INTEGER NOT NULL, `pointId` INTEGER NOT NULL, PRIMARY KEY(`areaId`, `pointId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row with id 42 stores the schema identity hash, which must equal the first string
        // passed to RoomOpenHelper below, or Room rejects the open. INSERT OR REPLACE overwrites
        // the row after a drop and recreate, since dropAllTables leaves room_master_table in
        // place.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4f0c2d7a91b35e6c8d2a17f0b9e4c631')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the six entity tables are dropped; room_master_table survives and is rewritten by
        // createAllTables. Callbacks hear onDestructiveMigration after the drops, so they see the
        // emptied schema.
        _db.execSQL("DROP TABLE IF EXISTS `DBGroupOfZone`");
        _db.execSQL("DROP TABLE IF EXISTS `DBZone`");
        _db.execSQL("DROP TABLE IF EXISTS `DBGroupZoneCrossRef`");
        _db.execSQL("DROP TABLE IF EXISTS `DBZoneArea`");
        _db.execSQL("DROP TABLE IF EXISTS `DBArea`");
        _db.execSQL("DROP TABLE IF EXISTS `DBArea_Points`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // User callbacks get onCreate only after createAllTables has built the schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened connection is stored and invalidation tracking is set up on it before user
        // onOpen callbacks run, so those callbacks receive a fully initialised database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS content-sync triggers before migrations run; none of the six tables here
        // is declared as FTS.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table is rebuilt as the expected TableInfo and compared with TableInfo.read from
        // the file. Column arguments are name, type, NOT NULL, primary-key position (0 means not
        // part of the key) and default value. For example, if an older DBZone lacks maxSpeed, the
        // read info has 6 columns against 7, equals fails, and RoomOpenHelper rejects the
        // migration with the Expected/Found text.
        final HashMap<String, TableInfo.Column> _columnsDBGroupOfZone = new HashMap<String, TableInfo.Column>(3);
        _columnsDBGroupOfZone.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 1, null, 1));
        _columnsDBGroupOfZone.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsDBGroupOfZone.put("loadTimeStamp", new TableInfo.Column("loadTimeStamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDBGroupOfZone = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDBGroupOfZone = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDBGroupOfZone = new TableInfo("DBGroupOfZone", _columnsDBGroupOfZone, _foreignKeysDBGroupOfZone, _indicesDBGroupOfZone);
        final TableInfo _existingDBGroupOfZone = TableInfo.read(_db, "DBGroupOfZone");
        // Returns at the first mismatch, so the message names only that table even if later tables
        // also differ.
        if (! _infoDBGroupOfZone.equals(_existingDBGroupOfZone)) {
          return new RoomOpenHelper.ValidationResult(false, "DBGroupOfZone(net.quasanor.prometheus.core_feature_zone.data.db.entity.DBGroupOfZone).\n"
                  + " Expected:\n" + _infoDBGroupOfZone + "\n"
                  + " Found:\n" + _existingDBGroupOfZone);
        }
        final HashMap<String, TableInfo.Column> _columnsDBZone = new HashMap<String, TableInfo.Column>(7);
        _columnsDBZone.put("zoneId", new TableInfo.Column("zoneId", "INTEGER", true, 1, null, 1));
        _columnsDBZone.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsDBZone.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsDBZone.put("loadTimeStamp", new TableInfo.Column("loadTimeStamp", "INTEGER", true, 0, null, 1));
        _columnsDBZone.put("isStub", new TableInfo.Column("isStub", "INTEGER", true, 0, null, 1));
        _columnsDBZone.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
        _columnsDBZone.put("maxSpeed", new TableInfo.Column("maxSpeed", "REAL", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDBZone = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDBZone = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDBZone = new TableInfo("DBZone", _columnsDBZone, _foreignKeysDBZone, _indicesDBZone);
        final TableInfo _existingDBZone = TableInfo.read(_db, "DBZone");
        if (! _infoDBZone.equals(_existingDBZone)) {
          return new RoomOpenHelper.ValidationResult(false, "DBZone(net.quasanor.prometheus.core_feature_zone.data.db.entity.DBZone).\n"
                  + " Expected:\n" + _infoDBZone + "\n"
                  + " Found:\n" + _existingDBZone);
        }
        final HashMap<String, TableInfo.Column> _columnsDBGroupZoneCrossRef = new HashMap<String, TableInfo.Column>(2);
        // Positions 1 and 2 encode the composite key order, groupId then zoneId, matching PRIMARY
        // KEY(`groupId`, `zoneId`). Swapping the order in the CREATE statement would fail
        // validation.
        _columnsDBGroupZoneCrossRef.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 1, null, 1));
        _columnsDBGroupZoneCrossRef.put("zoneId", new TableInfo.Column("zoneId", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDBGroupZoneCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        // Index names, uniqueness and columns must equal those created in createAllTables, since
        // indices take part in the comparison.
        final HashSet<TableInfo.Index> _indicesDBGroupZoneCrossRef = new HashSet<TableInfo.Index>(2);
        _indicesDBGroupZoneCrossRef.add(new TableInfo.Index("index_DBGroupZoneCrossRef_groupId", false, Arrays.asList("groupId")));
        _indicesDBGroupZoneCrossRef.add(new TableInfo.Index("index_DBGroupZoneCrossRef_zoneId", false, Arrays.asList("zoneId")));
        final TableInfo _infoDBGroupZoneCrossRef = new TableInfo("DBGroupZoneCrossRef", _columnsDBGroupZoneCrossRef, _foreignKeysDBGroupZoneCrossRef, _indicesDBGroupZoneCrossRef);
        final TableInfo _existingDBGroupZoneCrossRef = TableInfo.read(_db, "DBGroupZoneCrossRef");
        if (! _infoDBGroupZoneCrossRef.equals(_existingDBGroupZoneCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "DBGroupZoneCrossRef(net.quasanor.prometheus.core_feature_zone.data.db.entity.DBGroupZoneCrossRef).\n"
                  + " Expected:\n" + _infoDBGroupZoneCrossRef + "\n"
                  + " Found:\n" + _existingDBGroupZoneCrossRef);
        }
        final HashMap<String, TableInfo.Column> _columnsDBZoneArea = new HashMap<String, TableInfo.Column>(6);
        _columnsDBZoneArea.put("zoneId", new TableInfo.Column("zoneId", "INTEGER", true, 1, null, 1));
        _columnsDBZoneArea.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, 1));
        _columnsDBZoneArea.put("radius", new TableInfo.Column("radius", "REAL", false, 0, null, 1));
        _columnsDBZoneArea.put("maxPoint", new TableInfo.Column("maxPoint", "TEXT", false, 0, null, 1));
        _columnsDBZoneArea.put("minPoint", new TableInfo.Column("minPoint", "TEXT", false, 0, null, 1));
        _columnsDBZoneArea.put("color", new TableInfo.Column("color", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDBZoneArea = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDBZoneArea = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDBZoneArea = new TableInfo("DBZoneArea", _columnsDBZoneArea, _foreignKeysDBZoneArea, _indicesDBZoneArea);
        final TableInfo _existingDBZoneArea = TableInfo.read(_db, "DBZoneArea");
        if (! _infoDBZoneArea.equals(_existingDBZoneArea)) {
          return new RoomOpenHelper.ValidationResult(false, "DBZoneArea(net.quasanor.prometheus.core_feature_zone.data.db.entity.DBZoneArea).\n"
                  + " Expected:\n" + _infoDBZoneArea + "\n"
                  + " Found:\n" + _existingDBZoneArea);
        }
        final HashMap<String, TableInfo.Column> _columnsDBArea = new HashMap<String, TableInfo.Column>(1);
        _columnsDBArea.put("areaId", new TableInfo.Column("areaId", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDBArea = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDBArea = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDBArea = new TableInfo("DBArea", _columnsDBArea, _foreignKeysDBArea, _indicesDBArea);
        final TableInfo _existingDBArea = TableInfo.read(_db, "DBArea");
        if (! _infoDBArea.equals(_existingDBArea)) {
          return new RoomOpenHelper.ValidationResult(false, "DBArea(net.quasanor.prometheus.core_feature_zone.data.db.entity.DBArea).\n"
                  + " Expected:\n" + _infoDBArea + "\n"
                  + " Found:\n" + _existingDBArea);
        }
        // DBArea_Points has a composite key like the cross-reference table but declares no
        // indices, so its expected index set stays empty.
        final HashMap<String, TableInfo.Column> _columnsDBAreaPoints = new HashMap<String, TableInfo.Column>(2);
        _columnsDBAreaPoints.put("areaId", new TableInfo.Column("areaId", "INTEGER", true, 1, null, 1));
        _columnsDBAreaPoints.put("pointId", new TableInfo.Column("pointId", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDBAreaPoints = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDBAreaPoints = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDBAreaPoints = new TableInfo("DBArea_Points", _columnsDBAreaPoints, _foreignKeysDBAreaPoints, _indicesDBAreaPoints);
        final TableInfo _existingDBAreaPoints = TableInfo.read(_db, "DBArea_Points");
        if (! _infoDBAreaPoints.equals(_existingDBAreaPoints)) {
          return new RoomOpenHelper.ValidationResult(false, "DBArea_Points(net.quasanor.prometheus.core_feature_zone.data.db.entity.DBArea_Points).\n"
                  + " Expected:\n" + _infoDBAreaPoints + "\n"
                  + " Found:\n" + _existingDBAreaPoints);
        }
        // Reached only when all six tables match their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4f0c2d7a91b35e6c8d2a17f0b9e4c631", "9b1e5a0c7d3f48e2a6c4b8d0f2e71a35");
    // The database file name comes from the Room configuration. RoomOpenHelper is installed as the
    // callback so it receives the helper's create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides the concrete SQLite helper. The file is not
    // opened until a readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps are empty and only the six listed tables
    // are watched. A table left off this list would change without notifying observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DBGroupOfZone","DBZone","DBGroupZoneCrossRef","DBZoneArea","DBArea","DBArea_Points");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // No foreign keys are declared, so the delete order does not matter. The transaction makes
      // all six deletes commit together or, if one fails, none.
      _db.execSQL("DELETE FROM `DBGroupOfZone`");
      _db.execSQL("DELETE FROM `DBZone`");
      _db.execSQL("DELETE FROM `DBGroupZoneCrossRef`");
      _db.execSQL("DELETE FROM `DBZoneArea`");
      _db.execSQL("DELETE FROM `DBArea`");
      _db.execSQL("DELETE FROM `DBArea_Points`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a DELETE throws. The full WAL checkpoint copies committed pages back into the
      // main file, and VACUUM then shrinks it. VACUUM is skipped while an outer transaction is
      // still open, because SQLite cannot vacuum inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public GeozonesAllDao geozonesDao() {
    // Double-checked locking: the unsynchronised read serves every call after the first. The
    // second null check inside the lock stops two threads that both passed the first check from
    // each creating a DAO.
    if (_geozonesAllDao != null) {
      return _geozonesAllDao;
    } else {
      synchronized(this) {
        if(_geozonesAllDao == null) {
          _geozonesAllDao = new GeozonesAllDao_Impl(this);
        }
        return _geozonesAllDao;
      }
    }
  }
}
