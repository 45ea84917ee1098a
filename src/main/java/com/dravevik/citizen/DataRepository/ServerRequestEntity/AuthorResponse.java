package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import ga.a_2;
import ga.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * All nested types are inner, non-static classes. Each instance holds an implicit reference to its
 * enclosing AuthorResponse, so Java serialization of one also serializes the outer object.
 */
public class AuthorResponse implements Serializable {

    @c_2("id")
    @a_2
    private Integer id;
    @c_2("warningPoints")
    @a_2
    private Integer warningPoints;
    @c_2("title")
    @a_2
    private Object title;
    @c_2("joined")
    @a_2
    private String joined;
    @c_2("formattedName")
    @a_2
    private String formattedName;
    @c_2("photoUrl")
    @a_2
    private String photoUrl;
    @c_2("primaryGroup")
    @a_2
    private PrimaryGroup primaryGroup;
    @c_2("secondaryGroups")
    @a_2
    private List<Object> secondaryGroups = null;
    @c_2("registrationIpAddress")
    @a_2
    private String registrationIpAddress;
    @c_2("reputationPoints")
    @a_2
    private Integer reputationPoints;
    @c_2("posts")
    @a_2
    private Integer posts;
    @c_2("lastVisit")
    @a_2
    private String lastVisit;
    @c_2("lastActivity")
    @a_2
    private String lastActivity;
    @c_2("lastPost")
    @a_2
    private String lastPost;
    @c_2("profileViews")
    @a_2
    private Integer profileViews;
    @c_2("name")
    @a_2
    private String name;
    @c_2("timeZone")
    @a_2
    private String timeZone;
    @c_2("birthday")
    @a_2
    private Object birthday;
    /**
     * transient keeps this field out of Java serialization, so it is null after deserializing an
     * AuthorResponse.
     */
    @c_2("customFields")
    @a_2
    private transient CustomFields customFields;
    @c_2("email")
    @a_2
    private String email;
    @c_2("profileUrl")
    @a_2
    private String profileUrl;
    @c_2("validating")
    @a_2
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

    /**
     * May return null; check before calling getName on the group.
     */
    public PrimaryGroup getPrimaryGroup() {
        return primaryGroup;
    }

    /**
     * The keys run 1, 2, 4, 5, 6, with no 3.
     */
    public class Fields implements Serializable {

        @c_2("1")
        @a_2
        private FieldDetails field1;
        @c_2("2")
        @a_2
        private FieldDetails field2;
        @c_2("4")
        @a_2
        private FieldDetails field4;
        @c_2("5")
        @a_2
        private FieldDetails field5;
        @c_2("6")
        @a_2
        private FieldDetails field6;
    }

    public class SecondField implements Serializable {

        @c_2("name")
        @a_2
        private String name;
        @c_2("fields")
        @a_2
        private Fields fields;
    }

    public class FirstField implements Serializable {

        @c_2("name")
        @a_2
        private String name;
        @c_2("fields")
        @a_2
        private Fields fields;
    }

    public class FieldDetails implements Serializable {

        @c_2("value")
        @a_2
        private String value;
        @c_2("name")
        @a_2
        private String name;
    }

    public class CustomFields implements Serializable {

        @c_2("1")
        @a_2
        private FirstField firstField;
        @c_2("2")
        @a_2
        private SecondField secondField;
    }

    public class PrimaryGroup implements Serializable {

        @c_2("id")
        @a_2
        private Integer id;
        @c_2("formattedName")
        @a_2
        private String formattedName;
        @c_2("name")
        @a_2
        private String name;

        public String getName() {
            return name;
        }
    }
}
