/*
 * Stores and reads NewFormsRequest rows in new_forms_request through Room. The constructor builds
 * one insertion adapter whose SQL and bind order must match column by column, and insertForm runs
 * it inside a transaction. The two row-reading methods share query(), which maps every cursor row
 * to a new NewFormsRequest, while getFormCount reads a single integer. Each read acquires a
 * RoomSQLiteQuery and releases it with its cursor in a finally block, and every call first checks
 * that no suspending transaction is active.
 */
package formsstore;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.gov.dravevik.garuda.model.formsModel.NewFormsRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Generated-style implementation of NewFormsRequestDao over new_forms_request (columns as created
 * in in.gov.dravevik.garuda.service.ElectorsRoomDatabase_Impl). An id of 0 is written as NULL so a
 * new form gets its key from the database; inserting a form read back by id replaces its row.
 */
public final class NewFormsRequestDao_Impl implements NewFormsRequestDao {
  private final RoomDatabase __db;

  /**
   * Holds the prepared insert, so its SQL is built once per DAO instance.
   */
  private final EntityInsertionAdapter<NewFormsRequest> __insertionAdapterOfNewFormsRequest;

  public NewFormsRequestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewFormsRequest = new EntityInsertionAdapter<NewFormsRequest>(__db) {
      @Override
      public String createQuery() {
        // bind() fills these eleven placeholders in this exact column order, so adding or moving a
        // column means changing both lists together.
        return "INSERT OR REPLACE INTO `new_forms_request` (`id`,`formJson`,`formType`,`statusCdac`,`statusGaruda`,`localId`,`msg`,`refno`,`submissionDate`,`name`,`isTrial`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewFormsRequest value) {
        // The raw id is bound even when it is 0; the SQL, not this code, turns 0 into NULL.
        stmt.bindLong(1, value.getId());
        bindText(stmt, 2, value.formJson);
        bindText(stmt, 3, value.formType);
        // Booleans are stored as 1 or 0, and query() reads any non-zero value back as true.
        final int _tmp = value.statusCdac ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1 = value.statusGaruda ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.getLocalId());
        bindText(stmt, 7, value.getMsg());
        bindText(stmt, 8, value.getRefno());
        bindText(stmt, 9, value.getSubmissionDate());
        bindText(stmt, 10, value.getName());
        final int _tmp_2 = value.isTrial() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
      }
    };
  }

  @Override
  public long insertForm(final NewFormsRequest form) {
    __db.assertNotSuspendingTransaction();
    // The insert commits only if setTransactionSuccessful is reached; if insertAndReturnId throws,
    // endTransaction in the finally block ends the transaction without committing it.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfNewFormsRequest.insertAndReturnId(form);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public NewFormsRequest getFormById(final long formId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM new_forms_request WHERE id = ?", 1);
    _statement.bindLong(1, formId);
    final List<NewFormsRequest> _rows = query(_statement);
    // An unknown id gives null rather than an exception; otherwise the first row read is returned.
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  @Override
  public int getFormCount() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM new_forms_request", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row, so the 0 fallback only covers a cursor that has none.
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

  @Override
  public List<NewFormsRequest> getAllForms() {
    // The query has no ORDER BY, so rows come back in whatever order SQLite returns them.
    return query(RoomSQLiteQuery.acquire("SELECT * FROM new_forms_request", 0));
  }

  private List<NewFormsRequest> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, and a missing column throws
      // here rather than on the first row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFormJson = CursorUtil.getColumnIndexOrThrow(_cursor, "formJson");
      final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "formType");
      final int _cursorIndexOfStatusCdac = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCdac");
      final int _cursorIndexOfStatusGaruda = CursorUtil.getColumnIndexOrThrow(_cursor, "statusGaruda");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfRefno = CursorUtil.getColumnIndexOrThrow(_cursor, "refno");
      final int _cursorIndexOfSubmissionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "submissionDate");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrial");
      // Presizes the list to the cursor's row count.
      final List<NewFormsRequest> _result = new ArrayList<NewFormsRequest>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewFormsRequest _item = new NewFormsRequest();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.formJson = _cursor.isNull(_cursorIndexOfFormJson) ? null : _cursor.getString(_cursorIndexOfFormJson);
        _item.formType = _cursor.isNull(_cursorIndexOfFormType) ? null : _cursor.getString(_cursorIndexOfFormType);
        _item.statusCdac = _cursor.getInt(_cursorIndexOfStatusCdac) != 0;
        _item.statusGaruda = _cursor.getInt(_cursorIndexOfStatusGaruda) != 0;
        _item.setLocalId(_cursor.getLong(_cursorIndexOfLocalId));
        _item.setMsg(_cursor.isNull(_cursorIndexOfMsg) ? null : _cursor.getString(_cursorIndexOfMsg));
        _item.setRefno(_cursor.isNull(_cursorIndexOfRefno) ? null : _cursor.getString(_cursorIndexOfRefno));
        _item.setSubmissionDate(_cursor.isNull(_cursorIndexOfSubmissionDate) ? null : _cursor.getString(_cursorIndexOfSubmissionDate));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setTrial(_cursor.getInt(_cursorIndexOfIsTrial) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping throws; release hands
      // the query object back to Room, so _statement must not be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds SQL NULL for a null string instead of passing null to bindString.
   */
  private static void bindText(final SupportSQLiteStatement stmt, final int index, final String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * The entity needs no type converters, so this list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
