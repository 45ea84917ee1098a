package app.voter;

/**
 * Common status fields inherited by the list, record and officials responses.
 */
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
     * Boxed and possibly null. Compare with equals, or check for null before unboxing, to avoid
     * NullPointerException.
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

    @ga.a_2
    @ga.c_2("refId")
    private String refId;

    @ga.a_2
    @ga.c_2("refNumber")
    private String refNumber;

    @ga.a_2
    @ga.c_2("status")
    private String status;

    @ga.a_2
    @ga.c_2("statusCode")
    private Integer statusCode;

    @ga.a_2
    @ga.c_2("message")
    private String message;

    /**
     * Primitive boolean, so it reads false when never set.
     */
    @ga.a_2
    @ga.c_2("showNextFlow")
    private boolean showNextFlow;
    @ga.a_2
    @ga.c_2("complaintId")
    private String complaintId;
    @ga.a_2
    @ga.c_2("file")
    private String file;
}
