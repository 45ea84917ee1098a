package app.voter2;

import serialization.SerializedKey;
import serialization.SerializedMarker;

/**
 * Holds one voter entry as read from the payload. Each field is bound by its SerializedKey string,
 * not by the Java name, so a field can be renamed freely but changing a key string stops that
 * value from being read. No setter or constructor assigns these fields, so values arrive only
 * through deserialization. Numbers and flags use boxed types, and nothing is initialised here, so
 * any getter can return null when the payload leaves a key out. Callers must check for null before
 * unboxing.
 */
@SuppressWarnings(value = {"unused", "SpellCheckingInspection"})
public class VoterRecord {

    // Held as text exactly as received. This class does no decoding.
    @SerializedKey(value = "photo")
    @SerializedMarker
    private String photo;

    @SerializedKey(value = "prlmntName")
    @SerializedMarker
    private String parliamentName;

    @SerializedKey(value = "prlmntNo")
    @SerializedMarker
    private String parliamentNo;

    @SerializedKey(value = "psBuildingNameL1")
    @SerializedMarker
    private String psBuildingNameL1;

    @SerializedKey(value = "psRoomDetails")
    @SerializedMarker
    private String psRoomDetails;

    @SerializedKey(value = "psRoomDetailsL1")
    @SerializedMarker
    private String psRoomDetailsL1;

    @SerializedKey(value = "psbuildingName")
    @SerializedMarker
    private String pollingStationBuildingName;

    @SerializedKey(value = "relationLName")
    @SerializedMarker
    private String relationLastName;

    @SerializedKey(value = "relationLNameL1")
    @SerializedMarker
    private String relationLastNameL1;

    @SerializedKey(value = "relationName")
    @SerializedMarker
    private String relationName;

    @SerializedKey(value = "relationNameL1")
    @SerializedMarker
    private String relationNameL1;

    @SerializedKey(value = "relationType")
    @SerializedMarker
    private String relationType;

    @SerializedKey(value = "relativeFullName")
    @SerializedMarker
    private String relativeFullName;

    @SerializedKey(value = "relativeFullNameL1")
    @SerializedMarker
    private String relativeFullNameL1;

    // Boxed Integer, so an absent sectionNo stays null instead of reading as 0.
    @SerializedKey(value = "sectionNo")
    @SerializedMarker
    private Integer sectionNo;

    @SerializedKey(value = "stateCd")
    @SerializedMarker
    private String stateCode;

    @SerializedKey(value = "stateName")
    @SerializedMarker
    private String stateName;

    @SerializedKey(value = "acNumber")
    @SerializedMarker
    private Integer acNumber;

    @SerializedKey(value = "age")
    @SerializedMarker
    private Integer age;

    @SerializedKey(value = "applicantFirstName")
    @SerializedMarker
    private String applicantFirstName;

    @SerializedKey(value = "applicantFirstNameL1")
    @SerializedMarker
    private String applicantFirstNameL1;

    @SerializedKey(value = "applicantLastName")
    @SerializedMarker
    private String applicantLastName;

    @SerializedKey(value = "applicantLastNameL1")
    @SerializedMarker
    private String applicantLastNameL1;

    @SerializedKey(value = "asmblyName")
    @SerializedMarker
    private String assemblyName;

    @SerializedKey(value = "asmblyNameL1")
    @SerializedMarker
    private String assemblyNameL1;

    @SerializedKey(value = "buildingAddress")
    @SerializedMarker
    private String buildingAddress;

    @SerializedKey(value = "buildingAddressL1")
    @SerializedMarker
    private String buildingAddressL1;

    @SerializedKey(value = "districtNo")
    @SerializedMarker
    private Integer districtNo;

    @SerializedKey(value = "districtValue")
    @SerializedMarker
    private String districtValue;

    // The date is kept as the raw string under the key "dob". No format is parsed or checked here.
    @SerializedKey(value = "dob")
    @SerializedMarker
    private String dateOfBirth;

    // The election and epic date and time values stay raw strings. Comparing or ordering them
    // depends on whatever format the payload uses.
    @SerializedKey(value = "electionDate")
    @SerializedMarker
    private String electionDate;

