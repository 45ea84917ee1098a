/*
 * A serializable Gson model for a payment server reply holding a success flag and a message, read
 * through its two getters.
 */
package com.dravevik.citizen.DataRepository.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RazorPayOwnServerOutput implements Serializable {


    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
