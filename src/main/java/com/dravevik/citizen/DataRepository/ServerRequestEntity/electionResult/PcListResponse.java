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
     * Null when the reply has no "data" key.
     */
    public List<com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.PcListResponse.PcItem> getData() {
        return data;
    }

    /**
     * This class is static, so Gson and callers can create it without an enclosing response. The
     * setters allow items to be built by hand.
     */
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

        /**
         * Returns the name alone. Throws NullPointerException when pcname was absent and never
         * set.
         */
        @Override
        public String toString() {
            return pcName.toString();
        }
    }
}
