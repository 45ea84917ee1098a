/*
 * Wraps a reply whose "data" array becomes a list of ConstituencyResult rows. The status code and
 * message are parsed but have no getters.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConstituencyResultResponse {

    @SerializedName("statuscode")
    @Expose
    private String statuscode;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<ConstituencyResult> data = null;

    public List<com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ConstituencyResult> getData() {
        return data;
    }
}
