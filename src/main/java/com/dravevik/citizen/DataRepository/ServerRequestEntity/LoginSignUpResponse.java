/*
 * Maps a user record: account counters, names, contact and photo links, a primary group and a
 * customFields tree. Gson fills the outer object and each nested class by the JSON keys in
 * SerializedName. Callers read back only the id, name, email and photo url.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LoginSignUpResponse implements Serializable {
    @Expose
    @SerializedName("timeZone")
    private String timeZone;
    /**
     * Typed Object, like birthday, so Gson chooses a Map, List, String, Double or Boolean to match
     * whatever JSON value arrives, and a JSON null stays null.
     */
    @Expose
    @SerializedName("title")
    private Object title;
    @Expose
    @SerializedName("validating")
    private Boolean validating;
    @Expose
    @SerializedName("registrationIpAddress")
    private String registrationIpAddress;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("profileViews")
    private Integer profileViews;
    @Expose
    @SerializedName("reputationPoints")
    private Integer reputationPoints;
    @Expose
    @SerializedName("lastPost")
    private String lastPost;
    @Expose
    @SerializedName("warningPoints")
    private Integer warningPoints;
    @Expose
    @SerializedName("photoUrl")
    private String photoUrl;
    @Expose
    @SerializedName("birthday")
    private Object birthday;
    @Expose
    @SerializedName("primaryGroup")
    private PrimaryGroup primaryGroup;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("posts")
    private Integer posts;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Elements are Object, so each group arrives as a Map when the JSON holds objects; the list is
     * null when the key is absent.
     */
    @Expose
    @SerializedName("secondaryGroups")
    private List<Object> secondaryGroups = null;
    @Expose
    @SerializedName("formattedName")
    private String formattedName;
    @Expose
    @SerializedName("lastActivity")
    private String lastActivity;
    @Expose
    @SerializedName("profileUrl")
    private String profileUrl;
    @Expose
    @SerializedName("lastVisit")
    private String lastVisit;
    @Expose
    @SerializedName("joined")
    private String joined;
    @Expose
    @SerializedName("customFields")
    private CustomFields customFields;

    public String getEmail() {
        return email;
    }
    /**
     * Boxed Integer: null when the payload has no id, so unboxing it into an int throws.
     */
    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * The JSON keys "1" and "2" cannot be Java identifiers, so SerializedName binds them to named
     * fields. A third numbered entry in customFields has no field here, and Gson ignores it.
     */
    public class CustomFields implements Serializable {
        @Expose
        @SerializedName("1")
        private FirstField firstField;
        @Expose
        @SerializedName("2")
        private SecondField secondField;
    }

    /**
     * Shared by FirstField and SecondField. Only keys "4", "5" and "6" are bound, each to a
     * name/value pair, and other numbered keys are dropped.
     */
    public class Fields implements Serializable {
        @Expose
        @SerializedName("4")
        private FieldDetails field4;
        @Expose
        @SerializedName("5")
        private FieldDetails field5;
        @Expose
        @SerializedName("6")
        private FieldDetails field6;
    }

    public class FieldDetails implements Serializable{
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("value")

        private String value;

    }

    public class FirstField implements Serializable{
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("fields")

        private Fields fields;

    }

    public class SecondField implements Serializable{
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("fields")

        private Fields fields;

    }

    public class PrimaryGroup implements Serializable {
        @Expose
        @SerializedName("formattedName")
        private String formattedName;
        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("name")
        private String name;

    }
}