    @SerializedKey(value = "electionTime")
    @SerializedMarker
    private String electionTime;

    @SerializedKey(value = "epicDatetime")
    @SerializedMarker
    private String epicDatetime;

    @SerializedKey(value = "epicNumber")
    @SerializedMarker
    private String epicNumber;

    @SerializedKey(value = "fullName")
    @SerializedMarker
    private String fullName;

    @SerializedKey(value = "fullNameL1")
    @SerializedMarker
    private String fullNameL1;

    @SerializedKey(value = "gender")
    @SerializedMarker
    private String gender;

    // The record's own "id" key. SearchHit also reads a key named "id" into hitId, and the two are
    // separate values.
    @SerializedKey(value = "id")
    @SerializedMarker
    private String recordId;

    // Both coordinates arrive in one string. Any split into parts happens outside this class.
    @SerializedKey(value = "partLatLong")
    @SerializedMarker
    private String partLatLong;

    @SerializedKey(value = "partName")
    @SerializedMarker
    private String partName;

    @SerializedKey(value = "partNameL1")
    @SerializedMarker
    private String partNameL1;

    // partNumber is text while partSerialNumber is an Integer. Changing either type changes how
    // that key is read.
    @SerializedKey(value = "partNumber")
    @SerializedMarker
    private String partNumber;

    @SerializedKey(value = "partSerialNumber")
    @SerializedMarker
    private Integer partSerialNumber;

    // Plain accessors with no copying or defaults. They return exactly what deserialization
    // stored, null included.
    public String getPhoto() {
        return photo;
    }

    public String getParliamentName() {
        return parliamentName;
    }

    public String getPsBuildingNameL1() {
        return psBuildingNameL1;
    }

    public String getPsRoomDetails() {
        return psRoomDetails;
    }

    public String getPsRoomDetailsL1() {
        return psRoomDetailsL1;
    }

    public String getPollingStationBuildingName() {
        return pollingStationBuildingName;
    }

    public String getRelationLastName() {
        return relationLastName;
    }

    public String getRelationLastNameL1() {
        return relationLastNameL1;
    }

    public String getRelationName() {
        return relationName;
    }

    public String getRelationNameL1() {
        return relationNameL1;
    }

    public String getRelationType() {
        return relationType;
    }

    public String getRelativeFullName() {
        return relativeFullName;
    }

    public String getRelativeFullNameL1() {
        return relativeFullNameL1;
    }

