/*
 * Holds a voter application form as a mutable bean that callers fill through setters, with each
 * field mapped to its JSON key by @SerializedName. Most fields start null and, under Gson's
 * default settings, drop out of the JSON until set. The fields initialised to "N" are sent even if
 * never touched, and age and form8Id are primitives that always appear, 0 by default. stateCode,
 * emaild, relation, epicOfFamilyMember, aadharNo and form8Id have no setter, so only Gson reading
 * JSON can change them. Only a few fields can be read back through getters.
 */
package app.voter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoterForm {

    /**
     * Stored as given: nothing here checks the format or derives age from it, so each of the two
     * is sent exactly as set.
     */
    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * Replaces the "N" default; passing null drops the key from default-configured Gson output
     * rather than sending "N".
     */
    public void setShiftingOfResidence(String shiftingOfResidence) {
        this.shiftingOfResidence = shiftingOfResidence;
    }

    /**
     * The disability setters (LM, SH, VI, Others) each override their own "N" default
     * independently; none clears or checks the others.
     */
    public void setDisabilityLM(String disabilityLM) {
        this.disabilityLM = disabilityLM;
    }

    /**
     * Writes only stateCd. The separate stateCode key has no setter and stays null, so
     * default-configured Gson does not send it.
     */
    public void setStateCd(String stateCd) {
        this.stateCd = stateCd;
    }

    public void setDisabilityOthers(String disabilityOthers) {
        this.disabilityOthers = disabilityOthers;
    }

    /**
     * Each supportDocDLN field is independent of the typeOfDoc fields; the class does not check
     * that a document value has a matching type.
     */
    public void setSupportDocDLN(String supportDocDLN) {
        this.supportDocDLN = supportDocDLN;
    }

    public void setDisabilitySH(String disabilitySH) {
        this.disabilitySH = disabilitySH;
    }

    public void setSupportDocDLN2(String supportDocDLN2) {
        this.supportDocDLN2 = supportDocDLN2;
    }

    public void setDisabilityVI(String disabilityVI) {
        this.disabilityVI = disabilityVI;
    }

    public void setSupportDocDLN3(String supportDocDLN3) {
        this.supportDocDLN3 = supportDocDLN3;
    }

    /**
     * districtCd and prvsDistrictCd are separate keys; setting one never touches the other.
     */
    public void setDistrictCd(String districtCd) {
        this.districtCd = districtCd;
    }

    public void setSupportDocDLN4(String supportDocDLN4) {
        this.supportDocDLN4 = supportDocDLN4;
    }

    /**
     * emaildRelative and emaildSelf have setters, but the plain emaild key does not, so it stays
     * as deserialized or null.
     */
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
     * The L1 variants of the address and name fields are separate keys with their own setters;
     * setting one never fills its pair.
     */
    public void setTalukaOrTehsilOrMandalL1(String talukaOrTehsilOrMandalL1) {
        this.talukaOrTehsilOrMandalL1 = talukaOrTehsilOrMandalL1;
    }

    /**
     * Like the other correction flags, this replaces an "N" default. The class does not require a
     * correction flag to be set together with the field it refers to.
     */
    public void setEntriesCorrectionInEroll(String entriesCorrectionInEroll) {
        this.entriesCorrectionInEroll = entriesCorrectionInEroll;
    }

    public void setAuxValue(String auxValue) {
        this.auxValue = auxValue;
    }

    /**
     * epicNumber is one key; epicOfFamilyMember is separate and has no setter.
     */
    public void setEpicNumber(String epicNumber) {
        this.epicNumber = epicNumber;
    }

    public void setTypeOfDoc(String typeOfDoc) {
        this.typeOfDoc = typeOfDoc;
    }

    /**
     * firstName and lastName are sent as separate keys; applicantName is its own field and is not
     * built from them.
     */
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

    /**
     * The formSubmission channel, date, mode and place are four independent strings; none is
     * filled or checked from another.
     */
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
     * isDraft is a String with no default, so it is omitted until set, unlike the fields
     * initialised to "N".
     */
    public void setIsDraft(String isDraft) {
        this.isDraft = isDraft;
    }

    /**
     * Overrides the "N" default for isEpicNoCorrection; epicNumber is sent independently of this
     * flag.
     */
    public void setIsEpicNoCorrection(String isEpicNoCorrection) {
        this.isEpicNoCorrection = isEpicNoCorrection;
    }

    /**
     * Starts null, not "N", so default-configured Gson leaves it out unless it is set.
     */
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
     * Returns exactly what setApplicantName stored or Gson read, or null if neither happened.
     */
    public String getApplicantName() {
        return applicantName;
    }

    public void setMarkingOfPwd(String markingOfPwd) {
        this.markingOfPwd = markingOfPwd;
    }

    /**
     * Returns assemblyNo as a String, so any leading zeros are kept as set.
     */
    public String getAssemblyNo() {
        return assemblyNo;
    }

    /**
     * mobileNumber, mobileNumberSelf and mobileNumberOfRelative are three separate keys; setting
     * one leaves the others as they were.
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

    /**
     * The relative getters return the regional and plain surname fields as stored; nothing falls
     * back from one to the other when one is null.
     */
    public String getRelativeNameRegional() {
        return relativeNameRegional;
    }

    /**
     * noAadharRefNum, aadharRefNo and the setter-less aadharNo are independent keys; this class
     * does not enforce that only one is present.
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
     * Stored as text with no range check, so values outside 0 to 100, or non-numeric text, pass
     * through unchanged.
     */
    public void setPercentOfDisability(String percentOfDisability) {
        this.percentOfDisability = percentOfDisability;
    }

    public String getStateCd() {
        return stateCd;
    }

    /**
     * Whatever string is passed is sent as-is under the photogragh key; the class neither encodes
     * nor measures it.
     */
    public void setPhotogragh(String photogragh) {
        this.photogragh = photogragh;
    }

    public String getAuxValue() {
        return auxValue;
    }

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

    /**
     * The prvs fields each have their own setter; none is copied from stateCd, districtCd,
     * assemblyNo or partNumber.
     */
    public void setPrvsAcNo(String prvsAcNo) {
        this.prvsAcNo = prvsAcNo;
    }

    /**
     * age is a primitive int, so it is always serialized; a form where this was never called sends
     * 0, not an absent key.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public void setPrvsDistrictCd(String prvsDistrictCd) {
        this.prvsDistrictCd = prvsDistrictCd;
    }

    /**
     * Kept as a raw string; no date format is applied on the way in or out.
     */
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

    /**
     * Stored as given; the class does not switch any flag or field based on this value.
     */
    public void setApplicationFor(String applicationFor) {
        this.applicationFor = applicationFor;
    }

    public void setPrvsStateCd(String prvsStateCd) {
        this.prvsStateCd = prvsStateCd;
    }

    public void setAssemblyNo(String assemblyNo) {
        this.assemblyNo = assemblyNo;
    }

    /**
     * Independent of replacementOfEpic; setting a reason does not change that flag from "N".
     */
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

    /**
     * Writes relationType only; the separate relation key has no setter and keeps its deserialized
     * value or null.
     */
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

    /**
     * Overrides the "N" default; the photogragh field itself is set separately through
     * setPhotogragh.
     */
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
     * serialNumber is a boxed Integer: null, its start value, leaves the key out under default
     * Gson settings, while any number, including 0, is sent.
     */
    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

    @Expose
    @SerializedName("pinCode")
    private String pinCode;

    @Expose
    @SerializedName("addressProofDocType")
    private String addressProofDocType;

    @Expose
    @SerializedName("stateCd")
    private String stateCd;
    /**
     * Serialized under its own key, separate from stateCd above; no setter writes it.
     */
    @Expose
    @SerializedName("stateCode")
    private String stateCode;
    @Expose
    @SerializedName("emaild")
    private String emaild;
    @Expose
    @SerializedName("emaildRelative")
    private String emaildRelative;
    @Expose
    @SerializedName("prvsAcNo")
    private String prvsAcNo;
    @Expose
    @SerializedName("emaildSelf")
    private String emaildSelf;
    @Expose
    @SerializedName("isReinitiate")
    private String isReinitiate;
    /**
     * No setter exists, so it stays null unless Gson fills it from JSON.
     */
    @Expose
    @SerializedName("epicOfFamilyMember")
    private String epicOfFamilyMember;
    @Expose
    @SerializedName("mobileNumberOfRelative")
    private String mobileNumberOfRelative;
    @Expose
    @SerializedName("houseNumber")
    private String houseNumber;
    /**
     * relation has no setter; relationType is the key the setter path fills.
     */
    @Expose
    @SerializedName("relation")
    private String relation;
    @Expose
    @SerializedName("localityL1")
    private String localityL1;
    @Expose
    @SerializedName("prvsSlNo")
    private String prvsSlNo;
    @Expose
    @SerializedName("typeOfDoc")
    private String typeOfDoc;
    @Expose
    @SerializedName("prvsPartNo")
    private String prvsPartNo;
    @Expose
    @SerializedName("applicantDate")
    private String applicantDate;
    @Expose
    @SerializedName("noAadharRefNum")
    private String noAadharRefNum;
    @Expose
    @SerializedName("talukaOrTehsilOrMandalL1")
    private String talukaOrTehsilOrMandalL1;
    @Expose
    @SerializedName("assemblyNo")
    private String assemblyNo;
    @Expose
    @SerializedName("supportDocDLN")
    private String supportDocDLN;
    @Expose
    @SerializedName("formSubmissionChannel")
    private String formSubmissionChannel;
    @Expose
    @SerializedName("mobileNumberSelf")
    private String mobileNumberSelf;
    @Expose
    @SerializedName("localityOrStreet")
    private String localityOrStreet;
    @Expose
    @SerializedName("partNumber")
    private String partNumber;
    @Expose
    @SerializedName("postOfficeL1")
    private String postOfficeL1;
    @Expose
    @SerializedName("houseNumberL1")
    private String houseNumberL1;
    @Expose
    @SerializedName("age")
    private int age;
    @Expose
    @SerializedName("formSubmissionPlace")
    private String formSubmissionPlace;
    @Expose
    @SerializedName("dateOfBirth")
    private String dateOfBirth;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("isDraft")
    private String isDraft;
    /**
     * Fields initialised to "N" are sent with that value unless a setter replaces it; Gson reading
     * JSON without the key also keeps "N".
     */
    @Expose
    @SerializedName("disabilityVI")
    private String disabilityVI = "N";
    @Expose
    @SerializedName("firstNameL1")
    private String firstNameL1;
    @Expose
    @SerializedName("shiftingOfResidence")
    private String shiftingOfResidence = "N";
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("prvsStateCd")
    private String prvsStateCd;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    @Expose
    @SerializedName("correctionOfMobile")
    private String correctionOfMobile = "N";
    @Expose
    @SerializedName("lastNameL1")
    private String lastNameL1;
    @Expose
    @SerializedName("replacementOfEpic")
    private String replacementOfEpic = "N";
    @Expose
    @SerializedName("sectionNo")
    private String sectionNo;
    @Expose
    @SerializedName("correctionOfPhotograpgh")
    private String correctionOfPhotograpgh = "N";
    @Expose
    @SerializedName("correctionOfName")
    private String correctionOfName = "N";
    @Expose
    @SerializedName("correctionOfDob")
    private String correctionOfDob = "N";
    @Expose
    @SerializedName("entriesCorrectionInEroll")
    private String entriesCorrectionInEroll = "N";
    @Expose
    @SerializedName("disabilitySH")
    private String disabilitySH = "N";
    @Expose
    @SerializedName("correctionOfRelation")
    private String correctionOfRelation = "N";
    @Expose
    @SerializedName("disabilityLM")
    private String disabilityLM = "N";
    @Expose
    @SerializedName("markingOfPwd")
    private String markingOfPwd = "N";
    @Expose
    @SerializedName("relationType")
    private String relationType;
    @Expose
    @SerializedName("correctionOfGender")
    private String correctionOfGender = "N";
    @Expose
    @SerializedName("formSubmissionMode")
    private String formSubmissionMode;
    @Expose
    @SerializedName("supportDocDLN2")
    private String supportDocDLN2;
    @Expose
    @SerializedName("correctionOfAge")
    private String correctionOfAge = "N";
    @Expose
    @SerializedName("supportDocDLN3")
    private String supportDocDLN3;
    @Expose
    @SerializedName("referenceNumber")
    private String referenceNumber;
    @Expose
    @SerializedName("correctionOfAddress")
    private String correctionOfAddress = "N";
    @Expose
    @SerializedName("supportDocDLN4")
    private String supportDocDLN4;
    @Expose
    @SerializedName("applicationFor")
    private String applicationFor;
    @Expose
    @SerializedName("typeOfDoc2")
    private String typeOfDoc2;
    @Expose
    @SerializedName("postOffice")
    private String postOffice;
    @Expose
    @SerializedName("correctionOfRelative")
    private String correctionOfRelative = "N";
    @Expose
    @SerializedName("typeOfDoc3")
    private String typeOfDoc3;
    @Expose
    @SerializedName("formSubmissionDate")
    private String formSubmissionDate;
    @Expose
    @SerializedName("typeOfDoc4")
    private String typeOfDoc4;
    @Expose
    @SerializedName("disabilityOthers")
    private String disabilityOthers = "N";
    @Expose
    @SerializedName("epicNumber")
    private String epicNumber;
    @Expose
    @SerializedName("isEpicNoCorrection")
    private String isEpicNoCorrection = "N";
    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @Expose
    @SerializedName("prvsDistrictCd")
    private String prvsDistrictCd;
    /**
     * Starts at 0 and has no setter, so a form filled only through setters always sends form8Id 0.
     */
    @Expose
    @SerializedName("form8Id")
    private int form8Id=0;
    @Expose
    @SerializedName("photogragh")
    private String photogragh;
    @Expose
    @SerializedName("serialNumber")
    private Integer serialNumber;

    @Expose
    @SerializedName("relativeName")
    private String relativeName;
    @Expose
    @SerializedName("relativeNameRegional")
    private String relativeNameRegional;
    @Expose
    @SerializedName("relativeSurname")
    private String relativeSurname;
    @Expose
    @SerializedName("relativeSurnameRegional")
    private String relativeSurnameRegional;
    @Expose
    @SerializedName("applicantName")
    private String applicantName;
    @Expose
    @SerializedName("reasonForReplaceEpic")
    private String reasonForReplaceEpic;
    @Expose
    @SerializedName("percentOfDisability")
    private String percentOfDisability;
    @Expose
    @SerializedName("villageOrTown")
    private String villageOrTown;
    /**
     * No setter; only Gson reading JSON, or reflection, can change it.
     */
    @Expose
    @SerializedName("aadharNo")
    private String aadharNo;
    @Expose
    @SerializedName("villageOrTownL1")
    private String villageOrTownL1;
    @Expose
    @SerializedName("aadharRefNo")
    private String aadharRefNo;
    @Expose
    @SerializedName("talukaOrTehsilOrMandal")
    private String talukaOrTehsilOrMandal;

    // Not serialized; kept only for local use.
    private String auxValue;

    @Expose
    @SerializedName("districtCd")
    private String districtCd;
    /**
     * addressProof and addressProofDocType are set separately, and nothing checks that a proof has
     * a type.
     */
    @Expose
    @SerializedName("addressProof")
    private String addressProof;

}
