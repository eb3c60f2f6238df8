/*
 * Implements the log book DAO with Room over the logBookEvent table, whose rows hold an eventId,
 * driverId, time and status. The constructor builds one reusable statement for each kind of write:
 * insert-or-replace, delete by eventId, update by eventId and delete all. Every write runs through
 * one of these inside a transaction. A single Converters instance maps EldState to the int stored
 * in the status column and back again on reads. Inserts return Maybe values that do their work
 * only when subscribed, while delete, update and deleteAll run at once on the calling thread. Each
 * query returns a Flowable that runs again whenever logBookEvent changes.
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

import net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBLogBookEvent;
import net.quasanor.prometheus.core_feature_eld.domain.entity.EldState;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogBookDao_Impl extends LogBookDao {
    // Owns the connection and the transactions; every adapter and shared statement below is bound
    // to it.
    private final RoomDatabase db;

    // Binds a DBLogBookEvent into an INSERT OR REPLACE, so a row that clashes with an existing one
    // on a unique column replaces it instead of failing.
    private final EntityInsertionAdapter<net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBLogBookEvent> insertionAdapterOfDBLogBookEvent;

    // One Converters instance is shared by all writers and readers. fromEnum turns an EldState
    // into the int kept in status, and toEnum turns it back, so the two must agree for a status to
    // survive a round trip.
    private final Converters converters = new Converters();

    // Deletes the row matched by the event's eventId; no other field takes part.
    private final EntityDeletionOrUpdateAdapter<net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBLogBookEvent> deletionAdapterOfDBLogBookEvent;

    // Rewrites all four columns of the row matched by the event's eventId.
    private final EntityDeletionOrUpdateAdapter<net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBLogBookEvent> updateAdapterOfDBLogBookEvent;

    // A single reusable DELETE for deleteAll, taken with acquire and handed back with release.
    private final SharedSQLiteStatement preparedStmtOfDeleteAll;

    public LogBookDao_Impl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapterOfDBLogBookEvent = new EntityInsertionAdapter<net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBLogBookEvent>(__db) {
            public void bind(SupportSQLiteStatement stmt,
                             net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBLogBookEvent value) {
                // A null eventId is bound as SQL NULL because bindString rejects null.
                if (value.getEventId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEventId());
                }
                // Parameters 2 to 4 follow the column order of the INSERT below, with status
                // stored as the int from converters.fromEnum.
                stmt.bindLong(2, value.getDriverId());
                stmt.bindLong(3, value.getTime());
                stmt.bindLong(4, converters.fromEnum(value.getStatus()));
            }

            public String createQuery() {
                return "INSERT OR REPLACE INTO `logBookEvent` (`eventId`,`driverId`,`time`,`status`) VALUES (?,?,?,?)";
            }
        };
        this.deletionAdapterOfDBLogBookEvent = new EntityDeletionOrUpdateAdapter<net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBLogBookEvent>(__db) {
            public void bind(SupportSQLiteStatement stmt,
                             net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBLogBookEvent value) {
                // With a null eventId the WHERE clause compares against NULL, which matches no
                // row, so nothing is deleted.
                if (value.getEventId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEventId());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `logBookEvent` WHERE `eventId` = ?";
            }
        };
        this.updateAdapterOfDBLogBookEvent = new EntityDeletionOrUpdateAdapter<net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBLogBookEvent>(__db) {
            public void bind(SupportSQLiteStatement stmt,
                             net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBLogBookEvent value) {
                // Parameters 1 to 4 fill the SET list in column order.
                if (value.getEventId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEventId());
                }
                stmt.bindLong(2, value.getDriverId());
                stmt.bindLong(3, value.getTime());
                stmt.bindLong(4, converters.fromEnum(value.getStatus()));
                // The WHERE key is bound from the same getter as the new eventId, so an update can
                // never change a row's eventId, only its other columns.
                if (value.getEventId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEventId());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint clash undo this statement and throw, unlike the
                // REPLACE used by insert.
                return "UPDATE OR ABORT `logBookEvent` SET `eventId` = ?,`driverId` = ?,`time` = ?,`status` = ? WHERE `eventId` = ?";
            }
        };
        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM logBookEvent";
                return _query;
            }
        };
    }

    // Once subscribed, inserts the whole list in one transaction and emits each item's row id in
    // list order. If any insert throws, the transaction is never marked successful and none of the
    // rows stay.
    public Maybe<List<Long>> insert(
            final List<net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBLogBookEvent> employee) {
        return Maybe.fromCallable(new Callable<List<Long>>() {
            public List<Long> call() throws Exception {
                db.beginTransaction();
                try {
                    List<Long> _result =
                            insertionAdapterOfDBLogBookEvent.insertAndReturnIdsList(employee);
                    // Reached only after every insert has returned. endTransaction in finally then
                    // commits, or rolls back when an exception skipped this line.
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    db.endTransaction();
                }
            }
        });
    }

    @Override
    public Maybe<Long> insert(
            final DBLogBookEvent employee) {
        // Uses the same transaction pattern for one row. Nothing runs until the Maybe is
        // subscribed, and it then emits that row's id.
        return Maybe.fromCallable(new Callable<Long>() {
            public Long call() throws Exception {
                db.beginTransaction();
                try {
                    Long _result =
                            insertionAdapterOfDBLogBookEvent.insertAndReturnId(employee);
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    db.endTransaction();
                }
            }
        });
    }

    // Runs at once on the calling thread, unlike the inserts. The assert rejects a call made
    // inside a suspending transaction before a blocking one is opened.
    public void delete(
            final net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBLogBookEvent employee) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Removes only rows matching the eventId; when none match, nothing changes and no
            // error is raised.
            deletionAdapterOfDBLogBookEvent.handle(employee);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void update(
            final net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBLogBookEvent employee) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Updates the row whose eventId equals the object's; a missing row leaves the table
            // unchanged, with no error.
            updateAdapterOfDBLogBookEvent.handle(employee);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // Clears the table for every driver, not just one.
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after endTransaction, so the
        // shared statement is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Marked successful only after the delete has run, so a failure rolls the transaction
            // back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    // Streams every row. The Flowable emits a list on subscription and a fresh one after each
    // change to logBookEvent, and an empty table gives an empty list.
    public Flowable<List<net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBLogBookEvent>> getGetLogAll() {
        final String _sql = "SELECT * FROM logBookEvent";
        // Acquired once per call and reused by every re-run of the query, then released only in
        // finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(db, false, new String[]{"logBookEvent"}, new Callable<List<net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBLogBookEvent>>() {
            public List<net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBLogBookEvent> call() throws Exception {
                // Closed in finally, so a failure while mapping a row still frees the cursor.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Columns are found by name on each run, so the mapping does not rely on the
                    // column order of SELECT *; a missing column throws.
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    // Sized to the row count, so the list does not have to grow while it is
                    // filled.
                    final List<net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBLogBookEvent> _result = new ArrayList<net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBLogBookEvent>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBLogBookEvent _item;
                        final String _tmpEventId;
                        // A NULL eventId stays null instead of being read as a string.
                        if (_cursor.isNull(_cursorIndexOfEventId)) {
                            _tmpEventId = null;
                        } else {
                            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
                        }
                        final long _tmpDriverId;
                        _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final EldState _tmpStatus;
                        final int _tmp;
                        // The stored int goes back through converters.toEnum, the reverse of the
                        // fromEnum used on writes.
                        _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        _tmpStatus = converters.toEnum(_tmp);
                        _item = new net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBLogBookEvent(_tmpEventId, _tmpDriverId, _tmpTime, _tmpStatus);
                        _result.add(_item);
                    }
                    // A new list is built on each run, and the Flowable hands it on as the next
                    // emission.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Frees the query statement only when the Callable is finalized. That follows garbage
            // collection, not unsubscription.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Same mapping as getGetLogAll but limited to one driverId. The Flowable still runs again on
    // any change to logBookEvent, including changes to rows of other drivers.
    @Override
    public Flowable<List<DBLogBookEvent>>
    getForDriverAll(final long driver) {
        final String _sql = "SELECT * FROM logBookEvent WHERE driverId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The driver is bound once here, so every re-run of the Flowable queries the same driver.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, driver);
        return RxRoom.createFlowable(db, false, new String[]{"logBookEvent"}, new Callable<List<DBLogBookEvent>>() {
            public List<DBLogBookEvent> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final List<DBLogBookEvent> _result = new ArrayList<DBLogBookEvent>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DBLogBookEvent _item;
                        final String _tmpEventId;
                        if (_cursor.isNull(_cursorIndexOfEventId)) {
                            _tmpEventId = null;
                        } else {
                            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
                        }
                        final long _tmpDriverId;
                        _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final EldState _tmpStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        _tmpStatus = converters.toEnum(_tmp);
                        _item = new DBLogBookEvent(_tmpEventId, _tmpDriverId, _tmpTime, _tmpStatus);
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

    // Returns the rows of one driver with time inside fromTime..toTime, both ends included. With
    // fromTime 100 and toTime 200, events at 100 and 200 come back, but events at 99 and 201 do
    // not. A fromTime above toTime matches nothing and gives an empty list. With no ORDER BY, the
    // rows come in no set order.
    public Flowable<List<net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBLogBookEvent>> getForDriver(
            final long driver, final long fromTime, final long toTime) {
        final String _sql = "SELECT * FROM logBookEvent WHERE driverId = ? AND time >= ? AND time <= ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, driver);
        _argIndex = 2;
        _statement.bindLong(_argIndex, fromTime);
        _argIndex = 3;
        _statement.bindLong(_argIndex, toTime);
        // Watches only logBookEvent. Each change runs the query again with the range fixed at call
        // time, so an event whose time is moved outside the window drops out of the next list.
        return RxRoom.createFlowable(db, false, new String[]{"logBookEvent"}, new Callable<List<net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBLogBookEvent>>() {
            public List<net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBLogBookEvent> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final List<net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBLogBookEvent> _result = new ArrayList<net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBLogBookEvent>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBLogBookEvent _item;
                        final String _tmpEventId;
                        if (_cursor.isNull(_cursorIndexOfEventId)) {
                            _tmpEventId = null;
                        } else {
                            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
                        }
                        final long _tmpDriverId;
                        _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final EldState _tmpStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        _tmpStatus = converters.toEnum(_tmp);
                        _item = new net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBLogBookEvent(_tmpEventId, _tmpDriverId, _tmpTime, _tmpStatus);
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
    public Flowable<List<DBLogBookEvent>>
    getForDriverExtTime(final long driver,
                        final long fromTime, final long toTime) {
        // Adds the driver's last event before fromTime (the state in force at fromTime) to the
        // events inside the inclusive window. UNION also drops duplicate rows. Ordered by time,
        // so the earliest event comes first.
        final String _sql = " SELECT * FROM  (SELECT * FROM logBookEvent WHERE driverId = ? AND time < ? ORDER BY time DESC LIMIT 1) union" +
                " SELECT * FROM logBookEvent WHERE driverId = ? AND time >= ? AND time <= ? ORDER BY time";
        // Five parameters: driver and fromTime for the earlier-event subquery, then driver,
        // fromTime and toTime for the window.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        // Example: events at 50, 120, 180 and 250 with fromTime 100 and toTime 200 give 50, 120
        // and 180. With no event before 100, only 120 and 180 come back.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, driver);
        _argIndex = 2;
        _statement.bindLong(_argIndex, fromTime);
        _argIndex = 3;
        _statement.bindLong(_argIndex, driver);
        _argIndex = 4;
        _statement.bindLong(_argIndex, fromTime);
        _argIndex = 5;
        _statement.bindLong(_argIndex, toTime);
        return RxRoom.createFlowable(db, false, new String[]{"logBookEvent"}, new Callable<List<DBLogBookEvent>>() {
            public List<DBLogBookEvent> call() throws Exception {
                // Each run maps rows the same way as the other readers, with status restored
                // through converters.toEnum.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final List<DBLogBookEvent> _result = new ArrayList<DBLogBookEvent>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DBLogBookEvent _item;
                        final String _tmpEventId;
                        if (_cursor.isNull(_cursorIndexOfEventId)) {
                            _tmpEventId = null;
                        } else {
                            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
                        }
                        final long _tmpDriverId;
                        _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final EldState _tmpStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        _tmpStatus = converters.toEnum(_tmp);
                        _item = new DBLogBookEvent(_tmpEventId, _tmpDriverId, _tmpTime, _tmpStatus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the five-parameter statement only when this Callable is finalized.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

}
