/*
 * Holds the values of a password-reset request for Gson to write as JSON: callers fill it through
 * the setters, and Gson reads the fields directly, since there are no getters.
 */
package com.dravevik.citizen.features.home.evp.evpModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InputForgotPassword implements Serializable {
    @Expose
    @SerializedName("Password")
    private String password;
    @Expose
    @SerializedName("ConfirmPassword")
    private String confirmPassword;
    @Expose
    @SerializedName("PhoneNumber")
    private String phoneNumber;
    /**
     * Unlike the other keys, this one is lower case with an underscore, so the JSON names must be
     * kept exactly as annotated.
     */
    @Expose
    @SerializedName("pass_key")
    private String passKey;



    /**
     * No args constructor for use in serialization
     */
    public InputForgotPassword() {
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setPassKey(String passKey) {
        this.passKey = passKey;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
