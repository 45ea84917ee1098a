package com.dravevik.citizen.features.home.evp.evpModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A member's corrected details, sent as the JSON text part "member" of submitEditvalue. */
public class EvpMemberRequest {
    @Expose @SerializedName("name")
    private String name;
    @Expose @SerializedName("age")
    private String age;
    @Expose @SerializedName("gender")
    private String gender;
    @Expose @SerializedName("father_husband_name")
    private String fatherName;
    @Expose @SerializedName("address")
    private String address;

    public void setName(String name) {
        this.name = name;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    /** The same relative's name as setFatherName (father or husband). */
    public void setFatherHusbandName(String fatherHusbandName) {
        this.fatherName = fatherHusbandName;
    }
}
