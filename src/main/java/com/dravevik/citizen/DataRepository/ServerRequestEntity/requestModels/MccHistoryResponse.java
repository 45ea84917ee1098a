/*
 * Carries one entry of a complaint history that Gson builds with one String field per JSON key.
 * Every value, dates and codes included, stays as the raw text the server sent, so no parsing or
 * validation happens here. Six getters expose the complaint's id, subject, details, lodging date,
 * status and action taken.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity.requestModels;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MccHistoryResponse implements Serializable {

    /**
     * The keys mix cases, such as AC, ComplaintID and LodgingDate, and Gson matches them exactly,
     * so each name must copy the server's spelling.
     */
    @Expose
    @SerializedName("AC")
    private String ac;
    @Expose
    @SerializedName("AC_NO_U")
    private String acNoU;
    @Expose
    @SerializedName("ACTION_TAKEN")
    private String actionTaken;
    @Expose
    @SerializedName("CCODE")
    private String ccode;
    @Expose
    @SerializedName("ComplaintDetails")
    private String complaintDetails;
    @Expose
    @SerializedName("ComplaintID")
    private String complaintID;
    @Expose
    @SerializedName("ComplaintLevel")
    private String complaintLevel;
    @Expose
    @SerializedName("DIST_NO_U")
    private String distNoU;
    /**
     * The date is kept as text, so any date format passes through unchanged.
     */
    @Expose
    @SerializedName("DOB")
    private String dob;
    @Expose
    @SerializedName("District")
    private String district;
    @Expose
    @SerializedName("EMAIL")
    private String email;
    @Expose
    @SerializedName("FULLNAME")
    private String fullName;
    @Expose
    @SerializedName("LodgingDate")
    private String lodgingDate;
    @Expose
    @SerializedName("MOBILE")
    private String mobile;
    @Expose
    @SerializedName("RedresalTime")
    private String redresalTime;
    @Expose
    @SerializedName("Response")
    private String response;
    @Expose
    @SerializedName("ST_CODE_U")
    private String stCodeU;
    @Expose
    @SerializedName("State")
    private String state;
    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("Subject")
    private String subject;

    public String getComplaintDetails() {
        return complaintDetails;
    }

    public String getComplaintID() {
        return complaintID;
    }

    public String getLodgingDate() {
        return lodgingDate;
    }

    /**
     * This is free text from the server, and it is null when the key is missing.
     */
    public String getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public String getActionTaken() {
        return actionTaken;
    }
}
