package app.voter;

/**
 * Mutable record for a deletion or objection form. It holds fields for two people, the applicant
 * and the person to be deleted, and two parallel address sets: the plain fields and those ending
 * in V1. Setters store values unchanged, and nothing is validated.
 */
public class DeletionFormRecord {
    @ga.a_2
    @ga.c_2("postOffice")
    private String postOffice;

    @ga.a_2
    @ga.c_2("formSubmissionDate")
    private String formSubmissionDate;

    @ga.a_2
    @ga.c_2("deletionOfOther")
    private String deletionOfOther;

    @ga.a_2
    @ga.c_2("firstNameApplicant")
    private String firstNameApplicant;

    @ga.a_2
    @ga.c_2("lastNameOfPersonToBeDeleted")
    private String lastNameOfPersonToBeDeleted;

    @ga.a_2
    @ga.c_2("formSubmissionChannel")
    private String formSubmissionChannel;

    /**
     * serialNumberOfPersonToBeDeleted, sectionNoApplicant and serialNumberApplicant are boxed
     * Integers. Each is null until set, and unboxing null into an int throws NullPointerException.
     */
    @ga.a_2
    @ga.c_2("serialNumberOfPersonToBeDeleted")
    private Integer serialNumberOfPersonToBeDeleted;


    @ga.a_2
    @ga.c_2("asemblyNo")
    private String asemblyNo;

    @ga.a_2
    @ga.c_2("createdBy")
    private String createdBy;

    /**
     * The field is spelled "lastname" with a lowercase n, unlike lastNameOfPersonToBeDeleted. Its
     * setter, getter and annotation string follow that spelling.
     */
    @ga.a_2
    @ga.c_2("lastnameApplicant")
    private String lastnameApplicant;

    @ga.a_2
    @ga.c_2("sectionNoApplicant")
    private Integer sectionNoApplicant;

    /**
     * stateCode and objectedStCode are separate fields, as are districtCode and
     * districtCdOfPersonToBeDeleted. Setting one of a pair leaves the other as it was.
     */
    @ga.a_2
    @ga.c_2("stateCode")
    private String stateCode;

    @ga.a_2
    @ga.c_2("epicNumberApplicant")
    private String epicNumberApplicant;


    @ga.a_2
    @ga.c_2("mobileNumberApplicant")
    private String mobileNumberApplicant;

    /**
     * isReinitiate, isSelfMobile and isDraft are Strings rather than booleans. null, an empty
     * string and any other text are stored exactly as given.
     */
    @ga.a_2
    @ga.c_2("isReinitiate")
    private String isReinitiate;

    @ga.a_2
    @ga.c_2("localityStreet")
    private String localityStreet;

    @ga.a_2
    @ga.c_2("deathCertificateDln")
    private String deathCertificateDln;


    @ga.a_2
    @ga.c_2("isSelfMobile")
    private String isSelfMobile;

    @ga.a_2
    @ga.c_2("emailApplicant")
    private String emailApplicant;

    @ga.a_2
    @ga.c_2("emaildSelf")
    private String emaildSelf;

    @ga.a_2
    @ga.c_2("formSubmissionPlace")
    private String formSubmissionPlace;

    @ga.a_2
    @ga.c_2("mobileNumberSelf")
    private String mobileNumberSelf;

    /**
     * Starts as "1". No setter in this class changes it, so an instance built only through the
     * setters keeps that value.
     */
    @ga.a_2
    @ga.c_2("objectToInclFormType")
    private String objectToInclFormType="1";

    @ga.a_2
    @ga.c_2("districtCode")
    private String districtCode;


    @ga.a_2
    @ga.c_2("districtCdOfPersonToBeDeleted")
    private String districtCdOfPersonToBeDeleted;

    @ga.a_2
    @ga.c_2("epicNumberOfPersonToBeDeleted")
    private String epicNumberOfPersonToBeDeleted;

