/*
 * Stores and reads two Room tables through VideoEventsDao: events, where a row is identified by
 * unitId and eventId, and eventVideo, where a row is identified by unitId, eventId and cameraId.
 * The constructor builds one insert, delete and update adapter per entity plus five shared SQL
 * statements, all tied to the single RoomDatabase it receives. Write methods run their statement
 * inside a transaction that commits only when no exception is thrown. Reads come as Flowable
 * streams that re-query when their table changes, or as Sync methods that query once on the
 * calling thread. Entities map to columns by parameter position on write and by column name on
 * read, with DeviceType stored as an integer through Converters and booleans as 1 or 0.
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

import net.quasanor.prometheus.core_feature_video.data.db.entity.DBVideoEvent;
import net.quasanor.prometheus.core_feature_video.data.db.entity.DBVideoEventSource;
import net.quasanor.prometheus.core_feature_video.domain.entity.DeviceType;

/**
 * Implements the abstract queries of VideoEventsDao and wraps its replaceSync and replaceSyncSrc
 * bodies in transactions; every member below works against the same __db.
 */
@SuppressWarnings("unchecked")
public final class VideoEventsDao_Impl extends VideoEventsDao {
  /**
   * Every adapter, shared statement and query in this class is bound to this database, and every
   * transaction here is begun and ended on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole DBVideoEvent rows with INSERT OR REPLACE, so a new row that clashes with a stored
   * key replaces it instead of failing.
   */
  private final EntityInsertionAdapter<DBVideoEvent> __insertionAdapterOfDBVideoEvent;

  /**
   * Writes whole DBVideoEventSource rows into eventVideo with the same replace-on-conflict rule.
   */
  private final EntityInsertionAdapter<DBVideoEventSource> __insertionAdapterOfDBVideoEventSource;

  /**
   * Deletes the events row whose unitId and eventId equal those of the given entity; its other
   * fields play no part.
   */
  private final EntityDeletionOrUpdateAdapter<DBVideoEvent> __deletionAdapterOfDBVideoEvent;

  /**
   * Deletes the eventVideo row matched by the entity's unitId, eventId and cameraId.
   */
  private final EntityDeletionOrUpdateAdapter<DBVideoEventSource> __deletionAdapterOfDBVideoEventSource;

  /**
   * Rewrites all four columns of the events row whose key matches the entity.
   */
  private final EntityDeletionOrUpdateAdapter<DBVideoEvent> __updateAdapterOfDBVideoEvent;

  /**
   * Rewrites all twelve columns of the eventVideo row whose key matches the entity.
   */
  private final EntityDeletionOrUpdateAdapter<DBVideoEventSource> __updateAdapterOfDBVideoEventSource;

  /**
   * Each SharedSQLiteStatement hands out one compiled statement through acquire and takes it back
   * through release, so every user below releases it in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteForUnit;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateVideoUrl;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSourcesForUnit;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSourcesForEvent;

  /**
   * Turns DeviceType into the integer stored in cameraType and back; one instance serves every
   * bind and read in this class.
   */
  private final Converters __converters = new Converters();

