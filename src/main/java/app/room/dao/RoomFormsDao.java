/*
 * Stores and reads elector, linked-elector, building, verified-elector and new-form rows in an
 * SQLite database through the Room library. The constructor builds one insertion adapter per table
 * and conflict policy, one delete and one update adapter per table keyed on `id`, and several
 * shared statements for bulk deletes and narrow updates, all tied to the one RoomDatabase it is
 * given. getFormById reads a single `new_forms_request` row into a NewFormsRequest. insertForm and
 * updateForm each wrap one forms adapter call in a transaction. In every adapter, bind must fill
 * the `?` placeholders in exactly the order of the column list in createQuery, so a column change
 * has to be made in both places.
 */
package app.room.dao;

import android.database.Cursor;

import com.dravevik.citizen.DataRepository.FormsModel.NewFormsRequest;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements FormsDao on top of a RoomDatabase. Every adapter and shared statement below is
 * created once in the constructor and then kept in a final field, so each call reuses the same
 * objects instead of rebuilding the SQL text.
 */
public final class RoomFormsDao implements FormsDao {

    /**
     * Database handle passed to every adapter and statement. The query and transaction methods
     * below also run against it, and each of them first checks that the caller is not inside a
     * suspending transaction.
     */
    private final androidx.room.RoomDatabase database;

    /**
     * Electors-list insert using OR IGNORE: when a new row would break a uniqueness or key
     * constraint, SQLite skips that row without error and the existing row stays as it was.
     */
    private final EntityInsertionAdapter<com.dravevik.citizen.DataRepository.cdacModel.ElectorsList> electorsListInsertIgnore;

    /**
     * Electors-list insert using OR ABORT: a constraint conflict makes the statement fail with an
     * exception and undoes that statement's own changes, while earlier statements in the same
     * transaction are kept.
     */
    private final EntityInsertionAdapter<com.dravevik.citizen.DataRepository.cdacModel.ElectorsList> electorsListInsertAbort;

    /**
     * Linked-electors insert using OR REPLACE: when the new row conflicts with an existing one,
     * SQLite deletes the existing row and then inserts the new one, so the table ends up with the
     * incoming values.
     */
    private final EntityInsertionAdapter<com.dravevik.citizen.DataRepository.cdacModel.LinkedElectorsDataModel> linkedElectorsInsertReplace;

    /**
     * Building insert using OR REPLACE. A new building whose id matches a stored one overwrites
     * that stored row.
     */
    private final EntityInsertionAdapter<com.dravevik.citizen.DataRepository.cdacModel.Properties> buildingInsertReplace;

    /**
     * Form insert using OR REPLACE. insertForm uses this adapter and returns the id that it
     * reports.
     */
    private final EntityInsertionAdapter<com.dravevik.citizen.DataRepository.FormsModel.NewFormsRequest> newFormsInsertReplace;

    /**
     * Building insert using OR ABORT. A conflicting building row makes the insert throw instead of
     * overwriting.
     */
    private final EntityInsertionAdapter<com.dravevik.citizen.DataRepository.cdacModel.Properties> buildingInsertAbort;

    /**
     * Verified-electors insert using OR IGNORE. A conflicting row is dropped and the existing one
     * is left in place.
     */
    private final EntityInsertionAdapter<com.dravevik.citizen.DataRepository.cdacModel.ElectorVerificationModel> verifiedElectorsInsertIgnore;

    /**
     * Deletes one electors-list row whose `id` equals the given object's id. None of the object's
     * other fields are read.
     */
    private final EntityDeletionOrUpdateAdapter<com.dravevik.citizen.DataRepository.cdacModel.ElectorsList> electorsListDeleter;

    /**
     * Deletes one linked-electors row by `id` only.
     */
    private final EntityDeletionOrUpdateAdapter<com.dravevik.citizen.DataRepository.cdacModel.LinkedElectorsDataModel> linkedElectorsDeleter;

    /**
     * Deletes one form row by `id` only.
     */
    private final EntityDeletionOrUpdateAdapter<com.dravevik.citizen.DataRepository.FormsModel.NewFormsRequest> newFormsDeleter;

    /**
     * Rewrites every column of the linked-electors row whose `id` matches the object's id, under
     * OR ABORT.
     */
    private final EntityDeletionOrUpdateAdapter<com.dravevik.citizen.DataRepository.cdacModel.LinkedElectorsDataModel> linkedElectorsUpdater;

    /**
     * Rewrites the four building columns of the row whose `id` matches, under OR ABORT.
     */
    private final EntityDeletionOrUpdateAdapter<com.dravevik.citizen.DataRepository.cdacModel.Properties> buildingUpdater;

    /**
     * Rewrites all seventeen verified-elector columns of the row whose `id` matches, under OR
     * ABORT.
     */
    private final EntityDeletionOrUpdateAdapter<com.dravevik.citizen.DataRepository.cdacModel.ElectorVerificationModel> verifiedElectorsUpdater;

    /**
     * Rewrites all form columns of the row whose `id` matches. updateForm uses this adapter and
     * returns the count it reports.
     */
    private final EntityDeletionOrUpdateAdapter<com.dravevik.citizen.DataRepository.FormsModel.NewFormsRequest> newFormsUpdater;

