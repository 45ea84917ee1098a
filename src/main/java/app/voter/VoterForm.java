package app.voter;

/**
 * Mutable form holder filled one field at a time through setters. Only a few fields have getters.
 * No setter checks its argument, so nulls, blanks and malformed values are stored exactly as
 * given. Whatever sends or reads the form has to check them.
 */
public class VoterForm {

    /**
     * Date of birth is free text with no format enforced here. It is stored separately from age,
     * and nothing keeps the two consistent.
     */
    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * The flag fields start as "N". Passing null to a flag setter replaces that default with null;
     * it does not fall back to "N".
     */
    public void setShiftingOfResidence(String shiftingOfResidence) {
        this.shiftingOfResidence = shiftingOfResidence;
    }

    public void setDisabilityLM(String disabilityLM) {
        this.disabilityLM = disabilityLM;
    }

    public void setStateCd(String stateCd) {
        this.stateCd = stateCd;
    }

    public void setDisabilityOthers(String disabilityOthers) {
        this.disabilityOthers = disabilityOthers;
    }

    public void setSupportDocDLN(String supportDocDLN) {
        this.supportDocDLN = supportDocDLN;
    }

    public void setDisabilitySH(String disabilitySH) {
        this.disabilitySH = disabilitySH;
    }

    /**
     * The numbered supporting-document fields are independent slots. Filling one slot never shifts
     * or clears another.
     */
    public void setSupportDocDLN2(String supportDocDLN2) {
        this.supportDocDLN2 = supportDocDLN2;
    }

    public void setDisabilityVI(String disabilityVI) {
        this.disabilityVI = disabilityVI;
    }

    public void setSupportDocDLN3(String supportDocDLN3) {
        this.supportDocDLN3 = supportDocDLN3;
    }

    public void setDistrictCd(String districtCd) {
        this.districtCd = districtCd;
    }

    public void setSupportDocDLN4(String supportDocDLN4) {
        this.supportDocDLN4 = supportDocDLN4;
    }

    public void setEmaildRelative(String emaildRelative) {
        this.emaildRelative = emaildRelative;
    }

    public void setTalukaOrTehsilOrMandal(String talukaOrTehsilOrMandal) {
        this.talukaOrTehsilOrMandal = talukaOrTehsilOrMandal;
    }

    public void setEmaildSelf(String emaildSelf) {
        this.emaildSelf = emaildSelf;
    }

    /**
     * Each L1 field is separate from its base field. Setting one never touches the other, so both
     * must be set when both are needed.
     */
    public void setTalukaOrTehsilOrMandalL1(String talukaOrTehsilOrMandalL1) {
        this.talukaOrTehsilOrMandalL1 = talukaOrTehsilOrMandalL1;
    }

    public void setEntriesCorrectionInEroll(String entriesCorrectionInEroll) {
        this.entriesCorrectionInEroll = entriesCorrectionInEroll;
    }

    public void setAuxValue(String auxValue) {
        this.auxValue = auxValue;
    }

    public void setEpicNumber(String epicNumber) {
        this.epicNumber = epicNumber;
    }

