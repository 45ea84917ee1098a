package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Must stay Serializable, because TopicsResponse is Serializable and holds a list of this type.
 */
public class TopicsDetailResponse implements Serializable {
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("id")
    private Integer id;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("title")
    private String title;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("url")
    private String url;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("pinned")
    private Boolean pinned;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("prefix")
    private Object prefix;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("poll")
    private Object poll;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("locked")
    private Boolean locked;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("featured")
    private Boolean featured;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("hidden")
    private Boolean hidden;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("archived")
    private Boolean archived;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("posts")
    private Integer posts;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("views")
    private Integer views;
    /**
     * A primitive float, so it is never null and holds 0.0 until assigned.
     */
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("rating")
    private float rating;
    /**
     * Holds the forum the topic belongs to. ForumDetailResponse must remain Serializable for this
     * class to serialize.
     */
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("forum")
    private ForumDetailResponse forum;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("firstPost")
    private FirstPost firstPost;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("lastPost")
    private LastPost lastPost;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("bestAnswer")
    private BestAnswer bestAnswer;
    /**
     * Starts as null, so getTags can return null.
     */
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("tags")
    private List<String> tags = null;

    /**
     * May return null. Check before calling getContent or getDate.
     */
    public BestAnswer getBestAnswer() {
        return bestAnswer;
    }

    public FirstPost getFirstPost() {
        return firstPost;
    }

    public ForumDetailResponse getForum() {
        return forum;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    /**
     * LastPost, FirstPost and BestAnswer share one shape but are separate non-static inner types
     * and cannot be assigned to each other.
     */
    public class LastPost implements Serializable {
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("id")
        private Integer id;
        /**
         * Here id is an Integer but item_id is a String. Compare item_id as text.
         */
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("item_id")
        private String itemId;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("date")
        private String date;
        /**
         * The key "author" maps to the field authorResponse.
         */
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("author")
        private AuthorResponse authorResponse;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("content")
        private String content;
        /**
         * Here hidden is a String, while the topic's own hidden is a Boolean. Compare it as text.
         */
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("hidden")
        private String hidden;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("url")
        private String url;
    }

    /**
     * Non-static inner class. Building one outside this class needs an enclosing instance, as in
     * topic.new FirstPost().
     */
    public class FirstPost implements Serializable {
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("id")
        private Integer id;

        @Serialization.SerializedMarker
        @Serialization.SerializedKey("item_id")
        private String itemId;

        @Serialization.SerializedMarker
        @Serialization.SerializedKey("date")
        private String date;

        @Serialization.SerializedMarker
        @Serialization.SerializedKey("author")
        private AuthorResponse authorResponse;

        @Serialization.SerializedMarker
        @Serialization.SerializedKey("content")
        private String content;

        @Serialization.SerializedMarker
        @Serialization.SerializedKey("hidden")
        private String hidden;

        @Serialization.SerializedMarker
        @Serialization.SerializedKey("url")
        private String url;

        public AuthorResponse getAuthorResponse() {
            return authorResponse;
        }

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }
    }

    /**
     * Same shape and non-static inner nature as FirstPost.
     */
    public class BestAnswer implements Serializable {
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("id")
        private Integer id;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("item_id")
        private String itemId;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("date")
        private String date;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("author")
        private AuthorResponse authorResponse;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("content")
        private String content;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("hidden")
        private String hidden;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("url")
        private String url;

        public AuthorResponse getAuthorResponse() {
            return authorResponse;
        }

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }
    }
}
