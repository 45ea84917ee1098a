/*
 * Holds an album record from JSON: nested category and owner, plus id, name, description, url, an
 * images number and privacy text.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Album implements Serializable {

    @SerializedName("category")
    @Expose
    private CategoryResponse category;
    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives, such as a map, a list, a
     * number or a string, and callers must check the type.
     */
    @SerializedName("approvedMembers")
    @Expose
    private Object approvedMembers;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("owner")
    @Expose
    private AuthorResponse owner;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("images")
    @Expose
    private Integer images;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("privacy")
    @Expose
    private String privacy;

}
