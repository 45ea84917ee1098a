/*
 * Gson model for one entry of an election-text response, mapping text, election_type,
 * election_sort_name and election_name; only text has a getter, so the other three are filled by
 * deserialization but not read here.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ElectionText implements Serializable {


    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("election_type")
    @Expose
    private String electionType;
    @SerializedName("election_sort_name")
    @Expose
    private String electionSortName;
    @SerializedName("election_name")
    @Expose
    private String electionName;

    public String getText() {
        return text;
    }
}
