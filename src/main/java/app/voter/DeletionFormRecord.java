/*
 * Models a deletion or objection form as a flat bean that Gson serializes to a JSON body. Callers
 * fill it through setters that assign without validation, and the few getters return the applicant
 * names, the name of the person to be deleted and the state code. Two fields start with preset
 * values, objectToInclFormType and form7Id, and no method here changes them, so an object built in
 * code carries those defaults into the JSON. Null fields are omitted under Gson's default
 * settings, and because the setters are independent, no call order is required.
 */
package app.voter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeletionFormRecord {
    @Expose
    @SerializedName("postOffice")
    private String postOffice;

    @Expose
    @SerializedName("formSubmissionDate")
    private String formSubmissionDate;

    @Expose
    @SerializedName("deletionOfOther")
    private String deletionOfOther;

    @Expose
    @SerializedName("firstNameApplicant")
    private String firstNameApplicant;

    @Expose
    @SerializedName("lastNameOfPersonToBeDeleted")
    private String lastNameOfPersonToBeDeleted;

    @Expose
    @SerializedName("formSubmissionChannel")
    private String formSubmissionChannel;

    /**
     * Integer fields such as this one serialize as JSON numbers.
     * setSerialNumberOfPersonToBeDeleted(57) yields "serialNumberOfPersonToBeDeleted":57, and
     * passing null leaves the key out under default Gson settings.
     */
    @Expose
    @SerializedName("serialNumberOfPersonToBeDeleted")
    private Integer serialNumberOfPersonToBeDeleted;


    @Expose
    @SerializedName("asemblyNo")
    private String asemblyNo;

    /**
     * createdBy has no setter, and neither do createdDttm, reasonForObjection, emaildSelf or
     * pinCodeV1. On an object built in code these stay null, and Gson leaves them out unless nulls
     * are serialized.
     */
    @Expose
    @SerializedName("createdBy")
    private String createdBy;

    @Expose
    @SerializedName("lastnameApplicant")
    private String lastnameApplicant;

    @Expose
    @SerializedName("sectionNoApplicant")
    private Integer sectionNoApplicant;

    @Expose
    @SerializedName("stateCode")
    private String stateCode;

    @Expose
    @SerializedName("epicNumberApplicant")
    private String epicNumberApplicant;


    @Expose
    @SerializedName("mobileNumberApplicant")
    private String mobileNumberApplicant;

    @Expose
    @SerializedName("isReinitiate")
    private String isReinitiate;

    @Expose
    @SerializedName("localityStreet")
    private String localityStreet;

    @Expose
    @SerializedName("deathCertificateDln")
    private String deathCertificateDln;


    @Expose
    @SerializedName("isSelfMobile")
    private String isSelfMobile;

    @Expose
    @SerializedName("emailApplicant")
    private String emailApplicant;

    /**
     * emaildSelf and mobileNumberSelf are separate keys from emailApplicant and
     * mobileNumberApplicant, so setting one pair does not fill the other.
     */
    @Expose
    @SerializedName("emaildSelf")
    private String emaildSelf;

    @Expose
    @SerializedName("formSubmissionPlace")
    private String formSubmissionPlace;

    @Expose
    @SerializedName("mobileNumberSelf")
    private String mobileNumberSelf;

    /**
     * objectToInclFormType starts as the string "1" and has no setter, so an instance built in
     * code sends "objectToInclFormType":"1". When Gson reads this class it runs the implicit
     * no-arg constructor first, so JSON input without this key also keeps "1".
     */
    @Expose
    @SerializedName("objectToInclFormType")
    private String objectToInclFormType="1";

    @Expose
    @SerializedName("districtCode")
    private String districtCode;


    @Expose
    @SerializedName("districtCdOfPersonToBeDeleted")
    private String districtCdOfPersonToBeDeleted;

    @Expose
    @SerializedName("epicNumberOfPersonToBeDeleted")
    private String epicNumberOfPersonToBeDeleted;

    @Expose
    @SerializedName("partNumberOfPersonToBeDeleted")
    private String partNumberOfPersonToBeDeleted;

    @Expose
    @SerializedName("isDraft")
    private String isDraft;

    @Expose
    @SerializedName("deletionOfEpicNumberFor")
    private String deletionOfEpicNumberFor;

    @Expose
    @SerializedName("objectionOnInclusionOrDeletion")
    private String objectionOnInclusionOrDeletion;

    @Expose
    @SerializedName("reasonForObjection")
    private String reasonForObjection;

    @Expose
    @SerializedName("partNumberApplicant")
    private String partNumberApplicant;

    @Expose
    @SerializedName("objectToInclFormRefNum")
    private String objectToInclFormRefNum;


    @Expose
    @SerializedName("tehsilTalukaMandal")
    private String tehsilTalukaMandal;

    @Expose
    @SerializedName("formSubmissionMode")
    private String formSubmissionMode;

    @Expose
    @SerializedName("objectedStCode")
    private String objectedStCode;

    @Expose
    @SerializedName("applicantPlace")
    private String applicantPlace;

    @Expose
    @SerializedName("createdDttm")
    private String createdDttm;

    @Expose
    @SerializedName("firstNameOfPersonToBeDeleted")
    private String firstNameOfPersonToBeDeleted;

    @Expose
    @SerializedName("houseNumber")
    private String houseNumber;

    @Expose
    @SerializedName("reasonForDeletion")
    private String reasonForDeletion;

    @Expose
    @SerializedName("serialNumberApplicant")
    private Integer serialNumberApplicant;


    @Expose
    @SerializedName("pinCode")
    private String pinCode;

    @Expose
    @SerializedName("deletionOfSelf")
    private String deletionOfSelf;

    /**
     * form7Id defaults to 0 rather than null, so unlike the other Integer fields it appears in the
     * output as "form7Id":0 until JSON input replaces it. An explicit JSON null would set it to
     * null, because Gson assigns null to non-primitive fields.
     */
    @Expose
    @SerializedName("form7Id")
    private Integer form7Id=0;

    @Expose
    @SerializedName("formSubmissionReferenceNumber")
    private String formSubmissionReferenceNumber;

    @Expose
    @SerializedName("townVillage")
    private String townVillage;


    /**
     * The V1 fields are independent keys: setHouseNumber does not fill houseNumberV1, so a value
     * wanted under both keys must be set twice.
     */
    @Expose
    @SerializedName("pinCodeV1")
    private String pinCodeV1;

    @Expose
    @SerializedName("postOfficeV1")
    private String postOfficeV1;

    @Expose
    @SerializedName("localityStreetV1")
    private String localityStreetV1;

    @Expose
    @SerializedName("houseNumberV1")
    private String houseNumberV1;

    @Expose
    @SerializedName("tehsilTalukaMandalV1")
    private String tehsilTalukaMandalV1;

    @Expose
    @SerializedName("townVillageV1")
    private String townVillageV1;



    /**
     * Flag fields such as isSelfMobile, isDraft and isReinitiate are Strings, so whatever text the
     * caller passes is sent verbatim, with no boolean conversion or allowed-value check here.
     */
    public void setIsSelfMobile(String value) {
            isSelfMobile=value;
    }

    public void setLastNameOfPersonToBeDeleted(String value) {
            lastNameOfPersonToBeDeleted=value;
    }

    public void setLastnameApplicant(String value) {
            lastnameApplicant=value;
    }

    public void setLocalityStreet(String localityStreet) {
            this.localityStreet = localityStreet;
    }

    public void setLocalityStreetV1(String value) {
            localityStreetV1=value;
    }

    public void setMobileNumberApplicant(String mobileNumberApplicant) {
            this.mobileNumberApplicant = mobileNumberApplicant;
    }

    public void setMobileNumberSelf(String mobileNumberSelf) {
            this.mobileNumberSelf = mobileNumberSelf;
    }

    public void setObjectToInclFormRefNum(String value) {
            objectToInclFormRefNum=value;
    }

    public void setObjectedStCode(String value) {
            objectedStCode=value;
    }

    public void setObjectionOnInclusionOrDeletion(String objectionOnInclusionOrDeletion) {
            this.objectionOnInclusionOrDeletion = objectionOnInclusionOrDeletion;
    }

    public void setPartNumberApplicant(String partNumberApplicant) {
            this.partNumberApplicant = partNumberApplicant;
    }

    public void setPartNumberOfPersonToBeDeleted(String partNumberOfPersonToBeDeleted) {
            this.partNumberOfPersonToBeDeleted = partNumberOfPersonToBeDeleted;
    }

    public void setPinCode(String value) {
            pinCode=value;
    }

    public void setPostOffice(String value) {
            postOffice=value;
    }

    public void setPostOfficeV1(String postOfficeV1) {
            this.postOfficeV1 = postOfficeV1;
    }

    public void setReasonForDeletion(String value) {
            reasonForDeletion=value;
    }

    /**
     * The applicant's section number is an Integer, unlike the String partNumberApplicant, and is
     * written as a JSON number: 3 becomes "sectionNoApplicant":3.
     */
    public void setSectionNoApplicant(Integer value) {
            sectionNoApplicant=value;
    }

    public void setSerialNumberApplicant(Integer serialNumberApplicant) {
            this.serialNumberApplicant = serialNumberApplicant;
    }

    public void setSerialNumberOfPersonToBeDeleted(Integer value) {
            serialNumberOfPersonToBeDeleted=value;
    }

    public void setStateCode(String value) {
            stateCode=value;
    }

    public void setTehsilTalukaMandal(String tehsilTalukaMandal) {
            this.tehsilTalukaMandal = tehsilTalukaMandal;
    }

    public void setTehsilTalukaMandalV1(String tehsilTalukaMandalV1) {
            this.tehsilTalukaMandalV1 = tehsilTalukaMandalV1;
    }

    public void setTownVillage(String townVillage) {
            this.townVillage = townVillage;
    }

    public void setTownVillageV1(String townVillageV1) {
            this.townVillageV1 = townVillageV1;
    }

    /**
     * Getters return the stored reference, or null when the setter was never called and no JSON
     * supplied the key.
     */
    public String getFirstNameApplicant() {
        return firstNameApplicant;
    }

    public String getLastNameOfPersonToBeDeleted() {
        return lastNameOfPersonToBeDeleted;
    }

    public String getLastnameApplicant() {
        return lastnameApplicant;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setApplicantPlace(String applicantPlace) {
        this.applicantPlace = applicantPlace;
    }

    /**
     * Assembly and part numbers are taken as Strings, so they go out as JSON strings, for example
     * "asemblyNo":"45", unlike the Integer serial numbers.
     */
    public void setAsemblyNo(String value) {
        asemblyNo=value;
    }

    public void setDeathCertificateDln(String value) {
        deathCertificateDln=value;
    }

    public void setDeletionOfEpicNumberFor(String deletionOfEpicNumberFor) {
        this.deletionOfEpicNumberFor = deletionOfEpicNumberFor;
    }

    public void setDeletionOfOther(String value) {
        deletionOfOther=value;
    }

    public void setDeletionOfSelf(String deletionOfSelf) {
        this.deletionOfSelf = deletionOfSelf;
    }

    public void setDistrictCdOfPersonToBeDeleted(String value) {
        districtCdOfPersonToBeDeleted=value;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setEmailApplicant(String value) {
        emailApplicant=value;
    }

    public void setEpicNumberApplicant(String epicNumberApplicant) {
        this.epicNumberApplicant = epicNumberApplicant;
    }

    public void setEpicNumberOfPersonToBeDeleted(String epicNumberOfPersonToBeDeleted) {
        this.epicNumberOfPersonToBeDeleted = epicNumberOfPersonToBeDeleted;
    }

    public void setFirstNameApplicant(String value) {
        firstNameApplicant=value;
    }

    public void setFirstNameOfPersonToBeDeleted(String firstNameOfPersonToBeDeleted) {
        this.firstNameOfPersonToBeDeleted = firstNameOfPersonToBeDeleted;
    }

    public void setFormSubmissionChannel(String value) {
        formSubmissionChannel=value;
    }

    /**
     * formSubmissionDate is a String copied as given, so its format is whatever the caller
     * supplies; nothing here parses or checks it.
     */
    public void setFormSubmissionDate(String value) {
        formSubmissionDate=value;
    }

    public void setFormSubmissionMode(String formSubmissionMode) {
        this.formSubmissionMode = formSubmissionMode;
    }

    public void setFormSubmissionPlace(String value) {
        formSubmissionPlace=value;
    }

    public void setFormSubmissionReferenceNumber(String formSubmissionReferenceNumber) {
        this.formSubmissionReferenceNumber = formSubmissionReferenceNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setHouseNumberV1(String houseNumberV1) {
        this.houseNumberV1 = houseNumberV1;
    }

    /**
     * A repeated setter call simply overwrites the field. The object keeps no history and has no
     * synchronization, so concurrent writers must coordinate outside it.
     */
    public void setIsDraft(String value) {
        isDraft=value;
    }

    public void setIsReinitiate(String value) {
        isReinitiate=value;
    }
}
