/*
 * Gson-mapped reply with a boxed success flag, a message and an integer reference number read from
 * the "refno" key.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferenceResponse {
    @Expose @SerializedName("success")
    private Boolean success;

    @Expose @SerializedName("message")
    private String message;

    @Expose @SerializedName("refno")
    private Integer refNo;

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }
}
