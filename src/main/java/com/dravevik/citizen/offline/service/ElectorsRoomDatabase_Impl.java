/*
 * Creates, upgrades, checks and empties the on-device SQLite file that holds voter-list rows,
 * linked and verified electors, building coordinates and queued form requests. createOpenHelper
 * hands a delegate to RoomOpenHelper. A new file gets createAllTables and then onCreate, while an
 * older file goes through onPreMigrate, the migrations from getAutoMigrations and
 * onValidateSchema. Every open ends in onOpen, which gives the connection to the invalidation
 * tracker. The five table names recur in the CREATE, DROP, tracker, validation and DELETE lists,
 * so a table added to one list has to be added to all of them. One FormsDao is built lazily and
 * shared by every caller.
 */
package com.dravevik.citizen.offline.service;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import app.room.dao.FormsDao;
import app.room.dao.RoomFormsDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Holds the lazily built DAO and gives RoomDatabase its tracker, open helper, migration list,
 * converter map and table-clearing routine.
 */
public final class ElectorsRoomDatabase_Impl extends ElectorsRoomDatabase {
  /**
   * Volatile so a DAO assigned by one thread is seen fully built by other threads that read it on
   * the unlocked fast path.
   */
  private volatile FormsDao electorsDaoCache;

  /**
   * Always returns the same RoomFormsDao instance for the life of this database object.
   */
  @Override
  public FormsDao electorsDao() {
    // The unlocked read serves every call after the first without taking the lock.
    if (electorsDaoCache != null) {
      return electorsDaoCache;
    } else {
      // Locks on the database object itself, so this lock is shared with any other code that
      // synchronizes on it.
      synchronized(this) {
        // The second check stops two threads that both saw null from each building a RoomFormsDao,
        // because the second thread finds the first one's instance once it gets the lock.
        if(electorsDaoCache == null) {
          electorsDaoCache = new RoomFormsDao(this);
        }
        return electorsDaoCache;
      }
    }
  }

