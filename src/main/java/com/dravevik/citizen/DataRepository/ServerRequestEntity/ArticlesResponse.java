/*
 * Maps a paged JSON reply through Gson's SerializedName keys. The page counters stay private, and
 * only the results list of ArticlesDetailResponse items is read back, through getResults, which
 * returns null when the reply has no results key.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticlesResponse {
    @Expose
    @SerializedName("page")
    private Integer page;
    @Expose
    @SerializedName("perPage")
    private Integer perPage;
    @Expose
    @SerializedName("totalResults")
    private Integer totalResults;
    @Expose
    @SerializedName("totalPages")
    private Integer totalPages;
    @Expose
    @SerializedName("results")
    private List<ArticlesDetailResponse>  results = null;

    public List<ArticlesDetailResponse> getResults() {
        return results;
    }
}
