package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import ga.a_2;
import ga.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * The paging fields have no getters; only results is readable.
 */
public class DownloadFilesResponse implements Serializable {

    @c_2("page")
    @a_2
    private Integer page;
    @c_2("totalResults")
    @a_2
    private Integer totalResults;
    @c_2("totalPages")
    @a_2
    private Integer totalPages;
    @c_2("perPage")
    @a_2
    private Integer perPage;
    @c_2("results")
    @a_2
    private List<Result> results = null;

    /**
     * May return null when no results were set.
     */
    public List<Result> getResults() {
        return results;
    }

    public class PrimaryScreenshot implements Serializable {

        @c_2("url")
        @a_2
        private String url;
        @c_2("name")
        @a_2
        private String name;
        @c_2("size")
        @a_2
        private Integer size;

        public String getUrl() {
            return url;
        }
    }

    /**
     * Inside this class, the simple name File means this nested type, not java.io.File, so code
     * here needs the full name to use java.io.File.
     */
    public class File implements Serializable {

        @c_2("name")
        @a_2
        private String name;
        @c_2("url")
        @a_2
        private String url;
        @c_2("size")
        @a_2
        private Integer size;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Inner, non-static, so each Result keeps a reference to its enclosing response.
     */
    public class Result implements Serializable {

        @c_2("category")
        @a_2
        private CategoryResponse category;
        @c_2("author")
        @a_2
        private AuthorResponse author;
        @c_2("tags")
        @a_2
        private List<String> tags = null;
        @c_2("screenshots")
        @a_2
        private List<Object> screenshots = null;
        @c_2("date")
        @a_2
        private String date;
        @c_2("id")
        @a_2
        private Integer id;
        @c_2("title")
        @a_2
        private String title;
        @c_2("primaryScreenshot")
        @a_2
        private PrimaryScreenshot primaryScreenshot;
        @c_2("url")
        @a_2
        private String url;
        @c_2("version")
        @a_2
        private String version;
        @c_2("description")
        @a_2
        private String description;
        @c_2("views")
        @a_2
        private Integer views;
        @c_2("hidden")
        @a_2
        private Boolean hidden;
        @c_2("changelog")
        @a_2
        private String changelog;
        @c_2("files")
        @a_2
        private List<File> files = null;
        @c_2("prefix")
        @a_2
        private Object prefix;
        @c_2("downloads")
        @a_2
        private Integer downloads;
        @c_2("reviews")
        @a_2
        private Integer reviews;
        @c_2("comments")
        @a_2
        private Integer comments;
        @c_2("pinned")
        @a_2
        private Boolean pinned;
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

        /**
         * Replaces the list reference outright; it does not merge with the existing files.
         */
        public void setFiles(List<File> files) {
            this.files = files;
        }
    }
}
