package app.voter;

/**
 * Mutable form model with one String field per form entry. Most fields have only a setter, and a
 * few also have a getter. Nothing is validated or normalised here: dates, codes, flags and numbers
 * are stored exactly as passed, and null stays null.
 */
public class VoterRegistrationForm {

    /**
     * Each setter in this class assigns only its own field and never copies the value into a
     * related one. For example, setMobileNumberSelf leaves mobileNumber untouched.
     */
    public void setBirthDistrictNo(String value) {
        birthDistrictNo=value;
    }

    /**
     * mobileNumberOfRelative and relativeMobile are distinct fields with their own setters, so a
     * value set through one is not visible through the other. The same holds for emaildRelative
     * and relativeEmail.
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
     * ordinaryResDate, currentAddressStayDate, dob and applicantDate are plain Strings; this class
     * checks no date format.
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


    /**
     * typeOfRelation, currentRelRelationship and applicantRlnWithMember are three separate
     * relation fields, each with its own setter.
     */
    public void setTypeOfRelation(String value) {
        typeOfRelation=value;
    }

    public void setCurrentHouseNumberL1(String currentHouseNumberL1) {
        this.currentHouseNumberL1 = currentHouseNumberL1;
    }

    public void setCurrentLocality(String value) {
        currentLocality=value;
    }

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
     * disability and the disabilityType setters are independent. Setting disability does not set
     * or clear any type, percentage or certificate field.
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




    public String getAddressProofOthers() {
        return addressProofOthers;
    }

    /**
     * The percentage is stored as a String, so no range check applies here.
     */
    public void setDisabilityPercentage(String disabilityPercentage) {
        this.disabilityPercentage = disabilityPercentage;
    }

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

