package com.dravevik.citizen.DataRepository.Model;

import json.SerializedKey;
import json.SerializedMarker;

import java.io.Serializable;

public class ResultBoothState implements Serializable {



    @SerializedMarker
    @SerializedKey(value = "statecode")
    private String statecode;

    @SerializedMarker
    @SerializedKey(value = "statename")
    private String statename;

    public String getStatecode() {
        return statecode;
    }
    public String getStatename() {
        return statename;
    }

    public void setStatecode(String statecode) {
        this.statecode = statecode;
    }

    public void setStatename(String statename) {
        this.statename = statename;
    }

    /**
     * Returns the state name only. statename must be non-null here, or the call throws
     * NullPointerException.
     */
    @Override
    public String toString() {
        return statename.toString();
    }
}
