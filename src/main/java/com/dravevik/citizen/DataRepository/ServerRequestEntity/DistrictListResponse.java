package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import java.util.List;

/**
 * Not Serializable, unlike most sibling responses.
 */
public class DistrictListResponse {
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("status")
    private Boolean status;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("list")
    private List<CdacDistric> list = null;

    /**
     * May return null. Check before iterating.
     */
    public List<CdacDistric> getList() {
        return list;
    }
}
