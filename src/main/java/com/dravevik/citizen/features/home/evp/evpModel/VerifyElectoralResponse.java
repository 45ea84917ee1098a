package com.dravevik.citizen.features.home.evp.evpModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of RestClient.verifyElectoral: whether the mobile number could be linked to the EPIC,
 * with the server's message.
 */
public class VerifyElectoralResponse {
    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("message")
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
