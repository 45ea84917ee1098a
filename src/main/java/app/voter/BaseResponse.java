/*
 * Holds the status envelope for the response classes that extend it. Subclasses add a payload or
 * record fields, and Gson fills these inherited keys from the same top-level JSON object.
 */
package app.voter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    public String getRefId() {
        return refId;
    }

    public String getRefNumber() {
        return refNumber;
    }

    public String getStatus() {
        return status;
    }

    /**
     * statusCode is a boxed Integer that stays null when the key is missing, so unboxing it into
     * an int without a null check throws NullPointerException.
     */
    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public String getComplaintId() {
        return complaintId;
    }
    public String getFile() {
        return file;
    }

    @Expose
    @SerializedName("refId")
    private String refId;

    @Expose
    @SerializedName("refNumber")
    private String refNumber;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("statusCode")
    private Integer statusCode;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("showNextFlow")
    private boolean showNextFlow;
    @Expose
    @SerializedName("complaintId")
    private String complaintId;
    @Expose
    @SerializedName("file")
    private String file;
}
