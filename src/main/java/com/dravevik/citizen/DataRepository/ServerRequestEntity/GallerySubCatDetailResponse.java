package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import java.io.Serializable;

/**
 * Must stay Serializable if it is used inside other Serializable responses.
 */
public class GallerySubCatDetailResponse implements Serializable {
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("id")
    private Integer id;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("name")
    private String name;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("url")
    private String url;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("description")
    private String description;
    /**
     * Here "images" is an Integer, unlike the Images object under the same key in
     * GalleryImagesResponse.Result.
     */
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("images")
    private Integer images;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("owner")
    private AuthorResponse owner;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("privacy")
    private String privacy;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("approvedMembers")
    private Object approvedMembers;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("category")
    private CategoryResponse category;

    /**
     * The value is boxed and may be null. Check before unboxing.
     */
    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
