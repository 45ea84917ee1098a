package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of RestClient.getRevisionYear with the request headers: the year of the current
 * revision of the roll for the state, as text (the form parses it as a number).
 */
public class RevisionYearResponse {
    @Expose
    @SerializedName("year")
    private String year;

    public String getYear() {
        return year;
    }
}
