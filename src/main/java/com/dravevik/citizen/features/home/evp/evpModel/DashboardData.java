/*
 * Holds the five text values of a verification summary. The data can be built directly or read by
 * Gson from snake_case keys, and it is Serializable so it can travel as an Intent extra.
 */
package com.dravevik.citizen.features.home.evp.evpModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Verification summary shown on the EVP certificate (handed over under CertificateActivity.dashboardExtraKey). */
public class DashboardData implements Serializable {
    @Expose @SerializedName("name")
    private String name;
    @Expose @SerializedName("epic_no")
    private String epicNumber;
    /**
     * The date is kept as the server's text and never parsed here.
     */
    @Expose @SerializedName("date")
    private String date;
    @Expose @SerializedName("document_type")
    private String documentType;
    @Expose @SerializedName("state_name")
    private String stateName;

    /**
     * Values are stored as given, nulls included. There are no setters, so later changes come only
     * through Gson reflection.
     */
    public DashboardData(String name, String epicNumber, String date, String documentType, String stateName) {
        this.name = name;
        this.epicNumber = epicNumber;
        this.date = date;
        this.documentType = documentType;
        this.stateName = stateName;
    }

    public String getName() {
        return name;
    }

    public String getEpicNumber() {
        return epicNumber;
    }

    public String getDate() {
        return date;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getStateName() {
        return stateName;
    }
}
