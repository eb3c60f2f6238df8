/*
 * Stores and reads tracked objects, their groups, the group–object links and per-object detail
 * rows (the objects, groups, groupObjectCrossRef and object_info tables) for the abstract
 * ObjectsAllDao. The constructor builds every insertion, deletion and update adapter and every
 * shared SQL statement once; later calls reuse them. Writes bind an entity's fields to numbered
 * placeholders and flatten the nested DBMessage, DBPoint, DBMessageExtra and DBRefrigerator into
 * plain columns. Reads rebuild those nested objects from cursor columns. Every write runs in a
 * begin / setTransactionSuccessful / end block on one RoomDatabase, so an exception rolls it back.
 * Reads come as blocking Sync calls, as Maybe/Single that run on subscription, or as Flowables
 * that Room re-queries whenever a listed table changes.
 */
package net.quasanor.prometheus.core_feature_objects.data.db;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import net.quasanor.prometheus.core_feature_objects.data.db.converters.SensorsConverters;
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBCommandTemplate;
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBGroup;
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBGroupObjectCrossRef;
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBGroupWithUsers;
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBMessage;
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBMessageExtra;
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBObject;
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBObjectInfo;
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBPassengerInfo;
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBPoint;
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBRefrigerator;
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBSensorInfo;

/**
 * Implements ObjectsAllDao's abstract queries. The overrides that call super keep the superclass
 * logic but run all of its database work inside one transaction opened on __db, so that work
 * commits together or not at all.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ObjectsAllDao_Impl extends ObjectsAllDao {
  // The only database handle used here. Every adapter and shared statement is bound to it, and
  // every transaction begins and ends on it. RxRoom also watches it, so a write committed through
  // this class re-triggers any Flowable that observes the written table.
  private final RoomDatabase __db;

  // REPLACE-mode insert into objects. When a row already holds the same key, SQLite deletes it and
  // inserts the new values, so callers get an upsert. insertObject, insertObjects and the Sync
  // variants all use this adapter.
  private final EntityInsertionAdapter<DBObject> __insertionAdapterOfDBObject;

  // IGNORE-mode insert over the same 20 columns. A conflicting row keeps its stored values, and
  // Android's executeInsert reports -1 for each skipped entity. Only insertObjectsIgnoreExistSunc
  // uses this adapter.
  private final EntityInsertionAdapter<DBObject> __insertionAdapterOfDBObject_1;

  // REPLACE-mode insert into object_info with 27 columns. Only the DBObjectInfo overload of
  // insertObjectSync uses it.
  private final EntityInsertionAdapter<DBObjectInfo> __insertionAdapterOfDBObjectInfo;

  // REPLACE-mode insert into groups, used by insertGroup, insertGroups and insertGroupsSync.
  private final EntityInsertionAdapter<DBGroup> __insertionAdapterOfDBGroup;

  // IGNORE-mode insert into the link table. Inserting the same (groupId, objectId) pair twice
  // leaves a single row and does not throw.
  private final EntityInsertionAdapter<DBGroupObjectCrossRef> __insertionAdapterOfDBGroupObjectCrossRef;

  // Deletes an objects row matched only by objectId; the entity's other fields are never read. The
  // three deletion adapters return an affected-row count, but every caller below discards it.
  private final EntityDeletionOrUpdateAdapter<DBObject> __deletionAdapterOfDBObject;

  private final EntityDeletionOrUpdateAdapter<DBGroup> __deletionAdapterOfDBGroup;

  private final EntityDeletionOrUpdateAdapter<DBGroupObjectCrossRef> __deletionAdapterOfDBGroupObjectCrossRef;

  // Update adapters rewrite every column of the row whose key matches the entity. If no row
  // matches, nothing changes and nothing is inserted. OR ABORT means a constraint violation
  // cancels the statement and throws.
  private final EntityDeletionOrUpdateAdapter<DBObject> __updateAdapterOfDBObject;

  private final EntityDeletionOrUpdateAdapter<DBGroup> __updateAdapterOfDBGroup;

  private final EntityDeletionOrUpdateAdapter<DBGroupObjectCrossRef> __updateAdapterOfDBGroupObjectCrossRef;

  // SharedSQLiteStatement keeps one compiled statement for reuse. Each acquire must be paired with
  // a release, or later callers get a fresh compile every time instead of the cached one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteObjectsByTime;

  private final SharedSQLiteStatement __preparedStmtOfSetObjectIsStub;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupsByTime;

  // Flips isSelected for one object rather than setting it; setObjectSelected(long) uses it.
  private final SharedSQLiteStatement __preparedStmtOfSetObjectSelected;

  // Holds the same SQL as __preparedStmtOfSetObjectSelectedState but as a separate instance.
  // setObjectSelected2 and the Maybe-based setter therefore each cache their own compiled
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfSetObjectSelected_1;

  private final SharedSQLiteStatement __preparedStmtOfSetObjectSelectedState;

  // Bulk-selection statements used by the protected setObjectsSelected overloads. The first is
  // limited to one group; the other covers objects in any group.
  private final SharedSQLiteStatement __preparedStmtOfSetObjectsSelected;

  private final SharedSQLiteStatement __preparedStmtOfSetAllObjectsSelected;

  // Creates all adapters and statements against the given database. SQL is compiled lazily on a
  // statement's first acquire, not here, so constructing the DAO does not touch the database.
  public ObjectsAllDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBObject = new EntityInsertionAdapter<DBObject>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes placeholder indices 1–20. Indices 9–17 hold the embedded last
        // message and 18–20 its position. Reordering these columns requires renumbering every bind
        // call in this method.
        return "INSERT OR REPLACE INTO `objects` (`objectId`,`name`,`icon`,`loadTimeStamp`,`isStub`,`isSelected`,`apolloEld`,`hasVideo`,`time`,`speed`,`mileage`,`course`,`lastTimeInMove`,`sats`,`address`,`ignition`,`isLocValid`,`lat`,`lon`,`alt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBObject value) {
        // objectId is a primitive long, so it is bound as given, including 0. Nullable strings
        // such as name and icon become SQL NULL when they are absent.
        stmt.bindLong(1, value.getObjectId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        // Booleans are stored as integers: true binds 1 and false binds 0. The readers turn any
        // nonzero value back into true.
        stmt.bindLong(4, value.getLoadTimeStamp());
        final int _tmp;
        _tmp = value.isStub() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSelected() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getApolloEld() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getHasVideo() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        // A missing last message sets all twelve embedded columns (9–20) to NULL. The readers
        // treat exactly that all-NULL case as "no message" and return a null DBMessage, so a null
        // message survives a write and read.
        final DBMessage _tmpLastMessage = value.getLastMessage();
        if (_tmpLastMessage != null) {
          stmt.bindLong(9, _tmpLastMessage.getTime());
          stmt.bindLong(10, _tmpLastMessage.getSpeed());
          // Mileage is a nullable Float. null stays SQL NULL; otherwise the value is widened to
          // double for bindDouble. The readers take it back with getFloat.
          if (_tmpLastMessage.getMileage() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindDouble(11, _tmpLastMessage.getMileage());
          }
          stmt.bindLong(12, _tmpLastMessage.getCourse());
          stmt.bindLong(13, _tmpLastMessage.getLastTimeInMove());
          stmt.bindLong(14, _tmpLastMessage.getSats());
          if (_tmpLastMessage.getAddress() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpLastMessage.getAddress());
          }
          final int _tmp_4;
          _tmp_4 = _tmpLastMessage.getIgnition() ? 1 : 0;
          stmt.bindLong(16, _tmp_4);
          final int _tmp_5;
          _tmp_5 = _tmpLastMessage.isLocValid() ? 1 : 0;
          stmt.bindLong(17, _tmp_5);
          // A message with no position writes NULL to lat, lon and alt. On read, three NULLs give
          // a null DBPoint while the message itself is still rebuilt, because its time and speed
          // columns are non-NULL.
          final DBPoint _tmpPosition = _tmpLastMessage.getPosition();
          if (_tmpPosition != null) {
            stmt.bindDouble(18, _tmpPosition.getLat());
            stmt.bindDouble(19, _tmpPosition.getLon());
            stmt.bindDouble(20, _tmpPosition.getAlt());
          } else {
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
      }
    };
    // Binds exactly like the REPLACE adapter above; only the conflict clause differs. Any column
    // change must be made in both bind methods.
    this.__insertionAdapterOfDBObject_1 = new EntityInsertionAdapter<DBObject>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `objects` (`objectId`,`name`,`icon`,`loadTimeStamp`,`isStub`,`isSelected`,`apolloEld`,`hasVideo`,`time`,`speed`,`mileage`,`course`,`lastTimeInMove`,`sats`,`address`,`ignition`,`isLocValid`,`lat`,`lon`,`alt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBObject value) {
        stmt.bindLong(1, value.getObjectId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        stmt.bindLong(4, value.getLoadTimeStamp());
        final int _tmp;
        _tmp = value.isStub() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSelected() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getApolloEld() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getHasVideo() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        final DBMessage _tmpLastMessage = value.getLastMessage();
        if (_tmpLastMessage != null) {
          stmt.bindLong(9, _tmpLastMessage.getTime());
          stmt.bindLong(10, _tmpLastMessage.getSpeed());
          if (_tmpLastMessage.getMileage() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindDouble(11, _tmpLastMessage.getMileage());
          }
          stmt.bindLong(12, _tmpLastMessage.getCourse());
          stmt.bindLong(13, _tmpLastMessage.getLastTimeInMove());
          stmt.bindLong(14, _tmpLastMessage.getSats());
          if (_tmpLastMessage.getAddress() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpLastMessage.getAddress());
          }
          final int _tmp_4;
          _tmp_4 = _tmpLastMessage.getIgnition() ? 1 : 0;
          stmt.bindLong(16, _tmp_4);
          final int _tmp_5;
          _tmp_5 = _tmpLastMessage.isLocValid() ? 1 : 0;
          stmt.bindLong(17, _tmp_5);
          final DBPoint _tmpPosition = _tmpLastMessage.getPosition();
          if (_tmpPosition != null) {
            stmt.bindDouble(18, _tmpPosition.getLat());
            stmt.bindDouble(19, _tmpPosition.getLon());
            stmt.bindDouble(20, _tmpPosition.getAlt());
          } else {
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
      }
    };
    this.__insertionAdapterOfDBObjectInfo = new EntityInsertionAdapter<DBObjectInfo>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1–10 are direct fields, 11–12 the embedded DBMessageExtra, and 13–27 the
        // embedded DBRefrigerator, whose column names carry the refrig prefix.
        return "INSERT OR REPLACE INTO `object_info` (`objectId`,`phone`,`driverId`,`driverName`,`driverPhone`,`motoHoursInSec`,`isFree`,`sensorsInfo`,`commandTemplates`,`passengersInfo`,`time`,`sensors`,`refrigtemperature`,`refrigtemperatureSetpoint`,`refrigfuelLevel`,`refrigvoltage`,`refrigsupplyAirTempr`,`refrigreturnAirTempr`,`refrigevaporationCoilTempr`,`refrigonCycle`,`refrighighSpeed`,`refrigmode`,`refrigalarm`,`refrigfreonMeasure`,`refrigtemperatureMeasure`,`refrighumidityMeasure`,`refrigvoltageMeasure`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBObjectInfo value) {
        stmt.bindLong(1, value.getObjectId());
        if (value.getPhone() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhone());
        }
        // driverId is a nullable Long, so null is stored as NULL rather than 0. The readers keep
        // that distinction with an isNull check.
        if (value.getDriverId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDriverId());
        }
        if (value.getDriverName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDriverName());
        }
        if (value.getDriverPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDriverPhone());
        }
        stmt.bindLong(6, value.getMotoHoursInSec());
        final int _tmp;
        _tmp = value.isFree() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final String _tmp_1;
        // The three lists are turned into strings by SensorsConverters, and a null result binds
        // NULL. The readers decode with the matching jsonToListI, jsonToListC and jsonToListP, so
        // each encoder/decoder pair must stay compatible.
        _tmp_1 = SensorsConverters.listToJsonI(value.getSensorsInfo());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = SensorsConverters.listToJsonC(value.getCommandTemplates());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = SensorsConverters.listToJsonP(value.getPassengersInfo());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        // A missing DBMessageExtra writes NULL to time and sensors. A reader rebuilds the extra
        // when either column is non-NULL.
        final DBMessageExtra _tmpLastMessageExtra = value.getLastMessageExtra();
        if (_tmpLastMessageExtra != null) {
          stmt.bindLong(11, _tmpLastMessageExtra.getTime());
          final String _tmp_4;
          _tmp_4 = SensorsConverters.listToJson(_tmpLastMessageExtra.getSensors());
          if (_tmp_4 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmp_4);
          }
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        // When a refrigerator is present, each of its fields is bound on its own, so a
        // refrigerator with only temperature set still writes 14 NULLs. Reading back still yields
        // a non-null DBRefrigerator because one column is non-NULL.
        final DBRefrigerator _tmpRefrigerator = value.getRefrigerator();
        if (_tmpRefrigerator != null) {
          if (_tmpRefrigerator.getTemperature() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindDouble(13, _tmpRefrigerator.getTemperature());
          }
          if (_tmpRefrigerator.getTemperatureSetpoint() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindDouble(14, _tmpRefrigerator.getTemperatureSetpoint());
          }
          if (_tmpRefrigerator.getFuelLevel() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindDouble(15, _tmpRefrigerator.getFuelLevel());
          }
          if (_tmpRefrigerator.getVoltage() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindDouble(16, _tmpRefrigerator.getVoltage());
          }
          if (_tmpRefrigerator.getSupplyAirTempr() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindDouble(17, _tmpRefrigerator.getSupplyAirTempr());
          }
          if (_tmpRefrigerator.getReturnAirTempr() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindDouble(18, _tmpRefrigerator.getReturnAirTempr());
          }
          if (_tmpRefrigerator.getEvaporationCoilTempr() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindDouble(19, _tmpRefrigerator.getEvaporationCoilTempr());
          }
          // onCycle is a nullable Boolean with three states: null → NULL, true → 1, false → 0.
          // Because false is stored as 0 rather than NULL, it reads back as false, not null.
          // highSpeed below follows the same rule.
          final Integer _tmp_5;
          if (_tmpRefrigerator.getOnCycle() == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _tmpRefrigerator.getOnCycle() ? 1 : 0;
          }
          if (_tmp_5 == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindLong(20, _tmp_5);
          }
          final Integer _tmp_6;
          if (_tmpRefrigerator.getHighSpeed() == null) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _tmpRefrigerator.getHighSpeed() ? 1 : 0;
          }
          if (_tmp_6 == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindLong(21, _tmp_6);
          }
          // mode is a nullable Integer bound as a long. The text fields that follow (alarm and the
          // four measure strings) map null to NULL.
          if (_tmpRefrigerator.getMode() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindLong(22, _tmpRefrigerator.getMode());
          }
          if (_tmpRefrigerator.getAlarm() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpRefrigerator.getAlarm());
          }
          if (_tmpRefrigerator.getFreonMeasure() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpRefrigerator.getFreonMeasure());
          }
          if (_tmpRefrigerator.getTemperatureMeasure() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpRefrigerator.getTemperatureMeasure());
          }
          if (_tmpRefrigerator.getHumidityMeasure() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpRefrigerator.getHumidityMeasure());
          }
          if (_tmpRefrigerator.getVoltageMeasure() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpRefrigerator.getVoltageMeasure());
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
      }
    };
    this.__insertionAdapterOfDBGroup = new EntityInsertionAdapter<DBGroup>(__db) {
      @Override
      public String createQuery() {
        // Group rows have four columns. groupId is bound first and also serves as the key that the
        // delete and update adapters match on.
        return "INSERT OR REPLACE INTO `groups` (`groupId`,`name`,`loadTimeStamp`,`icon`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBGroup value) {
        stmt.bindLong(1, value.getGroupId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getLoadTimeStamp());
        if (value.getIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcon());
        }
      }
    };
    this.__insertionAdapterOfDBGroupObjectCrossRef = new EntityInsertionAdapter<DBGroupObjectCrossRef>(__db) {
      @Override
      public String createQuery() {
        // Both link columns are primitive longs. With OR IGNORE, inserting a pair such as (5, 7)
        // twice keeps one row, and the second insert reports -1.
        return "INSERT OR IGNORE INTO `groupObjectCrossRef` (`groupId`,`objectId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBGroupObjectCrossRef value) {
        stmt.bindLong(1, value.getGroupId());
        stmt.bindLong(2, value.getObjectId());
      }
    };
    // Only objectId reaches this statement, so an entity carrying stale field values still deletes
    // the current row.
    this.__deletionAdapterOfDBObject = new EntityDeletionOrUpdateAdapter<DBObject>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `objects` WHERE `objectId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBObject value) {
        stmt.bindLong(1, value.getObjectId());
      }
    };
    this.__deletionAdapterOfDBGroup = new EntityDeletionOrUpdateAdapter<DBGroup>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `groups` WHERE `groupId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBGroup value) {
        stmt.bindLong(1, value.getGroupId());
      }
    };
    // A link row is identified by both ids. Deleting (5, 7) leaves (5, 8) and (6, 7) untouched.
    this.__deletionAdapterOfDBGroupObjectCrossRef = new EntityDeletionOrUpdateAdapter<DBGroupObjectCrossRef>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `groupObjectCrossRef` WHERE `groupId` = ? AND `objectId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBGroupObjectCrossRef value) {
        stmt.bindLong(1, value.getGroupId());
        stmt.bindLong(2, value.getObjectId());
      }
    };
    this.__updateAdapterOfDBObject = new EntityDeletionOrUpdateAdapter<DBObject>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1–20 are the SET values and 21 is the WHERE key, both taken from the same
        // objectId, so an update never moves a row to another id.
        return "UPDATE OR ABORT `objects` SET `objectId` = ?,`name` = ?,`icon` = ?,`loadTimeStamp` = ?,`isStub` = ?,`isSelected` = ?,`apolloEld` = ?,`hasVideo` = ?,`time` = ?,`speed` = ?,`mileage` = ?,`course` = ?,`lastTimeInMove` = ?,`sats` = ?,`address` = ?,`ignition` = ?,`isLocValid` = ?,`lat` = ?,`lon` = ?,`alt` = ? WHERE `objectId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBObject value) {
        stmt.bindLong(1, value.getObjectId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        stmt.bindLong(4, value.getLoadTimeStamp());
        final int _tmp;
        _tmp = value.isStub() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSelected() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getApolloEld() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getHasVideo() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        final DBMessage _tmpLastMessage = value.getLastMessage();
        if (_tmpLastMessage != null) {
          stmt.bindLong(9, _tmpLastMessage.getTime());
          stmt.bindLong(10, _tmpLastMessage.getSpeed());
          if (_tmpLastMessage.getMileage() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindDouble(11, _tmpLastMessage.getMileage());
          }
          stmt.bindLong(12, _tmpLastMessage.getCourse());
          stmt.bindLong(13, _tmpLastMessage.getLastTimeInMove());
          stmt.bindLong(14, _tmpLastMessage.getSats());
          if (_tmpLastMessage.getAddress() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpLastMessage.getAddress());
          }
          final int _tmp_4;
          _tmp_4 = _tmpLastMessage.getIgnition() ? 1 : 0;
          stmt.bindLong(16, _tmp_4);
          final int _tmp_5;
          _tmp_5 = _tmpLastMessage.isLocValid() ? 1 : 0;
          stmt.bindLong(17, _tmp_5);
          final DBPoint _tmpPosition = _tmpLastMessage.getPosition();
          if (_tmpPosition != null) {
            stmt.bindDouble(18, _tmpPosition.getLat());
            stmt.bindDouble(19, _tmpPosition.getLon());
            stmt.bindDouble(20, _tmpPosition.getAlt());
          } else {
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        // This fills the WHERE placeholder. Leaving it unbound would make it NULL, and `objectId =
        // NULL` matches no row.
        stmt.bindLong(21, value.getObjectId());
      }
    };
    this.__updateAdapterOfDBGroup = new EntityDeletionOrUpdateAdapter<DBGroup>(__db) {
      @Override
      public String createQuery() {
        // SET uses placeholders 1–4 and the WHERE key is 5, filled from the same groupId at the
        // end of bind.
        return "UPDATE OR ABORT `groups` SET `groupId` = ?,`name` = ?,`loadTimeStamp` = ?,`icon` = ? WHERE `groupId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBGroup value) {
        stmt.bindLong(1, value.getGroupId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getLoadTimeStamp());
        if (value.getIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcon());
        }
        stmt.bindLong(5, value.getGroupId());
      }
    };
    this.__updateAdapterOfDBGroupObjectCrossRef = new EntityDeletionOrUpdateAdapter<DBGroupObjectCrossRef>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1–2 are the SET values and 3–4 the WHERE values, all taken from the same
        // entity.
        return "UPDATE OR ABORT `groupObjectCrossRef` SET `groupId` = ?,`objectId` = ? WHERE `groupId` = ? AND `objectId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBGroupObjectCrossRef value) {
        stmt.bindLong(1, value.getGroupId());
        stmt.bindLong(2, value.getObjectId());
        stmt.bindLong(3, value.getGroupId());
        stmt.bindLong(4, value.getObjectId());
      }
    };
    // Deletes objects loaded strictly before the given stamp. With timestamp 1000, a row stamped
    // 999 is removed and one stamped 1000 is kept.
    this.__preparedStmtOfDeleteObjectsByTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from objects WHERE loadTimeStamp < ?";
        return _query;
      }
    };
    // Sets the flag to 1 for one object and leaves every other column as it was.
    this.__preparedStmtOfSetObjectIsStub = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update objects set isStub = 1 WHERE objectId = ?";
        return _query;
      }
    };
    // Same strict less-than cut-off as the object purge, applied to groups. Link rows are not
    // touched here.
    this.__preparedStmtOfDeleteGroupsByTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from groups WHERE loadTimeStamp < ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetObjectSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Toggles the flag: a stored 1 becomes 0 and a stored 0 becomes 1. Calling it twice
        // therefore restores the original value.
        final String _query = "UPDATE objects SET isSelected = NOT isSelected WHERE objectId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetObjectSelected_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE objects SET isSelected = ? WHERE objectId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetObjectSelectedState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE objects SET isSelected = ? WHERE objectId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetObjectsSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new flag, 2 the group and 3 the name fragment. Filter "van" matches
        // "Van 12" and "Caravan", because SQLite LIKE ignores ASCII case by default. An empty
        // filter matches every non-null name.
        final String _query = "UPDATE objects SET isSelected = ? WHERE objectId in  (SELECT objects.objectId FROM objects  INNER JOIN groupObjectCrossRef on objects.objectId = groupObjectCrossRef.objectId  WHERE groupObjectCrossRef.groupId = ? AND name LIKE '%' || ? || '%' )";
        return _query;
      }
    };
    this.__preparedStmtOfSetAllObjectsSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The name test sits in the join condition, so only objects with at least one link row and
        // a matching name are updated. An object belonging to no group is never touched.
        final String _query = "UPDATE objects SET isSelected = ? WHERE objectId in  (SELECT objects.objectId FROM objects  INNER JOIN groupObjectCrossRef on objects.objectId = groupObjectCrossRef.objectId  AND objects.name LIKE '%' || ? || '%')";
        return _query;
      }
    };
  }

  // Nothing runs until subscription. The callable then inserts or replaces the row and emits
  // SQLite's row id. Any exception is delivered as onError after the transaction has rolled back.
  @Override
  public Maybe<Long> insertObject(final DBObject employee) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction commits only if setTransactionSuccessful is reached. If the insert
        // throws, endTransaction rolls it back.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfDBObject.insertAndReturnId(employee);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking variant that runs on the caller's thread. It first checks that the thread is not
  // inside one of Room's suspending transactions, and Room's beginTransaction also rejects the
  // main thread unless the database allows main-thread queries.
  @Override
  public long insertObjectSync(final DBObject employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDBObject.insertAndReturnId(employee);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list is inserted in one transaction. If one entity fails, the rows for earlier
  // entities are rolled back too. The returned ids follow the list order.
  @Override
  public Maybe<List<Long>> insertObjects(final List<DBObject> employee) {
    return Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfDBObject.insertAndReturnIdsList(employee);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking list upsert with the same all-or-nothing rule as insertObjects.
  @Override
  public List<Long> insertObjectsSync(final List<DBObject> employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfDBObject.insertAndReturnIdsList(employee);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Existing keys are skipped. For a list whose first objectId already exists and whose second is
  // new, the result holds -1 followed by the new row's id.
  @Override
  public List<Long> insertObjectsIgnoreExistSunc(final List<DBObject> employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfDBObject_1.insertAndReturnIdsList(employee);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Overloads insertObjectSync by parameter type and writes to object_info, not objects. REPLACE
  // means a second call for the same key overwrites the stored detail row.
  @Override
  public long insertObjectSync(final DBObjectInfo employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDBObjectInfo.insertAndReturnId(employee);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred upsert of one group that emits its row id on subscription.
  @Override
  public Maybe<Long> insertGroup(final DBGroup employee) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfDBGroup.insertAndReturnId(employee);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deferred upsert of many groups in one transaction. The ids are returned in list order.
  @Override
  public Maybe<List<Long>> insertGroups(final List<DBGroup> employee) {
    return Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfDBGroup.insertAndReturnIdsList(employee);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking group upsert. An exception from any group rolls back the whole list.
  @Override
  public List<Long> insertGroupsSync(final List<DBGroup> employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfDBGroup.insertAndReturnIdsList(employee);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred link insert that emits -1 if the pair already existed.
  @Override
  public Maybe<Long> insertRelation(final DBGroupObjectCrossRef relation) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfDBGroupObjectCrossRef.insertAndReturnId(relation);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Inserts every link in one transaction. Duplicate pairs are skipped and report -1 in the
  // result.
  @Override
  public Maybe<List<Long>> insertRelations(final List<DBGroupObjectCrossRef> relation) {
    return Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfDBGroupObjectCrossRef.insertAndReturnIdsList(relation);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking version of insertRelations with the same duplicate handling.
  @Override
  public List<Long> insertRelationsSync(final List<DBGroupObjectCrossRef> relation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfDBGroupObjectCrossRef.insertAndReturnIdsList(relation);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deleting an objectId that is not stored changes nothing and raises no error, because the
  // affected-row count is discarded.
  @Override
  public void deleteObject(final DBObject employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDBObject.handle(employee);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes one group row by groupId. Link rows that reference the group are not deleted by this
  // statement.
  @Override
  public void deleteGroup(final DBGroup employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDBGroup.handle(employee);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes exactly one (groupId, objectId) pair.
  @Override
  public void deleteRelation(final DBGroupObjectCrossRef relation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDBGroupObjectCrossRef.handle(relation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites every column of the matching object, including the embedded message. A null last
  // message therefore clears columns 9–20 to NULL.
  @Override
  public void updateObject(final DBObject employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDBObject.handle(employee);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites name, loadTimeStamp and icon of the group with the same groupId.
  @Override
  public void updateGroup(final DBGroup employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDBGroup.handle(employee);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the four-placeholder link update inside a transaction; the affected-row count is
  // discarded.
  @Override
  public void updateRelation(final DBGroupObjectCrossRef relation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDBGroupObjectCrossRef.handle(relation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the superclass's two-entity update inside one transaction. Whatever statements it issues
  // through this DAO commit together, or all roll back if one throws.
  @Override
  public void updateObject(final DBObject unit, final DBObjectInfo extra) {
    __db.beginTransaction();
    try {
      super.updateObject(unit, extra);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Transaction wrapper around the superclass's bulk group/object/link insert. Its int result is
  // returned unchanged, and only if the transaction was marked successful.
  @Override
  public int insertGroupIgnoringExistingObject(final ArrayList<DBGroup> groupList,
      final ArrayList<DBObject> objectList,
      final ArrayList<DBGroupObjectCrossRef> relationList, final long timeStamp) {
    __db.beginTransaction();
    try {
      int _result = super.insertGroupIgnoringExistingObject(groupList, objectList, relationList, timeStamp);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the superclass's per-group selection logic inside one transaction. That logic can
  // therefore read counts and issue updates against one consistent state.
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

  // Same transaction wrapping as setGroupSelected, but covering objects in every group.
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

  // The shared statement is acquired and bound before the transaction starts. It is released in
  // finally after endTransaction, so it returns to the cache even when the delete throws. The
  // method returns the number of deleted rows.
  @Override
  public int deleteObjectsByTime(final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteObjectsByTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteObjectsByTime.release(_stmt);
    }
  }

  // Same acquire–bind–execute–release order as deleteObjectsByTime. The changed-row count is
  // ignored here.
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

  // Returns how many groups were removed. For example, 0 means no group had a loadTimeStamp below
  // the argument.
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

  // Returns 1 when the id exists, since its flag was flipped, and 0 when no object has that id.
  @Override
  public int setObjectSelected(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetObjectSelected.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetObjectSelected.release(_stmt);
    }
  }

  // Binds the flag as 1/0 to placeholder 1 and the id to placeholder 2. It returns the number of
  // rows whose flag was written, even when the value does not change.
  @Override
  public int setObjectSelected2(final long id, final boolean isSelected) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetObjectSelected_1.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isSelected ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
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

  // Acquiring and binding happen inside the callable, so each subscription binds fresh values and
  // runs again. Subscribing twice writes the same state twice. The Maybe emits the affected-row
  // count.
  @Override
  public Maybe<Integer> setObjectSelected(final long id, final boolean state) {
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetObjectSelectedState.acquire();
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
          __preparedStmtOfSetObjectSelectedState.release(_stmt);
        }
      }
    });
  }

  // Protected, so only the DAO hierarchy calls it. The flag, groupId and filter bind in the order
  // the SQL expects: value first, then the two WHERE inputs.
  @Override
  protected int setObjectsSelected(final long groupId, final boolean isSelected,
      final String filter) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetObjectsSelected.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isSelected ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, groupId);
    _argIndex = 3;
    // A null filter binds NULL. Since `'%' || NULL || '%'` is NULL, LIKE then matches nothing, and
    // the method updates 0 rows.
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
      __preparedStmtOfSetObjectsSelected.release(_stmt);
    }
  }

  // Selection over every grouped object. The filter is the second and last placeholder, with the
  // same null rule as the per-group overload.
  @Override
  protected int setObjectsSelected(final boolean isSelected, final String filter) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllObjectsSelected.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isSelected ? 1 : 0;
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
      __preparedStmtOfSetAllObjectsSelected.release(_stmt);
    }
  }

  // The query object is acquired once and reused for every re-query. Room runs the callable again
  // on its query executor each time the objects table is invalidated.
  @Override
  public Flowable<List<DBObject>> getGetObjectsAll() {
    final String _sql = "SELECT * FROM objects ORDER by lower(name)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"objects"}, new Callable<List<DBObject>>() {
      @Override
      public List<DBObject> call() throws Exception {
        // A new cursor is opened for every emission and closed in finally, so each emission holds
        // no cursor after it returns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run. getColumnIndexOrThrow fails fast if
          // the table lacks one of these columns.
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfLoadTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "loadTimeStamp");
          final int _cursorIndexOfIsStub = CursorUtil.getColumnIndexOrThrow(_cursor, "isStub");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfApolloEld = CursorUtil.getColumnIndexOrThrow(_cursor, "apolloEld");
          final int _cursorIndexOfHasVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVideo");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage");
          final int _cursorIndexOfCourse = CursorUtil.getColumnIndexOrThrow(_cursor, "course");
          final int _cursorIndexOfLastTimeInMove = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeInMove");
          final int _cursorIndexOfSats = CursorUtil.getColumnIndexOrThrow(_cursor, "sats");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfIgnition = CursorUtil.getColumnIndexOrThrow(_cursor, "ignition");
          final int _cursorIndexOfIsLocValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocValid");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
          // The list capacity is taken from the cursor's row count, so no resizing happens while
          // rows are added.
          final List<DBObject> _result = new ArrayList<DBObject>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBObject _item;
            final long _tmpObjectId;
            _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            final long _tmpLoadTimeStamp;
            _tmpLoadTimeStamp = _cursor.getLong(_cursorIndexOfLoadTimeStamp);
            final boolean _tmpIsStub;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsStub);
            _tmpIsStub = _tmp != 0;
            final boolean _tmpIsSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_1 != 0;
            final boolean _tmpApolloEld;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfApolloEld);
            _tmpApolloEld = _tmp_2 != 0;
            final boolean _tmpHasVideo;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasVideo);
            _tmpHasVideo = _tmp_3 != 0;
            final DBMessage _tmpLastMessage;
            // The last message is left null only when all twelve of its columns are NULL. One
            // non-NULL column, for example time alone, produces a DBMessage whose other primitive
            // fields read as 0.
            if (!(_cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfMileage) && _cursor.isNull(_cursorIndexOfCourse) && _cursor.isNull(_cursorIndexOfLastTimeInMove) && _cursor.isNull(_cursorIndexOfSats) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfIgnition) && _cursor.isNull(_cursorIndexOfIsLocValid) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon) && _cursor.isNull(_cursorIndexOfAlt))) {
              final DBPoint _tmpPosition;
              // Position is null only when lat, lon and alt are all NULL. A stored lat with NULL
              // lon yields a DBPoint with lon 0.0.
              if (_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon) && _cursor.isNull(_cursorIndexOfAlt)) {
                _tmpPosition = null;
              } else {
                _tmpPosition = new DBPoint();
                _tmpPosition.setLat(_cursor.getDouble(_cursorIndexOfLat));
                _tmpPosition.setLon(_cursor.getDouble(_cursorIndexOfLon));
                _tmpPosition.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
              }
              _tmpLastMessage = new DBMessage();
              _tmpLastMessage.setTime(_cursor.getLong(_cursorIndexOfTime));
              _tmpLastMessage.setSpeed(_cursor.getInt(_cursorIndexOfSpeed));
              final Float _tmpMileage;
              // Mileage keeps NULL as null instead of the 0.0 that getFloat would return for a
              // NULL column.
              if (_cursor.isNull(_cursorIndexOfMileage)) {
                _tmpMileage = null;
              } else {
                _tmpMileage = _cursor.getFloat(_cursorIndexOfMileage);
              }
              _tmpLastMessage.setMileage(_tmpMileage);
              _tmpLastMessage.setCourse(_cursor.getInt(_cursorIndexOfCourse));
              _tmpLastMessage.setLastTimeInMove(_cursor.getLong(_cursorIndexOfLastTimeInMove));
              _tmpLastMessage.setSats(_cursor.getInt(_cursorIndexOfSats));
              _tmpLastMessage.setAddress(_cursor.getString(_cursorIndexOfAddress));
              final boolean _tmpIgnition;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIgnition);
              _tmpIgnition = _tmp_4 != 0;
              _tmpLastMessage.setIgnition(_tmpIgnition);
              final boolean _tmpIsLocValid;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsLocValid);
              _tmpIsLocValid = _tmp_5 != 0;
              _tmpLastMessage.setLocValid(_tmpIsLocValid);
              _tmpLastMessage.setPosition(_tmpPosition);
            } else {
              _tmpLastMessage = null;
            }
            // The constructor takes lastMessage before apolloEld and hasVideo, unlike the column
            // order. Arguments must follow the constructor signature, not the table.
            _item = new DBObject(_tmpObjectId,_tmpName,_tmpIcon,_tmpLoadTimeStamp,_tmpIsStub,_tmpIsSelected,_tmpLastMessage,_tmpApolloEld,_tmpHasVideo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Because the Flowable may re-run the query any number of times, the pooled query object
      // cannot be released after the first run. It goes back to the pool only when this callable
      // is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits a list rather than a single value, so an unknown id produces an empty list instead of no
  // emission. The list is re-emitted after every change to objects.
  @Override
  public Flowable<List<DBObject>> getObjectById(final long id) {
    final String _sql = "SELECT * FROM objects WHERE objectId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createFlowable(__db, false, new String[]{"objects"}, new Callable<List<DBObject>>() {
      @Override
      public List<DBObject> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfLoadTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "loadTimeStamp");
          final int _cursorIndexOfIsStub = CursorUtil.getColumnIndexOrThrow(_cursor, "isStub");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfApolloEld = CursorUtil.getColumnIndexOrThrow(_cursor, "apolloEld");
          final int _cursorIndexOfHasVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVideo");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage");
          final int _cursorIndexOfCourse = CursorUtil.getColumnIndexOrThrow(_cursor, "course");
          final int _cursorIndexOfLastTimeInMove = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeInMove");
          final int _cursorIndexOfSats = CursorUtil.getColumnIndexOrThrow(_cursor, "sats");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfIgnition = CursorUtil.getColumnIndexOrThrow(_cursor, "ignition");
          final int _cursorIndexOfIsLocValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocValid");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
          final List<DBObject> _result = new ArrayList<DBObject>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBObject _item;
            final long _tmpObjectId;
            _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            final long _tmpLoadTimeStamp;
            _tmpLoadTimeStamp = _cursor.getLong(_cursorIndexOfLoadTimeStamp);
            final boolean _tmpIsStub;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsStub);
            _tmpIsStub = _tmp != 0;
            final boolean _tmpIsSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_1 != 0;
            final boolean _tmpApolloEld;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfApolloEld);
            _tmpApolloEld = _tmp_2 != 0;
            final boolean _tmpHasVideo;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasVideo);
            _tmpHasVideo = _tmp_3 != 0;
            final DBMessage _tmpLastMessage;
            if (!(_cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfMileage) && _cursor.isNull(_cursorIndexOfCourse) && _cursor.isNull(_cursorIndexOfLastTimeInMove) && _cursor.isNull(_cursorIndexOfSats) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfIgnition) && _cursor.isNull(_cursorIndexOfIsLocValid) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon) && _cursor.isNull(_cursorIndexOfAlt))) {
              final DBPoint _tmpPosition;
              if (_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon) && _cursor.isNull(_cursorIndexOfAlt)) {
                _tmpPosition = null;
              } else {
                _tmpPosition = new DBPoint();
                _tmpPosition.setLat(_cursor.getDouble(_cursorIndexOfLat));
                _tmpPosition.setLon(_cursor.getDouble(_cursorIndexOfLon));
                _tmpPosition.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
              }
              _tmpLastMessage = new DBMessage();
              _tmpLastMessage.setTime(_cursor.getLong(_cursorIndexOfTime));
              _tmpLastMessage.setSpeed(_cursor.getInt(_cursorIndexOfSpeed));
              final Float _tmpMileage;
              if (_cursor.isNull(_cursorIndexOfMileage)) {
                _tmpMileage = null;
              } else {
                _tmpMileage = _cursor.getFloat(_cursorIndexOfMileage);
              }
              _tmpLastMessage.setMileage(_tmpMileage);
              _tmpLastMessage.setCourse(_cursor.getInt(_cursorIndexOfCourse));
              _tmpLastMessage.setLastTimeInMove(_cursor.getLong(_cursorIndexOfLastTimeInMove));
              _tmpLastMessage.setSats(_cursor.getInt(_cursorIndexOfSats));
              _tmpLastMessage.setAddress(_cursor.getString(_cursorIndexOfAddress));
              final boolean _tmpIgnition;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIgnition);
              _tmpIgnition = _tmp_4 != 0;
              _tmpLastMessage.setIgnition(_tmpIgnition);
              final boolean _tmpIsLocValid;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsLocValid);
              _tmpIsLocValid = _tmp_5 != 0;
              _tmpLastMessage.setLocValid(_tmpIsLocValid);
              _tmpLastMessage.setPosition(_tmpPosition);
            } else {
              _tmpLastMessage = null;
            }
            _item = new DBObject(_tmpObjectId,_tmpName,_tmpIcon,_tmpLoadTimeStamp,_tmpIsStub,_tmpIsSelected,_tmpLastMessage,_tmpApolloEld,_tmpHasVideo);
            _result.add(_item);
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

  // Returns null when no row matches. It is used once, so the query object is released in finally
  // right after the cursor closes.
  @Override
  public DBObject getObjectByIdSync(final long id) {
    final String _sql = "SELECT * FROM objects WHERE objectId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfLoadTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "loadTimeStamp");
      final int _cursorIndexOfIsStub = CursorUtil.getColumnIndexOrThrow(_cursor, "isStub");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfApolloEld = CursorUtil.getColumnIndexOrThrow(_cursor, "apolloEld");
      final int _cursorIndexOfHasVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVideo");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage");
      final int _cursorIndexOfCourse = CursorUtil.getColumnIndexOrThrow(_cursor, "course");
      final int _cursorIndexOfLastTimeInMove = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeInMove");
      final int _cursorIndexOfSats = CursorUtil.getColumnIndexOrThrow(_cursor, "sats");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfIgnition = CursorUtil.getColumnIndexOrThrow(_cursor, "ignition");
      final int _cursorIndexOfIsLocValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocValid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final DBObject _result;
      // Only the first row is read. Any further rows with the same objectId would be ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpObjectId;
        _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final long _tmpLoadTimeStamp;
        _tmpLoadTimeStamp = _cursor.getLong(_cursorIndexOfLoadTimeStamp);
        final boolean _tmpIsStub;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStub);
        _tmpIsStub = _tmp != 0;
        final boolean _tmpIsSelected;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_1 != 0;
        final boolean _tmpApolloEld;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfApolloEld);
        _tmpApolloEld = _tmp_2 != 0;
        final boolean _tmpHasVideo;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasVideo);
        _tmpHasVideo = _tmp_3 != 0;
        final DBMessage _tmpLastMessage;
        if (!(_cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfMileage) && _cursor.isNull(_cursorIndexOfCourse) && _cursor.isNull(_cursorIndexOfLastTimeInMove) && _cursor.isNull(_cursorIndexOfSats) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfIgnition) && _cursor.isNull(_cursorIndexOfIsLocValid) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon) && _cursor.isNull(_cursorIndexOfAlt))) {
          final DBPoint _tmpPosition;
          if (_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon) && _cursor.isNull(_cursorIndexOfAlt)) {
            _tmpPosition = null;
          } else {
            _tmpPosition = new DBPoint();
            _tmpPosition.setLat(_cursor.getDouble(_cursorIndexOfLat));
            _tmpPosition.setLon(_cursor.getDouble(_cursorIndexOfLon));
            _tmpPosition.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
          }
          _tmpLastMessage = new DBMessage();
          _tmpLastMessage.setTime(_cursor.getLong(_cursorIndexOfTime));
          _tmpLastMessage.setSpeed(_cursor.getInt(_cursorIndexOfSpeed));
          final Float _tmpMileage;
          if (_cursor.isNull(_cursorIndexOfMileage)) {
            _tmpMileage = null;
          } else {
            _tmpMileage = _cursor.getFloat(_cursorIndexOfMileage);
          }
          _tmpLastMessage.setMileage(_tmpMileage);
          _tmpLastMessage.setCourse(_cursor.getInt(_cursorIndexOfCourse));
          _tmpLastMessage.setLastTimeInMove(_cursor.getLong(_cursorIndexOfLastTimeInMove));
          _tmpLastMessage.setSats(_cursor.getInt(_cursorIndexOfSats));
          _tmpLastMessage.setAddress(_cursor.getString(_cursorIndexOfAddress));
          final boolean _tmpIgnition;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIgnition);
          _tmpIgnition = _tmp_4 != 0;
          _tmpLastMessage.setIgnition(_tmpIgnition);
          final boolean _tmpIsLocValid;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsLocValid);
          _tmpIsLocValid = _tmp_5 != 0;
          _tmpLastMessage.setLocValid(_tmpIsLocValid);
          _tmpLastMessage.setPosition(_tmpPosition);
        } else {
          _tmpLastMessage = null;
        }
        _result = new DBObject(_tmpObjectId,_tmpName,_tmpIcon,_tmpLoadTimeStamp,_tmpIsStub,_tmpIsSelected,_tmpLastMessage,_tmpApolloEld,_tmpHasVideo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Rows are filtered on the flag value and isLocValid = 1. An object with no stored message has
  // NULL there and is never emitted, whichever flag is requested.
  @Override
  public Flowable<List<DBObject>> getObjectsSelectedAndValid(final boolean isSelected) {
    final String _sql = "SELECT * FROM objects WHERE isSelected = ? AND isLocValid = 1 ORDER by lower(name)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isSelected ? 1 : 0;
    // The boolean argument is bound as 1 or 0 to match how isSelected is stored.
    _statement.bindLong(_argIndex, _tmp);
    return RxRoom.createFlowable(__db, false, new String[]{"objects"}, new Callable<List<DBObject>>() {
      @Override
      public List<DBObject> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfLoadTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "loadTimeStamp");
          final int _cursorIndexOfIsStub = CursorUtil.getColumnIndexOrThrow(_cursor, "isStub");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfApolloEld = CursorUtil.getColumnIndexOrThrow(_cursor, "apolloEld");
          final int _cursorIndexOfHasVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVideo");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage");
          final int _cursorIndexOfCourse = CursorUtil.getColumnIndexOrThrow(_cursor, "course");
          final int _cursorIndexOfLastTimeInMove = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeInMove");
          final int _cursorIndexOfSats = CursorUtil.getColumnIndexOrThrow(_cursor, "sats");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfIgnition = CursorUtil.getColumnIndexOrThrow(_cursor, "ignition");
          final int _cursorIndexOfIsLocValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocValid");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
          final List<DBObject> _result = new ArrayList<DBObject>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBObject _item;
            final long _tmpObjectId;
            _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            final long _tmpLoadTimeStamp;
            _tmpLoadTimeStamp = _cursor.getLong(_cursorIndexOfLoadTimeStamp);
            final boolean _tmpIsStub;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsStub);
            _tmpIsStub = _tmp_1 != 0;
            final boolean _tmpIsSelected;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_2 != 0;
            final boolean _tmpApolloEld;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfApolloEld);
            _tmpApolloEld = _tmp_3 != 0;
            final boolean _tmpHasVideo;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasVideo);
            _tmpHasVideo = _tmp_4 != 0;
            final DBMessage _tmpLastMessage;
            if (!(_cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfMileage) && _cursor.isNull(_cursorIndexOfCourse) && _cursor.isNull(_cursorIndexOfLastTimeInMove) && _cursor.isNull(_cursorIndexOfSats) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfIgnition) && _cursor.isNull(_cursorIndexOfIsLocValid) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon) && _cursor.isNull(_cursorIndexOfAlt))) {
              final DBPoint _tmpPosition;
              if (_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon) && _cursor.isNull(_cursorIndexOfAlt)) {
                _tmpPosition = null;
              } else {
                _tmpPosition = new DBPoint();
                _tmpPosition.setLat(_cursor.getDouble(_cursorIndexOfLat));
                _tmpPosition.setLon(_cursor.getDouble(_cursorIndexOfLon));
                _tmpPosition.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
              }
              _tmpLastMessage = new DBMessage();
              _tmpLastMessage.setTime(_cursor.getLong(_cursorIndexOfTime));
              _tmpLastMessage.setSpeed(_cursor.getInt(_cursorIndexOfSpeed));
              final Float _tmpMileage;
              if (_cursor.isNull(_cursorIndexOfMileage)) {
                _tmpMileage = null;
              } else {
                _tmpMileage = _cursor.getFloat(_cursorIndexOfMileage);
              }
              _tmpLastMessage.setMileage(_tmpMileage);
              _tmpLastMessage.setCourse(_cursor.getInt(_cursorIndexOfCourse));
              _tmpLastMessage.setLastTimeInMove(_cursor.getLong(_cursorIndexOfLastTimeInMove));
              _tmpLastMessage.setSats(_cursor.getInt(_cursorIndexOfSats));
              _tmpLastMessage.setAddress(_cursor.getString(_cursorIndexOfAddress));
              final boolean _tmpIgnition;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIgnition);
              _tmpIgnition = _tmp_5 != 0;
              _tmpLastMessage.setIgnition(_tmpIgnition);
              final boolean _tmpIsLocValid;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsLocValid);
              _tmpIsLocValid = _tmp_6 != 0;
              _tmpLastMessage.setLocValid(_tmpIsLocValid);
              _tmpLastMessage.setPosition(_tmpPosition);
            } else {
              _tmpLastMessage = null;
            }
            _item = new DBObject(_tmpObjectId,_tmpName,_tmpIcon,_tmpLoadTimeStamp,_tmpIsStub,_tmpIsSelected,_tmpLastMessage,_tmpApolloEld,_tmpHasVideo);
            _result.add(_item);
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

  // Observes object_info only, so a change to the objects table does not re-run this query.
  @Override
  public Flowable<List<DBObjectInfo>> getObjectInfoById(final long id) {
    final String _sql = "SELECT * FROM object_info WHERE objectId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createFlowable(__db, false, new String[]{"object_info"}, new Callable<List<DBObjectInfo>>() {
      @Override
      public List<DBObjectInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
          final int _cursorIndexOfDriverPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "driverPhone");
          final int _cursorIndexOfMotoHoursInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "motoHoursInSec");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfSensorsInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorsInfo");
          final int _cursorIndexOfCommandTemplates = CursorUtil.getColumnIndexOrThrow(_cursor, "commandTemplates");
          final int _cursorIndexOfPassengersInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "passengersInfo");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfSensors = CursorUtil.getColumnIndexOrThrow(_cursor, "sensors");
          final int _cursorIndexOfRefrigTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigtemperature");
          final int _cursorIndexOfRefrigTemperatureSetpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigtemperatureSetpoint");
          final int _cursorIndexOfRefrigFuelLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigfuelLevel");
          final int _cursorIndexOfRefrigVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigvoltage");
          final int _cursorIndexOfRefrigSupplyAirTempr = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigsupplyAirTempr");
          final int _cursorIndexOfRefrigReturnAirTempr = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigreturnAirTempr");
          final int _cursorIndexOfRefrigEvaporationCoilTempr = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigevaporationCoilTempr");
          final int _cursorIndexOfRefrigOnCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigonCycle");
          final int _cursorIndexOfRefrigHighSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "refrighighSpeed");
          final int _cursorIndexOfRefrigMode = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigmode");
          final int _cursorIndexOfRefrigAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigalarm");
          final int _cursorIndexOfRefrigFreonMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigfreonMeasure");
          final int _cursorIndexOfRefrigTemperatureMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigtemperatureMeasure");
          final int _cursorIndexOfRefrigHumidityMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "refrighumidityMeasure");
          final int _cursorIndexOfRefrigVoltageMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigvoltageMeasure");
          final List<DBObjectInfo> _result = new ArrayList<DBObjectInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBObjectInfo _item;
            final long _tmpObjectId;
            _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final Long _tmpDriverId;
            // driverId stays null for a NULL column. Without this check, getLong would turn NULL
            // into 0.
            if (_cursor.isNull(_cursorIndexOfDriverId)) {
              _tmpDriverId = null;
            } else {
              _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
            }
            final String _tmpDriverName;
            _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
            final String _tmpDriverPhone;
            _tmpDriverPhone = _cursor.getString(_cursorIndexOfDriverPhone);
            final long _tmpMotoHoursInSec;
            _tmpMotoHoursInSec = _cursor.getLong(_cursorIndexOfMotoHoursInSec);
            final boolean _tmpIsFree;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFree);
            _tmpIsFree = _tmp != 0;
            final ArrayList<DBSensorInfo> _tmpSensorsInfo;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSensorsInfo);
            // The stored strings are decoded back into lists by SensorsConverters. What a NULL
            // column decodes to depends on the converter.
            _tmpSensorsInfo = SensorsConverters.jsonToListI(_tmp_1);
            final ArrayList<DBCommandTemplate> _tmpCommandTemplates;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfCommandTemplates);
            _tmpCommandTemplates = SensorsConverters.jsonToListC(_tmp_2);
            final ArrayList<DBPassengerInfo> _tmpPassengersInfo;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPassengersInfo);
            _tmpPassengersInfo = SensorsConverters.jsonToListP(_tmp_3);
            final DBMessageExtra _tmpLastMessageExtra;
            // DBMessageExtra is rebuilt when time or sensors is non-NULL. If only sensors is set,
            // the time reads as 0.
            if (!(_cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfSensors))) {
              _tmpLastMessageExtra = new DBMessageExtra();
              _tmpLastMessageExtra.setTime(_cursor.getLong(_cursorIndexOfTime));
              _tmpLastMessageExtra.setSensors(SensorsConverters.jsonToList(_cursor.getString(_cursorIndexOfSensors)));
            } else {
              _tmpLastMessageExtra = null;
            }
            final DBRefrigerator _tmpRefrigerator;
            // The refrigerator stays null only when all fifteen refrig columns are NULL, which is
            // what the writer produces for a missing refrigerator.
            if (!(_cursor.isNull(_cursorIndexOfRefrigTemperature) && _cursor.isNull(_cursorIndexOfRefrigTemperatureSetpoint) && _cursor.isNull(_cursorIndexOfRefrigFuelLevel) && _cursor.isNull(_cursorIndexOfRefrigVoltage) && _cursor.isNull(_cursorIndexOfRefrigSupplyAirTempr) && _cursor.isNull(_cursorIndexOfRefrigReturnAirTempr) && _cursor.isNull(_cursorIndexOfRefrigEvaporationCoilTempr) && _cursor.isNull(_cursorIndexOfRefrigOnCycle) && _cursor.isNull(_cursorIndexOfRefrigHighSpeed) && _cursor.isNull(_cursorIndexOfRefrigMode) && _cursor.isNull(_cursorIndexOfRefrigAlarm) && _cursor.isNull(_cursorIndexOfRefrigFreonMeasure) && _cursor.isNull(_cursorIndexOfRefrigTemperatureMeasure) && _cursor.isNull(_cursorIndexOfRefrigHumidityMeasure) && _cursor.isNull(_cursorIndexOfRefrigVoltageMeasure))) {
              _tmpRefrigerator = new DBRefrigerator();
              final Float _tmpTemperature;
              if (_cursor.isNull(_cursorIndexOfRefrigTemperature)) {
                _tmpTemperature = null;
              } else {
                _tmpTemperature = _cursor.getFloat(_cursorIndexOfRefrigTemperature);
              }
              _tmpRefrigerator.setTemperature(_tmpTemperature);
              final Float _tmpTemperatureSetpoint;
              if (_cursor.isNull(_cursorIndexOfRefrigTemperatureSetpoint)) {
                _tmpTemperatureSetpoint = null;
              } else {
                _tmpTemperatureSetpoint = _cursor.getFloat(_cursorIndexOfRefrigTemperatureSetpoint);
              }
              _tmpRefrigerator.setTemperatureSetpoint(_tmpTemperatureSetpoint);
              final Float _tmpFuelLevel;
              if (_cursor.isNull(_cursorIndexOfRefrigFuelLevel)) {
                _tmpFuelLevel = null;
              } else {
                _tmpFuelLevel = _cursor.getFloat(_cursorIndexOfRefrigFuelLevel);
              }
              _tmpRefrigerator.setFuelLevel(_tmpFuelLevel);
              final Float _tmpVoltage;
              if (_cursor.isNull(_cursorIndexOfRefrigVoltage)) {
                _tmpVoltage = null;
              } else {
                _tmpVoltage = _cursor.getFloat(_cursorIndexOfRefrigVoltage);
              }
              _tmpRefrigerator.setVoltage(_tmpVoltage);
              final Float _tmpSupplyAirTempr;
              if (_cursor.isNull(_cursorIndexOfRefrigSupplyAirTempr)) {
                _tmpSupplyAirTempr = null;
              } else {
                _tmpSupplyAirTempr = _cursor.getFloat(_cursorIndexOfRefrigSupplyAirTempr);
              }
              _tmpRefrigerator.setSupplyAirTempr(_tmpSupplyAirTempr);
              final Float _tmpReturnAirTempr;
              if (_cursor.isNull(_cursorIndexOfRefrigReturnAirTempr)) {
                _tmpReturnAirTempr = null;
              } else {
                _tmpReturnAirTempr = _cursor.getFloat(_cursorIndexOfRefrigReturnAirTempr);
              }
              _tmpRefrigerator.setReturnAirTempr(_tmpReturnAirTempr);
              final Float _tmpEvaporationCoilTempr;
              if (_cursor.isNull(_cursorIndexOfRefrigEvaporationCoilTempr)) {
                _tmpEvaporationCoilTempr = null;
              } else {
                _tmpEvaporationCoilTempr = _cursor.getFloat(_cursorIndexOfRefrigEvaporationCoilTempr);
              }
              _tmpRefrigerator.setEvaporationCoilTempr(_tmpEvaporationCoilTempr);
              final Integer _tmpOnCycle;
              if (_cursor.isNull(_cursorIndexOfRefrigOnCycle)) {
                _tmpOnCycle = null;
              } else {
                _tmpOnCycle = _cursor.getInt(_cursorIndexOfRefrigOnCycle);
              }
              // The stored integer becomes a nullable Boolean: NULL → null, 0 → false, any other
              // value → true. highSpeed below follows the same rule.
              _tmpRefrigerator.setOnCycle(_tmpOnCycle == null ? null : _tmpOnCycle != 0);
              final Integer _tmpHighSpeed;
              if (_cursor.isNull(_cursorIndexOfRefrigHighSpeed)) {
                _tmpHighSpeed = null;
              } else {
                _tmpHighSpeed = _cursor.getInt(_cursorIndexOfRefrigHighSpeed);
              }
              _tmpRefrigerator.setHighSpeed(_tmpHighSpeed == null ? null : _tmpHighSpeed != 0);
              final Integer _tmpMode;
              if (_cursor.isNull(_cursorIndexOfRefrigMode)) {
                _tmpMode = null;
              } else {
                _tmpMode = _cursor.getInt(_cursorIndexOfRefrigMode);
              }
              _tmpRefrigerator.setMode(_tmpMode);
              final String _tmpAlarm;
              _tmpAlarm = _cursor.getString(_cursorIndexOfRefrigAlarm);
              _tmpRefrigerator.setAlarm(_tmpAlarm);
              final String _tmpFreonMeasure;
              _tmpFreonMeasure = _cursor.getString(_cursorIndexOfRefrigFreonMeasure);
              _tmpRefrigerator.setFreonMeasure(_tmpFreonMeasure);
              final String _tmpTemperatureMeasure;
              _tmpTemperatureMeasure = _cursor.getString(_cursorIndexOfRefrigTemperatureMeasure);
              _tmpRefrigerator.setTemperatureMeasure(_tmpTemperatureMeasure);
              final String _tmpHumidityMeasure;
              _tmpHumidityMeasure = _cursor.getString(_cursorIndexOfRefrigHumidityMeasure);
              _tmpRefrigerator.setHumidityMeasure(_tmpHumidityMeasure);
              final String _tmpVoltageMeasure;
              _tmpVoltageMeasure = _cursor.getString(_cursorIndexOfRefrigVoltageMeasure);
              _tmpRefrigerator.setVoltageMeasure(_tmpVoltageMeasure);
            } else {
              _tmpRefrigerator = null;
            }
            // The detail object is built from twelve values. The two embedded parts may each be
            // null independently.
            _item = new DBObjectInfo(_tmpObjectId,_tmpPhone,_tmpDriverId,_tmpDriverName,_tmpDriverPhone,_tmpMotoHoursInSec,_tmpIsFree,_tmpSensorsInfo,_tmpCommandTemplates,_tmpPassengersInfo,_tmpLastMessageExtra,_tmpRefrigerator);
            _result.add(_item);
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

  // Blocking single-row read of object details. It returns null when the id has no row.
  @Override
  public DBObjectInfo getObjectInfoByIdSync(final long id) {
    final String _sql = "SELECT * FROM object_info WHERE objectId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
      final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
      final int _cursorIndexOfDriverPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "driverPhone");
      final int _cursorIndexOfMotoHoursInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "motoHoursInSec");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
      final int _cursorIndexOfSensorsInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorsInfo");
      final int _cursorIndexOfCommandTemplates = CursorUtil.getColumnIndexOrThrow(_cursor, "commandTemplates");
      final int _cursorIndexOfPassengersInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "passengersInfo");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfSensors = CursorUtil.getColumnIndexOrThrow(_cursor, "sensors");
      final int _cursorIndexOfRefrigTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigtemperature");
      final int _cursorIndexOfRefrigTemperatureSetpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigtemperatureSetpoint");
      final int _cursorIndexOfRefrigFuelLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigfuelLevel");
      final int _cursorIndexOfRefrigVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigvoltage");
      final int _cursorIndexOfRefrigSupplyAirTempr = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigsupplyAirTempr");
      final int _cursorIndexOfRefrigReturnAirTempr = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigreturnAirTempr");
      final int _cursorIndexOfRefrigEvaporationCoilTempr = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigevaporationCoilTempr");
      final int _cursorIndexOfRefrigOnCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigonCycle");
      final int _cursorIndexOfRefrigHighSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "refrighighSpeed");
      final int _cursorIndexOfRefrigMode = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigmode");
      final int _cursorIndexOfRefrigAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigalarm");
      final int _cursorIndexOfRefrigFreonMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigfreonMeasure");
      final int _cursorIndexOfRefrigTemperatureMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigtemperatureMeasure");
      final int _cursorIndexOfRefrigHumidityMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "refrighumidityMeasure");
      final int _cursorIndexOfRefrigVoltageMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigvoltageMeasure");
      final DBObjectInfo _result;
      if(_cursor.moveToFirst()) {
        final long _tmpObjectId;
        _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final Long _tmpDriverId;
        if (_cursor.isNull(_cursorIndexOfDriverId)) {
          _tmpDriverId = null;
        } else {
          _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
        }
        final String _tmpDriverName;
        _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
        final String _tmpDriverPhone;
        _tmpDriverPhone = _cursor.getString(_cursorIndexOfDriverPhone);
        final long _tmpMotoHoursInSec;
        _tmpMotoHoursInSec = _cursor.getLong(_cursorIndexOfMotoHoursInSec);
        final boolean _tmpIsFree;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFree);
        _tmpIsFree = _tmp != 0;
        final ArrayList<DBSensorInfo> _tmpSensorsInfo;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSensorsInfo);
        _tmpSensorsInfo = SensorsConverters.jsonToListI(_tmp_1);
        final ArrayList<DBCommandTemplate> _tmpCommandTemplates;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCommandTemplates);
        _tmpCommandTemplates = SensorsConverters.jsonToListC(_tmp_2);
        final ArrayList<DBPassengerInfo> _tmpPassengersInfo;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfPassengersInfo);
        _tmpPassengersInfo = SensorsConverters.jsonToListP(_tmp_3);
        final DBMessageExtra _tmpLastMessageExtra;
        if (!(_cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfSensors))) {
          _tmpLastMessageExtra = new DBMessageExtra();
          _tmpLastMessageExtra.setTime(_cursor.getLong(_cursorIndexOfTime));
          _tmpLastMessageExtra.setSensors(SensorsConverters.jsonToList(_cursor.getString(_cursorIndexOfSensors)));
        } else {
          _tmpLastMessageExtra = null;
        }
        final DBRefrigerator _tmpRefrigerator;
        if (!(_cursor.isNull(_cursorIndexOfRefrigTemperature) && _cursor.isNull(_cursorIndexOfRefrigTemperatureSetpoint) && _cursor.isNull(_cursorIndexOfRefrigFuelLevel) && _cursor.isNull(_cursorIndexOfRefrigVoltage) && _cursor.isNull(_cursorIndexOfRefrigSupplyAirTempr) && _cursor.isNull(_cursorIndexOfRefrigReturnAirTempr) && _cursor.isNull(_cursorIndexOfRefrigEvaporationCoilTempr) && _cursor.isNull(_cursorIndexOfRefrigOnCycle) && _cursor.isNull(_cursorIndexOfRefrigHighSpeed) && _cursor.isNull(_cursorIndexOfRefrigMode) && _cursor.isNull(_cursorIndexOfRefrigAlarm) && _cursor.isNull(_cursorIndexOfRefrigFreonMeasure) && _cursor.isNull(_cursorIndexOfRefrigTemperatureMeasure) && _cursor.isNull(_cursorIndexOfRefrigHumidityMeasure) && _cursor.isNull(_cursorIndexOfRefrigVoltageMeasure))) {
          _tmpRefrigerator = new DBRefrigerator();
          final Float _tmpTemperature;
          if (_cursor.isNull(_cursorIndexOfRefrigTemperature)) {
            _tmpTemperature = null;
          } else {
            _tmpTemperature = _cursor.getFloat(_cursorIndexOfRefrigTemperature);
          }
          _tmpRefrigerator.setTemperature(_tmpTemperature);
          final Float _tmpTemperatureSetpoint;
          if (_cursor.isNull(_cursorIndexOfRefrigTemperatureSetpoint)) {
            _tmpTemperatureSetpoint = null;
          } else {
            _tmpTemperatureSetpoint = _cursor.getFloat(_cursorIndexOfRefrigTemperatureSetpoint);
          }
          _tmpRefrigerator.setTemperatureSetpoint(_tmpTemperatureSetpoint);
          final Float _tmpFuelLevel;
          if (_cursor.isNull(_cursorIndexOfRefrigFuelLevel)) {
            _tmpFuelLevel = null;
          } else {
            _tmpFuelLevel = _cursor.getFloat(_cursorIndexOfRefrigFuelLevel);
          }
          _tmpRefrigerator.setFuelLevel(_tmpFuelLevel);
          final Float _tmpVoltage;
          if (_cursor.isNull(_cursorIndexOfRefrigVoltage)) {
            _tmpVoltage = null;
          } else {
            _tmpVoltage = _cursor.getFloat(_cursorIndexOfRefrigVoltage);
          }
          _tmpRefrigerator.setVoltage(_tmpVoltage);
          final Float _tmpSupplyAirTempr;
          if (_cursor.isNull(_cursorIndexOfRefrigSupplyAirTempr)) {
            _tmpSupplyAirTempr = null;
          } else {
            _tmpSupplyAirTempr = _cursor.getFloat(_cursorIndexOfRefrigSupplyAirTempr);
          }
          _tmpRefrigerator.setSupplyAirTempr(_tmpSupplyAirTempr);
          final Float _tmpReturnAirTempr;
          if (_cursor.isNull(_cursorIndexOfRefrigReturnAirTempr)) {
            _tmpReturnAirTempr = null;
          } else {
            _tmpReturnAirTempr = _cursor.getFloat(_cursorIndexOfRefrigReturnAirTempr);
          }
          _tmpRefrigerator.setReturnAirTempr(_tmpReturnAirTempr);
          final Float _tmpEvaporationCoilTempr;
          if (_cursor.isNull(_cursorIndexOfRefrigEvaporationCoilTempr)) {
            _tmpEvaporationCoilTempr = null;
          } else {
            _tmpEvaporationCoilTempr = _cursor.getFloat(_cursorIndexOfRefrigEvaporationCoilTempr);
          }
          _tmpRefrigerator.setEvaporationCoilTempr(_tmpEvaporationCoilTempr);
          final Integer _tmpOnCycle;
          if (_cursor.isNull(_cursorIndexOfRefrigOnCycle)) {
            _tmpOnCycle = null;
          } else {
            _tmpOnCycle = _cursor.getInt(_cursorIndexOfRefrigOnCycle);
          }
          _tmpRefrigerator.setOnCycle(_tmpOnCycle == null ? null : _tmpOnCycle != 0);
          final Integer _tmpHighSpeed;
          if (_cursor.isNull(_cursorIndexOfRefrigHighSpeed)) {
            _tmpHighSpeed = null;
          } else {
            _tmpHighSpeed = _cursor.getInt(_cursorIndexOfRefrigHighSpeed);
          }
          _tmpRefrigerator.setHighSpeed(_tmpHighSpeed == null ? null : _tmpHighSpeed != 0);
          final Integer _tmpMode;
          if (_cursor.isNull(_cursorIndexOfRefrigMode)) {
            _tmpMode = null;
          } else {
            _tmpMode = _cursor.getInt(_cursorIndexOfRefrigMode);
          }
          _tmpRefrigerator.setMode(_tmpMode);
          final String _tmpAlarm;
          _tmpAlarm = _cursor.getString(_cursorIndexOfRefrigAlarm);
          _tmpRefrigerator.setAlarm(_tmpAlarm);
          final String _tmpFreonMeasure;
          _tmpFreonMeasure = _cursor.getString(_cursorIndexOfRefrigFreonMeasure);
          _tmpRefrigerator.setFreonMeasure(_tmpFreonMeasure);
          final String _tmpTemperatureMeasure;
          _tmpTemperatureMeasure = _cursor.getString(_cursorIndexOfRefrigTemperatureMeasure);
          _tmpRefrigerator.setTemperatureMeasure(_tmpTemperatureMeasure);
          final String _tmpHumidityMeasure;
          _tmpHumidityMeasure = _cursor.getString(_cursorIndexOfRefrigHumidityMeasure);
          _tmpRefrigerator.setHumidityMeasure(_tmpHumidityMeasure);
          final String _tmpVoltageMeasure;
          _tmpVoltageMeasure = _cursor.getString(_cursorIndexOfRefrigVoltageMeasure);
          _tmpRefrigerator.setVoltageMeasure(_tmpVoltageMeasure);
        } else {
          _tmpRefrigerator = null;
        }
        _result = new DBObjectInfo(_tmpObjectId,_tmpPhone,_tmpDriverId,_tmpDriverName,_tmpDriverPhone,_tmpMotoHoursInSec,_tmpIsFree,_tmpSensorsInfo,_tmpCommandTemplates,_tmpPassengersInfo,_tmpLastMessageExtra,_tmpRefrigerator);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits every group sorted by lower-cased name, so "alpha" comes before "Beta". SQLite sorts
  // NULL names first.
  @Override
  public Flowable<List<DBGroup>> getGetGroupsAll() {
    final String _sql = "SELECT * FROM groups ORDER by lower(name)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"groups"}, new Callable<List<DBGroup>>() {
      @Override
      public List<DBGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLoadTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "loadTimeStamp");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final List<DBGroup> _result = new ArrayList<DBGroup>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBGroup _item;
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpLoadTimeStamp;
            _tmpLoadTimeStamp = _cursor.getLong(_cursorIndexOfLoadTimeStamp);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            _item = new DBGroup(_tmpGroupId,_tmpName,_tmpLoadTimeStamp,_tmpIcon);
            _result.add(_item);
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

  // Like getObjectById, this returns a list that is empty when the group does not exist.
  @Override
  public Flowable<List<DBGroup>> getGroupById(final long id) {
    final String _sql = "SELECT * FROM groups WHERE groupId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createFlowable(__db, false, new String[]{"groups"}, new Callable<List<DBGroup>>() {
      @Override
      public List<DBGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLoadTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "loadTimeStamp");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final List<DBGroup> _result = new ArrayList<DBGroup>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBGroup _item;
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpLoadTimeStamp;
            _tmpLoadTimeStamp = _cursor.getLong(_cursorIndexOfLoadTimeStamp);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            _item = new DBGroup(_tmpGroupId,_tmpName,_tmpLoadTimeStamp,_tmpIcon);
            _result.add(_item);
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

  // Protected blocking lookup that returns null for an unknown groupId.
  @Override
  protected DBGroup getGroupByIdSync(final long id) {
    final String _sql = "SELECT * FROM groups WHERE groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLoadTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "loadTimeStamp");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final DBGroup _result;
      if(_cursor.moveToFirst()) {
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpLoadTimeStamp;
        _tmpLoadTimeStamp = _cursor.getLong(_cursorIndexOfLoadTimeStamp);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        _result = new DBGroup(_tmpGroupId,_tmpName,_tmpLoadTimeStamp,_tmpIcon);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits every link pair with no ordering and re-queries whenever groupObjectCrossRef changes.
  @Override
  public Flowable<List<DBGroupObjectCrossRef>> getGetRelationsAll() {
    final String _sql = "SELECT * FROM groupObjectCrossRef";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"groupObjectCrossRef"}, new Callable<List<DBGroupObjectCrossRef>>() {
      @Override
      public List<DBGroupObjectCrossRef> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
          final List<DBGroupObjectCrossRef> _result = new ArrayList<DBGroupObjectCrossRef>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBGroupObjectCrossRef _item;
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final long _tmpObjectId;
            _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
            _item = new DBGroupObjectCrossRef(_tmpGroupId,_tmpObjectId);
            _result.add(_item);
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

  // Emits the links of one group, for example every (5, x) pair for id 5.
  @Override
  public Flowable<List<DBGroupObjectCrossRef>> getRelationsByGroupId(final long id) {
    final String _sql = "SELECT * FROM groupObjectCrossRef WHERE groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createFlowable(__db, false, new String[]{"groupObjectCrossRef"}, new Callable<List<DBGroupObjectCrossRef>>() {
      @Override
      public List<DBGroupObjectCrossRef> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
          final List<DBGroupObjectCrossRef> _result = new ArrayList<DBGroupObjectCrossRef>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBGroupObjectCrossRef _item;
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final long _tmpObjectId;
            _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
            _item = new DBGroupObjectCrossRef(_tmpGroupId,_tmpObjectId);
            _result.add(_item);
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

  // Observes three tables, so a change to groups, objects or links re-emits the result.
  // inTransaction true makes RxRoom run the callable on Room's transaction executor.
  @Override
  public Flowable<List<DBGroupWithUsers>> getGroupWithObjects() {
    final String _sql = "SELECT * FROM groups ORDER by lower(name)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, true, new String[]{"groupObjectCrossRef","objects","groups"}, new Callable<List<DBGroupWithUsers>>() {
      @Override
      public List<DBGroupWithUsers> call() throws Exception {
        // One transaction spans the group query and the follow-up object query, so both see the
        // same data.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLoadTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "loadTimeStamp");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            // The first pass over the groups registers each groupId with an empty list. The helper
            // then fills these lists in place.
            final LongSparseArray<ArrayList<DBObject>> _collectionObjects = new LongSparseArray<ArrayList<DBObject>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfGroupId);
              ArrayList<DBObject> _tmpObjectsCollection = _collectionObjects.get(_tmpKey);
              if (_tmpObjectsCollection == null) {
                _tmpObjectsCollection = new ArrayList<DBObject>();
                _collectionObjects.put(_tmpKey, _tmpObjectsCollection);
              }
            }
            // Rewinds before the second pass, because the first pass left the cursor after its
            // last row.
            _cursor.moveToPosition(-1);
            // Loads every object linked to any collected groupId and appends it to that group's
            // list. An object in two groups appears in both lists as separate instances.
            __fetchRelationshipobjectsAsnetQuasaNorPrometheusCoreFeatureObjectsDataDbEntityDBObject(_collectionObjects);
            final List<DBGroupWithUsers> _result = new ArrayList<DBGroupWithUsers>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final DBGroupWithUsers _item;
              final DBGroup _tmpGroup;
              // The group is null only if all four of its columns are NULL.
              if (_cursor.isNull(_cursorIndexOfGroupId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLoadTimeStamp) && _cursor.isNull(_cursorIndexOfIcon)) {
                _tmpGroup = null;
              } else {
                final long _tmpGroupId;
                _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final long _tmpLoadTimeStamp;
                _tmpLoadTimeStamp = _cursor.getLong(_cursorIndexOfLoadTimeStamp);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                _tmpGroup = new DBGroup(_tmpGroupId,_tmpName,_tmpLoadTimeStamp,_tmpIcon);
              }
              // Re-reads the groupId to find the list the helper filled. A group with no links
              // keeps the empty list from the first pass.
              ArrayList<DBObject> _tmpObjectsCollection_1 = null;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfGroupId);
              _tmpObjectsCollection_1 = _collectionObjects.get(_tmpKey_1);
              // Fallback so DBGroupWithUsers never receives a null list.
              if (_tmpObjectsCollection_1 == null) {
                _tmpObjectsCollection_1 = new ArrayList<DBObject>();
              }
              _item = new DBGroupWithUsers(_tmpGroup,_tmpObjectsCollection_1);
              _result.add(_item);
            }
            // Marked successful only after both passes have finished. An exception anywhere above
            // rolls back and surfaces through the Flowable.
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

  // Single that emits the stored flag. If no object has that id, it fails with
  // EmptyResultSetException instead of emitting a default.
  @Override
  public Single<Boolean> getObjectSelectedState(final long objectId) {
    final String _sql = "SELECT isSelected FROM objects WHERE objectId = ?";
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
            // Column 0 is the only column selected. A NULL flag is treated like a missing row and
            // leads to the same exception.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          if ((_result == null)) {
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

  // Counts selected objects in one group whose name contains the filter. `objects.isSelected` as a
  // condition is true for any nonzero value.
  @Override
  protected int getObjectsSelectedCount(final long groupId, final String filter) {
    // Placeholder 1 is the groupId and placeholder 2 the name fragment. A null fragment makes LIKE
    // yield NULL, so the count is 0.
    final String _sql = "SELECT COUNT(*) FROM (SELECT objects.objectId FROM objects INNER JOIN groupObjectCrossRef on objects.objectId = groupObjectCrossRef.objectId  WHERE groupObjectCrossRef.groupId = ? AND objects.isSelected AND objects.name LIKE '%' || ? || '%' )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) produces exactly one row, so the zero fallback covers only a cursor with no rows.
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

  // Counts join rows for one group whose object name contains the filter, selected or not.
  @Override
  protected int getObjectsAllCount(final long groupId, final String filter) {
    final String _sql = "SELECT COUNT(*) FROM objects INNER JOIN groupObjectCrossRef on objects.objectId = groupObjectCrossRef.objectId WHERE groupObjectCrossRef.groupId = ?  AND objects.name LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  // Counts join rows, not distinct objects. A selected object linked to two groups and matching
  // the filter adds 2.
  @Override
  protected int getObjectsSelectedCount(final String filter) {
    final String _sql = "SELECT COUNT(*) FROM (SELECT objects.objectId FROM objects INNER JOIN groupObjectCrossRef on objects.objectId = groupObjectCrossRef.objectId  WHERE objects.isSelected  AND objects.name LIKE '%' || ? || '%'  )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  // Counts every joined object/link row whose name matches. An object in three groups contributes
  // 3, and an object with no link rows contributes 0.
  @Override
  protected int getObjectsAllCount(final String filter) {
    final String _sql = "SELECT COUNT(*) FROM objects INNER JOIN groupObjectCrossRef on objects.objectId = groupObjectCrossRef.objectId  WHERE objects.name LIKE '%' || ? || '%' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  // Fills each list in the map with the objects linked to its groupId, using one IN query per
  // batch of keys.
  private void __fetchRelationshipobjectsAsnetQuasaNorPrometheusCoreFeatureObjectsDataDbEntityDBObject(
      final LongSparseArray<ArrayList<DBObject>> _map) {
    // Returns early on an empty map, since no groupIds means nothing to load and no query is run.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Splits oversized maps into chunks of MAX_BIND_PARAMETER_CNT keys (999 in Room). For
      // example, 2500 groups become calls of 999, 999 and 502. The chunks share the original list
      // objects, so filling a chunk fills the caller's map.
      LongSparseArray<ArrayList<DBObject>> _tmpInnerMap = new LongSparseArray<ArrayList<DBObject>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipobjectsAsnetQuasaNorPrometheusCoreFeatureObjectsDataDbEntityDBObject(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DBObject>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the final partial chunk. When the size is an exact multiple, _tmpIndex is 0 here
      // and no empty call is made.
      if(_tmpIndex > 0) {
        __fetchRelationshipobjectsAsnetQuasaNorPrometheusCoreFeatureObjectsDataDbEntityDBObject(_tmpInnerMap);
      }
      // The recursive calls have already filled every list, so the single-query path below must
      // not also run.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Joins links to objects and adds the junction groupId as the last column. This lets one
    // object row be assigned to the group that caused it.
    _stringBuilder.append("SELECT `objects`.`objectId` AS `objectId`,`objects`.`name` AS `name`,`objects`.`icon` AS `icon`,`objects`.`loadTimeStamp` AS `loadTimeStamp`,`objects`.`isStub` AS `isStub`,`objects`.`isSelected` AS `isSelected`,`objects`.`apolloEld` AS `apolloEld`,`objects`.`hasVideo` AS `hasVideo`,`objects`.`time` AS `time`,`objects`.`speed` AS `speed`,`objects`.`mileage` AS `mileage`,`objects`.`course` AS `course`,`objects`.`lastTimeInMove` AS `lastTimeInMove`,`objects`.`sats` AS `sats`,`objects`.`address` AS `address`,`objects`.`ignition` AS `ignition`,`objects`.`isLocValid` AS `isLocValid`,`objects`.`lat` AS `lat`,`objects`.`lon` AS `lon`,`objects`.`alt` AS `alt`,_junction.`groupId` FROM `groupObjectCrossRef` AS _junction INNER JOIN `objects` ON (_junction.`objectId` = `objects`.`objectId`) WHERE _junction.`groupId` IN (");
    final int _inputSize = _map.size();
    // Appends one placeholder per key. Three groups give "?,?,?", and the closing parenthesis is
    // added next.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in LongSparseArray order, which is ascending groupId. This matches the
    // placeholder count exactly.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The cursor is closed in finally. The query object itself is not released back to the pool
    // here.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfLoadTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "loadTimeStamp");
      final int _cursorIndexOfIsStub = CursorUtil.getColumnIndexOrThrow(_cursor, "isStub");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfApolloEld = CursorUtil.getColumnIndexOrThrow(_cursor, "apolloEld");
      final int _cursorIndexOfHasVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVideo");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage");
      final int _cursorIndexOfCourse = CursorUtil.getColumnIndexOrThrow(_cursor, "course");
      final int _cursorIndexOfLastTimeInMove = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeInMove");
      final int _cursorIndexOfSats = CursorUtil.getColumnIndexOrThrow(_cursor, "sats");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfIgnition = CursorUtil.getColumnIndexOrThrow(_cursor, "ignition");
      final int _cursorIndexOfIsLocValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocValid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      while(_cursor.moveToNext()) {
        // the junction groupId follows the 20 object columns
        final long _tmpKey;
        _tmpKey = _cursor.getLong(20);
        // Looks up the list for this row's group. Rows whose groupId has no entry are skipped,
        // which the null check guards against.
        final ArrayList<DBObject> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DBObject _item_1;
          final long _tmpObjectId;
          _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpIcon;
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          final long _tmpLoadTimeStamp;
          _tmpLoadTimeStamp = _cursor.getLong(_cursorIndexOfLoadTimeStamp);
          final boolean _tmpIsStub;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsStub);
          _tmpIsStub = _tmp != 0;
          final boolean _tmpIsSelected;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
          _tmpIsSelected = _tmp_1 != 0;
          final boolean _tmpApolloEld;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfApolloEld);
          _tmpApolloEld = _tmp_2 != 0;
          final boolean _tmpHasVideo;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfHasVideo);
          _tmpHasVideo = _tmp_3 != 0;
          final DBMessage _tmpLastMessage;
          // Rebuilds the embedded message and position with the same all-NULL rules as the object
          // readers.
          if (!(_cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfMileage) && _cursor.isNull(_cursorIndexOfCourse) && _cursor.isNull(_cursorIndexOfLastTimeInMove) && _cursor.isNull(_cursorIndexOfSats) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfIgnition) && _cursor.isNull(_cursorIndexOfIsLocValid) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon) && _cursor.isNull(_cursorIndexOfAlt))) {
            final DBPoint _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon) && _cursor.isNull(_cursorIndexOfAlt)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = new DBPoint();
              _tmpPosition.setLat(_cursor.getDouble(_cursorIndexOfLat));
              _tmpPosition.setLon(_cursor.getDouble(_cursorIndexOfLon));
              _tmpPosition.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
            }
            _tmpLastMessage = new DBMessage();
            _tmpLastMessage.setTime(_cursor.getLong(_cursorIndexOfTime));
            _tmpLastMessage.setSpeed(_cursor.getInt(_cursorIndexOfSpeed));
            final Float _tmpMileage;
            if (_cursor.isNull(_cursorIndexOfMileage)) {
              _tmpMileage = null;
            } else {
              _tmpMileage = _cursor.getFloat(_cursorIndexOfMileage);
            }
            _tmpLastMessage.setMileage(_tmpMileage);
            _tmpLastMessage.setCourse(_cursor.getInt(_cursorIndexOfCourse));
            _tmpLastMessage.setLastTimeInMove(_cursor.getLong(_cursorIndexOfLastTimeInMove));
            _tmpLastMessage.setSats(_cursor.getInt(_cursorIndexOfSats));
            _tmpLastMessage.setAddress(_cursor.getString(_cursorIndexOfAddress));
            final boolean _tmpIgnition;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIgnition);
            _tmpIgnition = _tmp_4 != 0;
            _tmpLastMessage.setIgnition(_tmpIgnition);
            final boolean _tmpIsLocValid;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsLocValid);
            _tmpIsLocValid = _tmp_5 != 0;
            _tmpLastMessage.setLocValid(_tmpIsLocValid);
            _tmpLastMessage.setPosition(_tmpPosition);
          } else {
            _tmpLastMessage = null;
          }
          _item_1 = new DBObject(_tmpObjectId,_tmpName,_tmpIcon,_tmpLoadTimeStamp,_tmpIsStub,_tmpIsSelected,_tmpLastMessage,_tmpApolloEld,_tmpHasVideo);
          // Objects are appended in cursor order. A group's list grows by one entry for each link
          // row returned for it.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
