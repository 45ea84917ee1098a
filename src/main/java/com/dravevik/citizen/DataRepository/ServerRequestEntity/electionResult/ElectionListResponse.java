/*
 * Parses the list of elections the server offers, turning each "data" entry into an ElectionItem
 * with an id, name, type and short name. ElectionItem's toString joins name and type, so any
 * widget that renders items by toString shows that pair. Its setters let code build items by hand
 * as well as from JSON.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ElectionListResponse {

    @SerializedName("statuscode")
    @Expose
    private String statuscode;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<ElectionItem> data = null;

    public List<com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionListResponse.ElectionItem> getData() {
        return data;
    }

    /**
     * This is a non-static inner class, so each item is tied to an enclosing ElectionListResponse.
     * Building one by hand needs an outer instance.
     */
    public class ElectionItem {

        @SerializedName("election_id")
        @Expose
        private Integer electionId;
        @SerializedName("election_name")
        @Expose
        private String electionName;
        @SerializedName("election_type")
        @Expose
        private String electionType;
        @SerializedName("election_sort_name")
        @Expose
        private String electionSortName;

        public Integer getElectionId() {
            return electionId;
        }

        public String getElectionSortName() {
            return electionSortName;
        }

        public void setElectionId(Integer electionId) {
            this.electionId = electionId;
        }

        public void setElectionName(String electionName) {
            this.electionName = electionName;
        }

        public void setElectionSortName(String electionSortName) {
            this.electionSortName = electionSortName;
        }

        public void setElectionType(String electionType) {
            this.electionType = electionType;
        }

        @Override
        public String toString() {
            // With name "Assembly" and type "By-poll" this returns "Assembly (By-poll)". Both
            // fields must be set, because each is dereferenced.
            return electionName.toString() + " (" + electionType.toString() + ")";
        }
    }


}
