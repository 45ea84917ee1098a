/*
 * Carries one voter's details from an EVP search reply, with each field bound to an upper-case
 * JSON key through @SerializedName. Values only flow out, since there are no setters. Several
 * getters are aliases over one field: getEpicNumber and getEpicNo, getPartNo and getPartNumber,
 * getHouseNo and getAddressLine1, getAddress and getAddressLine2, and both relation/relative
 * pairs. Renaming a field therefore changes what every alias returns. getName is the only getter
 * that derives a value rather than returning a field.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EvpSearchDetails  implements Serializable
{

    @SerializedName("AC_NAME")
    @Expose
    private String aCNAME;
    /**
     * AC_NO, AGE, DIST_NO, PART_NO, SECTION_NO and SLNO_INPART map to boxed Integer. A missing or
     * null key yields null, and unboxing such a getter result into an int throws
     * NullPointerException.
     */
    @SerializedName("AC_NO")
    @Expose
    private Integer aCNO;
    @SerializedName("AGE")
    @Expose
    private Integer aGE;
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("C_HOUSE_NO")
    @Expose
    private String cHOUSENO;
    @SerializedName("DIST_NO")
    @Expose
    private Integer dISTNO;
    @SerializedName("DOB")
    @Expose
    private String dOB;
    @SerializedName("EPIC_NO")
    @Expose
    private String ePICNO;
    @SerializedName("FM_NAME_EN")
    @Expose
    private String fMNAMEEN;
    @SerializedName("GENDER")
    @Expose
    private String gENDER;
    @SerializedName("LASTNAME_EN")
    @Expose
    private String lASTNAMEEN;
    @SerializedName("MOBILE_NO")
    @Expose
    private String mOBILENO;
    @SerializedName("PART_NO")
    @Expose
    private Integer pARTNO;
    @SerializedName("PHOTO")
    @Expose
    private String pHOTO;
    @SerializedName("RLN_FM_NM_EN")
    @Expose
    private String rLNFMNMEN;
    @SerializedName("RLN_L_NM_EN")
    @Expose
    private String rLNLNMEN;
    @SerializedName("RLN_TYPE")
    @Expose
    private String rLNTYPE;
    /**
     * Typed as Object, so Gson keeps whatever JSON value arrives here, such as a string, a number
     * or a nested map, without converting it to one type.
     */
    @SerializedName("SECTION_NAME")
    @Expose
    private Object sECTIONNAME;
    @SerializedName("SECTION_NO")
    @Expose
    private Integer sECTIONNO;
    @SerializedName("SLNO_INPART")
    @Expose
    private Integer sLNOINPART;
    @SerializedName("STATE")
    @Expose
    private String sTATE;
    @SerializedName("VERIFICATION_REQUEST_FORM_STATE")
    @Expose
    private String vERIFICATIONREQUESTFORSTATE;

    @SerializedName("STATE_CODE")
    @Expose
    private String sTATECODE;

    @SerializedName("PwdStatus")
    @Expose
    private String PwdStatus;


    public String getAddress() { return address; }

    public String getFirstName() {
        return fMNAMEEN;
    }

    public String getLastName() {
        return lASTNAMEEN;
    }

    public String getHouseNo() {
        return cHOUSENO;
    }

    public String getEpicNumber() {
        return ePICNO;
    }

    public String getMobileNumber() {
        return mOBILENO;
    }

    public String getPhoto() {
        return pHOTO;
    }

    public String getPwdStatus() {
        return PwdStatus;
    }

    public String getVerificationRequestFormState() {
        return vERIFICATIONREQUESTFORSTATE;
    }

    /** Full name: first name, then the last name when the record has one. */
    public String getName() {
        // Only null or "" counts as a missing last name. First "X" with last "Y" gives "X Y", and
        // with last "" gives "X". A last name made only of spaces is still appended after the
        // separating space.
        return lASTNAMEEN == null || lASTNAMEEN.isEmpty() ? fMNAMEEN : fMNAMEEN + " " + lASTNAMEEN;
    }

    public String getEpicNo() { return ePICNO; }

    public String getRelationFirstName() { return rLNFMNMEN; }

    /** Same field as getRelationFirstName(); the EVP correction screens use this name. */
    public String getRelativeFirstName() { return rLNFMNMEN; }

    public String getRelationLastName() { return rLNLNMEN; }

    public String getRelativeLastName() { return rLNLNMEN; }

    public String getGender() { return gENDER; }

    public String getDob() { return dOB; }

    public String getStateName() { return sTATE; }

    public String getStateCode() { return sTATECODE; }

    public Integer getAcNumber() { return aCNO; }

    public String getAcName() { return aCNAME; }

    public Integer getPartNo() { return pARTNO; }

    public Integer getPartNumber() { return pARTNO; }

    /** First address line: the house number (C_HOUSE_NO); the second line is the Address text. */
    public String getAddressLine1() { return cHOUSENO; }

    public String getAddressLine2() { return address; }

}
