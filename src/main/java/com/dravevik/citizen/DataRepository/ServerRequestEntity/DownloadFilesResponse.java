/*
 * Parses one page of download listings: paging numbers plus a results list. Each Result carries a
 * nested category and author, tags, screenshots, text such as title, description, version and
 * changelog, counters, flags, a PrimaryScreenshot and a list of File entries, each with a name,
 * url and size.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DownloadFilesResponse implements Serializable {

    @SerializedName("page")
    @Expose
    private Integer page;
    @SerializedName("totalResults")
    @Expose
    private Integer totalResults;
    @SerializedName("totalPages")
    @Expose
    private Integer totalPages;
    @SerializedName("perPage")
    @Expose
    private Integer perPage;
    /**
     * Null when the results key is absent, so callers must check before iterating.
     */
    @SerializedName("results")
    @Expose
    private List<Result> results = null;

    public List<Result> getResults() {
        return results;
    }

    /**
     * Non-static inner class, as are File and Result, so creating one in Java code needs an
     * enclosing instance, for example response.new Result().
     */
    public class PrimaryScreenshot implements Serializable {

        @SerializedName("url")
        @Expose
        private String url;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("size")
        @Expose
        private Integer size;

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Inside this class the simple name File means this nested type, so code here that needs
     * java.io.File must use its full name.
     */
    public class File implements Serializable {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("url")
        @Expose
        private String url;
        /**
         * Integer, so a missing size is null, and unboxing it for arithmetic throws
         * NullPointerException.
         */
        @SerializedName("size")
        @Expose
        private Integer size;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * One listing entry; the getters expose its category, counters, text, id, url, screenshot and
     * files, and setFiles replaces the files list.
     */
    public class Result implements Serializable {

        @SerializedName("category")
        @Expose
        private CategoryResponse category;
        @SerializedName("author")
        @Expose
        private AuthorResponse author;
        @SerializedName("tags")
        @Expose
        private List<String> tags = null;
        /**
         * Elements are typed Object, so each screenshot arrives as a generic map or value rather
         * than as a PrimaryScreenshot.
         */
        @SerializedName("screenshots")
        @Expose
        private List<Object> screenshots = null;
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("primaryScreenshot")
        @Expose
        private PrimaryScreenshot primaryScreenshot;
        @SerializedName("url")
        @Expose
        private String url;
        @SerializedName("version")
        @Expose
        private String version;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("views")
        @Expose
        private Integer views;
        @SerializedName("hidden")
        @Expose
        private Boolean hidden;
        @SerializedName("changelog")
        @Expose
        private String changelog;
        /**
         * Null when the files key is absent; setFiles stores the given list reference as is, so
         * later changes to that list show through getFiles.
         */
        @SerializedName("files")
        @Expose
        private List<File> files = null;
        @SerializedName("prefix")
        @Expose
        private Object prefix;
        /**
         * Like reviews and comments, a boxed Integer that is null when its key is missing.
         */
        @SerializedName("downloads")
        @Expose
        private Integer downloads;
        @SerializedName("reviews")
        @Expose
        private Integer reviews;
        @SerializedName("comments")
        @Expose
        private Integer comments;
        @SerializedName("pinned")
        @Expose
        private Boolean pinned;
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

        public List<File> getFiles() {
            return files;
        }

        public Integer getId() {
            return id;
        }

        public PrimaryScreenshot getPrimaryScreenshot() {
            return primaryScreenshot;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public Integer getViews() {
            return views;
        }

        public void setFiles(List<File> files) {
            this.files = files;
        }
    }
}
