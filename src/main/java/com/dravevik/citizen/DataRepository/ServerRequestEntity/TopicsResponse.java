/*
 * Wraps one page of topics: paging counters plus a results array that Gson maps to
 * TopicsDetailResponse items. getResults returns that list, or null when the reply lacks a results
 * key.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TopicsResponse implements Serializable {
    @Expose
    @SerializedName("page")
    private Integer page;
    @Expose
    @SerializedName("perPage")
    private Integer perPage;
    @Expose
    @SerializedName("totalPages")
    private Integer totalPages;
    @Expose
    @SerializedName("totalResults")
    private Integer totalResults;
    @Expose
    @SerializedName("results")
    private List<TopicsDetailResponse> results = null;

    public List<TopicsDetailResponse> getResults() {
        return results;
    }
}
