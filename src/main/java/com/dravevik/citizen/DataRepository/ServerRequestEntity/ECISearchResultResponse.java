package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Each field's SerializedKey value is kept apart from its Java name, as with _class for "class".
 * Renaming a field therefore does not change its key.
 */
public class ECISearchResultResponse implements Serializable {
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("page")
    private Integer page;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("perPage")
    private Integer perPage;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("totalPages")
    private Integer totalPages;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("totalResults")
    private Integer totalResults;
    /**
     * Starts as null and stays null until something assigns it, so it is never an empty list by
     * default.
     */
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("results")
    private List<Result> results = null;

    /**
     * May return null, not an empty list. Check before iterating.
     */
    public List<Result> getResults() {
        return results;
    }


    /**
     * Result is a non-static inner class, so every instance holds a reference to its enclosing
     * response and can only be created through one. Java serialization of a Result also writes
     * that enclosing response.
     */
    public class Result implements Serializable{
        /**
         * "class" is a Java keyword, so the field is named _class under the same key.
         */
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("class")
        private String _class;
        @Serialization.SerializedMarker
                @Serialization.SerializedKey("author")
        private String author;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("authorPhoto")
        private String authorPhoto;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("authorPhotoThumbnail")
        private String authorPhotoThumbnail;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("authorUrl")
        private String authorUrl;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("comments")
        private Integer comments;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("container")
        private String container;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("containerUrl")
        private String containerUrl;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("content")
        private String content;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("itemClass")
        private String itemClass;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("itemId")
        private Integer itemId;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("itemUrl")
        private String itemUrl;

        @Serialization.SerializedMarker
        @Serialization.SerializedKey("objectId")
        private Integer objectId;

        @Serialization.SerializedMarker
        @Serialization.SerializedKey("objectUrl")
        private String objectUrl;

        @Serialization.SerializedMarker
        @Serialization.SerializedKey("reputation")
        private Integer reputation;
        @Serialization.SerializedMarker

        @Serialization.SerializedKey("reviews")
        private Integer reviews;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("started")
        private String started;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("tags")
        private List<String> tags;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("title")
        private String title;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("updated")
        private String updated;


        public String getAuthorPhotoThumbnail() {
            return authorPhotoThumbnail;
        }

        /**
         * The value is boxed and may be null. Unboxing it into an int throws NullPointerException.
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

        /**
         * The value is boxed and may be null. Check before unboxing.
         */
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
         * Kept as the received text. No date parsing happens here.
         */
        public String getUpdated() {
            return updated;
        }


    }
}
