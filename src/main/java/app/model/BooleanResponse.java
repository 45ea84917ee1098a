/*
 * Gson-mapped server reply with a success flag and a message; because success is a primitive
 * boolean, a missing key reads as false.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BooleanResponse {
    @Expose @SerializedName("success")
    private boolean success;

    @Expose @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
