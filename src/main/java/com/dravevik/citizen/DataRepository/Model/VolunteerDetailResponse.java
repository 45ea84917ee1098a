/*
 * Reads a volunteer listing: a success flag, a message, and a list of DataVolunteer entries under
 * data. Each entry holds name, address, mobile, designation and st_code strings plus the Integer
 * keys ac_no and ps_no. Only the list and four of the entry's strings have getters.
 */
package com.dravevik.citizen.DataRepository.Model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class VolunteerDetailResponse implements Serializable {
    @Expose
    @SerializedName(value = "success")
    private Boolean success;
    @Expose
    @SerializedName(value = "message")
    private String message;
    /**
     * Stays null rather than empty when the response has no data key, so callers must check before
     * iterating.
     */
    @Expose
    @SerializedName(value = "data")
    private List<DataVolunteer> data = null;


    public List<DataVolunteer> getData() {
        return data;
    }

    /**
     * A non-static inner class, so each entry carries a reference to its enclosing
     * VolunteerDetailResponse. Java serialization of an entry therefore also writes that outer
     * object, which works because both classes implement Serializable.
     */
    public class DataVolunteer implements Serializable {

        @Expose
        @SerializedName(value = "name")
        private String name;

        @Expose
        @SerializedName(value = "address")
        private String address;

        @Expose
        @SerializedName(value = "mobile")
        private String mobile;

        /**
         * Kept as Integer so that an absent or null key stays null rather than becoming 0.
         */
        @Expose
        @SerializedName(value = "ac_no")
        private Integer acNo;

        @Expose
        @SerializedName(value = "ps_no")
        private Integer psNo;

        @Expose
        @SerializedName(value = "designation")
        private String designation;

        @Expose
        @SerializedName(value = "st_code")
        private String stCode;


        public String getAddress() {
            return address;
        }

        public String getDesignation() {
            return designation;
        }

        /**
         * The mobile number is kept as a string, so leading zeros or a plus sign survive intact.
         */
        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }
    }
}
