/*
 * Models one page of search hits. The outer object carries the paging counters and a results
 * array, and Gson fills one inner Result per array element, matching each JSON key to the field
 * named in its SerializedName. Callers reach the hits only through getResults and then read each
 * Result through its getters. Both levels are marked Serializable, so a parsed page can be written
 * with Java serialization.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Each field's SerializedName value is kept apart from its Java name, as with _class for "class".
 * Renaming a field therefore does not change its key.
 */
public class ECISearchResultResponse implements Serializable {
    @Expose
    @SerializedName("page")
    private Integer page;
    @Expose
    @SerializedName("perPage")
    private Integer perPage;
    @Expose
    @SerializedName("totalPages")
    private Integer totalPages;
    @Expose
    @SerializedName("totalResults")
    private Integer totalResults;
    @Expose
    @SerializedName("results")
    private List<Result> results = null;

    public List<Result> getResults() {
        return results;
    }


    /**
     * One instance per element of the results array. The numeric fields are boxed Integers, so an
     * absent key leaves null rather than 0.
     */
    public class Result implements Serializable{
        @Expose
        @SerializedName("class")
        private String _class;
        @Expose
                @SerializedName("author")
        private String author;
        @Expose
        @SerializedName("authorPhoto")
        private String authorPhoto;
        @Expose
        @SerializedName("authorPhotoThumbnail")
        private String authorPhotoThumbnail;
        @Expose
        @SerializedName("authorUrl")
        private String authorUrl;
        @Expose
        @SerializedName("comments")
        private Integer comments;
        @Expose
        @SerializedName("container")
        private String container;
        @Expose
        @SerializedName("containerUrl")
        private String containerUrl;
        @Expose
        @SerializedName("content")
        private String content;
        @Expose
        @SerializedName("itemClass")
        private String itemClass;
        @Expose
        @SerializedName("itemId")
        private Integer itemId;
        @Expose
        @SerializedName("itemUrl")
        private String itemUrl;

        @Expose
        @SerializedName("objectId")
        private Integer objectId;

        @Expose
        @SerializedName("objectUrl")
        private String objectUrl;

        @Expose
        @SerializedName("reputation")
        private Integer reputation;
        @Expose

        @SerializedName("reviews")
        private Integer reviews;
        @Expose
        @SerializedName("started")
        private String started;
        @Expose
        @SerializedName("tags")
        private List<String> tags;
        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("updated")
        private String updated;


        public String getAuthorPhotoThumbnail() {
            return authorPhotoThumbnail;
        }

        /**
         * Returns null when the hit had no comments key; unboxing it into an int would then throw
         * a NullPointerException.
         */
        public Integer getComments() {
            return comments;
        }

        public String getContainer() {
            return container;
        }
        public String getContent() {
            return content;
        }

        public Integer getItemId() {
            return itemId;
        }

        public Integer getReviews() {
            return reviews;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Returned as the raw text from the payload; no date parsing happens here.
         */
        public String getUpdated() {
            return updated;
        }


    }
}
