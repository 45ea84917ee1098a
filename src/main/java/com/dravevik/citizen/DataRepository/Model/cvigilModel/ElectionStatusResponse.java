package com.dravevik.citizen.DataRepository.Model.cvigilModel;

import com.google.gson.l_2;

import java.io.Serializable;

import annotation.ApiField;
import annotation.FilterListener;

/**
 * Result of an election status call. success is a Boolean object, so testing it with if
 * (getSuccess()) throws when it is null. session_key has no getter.
 */
public class ElectionStatusResponse implements Serializable{
    @FilterListener
    @ApiField("errorCode")
    private String errorCode;

    @FilterListener
    @ApiField("message")
    private String message;

    @FilterListener
    @ApiField("success")
    private Boolean success;

    @FilterListener
    @ApiField("session_key")
    private String session_key;

    @FilterListener
    @ApiField("location_details")
    private l_2 locationDetails;

    public String getErrorCode() {
        return errorCode;
    }

    public l_2 getLocationDetails() {
        return locationDetails;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }
}