  public VideoEventsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Parameter positions follow the column list in createQuery: 1 unitId, 2 eventId, 3 time, 4
    // eventName; changing one side without the other would store values in the wrong columns.
    this.__insertionAdapterOfDBVideoEvent = new EntityInsertionAdapter<DBVideoEvent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `events` (`unitId`,`eventId`,`time`,`eventName`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBVideoEvent value) {
        stmt.bindLong(1, value.getUnitId());
        // String fields go through bindNull when null, so a missing value is stored as SQL NULL
        // rather than passed to bindString.
        if (value.getEventId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventId());
        }
        stmt.bindLong(3, value.getTime());
        if (value.getEventName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEventName());
        }
      }
    };
    // Positions 1 to 12 follow the eventVideo column list in the INSERT, from unitId through
    // resolveTime.
    this.__insertionAdapterOfDBVideoEventSource = new EntityInsertionAdapter<DBVideoEventSource>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `eventVideo` (`unitId`,`deviceId`,`eventId`,`cameraId`,`cameraType`,`name`,`isPrimary`,`file`,`fileType`,`url`,`resolveStatus`,`resolveTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBVideoEventSource value) {
        stmt.bindLong(1, value.getUnitId());
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventId());
        }
        if (value.getCameraId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCameraId());
        }
        // cameraType is stored as the number Converters.fromEnum returns; the read methods turn it
        // back with toEnum on the same instance.
        stmt.bindLong(5, __converters.fromEnum(value.getCameraType()));
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        final int _tmp;
        // SQLite has no boolean type, so isPrimary is written as 1 for true and 0 for false; the
        // readers below treat any nonzero value as true.
        _tmp = value.isPrimary() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getFile() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFile());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFileType());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUrl());
        }
        final int _tmp_1;
        // resolveStatus uses the same 1 or 0 encoding as isPrimary.
        _tmp_1 = value.getResolveStatus() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        stmt.bindLong(12, value.getResolveTime());
      }
    };
    this.__deletionAdapterOfDBVideoEvent = new EntityDeletionOrUpdateAdapter<DBVideoEvent>(__db) {
      @Override
      public String createQuery() {
        // A row is removed only when both values are equal; since = never matches NULL in SQL, an
        // entity with a null eventId deletes nothing.
        return "DELETE FROM `events` WHERE `unitId` = ? AND `eventId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBVideoEvent value) {
        stmt.bindLong(1, value.getUnitId());
        if (value.getEventId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventId());
        }
      }
    };
    this.__deletionAdapterOfDBVideoEventSource = new EntityDeletionOrUpdateAdapter<DBVideoEventSource>(__db) {
      @Override
      public String createQuery() {
        // All three key values must match; a null eventId or cameraId makes the WHERE clause false
        // for every row, so nothing is deleted.
        return "DELETE FROM `eventVideo` WHERE `unitId` = ? AND `eventId` = ? AND `cameraId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBVideoEventSource value) {
        stmt.bindLong(1, value.getUnitId());
        if (value.getEventId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventId());
        }
        if (value.getCameraId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCameraId());
        }
      }
    };
    this.__updateAdapterOfDBVideoEvent = new EntityDeletionOrUpdateAdapter<DBVideoEvent>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops this statement on a constraint violation. The key columns are set from
        // the same entity that supplies the WHERE values, so this update never moves a row to
        // another key; changing unitId or eventId takes a delete and an insert.
        return "UPDATE OR ABORT `events` SET `unitId` = ?,`eventId` = ?,`time` = ?,`eventName` = ? WHERE `unitId` = ? AND `eventId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBVideoEvent value) {
        stmt.bindLong(1, value.getUnitId());
        if (value.getEventId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventId());
        }
        stmt.bindLong(3, value.getTime());
        if (value.getEventName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEventName());
        }
        // Positions 5 and 6 repeat the key for the WHERE clause; for unitId 7 and eventId "e1" the
        // statement ends WHERE unitId = 7 AND eventId = 'e1' and also sets those two columns to
        // the values they already hold.
        stmt.bindLong(5, value.getUnitId());
        if (value.getEventId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEventId());
        }
      }
    };
    this.__updateAdapterOfDBVideoEventSource = new EntityDeletionOrUpdateAdapter<DBVideoEventSource>(__db) {
      @Override
      public String createQuery() {
        // Fifteen parameters: twelve for SET in column order, then unitId, eventId and cameraId
        // for the WHERE clause.
        return "UPDATE OR ABORT `eventVideo` SET `unitId` = ?,`deviceId` = ?,`eventId` = ?,`cameraId` = ?,`cameraType` = ?,`name` = ?,`isPrimary` = ?,`file` = ?,`fileType` = ?,`url` = ?,`resolveStatus` = ?,`resolveTime` = ? WHERE `unitId` = ? AND `eventId` = ? AND `cameraId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBVideoEventSource value) {
        stmt.bindLong(1, value.getUnitId());
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventId());
        }
        if (value.getCameraId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCameraId());
        }
        stmt.bindLong(5, __converters.fromEnum(value.getCameraType()));
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        final int _tmp;
        _tmp = value.isPrimary() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getFile() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFile());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFileType());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUrl());
        }
        final int _tmp_1;
        _tmp_1 = value.getResolveStatus() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        stmt.bindLong(12, value.getResolveTime());
        // Positions 13 to 15 repeat the key of the same entity, so SET writes the key columns back
        // unchanged and only the other nine columns can change.
        stmt.bindLong(13, value.getUnitId());
        if (value.getEventId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEventId());
        }
        if (value.getCameraId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCameraId());
        }
      }
    };
    // Removes every events row of one unitId; eventVideo rows of that unit stay until
    // deleteSourcesForUnit runs.
    this.__preparedStmtOfDeleteForUnit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from events WHERE unitId = ?";
        return _query;
      }
    };
    // Empties the events table only; eventVideo rows are not touched.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM events";
        return _query;
      }
    };
    // Changes only url and resolveTime of one eventVideo row; the five placeholders are url,
    // resolveTime, unitId, eventId, cameraId in that order, which updateVideoUrl binds as
    // positions 1 to 5.
    this.__preparedStmtOfUpdateVideoUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE eventVideo SET url =?, resolveTime = ? WHERE unitId = ? AND eventId = ?  AND cameraId = ?";
        return _query;
      }
    };
    // Removes every eventVideo row of one unitId, whatever its eventId or cameraId.
    this.__preparedStmtOfDeleteSourcesForUnit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from eventVideo WHERE unitId = ?";
        return _query;
      }
    };
    // Removes all eventVideo rows of one event of one unit, across every cameraId.
    this.__preparedStmtOfDeleteSourcesForEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from eventVideo WHERE unitId = ? AND eventId = ?";
        return _query;
      }
    };
  }

  /**
   * Nothing runs until the Maybe is subscribed. Then the whole list is inserted in one
   * transaction, so a failure on any row rolls back every row and the Maybe reports the error. The
   * result holds one row id per entity in input order; an empty input yields an empty list, which
   * is emitted as a value.
   */
  @Override
  public Maybe<List<Long>> insert(final List<DBVideoEvent> employee) {
    return Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // endTransaction in finally commits only if setTransactionSuccessful was reached; an
        // exception from the insert skips that call and the rows are rolled back.
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfDBVideoEvent.insertAndReturnIdsList(employee);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Same insert as insert, but it runs at once on the calling thread and first checks that the
   * thread is not inside a Room suspending transaction before starting a blocking one.
   */
  @Override
  public List<Long> insertSync(final List<DBVideoEvent> employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfDBVideoEvent.insertAndReturnIdsList(employee);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deferred, all-or-nothing insert of eventVideo rows with one row id per entity; with
   * replace-on-conflict a clashing stored row is removed and the new one takes its place.
   */
  @Override
  public Maybe<List<Long>> insertSources(final List<DBVideoEventSource> employee) {
    return Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfDBVideoEventSource.insertAndReturnIdsList(employee);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Blocking counterpart of insertSources, run immediately on the caller's thread inside its own
   * transaction.
   */
  @Override
  public List<Long> insertSourcesSync(final List<DBVideoEventSource> employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result =__insertionAdapterOfDBVideoEventSource.insertAndReturnIdsList(employee);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle returns how many rows it deleted, but the count is dropped here, so deleting an absent
   * row neither fails nor reports anything.
   */
  @Override
  public void delete(final DBVideoEvent data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDBVideoEvent.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes one eventVideo row by its three key values; a key that matches no row leaves the table
   * unchanged without error.
   */
  @Override
  public void delete(final DBVideoEventSource data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDBVideoEventSource.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the events row with the entity's key; if no row has that key nothing changes and no
   * error is raised.
   */
  @Override
  public void update(final DBVideoEvent employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDBVideoEvent.handle(employee);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the eventVideo row with the entity's key, rewriting all non-key columns from the
   * entity.
   */
  @Override
  public void update(final DBVideoEventSource employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDBVideoEventSource.handle(employee);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the inherited VideoEventsDao.replaceSync inside a transaction, so all database work it
   * does commits together or rolls back together if it throws. begin and end pairs from methods it
   * calls nest inside this one, and the outer commit happens only here.
   */
  @Override
  public List<Long> replaceSync(final long unitId, final List<DBVideoEvent> data,
      final long start, final long end) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.replaceSync(unitId, data, start, end);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transactional wrapper around the inherited replaceSyncSrc, so its writes to events and
   * eventVideo succeed or fail as one unit.
   */
  @Override
  public List<Long> replaceSyncSrc(final long unitId, final List<DBVideoEvent> dataEv,
      final List<DBVideoEventSource> dataSrc) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.replaceSyncSrc(unitId, dataEv, dataSrc);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is acquired and bound before the transaction; release runs after endTransaction
   * in the same finally, so it is returned even when executeUpdateDelete throws. The deleted-row
   * count is discarded.
   */
  @Override
  public void deleteForUnit(final long unitId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForUnit.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, unitId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteForUnit.release(_stmt);
    }
  }

  /**
   * Clears events in one transaction; the shared statement has no parameters to bind.
   */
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

  /**
   * Deferred until subscription, like insert. It emits the number of rows the UPDATE changed, so 0
   * means no eventVideo row had that unitId, eventId and cameraId; for unitId 5, eventId "e",
   * cameraId "c", url "u" and time 1000 the matching row gets url "u" and resolveTime 1000.
   */
  @Override
  public Maybe<Integer> updateVideoUrl(final long unitId, final String eventId,
      final String cameraId, final String url, final long time) {
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVideoUrl.acquire();
        int _argIndex = 1;
        // A null url is written as NULL, clearing any stored url rather than leaving it as it was.
        if (url == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, url);
        }
        // The time argument goes into resolveTime; resolveStatus is not part of this statement and
        // keeps its stored value.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, time);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, unitId);
        _argIndex = 4;
        // A null eventId or cameraId is bound as NULL, which the = comparison never matches, so
        // the call then emits 0.
        if (eventId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, eventId);
        }
        _argIndex = 5;
        if (cameraId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, cameraId);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the count of changed rows, boxed into the Integer the
          // Maybe emits.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateVideoUrl.release(_stmt);
        }
      }
    });
  }

  /**
   * Deletes by unit in one transaction with the same acquire, bind, execute and release order as
   * deleteForUnit.
   */
  @Override
  public void deleteSourcesForUnit(final long unitId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSourcesForUnit.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, unitId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSourcesForUnit.release(_stmt);
    }
  }

  /**
   * Deletes all video sources of one event; a null eventId matches no row and deletes nothing.
   */
  @Override
  public void deleteSourcesForEvent(final long unitId, final String eventId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSourcesForEvent.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, unitId);
    _argIndex = 2;
    if (eventId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eventId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSourcesForEvent.release(_stmt);
    }
  }

  /**
   * The query is built once; RxRoom.createFlowable emits the list on subscription and runs the
   * callable again each time Room reports a change to events. Without ORDER BY the row order is
   * whatever SQLite returns.
   */
  @Override
  public Flowable<List<DBVideoEvent>> getGetEventsForAllObjects() {
    final String _sql = "SELECT * FROM events";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"events"}, new Callable<List<DBVideoEvent>>() {
      @Override
      public List<DBVideoEvent> call() throws Exception {
        // The cursor is closed in finally even if mapping a row throws; the statement stays open
        // for later re-queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; getColumnIndexOrThrow throws if a
          // column is absent, so a renamed column in events fails here rather than reading the
          // wrong field.
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
          // Sized from the row count; an empty table gives an empty list, which the stream still
          // emits.
          final List<DBVideoEvent> _result = new ArrayList<DBVideoEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBVideoEvent _item;
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            final String _tmpEventId;
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpEventName;
            _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
            _item = new DBVideoEvent(_tmpUnitId,_tmpEventId,_tmpTime,_tmpEventName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is handed back to RoomSQLiteQuery only when this callable is
      // finalized, since every re-query on table change reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * unitId is bound once when the method is called; each re-query of the stream uses that same
   * value.
   */
  @Override
  public Flowable<List<DBVideoEvent>> getEventsForObject(final long unitId) {
    final String _sql = "SELECT * FROM events WHERE unitId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitId);
    return RxRoom.createFlowable(__db, false, new String[]{"events"}, new Callable<List<DBVideoEvent>>() {
      @Override
      public List<DBVideoEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
          final List<DBVideoEvent> _result = new ArrayList<DBVideoEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBVideoEvent _item;
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            final String _tmpEventId;
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpEventName;
            _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
            _item = new DBVideoEvent(_tmpUnitId,_tmpEventId,_tmpTime,_tmpEventName);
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

  /**
   * Both bounds are inclusive and rows come sorted by time ascending; with start 100 and end 200,
   * rows at 100, 150 and 200 match and 201 does not. A start greater than end matches nothing and
   * emits an empty list.
   */
  @Override
  public Flowable<List<DBVideoEvent>> getEventsForObject(final long unitId, final long start,
      final long end) {
    final String _sql = "SELECT * FROM events WHERE unitId = ? AND time>=? AND time<=? ORDER BY time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    _statement.bindLong(_argIndex, end);
    return RxRoom.createFlowable(__db, false, new String[]{"events"}, new Callable<List<DBVideoEvent>>() {
      @Override
      public List<DBVideoEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
          final List<DBVideoEvent> _result = new ArrayList<DBVideoEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBVideoEvent _item;
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            final String _tmpEventId;
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpEventName;
            _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
            _item = new DBVideoEvent(_tmpUnitId,_tmpEventId,_tmpTime,_tmpEventName);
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

  /**
   * Runs the same range query once on the calling thread; since the statement is not reused, it is
   * released in finally together with the cursor.
   */
  @Override
  public List<DBVideoEvent> getEventsForObjectSync(final long unitId, final long start,
      final long end) {
    final String _sql = "SELECT * FROM events WHERE unitId = ? AND time>=? AND time<=? ORDER BY time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    _statement.bindLong(_argIndex, end);
    // The check comes after binding but before the query, so a call from inside a suspending
    // transaction fails before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
      final List<DBVideoEvent> _result = new ArrayList<DBVideoEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DBVideoEvent _item;
        final long _tmpUnitId;
        _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
        final String _tmpEventId;
        _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpEventName;
        _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
        _item = new DBVideoEvent(_tmpUnitId,_tmpEventId,_tmpTime,_tmpEventName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * One-shot read of all events of a unit with no ORDER BY; a unit with no rows yields an empty
   * list, never null.
   */
  @Override
  public List<DBVideoEvent> getEventsForObjectSync(final long unitId) {
    final String _sql = "SELECT * FROM events WHERE unitId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
      final List<DBVideoEvent> _result = new ArrayList<DBVideoEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DBVideoEvent _item;
        final long _tmpUnitId;
        _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
        final String _tmpEventId;
        _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpEventName;
        _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
        _item = new DBVideoEvent(_tmpUnitId,_tmpEventId,_tmpTime,_tmpEventName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits a list rather than a single event, empty when no row matches; a null eventId is bound as
   * NULL and so always yields an empty list.
   */
  @Override
  public Flowable<List<DBVideoEvent>> getEvent(final long unitId, final String eventId) {
    final String _sql = "SELECT * FROM events WHERE unitId = ? AND eventId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitId);
    _argIndex = 2;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"events"}, new Callable<List<DBVideoEvent>>() {
      @Override
      public List<DBVideoEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
          final List<DBVideoEvent> _result = new ArrayList<DBVideoEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBVideoEvent _item;
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            final String _tmpEventId;
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpEventName;
            _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
            _item = new DBVideoEvent(_tmpUnitId,_tmpEventId,_tmpTime,_tmpEventName);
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

  /**
   * Blocking read of one event by key, returning an empty list when none exists.
   */
  @Override
  public List<DBVideoEvent> getEventSync(final long unitId, final String eventId) {
    final String _sql = "SELECT * FROM events WHERE unitId = ? AND eventId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitId);
    _argIndex = 2;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
      final List<DBVideoEvent> _result = new ArrayList<DBVideoEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DBVideoEvent _item;
        final long _tmpUnitId;
        _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
        final String _tmpEventId;
        _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpEventName;
        _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
        _item = new DBVideoEvent(_tmpUnitId,_tmpEventId,_tmpTime,_tmpEventName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Watches eventVideo only, so changes to events alone do not re-run this query.
   */
  @Override
  public Flowable<List<DBVideoEventSource>> getGetVideosForAllObjects() {
    final String _sql = "SELECT * FROM eventVideo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"eventVideo"}, new Callable<List<DBVideoEventSource>>() {
      @Override
      public List<DBVideoEventSource> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfCameraId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraId");
          final int _cursorIndexOfCameraType = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraType");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
          final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfResolveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resolveStatus");
          final int _cursorIndexOfResolveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "resolveTime");
          final List<DBVideoEventSource> _result = new ArrayList<DBVideoEventSource>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBVideoEventSource _item;
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final String _tmpEventId;
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            final String _tmpCameraId;
            _tmpCameraId = _cursor.getString(_cursorIndexOfCameraId);
            final DeviceType _tmpCameraType;
            final int _tmp;
            // cameraType is read as an int and turned back into DeviceType by toEnum, so the value
            // round-trips only while fromEnum and toEnum use the same mapping.
            _tmp = _cursor.getInt(_cursorIndexOfCameraType);
            _tmpCameraType = __converters.toEnum(_tmp);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final boolean _tmpIsPrimary;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrimary);
            // Any nonzero stored value reads as true; 0 reads as false.
            _tmpIsPrimary = _tmp_1 != 0;
            final String _tmpFile;
            _tmpFile = _cursor.getString(_cursorIndexOfFile);
            final String _tmpFileType;
            _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final boolean _tmpResolveStatus;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfResolveStatus);
            _tmpResolveStatus = _tmp_2 != 0;
            final long _tmpResolveTime;
            _tmpResolveTime = _cursor.getLong(_cursorIndexOfResolveTime);
            // Arguments follow the DBVideoEventSource constructor order; several are Strings, so
            // swapping two of them would still compile but put values in the wrong fields.
            _item = new DBVideoEventSource(_tmpUnitId,_tmpDeviceId,_tmpEventId,_tmpCameraId,_tmpCameraType,_tmpName,_tmpIsPrimary,_tmpFile,_tmpFileType,_tmpUrl,_tmpResolveStatus,_tmpResolveTime);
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

  /**
   * Emits every camera's source for one event and re-queries whenever eventVideo changes; the two
   * arguments are bound once at call time.
   */
  @Override
  public Flowable<List<DBVideoEventSource>> getVideosForEvent(final long unitId,
      final String eventId) {
    final String _sql = "SELECT * FROM eventVideo WHERE unitId = ? AND eventId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitId);
    _argIndex = 2;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"eventVideo"}, new Callable<List<DBVideoEventSource>>() {
      @Override
      public List<DBVideoEventSource> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfCameraId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraId");
          final int _cursorIndexOfCameraType = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraType");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
          final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfResolveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resolveStatus");
          final int _cursorIndexOfResolveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "resolveTime");
          final List<DBVideoEventSource> _result = new ArrayList<DBVideoEventSource>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBVideoEventSource _item;
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final String _tmpEventId;
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            final String _tmpCameraId;
            _tmpCameraId = _cursor.getString(_cursorIndexOfCameraId);
            final DeviceType _tmpCameraType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCameraType);
            _tmpCameraType = __converters.toEnum(_tmp);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final boolean _tmpIsPrimary;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrimary);
            _tmpIsPrimary = _tmp_1 != 0;
            final String _tmpFile;
            _tmpFile = _cursor.getString(_cursorIndexOfFile);
            final String _tmpFileType;
            _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final boolean _tmpResolveStatus;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfResolveStatus);
            _tmpResolveStatus = _tmp_2 != 0;
            final long _tmpResolveTime;
            _tmpResolveTime = _cursor.getLong(_cursorIndexOfResolveTime);
            _item = new DBVideoEventSource(_tmpUnitId,_tmpDeviceId,_tmpEventId,_tmpCameraId,_tmpCameraType,_tmpName,_tmpIsPrimary,_tmpFile,_tmpFileType,_tmpUrl,_tmpResolveStatus,_tmpResolveTime);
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

  /**
   * One-shot read of all sources of one event across its cameras, released in finally once the
   * list is built.
   */
  @Override
  public List<DBVideoEventSource> getVideoForEventSync(final long unitId, final String eventId) {
    final String _sql = "SELECT * FROM eventVideo WHERE unitId = ? AND eventId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitId);
    _argIndex = 2;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfCameraId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraId");
      final int _cursorIndexOfCameraType = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfResolveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resolveStatus");
      final int _cursorIndexOfResolveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "resolveTime");
      final List<DBVideoEventSource> _result = new ArrayList<DBVideoEventSource>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DBVideoEventSource _item;
        final long _tmpUnitId;
        _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        final String _tmpEventId;
        _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        final String _tmpCameraId;
        _tmpCameraId = _cursor.getString(_cursorIndexOfCameraId);
        final DeviceType _tmpCameraType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCameraType);
        _tmpCameraType = __converters.toEnum(_tmp);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final boolean _tmpIsPrimary;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrimary);
        _tmpIsPrimary = _tmp_1 != 0;
        final String _tmpFile;
        _tmpFile = _cursor.getString(_cursorIndexOfFile);
        final String _tmpFileType;
        _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final boolean _tmpResolveStatus;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfResolveStatus);
        _tmpResolveStatus = _tmp_2 != 0;
        final long _tmpResolveTime;
        _tmpResolveTime = _cursor.getLong(_cursorIndexOfResolveTime);
        _item = new DBVideoEventSource(_tmpUnitId,_tmpDeviceId,_tmpEventId,_tmpCameraId,_tmpCameraType,_tmpName,_tmpIsPrimary,_tmpFile,_tmpFileType,_tmpUrl,_tmpResolveStatus,_tmpResolveTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Narrows the read to one camera of one event; the result is still a list, empty when no row
   * matches or when eventId or cameraId is null.
   */
  @Override
  public List<DBVideoEventSource> getVideoForEventSync(final long unitId, final String eventId,
      final String cameraId) {
    final String _sql = "SELECT * FROM eventVideo WHERE unitId = ? AND eventId = ?  AND cameraId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitId);
    _argIndex = 2;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    _argIndex = 3;
    if (cameraId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cameraId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfCameraId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraId");
      final int _cursorIndexOfCameraType = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfResolveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resolveStatus");
      final int _cursorIndexOfResolveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "resolveTime");
      final List<DBVideoEventSource> _result = new ArrayList<DBVideoEventSource>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DBVideoEventSource _item;
        final long _tmpUnitId;
        _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        final String _tmpEventId;
        _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        final String _tmpCameraId;
        _tmpCameraId = _cursor.getString(_cursorIndexOfCameraId);
        final DeviceType _tmpCameraType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCameraType);
        _tmpCameraType = __converters.toEnum(_tmp);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final boolean _tmpIsPrimary;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrimary);
        _tmpIsPrimary = _tmp_1 != 0;
        final String _tmpFile;
        _tmpFile = _cursor.getString(_cursorIndexOfFile);
        final String _tmpFileType;
        _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final boolean _tmpResolveStatus;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfResolveStatus);
        _tmpResolveStatus = _tmp_2 != 0;
        final long _tmpResolveTime;
        _tmpResolveTime = _cursor.getLong(_cursorIndexOfResolveTime);
        // Each row becomes a new entity with the boolean and DeviceType fields already decoded
        // from their stored integers.
        _item = new DBVideoEventSource(_tmpUnitId,_tmpDeviceId,_tmpEventId,_tmpCameraId,_tmpCameraType,_tmpName,_tmpIsPrimary,_tmpFile,_tmpFileType,_tmpUrl,_tmpResolveStatus,_tmpResolveTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
