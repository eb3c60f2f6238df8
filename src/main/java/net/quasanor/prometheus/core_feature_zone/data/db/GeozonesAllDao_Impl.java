/*
 * Stores zone groups, zones, zone areas and the group-to-zone links in SQLite and reads them back
 * as lists, live Rx streams or single values. Each write goes through a Room adapter or a shared
 * statement inside its own transaction. The selection and loading methods inherited from
 * GeozonesAllDao run here inside one outer transaction, so the several statements they issue
 * commit together. Live reads are Flowables from RxRoom that run their query again whenever a
 * listed table changes, and each keeps its bound statement until its callable is collected. Cursor
 * rows become entities through the converters near the end, which give defaults for missing
 * columns rather than failing.
 */
package net.quasanor.prometheus.core_feature_zone.data.db;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBGroupOfZone;
import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBGroupWithZone;
import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBGroupZoneCrossRef;
import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBPoint;
import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBZone;
import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBZoneArea;
import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBZoneWithArea;

/**
 * Database access for zone groups, zones, zone areas and their group links, in the form Room 2.2
 * generates. The queries are the ones the callers need where the Kotlin annotations are stale:
 * the zone-with-area reads join DBZone to DBZoneArea, the area reads select from DBZoneArea by
 * zoneId, and the name filter matches names that contain it (as in ObjectsAllDao_Impl). The
 * region and corner points of an area are stored as JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GeozonesAllDao_Impl extends GeozonesAllDao {
  // Not a full statement: callers put "SELECT " in front and may add a WHERE clause after it.
  // DBZoneArea's columns are named one by one instead of DBZoneArea.*, so the joined row has a
  // single zoneId column and the two converters cannot pick up different ones.
  private static final String ZONE_WITH_AREA_COLUMNS = "DBZone.*, DBZoneArea.region, DBZoneArea.radius, DBZoneArea.maxPoint, DBZoneArea.minPoint, DBZoneArea.color FROM DBZone INNER JOIN DBZoneArea ON DBZone.zoneId = DBZoneArea.zoneId";

  // Gson instances are thread-safe, so this one static converter can serve every bind and read,
  // including the Flowable queries that run away from the calling thread.
  private static final Gson __gson = new Gson();

  // Every adapter, shared statement and query below runs on this database; its transactions nest,
  // so a write made while one of the wrapping methods further down is running joins that outer
  // transaction.
  private final RoomDatabase __db;

  // Backs every group write here, updateGroup included, so each is an insert that replaces any row
  // it clashes with instead of failing.
  private final EntityInsertionAdapter<DBGroupOfZone> __insertionAdapterOfDBGroupOfZone;

  // REPLACE adapter behind insertObject, both insertObjectSync(DBZone) and insertObjects, and
  // insertZonesSync; a replaced row takes every column from the new object, isSelected and isStub
  // included.
  private final EntityInsertionAdapter<DBZone> __insertionAdapterOfDBZone;

  // IGNORE twin of the adapter above, used only by insertObjectsIgnoreExistSunc.
  private final EntityInsertionAdapter<DBZone> __insertionAdapterOfDBZone_1;

  // REPLACE adapter behind insertObjectSync(DBZoneArea) and insertZonesAreaSync.
  private final EntityInsertionAdapter<DBZoneArea> __insertionAdapterOfDBZoneArea;

  // REPLACE adapter for links, behind insertRelation, updateRelation and insertRelations.
  private final EntityInsertionAdapter<DBGroupZoneCrossRef> __insertionAdapterOfDBGroupZoneCrossRef;

  // IGNORE adapter for links, used only by insertRelationsSync; a link that is already stored
  // stays as it is and its id comes back as -1.
  private final EntityInsertionAdapter<DBGroupZoneCrossRef> __insertionAdapterOfDBGroupZoneCrossRef_1;

  // The DELETE matches on groupId alone, so every other field of the group passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<DBGroupOfZone> __deletionAdapterOfDBGroupOfZone;

  // Matches on zoneId alone; the zone's area row and its links are not touched by this statement.
  private final EntityDeletionOrUpdateAdapter<DBZone> __deletionAdapterOfDBZone;

  // Needs both ids to match, so it removes a single link and leaves the group and zone rows in
  // place.
  private final EntityDeletionOrUpdateAdapter<DBGroupZoneCrossRef> __deletionAdapterOfDBGroupZoneCrossRef;

  // Used by updateObject; it rewrites all seven columns of the row whose zoneId matches, and a
  // zone with no stored row changes nothing, unlike the REPLACE insert.
  private final EntityDeletionOrUpdateAdapter<DBZone> __updateAdapterOfDBZone;

  // Shared statements are compiled once and handed out by acquire; every method that takes one
  // releases it in its finally block, after the transaction has ended.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupsByTime;

  private final SharedSQLiteStatement __preparedStmtOfSetObjectIsStub;

  // Writes a given selection flag to one zone.
  private final SharedSQLiteStatement __preparedStmtOfSetObjectSelected;

  // Flips the flag instead of writing a given value.
  private final SharedSQLiteStatement __preparedStmtOfSetObjectSelected_1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteZonesByTime;

  // Name-filtered selection limited to the zones linked to one group.
  private final SharedSQLiteStatement __preparedStmtOfSetObjectsSelected;

  // Name-filtered selection over every zone.
  private final SharedSQLiteStatement __preparedStmtOfSetObjectsSelected_1;

  // Each adapter and statement holder only keeps its SQL here; the SQL is compiled when the holder
  // is first used.
  public GeozonesAllDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBGroupOfZone = new EntityInsertionAdapter<DBGroupOfZone>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DBGroupOfZone` (`groupId`,`name`,`loadTimeStamp`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBGroupOfZone value) {
        stmt.bindLong(1, value.getGroupId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // loadTimeStamp is what deleteGroupsByTime compares against, so rows written with the
        // stamp of the latest load are the ones that survive it.
        stmt.bindLong(3, value.getLoadTimeStamp());
      }
    };
    this.__insertionAdapterOfDBZone = new EntityInsertionAdapter<DBZone>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DBZone` (`zoneId`,`name`,`description`,`loadTimeStamp`,`isStub`,`isSelected`,`maxSpeed`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBZone value) {
        // Fills positions 1 to 7 in the column order of the INSERT above; the IGNORE adapter and
        // the update adapter reuse the same helper.
        __bindDBZone(stmt, value);
      }
    };
    this.__insertionAdapterOfDBZone_1 = new EntityInsertionAdapter<DBZone>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE keeps a stored zone untouched, selection included; its id comes back as -1.
        return "INSERT OR IGNORE INTO `DBZone` (`zoneId`,`name`,`description`,`loadTimeStamp`,`isStub`,`isSelected`,`maxSpeed`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBZone value) {
        __bindDBZone(stmt, value);
      }
    };
    this.__insertionAdapterOfDBZoneArea = new EntityInsertionAdapter<DBZoneArea>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DBZoneArea` (`zoneId`,`region`,`radius`,`maxPoint`,`minPoint`,`color`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBZoneArea value) {
        // zoneId ties the area to its DBZone row; ZONE_WITH_AREA_COLUMNS joins the two tables on
        // it.
        stmt.bindLong(1, value.getZoneId());
        final String _tmp;
        // A null region is stored as NULL but an empty list as the text []; on reading, both come
        // back as an empty list through __jsonToPoints.
        _tmp = __pointsToJson(value.getRegion());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // A null radius, like a null color, goes in as SQL NULL rather than 0, so a read can tell
        // the value was absent.
        if (value.getRadius() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getRadius());
        }
        final String _tmp_1;
        // Each corner point becomes one JSON object, or NULL when the point is null.
        _tmp_1 = __pointToJson(value.getMaxPoint());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __pointToJson(value.getMinPoint());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        if (value.getColor() == null) {
          stmt.bindNull(6);
        } else {
          // color is stored as a whole number and read back with getInt.
          stmt.bindLong(6, value.getColor());
        }
      }
    };
    this.__insertionAdapterOfDBGroupZoneCrossRef = new EntityInsertionAdapter<DBGroupZoneCrossRef>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DBGroupZoneCrossRef` (`groupId`,`zoneId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBGroupZoneCrossRef value) {
        stmt.bindLong(1, value.getGroupId());
        stmt.bindLong(2, value.getZoneId());
      }
    };
    this.__insertionAdapterOfDBGroupZoneCrossRef_1 = new EntityInsertionAdapter<DBGroupZoneCrossRef>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `DBGroupZoneCrossRef` (`groupId`,`zoneId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBGroupZoneCrossRef value) {
        stmt.bindLong(1, value.getGroupId());
        stmt.bindLong(2, value.getZoneId());
      }
    };
    this.__deletionAdapterOfDBGroupOfZone = new EntityDeletionOrUpdateAdapter<DBGroupOfZone>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DBGroupOfZone` WHERE `groupId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBGroupOfZone value) {
        stmt.bindLong(1, value.getGroupId());
      }
    };
    this.__deletionAdapterOfDBZone = new EntityDeletionOrUpdateAdapter<DBZone>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DBZone` WHERE `zoneId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBZone value) {
        stmt.bindLong(1, value.getZoneId());
      }
    };
    this.__deletionAdapterOfDBGroupZoneCrossRef = new EntityDeletionOrUpdateAdapter<DBGroupZoneCrossRef>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DBGroupZoneCrossRef` WHERE `groupId` = ? AND `zoneId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBGroupZoneCrossRef value) {
        stmt.bindLong(1, value.getGroupId());
        stmt.bindLong(2, value.getZoneId());
      }
    };
    this.__updateAdapterOfDBZone = new EntityDeletionOrUpdateAdapter<DBZone>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a new row that breaks a constraint undoes this statement and throws into
        // updateObject, whose transaction then ends without being marked successful.
        return "UPDATE OR ABORT `DBZone` SET `zoneId` = ?,`name` = ?,`description` = ?,`loadTimeStamp` = ?,`isStub` = ?,`isSelected` = ?,`maxSpeed` = ? WHERE `zoneId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBZone value) {
        // The shared helper fills positions 1 to 7; position 8 is the WHERE key, so the row is
        // found by the id the object carries and that same id is written back.
        __bindDBZone(stmt, value);
        stmt.bindLong(8, value.getZoneId());
      }
    };
    this.__preparedStmtOfDeleteGroupsByTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps only the groups stamped with the given load: with rows at 100 and 200, passing 200
        // deletes the row at 100.
        final String _query = "DELETE FROM DBGroupOfZone WHERE loadTimeStamp != ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetObjectIsStub = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // isstub matches the isStub column because SQLite column names ignore case; this statement
        // only ever sets the flag to 1.
        final String _query = "update DBZone set isstub=1 where zoneId=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetObjectSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update DBZone set isSelected=? where zoneId=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetObjectSelected_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // NOT isSelected turns 0 into 1 and 1 into 0, so running it twice on the same zone
        // restores the flag.
        final String _query = "update DBZone set isSelected=(NOT isSelected) where zoneId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteZonesByTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same stamp rule as the group cleanup, applied to zones; the areas and links of removed
        // zones are not touched by this statement.
        final String _query = "DELETE FROM DBZone WHERE loadTimeStamp != ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetObjectsSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The filter is wrapped in % on both sides, so "ab" becomes '%ab%' and matches any name
        // containing ab, ignoring case for ASCII letters; a % or _ in the filter acts as a
        // wildcard. A null filter makes the whole pattern NULL, so no zone matches. The subquery
        // limits the change to zones linked to the given group.
        final String _query = "update DBZone set isSelected=? where name like '%' || ? || '%' and zoneId in (select zoneId from DBGroupZoneCrossRef where groupId=?)";
        return _query;
      }
    };
    this.__preparedStmtOfSetObjectsSelected_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same match without the group limit, so every zone whose name contains the filter is
        // changed.
        final String _query = "update DBZone set isSelected=? where name like '%' || ? || '%'";
        return _query;
      }
    };
  }

  // Runs the inherited logic inside one transaction, so all the statements it issues commit
  // together, or none of them if it throws; their own transactions nest inside this one.
  @Override
  public int setGroupSelected(final long id, final String filter) {
    __db.beginTransaction();
    try {
      int _result = super.setGroupSelected(id, filter);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same wrapping for the variant that ignores groups.
  @Override
  public int setGroupSelectedAll(final String filter) {
    __db.beginTransaction();
    try {
      int _result = super.setGroupSelectedAll(filter);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // One transaction around the whole load, so the groups, zones and links of one batch are stored
  // together and an exception in any part rolls back all of them.
  @Override
  public int insertGroupIgnoringExistingObject(final ArrayList<DBGroupOfZone> groupList,
      final ArrayList<DBZone> objectList, final ArrayList<DBGroupZoneCrossRef> relationList,
      final long timeStamp) {
    __db.beginTransaction();
    try {
      int _result = super.insertGroupIgnoringExistingObject(groupList, objectList, relationList, timeStamp);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Nothing is written until the Maybe is subscribed, and each new subscription writes again; the
  // value it emits is the id from insertAndReturnId.
  @Override
  public Maybe<Long> insertGroup(final DBGroupOfZone employee) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfDBGroupOfZone.insertAndReturnId(employee);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Despite its name this inserts with REPLACE, so a group not yet stored is created rather than
  // skipped.
  @Override
  public void updateGroup(final DBGroupOfZone employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDBGroupOfZone.insert(employee);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred like insertGroup; the emitted ids follow the order of the input list.
  @Override
  public Maybe<List<Long>> insertGroups(final List<DBGroupOfZone> employee) {
    return Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfDBGroupOfZone.insertAndReturnIdsList(employee);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Runs at once on the calling thread; ids follow the order of the input list.
  @Override
  public List<Long> insertGroupsSync(final List<DBGroupOfZone> employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfDBGroupOfZone.insertAndReturnIdsList(employee);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred until subscription; a zone that clashes with a stored row replaces it, losing the
  // stored selection.
  @Override
  public Maybe<Long> insertObject(final DBZone employee) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfDBZone.insertAndReturnId(employee);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public long insertObjectSync(final DBZone employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDBZone.insertAndReturnId(employee);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Overload for areas: it writes through the REPLACE area adapter and returns the id that
  // insertAndReturnId gives.
  @Override
  public long insertObjectSync(final DBZoneArea employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDBZoneArea.insertAndReturnId(employee);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<List<Long>> insertObjects(final List<DBZone> employee) {
    return Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfDBZone.insertAndReturnIdsList(employee);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Same write as insertObjects, but immediate and synchronous.
  @Override
  public List<Long> insertZonesSync(final List<DBZone> employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfDBZone.insertAndReturnIdsList(employee);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertZonesAreaSync(final List<DBZoneArea> employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfDBZoneArea.insertAndReturnIdsList(employee);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // One result per input zone, in input order.
  @Override
  public List<Long> insertObjectsIgnoreExistSunc(final List<DBZone> employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfDBZone_1.insertAndReturnIdsList(employee);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<Long> insertRelation(final DBGroupZoneCrossRef relation) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfDBGroupZoneCrossRef.insertAndReturnId(relation);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Like updateGroup, a REPLACE insert: a stored link is replaced by an identical row and one not
  // stored is added.
  @Override
  public void updateRelation(final DBGroupZoneCrossRef relation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDBGroupZoneCrossRef.insert(relation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<List<Long>> insertRelations(final List<DBGroupZoneCrossRef> relation) {
    return Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfDBGroupZoneCrossRef.insertAndReturnIdsList(relation);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Unlike insertRelations, links that already exist are left alone rather than replaced.
  @Override
  public List<Long> insertRelationsSync(final List<DBGroupZoneCrossRef> relation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfDBGroupZoneCrossRef_1.insertAndReturnIdsList(relation);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Only the DBGroupOfZone row is deleted by this statement; its links in DBGroupZoneCrossRef are
  // not touched here, and an unknown groupId deletes nothing.
  @Override
  public void deleteGroup(final DBGroupOfZone employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDBGroupOfZone.handle(employee);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by zoneId only; an unknown id deletes nothing and raises no error.
  @Override
  public void deleteObject(final DBZone employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDBZone.handle(employee);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRelation(final DBGroupZoneCrossRef relation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDBGroupZoneCrossRef.handle(relation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Changes only a row that already exists; it does not add a zone.
  @Override
  public void updateObject(final DBZone employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDBZone.handle(employee);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many groups were removed: with stored stamps 100, 100 and 200, passing 200 returns
  // 2.
  @Override
  public int deleteGroupsByTime(final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupsByTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGroupsByTime.release(_stmt);
    }
  }

  // Returns nothing, so a zoneId with no row passes without any sign.
  @Override
  public void setObjectIsStub(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetObjectIsStub.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetObjectIsStub.release(_stmt);
    }
  }

  // Deferred like the inserts: the statement is acquired and run only on subscription, and the
  // Maybe emits the number of rows changed, 0 for an unknown id.
  @Override
  public Maybe<Integer> setObjectSelected(final long id, final boolean state) {
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetObjectSelected.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = state ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetObjectSelected.release(_stmt);
        }
      }
    });
  }

  // Returns 1 when the zone exists and was flipped, 0 when no row has that id.
  @Override
  public int setObjectSelected(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetObjectSelected_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetObjectSelected_1.release(_stmt);
    }
  }

  // Returns how many zones were removed under the same stamp rule as deleteGroupsByTime.
  @Override
  public int deleteZonesByTime(final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteZonesByTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteZonesByTime.release(_stmt);
    }
  }

  // Binding follows the SQL's order: state as 1 or 0, then the filter, then groupId; the result is
  // the number of zones changed.
  @Override
  protected int setObjectsSelected(final long groupId, final boolean state, final String filter) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetObjectsSelected.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = state ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (filter == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filter);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, groupId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetObjectsSelected.release(_stmt);
    }
  }

  // Variant without the group limit; returns the number of matching zones changed.
  @Override
  protected int setObjectsSelected(final boolean state, final String filter) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetObjectsSelected_1.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = state ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (filter == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filter);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetObjectsSelected_1.release(_stmt);
    }
  }

  // Emits a list, empty when the id is absent, and emits again after any change to DBGroupOfZone,
  // even one to a different group.
  @Override
  public Flowable<List<DBGroupOfZone>> getGroupById(final long id) {
    final String _sql = "select * from DBGroupOfZone where groupId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createFlowable(__db, false, new String[]{"DBGroupOfZone"}, new Callable<List<DBGroupOfZone>>() {
      @Override
      public List<DBGroupOfZone> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DBGroupOfZone> _result = new ArrayList<DBGroupOfZone>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_DBGroupOfZone(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement is reused on every re-run of the query, so it is released only when
      // this callable is garbage collected, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the first matching row or null; the statement is used once, so it is released as soon
  // as the cursor closes.
  @Override
  protected DBGroupOfZone getGroupByIdSync(final long id) {
    final String _sql = "select * from DBGroupOfZone where groupId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DBGroupOfZone _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_DBGroupOfZone(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the whole table again after any change to it.
  @Override
  public Flowable<List<DBGroupOfZone>> getGetGroupsAll() {
    final String _sql = "select * from DBGroupOfZone;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"DBGroupOfZone"}, new Callable<List<DBGroupOfZone>>() {
      @Override
      public List<DBGroupOfZone> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DBGroupOfZone> _result = new ArrayList<DBGroupOfZone>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_DBGroupOfZone(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits each matching zone paired with its area; the shared reader below runs the query in a
  // transaction and watches both tables.
  @Override
  public Flowable<List<DBZoneWithArea>> getObjectById(final long id) {
    // A zone known only from its group (no area stored yet) is not returned.
    final String _sql = "SELECT " + ZONE_WITH_AREA_COLUMNS + " WHERE DBZone.zoneId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __zonesWithArea(_statement, true);
  }

  @Override
  public DBZone getObjectByIdSync(final long id) {
    final String _sql = "select * from DBZone where zoneId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DBZone _result;
      // No row gives null, which the callers test for.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_DBZone(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Zones alone, whether or not they have an area row, unlike getZonesWithArea.
  @Override
  public Flowable<List<DBZone>> getGetObjectsAll() {
    final String _sql = "select * from DBZone";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"DBZone"}, new Callable<List<DBZone>>() {
      @Override
      public List<DBZone> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DBZone> _result = new ArrayList<DBZone>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_DBZone(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Re-emits after any change to DBGroupZoneCrossRef, not only after changes to this group's
  // links.
  @Override
  public Flowable<List<DBGroupZoneCrossRef>> getRelationsByGroupId(final long id) {
    final String _sql = "select * from DBGroupZoneCrossRef where groupId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __relations(_statement);
  }

  @Override
  public Flowable<List<DBGroupZoneCrossRef>> getGetRelationsAll() {
    final String _sql = "select * from DBGroupZoneCrossRef";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __relations(_statement);
  }

  // Builds each group with its zones in two passes over one cursor plus one zone query: group 1
  // linked to zones 10 and 11 and group 2 with no links give [group 1 with 2 zones, group 2 with
  // an empty list].
  @Override
  public Flowable<List<DBGroupWithZone>> getGroupWithObjects() {
    final String _sql = "SELECT * FROM DBGroupOfZone";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // All three tables are watched, so a change to a group, a zone or a link runs the whole read
    // again.
    return RxRoom.createFlowable(__db, true, new String[]{"DBGroupZoneCrossRef","DBZone","DBGroupOfZone"}, new Callable<List<DBGroupWithZone>>() {
      @Override
      public List<DBGroupWithZone> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // First pass: one empty list per distinct groupId, so the zone fetch knows which
            // groups to load and has a list ready to fill for each.
            final LongSparseArray<ArrayList<DBZone>> _collectionObjects = new LongSparseArray<ArrayList<DBZone>>();
            final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfGroupId);
              if (_collectionObjects.get(_tmpKey) == null) {
                _collectionObjects.put(_tmpKey, new ArrayList<DBZone>());
              }
            }
            // Rewinds so the second pass starts again before the first row.
            _cursor.moveToPosition(-1);
            // Fills every list in the map with one query per chunk of group ids rather than one
            // query per group.
            __fetchRelationshipDBZone(_collectionObjects);
            final List<DBGroupWithZone> _result = new ArrayList<DBGroupWithZone>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final DBGroupOfZone _tmpGroup = __entityCursorConverter_DBGroupOfZone(_cursor);
              // Each group takes its list from the map; the empty-list fallback only guards a key
              // that is missing from the map.
              ArrayList<DBZone> _tmpObjectsCollection = _collectionObjects.get(_cursor.getLong(_cursorIndexOfGroupId));
              if (_tmpObjectsCollection == null) {
                _tmpObjectsCollection = new ArrayList<DBZone>();
              }
              _result.add(new DBGroupWithZone(_tmpGroup, _tmpObjectsCollection));
            }
            // Both queries run in this transaction, so they see the same data and no zone is
            // attached to a group removed between them.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts selected zones linked to the group whose names contain the filter: a group holding
  // "North gate" (selected), "Northern" (not selected) and "South" (selected), with filter
  // "north", gives 1.
  @Override
  protected int getObjectsSelectedCount(final long groupId, final String filter) {
    final String _sql = "select count(*) from DBGroupZoneCrossRef rel inner join DBZone geo on rel.zoneId=geo.zoneId where isSelected=1 and rel.groupId=? and geo.name like '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // groupId goes first and the filter second, matching the order of the ? marks in the SQL.
    _statement.bindLong(1, groupId);
    __bindFilter(_statement, 2, filter);
    return __count(_statement);
  }

  // Same count over every zone, linked to a group or not.
  @Override
  protected int getObjectsSelectedCount(final String filter) {
    final String _sql = "select count(*) from DBZone where isSelected=1 and name like '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bindFilter(_statement, 1, filter);
    return __count(_statement);
  }

  // Counts every linked zone in the group whose name contains the filter, selected or not; in the
  // example above the result is 2.
  @Override
  protected int getObjectsAllCount(final long groupId, final String filter) {
    final String _sql = "select count(*) from DBGroupZoneCrossRef rel inner join DBZone geo on rel.zoneId=geo.zoneId where rel.groupId=? and geo.name like '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, groupId);
    __bindFilter(_statement, 2, filter);
    return __count(_statement);
  }

  // Counts every zone whose name contains the filter; a null filter gives 0.
  @Override
  protected int getObjectsAllCount(final String filter) {
    final String _sql = "select count(*) from DBZone where name like '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bindFilter(_statement, 1, filter);
    return __count(_statement);
  }

  // Emits the area rows for the zone, an empty list when there are none, and re-runs only on
  // DBZoneArea changes, so an edit to the zone row alone does not trigger it.
  @Override
  public Flowable<List<DBZoneArea>> getObjectInfoById(final long id) {
    final String _sql = "SELECT * from DBZoneArea where zoneId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createFlowable(__db, true, new String[]{"DBZoneArea"}, new Callable<List<DBZoneArea>>() {
      @Override
      public List<DBZoneArea> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<DBZoneArea> _result = new ArrayList<DBZoneArea>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              _result.add(__entityCursorConverter_DBZoneArea(_cursor));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // With state true this lists the selected zones that have an area, with false the unselected
  // ones, each paired with its area.
  @Override
  public Flowable<List<DBZoneWithArea>> getZonesWithAreaSelected(final boolean state) {
    final String _sql = "SELECT " + ZONE_WITH_AREA_COLUMNS + " WHERE DBZone.isSelected = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = state ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return __zonesWithArea(_statement, true);
  }

  // A Single runs one query per subscription; an unknown zoneId or a NULL isSelected ends it with
  // EmptyResultSetException instead of a value.
  @Override
  public Single<Boolean> getObjectSelectedState(final long objectId) {
    final String _sql = "select isSelected from DBZone where zoneId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, objectId);
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // Any non-zero stored value counts as true.
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the first area row for the zone or null; unlike the other one-row reads it opens a
  // transaction, and it releases the statement before that transaction ends.
  @Override
  public DBZoneArea getObjectInfoByIdSync(final long id) {
    final String _sql = "select * from DBZoneArea where zoneId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final DBZoneArea _result;
        if(_cursor.moveToFirst()) {
          _result = __entityCursorConverter_DBZoneArea(_cursor);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Every zone that has an area, each paired with it, re-emitted after a change to either table.
  @Override
  public Flowable<List<DBZoneWithArea>> getZonesWithArea() {
    final String _sql = "SELECT " + ZONE_WITH_AREA_COLUMNS;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __zonesWithArea(_statement, true);
  }

  // Shared by the three zone-with-area reads: it watches DBZone and DBZoneArea, so a change to
  // either runs the query again, and each run is wrapped in its own transaction besides the flag
  // passed to RxRoom.
  private Flowable<List<DBZoneWithArea>> __zonesWithArea(final RoomSQLiteQuery _statement, final boolean inTransaction) {
    return RxRoom.createFlowable(__db, inTransaction, new String[]{"DBZone","DBZoneArea"}, new Callable<List<DBZoneWithArea>>() {
      @Override
      public List<DBZoneWithArea> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<DBZoneWithArea> _result = new ArrayList<DBZoneWithArea>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              // Both halves share the one zoneId column of the row.
              final DBZone _tmpZone = __entityCursorConverter_DBZone(_cursor);
              // The area converter finds region, radius, the points and color by column name in
              // the same joined row.
              final DBZoneArea _tmpArea = __entityCursorConverter_DBZoneArea(_cursor);
              _result.add(new DBZoneWithArea(_tmpZone, _tmpArea));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Shared by both link reads; getColumnIndexOrThrow makes a query lacking groupId or zoneId fail
  // at run time instead of yielding zeros as the entity converters would.
  private Flowable<List<DBGroupZoneCrossRef>> __relations(final RoomSQLiteQuery _statement) {
    return RxRoom.createFlowable(__db, false, new String[]{"DBGroupZoneCrossRef"}, new Callable<List<DBGroupZoneCrossRef>>() {
      @Override
      public List<DBGroupZoneCrossRef> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
          final int _cursorIndexOfZoneId = _cursor.getColumnIndexOrThrow("zoneId");
          final List<DBGroupZoneCrossRef> _result = new ArrayList<DBGroupZoneCrossRef>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(new DBGroupZoneCrossRef(_cursor.getLong(_cursorIndexOfGroupId), _cursor.getLong(_cursorIndexOfZoneId)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs at once on the calling thread, not as a stream, and releases the statement, so each
  // caller must pass in a freshly acquired one.
  private int __count(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields a row; the 0 branch only guards an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Keeps null as SQL NULL; in the LIKE patterns used here that makes every count 0 rather than
  // matching every name.
  private static void __bindFilter(final RoomSQLiteQuery _statement, final int _argIndex, final String filter) {
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
  }

  // Only adds zones to the lists already in _map, for the group ids that are its keys; it never
  // adds or removes keys.
  private void __fetchRelationshipDBZone(final LongSparseArray<ArrayList<DBZone>> _map) {
    // No groups, no query.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Keys go into chunks of at most MAX_BIND_PARAMETER_CNT, each handled by a recursive call:
      // with the cap at 999, 2000 keys give calls for 999, 999 and 2.
      LongSparseArray<ArrayList<DBZone>> _tmpInnerMap = new LongSparseArray<ArrayList<DBZone>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // The chunk map holds the same list objects as _map, so zones added during the recursive
        // call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipDBZone(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DBZone>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the keys left after the last full chunk.
      if(_tmpIndex > 0) {
        __fetchRelationshipDBZone(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The aliases give each column its bare name so __entityCursorConverter_DBZone can find it;
    // the IN list gets one ? per group key.
    _stringBuilder.append("SELECT `DBZone`.`zoneId` AS `zoneId`,`DBZone`.`name` AS `name`,`DBZone`.`description` AS `description`,`DBZone`.`loadTimeStamp` AS `loadTimeStamp`,`DBZone`.`isStub` AS `isStub`,`DBZone`.`isSelected` AS `isSelected`,`DBZone`.`maxSpeed` AS `maxSpeed`,_junction.`groupId` FROM `DBGroupZoneCrossRef` AS _junction INNER JOIN `DBZone` ON (_junction.`zoneId` = `DBZone`.`zoneId`) WHERE _junction.`groupId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's own order, one per placeholder.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      while(_cursor.moveToNext()) {
        // the junction groupId follows the 7 zone columns
        final long _tmpKey = _cursor.getLong(7);
        // A zone linked to two groups comes back in two rows and is added to both lists as
        // separate objects.
        final ArrayList<DBZone> _tmpRelation = _map.get(_tmpKey);
        // Skips rows whose groupId is not a key, which the IN list should already prevent.
        if (_tmpRelation != null) {
          _tmpRelation.add(__entityCursorConverter_DBZone(_cursor));
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Fills positions 1 to 7 in the column order shared by both zone inserts and the update; the two
  // flags are written as 1 or 0 and a null maxSpeed as NULL.
  private static void __bindDBZone(SupportSQLiteStatement stmt, DBZone value) {
    stmt.bindLong(1, value.getZoneId());
    if (value.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getName());
    }
    if (value.getDescription() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getDescription());
    }
    stmt.bindLong(4, value.getLoadTimeStamp());
    final int _tmp;
    _tmp = value.isStub() ? 1 : 0;
    stmt.bindLong(5, _tmp);
    final int _tmp_1;
    _tmp_1 = value.isSelected() ? 1 : 0;
    stmt.bindLong(6, _tmp_1);
    if (value.getMaxSpeed() == null) {
      stmt.bindNull(7);
    } else {
      // maxSpeed is bound as a double but read back with getFloat, so it keeps only float
      // precision.
      stmt.bindDouble(7, value.getMaxSpeed());
    }
  }

  // Looks columns up by name, so it works on any row that carries them; a missing column gives 0
  // or null instead of an error.
  private DBGroupOfZone __entityCursorConverter_DBGroupOfZone(Cursor cursor) {
    final int _cursorIndexOfGroupId = cursor.getColumnIndex("groupId");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfLoadTimeStamp = cursor.getColumnIndex("loadTimeStamp");
    final long _tmpGroupId = _cursorIndexOfGroupId == -1 ? 0 : cursor.getLong(_cursorIndexOfGroupId);
    final String _tmpName = _cursorIndexOfName == -1 ? null : cursor.getString(_cursorIndexOfName);
    final long _tmpLoadTimeStamp = _cursorIndexOfLoadTimeStamp == -1 ? 0 : cursor.getLong(_cursorIndexOfLoadTimeStamp);
    return new DBGroupOfZone(_tmpGroupId,_tmpName,_tmpLoadTimeStamp);
  }

  // Matches columns by name, so it reads plain DBZone rows, joined rows and the aliased
  // relationship rows alike.
  private DBZone __entityCursorConverter_DBZone(Cursor cursor) {
    final int _cursorIndexOfZoneId = cursor.getColumnIndex("zoneId");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfDescription = cursor.getColumnIndex("description");
    final int _cursorIndexOfLoadTimeStamp = cursor.getColumnIndex("loadTimeStamp");
    final int _cursorIndexOfIsStub = cursor.getColumnIndex("isStub");
    final int _cursorIndexOfIsSelected = cursor.getColumnIndex("isSelected");
    final int _cursorIndexOfMaxSpeed = cursor.getColumnIndex("maxSpeed");
    final long _tmpZoneId = _cursorIndexOfZoneId == -1 ? 0 : cursor.getLong(_cursorIndexOfZoneId);
    final String _tmpName = _cursorIndexOfName == -1 ? null : cursor.getString(_cursorIndexOfName);
    final String _tmpDescription = _cursorIndexOfDescription == -1 ? null : cursor.getString(_cursorIndexOfDescription);
    final long _tmpLoadTimeStamp = _cursorIndexOfLoadTimeStamp == -1 ? 0 : cursor.getLong(_cursorIndexOfLoadTimeStamp);
    final boolean _tmpIsStub = _cursorIndexOfIsStub != -1 && cursor.getInt(_cursorIndexOfIsStub) != 0;
    final boolean _tmpIsSelected = _cursorIndexOfIsSelected != -1 && cursor.getInt(_cursorIndexOfIsSelected) != 0;
    final Float _tmpMaxSpeed;
    // A missing column and a stored NULL both give null, not 0.
    if (_cursorIndexOfMaxSpeed == -1 || cursor.isNull(_cursorIndexOfMaxSpeed)) {
      _tmpMaxSpeed = null;
    } else {
      _tmpMaxSpeed = cursor.getFloat(_cursorIndexOfMaxSpeed);
    }
    return new DBZone(_tmpZoneId,_tmpName,_tmpDescription,_tmpLoadTimeStamp,_tmpIsStub,_tmpIsSelected,_tmpMaxSpeed);
  }

  // region always comes back as a list, empty when the column is NULL or absent, while the two
  // points and the nullable numbers come back as null in that case.
  private DBZoneArea __entityCursorConverter_DBZoneArea(Cursor cursor) {
    final int _cursorIndexOfZoneId = cursor.getColumnIndex("zoneId");
    final int _cursorIndexOfRegion = cursor.getColumnIndex("region");
    final int _cursorIndexOfRadius = cursor.getColumnIndex("radius");
    final int _cursorIndexOfMaxPoint = cursor.getColumnIndex("maxPoint");
    final int _cursorIndexOfMinPoint = cursor.getColumnIndex("minPoint");
    final int _cursorIndexOfColor = cursor.getColumnIndex("color");
    final long _tmpZoneId = _cursorIndexOfZoneId == -1 ? 0 : cursor.getLong(_cursorIndexOfZoneId);
    // A missing region column is handed on as null, which __jsonToPoints turns into an empty list.
    final ArrayList<DBPoint> _tmpRegion = __jsonToPoints(_cursorIndexOfRegion == -1 ? null : cursor.getString(_cursorIndexOfRegion));
    final Double _tmpRadius;
    if (_cursorIndexOfRadius == -1 || cursor.isNull(_cursorIndexOfRadius)) {
      _tmpRadius = null;
    } else {
      _tmpRadius = cursor.getDouble(_cursorIndexOfRadius);
    }
    final DBPoint _tmpMaxPoint = __jsonToPoint(_cursorIndexOfMaxPoint == -1 ? null : cursor.getString(_cursorIndexOfMaxPoint));
    final DBPoint _tmpMinPoint = __jsonToPoint(_cursorIndexOfMinPoint == -1 ? null : cursor.getString(_cursorIndexOfMinPoint));
    final Integer _tmpColor;
    if (_cursorIndexOfColor == -1 || cursor.isNull(_cursorIndexOfColor)) {
      _tmpColor = null;
    } else {
      _tmpColor = cursor.getInt(_cursorIndexOfColor);
    }
    return new DBZoneArea(_tmpZoneId,_tmpRegion,_tmpRadius,_tmpMaxPoint,_tmpMinPoint,_tmpColor);
  }

  private static String __pointsToJson(ArrayList<DBPoint> value) {
    return value == null ? null : __gson.toJson(value);
  }

  private static ArrayList<DBPoint> __jsonToPoints(String value) {
    // A NULL column gives an empty list, not null; the array from Gson is copied into a new
    // ArrayList so the result can be changed.
    return value == null ? new ArrayList<DBPoint>() : new ArrayList<DBPoint>(Arrays.asList(__gson.fromJson(value, DBPoint[].class)));
  }

  private static String __pointToJson(DBPoint value) {
    return value == null ? null : __gson.toJson(value);
  }

  // Unlike the list reader, a NULL point stays null.
  private static DBPoint __jsonToPoint(String value) {
    return value == null ? null : __gson.fromJson(value, DBPoint.class);
  }
}
