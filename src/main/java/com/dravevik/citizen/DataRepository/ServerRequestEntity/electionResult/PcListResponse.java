/*
 * Parses a list of parliamentary constituencies, each PcItem holding a PC number, name, state code
 * and state name. PcItem is static, so code can build items with new and fill them through its
 * setters. Several setters write the same field under different names. toString returns the PC
 * name, so widgets that render items by toString show that name.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PcListResponse {

    @SerializedName("statuscode")
    @Expose
    private String statuscode;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<PcItem> data = null;

    /**
     * getData and getPcList return the same list, which is null when the reply has no "data" key.
     */
    public List<com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.PcListResponse.PcItem> getData() {
        return data;
    }

    /** The poll turnout screen's name for the PC list. */
    public List<PcItem> getPcList() { return data; }

    public static class PcItem {
        @SerializedName("pcname")
        @Expose
        private String pcName;
        @SerializedName("statecode")
        @Expose
        private String stateCode;
        @SerializedName("pccode")
        @Expose
        private Integer pcCode;
        @SerializedName("statename")
        @Expose
        private String stateName;

        public Integer getPcCode() {
            return pcCode;
        }

        /**
         * getPcCode, getPcNo, getConstituencyId and getConstituencyNo all return pccode.
         */
        public Integer getPcNo() { return pcCode; }
        public void setPcNo(Integer pcNo) { this.pcCode = pcNo; }
        public String getPcName() { return pcName; }
        /**
         * setStCode, setStateCode, setStateId and setId all write stateCode. setStName,
         * setStateName and setName all write stateName.
         */
        public void setStCode(String stCode) { this.stateCode = stCode; }
        public void setStName(String stName) { this.stateName = stName; }

        public void setPcCode(Integer pcCode) {
            this.pcCode = pcCode;
        }

        public void setPcName(String pcName) {
            this.pcName = pcName;
        }

        public void setStateCode(String stateCode) {
            this.stateCode = stateCode;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        // Names the other result screens use for the same fields.
        public Integer getConstituencyId() {
            return pcCode;
        }

        public Integer getConstituencyNo() {
            return pcCode;
        }

        public void setConstituencyId(Integer code) {
            this.pcCode = code;
        }

        public void setConstituencyNo(Integer code) {
            this.pcCode = code;
        }

        /**
         * setPcNo, setPcCode, setConstituencyId, setConstituencyNo and setNumber all write pcCode,
         * so the last call wins.
         */
        public void setNumber(Integer code) {
            this.pcCode = code;
        }

        /**
         * setPcName, setConstituencyName and setLabel all write pcName, which toString returns.
         */
        public void setConstituencyName(String name) {
            this.pcName = name;
        }

        public void setLabel(String name) {
            this.pcName = name;
        }

        public void setStateId(String code) {
            this.stateCode = code;
        }

        public void setId(String code) {
            this.stateCode = code;
        }

        public void setName(String name) {
            this.stateName = name;
        }

        @Override
        public String toString() {
            // This needs pcName to be set, because it is dereferenced. A PcItem named "Central"
            // shows as "Central".
            return pcName.toString();
        }
    }
}
