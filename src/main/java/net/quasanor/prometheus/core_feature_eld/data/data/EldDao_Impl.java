/*
 * Stores driver ELD records in the SQLite table `eld` through Room and maps each row back to a
 * DBEld object. Each DBEld is flattened into fourteen columns: the driver id, name, status, status
 * color and next brake time, plus three embedded DBEldItem groups (driving, onShift, onCycle),
 * each holding a color and two times. Write adapters and a shared delete statement are built once
 * in the constructor and reused by every call. Inserts are deferred inside a Maybe and run on
 * subscription, while delete, update and deleteAll run on the caller's thread, each inside its own
 * transaction. Reads either return Flowables that rerun their query whenever `eld` changes, or do
 * one blocking lookup by driverId.
 */
package net.quasanor.prometheus.core_feature_eld.data.data;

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

import net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBEld;
import net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBEldItem;
import net.quasanor.prometheus.core_feature_eld.domain.entity.EldState;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EldDao_Impl extends EldDao {
  // Database that every adapter, statement and query below is bound to; every write method begins
  // and ends its transaction on it.
  private final RoomDatabase __db;

  // Translates the status between EldState and the integer kept in the `status` column; writes use
  // fromEnum and reads use toEnum, so the two directions must stay consistent for rows to
  // round-trip.
  private final Converters __converters = new Converters();

  // Uses INSERT OR REPLACE, so inserting a DBEld whose key already exists overwrites that row
  // instead of failing.
  private final EntityInsertionAdapter<DBEld> __insertionAdapterOfDBEld;

  // Deletes by driverId alone; every other field of the passed DBEld is ignored.
  private final EntityDeletionOrUpdateAdapter<DBEld> __deletionAdapterOfDBEld;

  // Rewrites every column of the row matching driverId; with no matching row the statement changes
  // nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<DBEld> __updateAdapterOfDBEld;

  // One reusable DELETE statement for deleteAll; each call must acquire it and release it
  // afterwards so later calls can use it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // The placeholder positions in each SQL string must match the indices used in the paired bind
  // method; renaming or reordering a column needs both changed together.
  public EldDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBEld = new EntityInsertionAdapter<DBEld>(__db) {
      @Override
      public String createQuery() {
        // Column order sets the bind indices: 1 driverId, 2 driverName, 3 status, 4 statusColor, 5
        // nextBrakeTime, then 6-8 driving, 9-11 onShift and 12-14 onCycle, each group as color,
        // time1, time2.
        return "INSERT OR REPLACE INTO `eld` (`driverId`,`driverName`,`status`,`statusColor`,`nextBrakeTime`,`drivingcolor`,`drivingtime1`,`drivingtime2`,`onShiftcolor`,`onShifttime1`,`onShifttime2`,`onCyclecolor`,`onCycletime1`,`onCycletime2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBEld value) {
        // driverId is a primitive long, so it is bound without a null check.
        stmt.bindLong(1, value.getDriverId());
        // Nullable values need an explicit bindNull; a bindString or bindLong call cannot store
        // NULL.
        if (value.getDriverName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDriverName());
        }
        // Status has no null branch; whatever integer the converter returns for it is stored.
        stmt.bindLong(3, __converters.fromEnum(value.getStatus()));
        if (value.getStatusColor() == null) {
          stmt.bindNull(4);
        } else {
          // The Integer color is unboxed and widened to long; SQLite keeps it as an INTEGER.
          stmt.bindLong(4, value.getStatusColor());
        }
        if (value.getNextBrakeTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getNextBrakeTime());
        }
        // A null embedded group writes NULL into all three of its columns. On read, a group whose
        // three columns are all NULL comes back as a null DBEldItem, so a non-null item with all
        // fields null does not round-trip and returns as null.
        final DBEldItem _tmpDriving = value.getDriving();
        if (_tmpDriving != null) {
          if (_tmpDriving.getColor() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindLong(6, _tmpDriving.getColor());
          }
          if (_tmpDriving.getTime1() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _tmpDriving.getTime1());
          }
          if (_tmpDriving.getTime2() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmpDriving.getTime2());
          }
        } else {
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
        // Same pattern for the onShift group, using slots 9 to 11.
        final DBEldItem _tmpOnShift = value.getOnShift();
        if (_tmpOnShift != null) {
          if (_tmpOnShift.getColor() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmpOnShift.getColor());
          }
          if (_tmpOnShift.getTime1() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmpOnShift.getTime1());
          }
          if (_tmpOnShift.getTime2() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmpOnShift.getTime2());
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        // Same pattern for the onCycle group, using slots 12 to 14, the last of the fourteen
        // placeholders.
        final DBEldItem _tmpOnCycle = value.getOnCycle();
        if (_tmpOnCycle != null) {
          if (_tmpOnCycle.getColor() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindLong(12, _tmpOnCycle.getColor());
          }
          if (_tmpOnCycle.getTime1() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmpOnCycle.getTime1());
          }
          if (_tmpOnCycle.getTime2() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindLong(14, _tmpOnCycle.getTime2());
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
      }
    };
    this.__deletionAdapterOfDBEld = new EntityDeletionOrUpdateAdapter<DBEld>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `eld` WHERE `driverId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBEld value) {
        // Only the key is bound, matching the single placeholder in the WHERE clause.
        stmt.bindLong(1, value.getDriverId());
      }
    };
    this.__updateAdapterOfDBEld = new EntityDeletionOrUpdateAdapter<DBEld>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites driverId too, but placeholder 15 in WHERE is bound to the same
        // value, so the key of the updated row never changes here.
        return "UPDATE OR ABORT `eld` SET `driverId` = ?,`driverName` = ?,`status` = ?,`statusColor` = ?,`nextBrakeTime` = ?,`drivingcolor` = ?,`drivingtime1` = ?,`drivingtime2` = ?,`onShiftcolor` = ?,`onShifttime1` = ?,`onShifttime2` = ?,`onCyclecolor` = ?,`onCycletime1` = ?,`onCycletime2` = ? WHERE `driverId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBEld value) {
        // Placeholders 1 to 14 are bound exactly as in the insertion adapter, so both must be kept
        // in step.
        stmt.bindLong(1, value.getDriverId());
        if (value.getDriverName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDriverName());
        }
        stmt.bindLong(3, __converters.fromEnum(value.getStatus()));
        if (value.getStatusColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getStatusColor());
        }
        if (value.getNextBrakeTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getNextBrakeTime());
        }
        final DBEldItem _tmpDriving = value.getDriving();
        if (_tmpDriving != null) {
          if (_tmpDriving.getColor() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindLong(6, _tmpDriving.getColor());
          }
          if (_tmpDriving.getTime1() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _tmpDriving.getTime1());
          }
          if (_tmpDriving.getTime2() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmpDriving.getTime2());
          }
        } else {
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
        final DBEldItem _tmpOnShift = value.getOnShift();
        if (_tmpOnShift != null) {
          if (_tmpOnShift.getColor() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmpOnShift.getColor());
          }
          if (_tmpOnShift.getTime1() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmpOnShift.getTime1());
          }
          if (_tmpOnShift.getTime2() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmpOnShift.getTime2());
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        final DBEldItem _tmpOnCycle = value.getOnCycle();
        if (_tmpOnCycle != null) {
          if (_tmpOnCycle.getColor() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindLong(12, _tmpOnCycle.getColor());
          }
          if (_tmpOnCycle.getTime1() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmpOnCycle.getTime1());
          }
          if (_tmpOnCycle.getTime2() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindLong(14, _tmpOnCycle.getTime2());
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        // Fifteenth placeholder is the WHERE key; for driverId 7, slot 1 and slot 15 both receive
        // 7.
        stmt.bindLong(15, value.getDriverId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of `eld` is removed.
        final String _query = "DELETE FROM eld";
        return _query;
      }
    };
  }

  // All rows are inserted in one transaction, and the returned row ids follow the order of the
  // input list. If any insert throws, the transaction rolls back, no row from the batch is kept,
  // and the Maybe signals the error. Nothing touches the database until the Maybe is subscribed.
  @Override
  public Maybe<List<Long>> insert(final List<DBEld> employee) {
    return Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfDBEld.insertAndReturnIdsList(employee);
          // Marking success before endTransaction is what commits; skipping it makes
          // endTransaction roll back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs even when the insert throws, so the transaction never stays open on this
          // connection.
          __db.endTransaction();
        }
      }
    });
  }

  // Single-row form of the batch insert; the Maybe emits the new row id once subscribed.
  @Override
  public Maybe<Long> insert(final DBEld employee) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfDBEld.insertAndReturnId(employee);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocks the calling thread; the transaction makes the delete commit or roll back as one step.
  @Override
  public void delete(final DBEld employee) {
    // Room check that throws if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds driverId and executes the DELETE; a driverId with no row simply affects nothing.
      __deletionAdapterOfDBEld.handle(employee);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocks the calling thread; because of INSERT OR REPLACE elsewhere, only existing rows are ever
  // changed by this method.
  @Override
  public void update(final DBEld employee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDBEld.handle(employee);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction so the same compiled DELETE is
    // reused across calls.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the statement is handed back even
      // when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Emits the whole table as a list on subscription and again each time Room reports a write to
  // `eld`; an empty table emits an empty list rather than nothing.
  @Override
  public Flowable<List<DBEld>> getGetEldForDriverAll() {
    final String _sql = "SELECT * FROM eld";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is what ties re-emission to changes in `eld`; the false flag means each
    // run is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"eld"}, new Callable<List<DBEld>>() {
      @Override
      public List<DBEld> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name once per run, so the mapping stays correct whatever
          // column order SELECT * returns; a missing column throws instead of reading the wrong
          // slot.
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusColor = CursorUtil.getColumnIndexOrThrow(_cursor, "statusColor");
          final int _cursorIndexOfNextBrakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "nextBrakeTime");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingcolor");
          final int _cursorIndexOfTime1 = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingtime1");
          final int _cursorIndexOfTime2 = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingtime2");
          final int _cursorIndexOfColor_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "onShiftcolor");
          final int _cursorIndexOfTime1_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "onShifttime1");
          final int _cursorIndexOfTime2_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "onShifttime2");
          final int _cursorIndexOfColor_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "onCyclecolor");
          final int _cursorIndexOfTime1_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "onCycletime1");
          final int _cursorIndexOfTime2_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "onCycletime2");
          // The row count is used only as the starting capacity of the list.
          final List<DBEld> _result = new ArrayList<DBEld>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBEld _item;
            final long _tmpDriverId;
            _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
            final String _tmpDriverName;
            _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
            final EldState _tmpStatus;
            final int _tmp;
            // Status is read as a plain int and mapped back to EldState through the same converter
            // used on write.
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = __converters.toEnum(_tmp);
            final Integer _tmpStatusColor;
            // The isNull check matters because Cursor.getInt returns 0 for NULL; without it a
            // missing color would come back as 0 rather than null.
            if (_cursor.isNull(_cursorIndexOfStatusColor)) {
              _tmpStatusColor = null;
            } else {
              _tmpStatusColor = _cursor.getInt(_cursorIndexOfStatusColor);
            }
            final Long _tmpNextBrakeTime;
            if (_cursor.isNull(_cursorIndexOfNextBrakeTime)) {
              _tmpNextBrakeTime = null;
            } else {
              _tmpNextBrakeTime = _cursor.getLong(_cursorIndexOfNextBrakeTime);
            }
            final DBEldItem _tmpDriving;
            // A group is rebuilt unless all three of its columns are NULL. Example: drivingcolor
            // NULL, drivingtime1 5, drivingtime2 NULL gives DBEldItem(null, 5, null), while three
            // NULLs give a null driving field.
            if (_cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfTime1) && _cursor.isNull(_cursorIndexOfTime2)) {
              _tmpDriving = null;
            } else {
              final Integer _tmpColor;
              if (_cursor.isNull(_cursorIndexOfColor)) {
                _tmpColor = null;
              } else {
                _tmpColor = _cursor.getInt(_cursorIndexOfColor);
              }
              final Long _tmpTime1;
              if (_cursor.isNull(_cursorIndexOfTime1)) {
                _tmpTime1 = null;
              } else {
                _tmpTime1 = _cursor.getLong(_cursorIndexOfTime1);
              }
              final Long _tmpTime2;
              if (_cursor.isNull(_cursorIndexOfTime2)) {
                _tmpTime2 = null;
              } else {
                _tmpTime2 = _cursor.getLong(_cursorIndexOfTime2);
              }
              _tmpDriving = new DBEldItem(_tmpColor,_tmpTime1,_tmpTime2);
            }
            final DBEldItem _tmpOnShift;
            if (_cursor.isNull(_cursorIndexOfColor_1) && _cursor.isNull(_cursorIndexOfTime1_1) && _cursor.isNull(_cursorIndexOfTime2_1)) {
              _tmpOnShift = null;
            } else {
              final Integer _tmpColor_1;
              if (_cursor.isNull(_cursorIndexOfColor_1)) {
                _tmpColor_1 = null;
              } else {
                _tmpColor_1 = _cursor.getInt(_cursorIndexOfColor_1);
              }
              final Long _tmpTime1_1;
              if (_cursor.isNull(_cursorIndexOfTime1_1)) {
                _tmpTime1_1 = null;
              } else {
                _tmpTime1_1 = _cursor.getLong(_cursorIndexOfTime1_1);
              }
              final Long _tmpTime2_1;
              if (_cursor.isNull(_cursorIndexOfTime2_1)) {
                _tmpTime2_1 = null;
              } else {
                _tmpTime2_1 = _cursor.getLong(_cursorIndexOfTime2_1);
              }
              _tmpOnShift = new DBEldItem(_tmpColor_1,_tmpTime1_1,_tmpTime2_1);
            }
            final DBEldItem _tmpOnCycle;
            if (_cursor.isNull(_cursorIndexOfColor_2) && _cursor.isNull(_cursorIndexOfTime1_2) && _cursor.isNull(_cursorIndexOfTime2_2)) {
              _tmpOnCycle = null;
            } else {
              final Integer _tmpColor_2;
              if (_cursor.isNull(_cursorIndexOfColor_2)) {
                _tmpColor_2 = null;
              } else {
                _tmpColor_2 = _cursor.getInt(_cursorIndexOfColor_2);
              }
              final Long _tmpTime1_2;
              if (_cursor.isNull(_cursorIndexOfTime1_2)) {
                _tmpTime1_2 = null;
              } else {
                _tmpTime1_2 = _cursor.getLong(_cursorIndexOfTime1_2);
              }
              final Long _tmpTime2_2;
              if (_cursor.isNull(_cursorIndexOfTime2_2)) {
                _tmpTime2_2 = null;
              } else {
                _tmpTime2_2 = _cursor.getLong(_cursorIndexOfTime2_2);
              }
              _tmpOnCycle = new DBEldItem(_tmpColor_2,_tmpTime1_2,_tmpTime2_2);
            }
            // The constructor takes the three groups before nextBrakeTime, which differs from the
            // column order, so arguments are passed by position and not in column sequence.
            _item = new DBEld(_tmpDriverId,_tmpDriverName,_tmpStatus,_tmpStatusColor,_tmpDriving,_tmpOnShift,_tmpOnCycle,_tmpNextBrakeTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is reused on every re-run of the callable, so it is returned to Room's
      // pool only when this callable is garbage-collected, never after a single emission.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same mapping as the full-table stream, limited to one driverId; emits an empty list when no
  // row has that id and re-emits on every change to `eld`, even changes to other drivers' rows.
  @Override
  public Flowable<List<DBEld>> getTemplateById(final long id) {
    final String _sql = "SELECT * FROM eld WHERE driverId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once when the Flowable is created, and every later re-run reuses that
    // binding.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createFlowable(__db, false, new String[]{"eld"}, new Callable<List<DBEld>>() {
      @Override
      public List<DBEld> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusColor = CursorUtil.getColumnIndexOrThrow(_cursor, "statusColor");
          final int _cursorIndexOfNextBrakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "nextBrakeTime");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingcolor");
          final int _cursorIndexOfTime1 = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingtime1");
          final int _cursorIndexOfTime2 = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingtime2");
          final int _cursorIndexOfColor_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "onShiftcolor");
          final int _cursorIndexOfTime1_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "onShifttime1");
          final int _cursorIndexOfTime2_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "onShifttime2");
          final int _cursorIndexOfColor_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "onCyclecolor");
          final int _cursorIndexOfTime1_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "onCycletime1");
          final int _cursorIndexOfTime2_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "onCycletime2");
          final List<DBEld> _result = new ArrayList<DBEld>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBEld _item;
            final long _tmpDriverId;
            _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
            final String _tmpDriverName;
            _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
            final EldState _tmpStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = __converters.toEnum(_tmp);
            final Integer _tmpStatusColor;
            if (_cursor.isNull(_cursorIndexOfStatusColor)) {
              _tmpStatusColor = null;
            } else {
              _tmpStatusColor = _cursor.getInt(_cursorIndexOfStatusColor);
            }
            final Long _tmpNextBrakeTime;
            if (_cursor.isNull(_cursorIndexOfNextBrakeTime)) {
              _tmpNextBrakeTime = null;
            } else {
              _tmpNextBrakeTime = _cursor.getLong(_cursorIndexOfNextBrakeTime);
            }
            final DBEldItem _tmpDriving;
            if (_cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfTime1) && _cursor.isNull(_cursorIndexOfTime2)) {
              _tmpDriving = null;
            } else {
              final Integer _tmpColor;
              if (_cursor.isNull(_cursorIndexOfColor)) {
                _tmpColor = null;
              } else {
                _tmpColor = _cursor.getInt(_cursorIndexOfColor);
              }
              final Long _tmpTime1;
              if (_cursor.isNull(_cursorIndexOfTime1)) {
                _tmpTime1 = null;
              } else {
                _tmpTime1 = _cursor.getLong(_cursorIndexOfTime1);
              }
              final Long _tmpTime2;
              if (_cursor.isNull(_cursorIndexOfTime2)) {
                _tmpTime2 = null;
              } else {
                _tmpTime2 = _cursor.getLong(_cursorIndexOfTime2);
              }
              _tmpDriving = new DBEldItem(_tmpColor,_tmpTime1,_tmpTime2);
            }
            final DBEldItem _tmpOnShift;
            if (_cursor.isNull(_cursorIndexOfColor_1) && _cursor.isNull(_cursorIndexOfTime1_1) && _cursor.isNull(_cursorIndexOfTime2_1)) {
              _tmpOnShift = null;
            } else {
              final Integer _tmpColor_1;
              if (_cursor.isNull(_cursorIndexOfColor_1)) {
                _tmpColor_1 = null;
              } else {
                _tmpColor_1 = _cursor.getInt(_cursorIndexOfColor_1);
              }
              final Long _tmpTime1_1;
              if (_cursor.isNull(_cursorIndexOfTime1_1)) {
                _tmpTime1_1 = null;
              } else {
                _tmpTime1_1 = _cursor.getLong(_cursorIndexOfTime1_1);
              }
              final Long _tmpTime2_1;
              if (_cursor.isNull(_cursorIndexOfTime2_1)) {
                _tmpTime2_1 = null;
              } else {
                _tmpTime2_1 = _cursor.getLong(_cursorIndexOfTime2_1);
              }
              _tmpOnShift = new DBEldItem(_tmpColor_1,_tmpTime1_1,_tmpTime2_1);
            }
            final DBEldItem _tmpOnCycle;
            if (_cursor.isNull(_cursorIndexOfColor_2) && _cursor.isNull(_cursorIndexOfTime1_2) && _cursor.isNull(_cursorIndexOfTime2_2)) {
              _tmpOnCycle = null;
            } else {
              final Integer _tmpColor_2;
              if (_cursor.isNull(_cursorIndexOfColor_2)) {
                _tmpColor_2 = null;
              } else {
                _tmpColor_2 = _cursor.getInt(_cursorIndexOfColor_2);
              }
              final Long _tmpTime1_2;
              if (_cursor.isNull(_cursorIndexOfTime1_2)) {
                _tmpTime1_2 = null;
              } else {
                _tmpTime1_2 = _cursor.getLong(_cursorIndexOfTime1_2);
              }
              final Long _tmpTime2_2;
              if (_cursor.isNull(_cursorIndexOfTime2_2)) {
                _tmpTime2_2 = null;
              } else {
                _tmpTime2_2 = _cursor.getLong(_cursorIndexOfTime2_2);
              }
              _tmpOnCycle = new DBEldItem(_tmpColor_2,_tmpTime1_2,_tmpTime2_2);
            }
            _item = new DBEld(_tmpDriverId,_tmpDriverName,_tmpStatus,_tmpStatusColor,_tmpDriving,_tmpOnShift,_tmpOnCycle,_tmpNextBrakeTime);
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

  // Blocking single lookup that returns the first matching row, or null when the id has no row.
  @Override
  public DBEld getTemplateByIdSync(final long id) {
    final String _sql = "SELECT * FROM eld WHERE driverId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Performed after binding but before the query runs, so a call from a suspending transaction
    // fails before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
      final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusColor = CursorUtil.getColumnIndexOrThrow(_cursor, "statusColor");
      final int _cursorIndexOfNextBrakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "nextBrakeTime");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingcolor");
      final int _cursorIndexOfTime1 = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingtime1");
      final int _cursorIndexOfTime2 = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingtime2");
      final int _cursorIndexOfColor_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "onShiftcolor");
      final int _cursorIndexOfTime1_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "onShifttime1");
      final int _cursorIndexOfTime2_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "onShifttime2");
      final int _cursorIndexOfColor_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "onCyclecolor");
      final int _cursorIndexOfTime1_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "onCycletime1");
      final int _cursorIndexOfTime2_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "onCycletime2");
      final DBEld _result;
      // Only the first row is read; moveToFirst returning false is the sole case that yields null.
      if(_cursor.moveToFirst()) {
        final long _tmpDriverId;
        _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
        final String _tmpDriverName;
        _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
        final EldState _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = __converters.toEnum(_tmp);
        final Integer _tmpStatusColor;
        if (_cursor.isNull(_cursorIndexOfStatusColor)) {
          _tmpStatusColor = null;
        } else {
          _tmpStatusColor = _cursor.getInt(_cursorIndexOfStatusColor);
        }
        final Long _tmpNextBrakeTime;
        if (_cursor.isNull(_cursorIndexOfNextBrakeTime)) {
          _tmpNextBrakeTime = null;
        } else {
          _tmpNextBrakeTime = _cursor.getLong(_cursorIndexOfNextBrakeTime);
        }
        final DBEldItem _tmpDriving;
        if (_cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfTime1) && _cursor.isNull(_cursorIndexOfTime2)) {
          _tmpDriving = null;
        } else {
          final Integer _tmpColor;
          if (_cursor.isNull(_cursorIndexOfColor)) {
            _tmpColor = null;
          } else {
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
          }
          final Long _tmpTime1;
          if (_cursor.isNull(_cursorIndexOfTime1)) {
            _tmpTime1 = null;
          } else {
            _tmpTime1 = _cursor.getLong(_cursorIndexOfTime1);
          }
          final Long _tmpTime2;
          if (_cursor.isNull(_cursorIndexOfTime2)) {
            _tmpTime2 = null;
          } else {
            _tmpTime2 = _cursor.getLong(_cursorIndexOfTime2);
          }
          _tmpDriving = new DBEldItem(_tmpColor,_tmpTime1,_tmpTime2);
        }
        final DBEldItem _tmpOnShift;
        if (_cursor.isNull(_cursorIndexOfColor_1) && _cursor.isNull(_cursorIndexOfTime1_1) && _cursor.isNull(_cursorIndexOfTime2_1)) {
          _tmpOnShift = null;
        } else {
          final Integer _tmpColor_1;
          if (_cursor.isNull(_cursorIndexOfColor_1)) {
            _tmpColor_1 = null;
          } else {
            _tmpColor_1 = _cursor.getInt(_cursorIndexOfColor_1);
          }
          final Long _tmpTime1_1;
          if (_cursor.isNull(_cursorIndexOfTime1_1)) {
            _tmpTime1_1 = null;
          } else {
            _tmpTime1_1 = _cursor.getLong(_cursorIndexOfTime1_1);
          }
          final Long _tmpTime2_1;
          if (_cursor.isNull(_cursorIndexOfTime2_1)) {
            _tmpTime2_1 = null;
          } else {
            _tmpTime2_1 = _cursor.getLong(_cursorIndexOfTime2_1);
          }
          _tmpOnShift = new DBEldItem(_tmpColor_1,_tmpTime1_1,_tmpTime2_1);
        }
        final DBEldItem _tmpOnCycle;
        if (_cursor.isNull(_cursorIndexOfColor_2) && _cursor.isNull(_cursorIndexOfTime1_2) && _cursor.isNull(_cursorIndexOfTime2_2)) {
          _tmpOnCycle = null;
        } else {
          final Integer _tmpColor_2;
          if (_cursor.isNull(_cursorIndexOfColor_2)) {
            _tmpColor_2 = null;
          } else {
            _tmpColor_2 = _cursor.getInt(_cursorIndexOfColor_2);
          }
          final Long _tmpTime1_2;
          if (_cursor.isNull(_cursorIndexOfTime1_2)) {
            _tmpTime1_2 = null;
          } else {
            _tmpTime1_2 = _cursor.getLong(_cursorIndexOfTime1_2);
          }
          final Long _tmpTime2_2;
          if (_cursor.isNull(_cursorIndexOfTime2_2)) {
            _tmpTime2_2 = null;
          } else {
            _tmpTime2_2 = _cursor.getLong(_cursorIndexOfTime2_2);
          }
          _tmpOnCycle = new DBEldItem(_tmpColor_2,_tmpTime1_2,_tmpTime2_2);
        }
        // Argument order matches the DBEld constructor used in the streaming queries, with
        // nextBrakeTime passed last.
        _result = new DBEld(_tmpDriverId,_tmpDriverName,_tmpStatus,_tmpStatusColor,_tmpDriving,_tmpOnShift,_tmpOnCycle,_tmpNextBrakeTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Flowable queries, this statement is used once, so it is released here right
      // after the cursor is closed.
      _statement.release();
    }
  }
}
