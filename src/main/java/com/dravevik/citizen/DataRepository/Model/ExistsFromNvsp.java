/*
 * Gson-mapped reply carrying Email, Message, UserId and Registration_Status. Only the status has a
 * getter, and it reads false when that key is missing from the JSON.
 */
package com.dravevik.citizen.DataRepository.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExistsFromNvsp implements Serializable {

    @SerializedName("Email")
    @Expose
    private String email;

    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("Registration_Status")
    @Expose
    private boolean registrationStatus;

    @SerializedName("UserId")
    @Expose
    private String UserId;

    public  ExistsFromNvsp(){

    }


    public boolean getRegistrationStatus() {
        return registrationStatus;
    }
}
