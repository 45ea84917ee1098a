package com.dravevik.citizen.DataRepository.Model.Digilikermodel;

import java.io.Serializable;

import annotation.ApiField;
import annotation.FilterListener;

/**
 * Token response. Only the access token and token type can be read back. scope is declared as
 * Object, so no particular type is fixed for it here.
 */
public class DeviceTokenResponse implements Serializable {

    @FilterListener
    @ApiField("access_token")
    private String accessToken;

    @FilterListener
    @ApiField("token_type")
    private String tokenType;

    @FilterListener
    @ApiField("expires_in")
    private Integer expiresIn;

    @FilterListener
    @ApiField("scope")
    private Object scope;

    @FilterListener
    @ApiField("error")
    private String error;

    @FilterListener
    @ApiField("error_description")
    private String errorDescription;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

}
