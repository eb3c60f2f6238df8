/*
 * Maps DBUser objects to and from rows of the users table. The constructor builds four statement
 * holders once: an insert, a delete by id, an update by id and a delete-all, all tied to the same
 * RoomDatabase, and the write methods reuse them. Reads look up each column index by name, then
 * turn stored 0/1 integers back into the two unit flags and a SQL NULL back into a null video
 * limit. Maybe, Single and Flowable results do their work only when subscribed, while the Sync
 * methods and the plain void writes run at once on the caller's thread.
 */
package net.quasanor.prometheus.core_feature_login.data.db;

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
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import net.quasanor.prometheus.core_feature_login.data.db.entity.DBUser;

/**
 * Database access for the users table. Every write runs in its own transaction. Reactive reads
 * re-query when users changes. Bind and read positions follow the column lists in the SQL strings.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl extends UserDao {
  // Database through which every statement and transaction runs. It is also the source of the
  // change notifications that drive the Flowable reads.
  private final RoomDatabase __db;

  // Insert adapter. Its INSERT OR REPLACE overwrites an existing row with the same id instead of
  // failing.
  private final EntityInsertionAdapter<DBUser> __insertionAdapterOfDBUser;

  // Delete adapter keyed on id alone; the other fields of the DBUser passed in are ignored.
  private final EntityDeletionOrUpdateAdapter<DBUser> __deletionAdapterOfDBUser;

  // Update adapter. UPDATE OR ABORT matches by id, so a user whose id is absent changes nothing,
  // and a constraint failure aborts the statement.
  private final EntityDeletionOrUpdateAdapter<DBUser> __updateAdapterOfDBUser;

  // Reusable DELETE FROM users statement used by deleteAllUsers().
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUsers;

  // Builds every statement holder up front. Each one compiles its SQL only when first acquired.
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBUser = new EntityInsertionAdapter<DBUser>(__db) {
      @Override
      public String createQuery() {
        // Because id is an INTEGER PRIMARY KEY it is also the row id, so inserting a user with id
        // 7 returns 7 whether or not a row 7 already existed.
        return "INSERT OR REPLACE INTO `users` (`id`,`name`,`phone`,`mail`,`distanceUnitsMi`,`speedUnitsMph`,`temprUnits`,`timeTemplate`,`dateTemplate`,`video_time_limit`,`balance`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBUser value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhone());
        }
        if (value.getMail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMail());
        }
        final int _tmp;
        // Booleans are stored as integers: true binds 1 and false binds 0. The readers turn them
        // back with != 0.
        _tmp = value.getDistanceUnitsMi() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getSpeedUnitsMph() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        stmt.bindLong(7, value.getTemprUnits());
        if (value.getTimeTemplate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTimeTemplate());
        }
        if (value.getDateTemplate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDateTemplate());
        }
        if (value.getVideoTimeLimit() == null) {
          stmt.bindNull(10);
        } else {
          // video_time_limit is a nullable Integer, and it is unboxed only after the null check.
          stmt.bindLong(10, value.getVideoTimeLimit());
        }
        if (value.getBalance() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBalance());
        }
      }
    };
    this.__deletionAdapterOfDBUser = new EntityDeletionOrUpdateAdapter<DBUser>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `users` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBUser value) {
        // The primary key is the only value bound.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDBUser = new EntityDeletionOrUpdateAdapter<DBUser>(__db) {
      @Override
      public String createQuery() {
        // SET also writes id, bound from the same getId() as the WHERE key, so the key never
        // changes.
        return "UPDATE OR ABORT `users` SET `id` = ?,`name` = ?,`phone` = ?,`mail` = ?,`distanceUnitsMi` = ?,`speedUnitsMph` = ?,`temprUnits` = ?,`timeTemplate` = ?,`dateTemplate` = ?,`video_time_limit` = ?,`balance` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBUser value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhone());
        }
        if (value.getMail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMail());
        }
        final int _tmp;
        _tmp = value.getDistanceUnitsMi() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getSpeedUnitsMph() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        stmt.bindLong(7, value.getTemprUnits());
        if (value.getTimeTemplate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTimeTemplate());
        }
        if (value.getDateTemplate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDateTemplate());
        }
        if (value.getVideoTimeLimit() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getVideoTimeLimit());
        }
        if (value.getBalance() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBalance());
        }
        // The twelfth placeholder is the WHERE id. A DBUser whose id has no row updates zero rows
        // and raises no error.
        stmt.bindLong(12, value.getId());
      }
    };
    // Shared statement: one caller at a time gets the compiled statement, and others get a fresh
    // one until it is released.
    this.__preparedStmtOfDeleteAllUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM users";
        return _query;
      }
    };
  }

  // Inserts once subscribed and emits the row id, which equals the user's id. An exception rolls
  // the transaction back and reaches the subscriber as an error.
  @Override
  public Maybe<Long> insertUser(final DBUser employee) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // endTransaction in finally commits only if setTransactionSuccessful ran, so a failed
        // insert leaves the table unchanged.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfDBUser.insertAndReturnId(employee);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking form of insertUser. It runs on the caller's thread and returns the user's id.
  @Override
  public long insertUserSync(final DBUser employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDBUser.insertAndReturnId(employee);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose id matches the given user. Deleting an absent id does nothing and raises
  // no error.
  @Override
  public void deleteUser(final DBUser employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDBUser.handle(employee);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the row that has the given user's id. Nothing is inserted when no
  // row matches.
  @Override
  public void updateUser(final DBUser employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDBUser.handle(employee);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Once subscribed, emits the number of deleted rows, which is 0 for an empty table.
  @Override
  public Single<Integer> deleteAllUsers() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // acquire hands out the shared compiled statement, so it is released in finally on every
        // path; otherwise later calls would keep compiling new statements.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUsers.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the affected row count, boxed to Integer for the Single.
          final java.lang.Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllUsers.release(_stmt);
        }
      }
    });
  }

  // Emits a list holding zero or one user, since id is the primary key. An absent id gives an
  // empty list.
  @Override
  public Flowable<List<DBUser>> getUserById(final long id) {
    final String _sql = "SELECT * FROM users WHERE id == ?";
    // One bound argument, on a query taken from Room's pool. It is released only in finalize,
    // because the stream may run it again for as long as it lives.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // false means no transaction wraps each run of the query; the table array names what must
    // change to trigger a new run.
    return RxRoom.createFlowable(__db, false, new String[]{"users"}, new Callable<List<DBUser>>() {
      @Override
      public List<DBUser> call() throws Exception {
        // false and null request no copy of the cursor and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name, so the column order of SELECT * does not matter. A
          // missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfMail = CursorUtil.getColumnIndexOrThrow(_cursor, "mail");
          final int _cursorIndexOfDistanceUnitsMi = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceUnitsMi");
          final int _cursorIndexOfSpeedUnitsMph = CursorUtil.getColumnIndexOrThrow(_cursor, "speedUnitsMph");
          final int _cursorIndexOfTemprUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "temprUnits");
          final int _cursorIndexOfTimeTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "timeTemplate");
          final int _cursorIndexOfDateTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTemplate");
          final int _cursorIndexOfVideoTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "video_time_limit");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          // Sized to the row count. moveToNext starts before the first row, so an empty result
          // yields an empty list.
          final List<DBUser> _result = new ArrayList<DBUser>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBUser _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpMail;
            _tmpMail = _cursor.getString(_cursorIndexOfMail);
            final boolean _tmpDistanceUnitsMi;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDistanceUnitsMi);
            // Any non-zero stored value reads as true, so both 1 and 2 give true.
            _tmpDistanceUnitsMi = _tmp != 0;
            final boolean _tmpSpeedUnitsMph;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSpeedUnitsMph);
            _tmpSpeedUnitsMph = _tmp_1 != 0;
            final int _tmpTemprUnits;
            _tmpTemprUnits = _cursor.getInt(_cursorIndexOfTemprUnits);
            final String _tmpTimeTemplate;
            _tmpTimeTemplate = _cursor.getString(_cursorIndexOfTimeTemplate);
            final String _tmpDateTemplate;
            _tmpDateTemplate = _cursor.getString(_cursorIndexOfDateTemplate);
            final Integer _tmpVideoTimeLimit;
            // Checked before getInt, which gives 0 for NULL and would lose the difference between
            // no limit and a limit of 0.
            if (_cursor.isNull(_cursorIndexOfVideoTimeLimit)) {
              _tmpVideoTimeLimit = null;
            } else {
              _tmpVideoTimeLimit = _cursor.getInt(_cursorIndexOfVideoTimeLimit);
            }
            final String _tmpBalance;
            _tmpBalance = _cursor.getString(_cursorIndexOfBalance);

            _item = new DBUser(_tmpId,_tmpName,_tmpPhone,_tmpMail,_tmpDistanceUnitsMi,_tmpSpeedUnitsMph,_tmpTemprUnits,_tmpTimeTemplate,_tmpDateTemplate,_tmpVideoTimeLimit,_tmpBalance);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed after every run, including when a column lookup throws.
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this Callable is garbage collected, because the
      // stream may query again at any time before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup on the caller's thread.
  @Override
  public DBUser getUserByIdSync(final long id) {
    final String _sql = "SELECT * FROM users WHERE id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfMail = CursorUtil.getColumnIndexOrThrow(_cursor, "mail");
      final int _cursorIndexOfDistanceUnitsMi = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceUnitsMi");
      final int _cursorIndexOfSpeedUnitsMph = CursorUtil.getColumnIndexOrThrow(_cursor, "speedUnitsMph");
      final int _cursorIndexOfTemprUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "temprUnits");
      final int _cursorIndexOfTimeTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "timeTemplate");
      final int _cursorIndexOfDateTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTemplate");
      final int _cursorIndexOfVideoTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "video_time_limit");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final DBUser _result;
      // A missing user returns null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpMail;
        _tmpMail = _cursor.getString(_cursorIndexOfMail);
        final boolean _tmpDistanceUnitsMi;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDistanceUnitsMi);
        _tmpDistanceUnitsMi = _tmp != 0;
        final boolean _tmpSpeedUnitsMph;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSpeedUnitsMph);
        _tmpSpeedUnitsMph = _tmp_1 != 0;
        final int _tmpTemprUnits;
        _tmpTemprUnits = _cursor.getInt(_cursorIndexOfTemprUnits);
        final String _tmpTimeTemplate;
        _tmpTimeTemplate = _cursor.getString(_cursorIndexOfTimeTemplate);
        final String _tmpDateTemplate;
        _tmpDateTemplate = _cursor.getString(_cursorIndexOfDateTemplate);
        final Integer _tmpVideoTimeLimit;
        if (_cursor.isNull(_cursorIndexOfVideoTimeLimit)) {
          _tmpVideoTimeLimit = null;
        } else {
          _tmpVideoTimeLimit = _cursor.getInt(_cursorIndexOfVideoTimeLimit);
        }
        final String _tmpBalance;
        _tmpBalance = _cursor.getString(_cursorIndexOfBalance);

        _result = new DBUser(_tmpId,_tmpName,_tmpPhone,_tmpMail,_tmpDistanceUnitsMi,_tmpSpeedUnitsMph,_tmpTemprUnits,_tmpTimeTemplate,_tmpDateTemplate,_tmpVideoTimeLimit,_tmpBalance);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here, unlike in the Flowable reads, because this query runs only once.
      _statement.release();
    }
  }

  // Emits every user as a list, which is empty when the table is empty.
  @Override
  public Flowable<List<DBUser>> getGetUsersAll() {
    final String _sql = "SELECT * FROM users";
    // Size 0 because there are no arguments to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"users"}, new Callable<List<DBUser>>() {
      @Override
      public List<DBUser> call() throws Exception {
        // Same row-to-DBUser mapping as getUserById, over the whole table.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfMail = CursorUtil.getColumnIndexOrThrow(_cursor, "mail");
          final int _cursorIndexOfDistanceUnitsMi = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceUnitsMi");
          final int _cursorIndexOfSpeedUnitsMph = CursorUtil.getColumnIndexOrThrow(_cursor, "speedUnitsMph");
          final int _cursorIndexOfTemprUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "temprUnits");
          final int _cursorIndexOfTimeTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "timeTemplate");
          final int _cursorIndexOfDateTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTemplate");
          final int _cursorIndexOfVideoTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "video_time_limit");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final List<DBUser> _result = new ArrayList<DBUser>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBUser _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpMail;
            _tmpMail = _cursor.getString(_cursorIndexOfMail);
            final boolean _tmpDistanceUnitsMi;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDistanceUnitsMi);
            _tmpDistanceUnitsMi = _tmp != 0;
            final boolean _tmpSpeedUnitsMph;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSpeedUnitsMph);
            _tmpSpeedUnitsMph = _tmp_1 != 0;
            final int _tmpTemprUnits;
            _tmpTemprUnits = _cursor.getInt(_cursorIndexOfTemprUnits);
            final String _tmpTimeTemplate;
            _tmpTimeTemplate = _cursor.getString(_cursorIndexOfTimeTemplate);
            final String _tmpDateTemplate;
            _tmpDateTemplate = _cursor.getString(_cursorIndexOfDateTemplate);
            final Integer _tmpVideoTimeLimit;
            if (_cursor.isNull(_cursorIndexOfVideoTimeLimit)) {
              _tmpVideoTimeLimit = null;
            } else {
              _tmpVideoTimeLimit = _cursor.getInt(_cursorIndexOfVideoTimeLimit);
            }
            final String _tmpBalance;
            _tmpBalance = _cursor.getString(_cursorIndexOfBalance);

            _item = new DBUser(_tmpId,_tmpName,_tmpPhone,_tmpMail,_tmpDistanceUnitsMi,_tmpSpeedUnitsMph,_tmpTemprUnits,_tmpTimeTemplate,_tmpDateTemplate,_tmpVideoTimeLimit,_tmpBalance);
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

  // Reads one row. Without ORDER BY, SQLite picks which row, so when several users exist which one
  // comes back is not fixed.
  @Override
  public Maybe<DBUser> getFirstUser() {
    final String _sql = "select * from users limit 1";
    // Acquired once per call of getFirstUser and shared by every subscription to the returned
    // Maybe.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A null result completes the Maybe empty, so an empty table emits no user.
    return Maybe.fromCallable(new Callable<DBUser>() {
      @Override
      public DBUser call() throws Exception {
        // Runs on each subscription, so a second subscribe queries again rather than reusing the
        // first result.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfMail = CursorUtil.getColumnIndexOrThrow(_cursor, "mail");
          final int _cursorIndexOfDistanceUnitsMi = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceUnitsMi");
          final int _cursorIndexOfSpeedUnitsMph = CursorUtil.getColumnIndexOrThrow(_cursor, "speedUnitsMph");
          final int _cursorIndexOfTemprUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "temprUnits");
          final int _cursorIndexOfTimeTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "timeTemplate");
          final int _cursorIndexOfDateTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTemplate");
          final int _cursorIndexOfVideoTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "video_time_limit");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final DBUser _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpMail;
            _tmpMail = _cursor.getString(_cursorIndexOfMail);
            final boolean _tmpDistanceUnitsMi;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDistanceUnitsMi);
            _tmpDistanceUnitsMi = _tmp != 0;
            final boolean _tmpSpeedUnitsMph;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSpeedUnitsMph);
            _tmpSpeedUnitsMph = _tmp_1 != 0;
            final int _tmpTemprUnits;
            _tmpTemprUnits = _cursor.getInt(_cursorIndexOfTemprUnits);
            final String _tmpTimeTemplate;
            _tmpTimeTemplate = _cursor.getString(_cursorIndexOfTimeTemplate);
            final String _tmpDateTemplate;
            _tmpDateTemplate = _cursor.getString(_cursorIndexOfDateTemplate);
            final Integer _tmpVideoTimeLimit;
            if (_cursor.isNull(_cursorIndexOfVideoTimeLimit)) {
              _tmpVideoTimeLimit = null;
            } else {
              _tmpVideoTimeLimit = _cursor.getInt(_cursorIndexOfVideoTimeLimit);
            }
            final String _tmpBalance;
            _tmpBalance = _cursor.getString(_cursorIndexOfBalance);

            _result = new DBUser(_tmpId,_tmpName,_tmpPhone,_tmpMail,_tmpDistanceUnitsMi,_tmpSpeedUnitsMph,_tmpTemprUnits,_tmpTimeTemplate,_tmpDateTemplate,_tmpVideoTimeLimit,_tmpBalance);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement when the Callable is collected, which may be after several
      // subscriptions have reused it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
