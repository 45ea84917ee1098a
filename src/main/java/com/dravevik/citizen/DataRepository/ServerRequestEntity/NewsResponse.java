/*
 * Wraps one page of news: paging counters plus a results array that Gson turns into
 * NewsDetailResponse items. getResults returns that list, or null when the reply has no results
 * key.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewsResponse implements Serializable {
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
    private List<NewsDetailResponse> results = null;



    public NewsResponse() {
    }

    public List<NewsDetailResponse> getResults() {
        return results;
    }
}
