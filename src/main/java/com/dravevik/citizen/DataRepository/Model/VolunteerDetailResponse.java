package com.dravevik.citizen.DataRepository.Model;

import json.SerializedKey;
import json.SerializedMarker;

import java.io.Serializable;
import java.util.List;

public class VolunteerDetailResponse implements Serializable {
    @SerializedMarker
    @SerializedKey(value = "success")
    private Boolean success;
    @SerializedMarker
    @SerializedKey(value = "message")
    private String message;
    /**
     * Starts as null and has no setter, so getData returns null unless the list is filled in.
     */
    @SerializedMarker
    @SerializedKey(value = "data")
    private List<DataVolunteer> data = null;


    public List<DataVolunteer> getData() {
        return data;
    }

    /**
     * An inner, non-static class, so every instance is tied to an enclosing
     * VolunteerDetailResponse. acNo, psNo and stCode have no getters.
     */
    public class DataVolunteer implements Serializable {

        @SerializedMarker
        @SerializedKey(value = "name")
        private String name;

        @SerializedMarker
        @SerializedKey(value = "address")
        private String address;

        @SerializedMarker
        @SerializedKey(value = "mobile")
        private String mobile;

        @SerializedMarker
        @SerializedKey(value = "ac_no")
        private Integer acNo;

        @SerializedMarker
        @SerializedKey(value = "ps_no")
        private Integer psNo;

        @SerializedMarker
        @SerializedKey(value = "designation")
        private String designation;

        @SerializedMarker
        @SerializedKey(value = "st_code")
        private String stCode;


        public String getAddress() {
            return address;
        }

        public String getDesignation() {
            return designation;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }
    }
}