    public Integer getSectionNo() {
        return sectionNo;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getStateName() {
        return stateName;
    }

    public Integer getAcNumber() {
        return acNumber;
    }

    public Integer getAge() {
        return age;
    }

    public String getApplicantFirstName() {
        return applicantFirstName;
    }

    public String getApplicantFirstNameL1() {
        return applicantFirstNameL1;
    }

    public String getApplicantLastName() {
        return applicantLastName;
    }

    public String getApplicantLastNameL1() {
        return applicantLastNameL1;
    }

    public String getAssemblyName() {
        return assemblyName;
    }

    public String getAssemblyNameL1() {
        return assemblyNameL1;
    }

    public String getBuildingAddress() {
        return buildingAddress;
    }

    public String getBuildingAddressL1() {
        return buildingAddressL1;
    }

    public Integer getDistrictNo() {
        return districtNo;
    }

    public String getDistrictValue() {
        return districtValue;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getElectionDate() {
        return electionDate;
    }

    public String getElectionTime() {
        return electionTime;
    }

    public String getEpicDatetime() {
        return epicDatetime;
    }

    public String getEpicNumber() {
        return epicNumber;
    }

    public String getFullName() {
        return fullName;
    }

    public String getFullNameL1() {
        return fullNameL1;
    }

    public String getGender() {
        return gender;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getPartLatLong() {
        return partLatLong;
    }

    public String getPartName() {
        return partName;
    }

    public String getPartNameL1() {
        return partNameL1;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public Integer getPartSerialNumber() {
        return partSerialNumber;
    }

    // These fields are bound by key like those above. Their position after the getters does not
    // change which payload key fills them.
    @SerializedKey(value = "prlmntNameL1")
    @SerializedMarker
    private String parliamentNameL1;

    @SerializedKey(value = "districtValueL1")
    @SerializedMarker
    private String districtValueL1;

    @SerializedKey(value = "districtCd")
    @SerializedMarker
    private String districtCode;

    @SerializedKey(value = "districtId")
    @SerializedMarker
    private Integer districtId;

    @SerializedKey(value = "stateNameL1")
    @SerializedMarker
    private String stateNameL1;

    @SerializedKey(value = "stateId")
    @SerializedMarker
    private Integer stateId;

    // Only isActive and isDeleted are read as Boolean. An absent key gives null, which is neither
    // true nor false.
    @SerializedKey(value = "isActive")
    @SerializedMarker
    private Boolean active;

    @SerializedKey(value = "formType")
    @SerializedMarker
    private String formType;

    @SerializedKey(value = "createdDttm")
    @SerializedMarker
    private String createdDateTime;

    @SerializedKey(value = "modifiedDttm")
    @SerializedMarker
    private String modifiedDateTime;

    @SerializedKey(value = "genderL1")
    @SerializedMarker
    private String genderL1;

    @SerializedKey(value = "isDeleted")
    @SerializedMarker
    private Boolean deleted;

    @SerializedKey(value = "processType")
    @SerializedMarker
    private String processType;

    @SerializedKey(value = "relationTypeL1")
    @SerializedMarker
    private String relationTypeL1;

    @SerializedKey(value = "revisionId")
    @SerializedMarker
    private Integer revisionId;

    @SerializedKey(value = "statusType")
    @SerializedMarker
    private String statusType;

    @SerializedKey(value = "pollingDate")
    @SerializedMarker
    private String pollingDate;

    @SerializedKey(value = "epicId")
    @SerializedMarker
    private Integer epicId;

    @SerializedKey(value = "disabilityAny")
    @SerializedMarker
    private String disabilityAny;

    @SerializedKey(value = "formReferenceNo")
    @SerializedMarker
    private String formReferenceNo;

    @SerializedKey(value = "disabilityType")
    @SerializedMarker
    private String disabilityType;

    // The other is-prefixed keys are held as String, not Boolean. Callers receive the raw text,
    // and changing the type to Boolean would change how these keys are read.
    @SerializedKey(value = "isForm8Migration")
    @SerializedMarker
    private String form8Migration;

    @SerializedKey(value = "isLocomotorDisabled")
    @SerializedMarker
    private String locomotorDisabled;

    @SerializedKey(value = "applicantFirstNameL2")
    @SerializedMarker
    private String applicantFirstNameL2;

    @SerializedKey(value = "isSpeechHearingDisabled")
    @SerializedMarker
    private String speechHearingDisabled;

    @SerializedKey(value = "isVisuallyImpaired")
    @SerializedMarker
    private String visuallyImpaired;

    @SerializedKey(value = "otherDisability")
    @SerializedMarker
    private String otherDisability;

    @SerializedKey(value = "applicantLastNameL2")
    @SerializedMarker
    private String applicantLastNameL2;

    @SerializedKey(value = "isValidated")
    @SerializedMarker
    private String validated;

    @SerializedKey(value = "isWheelchairRequired")
    @SerializedMarker
    private String wheelchairRequired;

    @SerializedKey(value = "pwdMarkingFormType")
    @SerializedMarker
    private String pwdMarkingFormType;

    @SerializedKey(value = "relationNameL2")
    @SerializedMarker
    private String relationNameL2;

    @SerializedKey(value = "pwdMarkingRefNo")
    @SerializedMarker
    private String pwdMarkingRefNo;

    @SerializedKey(value = "pwd")
    @SerializedMarker
    private String pwd;

    @SerializedKey(value = "isVip")
    @SerializedMarker
    private String vip;

    @SerializedKey(value = "partId")
    @SerializedMarker
    private Integer partId;

    @SerializedKey(value = "acId")
    @SerializedMarker
    private Integer acId;

}
