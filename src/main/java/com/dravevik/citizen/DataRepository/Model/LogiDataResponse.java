/*
 * Reads a response carrying a message and a success flag; only the flag has a getter.
 */
package com.dravevik.citizen.DataRepository.Model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class LogiDataResponse implements Serializable {

    public boolean getSuccess() {
        return success;
    }
    @Expose
    @SerializedName("message")
    private String message;

    /**
     * A primitive boolean, so a missing success key reads as false.
     */
    @Expose
    @SerializedName("success")
    private boolean success;

}
