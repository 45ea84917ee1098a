/*
 * Maps a token JSON reply through Gson. The reply holds an access token with its type, lifetime
 * and scope, next to the error and error_description keys.
 */
package com.dravevik.citizen.DataRepository.Model.Digilikermodel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class DeviceTokenResponse implements Serializable {

    @Expose
    @SerializedName("access_token")
    private String accessToken;

    @Expose
    @SerializedName("token_type")
    private String tokenType;

    @Expose
    @SerializedName("expires_in")
    private Integer expiresIn;

    /**
     * scope is typed Object, so Gson accepts whatever JSON shape arrives here. A string becomes a
     * String and an object becomes a map, without failing the parse.
     */
    @Expose
    @SerializedName("scope")
    private Object scope;

    @Expose
    @SerializedName("error")
    private String error;

    @Expose
    @SerializedName("error_description")
    private String errorDescription;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

}
