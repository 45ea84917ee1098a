/*
 * Holds one AC entry: number, name and regional name; toString returns the name, or null when it
 * is missing.
 */
package com.dravevik.citizen.DataRepository.Model.PollTurnModel.districtwiseaclist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DistrictWiseACList implements Serializable {
    @SerializedName("acno")
    @Expose
    private Integer ac_no;
    @SerializedName("acname")
    @Expose
    private String ac_name;
    /**
     * Initialised to an empty string, so it stays "" rather than null when the key is absent,
     * since Gson builds the object through its no-arg constructor.
     */
    @SerializedName("ac_name_regional")
    @Expose
    private String ac_name_regional="";

    public String getAcName() {
        return ac_name;
    }

    public Integer getAcNo() {
        return ac_no;
    }

    public void setAcName(String ac_name) {
        this.ac_name = ac_name;
    }

    public void setAcNo(Integer ac_no) {
        this.ac_no = ac_no;
    }

    @Override
    public String toString() {
        return ac_name;
    }
}
