package com.dravevik.citizen.DataRepository.Model;

import json.SerializedKey;
import json.SerializedMarker;

/**
 * Keys Queue and Location start with capitals, unlike the other keys.
 */
public class PollingStationQueue {
    @SerializedMarker
    @SerializedKey("last_update")
    private String lastUpdate;
    @SerializedMarker
    @SerializedKey("psname_eng")
    private String psNameEng;

    @SerializedMarker
    @SerializedKey("psname_reg")
    private String psNameReg;

    /**
     * Primitive, so it reads 0 when not set.
     */
    @SerializedMarker
    @SerializedKey("Queue")
    private int queue;

    /**
     * Has no getter.
     */
    @SerializedMarker
    @SerializedKey("Location")
    private String location;

    public String getLastUpdate() {
        return lastUpdate;
    }

    public String getPsNameEng() {
        return psNameEng;
    }

    public String getPsNameReg() {
        return psNameReg;
    }

    public int getQueue() {
        return queue;
    }
}
