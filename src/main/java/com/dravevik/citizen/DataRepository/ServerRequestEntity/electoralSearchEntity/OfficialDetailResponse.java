package com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson-mapped officer details. Fields stay null when their keys are absent. The setters let an
 * instance be filled without JSON.
 */
public class OfficialDetailResponse implements Serializable {

    @SerializedName("OFFICER_NAME")
    @Expose
    private String oFFICERNAME;
    @SerializedName("OFFICER_NUMBER")
    @Expose
    private String oFFICERNUMBER;
    @SerializedName("DESIGNATION")
    @Expose
    private String dESIGNATION;

    /**
     *
     * @return
     * The dESIGNATION
     */
    public String getDesignation() {
        return dESIGNATION;
    }

    /**
     *
     * @param dESIGNATION
     * The DESIGNATION
     */
    public void setDesignation(String dESIGNATION) {
        this.dESIGNATION = dESIGNATION;
    }

    /**
     *
     * @return
     * The oFFICERNAME
     */
    public String getOfficerName() {
        return oFFICERNAME;
    }

    /**
     *
     * @param oFFICERNAME
     * The OFFICER_NAME
     */
    public void setOfficerName(String oFFICERNAME) {
        this.oFFICERNAME = oFFICERNAME;
    }

    /**
     *
     * @return
     * The oFFICERNUMBER
     */
    public String getOfficerNumber() {
        return oFFICERNUMBER;
    }

    /**
     *
     * @param oFFICERNUMBER
     * The OFFICER_NUMBER
     */
    public void setOfficerNumber(String oFFICERNUMBER) {
        this.oFFICERNUMBER = oFFICERNUMBER;
    }

    /** The personal vault reads the officer's name and number under these names. */
    public String getName() {
        return oFFICERNAME;
    }

    public String getMobileNo() {
        return oFFICERNUMBER;
    }

}
