/*
 * Maps one election entry with its id, name, type and short name, and toString builds the label
 * text shown for it.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AffidavitElectionTypeResponse implements Serializable {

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

    @Override
    public String toString() {
        // Builds the name, then the type in parentheses after a space: name A and type B give "A
        // (B)". Both fields must be set, since toString is called on each.
        return electionName.toString() + " (" + electionType.toString() + ")";
    }
}
