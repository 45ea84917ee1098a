/*
 * Implements the Room database at schema version 3 with a single table, new_forms_request.
 * createOpenHelper supplies the SQL to create, drop and validate that table, and its callbacks run
 * on first creation, on upgrade and on every open. getAutoMigrations hands Room the step
 * migrations from versions 1 and 2. getElectorDao lazily creates one DAO bound to this database.
 */
package in.gov.dravevik.garuda.service;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import formsstore.NewFormsRequestDao;
import formsstore.NewFormsRequestDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ElectorsRoomDatabase_Impl extends ElectorsRoomDatabase {
  /**
   * Created on first request; being volatile lets other threads see the built DAO once the double
   * check in getElectorDao has set it.
   */
  private volatile NewFormsRequestDao electorDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 is the schema version. A file at version 1 or 2 goes through the migrations from
    // getAutoMigrations, and its schema is then checked by onValidateSchema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // This column set must match onValidateSchema exactly. Only localId has a default, so a
        // row inserted without it gets 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `new_forms_request` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `formJson` TEXT, `formType` TEXT, `statusCdac` INTEGER NOT NULL, `statusGaruda` INTEGER NOT NULL, `localId` INTEGER NOT NULL DEFAULT 0, `msg` TEXT, `refno` TEXT, `submissionDate` TEXT, `name` TEXT, `isTrial` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3c79825ffba50f26b1362a347f795a3a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `new_forms_request`");
        // mCallbacks holds the callbacks added through the builder, such as the one in
        // ElectorsRoomDatabase, and is null when none were added. Each callback is told of the
        // destructive migration after the table is dropped.
        if (ElectorsRoomDatabase_Impl.this.mCallbacks != null) {
          int _size = ElectorsRoomDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ElectorsRoomDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (ElectorsRoomDatabase_Impl.this.mCallbacks != null) {
          int _size = ElectorsRoomDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ElectorsRoomDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker started before the user callbacks run, so
        // a callback that queries finds a live database whose table is already tracked.
        ElectorsRoomDatabase_Impl.this.mDatabase = _db;
        ElectorsRoomDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (ElectorsRoomDatabase_Impl.this.mCallbacks != null) {
          int _size = ElectorsRoomDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ElectorsRoomDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected table from these eleven columns, with no foreign keys or indices,
        // and compares it with what TableInfo reads from the file. For example, a localId column
        // without DEFAULT 0 differs in its default value, so the check fails and the message shows
        // both shapes.
        final HashMap<String, TableInfo.Column> _columnsNewFormsRequest = new HashMap<String, TableInfo.Column>(11);
        // The arguments are name, type affinity, not-null, primary-key position (1 for id, 0 for
        // every other column), default value, and origin.
        _columnsNewFormsRequest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNewFormsRequest.put("formJson", new TableInfo.Column("formJson", "TEXT", false, 0, null, 1));
        _columnsNewFormsRequest.put("formType", new TableInfo.Column("formType", "TEXT", false, 0, null, 1));
        _columnsNewFormsRequest.put("statusCdac", new TableInfo.Column("statusCdac", "INTEGER", true, 0, null, 1));
        _columnsNewFormsRequest.put("statusGaruda", new TableInfo.Column("statusGaruda", "INTEGER", true, 0, null, 1));
        _columnsNewFormsRequest.put("localId", new TableInfo.Column("localId", "INTEGER", true, 0, "0", 1));
        _columnsNewFormsRequest.put("msg", new TableInfo.Column("msg", "TEXT", false, 0, null, 1));
        _columnsNewFormsRequest.put("refno", new TableInfo.Column("refno", "TEXT", false, 0, null, 1));
        _columnsNewFormsRequest.put("submissionDate", new TableInfo.Column("submissionDate", "TEXT", false, 0, null, 1));
        _columnsNewFormsRequest.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsNewFormsRequest.put("isTrial", new TableInfo.Column("isTrial", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewFormsRequest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewFormsRequest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewFormsRequest = new TableInfo("new_forms_request", _columnsNewFormsRequest, _foreignKeysNewFormsRequest, _indicesNewFormsRequest);
        final TableInfo _existingNewFormsRequest = TableInfo.read(_db, "new_forms_request");
        if (!_infoNewFormsRequest.equals(_existingNewFormsRequest)) {
          return new RoomOpenHelper.ValidationResult(false, "new_forms_request(in.gov.dravevik.garuda.model.formsModel.NewFormsRequest).\n"
                  + " Expected:\n" + _infoNewFormsRequest + "\n"
                  + " Found:\n" + _existingNewFormsRequest);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3c79825ffba50f26b1362a347f795a3a", "a101e35b768c3709a8f6baaa0a012219");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper is named from the builder, here garuda_database, and uses the delegate above as
    // its callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Both migrations leave the tables unchanged, so a version 1 or 2 file must already have the
    // version 3 table shape to pass validation.
    return Arrays.asList(new Migration[]{new Migration1To2(), new Migration2To3()});
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NewFormsRequestDao.class, NewFormsRequestDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "new_forms_request");
  }

  @Override
  public NewFormsRequestDao getElectorDao() {
    // Skips the lock once the DAO exists; the second check inside the lock keeps two threads from
    // each creating one.
    if (electorDao != null) {
      return electorDao;
    } else {
      synchronized(this) {
        if(electorDao == null) {
          electorDao = new NewFormsRequestDao_Impl(this);
        }
        return electorDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, which the builder in
    // ElectorsRoomDatabase does allow.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `new_forms_request`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Running in finally makes the checkpoint happen even after a failed delete.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already held one, endTransaction
      // leaves it open and the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
