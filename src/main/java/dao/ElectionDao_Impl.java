/*
 * Implements the election lookup DAO by hand in Room's generated form. The constructor builds one
 * insertion adapter per entity and one shared delete statement per table; each insert method runs
 * its whole array inside a single transaction, each wipe goes through execute, and each read
 * acquires a pooled query, binds its arguments, maps cursor columns by name into new entity
 * objects and closes and releases everything in finally. Every table_ac read shares queryAcs, so a
 * change to TAc's columns is made once there and once in its insertion adapter.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.offline.ElectionDao;

import com.dravevik.citizen.offline.db.TAc;
import com.dravevik.citizen.offline.db.TDistrict;
import com.dravevik.citizen.offline.db.TSsr;
import com.dravevik.citizen.offline.db.TState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Generated-style implementation of ElectionDao over table_state, table_district, table_ssr and
 * table_ac (columns as created in AppDatabase_Impl). The tables declare AUTOINCREMENT keys, so an
 * id of 0 (not given by the source JSON) is written as NULL and the database assigns one; rows
 * whose given id clashes replace the stored row.
 */
public final class ElectionDao_Impl implements ElectionDao {
  /**
   * Database that every statement, transaction and query here runs against.
   */
  private final RoomDatabase __db;

  /**
   * Each adapter prepares its INSERT once and rebinds it for every entity passed to one insert
   * call.
   */
  private final EntityInsertionAdapter<TSsr> __insertionAdapterOfTSsr;

  private final EntityInsertionAdapter<TState> __insertionAdapterOfTState;

  private final EntityInsertionAdapter<TAc> __insertionAdapterOfTAc;

  private final EntityInsertionAdapter<TDistrict> __insertionAdapterOfTDistrict;

