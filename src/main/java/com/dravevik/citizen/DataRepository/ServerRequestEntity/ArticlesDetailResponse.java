/*
 * Holds one article's detail from JSON: a nested CategoryResponse, title, description, date, image
 * and url text, counters for views, comments and reviews, a rating, and hidden, pinned, locked and
 * featured flags. Getters cover the category, the text fields, the id, views and comments.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ArticlesDetailResponse implements Serializable {

    @SerializedName("category")
    @Expose
    private CategoryResponse category;
    /**
     * Elements are typed Object, so Gson turns each tag into a generic value such as a string or a
     * map, depending on the reply.
     */
    @SerializedName("tags")
    @Expose
    private List<Object> tags = null;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("views")
    @Expose
    private Integer views;
    @SerializedName("hidden")
    @Expose
    private Boolean hidden;
    /**
     * Like topic, typed Object, so its runtime type depends on the JSON value, and it may be null.
     */
    @SerializedName("prefix")
    @Expose
    private Object prefix;
    /**
     * Primitive float, so a missing rating reads as 0.0 rather than null.
     */
    @SerializedName("rating")
    @Expose
    private float rating;
    @SerializedName("comments")
    @Expose
    private Integer comments;
    @SerializedName("pinned")
    @Expose
    private Boolean pinned;
    @SerializedName("reviews")
    @Expose
    private Integer reviews;
    @SerializedName("topic")
    @Expose
    private Object topic;
    @SerializedName("locked")
    @Expose
    private Boolean locked;
    @SerializedName("featured")
    @Expose
    private Boolean featured;

    public CategoryResponse getCategory() {
        return category;
    }

    public Integer getComments() {
        return comments;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public Integer getViews() {
        return views;
    }
}
