/*
 * A candidate-result reply that reuses the nested types of ElectionResultCandidateResponse but
 * reads "roundlist" as an array instead of a single object. getData and getCandidateList return
 * the same list. The parsed countlist, status code and message have no getters.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ElectionResultCandidateDataResponse implements Serializable {
    @SerializedName("statuscode")
    @Expose
    private String statuscode;
    @SerializedName("countlist")
    @Expose
    private ElectionResultCandidateResponse.Countlist countlist;
    @SerializedName("data")
    @Expose
    private List<ElectionResultCandidateResponse.Datum> data = null;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * This field is a list, so Gson expects "roundlist" to be a JSON array. A reply sending an
     * object under that key fails to parse into this class.
     */
    @SerializedName("roundlist")
    @Expose
    private List<ElectionResultCandidateResponse.RoundList> roundList;

    public List<ElectionResultCandidateResponse.Datum> getData() {
        return data;
    }

    public List<ElectionResultCandidateResponse.Datum> getCandidateList() {
        return data;
    }

    public List<ElectionResultCandidateResponse.RoundList> getRoundList() {
        return roundList;
    }
}
