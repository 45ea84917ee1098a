/*
 * Carries a request of Epic_no, email, phone number and a password with its confirmation, set
 * field by field and written to JSON by Gson under the annotated keys.
 */
package com.dravevik.citizen.features.home.evp.evpModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NsvpRequest implements Serializable
{

    /**
     * The JSON key keeps the mixed case shown; Gson matches names exactly, so renaming it changes
     * the request body.
     */
    @Expose
    @SerializedName("Epic_no")
    private String epicNo;
    @Expose
    @SerializedName("Email")
    private String email;
    @Expose
    @SerializedName("PhoneNumber")
    private String phoneNumber;
    @Expose
    @SerializedName("Password")
    private String password;
    /**
     * Both password fields are sent exactly as set; nothing here checks that they match.
     */
    @Expose
    @SerializedName("ConfirmPassword")
    private String confirmPassword;

    /**
     * No args constructor for use in serialization
     */
    public NsvpRequest() {
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEpicNo(String epicNo) {
        this.epicNo = epicNo;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

}