    @ga.a_2
    @ga.c_2("partNumberOfPersonToBeDeleted")
    private String partNumberOfPersonToBeDeleted;

    @ga.a_2
    @ga.c_2("isDraft")
    private String isDraft;

    /**
     * deletionOfSelf, deletionOfOther and deletionOfEpicNumberFor are set independently, and
     * nothing here keeps them consistent with one another.
     */
    @ga.a_2
    @ga.c_2("deletionOfEpicNumberFor")
    private String deletionOfEpicNumberFor;

    /**
     * objectionOnInclusionOrDeletion, reasonForObjection and reasonForDeletion are separate
     * fields; none is filled from another.
     */
    @ga.a_2
    @ga.c_2("objectionOnInclusionOrDeletion")
    private String objectionOnInclusionOrDeletion;

    @ga.a_2
    @ga.c_2("reasonForObjection")
    private String reasonForObjection;

    @ga.a_2
    @ga.c_2("partNumberApplicant")
    private String partNumberApplicant;

    @ga.a_2
    @ga.c_2("objectToInclFormRefNum")
    private String objectToInclFormRefNum;


    @ga.a_2
    @ga.c_2("tehsilTalukaMandal")
    private String tehsilTalukaMandal;

    @ga.a_2
    @ga.c_2("formSubmissionMode")
    private String formSubmissionMode;

    @ga.a_2
    @ga.c_2("objectedStCode")
    private String objectedStCode;

    @ga.a_2
    @ga.c_2("applicantPlace")
    private String applicantPlace;

    @ga.a_2
    @ga.c_2("createdDttm")
    private String createdDttm;

    @ga.a_2
    @ga.c_2("firstNameOfPersonToBeDeleted")
    private String firstNameOfPersonToBeDeleted;

    @ga.a_2
    @ga.c_2("houseNumber")
    private String houseNumber;

    @ga.a_2
    @ga.c_2("reasonForDeletion")
    private String reasonForDeletion;

    @ga.a_2
    @ga.c_2("serialNumberApplicant")
    private Integer serialNumberApplicant;


    @ga.a_2
    @ga.c_2("pinCode")
    private String pinCode;

    @ga.a_2
    @ga.c_2("deletionOfSelf")
    private String deletionOfSelf;

    /**
     * Starts at 0 rather than null, unlike the other Integer fields. No setter in this class
     * changes it, so instances built through the setters carry 0.
     */
    @ga.a_2
    @ga.c_2("form7Id")
    private Integer form7Id=0;

    @ga.a_2
    @ga.c_2("formSubmissionReferenceNumber")
    private String formSubmissionReferenceNumber;

    @ga.a_2
    @ga.c_2("townVillage")
    private String townVillage;


    /**
     * The V1 fields mirror houseNumber, localityStreet, postOffice, pinCode, tehsilTalukaMandal
     * and townVillage. Each has its own field and setter, so setting a base field never updates
     * its V1 twin, and the reverse also holds.
     */
    @ga.a_2
    @ga.c_2("pinCodeV1")
    private String pinCodeV1;

    @ga.a_2
    @ga.c_2("postOfficeV1")
    private String postOfficeV1;

    @ga.a_2
    @ga.c_2("localityStreetV1")
    private String localityStreetV1;

    @ga.a_2
    @ga.c_2("houseNumberV1")
    private String houseNumberV1;

    @ga.a_2
    @ga.c_2("tehsilTalukaMandalV1")
    private String tehsilTalukaMandalV1;

    @ga.a_2
    @ga.c_2("townVillageV1")
    private String townVillageV1;



    /**
     * Setters assign directly without checks, so passing null clears the field.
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
     * Getters exist only for the two names of each person and the state code; the other fields
     * have setters only.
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

    public void setIsDraft(String value) {
        isDraft=value;
    }

    public void setIsReinitiate(String value) {
        isReinitiate=value;
    }
}
