/*
 * Holds one revision schedule record that Gson reads from JSON, with its dates kept as raw
 * strings. Three shared SimpleDateFormat patterns are offered for parsing or formatting such
 * values. No getters are defined, so the fields are read through Gson or reflection.
 */
package app.voter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class RevisionSchedule {
    /**
     * These SimpleDateFormat instances keep mutable parse state and are shared statically, so
     * concurrent callers must synchronize around them. dd-MM-yyyy puts the day first, yyyy-MM-dd
     * puts the year first, and the third pattern adds hours, minutes, seconds and milliseconds.
     */
    public static final DateFormat dayFirstDateFormat = new SimpleDateFormat("dd-MM-yyyy");
    public static final DateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static final DateFormat isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("stateCd")
    private String stateCd;
    @Expose
    @SerializedName("acNo")
    private Integer acNo;
    @Expose
    @SerializedName("revisionType")
    private String revisionType;
    @Expose
    @SerializedName("yearOfRevision")
    private String yearOfRevision;
    @Expose
    @SerializedName("revisionFromDate")
    private String revisionFromDate;
    @Expose
    @SerializedName("revisionToDate")
    private String revisionToDate;
    @Expose
    @SerializedName("freezeStartDate")
    private String freezeStartDate;
    @Expose
    @SerializedName("freezeEndDate")
    private String freezeEndDate;
    @Expose
    @SerializedName("createdBy")
    private String createdBy;
    @Expose
    @SerializedName("createdDttm")
    private String createdDttm;
    @Expose
    @SerializedName("modifiedBy")
    private String modifiedBy;
    @Expose
    @SerializedName("modifiedDttm")
    private String modifiedDttm;
    @Expose
    @SerializedName("isActive")
    private String isActive;
    @Expose
    @SerializedName("revisionNo")
    private Integer revisionNo;
    @Expose
    @SerializedName("qualDate")
    private String qualDate;
    @Expose
    @SerializedName("publicationType")
    private String publicationType;
    @Expose
    @SerializedName("publicationDate")
    private String publicationDate;
    /**
     * Typed Object, so Gson stores whatever JSON arrives: a string, a Double for any number, a
     * Boolean, a list or a map.
     */
    @Expose
    @SerializedName("allowedFormSubDate")
    private Object allowedFormSubDate;

}
