package app.voter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class RevisionSchedule {
    /**
     * These shared SimpleDateFormat instances are not thread-safe. Use them from one thread at a
     * time or synchronize. They are lenient by default, so day 32 of month 01 parses as day 1 of
     * month 02 instead of failing.
     */
    public static final DateFormat dayFirstDateFormat = new SimpleDateFormat("dd-MM-yyyy");
    public static final DateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * MM is month and mm would be minutes. HH is 24-hour and SSS is milliseconds, so half past two
     * in the afternoon renders as 14:30:00.000.
     */
    public static final DateFormat isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    @ga.a_2
    @ga.c_2("id")
    private Integer id;
    @ga.a_2
    @ga.c_2("stateCd")
    private String stateCd;
    @ga.a_2
    @ga.c_2("acNo")
    private Integer acNo;
    @ga.a_2
    @ga.c_2("revisionType")
    private String revisionType;
    @ga.a_2
    @ga.c_2("yearOfRevision")
    private String yearOfRevision;
    /**
     * Dates are kept as strings. Nothing here checks that a from date precedes its to date.
     */
    @ga.a_2
    @ga.c_2("revisionFromDate")
    private String revisionFromDate;
    @ga.a_2
    @ga.c_2("revisionToDate")
    private String revisionToDate;
    @ga.a_2
    @ga.c_2("freezeStartDate")
    private String freezeStartDate;
    @ga.a_2
    @ga.c_2("freezeEndDate")
    private String freezeEndDate;
    @ga.a_2
    @ga.c_2("createdBy")
    private String createdBy;
    @ga.a_2
    @ga.c_2("createdDttm")
    private String createdDttm;
    @ga.a_2
    @ga.c_2("modifiedBy")
    private String modifiedBy;
    @ga.a_2
    @ga.c_2("modifiedDttm")
    private String modifiedDttm;
    @ga.a_2
    @ga.c_2("isActive")
    private String isActive;
    @ga.a_2
    @ga.c_2("revisionNo")
    private Integer revisionNo;
    @ga.a_2
    @ga.c_2("qualDate")
    private String qualDate;
    @ga.a_2
    @ga.c_2("publicationType")
    private String publicationType;
    @ga.a_2
    @ga.c_2("publicationDate")
    private String publicationDate;
    /**
     * Declared as Object, so its runtime type depends on how it was filled. Check with instanceof
     * before casting.
     */
    @ga.a_2
    @ga.c_2("allowedFormSubDate")
    private Object allowedFormSubDate;

}
