/*
 * Writes and reads report template rows in reports_templates for the Room database it is given.
 * Three statement adapters bind a DBReportTemplate to an insert, a delete or an update, and
 * insert, update and delete wrap them in transactions on the shared database; insert does so only
 * once its Maybe is subscribed. The two Flowable readers and the synchronous lookup all turn
 * cursor rows into DBReportTemplate objects through __readTemplates.
 */
package net.quasanor.prometheus.core_feature_reports.data.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import net.quasanor.prometheus.core_feature_reports.data.db.entity.DBReportTemplate;

/**
 * Database access for the report templates. Every write runs in its own transaction; the reactive
 * reads re-query whenever reports_templates changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReportsDao_Impl extends ReportsDao {
  // The database whose transactions, queries and invalidation tracker every method here goes
  // through.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DBReportTemplate> __insertionAdapterOfDBReportTemplate;

  private final EntityDeletionOrUpdateAdapter<DBReportTemplate> __deletionAdapterOfDBReportTemplate;

  private final EntityDeletionOrUpdateAdapter<DBReportTemplate> __updateAdapterOfDBReportTemplate;

  public ReportsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBReportTemplate = new EntityInsertionAdapter<DBReportTemplate>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert with an existing id delete the old row and write the new one
        // instead of failing.
        return "INSERT OR REPLACE INTO `reports_templates` (`id`,`name`,`type`,`order`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBReportTemplate value) {
        stmt.bindLong(1, value.getId());
        // A null name is bound as NULL, which the NOT NULL column rejects; with no default value
        // there, OR REPLACE aborts the statement.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        stmt.bindLong(4, value.getOrder());
      }
    };
    this.__deletionAdapterOfDBReportTemplate = new EntityDeletionOrUpdateAdapter<DBReportTemplate>(__db) {
      @Override
      public String createQuery() {
        // Matches by primary key only, so the other fields of the passed object are ignored.
        return "DELETE FROM `reports_templates` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBReportTemplate value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDBReportTemplate = new EntityDeletionOrUpdateAdapter<DBReportTemplate>(__db) {
      @Override
      public String createQuery() {
        // SET writes the id back unchanged: for id 7, positions 1 and 5 both bind 7, so the row
        // keeps its key and only name, type and order change; if no row has that id, nothing
        // changes and no error is raised.
        return "UPDATE OR REPLACE `reports_templates` SET `id` = ?,`name` = ?,`type` = ?,`order` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBReportTemplate value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        stmt.bindLong(4, value.getOrder());
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public Maybe<List<Long>> insert(final List<DBReportTemplate> employee) {
    // fromCallable defers the work until subscription and runs it on the subscribing thread; the
    // result list is never null, so an empty input still emits an empty list.
    return Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // One transaction covers the whole list, so a failure on any row rolls back every row
        // written before it.
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfDBReportTemplate.insertAndReturnIdsList(employee);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void update(final DBReportTemplate employee) {
    // Runs synchronously on the caller's thread, inside its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDBReportTemplate.handle(employee);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DBReportTemplate employee) {
    // Deletes by id inside a transaction; a missing row leaves the table unchanged.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDBReportTemplate.handle(employee);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<DBReportTemplate>> getGetTemplatesAll() {
    // No ORDER BY, so rows arrive in SQLite's order and the order column is not used for sorting
    // here.
    final String _sql = "SELECT * FROM reports_templates";
    // The statement is acquired once and reused for every re-query; it returns to the pool only
    // when finalize runs on the discarded callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits the table's rows on subscription and again each time a write through this database
    // invalidates reports_templates.
    return RxRoom.createFlowable(__db, false, new String[]{"reports_templates"}, new Callable<List<DBReportTemplate>>() {
      @Override
      public List<DBReportTemplate> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readTemplates(_cursor);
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
  public Flowable<List<DBReportTemplate>> getTemplateById(final long id) {
    // LIMIT 1 makes each emission a list of zero or one template; a missing id emits an empty list
    // rather than nothing.
    final String _sql = "SELECT * FROM reports_templates WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here, so every re-query looks up the same id.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createFlowable(__db, false, new String[]{"reports_templates"}, new Callable<List<DBReportTemplate>>() {
      @Override
      public List<DBReportTemplate> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readTemplates(_cursor);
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
  public DBReportTemplate getTemplateByIdSync(final long id) {
    final String _sql = "SELECT * FROM reports_templates WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Runs on the caller's thread, outside any transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DBReportTemplate> _rows = __readTemplates(_cursor);
      // A missing id yields null instead of an exception.
      return _rows.isEmpty() ? null : _rows.get(0);
    } finally {
      _cursor.close();
      // The statement is released right after the cursor, unlike the Flowable readers, which keep
      // theirs.
      _statement.release();
    }
  }

  private List<DBReportTemplate> __readTemplates(final Cursor _cursor) {
    // Column indexes are resolved by name once per cursor, and a missing column throws instead of
    // reading a wrong slot.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
    // Capacity matches the row count, so the list never resizes while rows are added.
    final List<DBReportTemplate> _result = new ArrayList<DBReportTemplate>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final DBReportTemplate _item;
      final long _tmpId;
      _tmpId = _cursor.getLong(_cursorIndexOfId);
      final String _tmpName;
      _tmpName = _cursor.getString(_cursorIndexOfName);
      final String _tmpType;
      _tmpType = _cursor.getString(_cursorIndexOfType);
      final int _tmpOrder;
      _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
      _item = new DBReportTemplate(_tmpId,_tmpName,_tmpType,_tmpOrder);
      _result.add(_item);
    }
    return _result;
  }
}
