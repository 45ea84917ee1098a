/*
 * Reads the reply to a request with a message, a reference number and a success flag. Getters
 * cover msg and success, and refno is filled from JSON but has no accessor here.
 */
package com.dravevik.citizen.DataRepository.Model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class RequestMarkingResponse implements Serializable {

    public String getMsg () {
        return msg;
    }

    /**
     * Returns a boxed Boolean that is null when the key is absent, so unboxing it directly throws
     * NullPointerException.
     */
    public Boolean getSuccess () {
        return success;
    }

    @Expose
    @SerializedName(value = "msg")
    private String msg;

    @Expose
    @SerializedName(value = "refno")
    private String refno;

    @Expose
    @SerializedName(value = "success")
    private Boolean success;
}
