/*
 * Implements DeviceDao on the devices table through Room. Each DBDevice is stored as unitId,
 * deviceId and its camera type and status enums, which Converters turns into integers and back.
 * Every write opens a transaction on __db, marks it successful only after the statement returns
 * and ends it in finally, so a failure rolls the write back. Reads build DBDevice objects column
 * by column from a cursor. The Flowable variants re-run their query whenever Room reports a change
 * to the devices table, while the Sync methods run once on the calling thread.
 */
package net.quasanor.prometheus.core_feature_video.data.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import net.quasanor.prometheus.core_feature_video.data.db.entity.DBDevice;
import net.quasanor.prometheus.core_feature_video.domain.entity.DeviceStatus;
import net.quasanor.prometheus.core_feature_video.domain.entity.DeviceType;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDao_Impl extends DeviceDao {
  // This is the Room database that every statement, transaction and observed query in this class
  // goes through.
  private final RoomDatabase __db;

  // Writes a full row with INSERT OR REPLACE, so a row that collides with an existing one replaces
  // it instead of failing.
  private final EntityInsertionAdapter<DBDevice> __insertionAdapterOfDBDevice;

  // A single Converters instance maps the enums to ints on write and back on read; the two
  // directions must agree, or stored rows decode into other enum values.
  private final Converters __converters = new Converters();

  // Delete and update both match a row on unitId and deviceId together.
  private final EntityDeletionOrUpdateAdapter<DBDevice> __deletionAdapterOfDBDevice;

  private final EntityDeletionOrUpdateAdapter<DBDevice> __updateAdapterOfDBDevice;

  // Shared statements are compiled once and handed out through acquire and release, so every
  // acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBDevice = new EntityInsertionAdapter<DBDevice>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 4 follow the column order listed here, and bind below must keep that
        // order.
        return "INSERT OR REPLACE INTO `devices` (`unitId`,`deviceId`,`cameraType`,`cameraStatus`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBDevice value) {
        stmt.bindLong(1, value.getUnitId());
        // deviceId may be null and is then bound as SQL NULL; the other three values are always
        // bound as longs.
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        stmt.bindLong(3, __converters.fromEnum(value.getCameraType()));
        stmt.bindLong(4, __converters.fromEnumDS(value.getCameraStatus()));
      }
    };
    this.__deletionAdapterOfDBDevice = new EntityDeletionOrUpdateAdapter<DBDevice>(__db) {
      @Override
      public String createQuery() {
        // A null deviceId binds NULL, and in SQLite `deviceId = NULL` is never true, so such an
        // entity deletes no row.
        return "DELETE FROM `devices` WHERE `unitId` = ? AND `deviceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBDevice value) {
        stmt.bindLong(1, value.getUnitId());
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
      }
    };
    this.__updateAdapterOfDBDevice = new EntityDeletionOrUpdateAdapter<DBDevice>(__db) {
      @Override
      public String createQuery() {
        // SET takes the new values at 1 to 4 and WHERE takes the key at 5 and 6. Both come from
        // the same object, so the key columns are rewritten to their current values. OR ABORT
        // makes a constraint violation abort the statement.
        return "UPDATE OR ABORT `devices` SET `unitId` = ?,`deviceId` = ?,`cameraType` = ?,`cameraStatus` = ? WHERE `unitId` = ? AND `deviceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBDevice value) {
        stmt.bindLong(1, value.getUnitId());
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        stmt.bindLong(3, __converters.fromEnum(value.getCameraType()));
        stmt.bindLong(4, __converters.fromEnumDS(value.getCameraStatus()));
        stmt.bindLong(5, value.getUnitId());
        if (value.getDeviceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every device row of one unit, whatever its deviceId.
        final String _query = "DELETE from devices WHERE unitId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM devices";
        return _query;
      }
    };
  }

  @Override
  public Maybe<List<Long>> insert(final List<DBDevice> employee) {
    // Nothing runs until the Maybe is subscribed; the transaction then runs on the subscribing
    // thread. It emits the row ids that insertAndReturnIdsList returns, one for each input
    // element, in input order.
    return Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfDBDevice.insertAndReturnIdsList(employee);
          // Reached only if every insert succeeded. endTransaction in finally then commits, while
          // an exception skips this line and rolls back the whole list.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public List<Long> insertSync(final List<DBDevice> employee) {
    // Throws if the thread is inside one of Room's suspending transactions, before any work
    // starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfDBDevice.insertAndReturnIdsList(employee);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DBDevice data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row whose unitId and deviceId match data; the count of deleted rows is
      // discarded.
      __deletionAdapterOfDBDevice.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DBDevice employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates the row keyed by employee's unitId and deviceId; if no row matches, nothing
      // changes and no error is raised.
      __updateAdapterOfDBDevice.handle(employee);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> replaceSync(final long unitId, final List<DBDevice> data) {
    __db.beginTransaction();
    try {
      // Runs DeviceDao's own replaceSync inside one transaction, so every statement it issues
      // commits or rolls back together.
      List<Long> _result = super.replaceSync(unitId, data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before binding and given back in finally after the transaction
    // ends, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // id is matched against unitId, not deviceId.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<List<DBDevice>> getGetVideosForAllObjects() {
    final String _sql = "SELECT * FROM devices";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits the list once on subscription and again each time Room invalidates the devices table;
    // false means the query does not run in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"devices"}, new Callable<List<DBDevice>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<DBDevice> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws instead
          // of reading the wrong one.
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfCameraType = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraType");
          final int _cursorIndexOfCameraStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraStatus");
          // The list is sized to the row count; an empty table yields an empty list, not null.
          final List<DBDevice> _result = new ArrayList<DBDevice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBDevice _item;
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            final String _tmpDeviceId;
            // getString returns null for a NULL deviceId, which matches the nulls the writers
            // bind.
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final DeviceType _tmpCameraType;
            final int _tmp;
            // The integers go back through toEnum and toEnumDS, the reverse of the fromEnum and
            // fromEnumDS calls used on write.
            _tmp = _cursor.getInt(_cursorIndexOfCameraType);
            _tmpCameraType = __converters.toEnum(_tmp);
            final DeviceStatus _tmpCameraStatus;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCameraStatus);
            _tmpCameraStatus = __converters.toEnumDS(_tmp_1);
            _item = new DBDevice(_tmpUnitId,_tmpDeviceId,_tmpCameraType,_tmpCameraStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is freed even when a conversion throws.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<List<DBDevice>> getVideosForObject(final long id) {
    final String _sql = "SELECT * FROM devices WHERE unitId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id is bound once when the Flowable is built, so every re-emission queries the same unit.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createFlowable(__db, false, new String[]{"devices"}, new Callable<List<DBDevice>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<DBDevice> call() throws Exception {
        // Uses the same row mapping as getGetVideosForAllObjects, limited to rows whose unitId
        // equals id.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfCameraType = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraType");
          final int _cursorIndexOfCameraStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraStatus");
          final List<DBDevice> _result = new ArrayList<DBDevice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBDevice _item;
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final DeviceType _tmpCameraType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCameraType);
            _tmpCameraType = __converters.toEnum(_tmp);
            final DeviceStatus _tmpCameraStatus;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCameraStatus);
            _tmpCameraStatus = __converters.toEnumDS(_tmp_1);
            _item = new DBDevice(_tmpUnitId,_tmpDeviceId,_tmpCameraType,_tmpCameraStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<DBDevice> getVideosForObjectSync(final long id) {
    final String _sql = "SELECT * FROM devices WHERE unitId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfCameraType = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraType");
      final int _cursorIndexOfCameraStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraStatus");
      final List<DBDevice> _result = new ArrayList<DBDevice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DBDevice _item;
        final long _tmpUnitId;
        _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        final DeviceType _tmpCameraType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCameraType);
        _tmpCameraType = __converters.toEnum(_tmp);
        final DeviceStatus _tmpCameraStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCameraStatus);
        _tmpCameraStatus = __converters.toEnumDS(_tmp_1);
        _item = new DBDevice(_tmpUnitId,_tmpDeviceId,_tmpCameraType,_tmpCameraStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This query runs only once, so the statement is released right after the cursor closes; the
      // Flowable variants keep theirs until finalize.
      _statement.release();
    }
  }
}
