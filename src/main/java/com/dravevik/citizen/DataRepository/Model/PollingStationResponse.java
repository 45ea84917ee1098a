/*
 * Envelope for a polling station lookup: a success flag, a message, and one PollingStationQueue
 * under data. getData returns it as is, and it is null when data is absent.
 */
package com.dravevik.citizen.DataRepository.Model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class PollingStationResponse {

    /**
     * A primitive boolean, so an absent success key reads as false.
     */
    @Expose
    @SerializedName("success")
    private boolean success;


    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private PollingStationQueue data;

    public PollingStationQueue getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
