/*
 * Maps the election list reply: a success flag and a list of AffidavitElectionData entries, each
 * an election id with a description. isSuccess turns a missing flag into false. getData and
 * getElectionData return the same list, and each entry's toString gives its description for
 * display.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AffidavitElectionDataResponse {

    @SerializedName("election_data")
    @Expose
    private List<AffidavitElectionData> electionData = null;
    @SerializedName("success")
    @Expose
    private Boolean success;

    public List<AffidavitElectionData> getElectionData() {
        return electionData;
    }

    public Boolean getSuccess() {
        return success;
    }

    /** The screens test the flag with isSuccess(); a missing flag counts as failure. */
    public boolean isSuccess() {
        return Boolean.TRUE.equals(success);
    }

    /** The screens read every list of this API as getData(). */
    public List<AffidavitElectionData> getData() {
        return getElectionData();
    }

    public static class AffidavitElectionData{
        @SerializedName("election_id")
        @Expose
        private Integer electionId;
        @SerializedName("description")
        @Expose
        private String description;


        public Integer getElectionId() {
            return electionId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setElectionId(Integer electionId) {
            this.electionId = electionId;
        }

        @Override
        public String toString() {
            // Concatenating with an empty string means no method is called on description, so a
            // null description prints as the text null instead of throwing.
            return "" + description;
        }

    }
}
