/*
 * Maps the election schedule reply: a success flag and a list of AffidavitSchedule entries under
 * the key schedual. Screens call isSuccess, then getData or getSchedule, which return the same
 * list, and use each entry's toString as its label. An entry whose electionTypeId is 0 labels
 * itself as a prompt instead of an election.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AffidavitScheduleResponse {

    @SerializedName("schedual")
    @Expose
    private List<AffidavitSchedule> schedule;
    @SerializedName("success")
    @Expose
    private Boolean success;

    public List<AffidavitSchedule> getSchedule() {
        return schedule;
    }

    public Boolean getSuccess() {
        return success;
    }

    /** The screens test the flag with isSuccess(); a missing flag counts as failure. */
    public boolean isSuccess() {
        return Boolean.TRUE.equals(success);
    }

    /** The screens read every list of this API as getData(). */
    public List<AffidavitSchedule> getData() {
        return getSchedule();
    }

    public static class AffidavitSchedule{

        @SerializedName("election_type_id")
        @Expose
        private Integer electionTypeId;
        @SerializedName("election_id")
        @Expose
        private Integer electionId;
        @SerializedName("elect_type")
        @Expose
        private String electType;
        @SerializedName("const_type")
        @Expose
        private String constType;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("year")
        @Expose
        private Integer year;
        @SerializedName("status")
        @Expose
        private Integer status;
        /**
         * This key starts with a capital A, and Gson matches key text case-sensitively, so the
         * annotation must keep that case.
         */
        @SerializedName("Availability")
        @Expose
        private String availability;
        @SerializedName("election_name")
        @Expose
        private String electionName;


        public String getDescription() {
            return description;
        }

        public String getElectType() {
            return electType;
        }

        public Integer getElectionId() {
            return electionId;
        }

        public String getElectionName() {
            return electionName;
        }

        public Integer getElectionTypeId() {
            return electionTypeId;
        }

        public Integer getStatus() {
            return status;
        }

        @Override
        public String toString() {
            // Unboxes electionTypeId to compare it with 0, so the field must be set. An id of 0
            // yields the prompt text; any other id yields name and type with no space, so name A
            // and type B give "A(B)".
            if( electionTypeId==0 ) return "Select election type";

            return electionName + "("+electType+")";
        }
    }
}
