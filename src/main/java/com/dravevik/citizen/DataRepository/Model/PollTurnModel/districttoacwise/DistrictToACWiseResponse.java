/*
 * Parses a reply carrying DistrictToAcWiseList rows under the acwise key, plus a success flag,
 * current time text, message and phase flag; only the list and the success flag have getters.
 */
package com.dravevik.citizen.DataRepository.Model.PollTurnModel.districttoacwise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DistrictToACWiseResponse implements Serializable {
    /**
     * Boxed Boolean, null when the key is absent, so unboxing it directly throws
     * NullPointerException.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("current_time")
    @Expose
    private String current_time;
    @SerializedName("acwise")
    @Expose
    private List<DistrictToAcWiseList> acwiseList = null;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("phase")
    @Expose
    private Boolean phase;

    public List<DistrictToAcWiseList> getAcwiseList() {
        return acwiseList;
    }

    public Boolean getSuccess() {
        return success;
    }
}
