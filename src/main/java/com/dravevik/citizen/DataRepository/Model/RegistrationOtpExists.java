/*
 * Gson-mapped result holding an Is_Success flag and a Message. The empty constructor lets Gson
 * create instances, and a missing Is_Success reads as false.
 */
package com.dravevik.citizen.DataRepository.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegistrationOtpExists implements Serializable {


    @SerializedName("Is_Success")
    @Expose
    private boolean isSuccess;

    @SerializedName("Message")
    @Expose
    private String message;

    public RegistrationOtpExists(){}

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }
}
