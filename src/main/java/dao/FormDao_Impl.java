/*
 * Stores and loads single rows of table_forms by hand, in Room's generated form. saveForm binds
 * all 72 fields of a TForms into one INSERT OR REPLACE inside its own transaction; getFormById
 * runs SELECT * by id, looks every column up by name and copies it back into a new TForms, or
 * returns null. The two sides must list the same columns: the insert order, the bind indexes and
 * the reads are kept in step by hand, including the two columns whose names differ from their
 * fields, update_status for submitStatus and ref_id for referenceNumber.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravevik.citizen.offline.db.TForms;

import java.util.Collections;
import java.util.List;

/**
 * Generated-style implementation of FormDao over table_forms (columns as created in
 * AppDatabase_Impl). An id of 0 is written as NULL so a new form gets its key from the database;
 * saving a form read back by getFormById replaces its row.
 */
public final class FormDao_Impl implements FormDao {
  /**
   * Database that the insert transaction and the lookup query run against.
   */
  private final RoomDatabase __db;

  /**
   * Holds the 72-column INSERT and binds one TForms into it per insert; Room compiles the
   * statement on first use and reuses it afterwards.
   */
  private final EntityInsertionAdapter<TForms> __insertionAdapterOfTForms;

  /**
   * Only wires the adapter; nothing touches the database until the first save.
   */
  public FormDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTForms = new EntityInsertionAdapter<TForms>(__db) {
      @Override
      public String createQuery() {
        // 72 columns and 72 placeholders; a column's position in this list is its bind index, so
        // id is 1, AC_NO 2, update_status 71 and ref_id 72. Adding a column means adding it here,
        // adding a placeholder, binding it at the matching index in bind and reading it by name in
        // getFormById; an index that drifts by one would shift every later value into the wrong
        // column.
        return "INSERT OR REPLACE INTO `table_forms` (`id`,`AC_NO`,`Family_EPIC_NO`,`AGEON`,`AGE_MONTHS`,`AGE_YEARS`,`APPLICANT_DATE`,`APPLICANT_PLACE`,`AgeDay`,`BIRTH_DISTRICT_NO`,`BIRTH_STATE_CODE`,`BIRTH_VILLAGE`,`CURR_DISTRICT_NO`,`CURR_HOUSE_NO`,`CURR_HOUSE_NO_V1`,`CURR_PIN_CODE`,`CURR_POST_OFFICE`,`CURR_POST_OFFICE_V1`,`CURR_STATE_CODE`,`CURR_STREET_AREA`,`CURR_STREET_AREA_V1`,`CURR_VILLAGE`,`CURR_VILLAGE_V1`,`DOB`,`APPLICANT_PHOTO_string`,`DOBProof_string`,`ResidenceProof_string`,`EMAIL_ID`,`FMNAME_EN`,`FMNAME_V1`,`GENDER`,`IS_LOCOMOTOR_DISABLED`,`IS_SPEECH_HEARING_DISABLED`,`IS_VISUALLY_IMPAIRED`,`LASTNAME_EN`,`LASTNAME_V1`,`MOBILE_NO`,`OTHER_DISABLITY`,`PERM_DISTRICT_NO`,`PERM_HOUSE_NO`,`PERM_HOUSE_NO_V1`,`PERM_PIN_CODE`,`PERM_POST_OFFICE`,`PERM_POST_OFFICE_V1`,`PERM_STATE_CODE`,`PERM_STREET_AREA`,`PERM_STREET_AREA_V1`,`PERM_VILLAGE`,`PERM_VILLAGE_V1`,`PREV_AC_NO`,`PREV_DISTRICT_NO`,`PREV_EPIC_EXISTS`,`PREV_EPIC_NO`,`PREV_HOUSE_NO`,`PREV_PIN_CODE`,`PREV_POST_OFFICE`,`PREV_STATE_CODE`,`PREV_STREET_AREA`,`PREV_VILLAGE`,`isNewVoter`,`Age_Delaration_string`,`RESIDENT_SINCE`,`RLN_FMNAME_EN`,`RLN_FMNAME_V1`,`RLN_LASTNAME_EN`,`RLN_LASTNAME_V1`,`RLN_TYPE`,`ST_CODE`,`form_type`,`applicant_age`,`update_status`,`ref_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TForms value) {
        // A fresh TForms with id 0 goes in as a new row; a form loaded with id 17 is written back
        // over row 17.
        stmt.bindLong(1, value.id);
        // Primitive int fields such as AC_NO are bound as they stand, so 0 is stored as the number
        // 0, never as NULL.
        stmt.bindLong(2, value.AC_NO);
        // String fields are checked one by one because bindString does not take null; a null field
        // is stored as SQL NULL and comes back from getFormById as null, not as an empty string.
        if (value.Family_EPIC_NO == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.Family_EPIC_NO);
        }
        // AGEON, AGE_MONTHS and AGE_YEARS are text columns; among the age parts only AgeDay is
        // numeric.
        if (value.AGEON == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.AGEON);
        }
        if (value.AGE_MONTHS == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.AGE_MONTHS);
        }
        if (value.AGE_YEARS == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.AGE_YEARS);
        }
        if (value.APPLICANT_DATE == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.APPLICANT_DATE);
        }
        if (value.APPLICANT_PLACE == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.APPLICANT_PLACE);
        }
        // AgeDay is bound with bindLong from an int, which widens without loss.
        stmt.bindLong(9, value.AgeDay);
        // Birth district and state are text here, while the current and permanent district numbers
        // are ints; getFormById reads each back with getString or getInt to match.
        if (value.BIRTH_DISTRICT_NO == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.BIRTH_DISTRICT_NO);
        }
        if (value.BIRTH_STATE_CODE == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.BIRTH_STATE_CODE);
        }
        if (value.BIRTH_VILLAGE == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.BIRTH_VILLAGE);
        }
        // CURR_DISTRICT_NO is numeric, so a form without a current district stores 0 rather than
        // NULL.
        stmt.bindLong(13, value.CURR_DISTRICT_NO);
        if (value.CURR_HOUSE_NO == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.CURR_HOUSE_NO);
        }
        if (value.CURR_HOUSE_NO_V1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.CURR_HOUSE_NO_V1);
        }
        if (value.CURR_PIN_CODE == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.CURR_PIN_CODE);
        }
        if (value.CURR_POST_OFFICE == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.CURR_POST_OFFICE);
        }
        if (value.CURR_POST_OFFICE_V1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.CURR_POST_OFFICE_V1);
        }
        if (value.CURR_STATE_CODE == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.CURR_STATE_CODE);
        }
        if (value.CURR_STREET_AREA == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.CURR_STREET_AREA);
        }
        if (value.CURR_STREET_AREA_V1 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.CURR_STREET_AREA_V1);
        }
        if (value.CURR_VILLAGE == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.CURR_VILLAGE);
        }
        if (value.CURR_VILLAGE_V1 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.CURR_VILLAGE_V1);
        }
        // DOB, like APPLICANT_DATE earlier, is text stored exactly as the field holds it; nothing
        // here parses or checks a date.
        if (value.DOB == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.DOB);
        }
        // Indexes 25 to 27 are text columns like any other here and take the same null check.
        if (value.APPLICANT_PHOTO_string == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.APPLICANT_PHOTO_string);
        }
        if (value.DOBProof_string == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.DOBProof_string);
        }
        if (value.ResidenceProof_string == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.ResidenceProof_string);
        }
        if (value.EMAIL_ID == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.EMAIL_ID);
        }
        // Names come in pairs: each _EN field and its _V1 partner are separate text columns, bound
        // and read independently, so either one may be null alone.
        if (value.FMNAME_EN == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.FMNAME_EN);
        }
        if (value.FMNAME_V1 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.FMNAME_V1);
        }
        if (value.GENDER == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.GENDER);
        }
        // The three disability fields are ints bound as they stand, so any value round-trips,
        // unlike the boolean that ElectionDao_Impl turns into 1 or 0.
        stmt.bindLong(32, value.IS_LOCOMOTOR_DISABLED);
        stmt.bindLong(33, value.IS_SPEECH_HEARING_DISABLED);
        stmt.bindLong(34, value.IS_VISUALLY_IMPAIRED);
        if (value.LASTNAME_EN == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.LASTNAME_EN);
        }
        if (value.LASTNAME_V1 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.LASTNAME_V1);
        }
        // MOBILE_NO is text, so leading zeros and a plus sign are kept as entered.
        if (value.MOBILE_NO == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.MOBILE_NO);
        }
        if (value.OTHER_DISABLITY == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.OTHER_DISABLITY);
        }
        // PERM_DISTRICT_NO is an int like CURR_DISTRICT_NO; both are read back with getInt.
        stmt.bindLong(39, value.PERM_DISTRICT_NO);
        if (value.PERM_HOUSE_NO == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.PERM_HOUSE_NO);
        }
        if (value.PERM_HOUSE_NO_V1 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.PERM_HOUSE_NO_V1);
        }
        if (value.PERM_PIN_CODE == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.PERM_PIN_CODE);
        }
        if (value.PERM_POST_OFFICE == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.PERM_POST_OFFICE);
        }
        if (value.PERM_POST_OFFICE_V1 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.PERM_POST_OFFICE_V1);
        }
        if (value.PERM_STATE_CODE == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.PERM_STATE_CODE);
        }
        if (value.PERM_STREET_AREA == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.PERM_STREET_AREA);
        }
        if (value.PERM_STREET_AREA_V1 == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.PERM_STREET_AREA_V1);
        }
        if (value.PERM_VILLAGE == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.PERM_VILLAGE);
        }
        if (value.PERM_VILLAGE_V1 == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.PERM_VILLAGE_V1);
        }
        // PREV_AC_NO is an int while PREV_DISTRICT_NO right after it is text, so the previous
        // address mixes both kinds.
        stmt.bindLong(50, value.PREV_AC_NO);
        if (value.PREV_DISTRICT_NO == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.PREV_DISTRICT_NO);
        }
        // PREV_EPIC_EXISTS is an int bound as it stands; nothing here limits it to 0 or 1.
        stmt.bindLong(52, value.PREV_EPIC_EXISTS);
        if (value.PREV_EPIC_NO == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.PREV_EPIC_NO);
        }
        if (value.PREV_HOUSE_NO == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.PREV_HOUSE_NO);
        }
        if (value.PREV_PIN_CODE == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.PREV_PIN_CODE);
        }
        if (value.PREV_POST_OFFICE == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.PREV_POST_OFFICE);
        }
        if (value.PREV_STATE_CODE == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.PREV_STATE_CODE);
        }
        if (value.PREV_STREET_AREA == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.PREV_STREET_AREA);
        }
        if (value.PREV_VILLAGE == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.PREV_VILLAGE);
        }
        // isNewVoter is also an int, stored as given.
        stmt.bindLong(60, value.isNewVoter);
        if (value.Age_Delaration_string == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.Age_Delaration_string);
        }
        // RESIDENT_SINCE is kept as text; the value is stored as given, with no date parsing here.
        if (value.RESIDENT_SINCE == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.RESIDENT_SINCE);
        }
        // The RLN_ names repeat the _EN and _V1 pairing at indexes 63 to 66.
        if (value.RLN_FMNAME_EN == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.RLN_FMNAME_EN);
        }
        if (value.RLN_FMNAME_V1 == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.RLN_FMNAME_V1);
        }
        if (value.RLN_LASTNAME_EN == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.RLN_LASTNAME_EN);
        }
        if (value.RLN_LASTNAME_V1 == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.RLN_LASTNAME_V1);
        }
        if (value.RLN_TYPE == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.RLN_TYPE);
        }
        // ST_CODE is text, unlike AC_NO at index 2, which is an int.
        if (value.ST_CODE == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.ST_CODE);
        }
        if (value.form_type == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.form_type);
        }
        // applicant_age is an int column, separate from the text AGE_YEARS and AGE_MONTHS.
        stmt.bindLong(70, value.applicant_age);
        // Field submitStatus goes to column update_status at index 71; renaming either side needs
        // the same change in getFormById.
        stmt.bindLong(71, value.submitStatus);
        // Field referenceNumber goes to column ref_id, the last placeholder at index 72; a bind
        // index above 72 has no placeholder to fill.
        if (value.referenceNumber == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.referenceNumber);
        }
      }
    };
  }

  /**
   * Writes one form in its own transaction and returns no row id.
   */
  @Override
  public void saveForm(final TForms form) {
    // Throws if this blocking call is made inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    // The single insert gets its own transaction; a transaction the caller already opened nests
    // it.
    __db.beginTransaction();
    try {
      // With REPLACE, a row already holding this id is deleted and the new one inserted in its
      // place.
      __insertionAdapterOfTForms.insert(form);
      // Skipped when the insert throws, so endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in every case, committing or rolling back, so the transaction is not left open.
      __db.endTransaction();
    }
  }

  /**
   * Returns the form with that id, or null when no row has it.
   */
  @Override
  public TForms getFormById(final long formId) {
    // Pooled query with one argument; it goes back to the pool in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_forms WHERE id = ?", 1);
    _statement.bindLong(1, formId);
    __db.assertNotSuspendingTransaction();
    // false uses the cursor as it is rather than copying it; null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 72 columns are found by name, so their position in SELECT * does not matter; a column
      // missing from the table throws before any field is read.
      final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOf_AC_NO = CursorUtil.getColumnIndexOrThrow(_cursor, "AC_NO");
      final int _cursorIndexOf_Family_EPIC_NO = CursorUtil.getColumnIndexOrThrow(_cursor, "Family_EPIC_NO");
      final int _cursorIndexOf_AGEON = CursorUtil.getColumnIndexOrThrow(_cursor, "AGEON");
      final int _cursorIndexOf_AGE_MONTHS = CursorUtil.getColumnIndexOrThrow(_cursor, "AGE_MONTHS");
      final int _cursorIndexOf_AGE_YEARS = CursorUtil.getColumnIndexOrThrow(_cursor, "AGE_YEARS");
      final int _cursorIndexOf_APPLICANT_DATE = CursorUtil.getColumnIndexOrThrow(_cursor, "APPLICANT_DATE");
      final int _cursorIndexOf_APPLICANT_PLACE = CursorUtil.getColumnIndexOrThrow(_cursor, "APPLICANT_PLACE");
      // Each index is resolved once, before the row is read, rather than on every field access.
      final int _cursorIndexOf_AgeDay = CursorUtil.getColumnIndexOrThrow(_cursor, "AgeDay");
      final int _cursorIndexOf_BIRTH_DISTRICT_NO = CursorUtil.getColumnIndexOrThrow(_cursor, "BIRTH_DISTRICT_NO");
      final int _cursorIndexOf_BIRTH_STATE_CODE = CursorUtil.getColumnIndexOrThrow(_cursor, "BIRTH_STATE_CODE");
      final int _cursorIndexOf_BIRTH_VILLAGE = CursorUtil.getColumnIndexOrThrow(_cursor, "BIRTH_VILLAGE");
      final int _cursorIndexOf_CURR_DISTRICT_NO = CursorUtil.getColumnIndexOrThrow(_cursor, "CURR_DISTRICT_NO");
      final int _cursorIndexOf_CURR_HOUSE_NO = CursorUtil.getColumnIndexOrThrow(_cursor, "CURR_HOUSE_NO");
      final int _cursorIndexOf_CURR_HOUSE_NO_V1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CURR_HOUSE_NO_V1");
      final int _cursorIndexOf_CURR_PIN_CODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CURR_PIN_CODE");
      final int _cursorIndexOf_CURR_POST_OFFICE = CursorUtil.getColumnIndexOrThrow(_cursor, "CURR_POST_OFFICE");
      final int _cursorIndexOf_CURR_POST_OFFICE_V1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CURR_POST_OFFICE_V1");
      final int _cursorIndexOf_CURR_STATE_CODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CURR_STATE_CODE");
      final int _cursorIndexOf_CURR_STREET_AREA = CursorUtil.getColumnIndexOrThrow(_cursor, "CURR_STREET_AREA");
      final int _cursorIndexOf_CURR_STREET_AREA_V1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CURR_STREET_AREA_V1");
      final int _cursorIndexOf_CURR_VILLAGE = CursorUtil.getColumnIndexOrThrow(_cursor, "CURR_VILLAGE");
      final int _cursorIndexOf_CURR_VILLAGE_V1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CURR_VILLAGE_V1");
      final int _cursorIndexOf_DOB = CursorUtil.getColumnIndexOrThrow(_cursor, "DOB");
      final int _cursorIndexOf_APPLICANT_PHOTO_string = CursorUtil.getColumnIndexOrThrow(_cursor, "APPLICANT_PHOTO_string");
      final int _cursorIndexOf_DOBProof_string = CursorUtil.getColumnIndexOrThrow(_cursor, "DOBProof_string");
      final int _cursorIndexOf_ResidenceProof_string = CursorUtil.getColumnIndexOrThrow(_cursor, "ResidenceProof_string");
      final int _cursorIndexOf_EMAIL_ID = CursorUtil.getColumnIndexOrThrow(_cursor, "EMAIL_ID");
      final int _cursorIndexOf_FMNAME_EN = CursorUtil.getColumnIndexOrThrow(_cursor, "FMNAME_EN");
      final int _cursorIndexOf_FMNAME_V1 = CursorUtil.getColumnIndexOrThrow(_cursor, "FMNAME_V1");
      final int _cursorIndexOf_GENDER = CursorUtil.getColumnIndexOrThrow(_cursor, "GENDER");
      final int _cursorIndexOf_IS_LOCOMOTOR_DISABLED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_LOCOMOTOR_DISABLED");
      final int _cursorIndexOf_IS_SPEECH_HEARING_DISABLED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SPEECH_HEARING_DISABLED");
      final int _cursorIndexOf_IS_VISUALLY_IMPAIRED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_VISUALLY_IMPAIRED");
      final int _cursorIndexOf_LASTNAME_EN = CursorUtil.getColumnIndexOrThrow(_cursor, "LASTNAME_EN");
      final int _cursorIndexOf_LASTNAME_V1 = CursorUtil.getColumnIndexOrThrow(_cursor, "LASTNAME_V1");
      final int _cursorIndexOf_MOBILE_NO = CursorUtil.getColumnIndexOrThrow(_cursor, "MOBILE_NO");
      final int _cursorIndexOf_OTHER_DISABLITY = CursorUtil.getColumnIndexOrThrow(_cursor, "OTHER_DISABLITY");
      final int _cursorIndexOf_PERM_DISTRICT_NO = CursorUtil.getColumnIndexOrThrow(_cursor, "PERM_DISTRICT_NO");
      final int _cursorIndexOf_PERM_HOUSE_NO = CursorUtil.getColumnIndexOrThrow(_cursor, "PERM_HOUSE_NO");
      final int _cursorIndexOf_PERM_HOUSE_NO_V1 = CursorUtil.getColumnIndexOrThrow(_cursor, "PERM_HOUSE_NO_V1");
      final int _cursorIndexOf_PERM_PIN_CODE = CursorUtil.getColumnIndexOrThrow(_cursor, "PERM_PIN_CODE");
      final int _cursorIndexOf_PERM_POST_OFFICE = CursorUtil.getColumnIndexOrThrow(_cursor, "PERM_POST_OFFICE");
      final int _cursorIndexOf_PERM_POST_OFFICE_V1 = CursorUtil.getColumnIndexOrThrow(_cursor, "PERM_POST_OFFICE_V1");
      final int _cursorIndexOf_PERM_STATE_CODE = CursorUtil.getColumnIndexOrThrow(_cursor, "PERM_STATE_CODE");
      final int _cursorIndexOf_PERM_STREET_AREA = CursorUtil.getColumnIndexOrThrow(_cursor, "PERM_STREET_AREA");
      final int _cursorIndexOf_PERM_STREET_AREA_V1 = CursorUtil.getColumnIndexOrThrow(_cursor, "PERM_STREET_AREA_V1");
      final int _cursorIndexOf_PERM_VILLAGE = CursorUtil.getColumnIndexOrThrow(_cursor, "PERM_VILLAGE");
      final int _cursorIndexOf_PERM_VILLAGE_V1 = CursorUtil.getColumnIndexOrThrow(_cursor, "PERM_VILLAGE_V1");
      final int _cursorIndexOf_PREV_AC_NO = CursorUtil.getColumnIndexOrThrow(_cursor, "PREV_AC_NO");
      final int _cursorIndexOf_PREV_DISTRICT_NO = CursorUtil.getColumnIndexOrThrow(_cursor, "PREV_DISTRICT_NO");
      final int _cursorIndexOf_PREV_EPIC_EXISTS = CursorUtil.getColumnIndexOrThrow(_cursor, "PREV_EPIC_EXISTS");
      final int _cursorIndexOf_PREV_EPIC_NO = CursorUtil.getColumnIndexOrThrow(_cursor, "PREV_EPIC_NO");
      final int _cursorIndexOf_PREV_HOUSE_NO = CursorUtil.getColumnIndexOrThrow(_cursor, "PREV_HOUSE_NO");
      final int _cursorIndexOf_PREV_PIN_CODE = CursorUtil.getColumnIndexOrThrow(_cursor, "PREV_PIN_CODE");
      final int _cursorIndexOf_PREV_POST_OFFICE = CursorUtil.getColumnIndexOrThrow(_cursor, "PREV_POST_OFFICE");
      final int _cursorIndexOf_PREV_STATE_CODE = CursorUtil.getColumnIndexOrThrow(_cursor, "PREV_STATE_CODE");
      final int _cursorIndexOf_PREV_STREET_AREA = CursorUtil.getColumnIndexOrThrow(_cursor, "PREV_STREET_AREA");
      final int _cursorIndexOf_PREV_VILLAGE = CursorUtil.getColumnIndexOrThrow(_cursor, "PREV_VILLAGE");
      final int _cursorIndexOf_isNewVoter = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewVoter");
      final int _cursorIndexOf_Age_Delaration_string = CursorUtil.getColumnIndexOrThrow(_cursor, "Age_Delaration_string");
      final int _cursorIndexOf_RESIDENT_SINCE = CursorUtil.getColumnIndexOrThrow(_cursor, "RESIDENT_SINCE");
      final int _cursorIndexOf_RLN_FMNAME_EN = CursorUtil.getColumnIndexOrThrow(_cursor, "RLN_FMNAME_EN");
      final int _cursorIndexOf_RLN_FMNAME_V1 = CursorUtil.getColumnIndexOrThrow(_cursor, "RLN_FMNAME_V1");
      final int _cursorIndexOf_RLN_LASTNAME_EN = CursorUtil.getColumnIndexOrThrow(_cursor, "RLN_LASTNAME_EN");
      final int _cursorIndexOf_RLN_LASTNAME_V1 = CursorUtil.getColumnIndexOrThrow(_cursor, "RLN_LASTNAME_V1");
      final int _cursorIndexOf_RLN_TYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "RLN_TYPE");
      final int _cursorIndexOf_ST_CODE = CursorUtil.getColumnIndexOrThrow(_cursor, "ST_CODE");
      final int _cursorIndexOf_form_type = CursorUtil.getColumnIndexOrThrow(_cursor, "form_type");
      final int _cursorIndexOf_applicant_age = CursorUtil.getColumnIndexOrThrow(_cursor, "applicant_age");
      // update_status and ref_id are the two columns whose field names differ: submitStatus and
      // referenceNumber.
      final int _cursorIndexOf_update_status = CursorUtil.getColumnIndexOrThrow(_cursor, "update_status");
      final int _cursorIndexOf_ref_id = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_id");
      // Assigned exactly once on either branch, so it can be final.
      final TForms _result;
      // id is the key, so at most one row can match; moveToFirst is false when no row does, and
      // the else branch returns null.
      if(_cursor.moveToFirst()) {
        // A new TForms is filled field by field; any TForms field not listed here keeps the value
        // its constructor gives.
        _result = new TForms();
        // id comes back as a long, ready for saveForm to write the form over the same row.
        _result.id = _cursor.getLong(_cursorIndexOf_id);
        // Int fields are read without a null check, unlike the text fields below.
        _result.AC_NO = _cursor.getInt(_cursorIndexOf_AC_NO);
        // Text fields check for NULL first so a stored NULL becomes null rather than a string.
        _result.Family_EPIC_NO = _cursor.isNull(_cursorIndexOf_Family_EPIC_NO) ? null : _cursor.getString(_cursorIndexOf_Family_EPIC_NO);
        _result.AGEON = _cursor.isNull(_cursorIndexOf_AGEON) ? null : _cursor.getString(_cursorIndexOf_AGEON);
        _result.AGE_MONTHS = _cursor.isNull(_cursorIndexOf_AGE_MONTHS) ? null : _cursor.getString(_cursorIndexOf_AGE_MONTHS);
        _result.AGE_YEARS = _cursor.isNull(_cursorIndexOf_AGE_YEARS) ? null : _cursor.getString(_cursorIndexOf_AGE_YEARS);
        _result.APPLICANT_DATE = _cursor.isNull(_cursorIndexOf_APPLICANT_DATE) ? null : _cursor.getString(_cursorIndexOf_APPLICANT_DATE);
        _result.APPLICANT_PLACE = _cursor.isNull(_cursorIndexOf_APPLICANT_PLACE) ? null : _cursor.getString(_cursorIndexOf_APPLICANT_PLACE);
        // AgeDay is read as an int, matching its bindLong.
        _result.AgeDay = _cursor.getInt(_cursorIndexOf_AgeDay);
        _result.BIRTH_DISTRICT_NO = _cursor.isNull(_cursorIndexOf_BIRTH_DISTRICT_NO) ? null : _cursor.getString(_cursorIndexOf_BIRTH_DISTRICT_NO);
        _result.BIRTH_STATE_CODE = _cursor.isNull(_cursorIndexOf_BIRTH_STATE_CODE) ? null : _cursor.getString(_cursorIndexOf_BIRTH_STATE_CODE);
        _result.BIRTH_VILLAGE = _cursor.isNull(_cursorIndexOf_BIRTH_VILLAGE) ? null : _cursor.getString(_cursorIndexOf_BIRTH_VILLAGE);
        // CURR_DISTRICT_NO comes back as an int; a form saved with 0 reads 0.
        _result.CURR_DISTRICT_NO = _cursor.getInt(_cursorIndexOf_CURR_DISTRICT_NO);
        _result.CURR_HOUSE_NO = _cursor.isNull(_cursorIndexOf_CURR_HOUSE_NO) ? null : _cursor.getString(_cursorIndexOf_CURR_HOUSE_NO);
        _result.CURR_HOUSE_NO_V1 = _cursor.isNull(_cursorIndexOf_CURR_HOUSE_NO_V1) ? null : _cursor.getString(_cursorIndexOf_CURR_HOUSE_NO_V1);
        _result.CURR_PIN_CODE = _cursor.isNull(_cursorIndexOf_CURR_PIN_CODE) ? null : _cursor.getString(_cursorIndexOf_CURR_PIN_CODE);
        _result.CURR_POST_OFFICE = _cursor.isNull(_cursorIndexOf_CURR_POST_OFFICE) ? null : _cursor.getString(_cursorIndexOf_CURR_POST_OFFICE);
        _result.CURR_POST_OFFICE_V1 = _cursor.isNull(_cursorIndexOf_CURR_POST_OFFICE_V1) ? null : _cursor.getString(_cursorIndexOf_CURR_POST_OFFICE_V1);
        _result.CURR_STATE_CODE = _cursor.isNull(_cursorIndexOf_CURR_STATE_CODE) ? null : _cursor.getString(_cursorIndexOf_CURR_STATE_CODE);
        _result.CURR_STREET_AREA = _cursor.isNull(_cursorIndexOf_CURR_STREET_AREA) ? null : _cursor.getString(_cursorIndexOf_CURR_STREET_AREA);
        _result.CURR_STREET_AREA_V1 = _cursor.isNull(_cursorIndexOf_CURR_STREET_AREA_V1) ? null : _cursor.getString(_cursorIndexOf_CURR_STREET_AREA_V1);
        _result.CURR_VILLAGE = _cursor.isNull(_cursorIndexOf_CURR_VILLAGE) ? null : _cursor.getString(_cursorIndexOf_CURR_VILLAGE);
        _result.CURR_VILLAGE_V1 = _cursor.isNull(_cursorIndexOf_CURR_VILLAGE_V1) ? null : _cursor.getString(_cursorIndexOf_CURR_VILLAGE_V1);
        _result.DOB = _cursor.isNull(_cursorIndexOf_DOB) ? null : _cursor.getString(_cursorIndexOf_DOB);
        // The photo and proof text columns come back like any other text field, null-checked.
        _result.APPLICANT_PHOTO_string = _cursor.isNull(_cursorIndexOf_APPLICANT_PHOTO_string) ? null : _cursor.getString(_cursorIndexOf_APPLICANT_PHOTO_string);
        _result.DOBProof_string = _cursor.isNull(_cursorIndexOf_DOBProof_string) ? null : _cursor.getString(_cursorIndexOf_DOBProof_string);
        _result.ResidenceProof_string = _cursor.isNull(_cursorIndexOf_ResidenceProof_string) ? null : _cursor.getString(_cursorIndexOf_ResidenceProof_string);
        _result.EMAIL_ID = _cursor.isNull(_cursorIndexOf_EMAIL_ID) ? null : _cursor.getString(_cursorIndexOf_EMAIL_ID);
        _result.FMNAME_EN = _cursor.isNull(_cursorIndexOf_FMNAME_EN) ? null : _cursor.getString(_cursorIndexOf_FMNAME_EN);
        _result.FMNAME_V1 = _cursor.isNull(_cursorIndexOf_FMNAME_V1) ? null : _cursor.getString(_cursorIndexOf_FMNAME_V1);
        _result.GENDER = _cursor.isNull(_cursorIndexOf_GENDER) ? null : _cursor.getString(_cursorIndexOf_GENDER);
        // The three disability flags are read back as the same ints that were bound.
        _result.IS_LOCOMOTOR_DISABLED = _cursor.getInt(_cursorIndexOf_IS_LOCOMOTOR_DISABLED);
        _result.IS_SPEECH_HEARING_DISABLED = _cursor.getInt(_cursorIndexOf_IS_SPEECH_HEARING_DISABLED);
        _result.IS_VISUALLY_IMPAIRED = _cursor.getInt(_cursorIndexOf_IS_VISUALLY_IMPAIRED);
        _result.LASTNAME_EN = _cursor.isNull(_cursorIndexOf_LASTNAME_EN) ? null : _cursor.getString(_cursorIndexOf_LASTNAME_EN);
        _result.LASTNAME_V1 = _cursor.isNull(_cursorIndexOf_LASTNAME_V1) ? null : _cursor.getString(_cursorIndexOf_LASTNAME_V1);
        _result.MOBILE_NO = _cursor.isNull(_cursorIndexOf_MOBILE_NO) ? null : _cursor.getString(_cursorIndexOf_MOBILE_NO);
        _result.OTHER_DISABLITY = _cursor.isNull(_cursorIndexOf_OTHER_DISABLITY) ? null : _cursor.getString(_cursorIndexOf_OTHER_DISABLITY);
        // PERM_DISTRICT_NO is read as an int, like CURR_DISTRICT_NO.
        _result.PERM_DISTRICT_NO = _cursor.getInt(_cursorIndexOf_PERM_DISTRICT_NO);
        _result.PERM_HOUSE_NO = _cursor.isNull(_cursorIndexOf_PERM_HOUSE_NO) ? null : _cursor.getString(_cursorIndexOf_PERM_HOUSE_NO);
        _result.PERM_HOUSE_NO_V1 = _cursor.isNull(_cursorIndexOf_PERM_HOUSE_NO_V1) ? null : _cursor.getString(_cursorIndexOf_PERM_HOUSE_NO_V1);
        _result.PERM_PIN_CODE = _cursor.isNull(_cursorIndexOf_PERM_PIN_CODE) ? null : _cursor.getString(_cursorIndexOf_PERM_PIN_CODE);
        _result.PERM_POST_OFFICE = _cursor.isNull(_cursorIndexOf_PERM_POST_OFFICE) ? null : _cursor.getString(_cursorIndexOf_PERM_POST_OFFICE);
        _result.PERM_POST_OFFICE_V1 = _cursor.isNull(_cursorIndexOf_PERM_POST_OFFICE_V1) ? null : _cursor.getString(_cursorIndexOf_PERM_POST_OFFICE_V1);
        _result.PERM_STATE_CODE = _cursor.isNull(_cursorIndexOf_PERM_STATE_CODE) ? null : _cursor.getString(_cursorIndexOf_PERM_STATE_CODE);
        _result.PERM_STREET_AREA = _cursor.isNull(_cursorIndexOf_PERM_STREET_AREA) ? null : _cursor.getString(_cursorIndexOf_PERM_STREET_AREA);
        _result.PERM_STREET_AREA_V1 = _cursor.isNull(_cursorIndexOf_PERM_STREET_AREA_V1) ? null : _cursor.getString(_cursorIndexOf_PERM_STREET_AREA_V1);
        _result.PERM_VILLAGE = _cursor.isNull(_cursorIndexOf_PERM_VILLAGE) ? null : _cursor.getString(_cursorIndexOf_PERM_VILLAGE);
        _result.PERM_VILLAGE_V1 = _cursor.isNull(_cursorIndexOf_PERM_VILLAGE_V1) ? null : _cursor.getString(_cursorIndexOf_PERM_VILLAGE_V1);
        // PREV_AC_NO is an int while PREV_DISTRICT_NO below is text, matching how they were bound.
        _result.PREV_AC_NO = _cursor.getInt(_cursorIndexOf_PREV_AC_NO);
        _result.PREV_DISTRICT_NO = _cursor.isNull(_cursorIndexOf_PREV_DISTRICT_NO) ? null : _cursor.getString(_cursorIndexOf_PREV_DISTRICT_NO);
        // PREV_EPIC_EXISTS comes back as the int that was stored.
        _result.PREV_EPIC_EXISTS = _cursor.getInt(_cursorIndexOf_PREV_EPIC_EXISTS);
        _result.PREV_EPIC_NO = _cursor.isNull(_cursorIndexOf_PREV_EPIC_NO) ? null : _cursor.getString(_cursorIndexOf_PREV_EPIC_NO);
        _result.PREV_HOUSE_NO = _cursor.isNull(_cursorIndexOf_PREV_HOUSE_NO) ? null : _cursor.getString(_cursorIndexOf_PREV_HOUSE_NO);
        _result.PREV_PIN_CODE = _cursor.isNull(_cursorIndexOf_PREV_PIN_CODE) ? null : _cursor.getString(_cursorIndexOf_PREV_PIN_CODE);
        _result.PREV_POST_OFFICE = _cursor.isNull(_cursorIndexOf_PREV_POST_OFFICE) ? null : _cursor.getString(_cursorIndexOf_PREV_POST_OFFICE);
        _result.PREV_STATE_CODE = _cursor.isNull(_cursorIndexOf_PREV_STATE_CODE) ? null : _cursor.getString(_cursorIndexOf_PREV_STATE_CODE);
        _result.PREV_STREET_AREA = _cursor.isNull(_cursorIndexOf_PREV_STREET_AREA) ? null : _cursor.getString(_cursorIndexOf_PREV_STREET_AREA);
        _result.PREV_VILLAGE = _cursor.isNull(_cursorIndexOf_PREV_VILLAGE) ? null : _cursor.getString(_cursorIndexOf_PREV_VILLAGE);
        // isNewVoter comes back as an int.
        _result.isNewVoter = _cursor.getInt(_cursorIndexOf_isNewVoter);
        _result.Age_Delaration_string = _cursor.isNull(_cursorIndexOf_Age_Delaration_string) ? null : _cursor.getString(_cursorIndexOf_Age_Delaration_string);
        _result.RESIDENT_SINCE = _cursor.isNull(_cursorIndexOf_RESIDENT_SINCE) ? null : _cursor.getString(_cursorIndexOf_RESIDENT_SINCE);
        _result.RLN_FMNAME_EN = _cursor.isNull(_cursorIndexOf_RLN_FMNAME_EN) ? null : _cursor.getString(_cursorIndexOf_RLN_FMNAME_EN);
        _result.RLN_FMNAME_V1 = _cursor.isNull(_cursorIndexOf_RLN_FMNAME_V1) ? null : _cursor.getString(_cursorIndexOf_RLN_FMNAME_V1);
        _result.RLN_LASTNAME_EN = _cursor.isNull(_cursorIndexOf_RLN_LASTNAME_EN) ? null : _cursor.getString(_cursorIndexOf_RLN_LASTNAME_EN);
        _result.RLN_LASTNAME_V1 = _cursor.isNull(_cursorIndexOf_RLN_LASTNAME_V1) ? null : _cursor.getString(_cursorIndexOf_RLN_LASTNAME_V1);
        _result.RLN_TYPE = _cursor.isNull(_cursorIndexOf_RLN_TYPE) ? null : _cursor.getString(_cursorIndexOf_RLN_TYPE);
        _result.ST_CODE = _cursor.isNull(_cursorIndexOf_ST_CODE) ? null : _cursor.getString(_cursorIndexOf_ST_CODE);
        _result.form_type = _cursor.isNull(_cursorIndexOf_form_type) ? null : _cursor.getString(_cursorIndexOf_form_type);
        _result.applicant_age = _cursor.getInt(_cursorIndexOf_applicant_age);
        // Column update_status is read into submitStatus, the reverse of bind index 71.
        _result.submitStatus = _cursor.getInt(_cursorIndexOf_update_status);
        // Column ref_id is read into referenceNumber, which is null when the stored value is NULL.
        _result.referenceNumber = _cursor.isNull(_cursorIndexOf_ref_id) ? null : _cursor.getString(_cursorIndexOf_ref_id);
      } else {
        // Callers get null, not an empty TForms, for an unknown id.
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether a row was found, not found, or a read threw.
      _cursor.close();
      // Returns the query to Room's pool; it must not be used after this.
      _statement.release();
    }
  }

  /**
   * No type converters: every field is a plain int, long or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
