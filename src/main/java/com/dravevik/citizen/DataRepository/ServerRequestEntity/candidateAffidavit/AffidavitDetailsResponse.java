/*
 * Maps the detail reply for one candidate: lists of CandidateDetail records, counter-affidavit
 * files, affidavit files and criminal-record links, plus a success flag. Each list stays null when
 * its key is absent, so callers test each one before use. AffidavitFile alone adds logic:
 * getFormattedAffDate turns the server's day-month-year date into a form with the month spelled
 * out, and returns the raw text when that fails. The four nested types are non-static inner
 * classes with getters and no setters, so their values come from parsing.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class AffidavitDetailsResponse{

    @SerializedName("details")
    @Expose
    private List<CandidateDetail> details = null;
    @SerializedName("counter_affidavit")
    @Expose
    private List<CounterAffidavit> counterAffidavit = null;
    @SerializedName("affidavit")
    @Expose
    private List<AffidavitFile> affidavit = null;
    @SerializedName("criminal")
    @Expose
    private List<CriminalLink> criminal = null;
    /**
     * Boxed, so a missing success key leaves null, and unboxing it directly would throw
     * NullPointerException.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;

    public List<AffidavitFile> getAffidavit() {
        return affidavit;
    }

    public List<CounterAffidavit> getCounterAffidavit() {
        return counterAffidavit;
    }

    public List<CriminalLink> getCriminal() {
        return criminal;
    }

    public List<CandidateDetail> getDetails() {
        return details;
    }

    public Boolean getSuccess() {
        return success;
    }

    public class AffidavitFile{
        @SerializedName("affidavit_link")
        @Expose
        private String affidavitLink;
        @SerializedName("affidavit_name")
        @Expose
        private String affidavitName;
        @SerializedName("date_time")
        @Expose
        private String dateTime;
        @SerializedName("aff_date")
        @Expose
        private String affDate;
        @SerializedName("aff_time")
        @Expose
        private String affTime;

        // Falls back to the raw date string when it cannot be parsed
        public String getFormattedAffDate() {
            // Parses affDate with the pattern dd-MM-yyyy and prints it with dd MMMM yyyy: the day
            // and year stay the same and the numeric month becomes its full name, so month 03
            // prints as March in an English default locale.
            try {
                // Both formatters are built on each call, because SimpleDateFormat keeps internal
                // state and is not thread-safe, so no instance is shared between calls.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy");
                // SimpleDateFormat is lenient by default and reads from the start of the string,
                // so an out-of-range day rolls into the next month and text after the year is
                // ignored; only text it cannot read from the beginning throws ParseException.
                Date date = new SimpleDateFormat("dd-MM-yyyy").parse(affDate);
                // Any failure in this block, including a null affDate or a null result, goes to
                // the catch below.
                Objects.requireNonNull(date);
                return simpleDateFormat.format(date);
            } catch (Exception e) {
                // Returns affDate untouched, so null input comes back as null and unparseable text
                // comes back as it arrived.
                return affDate;
            }
        }

        public String getAffTime() {
            return affTime;
        }

        public String getAffidavitLink() {
            return affidavitLink;
        }

        public String getAffidavitName() {
            return affidavitName;
        }

        public String getDateTime() {
            return dateTime;
        }
    }

    public class CandidateDetail{
        @SerializedName("nom_id")
        @Expose
        private Integer nomId;
        @SerializedName("nom_submit_date")
        @Expose
        private String nomSubmitDate;
        @SerializedName("cand_id")
        @Expose
        private Integer candId;
        @SerializedName("cand_name")
        @Expose
        private String candName;
        @SerializedName("cand_hname")
        @Expose
        private String candHname;
        @SerializedName("party")
        @Expose
        private String party;
        @SerializedName("party_h")
        @Expose
        private String partyH;
        @SerializedName("fathername")
        @Expose
        private String fathername;
        @SerializedName("fathername_h")
        @Expose
        private String fathernameH;
        /**
         * age is delivered as a string, not a number, and getAge returns it unchanged.
         */
        @SerializedName("age")
        @Expose
        private String age;
        @SerializedName("gender")
        @Expose
        private String gender;
        @SerializedName("address1")
        @Expose
        private String address1;
        @SerializedName("address2")
        @Expose
        private String address2;
        @SerializedName("cand_image")
        @Expose
        private String candImage;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("statename")
        @Expose
        private String stateName;
        @SerializedName("cont_name")
        @Expose
        private String contName;
        /**
         * Primitive boolean, so a missing is_contesting key reads as false.
         */
        @SerializedName("is_contesting")
        @Expose
        private boolean isContesting;
        @SerializedName("is_criminal")
        @Expose
        private String isCriminal;

        public String getAddress1() {
            return address1;
        }

        public String getAddress2() {
            return address2;
        }

        public String getAge() {
            return age;
        }

        public String getCandHname() {
            return candHname;
        }

        public Integer getCandId() {
            return candId;
        }

        public String getCandImage() {
            return candImage;
        }

        public String getCandName() {
            return candName;
        }

        public String getContName() {
            return contName;
        }

        public String getFathername() {
            return fathername;
        }

        public String getFathernameH() {
            return fathernameH;
        }

        public String getGender() {
            return gender;
        }

        public String getIsCriminal() {
            return isCriminal;
        }

        public Integer getNomId() {
            return nomId;
        }

        public String getNomSubmitDate() {
            return nomSubmitDate;
        }

        public String getParty() {
            return party;
        }

        public String getPartyH() {
            return partyH;
        }

        public String getStateName() {
            return stateName;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * Uses the same link, name and date_time keys as AffidavitFile, but has no aff_date or
     * aff_time fields and no date formatting.
     */
    public class CounterAffidavit{
        @SerializedName("affidavit_link")
        @Expose
        private String affidavitLink;
        @SerializedName("affidavit_name")
        @Expose
        private String affidavitName;
        @SerializedName("date_time")
        @Expose
        private String dateTime;

        public String getAffidavitLink() {
            return affidavitLink;
        }

        public String getAffidavitName() {
            return affidavitName;
        }

        public String getDateTime() {
            return dateTime;
        }
    }

    /**
     * Holds a link and a name for a criminal-record document, with a getter only for the link.
     */
    public class CriminalLink{
        @SerializedName("criminal_link")
        @Expose
        private String criminalLink;
        @SerializedName("criminal_name")
        @Expose
        private String criminalName;

        public String getCriminalLink() {
            return criminalLink;
        }
    }
}
