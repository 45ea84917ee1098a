/*
 * Maps one forum topic from JSON with its counters, its forum, the first and last posts, a best
 * answer and tags. The three post classes bind the same seven keys, so a post object parses the
 * same way in any of the three slots. Callers take the title, tags and forum directly and read
 * author, content and date through getFirstPost or getBestAnswer.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TopicsDetailResponse implements Serializable {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("pinned")
    private Boolean pinned;
    /**
     * prefix and poll are typed Object, so Gson builds a Map, List, String, Double or Boolean to
     * match the JSON value.
     */
    @Expose
    @SerializedName("prefix")
    private Object prefix;
    @Expose
    @SerializedName("poll")
    private Object poll;
    @Expose
    @SerializedName("locked")
    private Boolean locked;
    @Expose
    @SerializedName("featured")
    private Boolean featured;
    @Expose
    @SerializedName("hidden")
    private Boolean hidden;
    @Expose
    @SerializedName("archived")
    private Boolean archived;
    @Expose
    @SerializedName("posts")
    private Integer posts;
    @Expose
    @SerializedName("views")
    private Integer views;
    /**
     * Primitive float: a topic without a rating key reads as 0.0.
     */
    @Expose
    @SerializedName("rating")
    private float rating;
    @Expose
    @SerializedName("forum")
    private ForumDetailResponse forum;
    @Expose
    @SerializedName("firstPost")
    private FirstPost firstPost;
    @Expose
    @SerializedName("lastPost")
    private LastPost lastPost;
    @Expose
    @SerializedName("bestAnswer")
    private BestAnswer bestAnswer;
    @Expose
    @SerializedName("tags")
    private List<String> tags = null;

    /**
     * Returns null when the reply omits bestAnswer or sends it as null, so check it before calling
     * its getters.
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
     * Holds the most recent post with the same keys as FirstPost; item_id and hidden are read as
     * text.
     */
    public class LastPost implements Serializable {
        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("item_id")
        private String itemId;
        @Expose
        @SerializedName("date")
        private String date;
        @Expose
        @SerializedName("author")
        private AuthorResponse authorResponse;
        @Expose
        @SerializedName("content")
        private String content;
        /**
         * Typed String, so a JSON boolean arrives as "true" or "false" text through Gson's String
         * reading.
         */
        @Expose
        @SerializedName("hidden")
        private String hidden;
        @Expose
        @SerializedName("url")
        private String url;
    }

    public class FirstPost implements Serializable {
        @Expose
        @SerializedName("id")
        private Integer id;

        @Expose
        @SerializedName("item_id")
        private String itemId;

        @Expose
        @SerializedName("date")
        private String date;

        /**
         * The author key is bound to a field named authorResponse; SerializedName bridges the Java
         * name and the key.
         */
        @Expose
        @SerializedName("author")
        private AuthorResponse authorResponse;

        @Expose
        @SerializedName("content")
        private String content;

        @Expose
        @SerializedName("hidden")
        private String hidden;

        @Expose
        @SerializedName("url")
        private String url;

        public AuthorResponse getAuthorResponse() {
            return authorResponse;
        }

        /**
         * Returns the post body as the raw string from the payload, or null when content is
         * absent.
         */
        public String getContent() {
            return content;
        }

        /**
         * The date stays the payload's text; no parsing or time zone handling happens here.
         */
        public String getDate() {
            return date;
        }
    }

    public class BestAnswer implements Serializable {
        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("item_id")
        private String itemId;
        @Expose
        @SerializedName("date")
        private String date;
        @Expose
        @SerializedName("author")
        private AuthorResponse authorResponse;
        @Expose
        @SerializedName("content")
        private String content;
        @Expose
        @SerializedName("hidden")
        private String hidden;
        @Expose
        @SerializedName("url")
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
