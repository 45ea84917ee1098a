package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import java.util.List;

/**
 * Unlike its sibling responses, this class does not implement Serializable, so it cannot go where
 * java.io.Serializable is required.
 */
public class ArticlesResponse {
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("page")
    private Integer page;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("perPage")
    private Integer perPage;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("totalResults")
    private Integer totalResults;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("totalPages")
    private Integer totalPages;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("results")
    private List<ArticlesDetailResponse>  results = null;

    /**
     * May return null. Check before iterating.
     */
    public List<ArticlesDetailResponse> getResults() {
        return results;
    }
}
