/*
 * Holds a member profile from JSON: id and name fields, photo and profile URLs, activity dates,
 * counters such as posts and reputation, a PrimaryGroup, secondary groups and custom fields. The
 * nested classes mirror nested JSON objects: CustomFields holds entries keyed "1" and "2", each
 * with a name and a Fields object that maps keys "1", "2", "4", "5" and "6" to FieldDetails value
 * and name pairs.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AuthorResponse implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("warningPoints")
    @Expose
    private Integer warningPoints;
    @SerializedName("title")
    @Expose
    private Object title;
    @SerializedName("joined")
    @Expose
    private String joined;
    @SerializedName("formattedName")
    @Expose
    private String formattedName;
    @SerializedName("photoUrl")
    @Expose
    private String photoUrl;
    @SerializedName("primaryGroup")
    @Expose
    private PrimaryGroup primaryGroup;
    /**
     * Elements are typed Object, so each group arrives as a generic map or value; the list is null
     * when the key is absent.
     */
    @SerializedName("secondaryGroups")
    @Expose
    private List<Object> secondaryGroups = null;
    @SerializedName("registrationIpAddress")
    @Expose
    private String registrationIpAddress;
    @SerializedName("reputationPoints")
    @Expose
    private Integer reputationPoints;
    @SerializedName("posts")
    @Expose
    private Integer posts;
    @SerializedName("lastVisit")
    @Expose
    private String lastVisit;
    @SerializedName("lastActivity")
    @Expose
    private String lastActivity;
    @SerializedName("lastPost")
    @Expose
    private String lastPost;
    @SerializedName("profileViews")
    @Expose
    private Integer profileViews;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("timeZone")
    @Expose
    private String timeZone;
    @SerializedName("birthday")
    @Expose
    private Object birthday;
    /**
     * Marked transient, so Gson by default and Java serialization both skip it; unless the Gson
     * instance is set up otherwise, it stays null after parsing despite its annotations.
     */
    @SerializedName("customFields")
    @Expose
    private transient CustomFields customFields;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("profileUrl")
    @Expose
    private String profileUrl;
    @SerializedName("validating")
    @Expose
    private Boolean validating;

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public Integer getPosts() {
        return posts;
    }

    public PrimaryGroup getPrimaryGroup() {
        return primaryGroup;
    }

    /**
     * Key "3" has no field here, and Gson ignores keys it cannot map, so such a value is dropped.
     */
    public class Fields implements Serializable {

        @SerializedName("1")
        @Expose
        private FieldDetails field1;
        @SerializedName("2")
        @Expose
        private FieldDetails field2;
        @SerializedName("4")
        @Expose
        private FieldDetails field4;
        @SerializedName("5")
        @Expose
        private FieldDetails field5;
        @SerializedName("6")
        @Expose
        private FieldDetails field6;
    }

    public class SecondField implements Serializable {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("fields")
        @Expose
        private Fields fields;
    }

    public class FirstField implements Serializable {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("fields")
        @Expose
        private Fields fields;
    }

    /**
     * One value and name pair; both stay null when their keys are missing.
     */
    public class FieldDetails implements Serializable {

        @SerializedName("value")
        @Expose
        private String value;
        @SerializedName("name")
        @Expose
        private String name;
    }

    public class CustomFields implements Serializable {

        @SerializedName("1")
        @Expose
        private FirstField firstField;
        @SerializedName("2")
        @Expose
        private SecondField secondField;
    }

    /**
     * Non-static inner class, so Java code creating one needs an AuthorResponse instance, as in
     * author.new PrimaryGroup(); getName returns the plain name, not formattedName.
     */
    public class PrimaryGroup implements Serializable {

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("formattedName")
        @Expose
        private String formattedName;
        @SerializedName("name")
        @Expose
        private String name;

        public String getName() {
            return name;
        }
    }
}
