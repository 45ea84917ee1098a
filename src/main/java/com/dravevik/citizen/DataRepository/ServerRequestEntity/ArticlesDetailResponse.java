package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import ga.a_2;
import ga.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Only a subset of fields has getters. The rest are stored but not readable from outside.
 */
public class ArticlesDetailResponse implements Serializable {

    @c_2("category")
    @a_2
    private CategoryResponse category;
    @c_2("tags")
    @a_2
    private List<Object> tags = null;
    @c_2("date")
    @a_2
    private String date;
    @c_2("id")
    @a_2
    private Integer id;
    @c_2("title")
    @a_2
    private String title;
    @c_2("image")
    @a_2
    private String image;
    @c_2("url")
    @a_2
    private String url;
    @c_2("description")
    @a_2
    private String description;
    @c_2("views")
    @a_2
    private Integer views;
    @c_2("hidden")
    @a_2
    private Boolean hidden;
    @c_2("prefix")
    @a_2
    private Object prefix;
    /**
     * This is a primitive float, so an absent rating reads as 0.0 rather than null.
     */
    @c_2("rating")
    @a_2
    private float rating;
    @c_2("comments")
    @a_2
    private Integer comments;
    @c_2("pinned")
    @a_2
    private Boolean pinned;
    @c_2("reviews")
    @a_2
    private Integer reviews;
    @c_2("topic")
    @a_2
    private Object topic;
    @c_2("locked")
    @a_2
    private Boolean locked;
    @c_2("featured")
    @a_2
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
