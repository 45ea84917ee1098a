/*
 * Maps a schedule reply into a success flag and one Schedule object of nomination, poll and
 * counting dates for a constituency, all kept as raw strings. Gson fills each field through its
 * SerializedName key. Callers read getSuccess, then getSchedule and the Schedule getters. Schedule
 * is a non-static inner class, so each instance belongs to an enclosing ScheduleResponse.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScheduleResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;

    public Boolean getSuccess() {
        return success;
    }

    public class Schedule {

        @SerializedName("start_date_nomination")
        @Expose
        private String startDateNomination;

        public String getActualPollDate() {
            return actualPollDate;
        }

        public String getLastDateNomination() {
            return lastDateNomination;
        }

        public String getPcCode() {
            return pcCode;
        }

        public String getPcName() {
            return pcName;
        }

        public Integer getPhaseNo() {
            return phaseNo;
        }

        public String getScrutinyDateNomination() {
            return scrutinyDateNomination;
        }

        public String getStartDateNomination() {
            return startDateNomination;
        }

        public String getStateName() {
            return stateName;
        }

        public String getWithdrawalDateNomination() {
            return withdrawalDateNomination;
        }

        /**
         * Gson matches the SerializedName text against the JSON key exactly, so these keys keep
         * the server's spelling even where it differs from the Java field name; altering one
         * leaves its field null without any error.
         */
        @SerializedName("last_date_noimnation")
        @Expose
        private String lastDateNomination;
        @SerializedName("scrootny_date_nomination")
        @Expose
        private String scrutinyDateNomination;
        @SerializedName("withdrawl_date_nomination")
        @Expose
        private String withdrawalDateNomination;
        @SerializedName("actual_poll_date")
        @Expose
        private String actualPollDate;
        @SerializedName("actual_counting_date")
        @Expose
        private String actualCountingDate;
        @SerializedName("election_completition_date")
        @Expose
        private String electionCompletionDate;
        @SerializedName("press_announcement_date")
        @Expose
        private String pressAnnouncementDate;
        @SerializedName("insertation_date")
        @Expose
        private String insertionDate;
        /**
         * phase_no is the only numeric field in the schedule; every other schedule value is a
         * string.
         */
        @SerializedName("phase_no")
        @Expose
        private Integer phaseNo;
        @SerializedName("statename")
        @Expose
        private String stateName;
        @SerializedName("pcname")
        @Expose
        private String pcName;
        @SerializedName("pc_code")
        @Expose
        private String pcCode;
        @SerializedName("acname")
        @Expose
        private String acName;
        
    }

    /**
     * Read here as a single object under the key schedual, and left null when the key is missing.
     */
    @SerializedName("schedual")
    @Expose
    private Schedule schedule;

    public Schedule getSchedule() {
        return schedule;
    }
}
