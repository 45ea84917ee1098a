/*
 * Holds one voter entry from an electoral search reply in a form Gson can read from or write to
 * JSON and Java can serialize. Gson fills it through the no-arg constructor, binding each field to
 * the JSON key named in its @SerializedName. The second constructor instead copies a VoterRecord
 * into the same fields, so a record obtained elsewhere can travel the same path as a server
 * result. Response carries a list of these objects. Callers read them only through the getters,
 * since the class has no setters.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity;

import android.text.TextUtils;

import app.core.LookupTables;

import app.voter.VoterRecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Docs implements Serializable
{

    @SerializedName("pc_no")
    @Expose
    private String pcNo;
    @SerializedName("ps_no")
    @Expose
    private String ps_no;
    @SerializedName("pc_name")
    @Expose
    private String pcName;
    @SerializedName("email_id")
    @Expose
    private String emailId;
    @SerializedName("st_code")
    @Expose
    private String stCode;
    /**
     * Boxed Double, so a reply without this key leaves it null; the VoterRecord constructor sets
     * it to 0.0.
     */
    @SerializedName("ps_lat_long_1_coordinate")
    @Expose
    private Double psLatLong1Coordinate;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("rln_name_v2")
    @Expose
    private String rlnNameV2;
    @SerializedName("rln_fname_v1")
    @Expose
    private String rlnFNameV1;
    @SerializedName("rln_lname_v1")
    @Expose
    private String rlnLNameV1;
    @SerializedName("rln_name_v3")
    @Expose
    private String rlnNameV3;
    @SerializedName("fname_v1")
    @Expose
    private String fNameV1;
    @SerializedName("lname_v1")
    @Expose
    private String lNameV1;
    @SerializedName("epic_no")
    @Expose
    private String epicNo;
    @SerializedName("ac_name")
    @Expose
    private String acName;
    @SerializedName("name_v2")
    @Expose
    private String nameV2;
    @SerializedName("name_v3")
    @Expose
    private String nameV3;
    @SerializedName("ps_lat_long")
    @Expose
    private String psLatLong;
    @SerializedName("last_update")
    @Expose
    private String lastUpdate;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("district_v1")
    @Expose
    private String districtV1;
    @SerializedName("rln_type")
    @Expose
    private String rlnType;
    @SerializedName("mob_no")
    @Expose
    private String mobNo;
    @SerializedName("part_no")
    @Expose
    private String partNo;
    @SerializedName("ps_lat_long_0_coordinate")
    @Expose
    private Double psLatLong0Coordinate;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("district_code")
    @Expose
    private String districtCode;
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("fName")
    @Expose
    private String fName;
    @SerializedName("lName")
    @Expose
    private String lName;
    @SerializedName("house_no")
    @Expose
    private String houseNo;
    @SerializedName("section_no")
    @Expose
    private String sectionNo;
    @SerializedName("ac_no")
    @Expose
    private String acNo;
    @SerializedName("pcname_v1")
    @Expose
    private String pcnameV1;
    @SerializedName("part_v1")
    @Expose
    private String partV1;
    @SerializedName("rln_fname")
    @Expose
    private String rlnFName;
    @SerializedName("rln_lname")
    @Expose
    private String rlnLName;
    @SerializedName("slno_inpart")
    @Expose
    private String slnoInpart;
    @SerializedName("ac_v1")
    @Expose
    private String acV1;
    /**
     * Boxed Integer: it is null when the key is absent, and unboxing it into an int would then
     * throw.
     */
    @SerializedName("age")
    @Expose
    private Integer age;
    @SerializedName("part_name")
    @Expose
    private String partName;
    /**
     * Objects built from a VoterRecord always get "N" here; parsed results keep whatever value the
     * reply sends.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("applicantPhoto")
    @Expose
    private String applicantPhoto;
    @SerializedName("fullName")
    @Expose
    private String fullName;
    @SerializedName("fullNameV1")
    @Expose
    private String fullNameV1;
    @SerializedName("rlnFullName")
    @Expose
    private String rlnFullName;
    @SerializedName("rlnFullNameV1")
    @Expose
    private String rlnFullNameV1;
    @SerializedName("ps_name")
    @Expose
    private String psName;
    @SerializedName("psBuildingNameL1")
    @Expose
    private String psBuildingNameL1;
    @SerializedName("psRoomDetails")
    @Expose
    private String psRoomDetails;
    @SerializedName("psRoomDetailsL1")
    @Expose
    private String psRoomDetailsL1;
    @SerializedName("electionDate")
    @Expose
    private String electionDate;
    @SerializedName("electionTime")
    @Expose
    private String electionTime;
    @SerializedName("buildingAddress")
    @Expose
    private String buildingAddress;
    @SerializedName("buildingAddressL1")
    @Expose
    private String buildingAddressL1;

    /**
     * Gson uses this constructor and then sets fields straight from the JSON, so any key missing
     * from the reply leaves its field null.
     */
    public Docs() {}

    public String getRlnFullName() {
        return rlnFullName;
    }

    public String getRlnFullNameV1() {
        return rlnFullNameV1;
    }

    public String getRlnLName() {
        return rlnLName;
    }

    public String getRlnType() {
        return rlnType;
    }

    public String getSectionNo() {
        return sectionNo;
    }

    public String getSlnoInpart() {
        return slnoInpart;
    }

    public String getStCode() {
        return stCode;
    }

    public String getState() {
        return state;
    }

    public String getFName() {
        return fName;
    }

    public String getFNameV1() {
        return fNameV1;
    }

    public String getLName() {
        return lName;
    }

    public String getLNameV1() {
        return lNameV1;
    }

    public String getAcName() {
        return acName;
    }

    public String getAcNo() {
        return acNo;
    }

    public Integer getAge() {
        return age;
    }
    public String getApplicantPhoto() {
        return applicantPhoto;
    }

    public String getBuildingAddress() {
        return buildingAddress;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDob() {
        return dob;
    }

    public String getElectionDate() {
        return electionDate;
    }

    public String getElectionTime() {
        return electionTime;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getEpicNo() {
        return epicNo;
    }

    public String getFullName() {
        return fullName;
    }

    public String getFullNameV1() {
        return fullNameV1;
    }

    public String getGender() {
        return gender;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public String getMobNo() {
        return mobNo;
    }

    public String getPartName() {
        return partName;
    }

    public String getPartNo() {
        return partNo;
    }

    public String getPcName() {
        return pcName;
    }

    public String getPcNo() {
        return pcNo;
    }

    public String getPsLatLong() {
        return psLatLong;
    }

    /**
     * For an object built from a VoterRecord this is always 0.0, copied from psLatLong1Coordinate.
     */
    public Double getPsLatLong0Coordinate() {
        return psLatLong0Coordinate;
    }

    public String getPsName() {
        return psName;
    }

    public String getPsRoomDetails() {
        return psRoomDetails;
    }

    /**
     * ps_no is filled by the VoterRecord constructor from getPartNumber(), the same source as
     * partNo.
     */
    public String getPsNo() { return ps_no; }


    public String getRlnFName() {
        return rlnFName;
    }

    /**
     * Maps a VoterRecord onto the search-result fields. Fields with no counterpart in the record
     * get "", each V1 field takes the record's matching L1 value, and several numeric values
     * become text through String.valueOf. Last-name fields are set only when a usable value
     * exists, and the building, room and address fields are never left null.
     */
    public Docs(VoterRecord voterRecord){
        // ps_no and partNo both come from getPartNumber(); here the value passes through
        // String.valueOf first.
        ps_no=String.valueOf(voterRecord.getPartNumber());
        pcName=voterRecord.getParliamentName();
        emailId="";
        stCode=voterRecord.getStateCode();
        // This must run before psLatLong0Coordinate copies it further down; otherwise that copy
        // would read null instead of 0.0.
        psLatLong1Coordinate=0.0;
        gender=voterRecord.getGender();
        rlnNameV2="";
        rlnFNameV1=voterRecord.getRelationNameL1();
        // A last name is stored only when it is non-null and not blank after trimming. For "  ",
        // the trim gives "", TextUtils.isEmpty is true, and rlnLNameV1 stays null. The same test
        // guards lNameV1, lName and rlnLName.
        if(voterRecord.getRelationLastNameL1()!=null && !TextUtils.isEmpty(voterRecord.getRelationLastNameL1().trim()))
        {
            rlnLNameV1=voterRecord.getRelationLastNameL1().trim();
        }
        rlnNameV3="";
        fNameV1=voterRecord.getApplicantFirstNameL1();
        if(voterRecord.getApplicantLastNameL1()!=null &&!TextUtils.isEmpty(voterRecord.getApplicantLastNameL1().trim()))
        {
            // Unlike the other three last-name fields, this one stores the value untrimmed; the
            // trim only feeds the test.
            lNameV1=voterRecord.getApplicantLastNameL1();
        }
        epicNo=voterRecord.getEpicNumber();
        acName=voterRecord.getAssemblyName();
        nameV2="";
        nameV3="";
        psLatLong=voterRecord.getPartLatLong();
        lastUpdate=voterRecord.getEpicDatetime();
        id=voterRecord.getRecordId();
        state=voterRecord.getStateName();
        districtV1="";

        // The relation type is translated through LookupTables.relationNames, keyed by the
        // record's relation type, so getRlnType() returns the looked-up value rather than the
        // record's own.
        rlnType= LookupTables.relationNames.get(voterRecord.getRelationType());
        mobNo="";
        partNo=voterRecord.getPartNumber();
        psLatLong0Coordinate=psLatLong1Coordinate;
        dob=voterRecord.getDateOfBirth();
        // String.valueOf gives the text form of the value, for example 7 becomes "7"; sectionNo,
        // acNo and slnoInpart below are converted the same way.
        districtCode=String.valueOf(voterRecord.getDistrictNo());
        district=voterRecord.getDistrictValue();
        fName=voterRecord.getApplicantFirstName();
        if(voterRecord.getApplicantLastName()!=null && !TextUtils.isEmpty(voterRecord.getApplicantLastName().trim()))
        {
            lName=voterRecord.getApplicantLastName().trim();
        }
        houseNo="";
        sectionNo=String.valueOf(voterRecord.getSectionNo());
        acNo=String.valueOf(voterRecord.getAcNumber());
        pcnameV1="";
        partV1=voterRecord.getPartNameL1();
        rlnFName=voterRecord.getRelationName();
        if(voterRecord.getRelationLastName()!=null && !TextUtils.isEmpty(voterRecord.getRelationLastName().trim())) {
            rlnLName = voterRecord.getRelationLastName().trim();
        }
                slnoInpart=String.valueOf(voterRecord.getPartSerialNumber());
        acV1=voterRecord.getAssemblyNameL1();
        age=voterRecord.getAge();
        partName=voterRecord.getPartName();
        status="N";
        applicantPhoto=voterRecord.getPhoto();
        fullName=voterRecord.getFullName();
        fullNameV1=voterRecord.getFullNameL1();
        rlnFullName=voterRecord.getRelativeFullName();
        rlnFullNameV1=voterRecord.getRelativeFullNameL1();
        // psName is copied exactly as returned, while the building, room and address fields below
        // are normalised.
        psName=voterRecord.getPollingStationBuildingName();

        // TextUtils.isEmpty is true for both null and "", so each of these fields holds "" rather
        // than null when the record has no value. A value made only of spaces is kept, since no
        // trim happens here.
        psBuildingNameL1=TextUtils.isEmpty(voterRecord.getPsBuildingNameL1()) ? "" : voterRecord.getPsBuildingNameL1();
        psRoomDetails=TextUtils.isEmpty(voterRecord.getPsRoomDetails()) ? "" : voterRecord.getPsRoomDetails();
        psRoomDetailsL1=TextUtils.isEmpty(voterRecord.getPsRoomDetailsL1()) ? "" : voterRecord.getPsRoomDetailsL1();
        electionDate= voterRecord.getElectionDate();
        electionTime=voterRecord.getElectionTime();
        buildingAddress=TextUtils.isEmpty(voterRecord.getBuildingAddress()) ? "" : voterRecord.getBuildingAddress();
        buildingAddressL1=TextUtils.isEmpty(voterRecord.getBuildingAddressL1()) ? "" : voterRecord.getBuildingAddressL1();
    }
}
