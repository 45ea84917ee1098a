package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Must stay Serializable, because NewsResponse is Serializable and holds a list of this type.
 */
public class NewsDetailResponse implements Serializable {
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("id")
    private Integer id;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("title")
    private String title;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("description")
    private String description;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("url")
    private String url;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("image")
    private String image;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("date")
    private String date;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("pinned")
    private Boolean pinned;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("prefix")
    private Object prefix;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("locked")
    private Boolean locked;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("comments")
    private Integer comments;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("reviews")
    private Integer reviews;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("hidden")
    private Boolean hidden;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("featured")
    private Boolean featured;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("views")
    private Integer views;
    /**
     * A primitive float, so it is never null and holds 0.0 until assigned.
     */
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("rating")
    private float rating;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("category")
    private CategoryResponse category;
    /**
     * Starts as null. Elements are typed Object, so check their type before casting.
     */
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("tags")
    private List<Object> tags = null;
    /**
     * This is the top-level "field_6" key. It is a separate value from the one
     * getFields().getField_6() returns, which comes from inside "fields".
     */
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("field_6")
    private String field_6;

    @Serialization.SerializedMarker
    @Serialization.SerializedKey("fields")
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
     * May return null, so check it before calling getField9 or getField_6.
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
     * Overwrites the parsed image value. Any later read of getImage returns the new value.
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Non-static inner class, tied to its enclosing NewsDetailResponse.
     */
    public class Fields implements Serializable{
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("field_6")
        private String field_6;
        /**
         * The key "field_7" maps to field7 without the underscore, unlike field_6.
         */
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("field_7")
        private String field7;

        @Serialization.SerializedMarker
        @Serialization.SerializedKey("field_8")
        private String field8;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("field_9")
        private String field9;

        @Serialization.SerializedMarker
        @Serialization.SerializedKey("field_47")
        private String field47;

        public String getField9() {
            return field9;
        }

        /**
         * This getter keeps the underscore, unlike getField9.
         */
        public String getField_6() {
            return field_6;
        }
    }
}
