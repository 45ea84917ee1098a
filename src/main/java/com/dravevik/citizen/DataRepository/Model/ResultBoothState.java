/*
 * Pairs a state code with a state name, both strings with getters and setters. toString returns
 * the name, so any code that shows the object through toString shows the state name.
 */
package com.dravevik.citizen.DataRepository.Model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ResultBoothState implements Serializable {



    @Expose
    @SerializedName(value = "statecode")
    private String statecode;

    @Expose
    @SerializedName(value = "statename")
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
     * Requires statename to be non-null; with a null name this call throws NullPointerException.
     */
    @Override
    public String toString() {
        return statename.toString();
    }
}