    /**
     * districtCd, currentDistrictCd and birthDistrictNo are separate fields, and each setter
     * writes only its own.
     */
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
     * email and emaildSelf are separate fields; setEmail does not change emaildSelf.
     */
    public void setEmail(String value) {
        email=value;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * The "emaild" spelling is used alike in the setter, the field and its annotation string. Keep
     * all three in step when renaming any of them.
     */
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
     * aadharRefNo and aadharNumber are separate fields, and this setter writes only aadharRefNo.
     */
    public void setAadharRefNo(String value) {
        aadharRefNo=value;
    }

    /**
     * Each L1 field is stored independently of its base field; setFirstNameL1 neither reads nor
     * changes firstName.
     */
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


    public void setApplicantGender(String value) {
        applicantGender=value;
    }

    /**
     * Flag-like values such as isDraft, isSelfMobile, isSelfEmail, isAadharAvailable,
     * isReinitiated and disabilityCertAttached are Strings, not booleans. null, an empty string
     * and any other text are all kept as given, with no conversion.
     */
    public void setIsDraft(String isDraft) {
        this.isDraft = isDraft;
    }

    public void setApplicantRelativeName(String value) {
        applicantRelativeName=value;
    }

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

    public void setApplicantRlnWithMember(String applicantRlnWithMember) {
        this.applicantRlnWithMember = applicantRlnWithMember;
    }

    public void setLastNameL1(String value) {
        lastNameL1=value;
    }

    public void setAsmblyConstituencyNo(String asmblyConstituencyNo) {
        this.asmblyConstituencyNo = asmblyConstituencyNo;
    }


    /**
     * mobileNumber is distinct from mobileNumberSelf, relativeMobile and mobileNumberOfRelative.
     */
    public void setMobileNumber(String value) {
        mobileNumber=value;
    }

    /**
     * Current-address entries come in base and L1 pairs: house number, village or town, locality,
     * post office and tehsil. Each half of a pair is stored and set separately.
     */
    @ga.a_2
    @ga.c_2("currentHouseNumber")
    private String currentHouseNumber;

    @ga.a_2
    @ga.c_2("currentHouseNumberL1")
    private String currentHouseNumberL1;

    @ga.a_2
    @ga.c_2("currentVillageOrTown")
    private String currentVillageOrTown;

    @ga.a_2
    @ga.c_2("currentVillageOrTownL1")
    private String currentVillageOrTownL1;

    @ga.a_2
    @ga.c_2("currentLocality")
    private String currentLocality;

    @ga.a_2
    @ga.c_2("currentLocalityL1")
    private String currentLocalityL1;

    @ga.a_2
    @ga.c_2("currentPostOffice")
    private String currentPostOffice;

    @ga.a_2
    @ga.c_2("currentPostOfficeL1")
    private String currentPostOfficeL1;

    @ga.a_2
    @ga.c_2("currentAddressTeh")
    private String currentAddressTeh;

    @ga.a_2
    @ga.c_2("currentAddressTehL1")
    private String currentAddressTehL1;

    @ga.a_2
    @ga.c_2("currentStateCd")
    private String currentStateCd;

    @ga.a_2
    @ga.c_2("currentDistrictCd")
    private String currentDistrictCd;

    /**
     * The pin code is a String, so any leading zeros are kept and no length is checked.
     */
    @ga.a_2
    @ga.c_2("currentPinCode")
    private String currentPinCode;

    @ga.a_2
    @ga.c_2("currentAddressProofDocument")
    private String currentAddressProofDocument;

    @ga.a_2
    @ga.c_2("currentAddressStayDate")
    private String currentAddressStayDate;

    @ga.a_2
    @ga.c_2("currentAddressProofType")
    private String currentAddressProofType;

    @ga.a_2
    @ga.c_2("addressProofOthers")
    private String addressProofOthers;

    /**
     * extraValue is the only field in this class without the two annotations that every other
     * field carries.
     */
    private String extraValue;

    @ga.a_2
    @ga.c_2("typeOfRelation")
    private String typeOfRelation;

    @ga.a_2
    @ga.c_2("isDraft")
    private String isDraft;

    @ga.a_2
    @ga.c_2("firstName")
    private String firstName;

    @ga.a_2
    @ga.c_2("firstNameL1")
    private String firstNameL1;

    @ga.a_2
    @ga.c_2("lastName")
    private String lastName;

    @ga.a_2
    @ga.c_2("lastNameL1")
    private String lastNameL1;

    @ga.a_2
    @ga.c_2("email")
    private String email;

    @ga.a_2
    @ga.c_2("mobileNumber")
    private String mobileNumber;

    @ga.a_2
    @ga.c_2("stateCd")
    private String stateCd;


    @ga.a_2
    @ga.c_2("districtCd")
    private String districtCd;


    @ga.a_2
    @ga.c_2("asmblyConstituencyNo")
    private String asmblyConstituencyNo;

    @ga.a_2
    @ga.c_2("partNumber")
    private String partNumber;

    @ga.a_2
    @ga.c_2("sectionNo")
    private String sectionNo;


    @ga.a_2
    @ga.c_2("ordinaryResDate")
    private String ordinaryResDate;

    @ga.a_2
    @ga.c_2("declState")
    private String declState;

    @ga.a_2
    @ga.c_2("currentRelEpic")
    private String currentRelEpic;

    @ga.a_2
    @ga.c_2("currentRelFullName")
    private String currentRelFullName;

    @ga.a_2
    @ga.c_2("currentRelRelationship")
    private String currentRelRelationship;

    @ga.a_2
    @ga.c_2("dob")
    private String dob;

    @ga.a_2
    @ga.c_2("mobileNumberSelf")
    private String mobileNumberSelf;

    @ga.a_2
    @ga.c_2("isSelfMobile")
    private String isSelfMobile;


    @ga.a_2
    @ga.c_2("emaildSelf")
    private String emaildSelf;

    @ga.a_2
    @ga.c_2("isSelfEmail")
    private String isSelfEmail;

    @ga.a_2
    @ga.c_2("disabilityTypeOthers")
    private String disabilityTypeOthers;

    @ga.a_2
    @ga.c_2("disabilityTypeSh")
    private String disabilityTypeSh;

    @ga.a_2
    @ga.c_2("disabilityTypeVi")
    private String disabilityTypeVi;

    @ga.a_2
    @ga.c_2("disabilityTypeLocomotor")
    private String disabilityTypeLocomotor;

    @ga.a_2
    @ga.c_2("disabilityCertificate")
    private String disabilityCertificate;

    @ga.a_2
    @ga.c_2("disability")
    private String disability;

    @ga.a_2
    @ga.c_2("disabilityCertAttached")
    private String disabilityCertAttached;

    @ga.a_2
    @ga.c_2("birthDistrictNo")
    private String birthDistrictNo;

    @ga.a_2
    @ga.c_2("birthStateCd")
    private String birthStateCd;

    @ga.a_2
    @ga.c_2("birthVillage")
    private String birthVillage;

    @ga.a_2
    @ga.c_2("aadharNumber")
    private String aadharNumber;

    @ga.a_2
    @ga.c_2("applicantRlnWithMember")
    private String applicantRlnWithMember;

    @ga.a_2
    @ga.c_2("familyMemberName")
    private String familyMemberName;

    @ga.a_2
    @ga.c_2("epicNumberFamilyMember")
    private String epicNumberFamilyMember;

    @ga.a_2
    @ga.c_2("applicantRelativeNameL1")
    private String applicantRelativeNameL1;

    @ga.a_2
    @ga.c_2("applicantRelativeName")
    private String applicantRelativeName;

    @ga.a_2
    @ga.c_2("applicantRelativeSurnameL1")
    private String applicantRelativeSurnameL1;

    @ga.a_2
    @ga.c_2("applicantRelativeSurname")
    private String applicantRelativeSurname;

    @ga.a_2
    @ga.c_2("mobileNumberOfRelative")
    private String mobileNumberOfRelative;


    @ga.a_2
    @ga.c_2("emaildRelative")
    private String emaildRelative;

    @ga.a_2
    @ga.c_2("relativeMobile")
    private String relativeMobile;

    @ga.a_2
    @ga.c_2("relativeEmail")
    private String relativeEmail;

    @ga.a_2
    @ga.c_2("aadharRefNo")
    private String aadharRefNo;

    @ga.a_2
    @ga.c_2("isAadharAvailable")
    private String isAadharAvailable;

    @ga.a_2
    @ga.c_2("formRefNumber")
    private String formRefNumber;

    @ga.a_2
    @ga.c_2("ageProofType")
    private String ageProofType;

    @ga.a_2
    @ga.c_2("ageProofOthers")
    private String ageProofOthers;

    @ga.a_2
    @ga.c_2("ageProofDocument")
    private String ageProofDocument;

    @ga.a_2
    @ga.c_2("applicantDate")
    private String applicantDate;

    @ga.a_2
    @ga.c_2("formSubmissionChannel")
    private String formSubmissionChannel;

    @ga.a_2
    @ga.c_2("formSubmissionMode")
    private String formSubmissionMode;

    @ga.a_2
    @ga.c_2("formSubmissionPlace")
    private String formSubmissionPlace;

    @ga.a_2
    @ga.c_2("disabilityPercentage")
    private String disabilityPercentage;

    @ga.a_2
    @ga.c_2("isReinitiated")
    private String isReinitiated;

    @ga.a_2
    @ga.c_2("applicantGender")
    private String applicantGender;

    @ga.a_2
    @ga.c_2("photograph")
    private String photograph;

}