    public void setTypeOfDoc(String typeOfDoc) {
        this.typeOfDoc = typeOfDoc;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setTypeOfDoc2(String typeOfDoc2) {
        this.typeOfDoc2 = typeOfDoc2;
    }

    public void setFirstNameL1(String firstNameL1) {
        this.firstNameL1 = firstNameL1;
    }

    public void setTypeOfDoc3(String typeOfDoc3) {
        this.typeOfDoc3 = typeOfDoc3;
    }

    public void setFormSubmissionChannel(String formSubmissionChannel) {
        this.formSubmissionChannel = formSubmissionChannel;
    }

    public void setTypeOfDoc4(String typeOfDoc4) {
        this.typeOfDoc4 = typeOfDoc4;
    }

    public void setFormSubmissionDate(String formSubmissionDate) {
        this.formSubmissionDate = formSubmissionDate;
    }

    public void setVillageOrTown(String villageOrTown) {
        this.villageOrTown = villageOrTown;
    }

    public void setFormSubmissionMode(String formSubmissionMode) {
        this.formSubmissionMode = formSubmissionMode;
    }

    public void setVillageOrTownL1(String villageOrTownL1) {
        this.villageOrTownL1 = villageOrTownL1;
    }

    public void setFormSubmissionPlace(String formSubmissionPlace) {
        this.formSubmissionPlace = formSubmissionPlace;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setHouseNumberL1(String houseNumberL1) {
        this.houseNumberL1 = houseNumberL1;
    }

    /**
     * These flags are strings, not booleans. isDraft and isReinitiate start null, while
     * isEpicNoCorrection starts as "N".
     */
    public void setIsDraft(String isDraft) {
        this.isDraft = isDraft;
    }

    public void setIsEpicNoCorrection(String isEpicNoCorrection) {
        this.isEpicNoCorrection = isEpicNoCorrection;
    }

    public void setIsReinitiate(String isReinitiate) {
        this.isReinitiate = isReinitiate;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLastNameL1(String lastNameL1) {
        this.lastNameL1 = lastNameL1;
    }

    public void setLocalityL1(String localityL1) {
        this.localityL1 = localityL1;
    }

    public void setLocalityOrStreet(String localityOrStreet) {
        this.localityOrStreet = localityOrStreet;
    }

    /**
     * Only a handful of fields can be read back. Most values set on this form cannot be retrieved
     * through a getter.
     */
    public String getApplicantName() {
        return applicantName;
    }

    public void setMarkingOfPwd(String markingOfPwd) {
        this.markingOfPwd = markingOfPwd;
    }

    public String getAssemblyNo() {
        return assemblyNo;
    }

    /**
     * mobileNumber, mobileNumberSelf and mobileNumberOfRelative are three separate fields. Setting
     * one does not fill the others.
     */
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getLastName() {
        return lastName;
    }

    public void setMobileNumberOfRelative(String mobileNumberOfRelative) {
        this.mobileNumberOfRelative = mobileNumberOfRelative;
    }

    public String getLastNameL1() {
        return lastNameL1;
    }

    public void setMobileNumberSelf(String mobileNumberSelf) {
        this.mobileNumberSelf = mobileNumberSelf;
    }

    public String getRelativeNameRegional() {
        return relativeNameRegional;
    }

    /**
     * noAadharRefNum and aadharRefNo are independent fields. Nothing here stops both from being
     * set, or neither.
     */
    public void setNoAadharRefNum(String noAadharRefNum) {
        this.noAadharRefNum = noAadharRefNum;
    }

    public String getRelativeSurname() {
        return relativeSurname;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getRelativeSurnameRegional() {
        return relativeSurnameRegional;
    }

    /**
     * Stored as text, so no numeric range is enforced. A value outside 0 to 100, or a non-number,
     * is kept as given.
     */
    public void setPercentOfDisability(String percentOfDisability) {
        this.percentOfDisability = percentOfDisability;
    }

    public String getStateCd() {
        return stateCd;
    }

    public void setPhotogragh(String photogragh) {
        this.photogragh = photogragh;
    }

    public String getAuxValue() {
        return auxValue;
    }

    /**
     * Kept as a string, so leading zeros survive. An integer would turn "012345" into 12345.
     */
    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setAadharRefNo(String aadharRefNo) {
        this.aadharRefNo = aadharRefNo;
    }

    public void setPostOffice(String postOffice) {
        this.postOffice = postOffice;
    }

    public void setAddressProof(String addressProof) {
        this.addressProof = addressProof;
    }

    public void setPostOfficeL1(String postOfficeL1) {
        this.postOfficeL1 = postOfficeL1;
    }

    public void setAddressProofDocType(String addressProofDocType) {
        this.addressProofDocType = addressProofDocType;
    }

    public void setPrvsAcNo(String prvsAcNo) {
        this.prvsAcNo = prvsAcNo;
    }

    /**
     * Primitive int, so it cannot be null. An unset age reads as 0, which cannot be told apart
     * from an explicit 0.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public void setPrvsDistrictCd(String prvsDistrictCd) {
        this.prvsDistrictCd = prvsDistrictCd;
    }

    public void setApplicantDate(String applicantDate) {
        this.applicantDate = applicantDate;
    }

    public void setPrvsPartNo(String prvsPartNo) {
        this.prvsPartNo = prvsPartNo;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public void setPrvsSlNo(String prvsSlNo) {
        this.prvsSlNo = prvsSlNo;
    }

    public void setApplicationFor(String applicationFor) {
        this.applicationFor = applicationFor;
    }

    public void setPrvsStateCd(String prvsStateCd) {
        this.prvsStateCd = prvsStateCd;
    }

    public void setAssemblyNo(String assemblyNo) {
        this.assemblyNo = assemblyNo;
    }

    public void setReasonForReplaceEpic(String reasonForReplaceEpic) {
        this.reasonForReplaceEpic = reasonForReplaceEpic;
    }

    public void setCorrectionOfAddress(String correctionOfAddress) {
        this.correctionOfAddress = correctionOfAddress;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setCorrectionOfAge(String correctionOfAge) {
        this.correctionOfAge = correctionOfAge;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public void setCorrectionOfDob(String correctionOfDob) {
        this.correctionOfDob = correctionOfDob;
    }

    public void setRelativeName(String relativeName) {
        this.relativeName = relativeName;
    }

    public void setCorrectionOfGender(String correctionOfGender) {
        this.correctionOfGender = correctionOfGender;
    }

    public void setRelativeNameRegional(String relativeNameRegional) {
        this.relativeNameRegional = relativeNameRegional;
    }

    public void setCorrectionOfMobile(String correctionOfMobile) {
        this.correctionOfMobile = correctionOfMobile;
    }

    public void setRelativeSurname(String relativeSurname) {
        this.relativeSurname = relativeSurname;
    }

    public void setCorrectionOfName(String correctionOfName) {
        this.correctionOfName = correctionOfName;
    }

    public void setRelativeSurnameRegional(String relativeSurnameRegional) {
        this.relativeSurnameRegional = relativeSurnameRegional;
    }

    public void setCorrectionOfPhotograpgh(String correctionOfPhotograpgh) {
        this.correctionOfPhotograpgh = correctionOfPhotograpgh;
    }

    public void setReplacementOfEpic(String replacementOfEpic) {
        this.replacementOfEpic = replacementOfEpic;
    }

    public void setCorrectionOfRelation(String correctionOfRelation) {
        this.correctionOfRelation = correctionOfRelation;
    }

    public void setSectionNo(String sectionNo) {
        this.sectionNo = sectionNo;
    }

    public void setCorrectionOfRelative(String correctionOfRelative) {
        this.correctionOfRelative = correctionOfRelative;
    }

    /**
     * Boxed Integer, so null is accepted and stays null. Unboxing it to int without a check throws
     * NullPointerException.
     */
    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

    @ga.a_2
    @ga.c_2("pinCode")
    private String pinCode;

    @ga.a_2
    @ga.c_2("addressProofDocType")
    private String addressProofDocType;

    @ga.a_2
    @ga.c_2("stateCd")
    private String stateCd;
    @ga.a_2
    @ga.c_2("stateCode")
    private String stateCode;
    @ga.a_2
    @ga.c_2("emaild")
    private String emaild;
    @ga.a_2
    @ga.c_2("emaildRelative")
    private String emaildRelative;
    @ga.a_2
    @ga.c_2("prvsAcNo")
    private String prvsAcNo;
    @ga.a_2
    @ga.c_2("emaildSelf")
    private String emaildSelf;
    @ga.a_2
    @ga.c_2("isReinitiate")
    private String isReinitiate;
    @ga.a_2
    @ga.c_2("epicOfFamilyMember")
    private String epicOfFamilyMember;
    @ga.a_2
    @ga.c_2("mobileNumberOfRelative")
    private String mobileNumberOfRelative;
    @ga.a_2
    @ga.c_2("houseNumber")
    private String houseNumber;
    @ga.a_2
    @ga.c_2("relation")
    private String relation;
    @ga.a_2
    @ga.c_2("localityL1")
    private String localityL1;
    @ga.a_2
    @ga.c_2("prvsSlNo")
    private String prvsSlNo;
    @ga.a_2
    @ga.c_2("typeOfDoc")
    private String typeOfDoc;
    @ga.a_2
    @ga.c_2("prvsPartNo")
    private String prvsPartNo;
    @ga.a_2
    @ga.c_2("applicantDate")
    private String applicantDate;
    @ga.a_2
    @ga.c_2("noAadharRefNum")
    private String noAadharRefNum;
    @ga.a_2
    @ga.c_2("talukaOrTehsilOrMandalL1")
    private String talukaOrTehsilOrMandalL1;
    @ga.a_2
    @ga.c_2("assemblyNo")
    private String assemblyNo;
    @ga.a_2
    @ga.c_2("supportDocDLN")
    private String supportDocDLN;
    @ga.a_2
    @ga.c_2("formSubmissionChannel")
    private String formSubmissionChannel;
    @ga.a_2
    @ga.c_2("mobileNumberSelf")
    private String mobileNumberSelf;
    @ga.a_2
    @ga.c_2("localityOrStreet")
    private String localityOrStreet;
    @ga.a_2
    @ga.c_2("partNumber")
    private String partNumber;
    @ga.a_2
    @ga.c_2("postOfficeL1")
    private String postOfficeL1;
    @ga.a_2
    @ga.c_2("houseNumberL1")
    private String houseNumberL1;
    @ga.a_2
    @ga.c_2("age")
    private int age;
    @ga.a_2
    @ga.c_2("formSubmissionPlace")
    private String formSubmissionPlace;
    @ga.a_2
    @ga.c_2("dateOfBirth")
    private String dateOfBirth;
    @ga.a_2
    @ga.c_2("firstName")
    private String firstName;
    @ga.a_2
    @ga.c_2("isDraft")
    private String isDraft;
    /**
     * A new form starts with every flag at "N", so it reports nothing selected until a setter
     * changes a flag.
     */
    @ga.a_2
    @ga.c_2("disabilityVI")
    private String disabilityVI = "N";
    @ga.a_2
    @ga.c_2("firstNameL1")
    private String firstNameL1;
    @ga.a_2
    @ga.c_2("shiftingOfResidence")
    private String shiftingOfResidence = "N";
    @ga.a_2
    @ga.c_2("gender")
    private String gender;
    @ga.a_2
    @ga.c_2("prvsStateCd")
    private String prvsStateCd;
    @ga.a_2
    @ga.c_2("lastName")
    private String lastName;
    @ga.a_2
    @ga.c_2("correctionOfMobile")
    private String correctionOfMobile = "N";
    @ga.a_2
    @ga.c_2("lastNameL1")
    private String lastNameL1;
    @ga.a_2
    @ga.c_2("replacementOfEpic")
    private String replacementOfEpic = "N";
    @ga.a_2
    @ga.c_2("sectionNo")
    private String sectionNo;
    @ga.a_2
    @ga.c_2("correctionOfPhotograpgh")
    private String correctionOfPhotograpgh = "N";
    @ga.a_2
    @ga.c_2("correctionOfName")
    private String correctionOfName = "N";
    @ga.a_2
    @ga.c_2("correctionOfDob")
    private String correctionOfDob = "N";
    @ga.a_2
    @ga.c_2("entriesCorrectionInEroll")
    private String entriesCorrectionInEroll = "N";
    @ga.a_2
    @ga.c_2("disabilitySH")
    private String disabilitySH = "N";
    @ga.a_2
    @ga.c_2("correctionOfRelation")
    private String correctionOfRelation = "N";
    @ga.a_2
    @ga.c_2("disabilityLM")
    private String disabilityLM = "N";
    @ga.a_2
    @ga.c_2("markingOfPwd")
    private String markingOfPwd = "N";
    @ga.a_2
    @ga.c_2("relationType")
    private String relationType;
    @ga.a_2
    @ga.c_2("correctionOfGender")
    private String correctionOfGender = "N";
    @ga.a_2
    @ga.c_2("formSubmissionMode")
    private String formSubmissionMode;
    @ga.a_2
    @ga.c_2("supportDocDLN2")
    private String supportDocDLN2;
    @ga.a_2
    @ga.c_2("correctionOfAge")
    private String correctionOfAge = "N";
    @ga.a_2
    @ga.c_2("supportDocDLN3")
    private String supportDocDLN3;
    @ga.a_2
    @ga.c_2("referenceNumber")
    private String referenceNumber;
    @ga.a_2
    @ga.c_2("correctionOfAddress")
    private String correctionOfAddress = "N";
    @ga.a_2
    @ga.c_2("supportDocDLN4")
    private String supportDocDLN4;
    @ga.a_2
    @ga.c_2("applicationFor")
    private String applicationFor;
    @ga.a_2
    @ga.c_2("typeOfDoc2")
    private String typeOfDoc2;
    @ga.a_2
    @ga.c_2("postOffice")
    private String postOffice;
    @ga.a_2
    @ga.c_2("correctionOfRelative")
    private String correctionOfRelative = "N";
    @ga.a_2
    @ga.c_2("typeOfDoc3")
    private String typeOfDoc3;
    @ga.a_2
    @ga.c_2("formSubmissionDate")
    private String formSubmissionDate;
    @ga.a_2
    @ga.c_2("typeOfDoc4")
    private String typeOfDoc4;
    @ga.a_2
    @ga.c_2("disabilityOthers")
    private String disabilityOthers = "N";
    @ga.a_2
    @ga.c_2("epicNumber")
    private String epicNumber;
    @ga.a_2
    @ga.c_2("isEpicNoCorrection")
    private String isEpicNoCorrection = "N";
    @ga.a_2
    @ga.c_2("mobileNumber")
    private String mobileNumber;
    @ga.a_2
    @ga.c_2("prvsDistrictCd")
    private String prvsDistrictCd;
    @ga.a_2
    @ga.c_2("form8Id")
    private int form8Id=0;
    @ga.a_2
    @ga.c_2("photogragh")
    private String photogragh;
    @ga.a_2
    @ga.c_2("serialNumber")
    private Integer serialNumber;

    @ga.a_2
    @ga.c_2("relativeName")
    private String relativeName;
    @ga.a_2
    @ga.c_2("relativeNameRegional")
    private String relativeNameRegional;
    @ga.a_2
    @ga.c_2("relativeSurname")
    private String relativeSurname;
    @ga.a_2
    @ga.c_2("relativeSurnameRegional")
    private String relativeSurnameRegional;
    @ga.a_2
    @ga.c_2("applicantName")
    private String applicantName;
    @ga.a_2
    @ga.c_2("reasonForReplaceEpic")
    private String reasonForReplaceEpic;
    @ga.a_2
    @ga.c_2("percentOfDisability")
    private String percentOfDisability;
    @ga.a_2
    @ga.c_2("villageOrTown")
    private String villageOrTown;
    @ga.a_2
    @ga.c_2("aadharNo")
    private String aadharNo;
    @ga.a_2
    @ga.c_2("villageOrTownL1")
    private String villageOrTownL1;
    @ga.a_2
    @ga.c_2("aadharRefNo")
    private String aadharRefNo;
    @ga.a_2
    @ga.c_2("talukaOrTehsilOrMandal")
    private String talukaOrTehsilOrMandal;

    // Not serialized; kept only for local use.
    private String auxValue;

    @ga.a_2
    @ga.c_2("districtCd")
    private String districtCd;
    @ga.a_2
    @ga.c_2("addressProof")
    private String addressProof;

}
