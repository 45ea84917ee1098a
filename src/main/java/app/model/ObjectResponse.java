/*
 * Gson-mapped reply whose "data" JSON object becomes a ResponseData, returned alongside the boxed
 * success flag, which is null when the key is missing.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObjectResponse {
    @Expose @SerializedName("success")
    private Boolean success;

    @Expose @SerializedName("data")
    private ResponseData data;

    @Expose @SerializedName("message")
    private String message;

    public ResponseData getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }
}
