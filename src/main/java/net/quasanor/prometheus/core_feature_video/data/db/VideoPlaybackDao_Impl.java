/*
 * Stores and reads playback rows in the SQLite table `playback` through Room. Each row holds a
 * unit id, a record id, device and camera ids, a camera type, a start time, an end time and a URL
 * template. Writes go through three entity adapters (insert-or-replace, delete and update) and two
 * shared statements (delete by unit and delete all). Each write runs in its own transaction, which
 * is marked successful only after the statement returns, so a thrown error rolls it back. Reads
 * come in two forms: blocking Sync methods that query once, and Flowable methods that run the
 * query again whenever the playback table changes. Every read maps cursor rows the same way, using
 * the shared Converters instance to turn the stored camera type number back into DeviceType, the
 * reverse of what the write adapters do.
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

import net.quasanor.prometheus.core_feature_video.data.db.entity.DBVideoPlayback;
import net.quasanor.prometheus.core_feature_video.domain.entity.DeviceType;

@SuppressWarnings("unchecked")
public final class VideoPlaybackDao_Impl extends VideoPlaybackDao {
  /**
   * The database that owns the connection and the transactions. Every adapter and shared statement
   * below is built against it, and reads use it both for querying and for change tracking.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole row with INSERT OR REPLACE, so an insert that conflicts with an existing row
   * replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<DBVideoPlayback> __insertionAdapterOfDBVideoPlayback;

  /**
   * Deletes the one row that matches the entity's unitId and recordId; the entity's other fields
   * play no part in the match.
   */
  private final EntityDeletionOrUpdateAdapter<DBVideoPlayback> __deletionAdapterOfDBVideoPlayback;

  /**
   * Rewrites every column of the row that matches the entity's current unitId and recordId.
   */
  private final EntityDeletionOrUpdateAdapter<DBVideoPlayback> __updateAdapterOfDBVideoPlayback;

  /**
   * A compiled statement that is reused across calls to remove every row of one unitId; each use
   * must acquire it and then release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteForUnit;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Converts DeviceType to the integer stored in cameraType and back again. The write adapters use
   * fromEnum and the readers use toEnum, so a stored row reads back correctly only while the two
   * directions stay inverse.
   */
  private final Converters __converters = new Converters();

  /**
   * Builds each adapter and shared statement once against the given database. They keep no row
   * data between calls, so one instance of this class serves every call.
   */
  public VideoPlaybackDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBVideoPlayback = new EntityInsertionAdapter<DBVideoPlayback>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes used below, from 1 for unitId to 8 for
        // urlTemplate.
        return "INSERT OR REPLACE INTO `playback` (`unitId`,`recordId`,`deviceId`,`cameraId`,`cameraType`,`startTime`,`endTime`,`urlTemplate`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBVideoPlayback value) {
        // unitId, cameraType, startTime and endTime are bound as numbers with no null check. Each
        // string column binds SQL NULL when its getter returns null.
        stmt.bindLong(1, value.getUnitId());
        if (value.getRecordId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRecordId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceId());
        }
        if (value.getCameraId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCameraId());
        }
        // cameraType is stored as the number that fromEnum returns for the DeviceType, not as the
        // enum name.
        stmt.bindLong(5, __converters.fromEnum(value.getCameraType()));
        stmt.bindLong(6, value.getStartTime());
        stmt.bindLong(7, value.getEndTime());
        if (value.getUrlTemplate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrlTemplate());
        }
      }
    };
    this.__deletionAdapterOfDBVideoPlayback = new EntityDeletionOrUpdateAdapter<DBVideoPlayback>(__db) {
      @Override
      public String createQuery() {
        // Binding a null recordId gives `recordId = NULL`, which is never true in SQL, so such an
        // entity deletes nothing.
        return "DELETE FROM `playback` WHERE `unitId` = ? AND `recordId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBVideoPlayback value) {
        stmt.bindLong(1, value.getUnitId());
        if (value.getRecordId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRecordId());
        }
      }
    };
    this.__updateAdapterOfDBVideoPlayback = new EntityDeletionOrUpdateAdapter<DBVideoPlayback>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement, instead of
        // replacing or skipping rows; the surrounding transaction then rolls back.
        return "UPDATE OR ABORT `playback` SET `unitId` = ?,`recordId` = ?,`deviceId` = ?,`cameraId` = ?,`cameraType` = ?,`startTime` = ?,`endTime` = ?,`urlTemplate` = ? WHERE `unitId` = ? AND `recordId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBVideoPlayback value) {
        stmt.bindLong(1, value.getUnitId());
        if (value.getRecordId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRecordId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceId());
        }
        if (value.getCameraId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCameraId());
        }
        stmt.bindLong(5, __converters.fromEnum(value.getCameraType()));
        stmt.bindLong(6, value.getStartTime());
        stmt.bindLong(7, value.getEndTime());
        if (value.getUrlTemplate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrlTemplate());
        }
        // Indexes 9 and 10 fill the WHERE clause from the same entity that supplies the SET
        // values. So unitId and recordId are only ever rewritten to their own values, and an
        // update cannot move a row to another key.
        stmt.bindLong(9, value.getUnitId());
        if (value.getRecordId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRecordId());
        }
      }
    };
    this.__preparedStmtOfDeleteForUnit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Its single placeholder is filled by deleteForUnit just before the statement runs.
        final String _query = "DELETE from playback WHERE unitId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // It has no placeholders, so it runs without any binding.
        final String _query = "DELETE FROM playback";
        return _query;
      }
    };
  }

  /**
   * Nothing runs until the Maybe is subscribed. The transaction is then opened and closed inside
   * call(), on the thread where the subscription runs.
   */
  @Override
  public Maybe<List<Long>> insert(final List<DBVideoPlayback> employee) {
    return Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one row id per element, in list order; for example, three rows give three ids.
          // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls
          // back the whole batch, so no rows from the list persist.
          List<Long> _result = __insertionAdapterOfDBVideoPlayback.insertAndReturnIdsList(employee);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * The blocking counterpart of insert. It runs at once on the caller's thread and returns the ids
   * directly, with the same all-or-nothing batch rule.
   */
  @Override
  public List<Long> insertSync(final List<DBVideoPlayback> employee) {
    // Rejects the call if a suspending transaction is active in this context, before any
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfDBVideoPlayback.insertAndReturnIdsList(employee);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DBVideoPlayback data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the delete. If no row matches, nothing is removed and no
      // error is raised.
      __deletionAdapterOfDBVideoPlayback.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DBVideoPlayback employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this unitId and recordId, the update changes nothing and the call returns
      // normally.
      __updateAdapterOfDBVideoPlayback.handle(employee);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> replaceSync(final long unitId, final List<DBVideoPlayback> data,
      final long startTime, final long endTime) {
    // Whatever the parent's replaceSync does runs inside this one transaction. Its steps commit
    // together, or none of them persist if it throws.
    __db.beginTransaction();
    try {
      List<Long> _result = super.replaceSync(unitId, data, startTime, endTime);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteForUnit(final long unitId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction begins. The release in
    // finally returns it for reuse even when the execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForUnit.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, unitId);
    __db.beginTransaction();
    try {
      // The count of affected rows is discarded, so a unit with no rows is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteForUnit.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row but keeps the table. Flowables that watch playback then run their
      // queries again and emit empty lists.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<List<DBVideoPlayback>> getGetEventsForAllObjects() {
    // No filter and no ORDER BY, so the rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM playback";
    // Acquired once and reused for every run of this Flowable's query. That is why it is released
    // in finalize and not after each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits once on subscription and again each time Room's invalidation tracker reports a change
    // to the playback table. The false flag means each query runs outside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"playback"}, new Callable<List<DBVideoPlayback>>() {
      @Override
      public List<DBVideoPlayback> call() throws Exception {
        // false skips copying the cursor into memory; null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the order of SELECT * does not matter, and a missing
          // column throws instead of reading the wrong field.
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfCameraId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraId");
          final int _cursorIndexOfCameraType = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraType");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfUrlTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "urlTemplate");
          // getCount sizes the list in advance. An empty table gives an empty list, not null.
          final List<DBVideoPlayback> _result = new ArrayList<DBVideoPlayback>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            final String _tmpRecordId;
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final String _tmpCameraId;
            _tmpCameraId = _cursor.getString(_cursorIndexOfCameraId);
            final DeviceType _tmpCameraType;
            final int _tmp;
            // The stored integer goes through toEnum. The result for a number that maps to no
            // DeviceType depends on Converters.
            _tmp = _cursor.getInt(_cursorIndexOfCameraType);
            _tmpCameraType = __converters.toEnum(_tmp);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final String _tmpUrlTemplate;
            _tmpUrlTemplate = _cursor.getString(_cursorIndexOfUrlTemplate);
            // getString returns null for a NULL column, so string fields stored as null by the
            // adapters read back as null.
            _result.add(new DBVideoPlayback(_tmpUnitId,_tmpRecordId,_tmpDeviceId,_tmpCameraId,_tmpCameraType,_tmpStartTime,_tmpEndTime,_tmpUrlTemplate));
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when the mapping throws, for example on a
          // missing column.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<DBVideoPlayback>> getEventsForObject(final long unitId) {
    // Returns every row of one unit, unordered, unlike the time-range overload.
    final String _sql = "SELECT * FROM playback WHERE unitId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The unit id is bound once at creation, so every re-emission of this Flowable filters by the
    // same unitId.
    _statement.bindLong(_argIndex, unitId);
    return RxRoom.createFlowable(__db, false, new String[]{"playback"}, new Callable<List<DBVideoPlayback>>() {
      @Override
      public List<DBVideoPlayback> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfCameraId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraId");
          final int _cursorIndexOfCameraType = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraType");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfUrlTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "urlTemplate");
          // Maps rows exactly as getGetEventsForAllObjects does; a unit with no rows emits an
          // empty list.
          final List<DBVideoPlayback> _result = new ArrayList<DBVideoPlayback>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            final String _tmpRecordId;
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final String _tmpCameraId;
            _tmpCameraId = _cursor.getString(_cursorIndexOfCameraId);
            final DeviceType _tmpCameraType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCameraType);
            _tmpCameraType = __converters.toEnum(_tmp);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final String _tmpUrlTemplate;
            _tmpUrlTemplate = _cursor.getString(_cursorIndexOfUrlTemplate);
            _result.add(new DBVideoPlayback(_tmpUnitId,_tmpRecordId,_tmpDeviceId,_tmpCameraId,_tmpCameraType,_tmpStartTime,_tmpEndTime,_tmpUrlTemplate));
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

  @Override
  public List<DBVideoPlayback> getEventsForObjectSync(final long unitId) {
    // Same filter and mapping as the Flowable form, but the query runs once on the caller's thread
    // and its result is never refreshed.
    final String _sql = "SELECT * FROM playback WHERE unitId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitId);
    // The check comes after binding and before the database is touched.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfCameraId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraId");
      final int _cursorIndexOfCameraType = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraType");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfUrlTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "urlTemplate");
      final List<DBVideoPlayback> _result = new ArrayList<DBVideoPlayback>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _tmpUnitId;
        _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
        final String _tmpRecordId;
        _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        final String _tmpCameraId;
        _tmpCameraId = _cursor.getString(_cursorIndexOfCameraId);
        final DeviceType _tmpCameraType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCameraType);
        _tmpCameraType = __converters.toEnum(_tmp);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final String _tmpUrlTemplate;
        _tmpUrlTemplate = _cursor.getString(_cursorIndexOfUrlTemplate);
        _result.add(new DBVideoPlayback(_tmpUnitId,_tmpRecordId,_tmpDeviceId,_tmpCameraId,_tmpCameraType,_tmpStartTime,_tmpEndTime,_tmpUrlTemplate));
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is used only once, so it is released as soon as the cursor is closed, unlike
      // in the Flowable variants.
      _statement.release();
    }
  }

  @Override
  public Flowable<List<DBVideoPlayback>> getEventsForObject(final long unitId,
      final long startTime, final long endTime) {
    // Both bounds are inclusive, and only startTime is filtered; endTime is not checked. With
    // startTime 100 and endTime 200, a row that starts at 150 and ends at 300 is returned, while a
    // row that starts at 90 and ends at 150 is not. Rows come out in ascending startTime order.
    final String _sql = "SELECT * FROM playback WHERE unitId = ? AND startTime>=? AND startTime <= ? ORDER BY startTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Bind order follows the placeholders: 1 is unitId, 2 is the lower bound and 3 is the upper
    // bound. If startTime is greater than endTime, no row can match and each emission is an empty
    // list.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    return RxRoom.createFlowable(__db, false, new String[]{"playback"}, new Callable<List<DBVideoPlayback>>() {
      @Override
      public List<DBVideoPlayback> call() throws Exception {
        // This runs again on every playback change, always with the three values bound above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfCameraId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraId");
          final int _cursorIndexOfCameraType = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraType");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfUrlTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "urlTemplate");
          final List<DBVideoPlayback> _result = new ArrayList<DBVideoPlayback>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            final String _tmpRecordId;
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final String _tmpCameraId;
            _tmpCameraId = _cursor.getString(_cursorIndexOfCameraId);
            final DeviceType _tmpCameraType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCameraType);
            _tmpCameraType = __converters.toEnum(_tmp);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final String _tmpUrlTemplate;
            _tmpUrlTemplate = _cursor.getString(_cursorIndexOfUrlTemplate);
            _result.add(new DBVideoPlayback(_tmpUnitId,_tmpRecordId,_tmpDeviceId,_tmpCameraId,_tmpCameraType,_tmpStartTime,_tmpEndTime,_tmpUrlTemplate));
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

  @Override
  public List<DBVideoPlayback> getEventsForObjectSync(final long unitId, final long startTime,
      final long endTime) {
    // Same filter and order as the Flowable overload; the SQL text differs only in spacing. The
    // result is computed once and returned directly.
    final String _sql = "SELECT * FROM playback WHERE unitId = ? AND startTime >= ? AND startTime <= ? ORDER BY startTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfCameraId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraId");
      final int _cursorIndexOfCameraType = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraType");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfUrlTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "urlTemplate");
      final List<DBVideoPlayback> _result = new ArrayList<DBVideoPlayback>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _tmpUnitId;
        _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
        final String _tmpRecordId;
        _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        final String _tmpCameraId;
        _tmpCameraId = _cursor.getString(_cursorIndexOfCameraId);
        final DeviceType _tmpCameraType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCameraType);
        _tmpCameraType = __converters.toEnum(_tmp);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final String _tmpUrlTemplate;
        _tmpUrlTemplate = _cursor.getString(_cursorIndexOfUrlTemplate);
        _result.add(new DBVideoPlayback(_tmpUnitId,_tmpRecordId,_tmpDeviceId,_tmpCameraId,_tmpCameraType,_tmpStartTime,_tmpEndTime,_tmpUrlTemplate));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<DBVideoPlayback>> getEvent(final long unitId, final String recordId) {
    // Returns a list, not a single row; when the row is absent, the list is empty.
    final String _sql = "SELECT * FROM playback WHERE unitId = ? AND recordId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitId);
    _argIndex = 2;
    // A null recordId binds SQL NULL, and `recordId = NULL` never matches, so every emission for a
    // null id is an empty list.
    if (recordId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recordId);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"playback"}, new Callable<List<DBVideoPlayback>>() {
      @Override
      public List<DBVideoPlayback> call() throws Exception {
        // This query runs again on any write to playback, including writes to other units, and
        // emits the matching list each time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfCameraId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraId");
          final int _cursorIndexOfCameraType = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraType");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfUrlTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "urlTemplate");
          final List<DBVideoPlayback> _result = new ArrayList<DBVideoPlayback>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            final String _tmpRecordId;
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final String _tmpCameraId;
            _tmpCameraId = _cursor.getString(_cursorIndexOfCameraId);
            final DeviceType _tmpCameraType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCameraType);
            _tmpCameraType = __converters.toEnum(_tmp);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final String _tmpUrlTemplate;
            _tmpUrlTemplate = _cursor.getString(_cursorIndexOfUrlTemplate);
            _result.add(new DBVideoPlayback(_tmpUnitId,_tmpRecordId,_tmpDeviceId,_tmpCameraId,_tmpCameraType,_tmpStartTime,_tmpEndTime,_tmpUrlTemplate));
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

  @Override
  public List<DBVideoPlayback> getEventSync(final long unitId, final String recordId) {
    final String _sql = "SELECT * FROM playback WHERE unitId = ? AND recordId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitId);
    _argIndex = 2;
    // Same null rule as getEvent: a null recordId binds NULL and the returned list is empty.
    if (recordId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recordId);
    }
    // The check follows binding and runs before the single blocking query.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfCameraId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraId");
      final int _cursorIndexOfCameraType = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraType");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfUrlTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "urlTemplate");
      final List<DBVideoPlayback> _result = new ArrayList<DBVideoPlayback>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _tmpUnitId;
        _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
        final String _tmpRecordId;
        _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        final String _tmpCameraId;
        _tmpCameraId = _cursor.getString(_cursorIndexOfCameraId);
        final DeviceType _tmpCameraType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCameraType);
        _tmpCameraType = __converters.toEnum(_tmp);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final String _tmpUrlTemplate;
        _tmpUrlTemplate = _cursor.getString(_cursorIndexOfUrlTemplate);
        _result.add(new DBVideoPlayback(_tmpUnitId,_tmpRecordId,_tmpDeviceId,_tmpCameraId,_tmpCameraType,_tmpStartTime,_tmpEndTime,_tmpUrlTemplate));
      }
      return _result;
    } finally {
      _cursor.close();
      // Released only after the cursor is closed, because the cursor was produced from this
      // statement.
      _statement.release();
    }
  }
}
