/*
 * Holds one voter's details under the server's JSON keys: state, district, assembly and part
 * numbers, applicant and relative names in plain and V1 forms, age, birth date, gender, relation
 * type, the epic_no value, and contact and address fields. An instance is built in one of two
 * ways. Gson fills it from JSON through the no-argument constructor, or the VoterRecord
 * constructor copies a subset of the fields from a record. Setters exist only for the four V1 name
 * fields, so those can be replaced after construction while the rest keep their first values.
 */
package com.dravevik.citizen.DataRepository.Model;

import app.core.LookupTables;
import app.voter.VoterRecord;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class FormSevenNewResponse implements Serializable {
    @Expose
    @SerializedName(value = "st_code")
    private String stCode;
    @Expose
    @SerializedName(value = "st_name")
    private String stName;
    @Expose
    @SerializedName(value = "dist_no")
    private Integer distNo;
    /**
     * Declared Object so that any JSON value type is accepted. Gson then stores a String, a
     * Double, a map, a list or null to match the incoming value. The VoterRecord constructor
     * stores getDistrictValue() here instead.
     */
    @Expose
    @SerializedName(value = "dist_name")
    private Object distName;
    @Expose
    @SerializedName(value = "ac_no")
    private Integer acNo;
    @Expose
    @SerializedName(value = "ac_name")
    private String acName;
    /**
     * The part number is kept as a string, while acNo, distNo and sectionNo are Integer and stay
     * null when their keys are missing.
     */
    @Expose
    @SerializedName(value = "part_no")
    private String partNo;
    @Expose
    @SerializedName(value = "part_name")
    private String partName;
    @Expose
    @SerializedName(value = "section_no")
    private Integer sectionNo;
    @Expose
    @SerializedName(value = "slno_inpart")
    private Integer slnoInpart;
    @Expose
    @SerializedName(value = "FM_NAME_EN")
    private String fmNameEn;
    @Expose
    @SerializedName(value = "FM_NAME_V1")
    private String fmNameV1;
    @Expose
    @SerializedName(value = "LASTNAME_EN")
    private String lastnameEn;
    @Expose
    @SerializedName(value = "LASTNAME_V1")
    private String lastnameV1;
    @Expose
    @SerializedName(value = "RLN_FM_NM_EN")
    private String rlnFmNmEn;
    @Expose
    @SerializedName(value = "RLN_FM_NM_EN_V1")
    private String rlnFmNmEnV1;
    @Expose
    @SerializedName(value = "RLN_LASTNAME_EN")
    private String rlnLastnameEn;
    @Expose
    @SerializedName(value = "RLN_LASTNAME_V1")
    private String rlnLastnameV1;
    @Expose
    @SerializedName(value = "age")
    private Integer age;
    @Expose
    @SerializedName(value = "DOB")
    private String dob;
    @Expose
    @SerializedName(value = "gender")
    private String gender;
    @Expose
    @SerializedName(value = "rln_type")
    private String rlnType;
    @Expose
    @SerializedName(value = "epic_no")
    private String epicNo;
    /**
     * mobileno is declared Object like the address fields below, so it holds whatever JSON type
     * arrives. The VoterRecord constructor never sets it, so it stays null on that path.
     */
    @Expose
    @SerializedName(value = "mobileno")
    private Object mobileno;
    /**
     * The house number and the C_ address fields after it are not set by the VoterRecord
     * constructor and stay null on that path. The exceptions are cDistNo and cStateName.
     */
    @Expose
    @SerializedName(value = "C_HOUSE_NO")
    private String cHouseNo;
    @Expose
    @SerializedName(value = "C_HOUSE_NO_V1")
    private String cHouseNoV1;
    @Expose
    @SerializedName(value = "C_STREET_AREA")
    private Object cStreetArea;
    @Expose
    @SerializedName(value = "C_STREET_AREA_V1")
    private Object cStreetAreaV1;
    @Expose
    @SerializedName(value = "C_VILLAGE")
    private Object cVillage;
    @Expose
    @SerializedName(value = "C_VILLAGE_V1")
    private Object cVillageV1;
    @Expose
    @SerializedName(value = "C_POST_OFFICE")
    private Object cPostOffice;
    @Expose
    @SerializedName(value = "C_POST_OFFICE_V1")
    private Object cPostOfficeV1;
    @Expose
    @SerializedName(value = "C_PIN_CODE")
    private Object cPinCode;
    /**
     * When built from a VoterRecord, this takes the same district number as distNo.
     */
    @Expose
    @SerializedName(value = "C_DIST_NO")
    private Integer cDistNo;
    /**
     * When built from a VoterRecord, this is filled with the same state name as stName.
     */
    @Expose
    @SerializedName(value = "C_STATE_NAME")
    private Object cStateName;

    /**
     * Has no SerializedName or Expose annotation. In the shown code it is set only by the
     * VoterRecord constructor, from the polling station building name.
     */
    private String psName;

    /**
     * Declaring the VoterRecord constructor removes the implicit default one, so this keeps a
     * no-argument constructor that Gson uses to create instances before writing fields by
     * reflection.
     */
    public FormSevenNewResponse() {
    }

    public String getAcName() {
        return acName;
    }

    public Integer getAcNo() {
        return acNo;
    }

    public Integer getAge() {
        return age;
    }

    public Object getDistName() {
        return distName;
    }

    public Integer getDistNo() {
        return distNo;
    }

    public String getDob() {
        return dob;
    }

    public String getEpicNo() {
        return epicNo;
    }

    public String getFmNameEn() {
        return fmNameEn;
    }

    public String getFmNameV1() {
        return fmNameV1;
    }

    public String getGender() {
        return gender;
    }

    public String getLastnameEn() {
        return lastnameEn;
    }

    public String getLastnameV1() {
        return lastnameV1;
    }

    public String getPartName() {
        return partName;
    }

    public String getPartNo() {
        return partNo;
    }

    public String getRlnFmNmEn() {
        return rlnFmNmEn;
    }

    public String getRlnFmNmEnV1() {
        return rlnFmNmEnV1;
    }

    public String getRlnLastnameEn() {
        return rlnLastnameEn;
    }

    public String getRlnLastnameV1() {
        return rlnLastnameV1;
    }

    public Integer getSectionNo() {
        return sectionNo;
    }

    public Integer getSlnoInpart() {
        return slnoInpart;
    }

    public String getStCode() {
        return stCode;
    }

    public String getStName() {
        return stName;
    }

    /**
     * Setters exist only for the four V1 name fields; the other fields have no setters.
     */
    public void setFmNameV1(String fmNameV1) {
        this.fmNameV1 = fmNameV1;
    }

    public void setLastnameV1(String lastnameV1) {
        this.lastnameV1 = lastnameV1;
    }

    public void setRlnFmNmEnV1(String rlnFmNmEnV1) {
        this.rlnFmNmEnV1 = rlnFmNmEnV1;
    }

    public void setRlnLastnameV1(String rlnLastnameV1) {
        this.rlnLastnameV1 = rlnLastnameV1;
    }

    /**
     * Copies a VoterRecord field by field. The record must be non-null because its getters are
     * called immediately. Example: a record with district number 5 gives distNo = 5 and cDistNo =
     * 5, and its state name likewise lands in both stName and cStateName.
     */
    public FormSevenNewResponse(VoterRecord voterRecord) {
        this.stCode = voterRecord.getStateCode();
        this.stName = voterRecord.getStateName();
        this.distNo = voterRecord.getDistrictNo();
        this.distName = voterRecord.getDistrictValue();
        this.acNo = voterRecord.getAcNumber();
        this.acName = voterRecord.getAssemblyName();
        this.partNo = voterRecord.getPartNumber();
        this.partName = voterRecord.getPartName();
        this.sectionNo = voterRecord.getSectionNo();
        this.slnoInpart = voterRecord.getPartSerialNumber();
        this.fmNameEn = voterRecord.getApplicantFirstName();
        this.fmNameV1 = voterRecord.getApplicantFirstNameL1();
        this.lastnameEn = voterRecord.getApplicantLastName();
        this.lastnameV1 = voterRecord.getApplicantLastNameL1();
        this.rlnFmNmEn = voterRecord.getRelationName();
        this.rlnFmNmEnV1 = voterRecord.getRelationNameL1();
        this.rlnLastnameEn = voterRecord.getRelationLastName();
        this.rlnLastnameV1 = voterRecord.getRelationLastNameL1();
        this.age = voterRecord.getAge();
        this.dob = voterRecord.getDateOfBirth();
        this.gender = voterRecord.getGender();
        // The relation type is not copied as is. It is looked up in LookupTables.relationNames
        // with the record's relation type as the key, and rlnType holds the table's entry for that
        // key.
        this.rlnType = LookupTables.relationNames.get(voterRecord.getRelationType());
        this.epicNo = voterRecord.getEpicNumber();
        this.cDistNo = voterRecord.getDistrictNo();
        this.cStateName = voterRecord.getStateName();
        this.psName = voterRecord.getPollingStationBuildingName();
    }
}