  /**
   * Builds the tracker that tells observers which tables changed after a write.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps stay empty; the capacity of 0 only sizes the
    // initial map.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches exactly these five tables, so changes to a table left out of this list
    // would reach no observer.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "electors_list_table","linked_electors_table","verified_electors_table","building_table","new_forms_request");
  }

  /**
   * Builds the SQLite helper whose open callbacks drive creation, migration and validation through
   * the delegate below.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate version 2 is the schema version this code expects, and it equals the end version of
    // AddIsTrialMigration, so a version-1 file can be upgraded through that migration.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this statement run on a file that already has the table. Names, types
        // and NOT NULL flags must match onValidateSchema, but column order need not: id comes last
        // here and is looked up by name there.
        db.execSQL("CREATE TABLE IF NOT EXISTS `electors_list_table` (`STATE_CODE` TEXT, `DISTRICT_CODE` TEXT, `SECTION_NO` TEXT, `AC_NO` TEXT, `PART_NO` TEXT, `SLNO_INPART` TEXT, `EPIC_NO` TEXT, `FM_NAME_EN` TEXT, `LASTNAME_EN` TEXT, `RLN_FM_NM_EN` TEXT, `RLN_L_NM_EN` TEXT, `FM_NAME_V1` TEXT, `LASTNAME_V1` TEXT, `RLN_FM_NM_V1` TEXT, `RLN_L_NM_V1` TEXT, `RLN_TYPE` TEXT, `AGE` TEXT, `DOB` TEXT, `GENDER` TEXT, `FORM_STATE` TEXT, `EVP_REQUEST` TEXT, `MOBILE_NO` TEXT, `FORM_SUBMISSION_DATE` TEXT, `PwdStatus` TEXT, `C_HOUSE_NO` TEXT, `C_HOUSE_NO_V1` TEXT, `C_STREET_AREA` TEXT, `C_VILLAGE` TEXT, `C_POST_OFFICE` TEXT, `C_PIN_CODE` TEXT, `C_STREET_AREA_V1` TEXT, `C_VILLAGE_V1` TEXT, `C_POST_OFFICE_V1` TEXT, `PHOTO` TEXT, `ADDRESS` TEXT, `ADDRESS_V1` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The column father/husband_name contains a slash and works only because every statement
        // quotes names in backticks.
        db.execSQL("CREATE TABLE IF NOT EXISTS `linked_electors_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `building_id` TEXT, `state` TEXT, `assembly_constituency` TEXT, `address` TEXT, `epic_no` TEXT, `part` TEXT, `section` TEXT, `serial_no` TEXT, `name` TEXT, `father/husband_name` TEXT, `age` TEXT, `gender` TEXT, `parent_epic` TEXT, `blo_id` TEXT, `delinkstatus` INTEGER NOT NULL, `syncstatus` INTEGER NOT NULL, `createdAt` TEXT, `floor_no` INTEGER, `unit_no` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `verified_electors_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `epic_no` TEXT, `name` TEXT, `name_v1` TEXT, `father/husband_name` TEXT, `father/husband_name_v1` TEXT, `age` TEXT, `gender` TEXT, `state` TEXT, `district` TEXT, `assembly_constituency` TEXT, `address` TEXT, `address_v1` TEXT, `part` TEXT, `section` TEXT, `serial_no` TEXT, `syncstatus` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `building_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `building_id` TEXT, `latitude` REAL, `longitude` REAL)");
        // localId defaults to 0 and isTrial to false, so an insert that omits either column still
        // satisfies NOT NULL. The isTrial clause repeats the one AddIsTrialMigration adds, so new
        // and upgraded files end up with the same column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `new_forms_request` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `formJson` TEXT, `formType` TEXT, `statusCdac` INTEGER NOT NULL, `statusGaruda` INTEGER NOT NULL, `localId` INTEGER NOT NULL DEFAULT 0, `msg` TEXT, `refno` TEXT, `submissionDate` TEXT, `name` TEXT, `isTrial` INTEGER NOT NULL DEFAULT false)");
        // room_master_table keeps a single row under a fixed id.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites that row whenever the tables are created again. The string
        // must equal the first hash passed to RoomOpenHelper below, or the identity check on later
        // opens fails.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b5bf7af7f58f0794a5002bcf1ddaaaab')");
      }

      // Used when the file is rebuilt instead of migrated; every row in the five tables is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the five entity tables are dropped; room_master_table survives and is rewritten by
        // the next createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `electors_list_table`");
        db.execSQL("DROP TABLE IF EXISTS `linked_electors_table`");
        db.execSQL("DROP TABLE IF EXISTS `verified_electors_table`");
        db.execSQL("DROP TABLE IF EXISTS `building_table`");
        db.execSQL("DROP TABLE IF EXISTS `new_forms_request`");
        // mCallbacks is null when no callbacks were registered. Each registered callback hears
        // about the destructive migration only after the tables are gone, and an indexed loop
        // walks them in registration order.
        if (ElectorsRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ElectorsRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) ElectorsRoomDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      // Called only for a brand-new file, after createAllTables, so callbacks here see empty
      // tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (ElectorsRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ElectorsRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) ElectorsRoomDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      // Runs on every open, whether the file was just created, migrated or already current.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker is initialized and before any callback runs, so both
        // work with the connection that has just opened.
        ElectorsRoomDatabase_Impl.this.mDatabase = db;
        ElectorsRoomDatabase_Impl.this.internalInitInvalidationTracker(db);
        // User callbacks run last, once the connection and tracker are in place.
        if (ElectorsRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ElectorsRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) ElectorsRoomDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      // Nothing needs restoring after a migration, because no FTS tables are declared here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Runs before any migration changes the tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Drops Room's FTS synchronization triggers so that migrations can alter tables without
        // them.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column takes a name, SQL type, NOT NULL flag, primary-key position (1 for id, 0 for
        // every other column), default text and origin. The capacity 37 equals the number of
        // columns put into this map.
        final HashMap<String, TableInfo.Column> _columnsElectorsList = new HashMap<String, TableInfo.Column>(37);
        _columnsElectorsList.put("STATE_CODE", new TableInfo.Column("STATE_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("DISTRICT_CODE", new TableInfo.Column("DISTRICT_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("SECTION_NO", new TableInfo.Column("SECTION_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("AC_NO", new TableInfo.Column("AC_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("PART_NO", new TableInfo.Column("PART_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("SLNO_INPART", new TableInfo.Column("SLNO_INPART", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("EPIC_NO", new TableInfo.Column("EPIC_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("FM_NAME_EN", new TableInfo.Column("FM_NAME_EN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("LASTNAME_EN", new TableInfo.Column("LASTNAME_EN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("RLN_FM_NM_EN", new TableInfo.Column("RLN_FM_NM_EN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("RLN_L_NM_EN", new TableInfo.Column("RLN_L_NM_EN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("FM_NAME_V1", new TableInfo.Column("FM_NAME_V1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("LASTNAME_V1", new TableInfo.Column("LASTNAME_V1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("RLN_FM_NM_V1", new TableInfo.Column("RLN_FM_NM_V1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("RLN_L_NM_V1", new TableInfo.Column("RLN_L_NM_V1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("RLN_TYPE", new TableInfo.Column("RLN_TYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("AGE", new TableInfo.Column("AGE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("DOB", new TableInfo.Column("DOB", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("GENDER", new TableInfo.Column("GENDER", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("FORM_STATE", new TableInfo.Column("FORM_STATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("EVP_REQUEST", new TableInfo.Column("EVP_REQUEST", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("MOBILE_NO", new TableInfo.Column("MOBILE_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("FORM_SUBMISSION_DATE", new TableInfo.Column("FORM_SUBMISSION_DATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("PwdStatus", new TableInfo.Column("PwdStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("C_HOUSE_NO", new TableInfo.Column("C_HOUSE_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("C_HOUSE_NO_V1", new TableInfo.Column("C_HOUSE_NO_V1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("C_STREET_AREA", new TableInfo.Column("C_STREET_AREA", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("C_VILLAGE", new TableInfo.Column("C_VILLAGE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("C_POST_OFFICE", new TableInfo.Column("C_POST_OFFICE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("C_PIN_CODE", new TableInfo.Column("C_PIN_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("C_STREET_AREA_V1", new TableInfo.Column("C_STREET_AREA_V1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("C_VILLAGE_V1", new TableInfo.Column("C_VILLAGE_V1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("C_POST_OFFICE_V1", new TableInfo.Column("C_POST_OFFICE_V1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("PHOTO", new TableInfo.Column("PHOTO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("ADDRESS", new TableInfo.Column("ADDRESS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsList.put("ADDRESS_V1", new TableInfo.Column("ADDRESS_V1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The id column is the only NOT NULL column in this table and its primary key.
        _columnsElectorsList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared for any table, so these sets stay empty and the
        // live file must not report any either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysElectorsList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesElectorsList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoElectorsList = new TableInfo("electors_list_table", _columnsElectorsList, _foreignKeysElectorsList, _indicesElectorsList);
        // TableInfo.read queries the live file, and equals compares the column maps by name
        // together with the foreign-key and index sets.
        final TableInfo _existingElectorsList = TableInfo.read(db, "electors_list_table");
        if (!_infoElectorsList.equals(_existingElectorsList)) {
          // The message names the table and its model class and prints the expected shape beside
          // the one found, which shows which column drifted.
          return new RoomOpenHelper.ValidationResult(false, "electors_list_table(com.dravevik.citizen.DataRepository.cdacModel.ElectorsList).\n"
                  + " Expected:\n" + _infoElectorsList + "\n"
                  + " Found:\n" + _existingElectorsList);
        }
        // The same check is repeated for linked_electors_table with its 20 columns.
        final HashMap<String, TableInfo.Column> _columnsLinkedElectorsTable = new HashMap<String, TableInfo.Column>(20);
        _columnsLinkedElectorsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("building_id", new TableInfo.Column("building_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("assembly_constituency", new TableInfo.Column("assembly_constituency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("epic_no", new TableInfo.Column("epic_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("part", new TableInfo.Column("part", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("section", new TableInfo.Column("section", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("serial_no", new TableInfo.Column("serial_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("father/husband_name", new TableInfo.Column("father/husband_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("age", new TableInfo.Column("age", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("parent_epic", new TableInfo.Column("parent_epic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("blo_id", new TableInfo.Column("blo_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // delinkstatus and syncstatus are NOT NULL (third argument true), matching the CREATE
        // statement, while floor_no is a nullable INTEGER.
        _columnsLinkedElectorsTable.put("delinkstatus", new TableInfo.Column("delinkstatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("syncstatus", new TableInfo.Column("syncstatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("floor_no", new TableInfo.Column("floor_no", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("unit_no", new TableInfo.Column("unit_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLinkedElectorsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLinkedElectorsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLinkedElectorsTable = new TableInfo("linked_electors_table", _columnsLinkedElectorsTable, _foreignKeysLinkedElectorsTable, _indicesLinkedElectorsTable);
        final TableInfo _existingLinkedElectorsTable = TableInfo.read(db, "linked_electors_table");
        if (!_infoLinkedElectorsTable.equals(_existingLinkedElectorsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "linked_electors_table(com.dravevik.citizen.DataRepository.cdacModel.LinkedElectorsDataModel).\n"
                  + " Expected:\n" + _infoLinkedElectorsTable + "\n"
                  + " Found:\n" + _existingLinkedElectorsTable);
        }
        // verified_electors_table has 17 columns, and syncstatus is its only NOT NULL column apart
        // from id.
        final HashMap<String, TableInfo.Column> _columnsVerifiedElectorsTable = new HashMap<String, TableInfo.Column>(17);
        _columnsVerifiedElectorsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifiedElectorsTable.put("epic_no", new TableInfo.Column("epic_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifiedElectorsTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifiedElectorsTable.put("name_v1", new TableInfo.Column("name_v1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifiedElectorsTable.put("father/husband_name", new TableInfo.Column("father/husband_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifiedElectorsTable.put("father/husband_name_v1", new TableInfo.Column("father/husband_name_v1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifiedElectorsTable.put("age", new TableInfo.Column("age", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifiedElectorsTable.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifiedElectorsTable.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifiedElectorsTable.put("district", new TableInfo.Column("district", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifiedElectorsTable.put("assembly_constituency", new TableInfo.Column("assembly_constituency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifiedElectorsTable.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifiedElectorsTable.put("address_v1", new TableInfo.Column("address_v1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifiedElectorsTable.put("part", new TableInfo.Column("part", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifiedElectorsTable.put("section", new TableInfo.Column("section", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifiedElectorsTable.put("serial_no", new TableInfo.Column("serial_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifiedElectorsTable.put("syncstatus", new TableInfo.Column("syncstatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVerifiedElectorsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVerifiedElectorsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVerifiedElectorsTable = new TableInfo("verified_electors_table", _columnsVerifiedElectorsTable, _foreignKeysVerifiedElectorsTable, _indicesVerifiedElectorsTable);
        final TableInfo _existingVerifiedElectorsTable = TableInfo.read(db, "verified_electors_table");
        if (!_infoVerifiedElectorsTable.equals(_existingVerifiedElectorsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "verified_electors_table(com.dravevik.citizen.DataRepository.cdacModel.ElectorVerificationModel).\n"
                  + " Expected:\n" + _infoVerifiedElectorsTable + "\n"
                  + " Found:\n" + _existingVerifiedElectorsTable);
        }
        // building_table is the only table with REAL columns, and both latitude and longitude may
        // be null.
        final HashMap<String, TableInfo.Column> _columnsBuildingTable = new HashMap<String, TableInfo.Column>(4);
        _columnsBuildingTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildingTable.put("building_id", new TableInfo.Column("building_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildingTable.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildingTable.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBuildingTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBuildingTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBuildingTable = new TableInfo("building_table", _columnsBuildingTable, _foreignKeysBuildingTable, _indicesBuildingTable);
        final TableInfo _existingBuildingTable = TableInfo.read(db, "building_table");
        if (!_infoBuildingTable.equals(_existingBuildingTable)) {
          return new RoomOpenHelper.ValidationResult(false, "building_table(com.dravevik.citizen.DataRepository.cdacModel.Properties).\n"
                  + " Expected:\n" + _infoBuildingTable + "\n"
                  + " Found:\n" + _existingBuildingTable);
        }
        // new_forms_request is checked last, with 11 columns, including the isTrial column added
        // in version 2.
        final HashMap<String, TableInfo.Column> _columnsNewFormsRequest = new HashMap<String, TableInfo.Column>(11);
        _columnsNewFormsRequest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFormsRequest.put("formJson", new TableInfo.Column("formJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFormsRequest.put("formType", new TableInfo.Column("formType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFormsRequest.put("statusCdac", new TableInfo.Column("statusCdac", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFormsRequest.put("statusGaruda", new TableInfo.Column("statusGaruda", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default text "0" copies the DEFAULT clause in the CREATE statement.
        _columnsNewFormsRequest.put("localId", new TableInfo.Column("localId", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFormsRequest.put("msg", new TableInfo.Column("msg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFormsRequest.put("refno", new TableInfo.Column("refno", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFormsRequest.put("submissionDate", new TableInfo.Column("submissionDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFormsRequest.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default "false" is the same text used by the CREATE statement and by
        // AddIsTrialMigration, so a change to one of the three needs the same change in the other
        // two.
        _columnsNewFormsRequest.put("isTrial", new TableInfo.Column("isTrial", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewFormsRequest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewFormsRequest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewFormsRequest = new TableInfo("new_forms_request", _columnsNewFormsRequest, _foreignKeysNewFormsRequest, _indicesNewFormsRequest);
        final TableInfo _existingNewFormsRequest = TableInfo.read(db, "new_forms_request");
        // A version-1 file that skipped AddIsTrialMigration lacks isTrial and is reported here.
        if (!_infoNewFormsRequest.equals(_existingNewFormsRequest)) {
          return new RoomOpenHelper.ValidationResult(false, "new_forms_request(com.dravevik.citizen.DataRepository.FormsModel.NewFormsRequest).\n"
                  + " Expected:\n" + _infoNewFormsRequest + "\n"
                  + " Found:\n" + _existingNewFormsRequest);
        }
        // Reached only when all five tables matched; the message is null because there is nothing
        // to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b5bf7af7f58f0794a5002bcf1ddaaaab", "201eeb9214111049b0bda8aeda4a00d5");
    // Builds the configuration from the caller's context and file name, with RoomOpenHelper as the
    // callback, so every create, upgrade and open passes through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory supplied in config creates the actual helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Room collects the migrations it may run from this list, and the spec map argument is not used.
   */
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // AddIsTrialMigration reaches Room only through this list; it is the single 1-to-2 step shown
    // for this database.
    return Arrays.asList(new Migration[]{new AddIsTrialMigration()});
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No AutoMigrationSpec classes are needed, so an empty set is returned.
    return new HashSet<>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps FormsDao to the converter classes that RoomFormsDao reports it needs.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FormsDao.class, RoomFormsDao.emptyClassList());
    return _typeConvertersMap;
  }

  /**
   * Empties all five tables but keeps their structure and the room_master_table row.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries are allowed, because the
    // deletes, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction: if any of them throws, endTransaction in finally
      // rolls them all back because setTransactionSuccessful was never reached.
      super.beginTransaction();
      // DELETE leaves the AUTOINCREMENT counters in sqlite_sequence, so ids keep rising after a
      // clear: a table whose last id was 120 hands out 121 next.
      _db.execSQL("DELETE FROM `electors_list_table`");
      _db.execSQL("DELETE FROM `linked_electors_table`");
      _db.execSQL("DELETE FROM `verified_electors_table`");
      _db.execSQL("DELETE FROM `building_table`");
      _db.execSQL("DELETE FROM `new_forms_request`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete failed, which keeps the transaction count balanced.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file, and the returned cursor
      // is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so VACUUM runs only when no outer transaction
      // is still open; it rebuilds the file and frees the space of the deleted rows.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
