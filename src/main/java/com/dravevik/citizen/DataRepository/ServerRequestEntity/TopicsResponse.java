package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import java.io.Serializable;
import java.util.List;

/**
 * TopicsDetailResponse must stay Serializable, because this class holds a list of it.
 */
public class TopicsResponse implements Serializable {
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
    private List<TopicsDetailResponse> results = null;

    /**
     * May return null, not an empty list. Check before iterating.
     */
    public List<TopicsDetailResponse> getResults() {
        return results;
    }
}
