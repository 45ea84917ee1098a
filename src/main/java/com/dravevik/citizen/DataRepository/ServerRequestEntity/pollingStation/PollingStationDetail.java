/*
 * Holds one polling-station record that Gson fills by reflection, each private field from the JSON
 * key named in its @SerializedName, so Java names may change but the key strings must match the
 * server exactly. Getters return the stored values unchanged, and nothing is parsed or checked
 * here. Serializable lets a whole record pass through Java serialization.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity.pollingStation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PollingStationDetail implements Serializable {

    /**
     * Like DIST_NAME and ST_NAME, this is typed Object, so Gson picks the Java type from the JSON
     * value: a number such as 12 becomes the Double 12.0, an object becomes a map, and null stays
     * null, so check the type before casting.
     */
    @SerializedName("AC_NAME")
    @Expose
    private Object aCNAME;
    @SerializedName("AC_NO")
    @Expose
    private Integer aCNO;

    @SerializedName("DIST_NAME")
    @Expose
    private Object dISTNAME;
    @SerializedName("DIST_NO")
    @Expose
    private Integer dISTNO;

    @SerializedName("HELP_DESK")
    @Expose
    private String hELPDESK;

    /**
     * Facility answers are kept as the raw strings sent, not as booleans, and nothing here maps
     * them to yes or no.
     */
    @SerializedName("IS_ADEQUATE_FURNITURE_AVAILABLE_IN_BUILDING")
    @Expose
    private String iSADEQUATEFURNITUREAVAILABLEINBUILDING;

    @SerializedName("IS_DRINKING_WATER_FACILITY_AVAILABLE")
    @Expose
    private String iSDRINKINGWATERFACILITYAVAILABLE;

    @SerializedName("IS_PROPER_LIGHTING_AVAILABLE_IN_BUILDING")
    @Expose
    private String iSPROPERLIGHTINGAVAILABLEINBUILDING;

    @SerializedName("IS_PS_HAS_PROPER_SIGNAGE_OF_BUILDING_NAME_N_ADDRESS")
    @Expose
    private String iSPSHASPROPERSIGNAGEOFBUILDINGNAMENADDRESS;

    @SerializedName("IS_RAMP_PROVIDED")
    @Expose
    private String iSRAMPPROVIDED;

    @SerializedName("IS_TOILET_FACILITY_AVAILABLE_IN_BUILDING")
    @Expose
    private String iSTOILETFACILITYAVAILABLEINBUILDING;

    @SerializedName("PART_NAME")
    @Expose
    private String pARTNAME;
    @SerializedName("PART_NO")
    @Expose
    private Integer pARTNO;

    /**
     * Latitude and longitude arrive together in this single string, and getPpsLatLong returns it
     * as is.
     */
    @SerializedName("PPS_LATLONG")
    @Expose
    private String pPSLATLONG;

    @SerializedName("ST_CODE")
    @Expose
    private String sTCODE;
    @SerializedName("ST_NAME")
    @Expose
    private Object sTNAME;

    public Object getAcName() {
        return aCNAME;
    }

    public Object getDistrictName() {
        return dISTNAME;
    }

    public String getHelpDesk() {
        return hELPDESK;
    }

    public String getAdequateFurnitureAvailable() {
        return iSADEQUATEFURNITUREAVAILABLEINBUILDING;
    }

    public String getDrinkingWaterAvailable() {
        return iSDRINKINGWATERFACILITYAVAILABLE;
    }

    public String getProperLightingAvailable() {
        return iSPROPERLIGHTINGAVAILABLEINBUILDING;
    }

    public String getPsSignageProper() {
        return iSPSHASPROPERSIGNAGEOFBUILDINGNAMENADDRESS;
    }

    public String getRampProvided() {
        return iSRAMPPROVIDED;
    }

    public String getToiletFacilityAvailable() {
        return iSTOILETFACILITYAVAILABLEINBUILDING;
    }

    public String getPartName() {
        return pARTNAME;
    }

    public String getPpsLatLong() {
        return pPSLATLONG;
    }

    public Object getStName() {
        return sTNAME;
    }

    /**
     * These setters accept any Object, and a value that is not Serializable makes Java
     * serialization of the whole record fail.
     */
    public void setAcName(Object aCNAME) {
        this.aCNAME = aCNAME;
    }

    public void setDistrictName(Object dISTNAME) {
        this.dISTNAME = dISTNAME;
    }

    public void setStName(Object sTNAME) {
        this.sTNAME = sTNAME;
    }
}