    /**
     * Statement with no placeholders that clears the whole electors-list table.
     */
    private final SharedSQLiteStatement electorsListDeleteAll;

    /**
     * Statement with no placeholders that clears the whole linked-electors table.
     */
    private final SharedSQLiteStatement linkedElectorsDeleteAll;

    /**
     * Sets `building_id` on the building row chosen by `id`. Placeholder 1 takes the new
     * building_id and placeholder 2 the row id, so callers must bind them in that order.
     */
    private final SharedSQLiteStatement updateBuildingId;

    private final SharedSQLiteStatement updateLinkedDelinkStatus;

    /**
     * Marks every linked-elector row with the given `epic_no` as synced by setting `syncstatus` to
     * 1. More than one row can match, and the only placeholder is the epic number.
     */
    private final SharedSQLiteStatement updateLinkedSyncStatus;

    /**
     * Statement with no placeholders that clears the whole building table.
     */
    private final SharedSQLiteStatement buildingDeleteAll;

    /**
     * Stores the database and builds every adapter and statement, but runs no SQL itself. The
     * library asks each object for its createQuery text when that statement is first needed.
     */
    public RoomFormsDao(androidx.room.RoomDatabase __db) {
        this.database = __db;
        // Electors-list adapter under IGNORE. All 36 data fields are nullable strings, and the id
        // is bound last.
        this.electorsListInsertIgnore = new EntityInsertionAdapter<com.dravevik.citizen.DataRepository.cdacModel.ElectorsList>(__db) {
            @Override
            public String createQuery() {
                // The statement has 37 placeholders: 36 plain ones and a final nullif(?, 0) for
                // `id`. nullif turns an id of 0 into NULL; for an INTEGER PRIMARY KEY column
                // SQLite then picks a fresh rowid. For example, id 0 becomes NULL and gets a new
                // key, while id 15 is stored as 15, or skipped under IGNORE if a row with key 15
                // already exists.
                return "INSERT OR IGNORE INTO `electors_list_table` (`STATE_CODE`,`DISTRICT_CODE`,`SECTION_NO`,`AC_NO`,`PART_NO`,`SLNO_INPART`,`EPIC_NO`,`FM_NAME_EN`,`LASTNAME_EN`,`RLN_FM_NM_EN`,`RLN_L_NM_EN`,`FM_NAME_V1`,`LASTNAME_V1`,`RLN_FM_NM_V1`,`RLN_L_NM_V1`,`RLN_TYPE`,`AGE`,`DOB`,`GENDER`,`FORM_STATE`,`EVP_REQUEST`,`MOBILE_NO`,`FORM_SUBMISSION_DATE`,`PwdStatus`,`C_HOUSE_NO`,`C_HOUSE_NO_V1`,`C_STREET_AREA`,`C_VILLAGE`,`C_POST_OFFICE`,`C_PIN_CODE`,`C_STREET_AREA_V1`,`C_VILLAGE_V1`,`C_POST_OFFICE_V1`,`PHOTO`,`ADDRESS`,`ADDRESS_V1`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    com.dravevik.citizen.DataRepository.cdacModel.ElectorsList value) {
                // Each nullable field is bound as SQL NULL or as text, at its position in the
                // column list: STATE_CODE at 1, DISTRICT_CODE at 2, and so on up to ADDRESS_V1 at
                // 36. Moving one binding without moving its column name puts data into the wrong
                // column.
                if (value.STATE_CODE == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.STATE_CODE);
                }
                if (value.DISTRICT_CODE == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.DISTRICT_CODE);
                }
                if (value.SECTION_NO == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.SECTION_NO);
                }
                if (value.AC_NO == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.AC_NO);
                }
                if (value.PART_NO == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.PART_NO);
                }
                if (value.SLNO_INPART == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.SLNO_INPART);
                }
                if (value.EPIC_NO == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.EPIC_NO);
                }
                if (value.FM_NAME_EN == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.FM_NAME_EN);
                }
                if (value.LASTNAME_EN == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.LASTNAME_EN);
                }
                if (value.RLN_FM_NM_EN == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.RLN_FM_NM_EN);
                }
                if (value.RLN_L_NM_EN == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.RLN_L_NM_EN);
                }
                if (value.FM_NAME_V1 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.FM_NAME_V1);
                }
                if (value.LASTNAME_V1 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.LASTNAME_V1);
                }
                if (value.RLN_FM_NM_V1 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.RLN_FM_NM_V1);
                }
                if (value.RLN_L_NM_V1 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.RLN_L_NM_V1);
                }
                if (value.RLN_TYPE == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.RLN_TYPE);
                }
                // AGE is bound with bindString, so it is stored as text. Any sorting or comparison
                // on it in SQL therefore follows text rules, where "9" comes after "10".
                if (value.AGE == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.AGE);
                }
                if (value.DOB == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.DOB);
                }
                if (value.GENDER == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.GENDER);
                }
                if (value.FORM_STATE == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.FORM_STATE);
                }
                if (value.EVP_REQUEST == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.EVP_REQUEST);
                }
                if (value.MOBILE_NO == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.MOBILE_NO);
                }
                // The submission date is stored as whatever string the field holds. Its format is
                // not checked here.
                if (value.FORM_SUBMISSION_DATE == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.FORM_SUBMISSION_DATE);
                }
                if (value.PwdStatus == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.PwdStatus);
                }
                if (value.C_HOUSE_NO == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.C_HOUSE_NO);
                }
                if (value.C_HOUSE_NO_V1 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.C_HOUSE_NO_V1);
                }
                if (value.C_STREET_AREA == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.C_STREET_AREA);
                }
                if (value.C_VILLAGE == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.C_VILLAGE);
                }
                if (value.C_POST_OFFICE == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.C_POST_OFFICE);
                }
                if (value.C_PIN_CODE == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.C_PIN_CODE);
                }
                if (value.C_STREET_AREA_V1 == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.C_STREET_AREA_V1);
                }
                if (value.C_VILLAGE_V1 == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.C_VILLAGE_V1);
                }
                if (value.C_POST_OFFICE_V1 == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.C_POST_OFFICE_V1);
                }
                if (value.PHOTO == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.PHOTO);
                }
                if (value.ADDRESS == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.ADDRESS);
                }
                if (value.ADDRESS_V1 == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.ADDRESS_V1);
                }
                // The id goes to position 37, which is the nullif(?, 0) placeholder, so a zero id
                // here means the key is assigned by the table.
                stmt.bindLong(37, value.getId());
            }
        };
        // Same columns and bindings as the IGNORE adapter above; only the conflict clause differs.
        // When a column changes, both adapters must be edited together.
        this.electorsListInsertAbort = new EntityInsertionAdapter<com.dravevik.citizen.DataRepository.cdacModel.ElectorsList>(__db) {
            @Override
            public String createQuery() {
                // Identical column list and placeholder count (37) to the IGNORE statement, with
                // ABORT as the conflict policy.
                return "INSERT OR ABORT INTO `electors_list_table` (`STATE_CODE`,`DISTRICT_CODE`,`SECTION_NO`,`AC_NO`,`PART_NO`,`SLNO_INPART`,`EPIC_NO`,`FM_NAME_EN`,`LASTNAME_EN`,`RLN_FM_NM_EN`,`RLN_L_NM_EN`,`FM_NAME_V1`,`LASTNAME_V1`,`RLN_FM_NM_V1`,`RLN_L_NM_V1`,`RLN_TYPE`,`AGE`,`DOB`,`GENDER`,`FORM_STATE`,`EVP_REQUEST`,`MOBILE_NO`,`FORM_SUBMISSION_DATE`,`PwdStatus`,`C_HOUSE_NO`,`C_HOUSE_NO_V1`,`C_STREET_AREA`,`C_VILLAGE`,`C_POST_OFFICE`,`C_PIN_CODE`,`C_STREET_AREA_V1`,`C_VILLAGE_V1`,`C_POST_OFFICE_V1`,`PHOTO`,`ADDRESS`,`ADDRESS_V1`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    com.dravevik.citizen.DataRepository.cdacModel.ElectorsList value) {
                // Binds positions 1 to 36 in the same order as the IGNORE adapter, as NULL or as
                // text.
                if (value.STATE_CODE == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.STATE_CODE);
                }
                if (value.DISTRICT_CODE == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.DISTRICT_CODE);
                }
                if (value.SECTION_NO == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.SECTION_NO);
                }
                if (value.AC_NO == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.AC_NO);
                }
                if (value.PART_NO == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.PART_NO);
                }
                if (value.SLNO_INPART == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.SLNO_INPART);
                }
                if (value.EPIC_NO == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.EPIC_NO);
                }
                if (value.FM_NAME_EN == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.FM_NAME_EN);
                }
                if (value.LASTNAME_EN == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.LASTNAME_EN);
                }
                if (value.RLN_FM_NM_EN == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.RLN_FM_NM_EN);
                }
                if (value.RLN_L_NM_EN == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.RLN_L_NM_EN);
                }
                if (value.FM_NAME_V1 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.FM_NAME_V1);
                }
                if (value.LASTNAME_V1 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.LASTNAME_V1);
                }
                if (value.RLN_FM_NM_V1 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.RLN_FM_NM_V1);
                }
                if (value.RLN_L_NM_V1 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.RLN_L_NM_V1);
                }
                if (value.RLN_TYPE == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.RLN_TYPE);
                }
                if (value.AGE == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.AGE);
                }
                if (value.DOB == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.DOB);
                }
                if (value.GENDER == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.GENDER);
                }
                if (value.FORM_STATE == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.FORM_STATE);
                }
                if (value.EVP_REQUEST == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.EVP_REQUEST);
                }
                if (value.MOBILE_NO == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.MOBILE_NO);
                }
                if (value.FORM_SUBMISSION_DATE == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.FORM_SUBMISSION_DATE);
                }
                if (value.PwdStatus == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.PwdStatus);
                }
                if (value.C_HOUSE_NO == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.C_HOUSE_NO);
                }
                if (value.C_HOUSE_NO_V1 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.C_HOUSE_NO_V1);
                }
                if (value.C_STREET_AREA == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.C_STREET_AREA);
                }
                if (value.C_VILLAGE == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.C_VILLAGE);
                }
                if (value.C_POST_OFFICE == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.C_POST_OFFICE);
                }
                if (value.C_PIN_CODE == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.C_PIN_CODE);
                }
                if (value.C_STREET_AREA_V1 == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.C_STREET_AREA_V1);
                }
                if (value.C_VILLAGE_V1 == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.C_VILLAGE_V1);
                }
                if (value.C_POST_OFFICE_V1 == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.C_POST_OFFICE_V1);
                }
                if (value.PHOTO == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.PHOTO);
                }
                if (value.ADDRESS == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.ADDRESS);
                }
                if (value.ADDRESS_V1 == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.ADDRESS_V1);
                }
                // Position 37 is the id inside nullif(?, 0), as in the IGNORE adapter.
                stmt.bindLong(37, value.getId());
            }
        };
        // Linked-electors insert adapter. Unlike the electors list, `id` is the first column here.
        this.linkedElectorsInsertReplace = new EntityInsertionAdapter<com.dravevik.citizen.DataRepository.cdacModel.LinkedElectorsDataModel>(__db) {
            @Override
            public String createQuery() {
                // The statement has 20 columns with `id` first, wrapped in nullif(?, 0). The
                // column `father/husband_name` contains a slash and only works because it is
                // backquoted.
                return "INSERT OR REPLACE INTO `linked_electors_table` (`id`,`building_id`,`state`,`assembly_constituency`,`address`,`epic_no`,`part`,`section`,`serial_no`,`name`,`father/husband_name`,`age`,`gender`,`parent_epic`,`blo_id`,`delinkstatus`,`syncstatus`,`createdAt`,`floor_no`,`unit_no`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    com.dravevik.citizen.DataRepository.cdacModel.LinkedElectorsDataModel value) {
                // The id is bound at position 1 without a null check. A value of 0 becomes NULL
                // through nullif, so the table can assign the key.
                stmt.bindLong(1, value.getId());
                // Getter values from 2 to 15 follow the same null-or-text rule as the electors
                // list, in column-list order.
                if (value.getBuildingId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBuildingId());
                }
                if (value.getState() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getState());
                }
                if (value.getAssemblyConstituency() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAssemblyConstituency());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAddress());
                }
                if (value.getEpicNo() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEpicNo());
                }
                if (value.getPart() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPart());
                }
                if (value.getSection() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSection());
                }
                if (value.getSerialNo() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getSerialNo());
                }
                if (value.getName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getName());
                }
                if (value.getFatherHusbandName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getFatherHusbandName());
                }
                if (value.getAge() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getAge());
                }
                if (value.getGender() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getGender());
                }
                if (value.getParentEpic() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getParentEpic());
                }
                if (value.getBloId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getBloId());
                }
                // delinkstatus is a Java boolean stored as an integer: true is bound as 1 and
                // false as 0.
                final int tmp = value.isDelinkstatus() ? 1 : 0;
                stmt.bindLong(16, tmp);
                // syncstatus is stored the same way. A freshly built object whose flag is false is
                // saved with 0.
                final int tmp_1 = value.isSyncstatus() ? 1 : 0;
                stmt.bindLong(17, tmp_1);
                // createdAt is kept as text, or NULL when absent.
                if (value.getCreatedAt() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getCreatedAt());
                }
                // The floor number is a boxed Integer. Null becomes SQL NULL; otherwise intValue()
                // is widened to long for bindLong, so floor 3 is stored as 3.
                if (value.getFloorNo() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, value.getFloorNo().intValue());
                }
                // The unit number is text, unlike the floor number, so values such as "4B" keep
                // their letters.
                if (value.getUnitNo() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getUnitNo());
                }
            }
        };
        // Building insert adapter under REPLACE, with four columns.
        this.buildingInsertReplace = new EntityInsertionAdapter<com.dravevik.citizen.DataRepository.cdacModel.Properties>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) on `id` means a building with id 0 always becomes a new row. A
                // non-zero id that already exists replaces that row, including its latitude and
                // longitude.
                return "INSERT OR REPLACE INTO `building_table` (`id`,`building_id`,`latitude`,`longitude`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    com.dravevik.citizen.DataRepository.cdacModel.Properties value) {
                // The id is bound first to match the `id` column at placeholder 1.
                stmt.bindLong(1, value.getId());
                if (value.getBuildingId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBuildingId());
                }
                // Latitude and longitude are boxed Doubles. Null is bound as NULL; otherwise the
                // value is unboxed and bound as a REAL.
                if (value.getLatitude() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindDouble(3, value.getLatitude());
                }
                if (value.getLongitude() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindDouble(4, value.getLongitude());
                }
            }
        };
        // Form insert adapter under REPLACE, used by insertForm.
        this.newFormsInsertReplace = new EntityInsertionAdapter<com.dravevik.citizen.DataRepository.FormsModel.NewFormsRequest>(__db) {
            @Override
            public String createQuery() {
                // The statement has 11 columns with `id` first in nullif(?, 0). The three flag
                // columns statusCdac, statusGaruda and isTrial are stored as integers.
                return "INSERT OR REPLACE INTO `new_forms_request` (`id`,`formJson`,`formType`,`statusCdac`,`statusGaruda`,`localId`,`msg`,`refno`,`submissionDate`,`name`,`isTrial`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    com.dravevik.citizen.DataRepository.FormsModel.NewFormsRequest value) {
                // Form id at position 1; a value of 0 lets the table assign the key.
                stmt.bindLong(1, value.getId());
                // formJson and formType are read as public fields, not through getters. A null
                // value becomes SQL NULL.
                if (value.formJson == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.formJson);
                }
                if (value.formType == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.formType);
                }
                // statusCdac true is stored as 1 and false as 0. getFormById reverses this with a
                // non-zero test.
                final int tmp = value.statusCdac ? 1 : 0;
                stmt.bindLong(4, tmp);
                // statusGaruda uses the same 1/0 encoding.
                final int tmp_1 = value.statusGaruda ? 1 : 0;
                stmt.bindLong(5, tmp_1);
                // localId is bound with bindLong and no null check, so this adapter never writes
                // NULL into `localId`.
                stmt.bindLong(6, value.getLocalId());
                // msg, refno, submissionDate and name each become NULL or text at positions 7 to
                // 10.
                if (value.getMsg() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getMsg());
                }
                if (value.getRefno() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getRefno());
                }
                if (value.getSubmissionDate() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getSubmissionDate());
                }
                if (value.getName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getName());
                }
                // isTrial is bound last, at position 11, as 1 or 0.
                final int tmp_2 = value.isTrial() ? 1 : 0;
                stmt.bindLong(11, tmp_2);
            }
        };
        // Building insert under ABORT. Its columns and bindings are the same as the REPLACE
        // adapter.
        this.buildingInsertAbort = new EntityInsertionAdapter<com.dravevik.citizen.DataRepository.cdacModel.Properties>(__db) {
            @Override
            public String createQuery() {
                // Same four columns and nullif id as the REPLACE statement, but a key clash throws
                // instead of overwriting.
                return "INSERT OR ABORT INTO `building_table` (`id`,`building_id`,`latitude`,`longitude`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    com.dravevik.citizen.DataRepository.cdacModel.Properties value) {
                // The id, the building id and the coordinates are bound exactly as in the REPLACE
                // adapter.
                stmt.bindLong(1, value.getId());
                if (value.getBuildingId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBuildingId());
                }
                if (value.getLatitude() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindDouble(3, value.getLatitude());
                }
                if (value.getLongitude() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindDouble(4, value.getLongitude());
                }
            }
        };
        // Verified-electors insert under IGNORE.
        this.verifiedElectorsInsertIgnore = new EntityInsertionAdapter<com.dravevik.citizen.DataRepository.cdacModel.ElectorVerificationModel>(__db) {
            @Override
            public String createQuery() {
                // The statement has 17 columns with `id` first in nullif(?, 0). The names with a
                // slash depend on the backquotes.
                return "INSERT OR IGNORE INTO `verified_electors_table` (`id`,`epic_no`,`name`,`name_v1`,`father/husband_name`,`father/husband_name_v1`,`age`,`gender`,`state`,`district`,`assembly_constituency`,`address`,`address_v1`,`part`,`section`,`serial_no`,`syncstatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    com.dravevik.citizen.DataRepository.cdacModel.ElectorVerificationModel value) {
                // Position 1 is the id; 0 becomes NULL through nullif.
                stmt.bindLong(1, value.getId());
                if (value.getEpicNo() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEpicNo());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getNameV1() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNameV1());
                }
                // getFOrHusbandName feeds `father/husband_name` at position 5, and
                // getFatherHusbandNameV1 feeds the `_v1` column at position 6. The getter names
                // differ in style, but the order is what links each value to its column.
                if (value.getFOrHusbandName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFOrHusbandName());
                }
                if (value.getFatherHusbandNameV1() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getFatherHusbandNameV1());
                }
                if (value.getAge() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAge());
                }
                if (value.getGender() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getGender());
                }
                // state, district and assembly_constituency occupy positions 9 to 11, in that
                // order.
                if (value.getState() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getState());
                }
                if (value.getDistrict() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDistrict());
                }
                if (value.getAssemblyConstituency() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getAssemblyConstituency());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getAddress());
                }
                if (value.getAddressV1() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getAddressV1());
                }
                if (value.getPart() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getPart());
                }
                if (value.getSection() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getSection());
                }
                if (value.getSerialNo() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getSerialNo());
                }
                // syncstatus is the last placeholder, 17, stored as 1 for true and 0 for false.
                final int tmp = value.isSyncstatus() ? 1 : 0;
                stmt.bindLong(17, tmp);
            }
        };
        // Electors-list deleter. The object serves only as a carrier for its id.
        this.electorsListDeleter = new EntityDeletionOrUpdateAdapter<com.dravevik.citizen.DataRepository.cdacModel.ElectorsList>(__db) {
            @Override
            public String createQuery() {
                // Only the key is compared, so an object whose id matches no row deletes nothing
                // and raises no error.
                return "DELETE FROM `electors_list_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    com.dravevik.citizen.DataRepository.cdacModel.ElectorsList value) {
                // The id is the single placeholder.
                stmt.bindLong(1, value.getId());
            }
        };
        // Linked-electors deleter, matched on `id` only.
        this.linkedElectorsDeleter = new EntityDeletionOrUpdateAdapter<com.dravevik.citizen.DataRepository.cdacModel.LinkedElectorsDataModel>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `linked_electors_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    com.dravevik.citizen.DataRepository.cdacModel.LinkedElectorsDataModel value) {
                // The object's id fills the WHERE placeholder; all other fields are ignored.
                stmt.bindLong(1, value.getId());
            }
        };
        // Form deleter, matched on `id` only.
        this.newFormsDeleter = new EntityDeletionOrUpdateAdapter<com.dravevik.citizen.DataRepository.FormsModel.NewFormsRequest>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `new_forms_request` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    com.dravevik.citizen.DataRepository.FormsModel.NewFormsRequest value) {
                // Only the form's id is bound; its JSON and flags play no part in choosing the
                // row.
                stmt.bindLong(1, value.getId());
            }
        };
        // Linked-electors updater. It writes all 20 columns, so every field of the passed object,
        // including null ones, replaces what is stored.
        this.linkedElectorsUpdater = new EntityDeletionOrUpdateAdapter<com.dravevik.citizen.DataRepository.cdacModel.LinkedElectorsDataModel>(__db) {
            @Override
            public String createQuery() {
                // The statement has 21 placeholders: 20 in SET and one in WHERE. The `id` column
                // is also reassigned, to the same value the WHERE clause matches. Under OR ABORT,
                // a constraint violation throws and leaves the row unchanged.
                return "UPDATE OR ABORT `linked_electors_table` SET `id` = ?,`building_id` = ?,`state` = ?,`assembly_constituency` = ?,`address` = ?,`epic_no` = ?,`part` = ?,`section` = ?,`serial_no` = ?,`name` = ?,`father/husband_name` = ?,`age` = ?,`gender` = ?,`parent_epic` = ?,`blo_id` = ?,`delinkstatus` = ?,`syncstatus` = ?,`createdAt` = ?,`floor_no` = ?,`unit_no` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    com.dravevik.citizen.DataRepository.cdacModel.LinkedElectorsDataModel value) {
                // Position 1 is the SET value for `id`.
                stmt.bindLong(1, value.getId());
                // Positions 2 to 15 follow the insert adapter's order, so a null field clears the
                // stored value instead of keeping it.
                if (value.getBuildingId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBuildingId());
                }
                if (value.getState() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getState());
                }
                if (value.getAssemblyConstituency() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAssemblyConstituency());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAddress());
                }
                if (value.getEpicNo() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEpicNo());
                }
                if (value.getPart() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPart());
                }
                if (value.getSection() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSection());
                }
                if (value.getSerialNo() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getSerialNo());
                }
                if (value.getName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getName());
                }
                if (value.getFatherHusbandName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getFatherHusbandName());
                }
                if (value.getAge() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getAge());
                }
                if (value.getGender() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getGender());
                }
                if (value.getParentEpic() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getParentEpic());
                }
                if (value.getBloId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getBloId());
                }
                // The booleans become 1 or 0 at positions 16 and 17, the same encoding the insert
                // uses.
                final int _tmp = value.isDelinkstatus() ? 1 : 0;
                stmt.bindLong(16, _tmp);
                final int _tmp_1 = value.isSyncstatus() ? 1 : 0;
                stmt.bindLong(17, _tmp_1);
                if (value.getCreatedAt() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getCreatedAt());
                }
                // The floor number is NULL or its int value widened to long, as in the insert.
                if (value.getFloorNo() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, value.getFloorNo().intValue());
                }
                if (value.getUnitNo() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getUnitNo());
                }
                // Position 21 is the WHERE id. It gets the same value as position 1, so a row
                // keeps its key: for an object with id 42 the statement becomes SET `id` = 42 …
                // WHERE `id` = 42.
                stmt.bindLong(21, value.getId());
            }
        };
        // Building updater that rewrites all four columns of the row chosen by `id`.
        this.buildingUpdater = new EntityDeletionOrUpdateAdapter<com.dravevik.citizen.DataRepository.cdacModel.Properties>(__db) {
            @Override
            public String createQuery() {
                // Five placeholders: four in SET and the id again in WHERE.
                return "UPDATE OR ABORT `building_table` SET `id` = ?,`building_id` = ?,`latitude` = ?,`longitude` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    com.dravevik.citizen.DataRepository.cdacModel.Properties value) {
                // SET `id` takes the object's own id, so the key does not change.
                stmt.bindLong(1, value.getId());
                if (value.getBuildingId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBuildingId());
                }
                // A null latitude or longitude overwrites the stored coordinate with NULL.
                if (value.getLatitude() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindDouble(3, value.getLatitude());
                }
                if (value.getLongitude() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindDouble(4, value.getLongitude());
                }
                // The WHERE id at position 5 repeats the value bound at position 1.
                stmt.bindLong(5, value.getId());
            }
        };
        // Verified-electors updater that rewrites all 17 columns.
        this.verifiedElectorsUpdater = new EntityDeletionOrUpdateAdapter<com.dravevik.citizen.DataRepository.cdacModel.ElectorVerificationModel>(__db) {
            @Override
            public String createQuery() {
                // The statement has 18 placeholders: 17 in SET and one in WHERE `id`. It runs
                // under OR ABORT.
                return "UPDATE OR ABORT `verified_electors_table` SET `id` = ?,`epic_no` = ?,`name` = ?,`name_v1` = ?,`father/husband_name` = ?,`father/husband_name_v1` = ?,`age` = ?,`gender` = ?,`state` = ?,`district` = ?,`assembly_constituency` = ?,`address` = ?,`address_v1` = ?,`part` = ?,`section` = ?,`serial_no` = ?,`syncstatus` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    com.dravevik.citizen.DataRepository.cdacModel.ElectorVerificationModel value) {
                // Position 1 is the SET id; the same value is repeated at 18.
                stmt.bindLong(1, value.getId());
                if (value.getEpicNo() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEpicNo());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getNameV1() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNameV1());
                }
                // Positions 5 and 6 take the two father/husband name fields in the same order as
                // the insert.
                if (value.getFOrHusbandName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFOrHusbandName());
                }
                if (value.getFatherHusbandNameV1() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getFatherHusbandNameV1());
                }
                if (value.getAge() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAge());
                }
                if (value.getGender() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getGender());
                }
                if (value.getState() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getState());
                }
                if (value.getDistrict() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDistrict());
                }
                if (value.getAssemblyConstituency() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getAssemblyConstituency());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getAddress());
                }
                if (value.getAddressV1() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getAddressV1());
                }
                if (value.getPart() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getPart());
                }
                if (value.getSection() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getSection());
                }
                if (value.getSerialNo() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getSerialNo());
                }
                // syncstatus becomes 1 or 0 at position 17.
                final int _tmp = value.isSyncstatus() ? 1 : 0;
                stmt.bindLong(17, _tmp);
                // The WHERE id at position 18 selects the single row being rewritten.
                stmt.bindLong(18, value.getId());
            }
        };
        // Form updater used by updateForm. It overwrites every form column, including the JSON
        // body.
        this.newFormsUpdater = new EntityDeletionOrUpdateAdapter<com.dravevik.citizen.DataRepository.FormsModel.NewFormsRequest>(__db) {
            @Override
            public String createQuery() {
                // The statement has 12 placeholders: 11 in SET and one in WHERE `id`. It runs
                // under OR ABORT.
                return "UPDATE OR ABORT `new_forms_request` SET `id` = ?,`formJson` = ?,`formType` = ?,`statusCdac` = ?,`statusGaruda` = ?,`localId` = ?,`msg` = ?,`refno` = ?,`submissionDate` = ?,`name` = ?,`isTrial` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    com.dravevik.citizen.DataRepository.FormsModel.NewFormsRequest value) {
                // SET id takes the form's own id, so the key stays the same.
                stmt.bindLong(1, value.getId());
                if (value.formJson == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.formJson);
                }
                if (value.formType == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.formType);
                }
                // statusCdac and statusGaruda are written as 1 or 0 at positions 4 and 5.
                final int _tmp = value.statusCdac ? 1 : 0;
                stmt.bindLong(4, _tmp);
                final int _tmp_1 = value.statusGaruda ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
                // localId is written without a null check, as in the insert.
                stmt.bindLong(6, value.getLocalId());
                if (value.getMsg() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getMsg());
                }
                if (value.getRefno() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getRefno());
                }
                if (value.getSubmissionDate() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getSubmissionDate());
                }
                if (value.getName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getName());
                }
                // isTrial goes to position 11 as 1 or 0.
                final int _tmp_2 = value.isTrial() ? 1 : 0;
                stmt.bindLong(11, _tmp_2);
                // The WHERE id at position 12 equals position 1. A form with id 7 rewrites only
                // row 7; with no row 7, nothing changes.
                stmt.bindLong(12, value.getId());
            }
        };
        // Statement that empties the electors-list table.
        this.electorsListDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause, every row is removed; running it on an empty table changes
                // nothing.
                return "DELETE FROM electors_list_table";
            }
        };
        // Statement that empties the linked-electors table.
        this.linkedElectorsDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so all linked-elector rows go.
                return "DELETE FROM linked_electors_table";
            }
        };
        // Statement that changes one building's `building_id`.
        this.updateBuildingId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The new building_id binds at 1 and the row id at 2; swapping them would search
                // for a row whose id is the building_id text.
                return "UPDATE building_table SET building_id=? WHERE id=?";
            }
        };
        this.updateLinkedDelinkStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE linked_electors_table SET delinkstatus=? AND syncstatus = ? WHERE epic_no=?";
            }
        };
        // Statement that sets the sync flag for every row with a given epic number.
        this.updateLinkedSyncStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The flag is the literal 1, so this statement can only set it. The only argument
                // is the epic number, and an epic number found on no row changes nothing.
                return "UPDATE linked_electors_table SET syncstatus = 1 WHERE epic_no=?";
            }
        };
        // Statement that empties the building table.
        this.buildingDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every building row in one statement.
                return "DELETE FROM building_table";
            }
        };
    }

    /**
     * Returns the shared immutable empty list, so callers get no classes and cannot add to the
     * result: add throws UnsupportedOperationException.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }

    /**
     * Looks up one form by primary key. It binds formId, runs the query on the calling thread,
     * copies the first row into a new NewFormsRequest, and returns null when no row matches.
     */
    @Override
    public NewFormsRequest getFormById(long formId) {
        // select * with columns found by name, so the table's column order does not matter, only
        // that each expected name exists.
        final String _sql = "select * from new_forms_request where id=?";
        // Takes a pooled query object sized for one argument. It must be given back with
        // release(), which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // formId fills the single `?` at position 1.
        _statement.bindLong(_argIndex, formId);
        // Throws if the current thread is inside a suspending transaction, because this blocking
        // read would run outside it.
        database.assertNotSuspendingTransaction();
        // maybeCopy is false, so the cursor is used directly, and the null signal means the query
        // cannot be cancelled.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Each index is looked up by column name. A missing column throws
            // IllegalArgumentException before any row is read.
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
            final NewFormsRequest _result;
            // moveToFirst is false on an empty result, which leads to the null branch. When
            // several rows match, only the first is read.
            if(_cursor.moveToFirst()) {
                _result = new NewFormsRequest();
                // The id is read with getLong and set through the setter.
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                // formJson and formType are copied into public fields, with NULL kept as null
                // instead of an empty string.
                if (_cursor.isNull(_cursorIndexOfFormJson)) {
                    _result.formJson = null;
                } else {
                    _result.formJson = _cursor.getString(_cursorIndexOfFormJson);
                }
                if (_cursor.isNull(_cursorIndexOfFormType)) {
                    _result.formType = null;
                } else {
                    _result.formType = _cursor.getString(_cursorIndexOfFormType);
                }
                final int _tmp;
                // The stored integer becomes a boolean through a non-zero test. For example, 1
                // reads back as true, 0 as false, and any other non-zero value also as true.
                _tmp = _cursor.getInt(_cursorIndexOfStatusCdac);
                _result.statusCdac = _tmp != 0;
                final int _tmp_1;
                // statusGaruda is decoded the same way, from its own column.
                _tmp_1 = _cursor.getInt(_cursorIndexOfStatusGaruda);
                _result.statusGaruda = _tmp_1 != 0;
                // localId is read as a long with no null check.
                _result.setLocalId(_cursor.getLong(_cursorIndexOfLocalId));
                // msg, refno, submissionDate and name each go through their setters, with NULL
                // mapped to null.
                if (_cursor.isNull(_cursorIndexOfMsg)) {
                    _result.setMsg(null);
                } else {
                    _result.setMsg(_cursor.getString(_cursorIndexOfMsg));
                }
                if (_cursor.isNull(_cursorIndexOfRefno)) {
                    _result.setRefno(null);
                } else {
                    _result.setRefno(_cursor.getString(_cursorIndexOfRefno));
                }
                if (_cursor.isNull(_cursorIndexOfSubmissionDate)) {
                    _result.setSubmissionDate(null);
                } else {
                    _result.setSubmissionDate(_cursor.getString(_cursorIndexOfSubmissionDate));
                }
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _result.setName(null);
                } else {
                    _result.setName(_cursor.getString(_cursorIndexOfName));
                }
                final int _tmp_2;
                // isTrial uses the same non-zero test and is set with setTrial.
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrial);
                _result.setTrial(_tmp_2 != 0);
            } else {
                // No matching row gives null, so callers must check for null before using the
                // form.
                _result = null;
            }
            // The return sits inside try, so the finally block still closes the cursor and
            // releases the query on both the found and the not-found path.
            return _result;
        } finally {
            // The cursor is closed first, then the query is returned to the pool. This runs even
            // when a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts one form under OR REPLACE inside a transaction and returns the row id SQLite
     * reports. A form with id 0 gets a newly assigned id; a non-zero id replaces any row with that
     * id and returns it. The returned id is not written back into form here.
     */
    @Override
    public long insertForm(NewFormsRequest form) {
        // Refuses to run inside a suspending transaction on this thread, the same check the read
        // path makes.
        database.assertNotSuspendingTransaction();
        // The transaction must begin before the insert, so that endTransaction in the finally
        // block has something to close or roll back.
        database.beginTransaction();
        try {
            // If this insert throws, setTransactionSuccessful() is skipped and the method exits through the finally
            // block.
            long _result = newFormsInsertReplace.insertAndReturnId(form);
            // setTransactionSuccessful() runs only after the insert has returned, and the result is
            // returned only after it completes.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction() runs on every exit, both after a successful insert and after an
            // exception from the insert or setTransactionSuccessful().
            database.endTransaction();
        }
    }

    /**
     * Rewrites the stored row that has form's id with every field of form, inside a transaction,
     * and returns how many rows changed. The result is 0 when no row has that id.
     */
    @Override
    public int updateForm(NewFormsRequest form) {
        // Same suspending-transaction check as the other methods.
        database.assertNotSuspendingTransaction();
        // The counter starts at 0, so a form with no matching row returns 0 instead of failing.
        int _total = 0;
        // The update is wrapped in a transaction, so an exception from OR ABORT leaves the table
        // as it was.
        database.beginTransaction();
        try {
            // handle binds form through newFormsUpdater, runs the UPDATE, and adds the number of
            // affected rows to the total.
            _total += newFormsUpdater.handle(form);
            // Marks the transaction for commit only after handle has returned. If handle throws,
            // this line is skipped.
            database.setTransactionSuccessful();
            return _total;
        } finally {
            // Commits when the transaction was marked successful and rolls back otherwise. A
            // constraint failure from the update therefore leaves the row unchanged.
            database.endTransaction();
        }
    }
}
