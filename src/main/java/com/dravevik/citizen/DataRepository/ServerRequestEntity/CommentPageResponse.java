/*
 * Holds one page of comments as Gson maps it from a JSON reply: four paging counters and a results
 * list whose entries are Comment objects. Callers read the page through getResults and then each
 * Comment's getters, while the setters let code fill or change a Comment after parsing. Every
 * field is a boxed type, so a key missing from the JSON leaves null rather than zero or false.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentPageResponse {

    @SerializedName("page")
    @Expose
    private Integer page;
    @SerializedName("perPage")
    @Expose
    private Integer perPage;
    @SerializedName("totalResults")
    @Expose
    private Integer totalResults;
    @SerializedName("totalPages")
    @Expose
    private Integer totalPages;
    @SerializedName("results")
    @Expose
    private List<Comment> results = null;

    public List<Comment> getResults() {
        return results;
    }

    /**
     * Static nested, so Gson can build a Comment on its own without an enclosing page object.
     */
    public static class Comment {
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("item_id")
        @Expose
        private Integer itemId;
        @SerializedName("author")
        @Expose
        private AuthorResponse author;
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("content")
        @Expose
        private String content;
        @SerializedName("hidden")
        @Expose
        private Boolean hidden;
        @SerializedName("url")
        @Expose
        private String url;

        public AuthorResponse getAuthor() {
            return author;
        }

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }

        public Boolean getHidden() {
            return hidden;
        }

        public Integer getId() {
            return id;
        }

        public Integer getItemId() {
            return itemId;
        }

        public String getUrl() {
            return url;
        }

        public void setAuthor(AuthorResponse author) {
            this.author = author;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setHidden(Boolean hidden) {
            this.hidden = hidden;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setItemId(Integer itemId) {
            this.itemId = itemId;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
