package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import java.io.Serializable;

/**
 * Must stay Serializable, because TopicsDetailResponse is Serializable and its forum field has
 * this type.
 */
public class ForumDetailResponse implements Serializable {
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("id")
    private Integer id;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("name")
    private String name;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("topics")
    private Integer topics;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("url")
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
