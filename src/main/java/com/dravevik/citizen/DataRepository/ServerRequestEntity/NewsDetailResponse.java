/*
 * Maps one news item from JSON, including counters, a category, tags and a nested Fields block of
 * numbered custom fields. NewsResponse collects these items in its results list. Callers read
 * plain values through getters, reach the custom fields through getFields, and may replace the
 * image link with setImage.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewsDetailResponse implements Serializable {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("pinned")
    private Boolean pinned;
    @Expose
    @SerializedName("prefix")
    private Object prefix;
    @Expose
    @SerializedName("locked")
    private Boolean locked;
    @Expose
    @SerializedName("comments")
    private Integer comments;
    @Expose
    @SerializedName("reviews")
    private Integer reviews;
    @Expose
    @SerializedName("hidden")
    private Boolean hidden;
    @Expose
    @SerializedName("featured")
    private Boolean featured;
    @Expose
    @SerializedName("views")
    private Integer views;
    /**
     * Primitive float, so a missing rating key leaves 0.0.
     */
    @Expose
    @SerializedName("rating")
    private float rating;
    @Expose
    @SerializedName("category")
    private CategoryResponse category;
    /**
     * Elements are Object, so Gson turns each tag into a String, Double, Map or List depending on
     * its JSON form.
     */
    @Expose
    @SerializedName("tags")
    private List<Object> tags = null;
    /**
     * Reads a top-level field_6 key. Fields.field_6 reads a separate key of the same name inside
     * the fields object, so the two can differ.
     */
    @Expose
    @SerializedName("field_6")
    private String field_6;

    @Expose
    @SerializedName("fields")
    private Fields fields;

    public NewsDetailResponse() {
    }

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

    /**
     * Null when the item has no fields object, so check it before calling getField9 or
     * getVideoUrl.
     */
    public Fields getFields() {
        return fields;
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

    /**
     * Overwrites the parsed image link in place; later getImage calls see the new value.
     */
    public void setImage(String image) {
        this.image = image;
    }

    public class Fields implements Serializable{
        @Expose
        @SerializedName("field_6")
        private String field_6;
        @Expose
        @SerializedName("field_7")
        private String field7;

        @Expose
        @SerializedName("field_8")
        private String field8;
        @Expose
        @SerializedName("field_9")
        private String field9;

        @Expose
        @SerializedName("field_47")
        private String field47;

        public String getField9() {
            return field9;
        }

        public String getField_6() {
            return field_6;
        }

        /** The item's video link (NewsAdapter shows a YouTube thumbnail for it); guess: field_9. */
        public String getVideoUrl() {
            // Returns the same field as getField9, so the two always agree.
            return field9;
        }
    }
}
