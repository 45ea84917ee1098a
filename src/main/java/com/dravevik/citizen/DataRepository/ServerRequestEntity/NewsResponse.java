package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The paging counters are stored but not exposed. Only results can be read.
 */
public class NewsResponse implements Serializable {
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("page")
    private Integer page;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("perPage")
    private Integer perPage;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("totalPages")
    private Integer totalPages;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("totalResults")
    private Integer totalResults;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("results")
    private List<NewsDetailResponse> results = null;



    public NewsResponse() {
    }

    /**
     * May return null, not an empty list. Check before iterating.
     */
    public List<NewsDetailResponse> getResults() {
        return results;
    }
}
