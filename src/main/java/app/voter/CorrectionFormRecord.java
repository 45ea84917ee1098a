/*
 * Collects the values of a correction form in a mutable bean that Gson turns into a JSON body.
 * Callers fill the fields through setters, and serialization then writes each @Expose field under
 * its @SerializedName key. Setters only assign, with no checks, so the order of calls does not
 * matter and a repeated call keeps the last value. Unset fields stay null, and Gson's default
 * settings leave null fields out of the output; extraValue is stored on the object but carries
 * neither annotation.
 */
package app.voter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CorrectionFormRecord {
    @Expose
    @SerializedName("applicantFirstMidlleName")
    private String applicantFirstMidlleName;

    @Expose
    @SerializedName("applicantLastName")
    private String applicantLastName;

    @Expose
    @SerializedName("refId")
    private String refId;

    @Expose
    @SerializedName("fmNameL1")
    private String fmNameL1;

    @Expose
    @SerializedName("lastNameL1")
    private String lastNameL1;

    @Expose
    @SerializedName("stateCd")
    private String stateCd;

    /**
     * acNo is an Integer, so it serializes as a JSON number: setAcNo(12) gives "acNo":12, while
     * the String pcNo holding "12" gives "pcNo":"12". Reading a non-numeric acNo from JSON makes
     * Gson throw JsonSyntaxException.
     */
    @Expose
    @SerializedName("acNo")
    private Integer acNo;

    @Expose
    @SerializedName("acName")
    private String acName;

    /**
     * pcName, pcNo and aadharNo have no setters, so on an object built in code they stay null;
     * they get a value only when Gson deserializes one.
     */
    @Expose
    @SerializedName("pcName")
    private String pcName;

    @Expose
    @SerializedName("pcNo")
    private String pcNo;

    @Expose
    @SerializedName("slNoInPart")
    private String slNoInPart;

    @Expose
    @SerializedName("partNumber")
    private String partNumber;

    @Expose
    @SerializedName("formSubDate")
    private String formSubDate;

    @Expose
    @SerializedName("mobileNo")
    private String mobileNo;

    @Expose
    @SerializedName("emailId")
    private String emailId;

    @Expose
    @SerializedName("epicNo")
    private String epicNo;

    @Expose
    @SerializedName("proofDocumentType")
    private String proofDocumentType;

    @Expose
    @SerializedName("proofDocumentDln")
    private String proofDocumentDln;

    @Expose
    @SerializedName("districtCd")
    private String districtCd;


    @Expose
    @SerializedName("formSubmissionChannel")
    private String formSubmissionChannel;


    @Expose
    @SerializedName("aadharRefNo")
    private String aadharRefNo;

    @Expose
    @SerializedName("isAadharAvailable")
    private String isAadharAvailable;

    @Expose
    @SerializedName("aadharNo")
    private String aadharNo;

    @Expose
    @SerializedName("formSubmissionMode")
    private String formSubmissionMode;

    @Expose
    @SerializedName("submissionPlace")
    private String submissionPlace;

    @Expose
    @SerializedName("isDraft")
    private String isDraft;

    @Expose
    @SerializedName("applicantDate")
    private String applicantDate;

    private String extraValue;

    /**
     * Setters store whatever they are given, including null or an empty string; an empty string is
     * serialized as "" rather than dropped.
     */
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
