/*
 * Models one page of gallery images. The outer object holds the paging counters and a results
 * array, and each element becomes a Result that nests an Images set of size variants, an Exif
 * block, and author and category objects. Gson fills every level by matching the JSON keys named
 * in SerializedName. Callers walk getResults, then use each Result's getImages to pick the small
 * or large link.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GalleryImagesResponse implements Serializable {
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
     * Each key contains a dot, and SerializedName treats the whole string as one literal key, so
     * "FILE.FileName" matches a property named exactly that inside the exif object, not a nested
     * FILE object. All values are held as String, and Gson's String reading accepts JSON numbers
     * as text, so a width of 600 arrives as "600".
     */
    public class Exif implements Serializable {
        @Expose
        @SerializedName("FILE.FileName")
        private String fILEFileName;
        @Expose
        @SerializedName("FILE.FileDateTime")
        private String fILEFileDateTime;
        @Expose
        @SerializedName("FILE.FileSize")
        private String fILEFileSize;
        @Expose
        @SerializedName("FILE.FileType")
        private String fILEFileType;
        @Expose
        @SerializedName("FILE.MimeType")
        private String fILEMimeType;
        @Expose
        @SerializedName("COMPUTED.html")
        private String cOMPUTEDHtml;
        @Expose
        @SerializedName("COMPUTED.Height")
        private String cOMPUTEDHeight;
        @Expose
        @SerializedName("COMPUTED.Width")
        private String cOMPUTEDWidth;
        @Expose
        @SerializedName("COMPUTED.IsColor")
        private String cOMPUTEDIsColor;
        @Expose
        @SerializedName("FILE.SectionsFound")
        private String fILESectionsFound;

    }



    /**
     * Holds the small, large and original links for one image; only small and large have getters.
     */
    public class Images implements Serializable {
        @Expose
        @SerializedName("small")
        private String small;
        @Expose
                @SerializedName("large")
        private String large;

        @Expose
                @SerializedName("original")
        private String original;


        public String getLarge() {
            return large;
        }

        public String getSmall() {
            return small;
        }
    }
    public class Result implements Serializable{
        @Expose
        @SerializedName("id")
        private Integer id;

        @Expose
        @SerializedName("album")
        private Album album;



        @Expose
        @SerializedName("images")
        private GalleryImagesResponse.Images images;

        @Expose
        @SerializedName("filename")
        private String filename;
        @Expose
        @SerializedName("description")
        private String description;

        @Expose
        @SerializedName("date")
        private String date;
        @Expose
        @SerializedName("filesize")
        private Integer filesize;
        @Expose
        @SerializedName("pinned")
        private Boolean pinned;
        /**
         * Typed Object, so Gson picks the Java type from the JSON value: an object becomes a Map,
         * an array a List, a number a Double (3 arrives as 3.0), and text a String.
         */
        @Expose
        @SerializedName("prefix")
        private Object prefix;
        @Expose
        @SerializedName("locked")
        private Boolean locked;
        @Expose
        @SerializedName("hidden")
        private Boolean hidden;
        @Expose
        @SerializedName("featured")
        private Boolean featured;
        @Expose
        @SerializedName("author")
        private AuthorResponse author;
        @Expose
        @SerializedName("category")
        private CategoryResponse category;
        @Expose
        @SerializedName("reviews")
        private Integer reviews;
        /**
         * Has neither Expose nor SerializedName. A Gson built with
         * excludeFieldsWithoutExposeAnnotation skips it, while a default Gson would still match a
         * "type" key by field name. No method here reads or writes it.
         */
        private int type;
        @Expose
        @SerializedName("views")
        private Integer views;
        /**
         * Primitive float, so a reply without a rating key leaves 0.0 rather than null.
         */
        @Expose
        @SerializedName("rating")
        private float rating;
        @Expose
        @SerializedName("tags")
        private List<String> tags;
        @Expose
        @SerializedName("caption")
        private String caption;
        @Expose
        @SerializedName("location")
        private Object location;
        @Expose
        @SerializedName("copyright")
        private Object copyright;
        @Expose
        @SerializedName("exif")
        private Exif exif;
        @Expose
        @SerializedName("credit")
        private Object credit;
        @Expose
        @SerializedName("url")
        private String url;

        @Expose
        @SerializedName("comments")
        private Integer comments;


        public Result() {
        }

        public String getCaption() {
            return caption;
        }

        public String getDescription() {
            return description;
        }

        public Images getImages() {
            return images;
        }

        public List<String> getTags() {
            return tags;
        }
    }
}
