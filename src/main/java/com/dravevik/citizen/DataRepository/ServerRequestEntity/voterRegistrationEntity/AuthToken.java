/*
 * Gson model for a reply carrying one token string, which has no setter, so only deserialization
 * fills it.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity.voterRegistrationEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthToken {

    @SerializedName("token")
    @Expose
    private String token;

    public String getToken() {
        return token;
    }
}
