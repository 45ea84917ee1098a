/*
 * Maps one voter entry from JSON into fields, read through getters, with five more getters that
 * give second names to existing fields. Gson fills every field by reflection; keys in the payload
 * that match no field are skipped. Values are kept exactly as received: dates and times stay text,
 * identifiers mix String and Integer, and nothing checks that related fields agree. Fields
 * declared after the getters are parsed the same way as those before them.
 */
package app.voter;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Holds one voter entry as read from the payload. Each field is bound by its SerializedName string,
 * not by the Java name, so a field can be renamed freely but changing a key string stops that
 * value from being read. No setter or constructor assigns these fields, so values arrive only
 * through deserialization. Numbers and flags use boxed types, and nothing is initialised here, so
 * any getter can return null when the payload leaves a key out. Callers must check for null before
 * unboxing.
 */
@SuppressWarnings(value = {"unused", "SpellCheckingInspection"})
public class VoterRecord {

    // Kept as a plain String; nothing here decodes or checks its content.
    @SerializedName(value = "photo")
    @Expose
    private String photo;

    // Here and in many fields below the Java name differs from the key, so match a payload to a
    // field by the key string.
    @SerializedName(value = "prlmntName")
    @Expose
    private String parliamentName;

    // A String, unlike Integer fields such as acNumber, so a value like "07" keeps its leading
    // zero.
    @SerializedName(value = "prlmntNo")
    @Expose
    private String parliamentNo;

    // Many names come as a base field and an L1 field under separate keys; each is read on its
    // own, so one can be set while the other is null.
    @SerializedName(value = "psBuildingNameL1")
    @Expose
    private String psBuildingNameL1;

    @SerializedName(value = "psRoomDetails")
    @Expose
    private String psRoomDetails;

    @SerializedName(value = "psRoomDetailsL1")
    @Expose
    private String psRoomDetailsL1;

    // The key is lower case after "ps", unlike psBuildingNameL1. Matching is case-sensitive, so a
    // payload key "psBuildingName" would not fill this field.
    @SerializedName(value = "psbuildingName")
    @Expose
    private String pollingStationBuildingName;

    @SerializedName(value = "relationLName")
    @Expose
    private String relationLastName;

    @SerializedName(value = "relationLNameL1")
    @Expose
    private String relationLastNameL1;

    @SerializedName(value = "relationName")
    @Expose
    private String relationName;

    @SerializedName(value = "relationNameL1")
    @Expose
    private String relationNameL1;

    @SerializedName(value = "relationType")
    @Expose
    private String relationType;

    @SerializedName(value = "relativeFullName")
    @Expose
    private String relativeFullName;

    @SerializedName(value = "relativeFullNameL1")
    @Expose
    private String relativeFullNameL1;

    // Integer fields take JSON numbers. A non-numeric value such as "abc" makes Gson throw
    // JsonSyntaxException, and the whole record fails to parse.
    @SerializedName(value = "sectionNo")
    @Expose
    private Integer sectionNo;

    // Kept apart from stateId and stateName; nothing here checks that the three agree.
    @SerializedName(value = "stateCd")
    @Expose
    private String stateCode;

    @SerializedName(value = "stateName")
    @Expose
    private String stateName;

    @SerializedName(value = "acNumber")
    @Expose
    private Integer acNumber;

    // Stored as sent, not worked out from dateOfBirth, so the two can disagree.
    @SerializedName(value = "age")
    @Expose
    private Integer age;

    @SerializedName(value = "applicantFirstName")
    @Expose
    private String applicantFirstName;

    @SerializedName(value = "applicantFirstNameL1")
    @Expose
    private String applicantFirstNameL1;

    @SerializedName(value = "applicantLastName")
    @Expose
    private String applicantLastName;

    @SerializedName(value = "applicantLastNameL1")
    @Expose
    private String applicantLastNameL1;

    @SerializedName(value = "asmblyName")
    @Expose
    private String assemblyName;

    @SerializedName(value = "asmblyNameL1")
    @Expose
    private String assemblyNameL1;

    @SerializedName(value = "buildingAddress")
    @Expose
    private String buildingAddress;

    @SerializedName(value = "buildingAddressL1")
    @Expose
    private String buildingAddressL1;

    @SerializedName(value = "districtNo")
    @Expose
    private Integer districtNo;

    @SerializedName(value = "districtValue")
    @Expose
    private String districtValue;

    // Date and time fields in this class are plain Strings with no format enforced. Comparing them
    // as text gives date order only if every value uses the same zero-padded layout, largest unit
    // first.
    @SerializedName(value = "dob")
    @Expose
    private String dateOfBirth;

    // Date and time arrive under separate keys, so building one instant needs both, and either may
    // be null.
    @SerializedName(value = "electionDate")
    @Expose
    private String electionDate;

    @SerializedName(value = "electionTime")
    @Expose
    private String electionTime;

    @SerializedName(value = "epicDatetime")
    @Expose
    private String epicDatetime;

    @SerializedName(value = "epicNumber")
    @Expose
    private String epicNumber;

    // fullName is its own key, not built from applicantFirstName and applicantLastName, so it need
    // not equal their join.
    @SerializedName(value = "fullName")
    @Expose
    private String fullName;

    @SerializedName(value = "fullNameL1")
    @Expose
    private String fullNameL1;

    @SerializedName(value = "gender")
    @Expose
    private String gender;

    // SearchHit also uses the key "id", for hitId. The two are read from different JSON objects,
    // the hit and its content, so they can hold different values.
    @SerializedName(value = "id")
    @Expose
    private String recordId;

