/*
 * Reads and writes DBVideoSource rows on behalf of VideoDao. Three adapters bind a whole entity
 * for insert-or-replace, delete by key and update by key, and two shared statements delete one
 * unit's rows or all rows. Each row's camera type, camera status and video type pass through
 * Converters as integers on the way in and out. Two Flowables requery after every write to the
 * table, and one blocking method reads a single unit's rows. Sync methods run on the caller's
 * thread, while insert wraps the same work in a Maybe that runs only when subscribed.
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

import net.quasanor.prometheus.core_feature_video.data.db.entity.DBVideoSource;
import net.quasanor.prometheus.core_feature_video.domain.entity.DeviceStatus;
import net.quasanor.prometheus.core_feature_video.domain.entity.DeviceType;
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoType;

/**
 * Room implementation of VideoDao for table DBVideoSource, one row per live channel of a unit's
 * camera, keyed by (unitId, deviceId, channel). Every write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoDao_Impl extends VideoDao {
  // The database that every statement, transaction and Flowable of this DAO runs against. The
  // adapters and shared statements hold it as well.
  private final RoomDatabase __db;

  // Insert adapter that rebinds one INSERT OR REPLACE statement for each entity, reusing the
  // compiled statement when it is free.
  private final EntityInsertionAdapter<DBVideoSource> __insertionAdapterOfDBVideoSource;

  // Maps DeviceType, DeviceStatus and VideoType to stored integers and back.
  private final Converters __converters = new Converters();

  // Deletes a row by the full key taken from the entity. The entity's other columns are ignored.
  private final EntityDeletionOrUpdateAdapter<DBVideoSource> __deletionAdapterOfDBVideoSource;

  // Rewrites all eight columns of the row whose key equals the entity's key.
  private final EntityDeletionOrUpdateAdapter<DBVideoSource> __updateAdapterOfDBVideoSource;

  // Shared statements are acquired and released around each use, so one compiled statement serves
  // repeated calls.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBVideoSource = new EntityInsertionAdapter<DBVideoSource>(__db) {
      @Override
      public String createQuery() {
        // On a key clash the old row is replaced, not kept. For example, inserting (unitId 7,
        // deviceId "cam", channel 2) with a new url when that key already exists leaves one row,
        // holding the new url.
        return "INSERT OR REPLACE INTO `DBVideoSource` (`unitId`,`deviceId`,`channel`,`cameraType`,`cameraStatus`,`videoType`,`name`,`url`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBVideoSource value) {
        stmt.bindLong(1, value.getUnitId());
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        stmt.bindLong(3, value.getChannel());
        // The three enums are stored as the integers Converters returns. Reads turn them back with
        // the matching toEnum methods.
        stmt.bindLong(4, __converters.fromEnum(value.getCameraType()));
        stmt.bindLong(5, __converters.fromEnumDS(value.getCameraStatus()));
        stmt.bindLong(6, __converters.fromEnumVT(value.getVideoType()));
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
      }
    };
    this.__deletionAdapterOfDBVideoSource = new EntityDeletionOrUpdateAdapter<DBVideoSource>(__db) {
      @Override
      public String createQuery() {
        // Matching on all three key columns removes at most one row. A key that is not stored
        // deletes nothing and raises no error.
        return "DELETE FROM `DBVideoSource` WHERE `unitId` = ? AND `deviceId` = ? AND `channel` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBVideoSource value) {
        stmt.bindLong(1, value.getUnitId());
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        stmt.bindLong(3, value.getChannel());
      }
    };
    this.__updateAdapterOfDBVideoSource = new EntityDeletionOrUpdateAdapter<DBVideoSource>(__db) {
      @Override
      public String createQuery() {
        // The key columns are both set and matched from the same entity, so the key never changes
        // and only the other five columns get new values. If no row has that key, nothing happens.
        // For example, entity (7, "cam", 2) with a new name rewrites only row (7, "cam", 2).
        return "UPDATE OR REPLACE `DBVideoSource` SET `unitId` = ?,`deviceId` = ?,`channel` = ?,`cameraType` = ?,`cameraStatus` = ?,`videoType` = ?,`name` = ?,`url` = ? WHERE `unitId` = ? AND `deviceId` = ? AND `channel` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBVideoSource value) {
        stmt.bindLong(1, value.getUnitId());
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        stmt.bindLong(3, value.getChannel());
        stmt.bindLong(4, __converters.fromEnum(value.getCameraType()));
        stmt.bindLong(5, __converters.fromEnumDS(value.getCameraStatus()));
        stmt.bindLong(6, __converters.fromEnumVT(value.getVideoType()));
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        // Parameters 9 to 11 repeat the key for the WHERE clause, after the eight SET values.
        stmt.bindLong(9, value.getUnitId());
        if (value.getDeviceId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeviceId());
        }
        stmt.bindLong(11, value.getChannel());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every channel of one unit. The unit id is bound at call time.
        final String _query = "DELETE FROM DBVideoSource where unitId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DBVideoSource";
        return _query;
      }
    };
  }

  @Override
  public Maybe<List<Long>> insert(final List<DBVideoSource> employee) {
    return Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfDBVideoSource.insertAndReturnIdsList(employee);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public List<Long> insertSync(final List<DBVideoSource> employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfDBVideoSource.insertAndReturnIdsList(employee);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DBVideoSource data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDBVideoSource.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DBVideoSource employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDBVideoSource.handle(employee);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> replaceSync(final long unitId, final List<DBVideoSource> data) {
    // The delete and the insert of the superclass commit together, so readers never see the unit
    // without its sources.
    __db.beginTransaction();
    try {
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
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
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
  public Flowable<List<DBVideoSource>> getGetVideosForAllObjects() {
    final String _sql = "SELECT * FROM DBVideoSource";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"DBVideoSource"}, new Callable<List<DBVideoSource>>() {
      @Override
      public List<DBVideoSource> call() throws Exception {
        // Each run opens a new cursor on the shared statement. The false argument means the cursor
        // is not copied into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, so the column order of SELECT *
          // does not matter. A missing column throws.
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfCameraType = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraType");
          final int _cursorIndexOfCameraStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraStatus");
          final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoType");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          // The list is sized to the row count so it does not grow while it fills.
          final List<DBVideoSource> _result = new ArrayList<DBVideoSource>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBVideoSource _item;
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final int _tmpChannel;
            _tmpChannel = _cursor.getInt(_cursorIndexOfChannel);
            final DeviceType _tmpCameraType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCameraType);
            _tmpCameraType = __converters.toEnum(_tmp);
            final DeviceStatus _tmpCameraStatus;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCameraStatus);
            _tmpCameraStatus = __converters.toEnumDS(_tmp_1);
            final VideoType _tmpVideoType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVideoType);
            _tmpVideoType = __converters.toEnumVT(_tmp_2);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item = new DBVideoSource(_tmpUnitId,_tmpDeviceId,_tmpChannel,_tmpCameraType,_tmpCameraStatus,_tmpVideoType,_tmpName,_tmpUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, while the statement stays bound for the next
          // emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query is released only when this callable is finalized, not when a subscriber
        // cancels.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<DBVideoSource>> getVideosForObject(final long id) {
    final String _sql = "Select * from DBVideoSource where unitId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Reruns the query after every write to DBVideoSource, e.g. each replace of the unit's sources.
    return RxRoom.createFlowable(__db, false, new String[]{"DBVideoSource"}, new Callable<List<DBVideoSource>>() {
      @Override
      public List<DBVideoSource> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfCameraType = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraType");
          final int _cursorIndexOfCameraStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraStatus");
          final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoType");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final List<DBVideoSource> _result = new ArrayList<DBVideoSource>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBVideoSource _item;
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final int _tmpChannel;
            _tmpChannel = _cursor.getInt(_cursorIndexOfChannel);
            final DeviceType _tmpCameraType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCameraType);
            _tmpCameraType = __converters.toEnum(_tmp);
            final DeviceStatus _tmpCameraStatus;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCameraStatus);
            _tmpCameraStatus = __converters.toEnumDS(_tmp_1);
            final VideoType _tmpVideoType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVideoType);
            _tmpVideoType = __converters.toEnumVT(_tmp_2);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item = new DBVideoSource(_tmpUnitId,_tmpDeviceId,_tmpChannel,_tmpCameraType,_tmpCameraStatus,_tmpVideoType,_tmpName,_tmpUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released late, in the same way as in getGetVideosForAllObjects.
        _statement.release();
      }
    });
  }

  @Override
  public List<DBVideoSource> getVideosForObjectSync(final long id) {
    final String _sql = "Select * from DBVideoSource where unitId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Keeps this blocking read out of a transaction opened by a suspending Room call.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfCameraType = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraType");
      final int _cursorIndexOfCameraStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraStatus");
      final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final List<DBVideoSource> _result = new ArrayList<DBVideoSource>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DBVideoSource _item;
        final long _tmpUnitId;
        _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        final int _tmpChannel;
        _tmpChannel = _cursor.getInt(_cursorIndexOfChannel);
        final DeviceType _tmpCameraType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCameraType);
        _tmpCameraType = __converters.toEnum(_tmp);
        final DeviceStatus _tmpCameraStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCameraStatus);
        _tmpCameraStatus = __converters.toEnumDS(_tmp_1);
        final VideoType _tmpVideoType;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVideoType);
        _tmpVideoType = __converters.toEnumVT(_tmp_2);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item = new DBVideoSource(_tmpUnitId,_tmpDeviceId,_tmpChannel,_tmpCameraType,_tmpCameraStatus,_tmpVideoType,_tmpName,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
