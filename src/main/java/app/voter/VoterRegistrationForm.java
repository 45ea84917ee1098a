/*
 * Gathers the answers of a voter registration form into a mutable bean that Gson serializes into a
 * JSON body. Callers fill it through setters that only assign, so calls can come in any order and
 * a repeated call keeps its last value; a handful of getters read back names, contact details,
 * state codes and proof notes. Every field except extraValue carries @Expose and a fixed
 * @SerializedName key, and fields left null are omitted under Gson's default settings. Address,
 * name and relative data appear in paired plain and L1 fields that are set and serialized
 * independently.
 */
package app.voter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoterRegistrationForm {

    /**
     * birthDistrictNo is a String, so a district number goes out as text: setBirthDistrictNo("7")
     * serializes as "birthDistrictNo":"7", and no range check is made.
     */
    public void setBirthDistrictNo(String value) {
        birthDistrictNo=value;
    }

    /**
     * mobileNumberOfRelative and relativeMobile are two distinct keys, and setting one leaves the
     * other null, so code that must send both has to call both setters.
     */
    public void setMobileNumberOfRelative(String mobileNumberOfRelative) {
        this.mobileNumberOfRelative = mobileNumberOfRelative;
    }

    public void setBirthStateCd(String birthStateCd) {
        this.birthStateCd = birthStateCd;
    }

    public void setMobileNumberSelf(String value) {
        mobileNumberSelf=value;
    }

    public void setBirthVillage(String value) {
        birthVillage=value;
    }

    /**
     * Dates such as ordinaryResDate, currentAddressStayDate, dob and applicantDate are plain
     * Strings passed through unparsed, so their format is the caller's choice and an invalid date
     * is sent as it is.
     */
    public void setOrdinaryResDate(String ordinaryResDate) {
        this.ordinaryResDate = ordinaryResDate;
    }

    public void setCurrentAddressProofDocument(String value) {
        currentAddressProofDocument=value;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setCurrentAddressProofType(String currentAddressProofType) {
        this.currentAddressProofType = currentAddressProofType;
    }

    /**
     * The photograph is held as one String and written verbatim as a single JSON string value, so
     * its length adds directly to the size of the serialized body.
     */
    public void setPhotograph(String photograph) {
        this.photograph = photograph;
    }

    public void setCurrentAddressStayDate(String currentAddressStayDate) {
        this.currentAddressStayDate = currentAddressStayDate;
    }

    public void setRelativeEmail(String relativeEmail) {
        this.relativeEmail = relativeEmail;
    }

    public void setCurrentAddressTeh(String value) {
        currentAddressTeh=value;
    }

    public void setRelativeMobile(String relativeMobile) {
        this.relativeMobile = relativeMobile;
    }

    public void setCurrentAddressTehL1(String currentAddressTehL1) {
        this.currentAddressTehL1 = currentAddressTehL1;
    }

    /**
     * stateCd, currentStateCd, birthStateCd and declState are separate keys, and setting one state
     * never fills another.
     */
    public void setStateCd(String value) {
        stateCd=value;
    }

    public void setCurrentDistrictCd(String currentDistrictCd) {
        this.currentDistrictCd = currentDistrictCd;
    }

    public void setExtraValue(String value) {
        extraValue=value;
    }

    public void setCurrentHouseNumber(String currentHouseNumber) {
        this.currentHouseNumber = currentHouseNumber;
    }


    public void setTypeOfRelation(String value) {
        typeOfRelation=value;
    }

    public void setCurrentHouseNumberL1(String currentHouseNumberL1) {
        this.currentHouseNumberL1 = currentHouseNumberL1;
    }

    public void setCurrentLocality(String value) {
        currentLocality=value;
    }

    /**
     * Each L1 setter fills only its own field: setCurrentLocality("x") leaves currentLocalityL1
     * null, and that key then drops out of default Gson output.
     */
    public void setCurrentLocalityL1(String value) {
        currentLocalityL1 = value;
    }

    public void setCurrentPinCode(String currentPinCode) {
        this.currentPinCode = currentPinCode;
    }

    public void setCurrentPostOffice(String value) {
        currentPostOffice=value;
    }

    public void setCurrentPostOfficeL1(String currentPostOfficeL1) {
        this.currentPostOfficeL1 = currentPostOfficeL1;
    }

    public void setCurrentRelEpic(String currentRelEpic) {
        this.currentRelEpic = currentRelEpic;
    }

    public void setCurrentRelFullName(String value) {
        currentRelFullName=value;
    }

    public void setCurrentRelRelationship(String value) {
        currentRelRelationship=value;
    }

    public void setCurrentStateCd(String currentStateCd) {
        this.currentStateCd = currentStateCd;
    }

    public void setCurrentVillageOrTown(String value) {
        currentVillageOrTown=value;
    }

    public void setCurrentVillageOrTownL1(String currentVillageOrTownL1) {
        this.currentVillageOrTownL1 = currentVillageOrTownL1;
    }

    public void setDeclState(String declState) {
        this.declState = declState;
    }

    /**
     * The disability fields and the percentage are Strings, so a disabilityPercentage of "40"
     * serializes as "disabilityPercentage":"40" with no numeric or range check. The type fields
     * are independent, so any combination of them may be set.
     */
    public void setDisability(String disability) {
        this.disability = disability;
    }

    public void setDisabilityCertAttached(String disabilityCertAttached) {
        this.disabilityCertAttached = disabilityCertAttached;
    }

    public void setDisabilityCertificate(String value) {
        disabilityCertificate=value;
    }




    /**
     * Getters return the stored reference, or null if neither a setter nor Gson deserialization
     * supplied the value.
     */
    public String getAddressProofOthers() {
        return addressProofOthers;
    }

    public void setDisabilityPercentage(String disabilityPercentage) {
        this.disabilityPercentage = disabilityPercentage;
    }

    /**
     * ageProofOthers and addressProofOthers can be read back through getters, while the proof type
     * and document fields can only be written from Java; all of them serialize the same way.
     */
    public String getAgeProofOthers() {
        return ageProofOthers;
    }

    public void setDisabilityTypeLocomotor(String disabilityTypeLocomotor) {
        this.disabilityTypeLocomotor = disabilityTypeLocomotor;
    }

    public String getApplicantRelativeSurname() {
        return applicantRelativeSurname;
    }

    public void setDisabilityTypeOthers(String disabilityTypeOthers) {
        this.disabilityTypeOthers = disabilityTypeOthers;
    }

    public String getApplicantRelativeSurnameL1() {
        return applicantRelativeSurnameL1;
    }

    public void setDisabilityTypeSh(String disabilityTypeSh) {
        this.disabilityTypeSh = disabilityTypeSh;
    }

    public String getBirthStateCd() {
        return birthStateCd;
    }

    public void setDisabilityTypeVi(String disabilityTypeVi) {
        this.disabilityTypeVi = disabilityTypeVi;
    }

    public String getDisabilityTypeOthers() {
        return disabilityTypeOthers;
    }

    public void setDistrictCd(String districtCd) {
        this.districtCd = districtCd;
    }

    public String getEmail() {
        return email;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * email and emaildSelf are different keys, as are mobileNumber and mobileNumberSelf; setEmail
     * and setMobileNumber fill only their own field.
     */
    public void setEmail(String value) {
        email=value;
    }

    public String getLastName() {
        return lastName;
    }

    public void setEmaildRelative(String emaildRelative) {
        this.emaildRelative = emaildRelative;
    }

    public String getLastNameL1() {
        return lastNameL1;
    }

    public void setEmaildSelf(String emaildSelf) {
        this.emaildSelf = emaildSelf;
    }

    public String getRelativeEmail() {
        return relativeEmail;
    }

    public void setEpicNumberFamilyMember(String epicNumberFamilyMember) {
        this.epicNumberFamilyMember = epicNumberFamilyMember;
    }

    public String getStateCd() {
        return stateCd;
    }

    public void setFamilyMemberName(String familyMemberName) {
        this.familyMemberName = familyMemberName;
    }

    public String getExtraValue() {
        return extraValue;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * aadharRefNo and isAadharAvailable have setters, but aadharNumber has none, so on an object
     * built in code aadharNumber stays null.
     */
    public void setAadharRefNo(String value) {
        aadharRefNo=value;
    }

    public void setFirstNameL1(String value) {
        firstNameL1=value;
    }

    public void setAddressProofOthers(String addressProofOthers) {
        this.addressProofOthers = addressProofOthers;
    }

    public void setFormRefNumber(String value) {
        formRefNumber=value;
    }

    public void setAgeProofDocument(String value) {
        ageProofDocument=value;
    }

    public void setFormSubmissionChannel(String value) {
        formSubmissionChannel=value;
    }

    public void setAgeProofOthers(String ageProofOthers) {
        this.ageProofOthers = ageProofOthers;
    }

    public void setFormSubmissionMode(String formSubmissionMode) {
        this.formSubmissionMode = formSubmissionMode;
    }

    public void setAgeProofType(String ageProofType) {
        this.ageProofType = ageProofType;
    }

    public void setFormSubmissionPlace(String value) {
        formSubmissionPlace=value;
    }

    public void setApplicantDate(String value) {
        applicantDate=value;
    }

    public void setIsAadharAvailable(String isAadharAvailable) {
        this.isAadharAvailable = isAadharAvailable;
    }


    /**
     * applicantGender is sent as the literal text passed in, and this class does no mapping of
     * codes.
     */
    public void setApplicantGender(String value) {
        applicantGender=value;
    }

    public void setIsDraft(String isDraft) {
        this.isDraft = isDraft;
    }

    public void setApplicantRelativeName(String value) {
        applicantRelativeName=value;
    }

    /**
     * isReinitiated, isDraft, isSelfMobile and isSelfEmail are String flags: the exact text passed
     * in is what gets sent, with no boolean conversion.
     */
    public void setIsReinitiated(String value) {
        isReinitiated=value;
    }

    public void setApplicantRelativeNameL1(String applicantRelativeNameL1) {
        this.applicantRelativeNameL1 = applicantRelativeNameL1;
    }

    public void setIsSelfEmail(String isSelfEmail) {
        this.isSelfEmail = isSelfEmail;
    }

    public void setApplicantRelativeSurname(String applicantRelativeSurname) {
        this.applicantRelativeSurname = applicantRelativeSurname;
    }

    public void setIsSelfMobile(String isSelfMobile) {
        this.isSelfMobile = isSelfMobile;
    }

    public void setApplicantRelativeSurnameL1(String applicantRelativeSurnameL1) {
        this.applicantRelativeSurnameL1 = applicantRelativeSurnameL1;
    }

    public void setLastName(String value) {
        lastName=value;
    }

    /**
     * applicantRlnWithMember, familyMemberName and epicNumberFamilyMember each have their own
     * setter, and no method checks that they are filled together, so a partial combination
     * serializes as given.
     */
    public void setApplicantRlnWithMember(String applicantRlnWithMember) {
        this.applicantRlnWithMember = applicantRlnWithMember;
    }

    public void setLastNameL1(String value) {
        lastNameL1=value;
    }

    /**
     * asmblyConstituencyNo and partNumber are Strings, so a number such as 45 must be passed as
     * "45" and is written as "asmblyConstituencyNo":"45".
     */
    public void setAsmblyConstituencyNo(String asmblyConstituencyNo) {
        this.asmblyConstituencyNo = asmblyConstituencyNo;
    }


    public void setMobileNumber(String value) {
        mobileNumber=value;
    }

    @Expose
    @SerializedName("currentHouseNumber")
    private String currentHouseNumber;

    @Expose
    @SerializedName("currentHouseNumberL1")
    private String currentHouseNumberL1;

    @Expose
    @SerializedName("currentVillageOrTown")
    private String currentVillageOrTown;

    @Expose
    @SerializedName("currentVillageOrTownL1")
    private String currentVillageOrTownL1;

    @Expose
    @SerializedName("currentLocality")
    private String currentLocality;

    @Expose
    @SerializedName("currentLocalityL1")
    private String currentLocalityL1;

    @Expose
    @SerializedName("currentPostOffice")
    private String currentPostOffice;

    @Expose
    @SerializedName("currentPostOfficeL1")
    private String currentPostOfficeL1;

    @Expose
    @SerializedName("currentAddressTeh")
    private String currentAddressTeh;

    @Expose
    @SerializedName("currentAddressTehL1")
    private String currentAddressTehL1;

    /**
     * None of the current-address setters checks the others, so an address with only
     * currentPinCode set serializes with that single key under default settings.
     */
    @Expose
    @SerializedName("currentStateCd")
    private String currentStateCd;

    @Expose
    @SerializedName("currentDistrictCd")
    private String currentDistrictCd;

    @Expose
    @SerializedName("currentPinCode")
    private String currentPinCode;

    @Expose
    @SerializedName("currentAddressProofDocument")
    private String currentAddressProofDocument;

    @Expose
    @SerializedName("currentAddressStayDate")
    private String currentAddressStayDate;

    @Expose
    @SerializedName("currentAddressProofType")
    private String currentAddressProofType;

    @Expose
    @SerializedName("addressProofOthers")
    private String addressProofOthers;

    private String extraValue;

    @Expose
    @SerializedName("typeOfRelation")
    private String typeOfRelation;

    @Expose
    @SerializedName("isDraft")
    private String isDraft;

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("firstNameL1")
    private String firstNameL1;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    @Expose
    @SerializedName("lastNameL1")
    private String lastNameL1;

    /**
     * getEmail returns exactly what setEmail stored, including an empty string.
     */
    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;

    @Expose
    @SerializedName("stateCd")
    private String stateCd;


    /**
     * districtCd is separate from currentDistrictCd and birthDistrictNo, and each must be set
     * through its own setter.
     */
    @Expose
    @SerializedName("districtCd")
    private String districtCd;


    @Expose
    @SerializedName("asmblyConstituencyNo")
    private String asmblyConstituencyNo;

    @Expose
    @SerializedName("partNumber")
    private String partNumber;

    /**
     * sectionNo has no setter, so a form built in code keeps it null, and the key is left out
     * unless Gson serializes nulls or the value came from JSON input.
     */
    @Expose
    @SerializedName("sectionNo")
    private String sectionNo;


    @Expose
    @SerializedName("ordinaryResDate")
    private String ordinaryResDate;

    @Expose
    @SerializedName("declState")
    private String declState;

    /**
     * The currentRel fields are a separate group from the applicantRelative and familyMember
     * fields, with no link between them, so filling one group does not populate the other.
     */
    @Expose
    @SerializedName("currentRelEpic")
    private String currentRelEpic;

    @Expose
    @SerializedName("currentRelFullName")
    private String currentRelFullName;

    @Expose
    @SerializedName("currentRelRelationship")
    private String currentRelRelationship;

    @Expose
    @SerializedName("dob")
    private String dob;

    @Expose
    @SerializedName("mobileNumberSelf")
    private String mobileNumberSelf;

    @Expose
    @SerializedName("isSelfMobile")
    private String isSelfMobile;


    @Expose
    @SerializedName("emaildSelf")
    private String emaildSelf;

    @Expose
    @SerializedName("isSelfEmail")
    private String isSelfEmail;

    @Expose
    @SerializedName("disabilityTypeOthers")
    private String disabilityTypeOthers;

    @Expose
    @SerializedName("disabilityTypeSh")
    private String disabilityTypeSh;

    @Expose
    @SerializedName("disabilityTypeVi")
    private String disabilityTypeVi;

    @Expose
    @SerializedName("disabilityTypeLocomotor")
    private String disabilityTypeLocomotor;

    @Expose
    @SerializedName("disabilityCertificate")
    private String disabilityCertificate;

    /**
     * disability and disabilityCertAttached are independent String fields, and setting disability
     * neither requires nor sets disabilityCertAttached.
     */
    @Expose
    @SerializedName("disability")
    private String disability;

    @Expose
    @SerializedName("disabilityCertAttached")
    private String disabilityCertAttached;

    @Expose
    @SerializedName("birthDistrictNo")
    private String birthDistrictNo;

    @Expose
    @SerializedName("birthStateCd")
    private String birthStateCd;

    @Expose
    @SerializedName("birthVillage")
    private String birthVillage;

    @Expose
    @SerializedName("aadharNumber")
    private String aadharNumber;

    @Expose
    @SerializedName("applicantRlnWithMember")
    private String applicantRlnWithMember;

    @Expose
    @SerializedName("familyMemberName")
    private String familyMemberName;

    @Expose
    @SerializedName("epicNumberFamilyMember")
    private String epicNumberFamilyMember;

    @Expose
    @SerializedName("applicantRelativeNameL1")
    private String applicantRelativeNameL1;

    @Expose
    @SerializedName("applicantRelativeName")
    private String applicantRelativeName;

    @Expose
    @SerializedName("applicantRelativeSurnameL1")
    private String applicantRelativeSurnameL1;

    @Expose
    @SerializedName("applicantRelativeSurname")
    private String applicantRelativeSurname;

    @Expose
    @SerializedName("mobileNumberOfRelative")
    private String mobileNumberOfRelative;


    @Expose
    @SerializedName("emaildRelative")
    private String emaildRelative;

    @Expose
    @SerializedName("relativeMobile")
    private String relativeMobile;

    @Expose
    @SerializedName("relativeEmail")
    private String relativeEmail;

    /**
     * The key "aadharRefNo" matches the one CorrectionFormRecord uses, while aadharNumber here is
     * sent as "aadharNumber" where the correction form uses "aadharNo".
     */
    @Expose
    @SerializedName("aadharRefNo")
    private String aadharRefNo;

    @Expose
    @SerializedName("isAadharAvailable")
    private String isAadharAvailable;

    /**
     * Nothing in this class generates or checks formRefNumber, so it stays null until
     * setFormRefNumber or JSON input sets it.
     */
    @Expose
    @SerializedName("formRefNumber")
    private String formRefNumber;

    @Expose
    @SerializedName("ageProofType")
    private String ageProofType;

    @Expose
    @SerializedName("ageProofOthers")
    private String ageProofOthers;

    @Expose
    @SerializedName("ageProofDocument")
    private String ageProofDocument;

    @Expose
    @SerializedName("applicantDate")
    private String applicantDate;

    /**
     * formSubmissionChannel, formSubmissionMode and formSubmissionPlace are independent values
     * copied through to the JSON as given.
     */
    @Expose
    @SerializedName("formSubmissionChannel")
    private String formSubmissionChannel;

    @Expose
    @SerializedName("formSubmissionMode")
    private String formSubmissionMode;

    @Expose
    @SerializedName("formSubmissionPlace")
    private String formSubmissionPlace;

    @Expose
    @SerializedName("disabilityPercentage")
    private String disabilityPercentage;

    /**
     * The key here is isReinitiated, while the deletion form uses isReinitiate; the classes do not
     * share key names, so each must be checked against its own payload.
     */
    @Expose
    @SerializedName("isReinitiated")
    private String isReinitiated;

    @Expose
    @SerializedName("applicantGender")
    private String applicantGender;

    @Expose
    @SerializedName("photograph")
    private String photograph;

}
