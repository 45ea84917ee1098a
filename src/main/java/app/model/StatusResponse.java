/*
 * Gson-mapped status reply; getSuccess returns the boxed flag, which is null when "success" is
 * missing.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusResponse {
    @Expose @SerializedName("success")
    private Boolean success;

    @Expose @SerializedName("message")
    private String message;

    public Boolean getSuccess() {
        return success;
    }
}
