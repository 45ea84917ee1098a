/*
 * Holds one elector row as Gson reads it, in public String fields named after their uppercase JSON
 * keys. Each @SerializedName repeats the key, so a field can be renamed without changing the
 * mapping. Other code reads and writes the fields directly, and only id is private, with a getter
 * and no setter.
 */
package com.dravevik.citizen.DataRepository.cdacModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ElectorsList implements Serializable {

    /**
     * Not annotated and private, so it keeps its default 0 unless Gson finds an id key or Java
     * deserialization restores it.
     */
    private long id;

    /**
     * Every field is a String, including dates, ages and numbers. Gson reads a JSON number into a
     * String field as its text, so an AC_NO of 45 becomes "45", and a missing key leaves null.
     */
    @SerializedName("EPIC_NO")
    public String EPIC_NO;
    @SerializedName("FM_NAME_EN")
    public String FM_NAME_EN;
    @SerializedName("FM_NAME_V1")
    public String FM_NAME_V1;
    @SerializedName("LASTNAME_EN")
    public String LASTNAME_EN;
    @SerializedName("LASTNAME_V1")
    public String LASTNAME_V1;
    @SerializedName("RLN_FM_NM_EN")
    public String RLN_FM_NM_EN;
    @SerializedName("RLN_FM_NM_V1")
    public String RLN_FM_NM_V1;
    @SerializedName("RLN_L_NM_EN")
    public String RLN_L_NM_EN;
    @SerializedName("RLN_L_NM_V1")
    public String RLN_L_NM_V1;
    @SerializedName("RLN_TYPE")
    public String RLN_TYPE;
    @SerializedName("AC_NO")
    public String AC_NO;
    @SerializedName("PART_NO")
    public String PART_NO;
    @SerializedName("SLNO_INPART")
    public String SLNO_INPART;
    @SerializedName("C_HOUSE_NO")
    public String C_HOUSE_NO;
    @SerializedName("C_HOUSE_NO_V1")
    public String C_HOUSE_NO_V1;
    @SerializedName("GENDER")
    public String GENDER;
    @SerializedName("DOB")
    public String DOB;
    @SerializedName("MOBILE_NO")
    public String MOBILE_NO;
    @SerializedName("SECTION_NO")
    public String SECTION_NO;
    @SerializedName("PHOTO")
    public String PHOTO;
    @SerializedName("C_STREET_AREA")
    public String C_STREET_AREA;
    @SerializedName("C_STREET_AREA_V1")
    public String C_STREET_AREA_V1;
    @SerializedName("C_VILLAGE")
    public String C_VILLAGE;
    @SerializedName("C_VILLAGE_V1")
    public String C_VILLAGE_V1;
    @SerializedName("C_POST_OFFICE")
    public String C_POST_OFFICE;
    @SerializedName("C_POST_OFFICE_V1")
    public String C_POST_OFFICE_V1;
    @SerializedName("C_PIN_CODE")
    public String C_PIN_CODE;
    @SerializedName("ADDRESS")
    public String ADDRESS;
    @SerializedName("ADDRESS_V1")
    public String ADDRESS_V1;
    @SerializedName("EVP_REQUEST")
    public String EVP_REQUEST;
    @SerializedName("FORM_STATE")
    public String FORM_STATE;
    @SerializedName("FORM_SUBMISSION_DATE")
    public String FORM_SUBMISSION_DATE;
    @SerializedName("DISTRICT_CODE")
    public String DISTRICT_CODE;
    @SerializedName("STATE_CODE")
    public String STATE_CODE;
    @SerializedName("AGE")
    public String AGE;

    /**
     * Unlike the rest, this key is in mixed case, and the match is exact: PwdStatus, not
     * PWDSTATUS.
     */
    @SerializedName("PwdStatus")
    public String PwdStatus ;


    public long getId() {
        return id;
    }

}
