package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import java.io.Serializable;
import java.util.List;

public class GalleryImagesResponse implements Serializable {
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
     * Starts as null, so getResults can return null.
     */
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("results")
    private List<Result> results = null;

    /**
     * May return null. Check before iterating.
     */
    public List<Result> getResults() {
        return results;
    }


    /**
     * The keys contain a dot, as in "FILE.FileName", and the field names drop it. Search for the
     * key string, not the field name. Every value, including Height and Width, is a String, so
     * parse it before doing arithmetic.
     */
    public class Exif implements Serializable {
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("FILE.FileName")
        private String fILEFileName;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("FILE.FileDateTime")
        private String fILEFileDateTime;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("FILE.FileSize")
        private String fILEFileSize;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("FILE.FileType")
        private String fILEFileType;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("FILE.MimeType")
        private String fILEMimeType;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("COMPUTED.html")
        private String cOMPUTEDHtml;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("COMPUTED.Height")
        private String cOMPUTEDHeight;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("COMPUTED.Width")
        private String cOMPUTEDWidth;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("COMPUTED.IsColor")
        private String cOMPUTEDIsColor;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("FILE.SectionsFound")
        private String fILESectionsFound;

    }



    /**
     * Must stay Serializable, because Result is Serializable and its images field has this type.
     * Both getters may return null.
     */
    public class Images implements Serializable {
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("small")
        private String small;
        @Serialization.SerializedMarker
                @Serialization.SerializedKey("large")
        private String large;

        @Serialization.SerializedMarker
                @Serialization.SerializedKey("original")
        private String original;


        public String getLarge() {
            return large;
        }

        public String getSmall() {
            return small;
        }
    }
    /**
     * Non-static inner class, so each Result is tied to an enclosing GalleryImagesResponse.
     * Java-serializing one also writes that response.
     */
    public class Result implements Serializable{
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("id")
        private Integer id;

        @Serialization.SerializedMarker
        @Serialization.SerializedKey("album")
        private Album album;



        /**
         * Here "images" is an object with size variants. In GallerySubCatDetailResponse the same
         * key holds an Integer.
         */
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("images")
        private GalleryImagesResponse.Images images;

        @Serialization.SerializedMarker
        @Serialization.SerializedKey("filename")
        private String filename;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("description")
        private String description;

        @Serialization.SerializedMarker
        @Serialization.SerializedKey("date")
        private String date;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("filesize")
        private Integer filesize;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("pinned")
        private Boolean pinned;
        /**
         * Typed Object, so the runtime type is whatever was assigned. Check with instanceof before
         * casting.
         */
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("prefix")
        private Object prefix;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("locked")
        private Boolean locked;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("hidden")
        private Boolean hidden;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("featured")
        private Boolean featured;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("author")
        private AuthorResponse author;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("category")
        private CategoryResponse category;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("reviews")
        private Integer reviews;
        private int type;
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
        @Serialization.SerializedKey("tags")
        private List<String> tags;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("caption")
        private String caption;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("location")
        private Object location;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("copyright")
        private Object copyright;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("exif")
        private Exif exif;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("credit")
        private Object credit;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("url")
        private String url;

        @Serialization.SerializedMarker
        @Serialization.SerializedKey("comments")
        private Integer comments;


        /**
         * Even this no-argument constructor implicitly takes the enclosing GalleryImagesResponse.
         * Code outside the outer class must create one with outer.new Result().
         */
        public Result() {
        }

        public String getCaption() {
            return caption;
        }

        public String getDescription() {
            return description;
        }

        /**
         * May return null, so check it before calling getSmall or getLarge.
         */
        public Images getImages() {
            return images;
        }

        public List<String> getTags() {
            return tags;
        }
    }
}
