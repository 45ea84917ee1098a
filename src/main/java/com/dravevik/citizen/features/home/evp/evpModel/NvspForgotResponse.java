/*
 * Carries a success flag and a message that Gson reads from the JSON keys IsSuccess and Message.
 */
package com.dravevik.citizen.features.home.evp.evpModel;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NvspForgotResponse implements Serializable {
    /**
     * Boolean wrapper stays null when the key is absent, so check it before unboxing.
     */
    @SerializedName("IsSuccess")
    @Expose
    private Boolean isSuccess;
    @SerializedName("Message")
    @Expose
    private String message;

    public NvspForgotResponse() {
    }

    public Boolean getIsSuccess() {
        return this.isSuccess;
    }

    public String getMessage() {
        return this.message;
    }
}