    // Both coordinates arrive in one String; splitting them into numbers is left to the caller.
    @SerializedName(value = "partLatLong")
    @Expose
    private String partLatLong;

    @SerializedName(value = "partName")
    @Expose
    private String partName;

    @SerializedName(value = "partNameL1")
    @Expose
    private String partNameL1;

    // A String, while partSerialNumber is an Integer, so the two cannot be compared without
    // converting one of them.
    @SerializedName(value = "partNumber")
    @Expose
    private String partNumber;

    @SerializedName(value = "partSerialNumber")
    @Expose
    private Integer partSerialNumber;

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

    // Integer getters return boxes, so comparing two of them with == compares references. Equal
    // values outside -128 to 127, such as 200 and 200, may then test unequal; use equals instead.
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

    // Every field carries @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation still
    // reads them all. A new field added without it would be skipped by such a Gson.
    @SerializedName(value = "prlmntNameL1")
    @Expose
    private String parliamentNameL1;

    @SerializedName(value = "districtValueL1")
    @Expose
    private String districtValueL1;

    @SerializedName(value = "districtCd")
    @Expose
    private String districtCode;

    @SerializedName(value = "districtId")
    @Expose
    private Integer districtId;

    @SerializedName(value = "stateNameL1")
    @Expose
    private String stateNameL1;

    @SerializedName(value = "stateId")
    @Expose
    private Integer stateId;

    // Boolean fields take JSON true or false; a missing key leaves null, which is neither, so test
    // against Boolean.TRUE rather than unboxing.
    @SerializedName(value = "isActive")
    @Expose
    private Boolean active;

    @SerializedName(value = "formType")
    @Expose
    private String formType;

    @SerializedName(value = "createdDttm")
    @Expose
    private String createdDateTime;

    @SerializedName(value = "modifiedDttm")
    @Expose
    private String modifiedDateTime;

    @SerializedName(value = "genderL1")
    @Expose
    private String genderL1;

    // A true value here does not stop the record from being parsed or returned; nothing in this
    // class filters on it.
    @SerializedName(value = "isDeleted")
    @Expose
    private Boolean deleted;

    @SerializedName(value = "processType")
    @Expose
    private String processType;

    @SerializedName(value = "relationTypeL1")
    @Expose
    private String relationTypeL1;

    // Each key string must stay unique in this class, because Gson rejects a class that declares
    // two fields with the same serialized name.
    @SerializedName(value = "revisionId")
    @Expose
    private Integer revisionId;

    @SerializedName(value = "statusType")
    @Expose
    private String statusType;

    @SerializedName(value = "pollingDate")
    @Expose
    private String pollingDate;

    @SerializedName(value = "epicId")
    @Expose
    private Integer epicId;

    @SerializedName(value = "disabilityAny")
    @Expose
    private String disabilityAny;

    @SerializedName(value = "formReferenceNo")
    @Expose
    private String formReferenceNo;

    @SerializedName(value = "disabilityType")
    @Expose
    private String disabilityType;

    // Unlike isActive and isDeleted, keys starting with "is" from here on are held as String. Gson
    // turns a JSON true into the text "true", so callers must compare strings.
    @SerializedName(value = "isForm8Migration")
    @Expose
    private String form8Migration;

    @SerializedName(value = "isLocomotorDisabled")
    @Expose
    private String locomotorDisabled;

    // Only applicant first name, applicant last name and relation name have an L2 field. An L2 key
    // for any other name matches no field and is ignored.
    @SerializedName(value = "applicantFirstNameL2")
    @Expose
    private String applicantFirstNameL2;

    @SerializedName(value = "isSpeechHearingDisabled")
    @Expose
    private String speechHearingDisabled;

    @SerializedName(value = "isVisuallyImpaired")
    @Expose
    private String visuallyImpaired;

    @SerializedName(value = "otherDisability")
    @Expose
    private String otherDisability;

    @SerializedName(value = "applicantLastNameL2")
    @Expose
    private String applicantLastNameL2;

    @SerializedName(value = "isValidated")
    @Expose
    private String validated;

    @SerializedName(value = "isWheelchairRequired")
    @Expose
    private String wheelchairRequired;

    @SerializedName(value = "pwdMarkingFormType")
    @Expose
    private String pwdMarkingFormType;

    @SerializedName(value = "relationNameL2")
    @Expose
    private String relationNameL2;

    @SerializedName(value = "pwdMarkingRefNo")
    @Expose
    private String pwdMarkingRefNo;

    @SerializedName(value = "pwd")
    @Expose
    private String pwd;

    @SerializedName(value = "isVip")
    @Expose
    private String vip;

    // partId and acId sit beside partNumber and acNumber under their own keys; nothing links each
    // pair.
    @SerializedName(value = "partId")
    @Expose
    private Integer partId;

    @SerializedName(value = "acId")
    @Expose
    private Integer acId;

    // Names under which the personal vault reads this record; each returns the field above.
    public String getId() { return recordId; }

    // Returns the same Integer as getPartSerialNumber, so it is null whenever partSerialNumber is
    // missing.
    public Integer getSerialNumber() { return partSerialNumber; }

    /** Name in the state's language (the L1 field). */
    public String getHindiName() { return fullNameL1; }

    // Returns fullName, the key without the L1 suffix, so it matches getFullName and not
    // getFullNameL1.
    public String getEnglishName() { return fullName; }

    // Returns only the building name read from "psbuildingName"; room details and psBuildingNameL1
    // are not included.
    public String getPollingStation() { return pollingStationBuildingName; }

}
