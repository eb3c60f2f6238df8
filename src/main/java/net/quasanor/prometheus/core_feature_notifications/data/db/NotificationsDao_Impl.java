/*
 * Implements the notifications DAO on Room: the constructor builds one statement adapter per write
 * kind over the shared RoomDatabase, and each method runs its SQL on that database. Writes go
 * through insert, delete, update and deleteAll; reads come back either as Flowables or as one
 * blocking lookup by id. Every read turns rows into DBNotification using the same five columns:
 * id, time, message, unitId, locationString.
 */
package net.quasanor.prometheus.core_feature_notifications.data.db;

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

import net.quasanor.prometheus.core_feature_notifications.data.db.entity.DBNotification;

/**
 * Room DAO for the notifications table, keyed by id. Writes run in their own transaction; the
 * Flowable reads re-query whenever the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationsDao_Impl extends NotificationsDao {
  // Passed in by the database class; every transaction and query here runs on it.
  private final RoomDatabase __db;

  // Built once and reused for each insert; it binds the five columns in the same order as the
  // column list in its SQL.
  private final EntityInsertionAdapter<DBNotification> __insertionAdapterOfDBNotification;

  // Matches rows by id only; the other fields of the passed object play no part.
  private final EntityDeletionOrUpdateAdapter<DBNotification> __deletionAdapterOfDBNotification;

  // Rewrites all five columns of the row that has the object's id.
  private final EntityDeletionOrUpdateAdapter<DBNotification> __updateAdapterOfDBNotification;

  // Shared prepared statement; each acquire must be paired with a release so it can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NotificationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBNotification = new EntityInsertionAdapter<DBNotification>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE: a row whose id is already stored is skipped and reported as -1.
        return "INSERT OR IGNORE INTO `notifications` (`id`,`time`,`message`,`unitId`,`locationString`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBNotification value) {
        // Positions are 1-based and follow the column list in createQuery.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTime());
        // bindString takes no null, so a null message goes through bindNull instead.
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
        stmt.bindLong(4, value.getUnitId());
        if (value.getLocationString() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocationString());
        }
      }
    };
    this.__deletionAdapterOfDBNotification = new EntityDeletionOrUpdateAdapter<DBNotification>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `notifications` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBNotification value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDBNotification = new EntityDeletionOrUpdateAdapter<DBNotification>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint failure undoes this statement's change and throws.
        return "UPDATE OR ABORT `notifications` SET `id` = ?,`time` = ?,`message` = ?,`unitId` = ?,`locationString` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBNotification value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTime());
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
        stmt.bindLong(4, value.getUnitId());
        if (value.getLocationString() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocationString());
        }
        // Both SET id and WHERE id take value.getId(), so the row is found by its own id and keeps
        // it; if no row has that id, nothing changes.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed.
        final String _query = "DELETE FROM notifications";
        return _query;
      }
    };
  }

  @Override
  public Maybe<List<Long>> insert(final List<DBNotification> employee) {
    // Nothing runs until subscription, and each subscription inserts the whole list again. With an
    // empty table, inserting two objects both with id 5 returns [5, -1], because id is the INTEGER
    // primary key and so equals the row id.
    return Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // One transaction for the whole list, so an exception part way through leaves none of the
        // rows stored.
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfDBNotification.insertAndReturnIdsList(employee);
          // Without this call, endTransaction in finally rolls the inserts back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void delete(final DBNotification employee) {
    // Room check that this blocking call is not made while a suspending transaction holds the
    // database; beginTransaction then also refuses the main thread unless main-thread queries are
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting an object whose id has no row is not an error; it simply removes nothing.
      __deletionAdapterOfDBNotification.handle(employee);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DBNotification employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDBNotification.handle(employee);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the statement goes
    // back for reuse even if the delete throws.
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
  public Flowable<List<DBNotification>> getGetTemplatesAll() {
    final String _sql = "SELECT * FROM notifications";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the invalidation tracker which changes trigger a fresh query and
    // emission; false means the query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"notifications"}, new Callable<List<DBNotification>>() {
      @Override
      public List<DBNotification> call() throws Exception {
        // Runs once per emission; the cursor is closed in finally even if a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name instead of assumed from the SELECT * order; a missing
          // column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfLocationString = CursorUtil.getColumnIndexOrThrow(_cursor, "locationString");
          // Sized to the row count; an empty table gives an empty list, never null.
          final List<DBNotification> _result = new ArrayList<DBNotification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBNotification _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            final String _tmpLocationString;
            _tmpLocationString = _cursor.getString(_cursorIndexOfLocationString);
            _item = new DBNotification(_tmpId,_tmpTime,_tmpMessage,_tmpUnitId,_tmpLocationString);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Every emission reuses the same bound query, so it goes back to Room's pool only when
        // this Callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<DBNotification>> getTemplateById(final long id) {
    // id is the primary key, so each emitted list holds zero or one notification.
    final String _sql = "SELECT * FROM notifications WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Index 1 is the single ? placeholder.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createFlowable(__db, false, new String[]{"notifications"}, new Callable<List<DBNotification>>() {
      @Override
      public List<DBNotification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfLocationString = CursorUtil.getColumnIndexOrThrow(_cursor, "locationString");
          final List<DBNotification> _result = new ArrayList<DBNotification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBNotification _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            final String _tmpLocationString;
            _tmpLocationString = _cursor.getString(_cursorIndexOfLocationString);
            _item = new DBNotification(_tmpId,_tmpTime,_tmpMessage,_tmpUnitId,_tmpLocationString);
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

  @Override
  public DBNotification getTemplateByIdSync(final long id) {
    final String _sql = "SELECT * FROM notifications WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Runs on the calling thread and blocks until the row is read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
      final int _cursorIndexOfLocationString = CursorUtil.getColumnIndexOrThrow(_cursor, "locationString");
      final DBNotification _result;
      // No row gives null, as the Kotlin declaration allows.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        final long _tmpUnitId;
        _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
        final String _tmpLocationString;
        _tmpLocationString = _cursor.getString(_cursorIndexOfLocationString);
        _result = new DBNotification(_tmpId,_tmpTime,_tmpMessage,_tmpUnitId,_tmpLocationString);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Flowable reads, the query is released right after its single use.
      _statement.release();
    }
  }
}
