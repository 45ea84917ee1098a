/*
 * Each public field maps to a column of the same name through @ColumnInfo. Gson, without an
 * annotation, uses the field name as the JSON key, so Java name, column name and JSON key line up.
 * Only submitStatus and referenceNumber differ in Java, and @SerializedName keeps their keys equal
 * to their columns. Serializable lets a whole row travel as an extra. Numeric columns are
 * primitives, so an unset value reads as 0, never null.
 */
package com.dravevik.citizen.offline.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Room row for table_forms: one Form 6 application kept on the device until FormWork submits it.
 * Field names are the form's JSON keys (FormWork sends the row through Gson), so they follow the
 * column names of the CREATE statement in AppDatabase_Impl; submitStatus and referenceNumber hold
 * the submission outcome (update_status, ref_id).
 */
@Entity(tableName = "table_forms")
public class TForms implements Serializable {

    /**
     * With autoGenerate, inserting a row whose id is 0 lets SQLite assign the next rowid. This
     * local key is not the form's reference number.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public long id;

    /**
     * Primitive int, so an unset constituency is stored as 0.
     */
    @ColumnInfo(name = "AC_NO")
    public int AC_NO;

    @ColumnInfo(name = "Family_EPIC_NO")
    public String Family_EPIC_NO;

    /**
     * Age is held in three text columns here and again as the int applicant_age. Nothing in this
     * class keeps them in step.
     */
    @ColumnInfo(name = "AGEON")
    public String AGEON;

    @ColumnInfo(name = "AGE_MONTHS")
    public String AGE_MONTHS;

    @ColumnInfo(name = "AGE_YEARS")
    public String AGE_YEARS;

    @ColumnInfo(name = "APPLICANT_DATE")
    public String APPLICANT_DATE;

    @ColumnInfo(name = "APPLICANT_PLACE")
    public String APPLICANT_PLACE;

    @ColumnInfo(name = "AgeDay")
    public int AgeDay;

    @ColumnInfo(name = "BIRTH_DISTRICT_NO")
    public String BIRTH_DISTRICT_NO;

    @ColumnInfo(name = "BIRTH_STATE_CODE")
    public String BIRTH_STATE_CODE;

    @ColumnInfo(name = "BIRTH_VILLAGE")
    public String BIRTH_VILLAGE;

    @ColumnInfo(name = "CURR_DISTRICT_NO")
    public int CURR_DISTRICT_NO;

    @ColumnInfo(name = "CURR_HOUSE_NO")
    public String CURR_HOUSE_NO;

    @ColumnInfo(name = "CURR_HOUSE_NO_V1")
    public String CURR_HOUSE_NO_V1;

    @ColumnInfo(name = "CURR_PIN_CODE")
    public String CURR_PIN_CODE;

    @ColumnInfo(name = "CURR_POST_OFFICE")
    public String CURR_POST_OFFICE;

    @ColumnInfo(name = "CURR_POST_OFFICE_V1")
    public String CURR_POST_OFFICE_V1;

    @ColumnInfo(name = "CURR_STATE_CODE")
    public String CURR_STATE_CODE;

    @ColumnInfo(name = "CURR_STREET_AREA")
    public String CURR_STREET_AREA;

    @ColumnInfo(name = "CURR_STREET_AREA_V1")
    public String CURR_STREET_AREA_V1;

    @ColumnInfo(name = "CURR_VILLAGE")
    public String CURR_VILLAGE;

    @ColumnInfo(name = "CURR_VILLAGE_V1")
    public String CURR_VILLAGE_V1;

    @ColumnInfo(name = "DOB")
    public String DOB;

    /**
     * The photo and proof columns are plain text columns, not blobs.
     */
    @ColumnInfo(name = "APPLICANT_PHOTO_string")
    public String APPLICANT_PHOTO_string;

    @ColumnInfo(name = "DOBProof_string")
    public String DOBProof_string;

    @ColumnInfo(name = "ResidenceProof_string")
    public String ResidenceProof_string;

    @ColumnInfo(name = "EMAIL_ID")
    public String EMAIL_ID;

    @ColumnInfo(name = "FMNAME_EN")
    public String FMNAME_EN;

    @ColumnInfo(name = "FMNAME_V1")
    public String FMNAME_V1;

    @ColumnInfo(name = "GENDER")
    public String GENDER;

    /**
     * Disability flags are ints rather than booleans, so Room stores them as INTEGER and an unset
     * flag is 0.
     */
    @ColumnInfo(name = "IS_LOCOMOTOR_DISABLED")
    public int IS_LOCOMOTOR_DISABLED;

    @ColumnInfo(name = "IS_SPEECH_HEARING_DISABLED")
    public int IS_SPEECH_HEARING_DISABLED;