  /**
   * ElectionDao has no separate wipe for table_ssr: deleteAll() is that wipe (Splash clears the
   * SSR rows before refilling them from the bundled file, while clearStates/Districts/Acs wipe the
   * other three tables).
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Each clear statement empties one whole table with no WHERE clause.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearStates;

  private final SharedSQLiteStatement __preparedStmtOfClearDistricts;

  private final SharedSQLiteStatement __preparedStmtOfClearAcs;

  /**
   * The adapters and statements only hold their SQL until first use; Room compiles each when it is
   * first acquired.
   */
  public ElectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTSsr = new EntityInsertionAdapter<TSsr>(__db) {
      @Override
      public String createQuery() {
        // Column order in this list sets the bind index: id is 1, state_code 2, ssr_year 3 and
        // status 4, as bound below.
        return "INSERT OR REPLACE INTO `table_ssr` (`id`,`state_code`,`ssr_year`,`status`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TSsr value) {
        // Bound as a long even when it is 0; the SQL, not this code, turns 0 into NULL.
        stmt.bindLong(1, value.id);
        // Text columns go through bindText so a null field becomes SQL NULL.
        bindText(stmt, 2, value.state_code);
        bindText(stmt, 3, value.ssr_year);
        // status is a primitive, so it is always stored as a number and never as NULL.
        stmt.bindLong(4, value.status);
      }
    };
    this.__insertionAdapterOfTState = new EntityInsertionAdapter<TState>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `table_state` (`id`,`state_name`,`state_code`,`status`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TState value) {
        stmt.bindLong(1, value.id);
        bindText(stmt, 2, value.state_name);
        bindText(stmt, 3, value.state_code);
        stmt.bindLong(4, value.status);
      }
    };
    this.__insertionAdapterOfTAc = new EntityInsertionAdapter<TAc>(__db) {
      @Override
      public String createQuery() {
        // Six columns here; the bind indexes 1 to 6 below must stay in this order.
        return "INSERT OR REPLACE INTO `table_ac` (`id`,`ac_name`,`ac_code`,`state_code`,`dist_code`,`st_lang_code`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TAc value) {
        stmt.bindLong(1, value.id);
        bindText(stmt, 2, value.ac_name);
        bindText(stmt, 3, value.ac_code);
        bindText(stmt, 4, value.state_code);
        bindText(stmt, 5, value.dist_code);
        bindText(stmt, 6, value.st_lang_code);
      }
    };
    this.__insertionAdapterOfTDistrict = new EntityInsertionAdapter<TDistrict>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `table_district` (`id`,`dist_name`,`state_code`,`dist_code`,`core_document_enabled`,`status`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TDistrict value) {
        stmt.bindLong(1, value.id);
        bindText(stmt, 2, value.dist_name);
        bindText(stmt, 3, value.state_code);
        bindText(stmt, 4, value.dist_code);
        // The boolean is stored as 1 or 0; getDistrictsByState reads any non-zero value back as
        // true.
        final int _tmp = value.core_document_enabled ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.status);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM table_ssr";
      }
    };
    this.__preparedStmtOfClearStates = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM table_state";
      }
    };
    this.__preparedStmtOfClearDistricts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM table_district";
      }
    };
    this.__preparedStmtOfClearAcs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM table_ac";
      }
    };
  }

  @Override
  public void insertSsrs(final TSsr... ssrs) {
    // Room check that this blocking call is not made from inside a coroutine-based transaction; it
    // throws if it is.
    __db.assertNotSuspendingTransaction();
    // One transaction for the whole array, so a failing row rolls back the rows already written in
    // this call and a large batch is committed once.
    __db.beginTransaction();
    try {
      // An empty array writes nothing and still commits.
      __insertionAdapterOfTSsr.insert(ssrs);
      // Skipped when insert throws, so endTransaction then rolls back instead of committing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertStates(final TState... states) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTState.insert(states);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAcs(final TAc... acs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTAc.insert(acs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDistricts(final TDistrict... districts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTDistrict.insert(districts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The wipes take no arguments, so one shared statement per table is reused with nothing bound.
    execute(__preparedStmtOfDeleteAll);
  }

  @Override
  public void clearStates() {
    execute(__preparedStmtOfClearStates);
  }

  @Override
  public void clearDistricts() {
    execute(__preparedStmtOfClearDistricts);
  }

  @Override
  public void clearAcs() {
    execute(__preparedStmtOfClearAcs);
  }

  @Override
  public List<TState> getAllStates() {
    // Pooled query with no arguments; the release in finally returns it to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_state", 0);
    __db.assertNotSuspendingTransaction();
    // false lets the cursor be used directly instead of being copied into memory first; null means
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looked up by name, so the mapping does not depend on the column order SELECT * returns; a
      // missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "state_name");
      final int _cursorIndexOfStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "state_code");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // Sized from the row count; no rows gives an empty list, never null.
      final List<TState> _result = new ArrayList<TState>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TState _item = new TState();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        // A NULL text column stays null instead of being read as a string.
        _item.state_name = _cursor.isNull(_cursorIndexOfStateName) ? null : _cursor.getString(_cursorIndexOfStateName);
        _item.state_code = _cursor.isNull(_cursorIndexOfStateCode) ? null : _cursor.getString(_cursorIndexOfStateCode);
        // status is read without a null check, unlike the text columns.
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing here run on success and on any thrown exception alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TSsr> getSsrsByState(final String stateCode) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_ssr WHERE state_code = ?", 1);
    // A null stateCode binds NULL, and state_code = NULL is never true in SQL, so the result is an
    // empty list.
    bindText(_statement, 1, stateCode);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "state_code");
      final int _cursorIndexOfSsrYear = CursorUtil.getColumnIndexOrThrow(_cursor, "ssr_year");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<TSsr> _result = new ArrayList<TSsr>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TSsr _item = new TSsr();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.state_code = _cursor.isNull(_cursorIndexOfStateCode) ? null : _cursor.getString(_cursorIndexOfStateCode);
        _item.ssr_year = _cursor.isNull(_cursorIndexOfSsrYear) ? null : _cursor.getString(_cursorIndexOfSsrYear);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TDistrict> getDistrictsByState(final String stateCode) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_district WHERE state_code = ?", 1);
    bindText(_statement, 1, stateCode);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDistName = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_name");
      final int _cursorIndexOfStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "state_code");
      final int _cursorIndexOfDistCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_code");
      final int _cursorIndexOfCoreDocumentEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "core_document_enabled");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<TDistrict> _result = new ArrayList<TDistrict>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TDistrict _item = new TDistrict();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.dist_name = _cursor.isNull(_cursorIndexOfDistName) ? null : _cursor.getString(_cursorIndexOfDistName);
        _item.state_code = _cursor.isNull(_cursorIndexOfStateCode) ? null : _cursor.getString(_cursorIndexOfStateCode);
        _item.dist_code = _cursor.isNull(_cursorIndexOfDistCode) ? null : _cursor.getString(_cursorIndexOfDistCode);
        // Any non-zero stored value reads as true: 1 and 2 both give true, 0 gives false.
        _item.core_document_enabled = _cursor.getInt(_cursorIndexOfCoreDocumentEnabled) != 0;
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TAc> getAcsByDistrict(final String district) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_ac WHERE dist_code = ?", 1);
    // Matches on dist_code alone; getAcsByStateAndDistrict also narrows by state.
    bindText(_statement, 1, district);
    // queryAcs closes the cursor and releases this statement, so the statement must not be used
    // after the call.
    return queryAcs(_statement);
  }

  @Override
  public TAc getAcByDistrictAndName(final String district, final String name) {
    // LIMIT 1 leaves at most one row; when several ACs share the district and name, no ORDER BY
    // fixes which one SQLite returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_ac WHERE dist_code = ? AND ac_name = ? LIMIT 1", 2);
    bindText(_statement, 1, district);
    bindText(_statement, 2, name);
    final List<TAc> _rows = queryAcs(_statement);
    // No match gives null rather than an empty object.
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  @Override
  public List<TAc> getAcsByState(final String stateCode) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_ac WHERE state_code = ?", 1);
    bindText(_statement, 1, stateCode);
    return queryAcs(_statement);
  }

  @Override
  public List<TAc> getAcsByStateAndDistrict(final String stateCode, final String district) {
    // Bind order follows the placeholders: state code first, district second.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_ac WHERE state_code = ? AND dist_code = ?", 2);
    bindText(_statement, 1, stateCode);
    bindText(_statement, 2, district);
    return queryAcs(_statement);
  }

  /**
   * Runs one of the fixed-SQL wipes in its own transaction, releasing the shared statement after.
   */
  private void execute(final SharedSQLiteStatement statement) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction opens and given back after it ends, so
    // the next wipe of the same table can reuse it.
    final SupportSQLiteStatement _stmt = statement.acquire();
    __db.beginTransaction();
    try {
      // Runs the DELETE; the affected row count it returns is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, so an exception during the delete still returns the statement.
      statement.release(_stmt);
    }
  }

  /**
   * Shared reader for every table_ac query; it takes over the statement passed in and releases it
   * when done.
   */
  private List<TAc> queryAcs(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAcName = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_name");
      final int _cursorIndexOfAcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_code");
      final int _cursorIndexOfStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "state_code");
      final int _cursorIndexOfDistCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_code");
      final int _cursorIndexOfStLangCode = CursorUtil.getColumnIndexOrThrow(_cursor, "st_lang_code");
      final List<TAc> _result = new ArrayList<TAc>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TAc _item = new TAc();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.ac_name = _cursor.isNull(_cursorIndexOfAcName) ? null : _cursor.getString(_cursorIndexOfAcName);
        _item.ac_code = _cursor.isNull(_cursorIndexOfAcCode) ? null : _cursor.getString(_cursorIndexOfAcCode);
        _item.state_code = _cursor.isNull(_cursorIndexOfStateCode) ? null : _cursor.getString(_cursorIndexOfStateCode);
        _item.dist_code = _cursor.isNull(_cursorIndexOfDistCode) ? null : _cursor.getString(_cursorIndexOfDistCode);
        _item.st_lang_code = _cursor.isNull(_cursorIndexOfStLangCode) ? null : _cursor.getString(_cursorIndexOfStLangCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Takes SupportSQLiteProgram so it serves both insert statements and query arguments; bindString
   * does not take null, so null becomes an explicit NULL bind.
   */
  private static void bindText(final androidx.sqlite.db.SupportSQLiteProgram stmt, final int index, final String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters: every column is a plain number or text, with the district boolean
    // converted by hand.
    return Collections.emptyList();
  }
}
