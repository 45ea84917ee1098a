/*
 * Describes one polling station's queue report: a last-update text, the station name under
 * psname_eng and psname_reg, a queue count and a location, all read from JSON.
 */
package com.dravevik.citizen.DataRepository.Model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class PollingStationQueue {
    @Expose
    @SerializedName("last_update")
    private String lastUpdate;
    @Expose
    @SerializedName("psname_eng")
    private String psNameEng;

    @Expose
    @SerializedName("psname_reg")
    private String psNameReg;

    /**
     * A primitive int, so a missing Queue key leaves 0, which cannot be told apart from a reported
     * queue of zero.
     */
    @Expose
    @SerializedName("Queue")
    private int queue;

    @Expose
    @SerializedName("Location")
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
