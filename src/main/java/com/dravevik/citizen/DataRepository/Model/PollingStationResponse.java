package com.dravevik.citizen.DataRepository.Model;

import json.SerializedKey;
import json.SerializedMarker;

/**
 * Envelope for a single PollingStationQueue under the key "data".
 */
public class PollingStationResponse {

    @SerializedMarker
    @SerializedKey("success")
    private boolean success;


    @SerializedMarker
    @SerializedKey("message")
    private String message;

    /**
     * Null when not set; check isSuccess before reading.
     */
    @SerializedMarker
    @SerializedKey("data")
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
