/*
 * Room database implementation for an offline store of five tables: four small lookup tables and
 * one wide table of form records. createOpenHelper builds a RoomOpenHelper delegate at version 2
 * that creates, drops and checks the schema, and passes it as the callback to the configured open
 * helper factory. When the file is opened, the database is stored in mDatabase and table-change
 * tracking starts over the same five tables that createInvalidationTracker lists. Two DAOs are
 * created on first request and cached in volatile fields. clearAllTables empties all five tables
 * in one transaction, then checkpoints and vacuums the file.
 */
package com.dravevik.citizen.offline.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import app.offline.ElectionDao;
import dao.ElectionDao_Impl;
import dao.FormDao;
import dao.FormDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Database class for the five offline tables. The table names, column types, defaults and both
 * hash strings below must agree with one another. A change in one place without the others makes
 * the table check in onValidateSchema(db) fail.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO returned by getTableDao. It is null until the first call, then holds the one
   * instance for this database. It is volatile so a thread on the unlocked fast path sees a fully
   * built object.
   */
  private volatile ElectionDao _tableDao;

  /**
   * Cached DAO returned by formsDao. It follows the same lazy, volatile, single-instance rule as
   * _tableDao.
   */
  private volatile FormDao _formDao;

  /**
   * Called by Room when the database is built. It returns the helper that opens the file, and no
   * table exists until that helper first opens it. The delegate's version 2 is the schema version
   * that Room compares against the file's stored version to decide whether to create, migrate or
   * just open the file.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The first hash passed at the end of this constructor is the same literal that createAllTables(db) writes
    // into room_master_table. If the schema changes, update both together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs only for a file that has no schema yet. It creates the five app tables first, then
      // room_master_table with its identity row, so a later open can compare the stored hash.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Every CREATE uses IF NOT EXISTS, so running createAllTables(db) on a file that already has some of
        // these tables leaves them unchanged instead of failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_state` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `state_name` TEXT, `state_code` TEXT, `status` INTEGER NOT NULL DEFAULT 1)");
        // The default here is written as the word true. The expected default for
        // core_document_enabled in onValidateSchema(db) is the string "true" to match it. If either side is
        // rewritten as 1, the two no longer compare equal.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_district` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dist_name` TEXT, `state_code` TEXT, `dist_code` TEXT, `core_document_enabled` INTEGER NOT NULL DEFAULT true, `status` INTEGER NOT NULL DEFAULT 1)");
        // Same shape as table_state, but with ssr_year in place of state_name. Its status column
        // also defaults to 1 and must stay NOT NULL to match the check below.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_ssr` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `state_code` TEXT, `ssr_year` TEXT, `status` INTEGER NOT NULL DEFAULT 1)");
        // Unlike the other lookup tables, table_ac has no status column. onValidateSchema(db) expects exactly
        // these six columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_ac` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ac_name` TEXT, `ac_code` TEXT, `state_code` TEXT, `dist_code` TEXT, `st_lang_code` TEXT)");
        // Columns declared NOT NULL here are the ones marked true for not-null in onValidateSchema(db). Every one
        // of them is INTEGER with no default, so each insert must supply a value for them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_forms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `AC_NO` INTEGER NOT NULL, `Family_EPIC_NO` TEXT, `AGEON` TEXT, `AGE_MONTHS` TEXT, `AGE_YEARS` TEXT, `APPLICANT_DATE` TEXT, `APPLICANT_PLACE` TEXT, `AgeDay` INTEGER NOT NULL, `BIRTH_DISTRICT_NO` TEXT, `BIRTH_STATE_CODE` TEXT, `BIRTH_VILLAGE` TEXT, `CURR_DISTRICT_NO` INTEGER NOT NULL, `CURR_HOUSE_NO` TEXT, `CURR_HOUSE_NO_V1` TEXT, `CURR_PIN_CODE` TEXT, `CURR_POST_OFFICE` TEXT, `CURR_POST_OFFICE_V1` TEXT, `CURR_STATE_CODE` TEXT, `CURR_STREET_AREA` TEXT, `CURR_STREET_AREA_V1` TEXT, `CURR_VILLAGE` TEXT, `CURR_VILLAGE_V1` TEXT, `DOB` TEXT, `APPLICANT_PHOTO_string` TEXT, `DOBProof_string` TEXT, `ResidenceProof_string` TEXT, `EMAIL_ID` TEXT, `FMNAME_EN` TEXT, `FMNAME_V1` TEXT, `GENDER` TEXT, `IS_LOCOMOTOR_DISABLED` INTEGER NOT NULL, `IS_SPEECH_HEARING_DISABLED` INTEGER NOT NULL, `IS_VISUALLY_IMPAIRED` INTEGER NOT NULL, `LASTNAME_EN` TEXT, `LASTNAME_V1` TEXT, `MOBILE_NO` TEXT, `OTHER_DISABLITY` TEXT, `PERM_DISTRICT_NO` INTEGER NOT NULL, `PERM_HOUSE_NO` TEXT, `PERM_HOUSE_NO_V1` TEXT, `PERM_PIN_CODE` TEXT, `PERM_POST_OFFICE` TEXT, `PERM_POST_OFFICE_V1` TEXT, `PERM_STATE_CODE` TEXT, `PERM_STREET_AREA` TEXT, `PERM_STREET_AREA_V1` TEXT, `PERM_VILLAGE` TEXT, `PERM_VILLAGE_V1` TEXT, `PREV_AC_NO` INTEGER NOT NULL, `PREV_DISTRICT_NO` TEXT, `PREV_EPIC_EXISTS` INTEGER NOT NULL, `PREV_EPIC_NO` TEXT, `PREV_HOUSE_NO` TEXT, `PREV_PIN_CODE` TEXT, `PREV_POST_OFFICE` TEXT, `PREV_STATE_CODE` TEXT, `PREV_STREET_AREA` TEXT, `PREV_VILLAGE` TEXT, `isNewVoter` INTEGER NOT NULL, `Age_Delaration_string` TEXT, `RESIDENT_SINCE` TEXT, `RLN_FMNAME_EN` TEXT, `RLN_FMNAME_V1` TEXT, `RLN_LASTNAME_EN` TEXT, `RLN_LASTNAME_V1` TEXT, `RLN_TYPE` TEXT, `ST_CODE` TEXT, `form_type` TEXT, `applicant_age` INTEGER NOT NULL, `update_status` INTEGER NOT NULL, `ref_id` TEXT)");
        // room_master_table is Room's own bookkeeping table. It is not among the app tables, so
        // dropAllTables, clearAllTables and the invalidation tracker all leave it alone.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 keeps this table at a single row. INSERT OR REPLACE overwrites that row
        // if createAllTables runs again, instead of adding a second hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '72dff631f8a5f53552d290c20f013505')");
      }

      // Removes only the five app tables, then tells each registered callback through
      // onDestructiveMigration. room_master_table is not dropped, so its row stays until
      // createAllTables replaces it.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops every table created in createAllTables(db) and nothing else. A table added to createAllTables(db) also needs a
        // DROP here, or it survives with its old layout.
        db.execSQL("DROP TABLE IF EXISTS `table_state`");
        db.execSQL("DROP TABLE IF EXISTS `table_district`");
        db.execSQL("DROP TABLE IF EXISTS `table_ssr`");
        db.execSQL("DROP TABLE IF EXISTS `table_ac`");
        db.execSQL("DROP TABLE IF EXISTS `table_forms`");
        // mCallbacks may be null, so each loop over it is guarded. The loop runs in list order.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          // The list size is read once before the loop, so a callback appended during the loop is
          // not called in this pass.
          for (int i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); i < _size; i++) {
            AppDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file and only forwards to callbacks. mDatabase is not
      // set here; onOpen does that, since it runs on every open, new file or not.
      @Override
      protected void onCreate(final SupportSQLiteDatabase db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); i < _size; i++) {
            AppDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set and internalInitInvalidationTracker(db) runs before the mCallbacks callbacks. Those callbacks therefore
        // see the database already stored.
        AppDatabase_Impl.this.mDatabase = db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); i < _size; i++) {
            AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
          }
        }
      }

      // Removes any FTS content-sync triggers before migrations run, so a migration that alters
      // tables does not fire them. No FTS tables are declared in this schema, so the call only
      // matters if such triggers exist in the file.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing runs after a migration here. onValidateSchema still checks the resulting tables.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // For each table in order (state, district, ssr, ac, forms), it builds the expected
      // TableInfo, reads the real one with TableInfo.read and compares the two with equals. It
      // stops at the first mismatch and returns false with an Expected/Found message, so only the
      // first bad table is reported. It returns true only if all five match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Column arguments are name, type, not-null, primary key position, default and
        // created-from. For example, status ("INTEGER", true, 0, "1", 1) means NOT NULL, not part
        // of the key, with default 1, matching the CREATE above.
        final HashMap<String, TableInfo.Column> _columnsTableState = new HashMap<String, TableInfo.Column>(4);
        // Primary key position 1 marks id as the first and only key column. Every other column
        // uses 0.
        _columnsTableState.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTableState.put("state_name", new TableInfo.Column("state_name", "TEXT", false, 0, null, 1));
        _columnsTableState.put("state_code", new TableInfo.Column("state_code", "TEXT", false, 0, null, 1));
        _columnsTableState.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "1", 1));
        // Empty sets mean no foreign keys and no indices are expected. Adding either to the CREATE
        // statement without adding it here makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableState = new TableInfo("table_state", _columnsTableState, _foreignKeysTableState, _indicesTableState);
        // Reads the live table definition from the open file. If the table is missing, the result
        // has no columns and cannot equal the expected info, so validation fails on this table.
        final TableInfo _existingTableState = TableInfo.read(db, "table_state");
        if (!_infoTableState.equals(_existingTableState)) {
          // The message names the table and its entity class, then prints both descriptions so the
          // differing column can be found by comparing them.
          return new RoomOpenHelper.ValidationResult(false, "table_state(com.dravevik.citizen.offline.db.TState).\n"
                  + " Expected:\n" + _infoTableState + "\n"
                  + " Found:\n" + _existingTableState);
        }
        // Six columns for the district table, the same count as its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTableDistrict = new HashMap<String, TableInfo.Column>(6);
        _columnsTableDistrict.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTableDistrict.put("dist_name", new TableInfo.Column("dist_name", "TEXT", false, 0, null, 1));
        _columnsTableDistrict.put("state_code", new TableInfo.Column("state_code", "TEXT", false, 0, null, 1));
        _columnsTableDistrict.put("dist_code", new TableInfo.Column("dist_code", "TEXT", false, 0, null, 1));
        _columnsTableDistrict.put("core_document_enabled", new TableInfo.Column("core_document_enabled", "INTEGER", true, 0, "true", 1));
        _columnsTableDistrict.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "1", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableDistrict = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableDistrict = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableDistrict = new TableInfo("table_district", _columnsTableDistrict, _foreignKeysTableDistrict, _indicesTableDistrict);
        final TableInfo _existingTableDistrict = TableInfo.read(db, "table_district");
        if (!_infoTableDistrict.equals(_existingTableDistrict)) {
          return new RoomOpenHelper.ValidationResult(false, "table_district(com.dravevik.citizen.offline.db.TDistrict).\n"
                  + " Expected:\n" + _infoTableDistrict + "\n"
                  + " Found:\n" + _existingTableDistrict);
        }
        // Four columns for table_ssr. As with table_state, status is the only NOT NULL column
        // besides id.
        final HashMap<String, TableInfo.Column> _columnsTableSsr = new HashMap<String, TableInfo.Column>(4);
        _columnsTableSsr.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTableSsr.put("state_code", new TableInfo.Column("state_code", "TEXT", false, 0, null, 1));
        _columnsTableSsr.put("ssr_year", new TableInfo.Column("ssr_year", "TEXT", false, 0, null, 1));
        _columnsTableSsr.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "1", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableSsr = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableSsr = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableSsr = new TableInfo("table_ssr", _columnsTableSsr, _foreignKeysTableSsr, _indicesTableSsr);
        final TableInfo _existingTableSsr = TableInfo.read(db, "table_ssr");
        if (!_infoTableSsr.equals(_existingTableSsr)) {
          return new RoomOpenHelper.ValidationResult(false, "table_ssr(com.dravevik.citizen.offline.db.TSsr).\n"
                  + " Expected:\n" + _infoTableSsr + "\n"
                  + " Found:\n" + _existingTableSsr);
        }
        // Six columns and no status entry, to match table_ac's CREATE.
        final HashMap<String, TableInfo.Column> _columnsTableAc = new HashMap<String, TableInfo.Column>(6);
        _columnsTableAc.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTableAc.put("ac_name", new TableInfo.Column("ac_name", "TEXT", false, 0, null, 1));
        _columnsTableAc.put("ac_code", new TableInfo.Column("ac_code", "TEXT", false, 0, null, 1));
        _columnsTableAc.put("state_code", new TableInfo.Column("state_code", "TEXT", false, 0, null, 1));
        _columnsTableAc.put("dist_code", new TableInfo.Column("dist_code", "TEXT", false, 0, null, 1));
        _columnsTableAc.put("st_lang_code", new TableInfo.Column("st_lang_code", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableAc = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableAc = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableAc = new TableInfo("table_ac", _columnsTableAc, _foreignKeysTableAc, _indicesTableAc);
        final TableInfo _existingTableAc = TableInfo.read(db, "table_ac");
        if (!_infoTableAc.equals(_existingTableAc)) {
          return new RoomOpenHelper.ValidationResult(false, "table_ac(com.dravevik.citizen.offline.db.TAc).\n"
                  + " Expected:\n" + _infoTableAc + "\n"
                  + " Found:\n" + _existingTableAc);
        }
        // The capacity of 72 equals the number of columns put below and the number in the
        // table_forms CREATE. The map is keyed by column name, so the order of the puts has no
        // effect on the comparison.
        final HashMap<String, TableInfo.Column> _columnsTableForms = new HashMap<String, TableInfo.Column>(72);
        _columnsTableForms.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // Thirteen columns here are not-null (id, AC_NO and eleven other INTEGER columns),
        // matching the NOT NULL set in CREATE. All other columns are nullable TEXT with no
        // default.
        _columnsTableForms.put("AC_NO", new TableInfo.Column("AC_NO", "INTEGER", true, 0, null, 1));
        _columnsTableForms.put("Family_EPIC_NO", new TableInfo.Column("Family_EPIC_NO", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("AGEON", new TableInfo.Column("AGEON", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("AGE_MONTHS", new TableInfo.Column("AGE_MONTHS", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("AGE_YEARS", new TableInfo.Column("AGE_YEARS", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("APPLICANT_DATE", new TableInfo.Column("APPLICANT_DATE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("APPLICANT_PLACE", new TableInfo.Column("APPLICANT_PLACE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("AgeDay", new TableInfo.Column("AgeDay", "INTEGER", true, 0, null, 1));
        _columnsTableForms.put("BIRTH_DISTRICT_NO", new TableInfo.Column("BIRTH_DISTRICT_NO", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("BIRTH_STATE_CODE", new TableInfo.Column("BIRTH_STATE_CODE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("BIRTH_VILLAGE", new TableInfo.Column("BIRTH_VILLAGE", "TEXT", false, 0, null, 1));
        // CURR_DISTRICT_NO and PERM_DISTRICT_NO are INTEGER NOT NULL, while BIRTH_DISTRICT_NO and
        // PREV_DISTRICT_NO are nullable TEXT. Changing one group's type means changing both the
        // CREATE and this map.
        _columnsTableForms.put("CURR_DISTRICT_NO", new TableInfo.Column("CURR_DISTRICT_NO", "INTEGER", true, 0, null, 1));
        _columnsTableForms.put("CURR_HOUSE_NO", new TableInfo.Column("CURR_HOUSE_NO", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("CURR_HOUSE_NO_V1", new TableInfo.Column("CURR_HOUSE_NO_V1", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("CURR_PIN_CODE", new TableInfo.Column("CURR_PIN_CODE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("CURR_POST_OFFICE", new TableInfo.Column("CURR_POST_OFFICE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("CURR_POST_OFFICE_V1", new TableInfo.Column("CURR_POST_OFFICE_V1", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("CURR_STATE_CODE", new TableInfo.Column("CURR_STATE_CODE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("CURR_STREET_AREA", new TableInfo.Column("CURR_STREET_AREA", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("CURR_STREET_AREA_V1", new TableInfo.Column("CURR_STREET_AREA_V1", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("CURR_VILLAGE", new TableInfo.Column("CURR_VILLAGE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("CURR_VILLAGE_V1", new TableInfo.Column("CURR_VILLAGE_V1", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("DOB", new TableInfo.Column("DOB", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("APPLICANT_PHOTO_string", new TableInfo.Column("APPLICANT_PHOTO_string", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("DOBProof_string", new TableInfo.Column("DOBProof_string", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("ResidenceProof_string", new TableInfo.Column("ResidenceProof_string", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("EMAIL_ID", new TableInfo.Column("EMAIL_ID", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("FMNAME_EN", new TableInfo.Column("FMNAME_EN", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("FMNAME_V1", new TableInfo.Column("FMNAME_V1", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("GENDER", new TableInfo.Column("GENDER", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("IS_LOCOMOTOR_DISABLED", new TableInfo.Column("IS_LOCOMOTOR_DISABLED", "INTEGER", true, 0, null, 1));
        _columnsTableForms.put("IS_SPEECH_HEARING_DISABLED", new TableInfo.Column("IS_SPEECH_HEARING_DISABLED", "INTEGER", true, 0, null, 1));
        _columnsTableForms.put("IS_VISUALLY_IMPAIRED", new TableInfo.Column("IS_VISUALLY_IMPAIRED", "INTEGER", true, 0, null, 1));
        _columnsTableForms.put("LASTNAME_EN", new TableInfo.Column("LASTNAME_EN", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("LASTNAME_V1", new TableInfo.Column("LASTNAME_V1", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("MOBILE_NO", new TableInfo.Column("MOBILE_NO", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("OTHER_DISABLITY", new TableInfo.Column("OTHER_DISABLITY", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PERM_DISTRICT_NO", new TableInfo.Column("PERM_DISTRICT_NO", "INTEGER", true, 0, null, 1));
        _columnsTableForms.put("PERM_HOUSE_NO", new TableInfo.Column("PERM_HOUSE_NO", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PERM_HOUSE_NO_V1", new TableInfo.Column("PERM_HOUSE_NO_V1", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PERM_PIN_CODE", new TableInfo.Column("PERM_PIN_CODE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PERM_POST_OFFICE", new TableInfo.Column("PERM_POST_OFFICE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PERM_POST_OFFICE_V1", new TableInfo.Column("PERM_POST_OFFICE_V1", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PERM_STATE_CODE", new TableInfo.Column("PERM_STATE_CODE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PERM_STREET_AREA", new TableInfo.Column("PERM_STREET_AREA", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PERM_STREET_AREA_V1", new TableInfo.Column("PERM_STREET_AREA_V1", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PERM_VILLAGE", new TableInfo.Column("PERM_VILLAGE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PERM_VILLAGE_V1", new TableInfo.Column("PERM_VILLAGE_V1", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PREV_AC_NO", new TableInfo.Column("PREV_AC_NO", "INTEGER", true, 0, null, 1));
        _columnsTableForms.put("PREV_DISTRICT_NO", new TableInfo.Column("PREV_DISTRICT_NO", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PREV_EPIC_EXISTS", new TableInfo.Column("PREV_EPIC_EXISTS", "INTEGER", true, 0, null, 1));
        _columnsTableForms.put("PREV_EPIC_NO", new TableInfo.Column("PREV_EPIC_NO", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PREV_HOUSE_NO", new TableInfo.Column("PREV_HOUSE_NO", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PREV_PIN_CODE", new TableInfo.Column("PREV_PIN_CODE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PREV_POST_OFFICE", new TableInfo.Column("PREV_POST_OFFICE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PREV_STATE_CODE", new TableInfo.Column("PREV_STATE_CODE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PREV_STREET_AREA", new TableInfo.Column("PREV_STREET_AREA", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PREV_VILLAGE", new TableInfo.Column("PREV_VILLAGE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("isNewVoter", new TableInfo.Column("isNewVoter", "INTEGER", true, 0, null, 1));
        _columnsTableForms.put("Age_Delaration_string", new TableInfo.Column("Age_Delaration_string", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("RESIDENT_SINCE", new TableInfo.Column("RESIDENT_SINCE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("RLN_FMNAME_EN", new TableInfo.Column("RLN_FMNAME_EN", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("RLN_FMNAME_V1", new TableInfo.Column("RLN_FMNAME_V1", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("RLN_LASTNAME_EN", new TableInfo.Column("RLN_LASTNAME_EN", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("RLN_LASTNAME_V1", new TableInfo.Column("RLN_LASTNAME_V1", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("RLN_TYPE", new TableInfo.Column("RLN_TYPE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("ST_CODE", new TableInfo.Column("ST_CODE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("form_type", new TableInfo.Column("form_type", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("applicant_age", new TableInfo.Column("applicant_age", "INTEGER", true, 0, null, 1));
        _columnsTableForms.put("update_status", new TableInfo.Column("update_status", "INTEGER", true, 0, null, 1));
        _columnsTableForms.put("ref_id", new TableInfo.Column("ref_id", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableForms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableForms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableForms = new TableInfo("table_forms", _columnsTableForms, _foreignKeysTableForms, _indicesTableForms);
        final TableInfo _existingTableForms = TableInfo.read(db, "table_forms");
        if (!_infoTableForms.equals(_existingTableForms)) {
          return new RoomOpenHelper.ValidationResult(false, "table_forms(com.dravevik.citizen.offline.db.TForms).\n"
                  + " Expected:\n" + _infoTableForms + "\n"
                  + " Found:\n" + _existingTableForms);
        }
        // Reached only after all five tables matched. The null message goes with the success
        // result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "72dff631f8a5f53552d290c20f013505", "de1ebcac47e41f01edb78bf899252164");
    // The context and name from configuration, plus the callback above, make up the
    // config. The helper returned below is built by configuration.sqliteOpenHelperFactory from that config.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides how the file is actually opened. This method only
    // supplies the name, context and callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The tracker watches the five app tables so that queries observing them are notified when rows
   * change. A table left out of this list would not trigger those notifications.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views to map onto base
    // tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_state","table_district","table_ssr","table_ac","table_forms");
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports. Room uses this
   * map to check that the needed type converters are supplied when the database is built.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ElectionDao.class, ElectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FormDao.class, FormDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration spec classes are required, so the returned set is always empty.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Always returns a single AcLangMigration. Arrays.asList gives a fixed-size list, so callers
    // cannot add entries to it.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[]{new AcLangMigration()});
    return _autoMigrations;
  }

  /**
   * Double-checked locking: the volatile read skips the lock once the DAO exists. Only the first
   * callers, racing before that, enter the synchronized block.
   */
  @Override
  public ElectionDao getTableDao() {
    if (_tableDao != null) {
      return _tableDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both saw null on the fast path still
        // create only one ElectionDao_Impl.
        if(_tableDao == null) {
          _tableDao = new ElectionDao_Impl(this);
        }
        return _tableDao;
      }
    }
  }

  /**
   * Deletes every row from the five app tables but keeps the tables and room_master_table.
   * assertNotMainThread makes calling this on the main thread fail before any work is done.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five DELETEs share one transaction, so either every table is emptied or, if a
      // statement throws, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table_state`");
      _db.execSQL("DELETE FROM `table_district`");
      _db.execSQL("DELETE FROM `table_ssr`");
      _db.execSQL("DELETE FROM `table_ac`");
      // DELETE does not reset AUTOINCREMENT counters. If the highest id was 57 before clearing,
      // the next inserted row gets 58, not 1.
      _db.execSQL("DELETE FROM `table_forms`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even if a DELETE throws. Without setTransactionSuccessful having run,
      // it rolls back the deletes.
      super.endTransaction();
      // The cursor is closed at once because only the checkpoint's side effect is wanted: copying
      // the write-ahead log back into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller still has one open, for example
      // around this call, the VACUUM is skipped rather than failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Same lazy, locked creation as getTableDao, applied to the form DAO.
   */
  @Override
  public FormDao formsDao() {
    if (_formDao != null) {
      return _formDao;
    } else {
      synchronized(this) {
        if(_formDao == null) {
          _formDao = new FormDao_Impl(this);
        }
        return _formDao;
      }
    }
  }
}
