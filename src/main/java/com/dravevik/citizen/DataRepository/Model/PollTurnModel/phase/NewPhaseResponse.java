package com.dravevik.citizen.DataRepository.Model.PollTurnModel.phase;

import ga.a_2;
import ga.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Response model for phase list API
 */
public class NewPhaseResponse implements Serializable {

    @c_2("success")
    @a_2
    private Boolean success;

    @c_2("phaselist")
    @a_2
    private List<PhaseItem> phaselist = null;

    public List<PhaseItem> getPhaselist() {
        return phaselist;
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * There is no getName; the name is read only through toString.
     */
    public static class PhaseItem {

        @c_2("schedule_id")
        @a_2
        private Integer scheduleId;

        @c_2("name")
        @a_2
        private String name;

        /**
         * The poll date stays an unparsed String.
         */
        @c_2("poll_date")
        @a_2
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

        /**
         * Returns name directly, so an unnamed phase renders as null.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}
