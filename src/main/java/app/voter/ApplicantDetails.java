/*
 * Holds an applicant summary read from JSON. Gson fills the private fields by their
 * @SerializedName keys, and callers read them through getters, since the class has no setters.
 */
package app.voter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplicantDetails {

    /**
     * Each getter returns the stored reference directly, and Strings are immutable, so callers
     * cannot change the record through a getter.
     */
    public String getAcName() {
        return acName;
    }

    public String getApplicantFullName() {
        return applicantFullName;
    }

    public String getApplicantFullNameL1() {
        return applicantFullNameL1;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getEpicNumber() {
        return epicNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getRelativeFullName() {
        return relativeFullName;
    }

    public String getRelativeFullNameL1() {
        return relativeFullNameL1;
    }

    public String getStateName() {
        return stateName;
    }

    /**
     * Keys are matched literally against the JSON, and a key missing from the input leaves its
     * field null, so any getter here can return null.
     */
    @Expose
    @SerializedName("epicNumber")
    private String epicNumber;


    @Expose
    @SerializedName("referenceNumber")
    private String referenceNumber;

    @Expose
    @SerializedName("applicantFullName")
    private String applicantFullName;

    @Expose
    @SerializedName("applicantFullNameL1")
    private String applicantFullNameL1;

    @Expose
    @SerializedName("relativeFullName")
    private String relativeFullName;

    @Expose
    @SerializedName("relativeFullNameL1")
    private String relativeFullNameL1;

    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;

    @Expose
    @SerializedName("emailId")
    private String emailId;

    @Expose
    @SerializedName("stateName")
    private String stateName;

    @Expose
    @SerializedName("acName")
    private String acName;

}
