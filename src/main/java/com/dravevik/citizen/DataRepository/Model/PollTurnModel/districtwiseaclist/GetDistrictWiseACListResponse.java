/*
 * Parses an AC list reply into a success flag and DistrictWiseACList entries read from the aclist
 * key. getDistrictWiseACList and getAcList return the same list object, so a change made through
 * one is seen through the other.
 */
package com.dravevik.citizen.DataRepository.Model.PollTurnModel.districtwiseaclist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetDistrictWiseACListResponse implements Serializable {
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("aclist")
    @Expose
    private List<DistrictWiseACList> districWiseActList = null;

    public List<DistrictWiseACList> getDistrictWiseACList() {
        return districWiseActList;
    }

    /** The poll turnout screen's name for the AC list. */
    public List<DistrictWiseACList> getAcList() {
        return districWiseActList;
    }

    public Boolean getSuccess() {
        return success;
    }
}
