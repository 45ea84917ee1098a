/*
 * Gson fills each field from the JSON member named in its @SerializedName. With no setters, the
 * record cannot be changed after parsing. The @Expose marks count only when the Gson instance is
 * built to exclude fields that lack them.
 */
package app.voter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Tracking record of one application (nvsp/trackApplicationDetails): its reference number and
 * status, the applicant, the constituency and the date of each processing stage (null until that
 * stage is reached).
 */
public class TrackingDetails {

    @Expose
    @SerializedName("referenceNo")
    private String referenceNo;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    @Expose
    @SerializedName("stateCode")
    private String stateCode;

    /**
     * Integer rather than int, so an absent acNumber stays null instead of reading as 0.
     */
    @Expose
    @SerializedName("acNumber")
    private Integer acNumber;

    @Expose
    @SerializedName("formType")
    private String formType;

    /**
     * A String as the server sends it; it is never parsed or checked here.
     */
    @Expose
    @SerializedName("epicNumber")
    private String epicNumber;

    /**
     * Each stage date stays the server's string, unparsed, so any formatting for display has to
     * start from that text.
     */
    @Expose
    @SerializedName("submittedDate")
    private String submittedDate;

    @Expose
    @SerializedName("bloAppointedDate")
    private String bloAppointedDate;

    @Expose
    @SerializedName("fieldVerifiedDate")
    private String fieldVerifiedDate;

    @Expose
    @SerializedName("decisionDate")
    private String decisionDate;

    @Expose
    @SerializedName("rollUpdatedDate")
    private String rollUpdatedDate;

    @Expose
    @SerializedName("epicGeneratedDate")
    private String epicGeneratedDate;

    /**
     * Each getter returns its field as parsed, with no defaults, so every value may be null when
     * the server leaves its member out.
     */
    public String getReferenceNo() {
        return referenceNo;
    }

    public String getStatus() {
        return status;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getStateCode() {
        return stateCode;
    }

    public Integer getAcNumber() {
        return acNumber;
    }

    public String getFormType() {
        return formType;
    }

    public String getEpicNumber() {
        return epicNumber;
    }

    public String getSubmittedDate() {
        return submittedDate;
    }

    /**
     * Null until the matching stage is reached, like each stage date after it, so callers must
     * check it before showing it.
     */
    public String getBloAppointedDate() {
        return bloAppointedDate;
    }

    public String getFieldVerifiedDate() {
        return fieldVerifiedDate;
    }

    public String getDecisionDate() {
        return decisionDate;
    }

    public String getRollUpdatedDate() {
        return rollUpdatedDate;
    }

    public String getEpicGeneratedDate() {
        return epicGeneratedDate;
    }
}
