/*
 * Parses a phase list reply into a success flag and PhaseItem entries, each with a schedule id,
 * name and poll date. getPhaselist and getPhases return the same list, and setPhaseId and
 * setPhaseName write the same fields as setScheduleId and setName.
 */
package com.dravevik.citizen.DataRepository.Model.PollTurnModel.phase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Response model for phase list API
 */
public class NewPhaseResponse implements Serializable {

    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("phaselist")
    @Expose
    private List<PhaseItem> phaselist = null;

    public List<PhaseItem> getPhaselist() {
        return phaselist;
    }

    public Boolean getSuccess() {
        return success;
    }

    /** The poll turnout screen's name for the phase list. */
    public List<PhaseItem> getPhases() {
        return phaselist;
    }

    public static class PhaseItem {

        @SerializedName("schedule_id")
        @Expose
        private Integer scheduleId;

        @SerializedName("name")
        @Expose
        private String name;

        /**
         * Kept as the raw text from the reply; no date parsing happens in this class.
         */
        @SerializedName("poll_date")
        @Expose
        private String pollDate;

        public String getPollDate() {
            return pollDate;
        }

        public Integer getScheduleId() {
            return scheduleId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPollDate(String pollDate) {
            this.pollDate = pollDate;
        }

        public void setScheduleId(Integer scheduleId) {
            this.scheduleId = scheduleId;
        }

        /** The poll turnout screen's names for the schedule id and the name. */
        public void setPhaseId(Integer phaseId) {
            this.scheduleId = phaseId;
        }

        public void setPhaseName(String phaseName) {
            this.name = phaseName;
        }

        /**
         * The name has no getter, so toString is how it is read; it returns null when the name is
         * missing.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}