    @ColumnInfo(name = "IS_VISUALLY_IMPAIRED")
    public int IS_VISUALLY_IMPAIRED;

    @ColumnInfo(name = "LASTNAME_EN")
    public String LASTNAME_EN;

    @ColumnInfo(name = "LASTNAME_V1")
    public String LASTNAME_V1;

    @ColumnInfo(name = "MOBILE_NO")
    public String MOBILE_NO;

    /**
     * The spelling is part of both the column name and the JSON key. Correcting it would break the
     * match with the table schema and with the payload FormWork sends.
     */
    @ColumnInfo(name = "OTHER_DISABLITY")
    public String OTHER_DISABLITY;

    @ColumnInfo(name = "PERM_DISTRICT_NO")
    public int PERM_DISTRICT_NO;

    @ColumnInfo(name = "PERM_HOUSE_NO")
    public String PERM_HOUSE_NO;

    @ColumnInfo(name = "PERM_HOUSE_NO_V1")
    public String PERM_HOUSE_NO_V1;

    @ColumnInfo(name = "PERM_PIN_CODE")
    public String PERM_PIN_CODE;

    @ColumnInfo(name = "PERM_POST_OFFICE")
    public String PERM_POST_OFFICE;

    @ColumnInfo(name = "PERM_POST_OFFICE_V1")
    public String PERM_POST_OFFICE_V1;

    @ColumnInfo(name = "PERM_STATE_CODE")
    public String PERM_STATE_CODE;

    @ColumnInfo(name = "PERM_STREET_AREA")
    public String PERM_STREET_AREA;

    @ColumnInfo(name = "PERM_STREET_AREA_V1")
    public String PERM_STREET_AREA_V1;

    @ColumnInfo(name = "PERM_VILLAGE")
    public String PERM_VILLAGE;

    @ColumnInfo(name = "PERM_VILLAGE_V1")
    public String PERM_VILLAGE_V1;

    @ColumnInfo(name = "PREV_AC_NO")
    public int PREV_AC_NO;

    @ColumnInfo(name = "PREV_DISTRICT_NO")
    public String PREV_DISTRICT_NO;

    @ColumnInfo(name = "PREV_EPIC_EXISTS")
    public int PREV_EPIC_EXISTS;

    @ColumnInfo(name = "PREV_EPIC_NO")
    public String PREV_EPIC_NO;

    @ColumnInfo(name = "PREV_HOUSE_NO")
    public String PREV_HOUSE_NO;

    @ColumnInfo(name = "PREV_PIN_CODE")
    public String PREV_PIN_CODE;

    @ColumnInfo(name = "PREV_POST_OFFICE")
    public String PREV_POST_OFFICE;

    @ColumnInfo(name = "PREV_STATE_CODE")
    public String PREV_STATE_CODE;

    @ColumnInfo(name = "PREV_STREET_AREA")
    public String PREV_STREET_AREA;

    @ColumnInfo(name = "PREV_VILLAGE")
    public String PREV_VILLAGE;

    /**
     * Int flag, 0 when unset.
     */
    @ColumnInfo(name = "isNewVoter")
    public int isNewVoter;

    /**
     * This spelling is also load-bearing: renaming the field alone changes the JSON key Gson
     * writes, while the column name stays.
     */
    @ColumnInfo(name = "Age_Delaration_string")
    public String Age_Delaration_string;

    @ColumnInfo(name = "RESIDENT_SINCE")
    public String RESIDENT_SINCE;

    @ColumnInfo(name = "RLN_FMNAME_EN")
    public String RLN_FMNAME_EN;

    @ColumnInfo(name = "RLN_FMNAME_V1")
    public String RLN_FMNAME_V1;

    @ColumnInfo(name = "RLN_LASTNAME_EN")
    public String RLN_LASTNAME_EN;

    @ColumnInfo(name = "RLN_LASTNAME_V1")
    public String RLN_LASTNAME_V1;

    @ColumnInfo(name = "RLN_TYPE")
    public String RLN_TYPE;

    @ColumnInfo(name = "ST_CODE")
    public String ST_CODE;

    @ColumnInfo(name = "form_type")
    public String form_type;

    @ColumnInfo(name = "applicant_age")
    public int applicant_age;

    /**
     * Column and JSON key are both update_status. Only Java code sees the name submitStatus, so
     * the field can be renamed while the annotations stay.
     */
    @ColumnInfo(name = "update_status")
    @SerializedName("update_status")
    public int submitStatus;

    /**
     * Null on a newly built row until a reference id is stored.
     */
    @ColumnInfo(name = "ref_id")
    @SerializedName("ref_id")
    public String referenceNumber;
}
