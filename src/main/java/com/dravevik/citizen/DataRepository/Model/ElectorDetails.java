/*
 * Holds one elector record that Gson reads from JSON. The @SerializedName annotations map
 * upper-case keys such as EPIC_NO, AC_NO and PART_NO onto private fields. Getters read the fields
 * and no setter exists, so values come only from deserialization. Int fields whose key is absent
 * stay 0, and String fields stay null.
 */
package com.dravevik.citizen.DataRepository.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ElectorDetails implements Serializable {

    @SerializedName("AC_NAME")
    @Expose
    private String acName;

    @SerializedName("AC_NO")
    @Expose
    private int acNo;

    @SerializedName("EPIC_NO")
    @Expose
    private String epicNo;

    /**
     * Flag carried as an int rather than a boolean, so the JSON value must be numeric; it has no
     * getter here.
     */
    @SerializedName("IS_EEPIC_DOWNLOAD_ALLOWED")
    @Expose
    private int isEepicDownloadAllowed;

    /**
     * Numeric flag like the one above; it too has no getter here.
     */
    @SerializedName("IS_EKYC_DONE")
    @Expose
    private int isEkycDone;

    @SerializedName("IS_MOBILENO_UNIQUE")
    @Expose
    private int isMobileNoUnique;

    @SerializedName("MOBILE_NUM")
    @Expose
    private String mobileNum;

    /**
     * This key is lower-case "message", unlike the upper-case keys of the other fields, and the
     * JSON must match that case exactly.
     */
    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("NAME")
    @Expose
    private String name;

    @SerializedName("NAME_V1")
    @Expose
    private String nameV1;

    @SerializedName("PART_NO")
    @Expose
    private int partNo;

    @SerializedName("RELATIVE_NAME")
    @Expose
    private String relativeName;

    @SerializedName("RELATIVE_NAME_V1")
    @Expose
    private String relativeNameV1;

    @SerializedName("STATE_NAME")
    @Expose
    private String stateName;

    @SerializedName("USER_EMAIL")
    @Expose
    private String userEmail;


    public String getAcName() {
        return acName;
    }

    public int getAcNo() {
        return acNo;
    }

    public String getEpicNo() {
        return epicNo;
    }


    /**
     * Returns the raw int read from IS_MOBILENO_UNIQUE, not a boolean, so callers decide which
     * values count as unique.
     */
    public int getMobileNoUnique() {
        return isMobileNoUnique;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getNameV1() {
        return nameV1;
    }

    public int getPartNo() {
        return partNo;
    }

    public String getRelativeName() {
        return relativeName;
    }

    public String getRelativeNameV1() {
        return relativeNameV1;
    }

    public String getStateName() {
        return stateName;
    }

    public String getUserEmail() {
        return userEmail;
    }

}
