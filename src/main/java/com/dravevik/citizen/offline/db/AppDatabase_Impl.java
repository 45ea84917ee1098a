package com.dravevik.citizen.offline.db;

import androidx.room.h0_2;
import androidx.room.i_2;
import androidx.room.o_2;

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

import q0.g_2;
import q0.h_2;

/**
 * Database class for the five offline tables. The table names, column types, defaults and both
 * hash strings below must agree with one another. A change in one place without the others makes
 * the table check in g(db) fail.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so a thread that sees a non-null value also sees a fully built ElectionDao_Impl. The
   * unlocked read in getTableDao() depends on this.
   */
  private volatile ElectionDao _tableDao;

  @Override
  protected h_2 h(final i_2 configuration) {
    // The first hash passed at the end of this constructor is the same literal that a(db) writes
    // into room_master_table. If the schema changes, update both together.
    final h0_2 _openCallback = new h0_2(configuration, new h0_2.a_2(2) {
      @Override
      public void a(final g_2 db) {
        // Every CREATE uses IF NOT EXISTS, so running a(db) on a file that already has some of
        // these tables leaves them unchanged instead of failing.
        db.v("CREATE TABLE IF NOT EXISTS `table_state` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `state_name` TEXT, `state_code` TEXT, `status` INTEGER NOT NULL DEFAULT 1)");
        // The default here is written as the word true. The expected default for
        // core_document_enabled in g(db) is the string "true" to match it. If either side is
        // rewritten as 1, the two no longer compare equal.
        db.v("CREATE TABLE IF NOT EXISTS `table_district` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dist_name` TEXT, `state_code` TEXT, `dist_code` TEXT, `core_document_enabled` INTEGER NOT NULL DEFAULT true, `status` INTEGER NOT NULL DEFAULT 1)");
        db.v("CREATE TABLE IF NOT EXISTS `table_ssr` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `state_code` TEXT, `ssr_year` TEXT, `status` INTEGER NOT NULL DEFAULT 1)");
        // Unlike the other lookup tables, table_ac has no status column. g(db) expects exactly
        // these six columns.
        db.v("CREATE TABLE IF NOT EXISTS `table_ac` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ac_name` TEXT, `ac_code` TEXT, `state_code` TEXT, `dist_code` TEXT, `st_lang_code` TEXT)");
        // Columns declared NOT NULL here are the ones marked true for not-null in g(db). Every one
        // of them is INTEGER with no default, so each insert must supply a value for them.
        db.v("CREATE TABLE IF NOT EXISTS `table_forms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `AC_NO` INTEGER NOT NULL, `Family_EPIC_NO` TEXT, `AGEON` TEXT, `AGE_MONTHS` TEXT, `AGE_YEARS` TEXT, `APPLICANT_DATE` TEXT, `APPLICANT_PLACE` TEXT, `AgeDay` INTEGER NOT NULL, `BIRTH_DISTRICT_NO` TEXT, `BIRTH_STATE_CODE` TEXT, `BIRTH_VILLAGE` TEXT, `CURR_DISTRICT_NO` INTEGER NOT NULL, `CURR_HOUSE_NO` TEXT, `CURR_HOUSE_NO_V1` TEXT, `CURR_PIN_CODE` TEXT, `CURR_POST_OFFICE` TEXT, `CURR_POST_OFFICE_V1` TEXT, `CURR_STATE_CODE` TEXT, `CURR_STREET_AREA` TEXT, `CURR_STREET_AREA_V1` TEXT, `CURR_VILLAGE` TEXT, `CURR_VILLAGE_V1` TEXT, `DOB` TEXT, `APPLICANT_PHOTO_string` TEXT, `DOBProof_string` TEXT, `ResidenceProof_string` TEXT, `EMAIL_ID` TEXT, `FMNAME_EN` TEXT, `FMNAME_V1` TEXT, `GENDER` TEXT, `IS_LOCOMOTOR_DISABLED` INTEGER NOT NULL, `IS_SPEECH_HEARING_DISABLED` INTEGER NOT NULL, `IS_VISUALLY_IMPAIRED` INTEGER NOT NULL, `LASTNAME_EN` TEXT, `LASTNAME_V1` TEXT, `MOBILE_NO` TEXT, `OTHER_DISABLITY` TEXT, `PERM_DISTRICT_NO` INTEGER NOT NULL, `PERM_HOUSE_NO` TEXT, `PERM_HOUSE_NO_V1` TEXT, `PERM_PIN_CODE` TEXT, `PERM_POST_OFFICE` TEXT, `PERM_POST_OFFICE_V1` TEXT, `PERM_STATE_CODE` TEXT, `PERM_STREET_AREA` TEXT, `PERM_STREET_AREA_V1` TEXT, `PERM_VILLAGE` TEXT, `PERM_VILLAGE_V1` TEXT, `PREV_AC_NO` INTEGER NOT NULL, `PREV_DISTRICT_NO` TEXT, `PREV_EPIC_EXISTS` INTEGER NOT NULL, `PREV_EPIC_NO` TEXT, `PREV_HOUSE_NO` TEXT, `PREV_PIN_CODE` TEXT, `PREV_POST_OFFICE` TEXT, `PREV_STATE_CODE` TEXT, `PREV_STREET_AREA` TEXT, `PREV_VILLAGE` TEXT, `isNewVoter` INTEGER NOT NULL, `Age_Delaration_string` TEXT, `RESIDENT_SINCE` TEXT, `RLN_FMNAME_EN` TEXT, `RLN_FMNAME_V1` TEXT, `RLN_LASTNAME_EN` TEXT, `RLN_LASTNAME_V1` TEXT, `RLN_TYPE` TEXT, `ST_CODE` TEXT, `form_type` TEXT, `applicant_age` INTEGER NOT NULL, `update_status` INTEGER NOT NULL, `ref_id` TEXT)");
        db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps room_master_table to a single row holding the
        // current hash. Running this again overwrites the row instead of adding one.
        db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '72dff631f8a5f53552d290c20f013505')");
      }

      @Override
      public void b(final g_2 db) {
        // Drops every table created in a(db) and nothing else. A table added to a(db) also needs a
        // DROP here, or it survives with its old layout.
        db.v("DROP TABLE IF EXISTS `table_state`");
        db.v("DROP TABLE IF EXISTS `table_district`");
        db.v("DROP TABLE IF EXISTS `table_ssr`");
        db.v("DROP TABLE IF EXISTS `table_ac`");
        db.v("DROP TABLE IF EXISTS `table_forms`");
        // h_3 may be null, so each loop over it is guarded. The loop runs in list order.
        if (AppDatabase_Impl.this.h_3 != null) {
          for (int i = 0, _size = AppDatabase_Impl.this.h_3.size(); i < _size; i++) {
            AppDatabase_Impl.this.h_3.get(i).b(db);
          }
        }
      }

      @Override
      protected void c(final g_2 db) {
        if (AppDatabase_Impl.this.h_3 != null) {
          for (int i = 0, _size = AppDatabase_Impl.this.h_3.size(); i < _size; i++) {
            AppDatabase_Impl.this.h_3.get(i).a(db);
          }
        }
      }

      @Override
      public void d(final g_2 db) {
        // The field a is set and t(db) runs before the h_3 callbacks. Those callbacks therefore
        // see the database already stored.
        AppDatabase_Impl.this.a = db;
        AppDatabase_Impl.this.t(db);
        if (AppDatabase_Impl.this.h_3 != null) {
          for (int i = 0, _size = AppDatabase_Impl.this.h_3.size(); i < _size; i++) {
            AppDatabase_Impl.this.h_3.get(i).c(db);
          }
        }
      }

      @Override
      public void f(final g_2 db) {
        o0.c_2.a(db);
      }

      @Override
      public void e(final g_2 db) {
      }

      @Override
      protected h0_2.b_2 g(final g_2 db) {
        // Checks each table in turn against the schema the code expects. It returns at the first
        // mismatch, so the message names only that table, and later tables are not checked. A
        // result of true means all five tables matched.
        final HashMap<String, o0.g_2.a_2> _columnsTableState = new HashMap<String, o0.g_2.a_2>(4);
        _columnsTableState.put("id", new o0.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTableState.put("state_name", new o0.g_2.a_2("state_name", "TEXT", false, 0, null, 1));
        _columnsTableState.put("state_code", new o0.g_2.a_2("state_code", "TEXT", false, 0, null, 1));
        // A non-null default must be given exactly as in the CREATE statement, "1" for DEFAULT 1,
        // or the equals check fails.
        _columnsTableState.put("status", new o0.g_2.a_2("status", "INTEGER", true, 0, "1", 1));
        final HashSet<o0.g_2.b_2> _foreignKeysTableState = new HashSet<o0.g_2.b_2>(0);
        final HashSet<o0.g_2.d_2> _indicesTableState = new HashSet<o0.g_2.d_2>(0);
        final o0.g_2 _infoTableState = new o0.g_2("table_state", _columnsTableState, _foreignKeysTableState, _indicesTableState);
        final o0.g_2 _existingTableState = o0.g_2.a(db, "table_state");
        // A missing table does not match the expected columns, so it also ends up in this failing
        // branch.
        if (!_infoTableState.equals(_existingTableState)) {
          return new h0_2.b_2(false, "table_state(com.dravevik.citizen.offline.db.TState).\n"
                  + " Expected:\n" + _infoTableState + "\n"
                  + " Found:\n" + _existingTableState);
        }
        final HashMap<String, o0.g_2.a_2> _columnsTableDistrict = new HashMap<String, o0.g_2.a_2>(6);
        _columnsTableDistrict.put("id", new o0.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTableDistrict.put("dist_name", new o0.g_2.a_2("dist_name", "TEXT", false, 0, null, 1));
        _columnsTableDistrict.put("state_code", new o0.g_2.a_2("state_code", "TEXT", false, 0, null, 1));
        _columnsTableDistrict.put("dist_code", new o0.g_2.a_2("dist_code", "TEXT", false, 0, null, 1));
        // The string "true" mirrors DEFAULT true in the CREATE statement above. It is compared as
        // text, not as a boolean.
        _columnsTableDistrict.put("core_document_enabled", new o0.g_2.a_2("core_document_enabled", "INTEGER", true, 0, "true", 1));
        _columnsTableDistrict.put("status", new o0.g_2.a_2("status", "INTEGER", true, 0, "1", 1));
        final HashSet<o0.g_2.b_2> _foreignKeysTableDistrict = new HashSet<o0.g_2.b_2>(0);
        final HashSet<o0.g_2.d_2> _indicesTableDistrict = new HashSet<o0.g_2.d_2>(0);
        final o0.g_2 _infoTableDistrict = new o0.g_2("table_district", _columnsTableDistrict, _foreignKeysTableDistrict, _indicesTableDistrict);
        final o0.g_2 _existingTableDistrict = o0.g_2.a(db, "table_district");
        if (!_infoTableDistrict.equals(_existingTableDistrict)) {
          return new h0_2.b_2(false, "table_district(com.dravevik.citizen.offline.db.TDistrict).\n"
                  + " Expected:\n" + _infoTableDistrict + "\n"
                  + " Found:\n" + _existingTableDistrict);
        }
        final HashMap<String, o0.g_2.a_2> _columnsTableSsr = new HashMap<String, o0.g_2.a_2>(4);
        _columnsTableSsr.put("id", new o0.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTableSsr.put("state_code", new o0.g_2.a_2("state_code", "TEXT", false, 0, null, 1));
        _columnsTableSsr.put("ssr_year", new o0.g_2.a_2("ssr_year", "TEXT", false, 0, null, 1));
        _columnsTableSsr.put("status", new o0.g_2.a_2("status", "INTEGER", true, 0, "1", 1));
        final HashSet<o0.g_2.b_2> _foreignKeysTableSsr = new HashSet<o0.g_2.b_2>(0);
        final HashSet<o0.g_2.d_2> _indicesTableSsr = new HashSet<o0.g_2.d_2>(0);
        final o0.g_2 _infoTableSsr = new o0.g_2("table_ssr", _columnsTableSsr, _foreignKeysTableSsr, _indicesTableSsr);
        final o0.g_2 _existingTableSsr = o0.g_2.a(db, "table_ssr");
        if (!_infoTableSsr.equals(_existingTableSsr)) {
          return new h0_2.b_2(false, "table_ssr(com.dravevik.citizen.offline.db.TSsr).\n"
                  + " Expected:\n" + _infoTableSsr + "\n"
                  + " Found:\n" + _existingTableSsr);
        }
        final HashMap<String, o0.g_2.a_2> _columnsTableAc = new HashMap<String, o0.g_2.a_2>(6);
        _columnsTableAc.put("id", new o0.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTableAc.put("ac_name", new o0.g_2.a_2("ac_name", "TEXT", false, 0, null, 1));
        _columnsTableAc.put("ac_code", new o0.g_2.a_2("ac_code", "TEXT", false, 0, null, 1));
        _columnsTableAc.put("state_code", new o0.g_2.a_2("state_code", "TEXT", false, 0, null, 1));
        _columnsTableAc.put("dist_code", new o0.g_2.a_2("dist_code", "TEXT", false, 0, null, 1));
        _columnsTableAc.put("st_lang_code", new o0.g_2.a_2("st_lang_code", "TEXT", false, 0, null, 1));
        final HashSet<o0.g_2.b_2> _foreignKeysTableAc = new HashSet<o0.g_2.b_2>(0);
        final HashSet<o0.g_2.d_2> _indicesTableAc = new HashSet<o0.g_2.d_2>(0);
        final o0.g_2 _infoTableAc = new o0.g_2("table_ac", _columnsTableAc, _foreignKeysTableAc, _indicesTableAc);
        final o0.g_2 _existingTableAc = o0.g_2.a(db, "table_ac");
        if (!_infoTableAc.equals(_existingTableAc)) {
          return new h0_2.b_2(false, "table_ac(com.dravevik.citizen.offline.db.TAc).\n"
                  + " Expected:\n" + _infoTableAc + "\n"
                  + " Found:\n" + _existingTableAc);
        }
        // The initial capacity of 72 equals the number of columns put below. Adding a column means
        // adding a put here as well as in the CREATE statement.
        final HashMap<String, o0.g_2.a_2> _columnsTableForms = new HashMap<String, o0.g_2.a_2>(72);
        // id is the only column with a primary-key position, 1, matching its INTEGER PRIMARY KEY
        // in the CREATE statement.
        _columnsTableForms.put("id", new o0.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTableForms.put("AC_NO", new o0.g_2.a_2("AC_NO", "INTEGER", true, 0, null, 1));
        _columnsTableForms.put("Family_EPIC_NO", new o0.g_2.a_2("Family_EPIC_NO", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("AGEON", new o0.g_2.a_2("AGEON", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("AGE_MONTHS", new o0.g_2.a_2("AGE_MONTHS", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("AGE_YEARS", new o0.g_2.a_2("AGE_YEARS", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("APPLICANT_DATE", new o0.g_2.a_2("APPLICANT_DATE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("APPLICANT_PLACE", new o0.g_2.a_2("APPLICANT_PLACE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("AgeDay", new o0.g_2.a_2("AgeDay", "INTEGER", true, 0, null, 1));
        _columnsTableForms.put("BIRTH_DISTRICT_NO", new o0.g_2.a_2("BIRTH_DISTRICT_NO", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("BIRTH_STATE_CODE", new o0.g_2.a_2("BIRTH_STATE_CODE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("BIRTH_VILLAGE", new o0.g_2.a_2("BIRTH_VILLAGE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("CURR_DISTRICT_NO", new o0.g_2.a_2("CURR_DISTRICT_NO", "INTEGER", true, 0, null, 1));
        _columnsTableForms.put("CURR_HOUSE_NO", new o0.g_2.a_2("CURR_HOUSE_NO", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("CURR_HOUSE_NO_V1", new o0.g_2.a_2("CURR_HOUSE_NO_V1", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("CURR_PIN_CODE", new o0.g_2.a_2("CURR_PIN_CODE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("CURR_POST_OFFICE", new o0.g_2.a_2("CURR_POST_OFFICE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("CURR_POST_OFFICE_V1", new o0.g_2.a_2("CURR_POST_OFFICE_V1", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("CURR_STATE_CODE", new o0.g_2.a_2("CURR_STATE_CODE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("CURR_STREET_AREA", new o0.g_2.a_2("CURR_STREET_AREA", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("CURR_STREET_AREA_V1", new o0.g_2.a_2("CURR_STREET_AREA_V1", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("CURR_VILLAGE", new o0.g_2.a_2("CURR_VILLAGE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("CURR_VILLAGE_V1", new o0.g_2.a_2("CURR_VILLAGE_V1", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("DOB", new o0.g_2.a_2("DOB", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("APPLICANT_PHOTO_string", new o0.g_2.a_2("APPLICANT_PHOTO_string", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("DOBProof_string", new o0.g_2.a_2("DOBProof_string", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("ResidenceProof_string", new o0.g_2.a_2("ResidenceProof_string", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("EMAIL_ID", new o0.g_2.a_2("EMAIL_ID", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("FMNAME_EN", new o0.g_2.a_2("FMNAME_EN", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("FMNAME_V1", new o0.g_2.a_2("FMNAME_V1", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("GENDER", new o0.g_2.a_2("GENDER", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("IS_LOCOMOTOR_DISABLED", new o0.g_2.a_2("IS_LOCOMOTOR_DISABLED", "INTEGER", true, 0, null, 1));
        _columnsTableForms.put("IS_SPEECH_HEARING_DISABLED", new o0.g_2.a_2("IS_SPEECH_HEARING_DISABLED", "INTEGER", true, 0, null, 1));
        _columnsTableForms.put("IS_VISUALLY_IMPAIRED", new o0.g_2.a_2("IS_VISUALLY_IMPAIRED", "INTEGER", true, 0, null, 1));
        _columnsTableForms.put("LASTNAME_EN", new o0.g_2.a_2("LASTNAME_EN", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("LASTNAME_V1", new o0.g_2.a_2("LASTNAME_V1", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("MOBILE_NO", new o0.g_2.a_2("MOBILE_NO", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("OTHER_DISABLITY", new o0.g_2.a_2("OTHER_DISABLITY", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PERM_DISTRICT_NO", new o0.g_2.a_2("PERM_DISTRICT_NO", "INTEGER", true, 0, null, 1));
        _columnsTableForms.put("PERM_HOUSE_NO", new o0.g_2.a_2("PERM_HOUSE_NO", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PERM_HOUSE_NO_V1", new o0.g_2.a_2("PERM_HOUSE_NO_V1", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PERM_PIN_CODE", new o0.g_2.a_2("PERM_PIN_CODE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PERM_POST_OFFICE", new o0.g_2.a_2("PERM_POST_OFFICE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PERM_POST_OFFICE_V1", new o0.g_2.a_2("PERM_POST_OFFICE_V1", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PERM_STATE_CODE", new o0.g_2.a_2("PERM_STATE_CODE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PERM_STREET_AREA", new o0.g_2.a_2("PERM_STREET_AREA", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PERM_STREET_AREA_V1", new o0.g_2.a_2("PERM_STREET_AREA_V1", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PERM_VILLAGE", new o0.g_2.a_2("PERM_VILLAGE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PERM_VILLAGE_V1", new o0.g_2.a_2("PERM_VILLAGE_V1", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PREV_AC_NO", new o0.g_2.a_2("PREV_AC_NO", "INTEGER", true, 0, null, 1));
        _columnsTableForms.put("PREV_DISTRICT_NO", new o0.g_2.a_2("PREV_DISTRICT_NO", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PREV_EPIC_EXISTS", new o0.g_2.a_2("PREV_EPIC_EXISTS", "INTEGER", true, 0, null, 1));
        _columnsTableForms.put("PREV_EPIC_NO", new o0.g_2.a_2("PREV_EPIC_NO", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PREV_HOUSE_NO", new o0.g_2.a_2("PREV_HOUSE_NO", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PREV_PIN_CODE", new o0.g_2.a_2("PREV_PIN_CODE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PREV_POST_OFFICE", new o0.g_2.a_2("PREV_POST_OFFICE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PREV_STATE_CODE", new o0.g_2.a_2("PREV_STATE_CODE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PREV_STREET_AREA", new o0.g_2.a_2("PREV_STREET_AREA", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("PREV_VILLAGE", new o0.g_2.a_2("PREV_VILLAGE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("isNewVoter", new o0.g_2.a_2("isNewVoter", "INTEGER", true, 0, null, 1));
        _columnsTableForms.put("Age_Delaration_string", new o0.g_2.a_2("Age_Delaration_string", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("RESIDENT_SINCE", new o0.g_2.a_2("RESIDENT_SINCE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("RLN_FMNAME_EN", new o0.g_2.a_2("RLN_FMNAME_EN", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("RLN_FMNAME_V1", new o0.g_2.a_2("RLN_FMNAME_V1", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("RLN_LASTNAME_EN", new o0.g_2.a_2("RLN_LASTNAME_EN", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("RLN_LASTNAME_V1", new o0.g_2.a_2("RLN_LASTNAME_V1", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("RLN_TYPE", new o0.g_2.a_2("RLN_TYPE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("ST_CODE", new o0.g_2.a_2("ST_CODE", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("form_type", new o0.g_2.a_2("form_type", "TEXT", false, 0, null, 1));
        _columnsTableForms.put("applicant_age", new o0.g_2.a_2("applicant_age", "INTEGER", true, 0, null, 1));
        _columnsTableForms.put("update_status", new o0.g_2.a_2("update_status", "INTEGER", true, 0, null, 1));
        _columnsTableForms.put("ref_id", new o0.g_2.a_2("ref_id", "TEXT", false, 0, null, 1));
        final HashSet<o0.g_2.b_2> _foreignKeysTableForms = new HashSet<o0.g_2.b_2>(0);
        final HashSet<o0.g_2.d_2> _indicesTableForms = new HashSet<o0.g_2.d_2>(0);
        final o0.g_2 _infoTableForms = new o0.g_2("table_forms", _columnsTableForms, _foreignKeysTableForms, _indicesTableForms);
        final o0.g_2 _existingTableForms = o0.g_2.a(db, "table_forms");
        if (!_infoTableForms.equals(_existingTableForms)) {
          return new h0_2.b_2(false, "table_forms(com.dravevik.citizen.offline.db.TForms).\n"
                  + " Expected:\n" + _infoTableForms + "\n"
                  + " Found:\n" + _existingTableForms);
        }
        // Reached only when every table compared equal.
        return new h0_2.b_2(true, null);
      }
    }, "72dff631f8a5f53552d290c20f013505", "de1ebcac47e41f01edb78bf899252164");
    // The options from configuration.b and configuration.c, plus the callback above, make up the
    // config. The helper returned below is built by configuration.a from that config.
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    final h_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected o_2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The observed-table list must name all five tables. A table left out here is not tracked. No
    // shadow tables or views are declared, so both maps are empty.
    return new o_2(this, _shadowTablesMap, _viewTables, "table_state","table_district","table_ssr","table_ac","table_forms");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> o() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys are the DAO interfaces and values come from the matching _Impl class. A new DAO needs
    // its own entry here.
    _typeConvertersMap.put(ElectionDao.class, ElectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FormDao.class, FormDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends n0.a_2>> n() {
    // Returns a new, empty, mutable set on every call.
    final HashSet<Class<? extends n0.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends n0.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<n0.b_2> j(
      final Map<Class<? extends n0.a_2>, n0.a_2> autoMigrationSpecs) {
    // Arrays.asList returns a fixed-size list, so callers cannot add to or remove from it;
    // attempting to do so throws UnsupportedOperationException. To add another migration, put it
    // in this array.
    final List<n0.b_2> _autoMigrations = Arrays.asList(new n0.b_2[]{new AcLangMigration()});
    return _autoMigrations;
  }

  @Override
  public ElectionDao getTableDao() {
    // This fast path skips the lock once the DAO exists.
    if (_tableDao != null) {
      return _tableDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads racing past the first check still create
        // only one ElectionDao_Impl for this database.
        if(_tableDao == null) {
          _tableDao = new ElectionDao_Impl(this);
        }
        return _tableDao;
      }
    }
  }
}
