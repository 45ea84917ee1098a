/*
 * Maps one gallery sub-category from JSON, including its owner, privacy text, image count and
 * parent category. Only the id and name are exposed, and getId returns null when the id key is
 * missing.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GallerySubCatDetailResponse implements Serializable {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("images")
    private Integer images;
    @Expose
    @SerializedName("owner")
    private AuthorResponse owner;
    @Expose
    @SerializedName("privacy")
    private String privacy;
    /**
     * Typed Object, so Gson builds a Map, List, String, Double or Boolean according to the JSON
     * value.
     */
    @Expose
    @SerializedName("approvedMembers")
    private Object approvedMembers;
    @Expose
    @SerializedName("category")
    private CategoryResponse category;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
