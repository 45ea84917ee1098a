package app.voter;

/**
 * Mutable record with one field per correction-form entry. Setters store values unchanged, and
 * nothing is validated.
 */
public class CorrectionFormRecord {
    /**
     * The field and its annotation string spell "Midlle", while getApplicantFirstMiddleName and
     * setApplicantFirstMiddleName spell "Middle". Renaming one side does not rename the other.
     */
    @ga.a_2
    @ga.c_2("applicantFirstMidlleName")
    private String applicantFirstMidlleName;

    @ga.a_2
    @ga.c_2("applicantLastName")
    private String applicantLastName;

    @ga.a_2
    @ga.c_2("refId")
    private String refId;

    @ga.a_2
    @ga.c_2("fmNameL1")
    private String fmNameL1;

    @ga.a_2
    @ga.c_2("lastNameL1")
    private String lastNameL1;

    @ga.a_2
    @ga.c_2("stateCd")
    private String stateCd;

    /**
     * acNo is the only boxed Integer in this class, so it can be null. Unboxing a null value into
     * an int throws NullPointerException.
     */
    @ga.a_2
    @ga.c_2("acNo")
    private Integer acNo;

    @ga.a_2
    @ga.c_2("acName")
    private String acName;

    @ga.a_2
    @ga.c_2("pcName")
    private String pcName;

    @ga.a_2
    @ga.c_2("pcNo")
    private String pcNo;

    @ga.a_2
    @ga.c_2("slNoInPart")
    private String slNoInPart;

    @ga.a_2
    @ga.c_2("partNumber")
    private String partNumber;

    @ga.a_2
    @ga.c_2("formSubDate")
    private String formSubDate;

    @ga.a_2
    @ga.c_2("mobileNo")
    private String mobileNo;

    @ga.a_2
    @ga.c_2("emailId")
    private String emailId;

    @ga.a_2
    @ga.c_2("epicNo")
    private String epicNo;

    @ga.a_2
    @ga.c_2("proofDocumentType")
    private String proofDocumentType;

    @ga.a_2
    @ga.c_2("proofDocumentDln")
    private String proofDocumentDln;

    @ga.a_2
    @ga.c_2("districtCd")
    private String districtCd;


    @ga.a_2
    @ga.c_2("formSubmissionChannel")
    private String formSubmissionChannel;


    @ga.a_2
    @ga.c_2("aadharRefNo")
    private String aadharRefNo;

    @ga.a_2
    @ga.c_2("isAadharAvailable")
    private String isAadharAvailable;

    /**
     * aadharNo and aadharRefNo are distinct fields; a value in one says nothing about the other.
     */
    @ga.a_2
    @ga.c_2("aadharNo")
    private String aadharNo;

    @ga.a_2
    @ga.c_2("formSubmissionMode")
    private String formSubmissionMode;

    @ga.a_2
    @ga.c_2("submissionPlace")
    private String submissionPlace;

    @ga.a_2
    @ga.c_2("isDraft")
    private String isDraft;

    @ga.a_2
    @ga.c_2("applicantDate")
    private String applicantDate;

    /**
     * Unlike every other field in this class, extraValue carries no annotations.
     */
    private String extraValue;

    public void setAadharRefNo(String value) {
        this.aadharRefNo=value;
    }

    public void setAcName(String value) {
        this.acName=value;
    }

    public void setAcNo(Integer value) {
        this.acNo=value;
    }

    public void setApplicantDate(String applicantDate) {
        this.applicantDate = applicantDate;
    }

    public String getApplicantFirstMiddleName() {
        return applicantFirstMidlleName;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getStateCd() {
        return stateCd;
    }

    public String getExtraValue() {
        return extraValue;
    }

    public void setApplicantFirstMiddleName(String applicantFirstMidlleName) {
        this.applicantFirstMidlleName = applicantFirstMidlleName;
    }

    public void setApplicantLastName(String applicantLastName) {
        this.applicantLastName = applicantLastName;
    }

    public void setDistrictCd(String districtCd) {
        this.districtCd = districtCd;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setEpicNo(String epicNo) {
        this.epicNo = epicNo;
    }

    public void setFmNameL1(String fmNameL1) {
        this.fmNameL1 = fmNameL1;
    }

    public void setFormSubDate(String formSubDate) {
        this.formSubDate = formSubDate;
    }

    public void setFormSubmissionChannel(String value) {
        this.formSubmissionChannel=value;
    }

    public void setFormSubmissionMode(String value) {
        this.formSubmissionMode=value;
    }

    public void setIsAadharAvailable(String isAadharAvailable) {
        this.isAadharAvailable = isAadharAvailable;
    }

    public void setIsDraft(String isDraft) {
        this.isDraft = isDraft;
    }

    public void setLastNameL1(String lastNameL1) {
        this.lastNameL1 = lastNameL1;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setProofDocumentDln(String proofDocumentDln) {
        this.proofDocumentDln = proofDocumentDln;
    }

    public void setProofDocumentType(String proofDocumentType) {
        this.proofDocumentType = proofDocumentType;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setSlNoInPart(String slNoInPart) {
        this.slNoInPart = slNoInPart;
    }

    public void setStateCd(String value) {
        this.stateCd=value;
    }

    public void setSubmissionPlace(String value) {
        this.submissionPlace=value;
    }

    public void setExtraValue(String value) {
        extraValue=value;
    }
}
