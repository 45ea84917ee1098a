/*
 * Gson model for a reply with a success flag and a message; getSuccess returns null, not false,
 * when success is absent.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity.voterRegistrationEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OperationResult {
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }


}
