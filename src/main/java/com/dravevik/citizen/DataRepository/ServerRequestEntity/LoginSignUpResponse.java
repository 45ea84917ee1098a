package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested type here is a non-static inner class. Building one outside this class needs an
 * instance, as in response.new PrimaryGroup().
 */
public class LoginSignUpResponse implements Serializable {
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("timeZone")
    private String timeZone;
    /**
     * Typed Object, so the runtime type depends on what was assigned. Check with instanceof before
     * casting.
     */
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("title")
    private Object title;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("validating")
    private Boolean validating;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("registrationIpAddress")
    private String registrationIpAddress;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("id")
    private Integer id;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("profileViews")
    private Integer profileViews;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("reputationPoints")
    private Integer reputationPoints;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("lastPost")
    private String lastPost;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("warningPoints")
    private Integer warningPoints;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("photoUrl")
    private String photoUrl;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("birthday")
    private Object birthday;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("primaryGroup")
    private PrimaryGroup primaryGroup;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("email")
    private String email;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("posts")
    private Integer posts;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("name")
    private String name;
    /**
     * Starts as null and stays null unless assigned.
     */
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("secondaryGroups")
    private List<Object> secondaryGroups = null;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("formattedName")
    private String formattedName;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("lastActivity")
    private String lastActivity;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("profileUrl")
    private String profileUrl;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("lastVisit")
    private String lastVisit;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("joined")
    private String joined;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("customFields")
    private CustomFields customFields;

    public String getEmail() {
        return email;
    }
    /**
     * The value is boxed and may be null. Unboxing it into an int throws NullPointerException.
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
     * The keys "1" and "2" are not valid Java identifiers, so they map to firstField and
     * secondField.
     */
    public class CustomFields implements Serializable {
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("1")
        private FirstField firstField;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("2")
        private SecondField secondField;
    }

    /**
     * Only the keys "4", "5" and "6" have fields. Both FirstField and SecondField use this one
     * type, so both groups share those three slots.
     */
    public class Fields implements Serializable {
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("4")
        private FieldDetails field4;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("5")
        private FieldDetails field5;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("6")
        private FieldDetails field6;
    }

    /**
     * Both name and value are Strings, whatever the field holds. None of these nested classes has
     * getters.
     */
    public class FieldDetails implements Serializable{
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("name")
        private String name;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("value")

        private String value;

    }

    /**
     * FirstField has the same shape as SecondField, but the two are separate types and cannot be
     * assigned to each other.
     */
    public class FirstField implements Serializable{
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("name")
        private String name;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("fields")

        private Fields fields;

    }

    public class SecondField implements Serializable{
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("name")
        private String name;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("fields")

        private Fields fields;

    }

    public class PrimaryGroup implements Serializable {
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("formattedName")
        private String formattedName;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("id")
        private Integer id;
        @Serialization.SerializedMarker
        @Serialization.SerializedKey("name")
        private String name;

    }
}
