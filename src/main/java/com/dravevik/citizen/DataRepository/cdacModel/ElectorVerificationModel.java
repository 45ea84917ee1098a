/*
 * Read-only model of one elector verification record. Gson fills the private fields from
 * snake_case JSON keys, and the getters return them unchanged under camelCase names. There are no
 * setters, so values come only from Gson or Java deserialization.
 */
package com.dravevik.citizen.DataRepository.cdacModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ElectorVerificationModel implements Serializable {

    /**
     * Has no annotation, so Gson maps it by the name id when it maps it at all, and it stays 0
     * when the key is absent.
     */
    private long id;

    @SerializedName("syncstatus")
    private boolean syncstatus;
    @SerializedName("name")
    private String name ;

    @SerializedName("name_v1")
    private String name_v1;
    /**
     * Age is kept as text, and a JSON number is read into it as its string form, such as "34".
     */
    @SerializedName("age")
    private String age;

    @SerializedName("gender")
    private String gender;
    @SerializedName("epic_no")
    private String epic_no;

    @SerializedName("address")
    private String address;

    @SerializedName("address_v1")
    private String address_v1;

    @SerializedName("f_or_husband_name")
    private String f_or_husband_name;

    @SerializedName("father_husband_name_v1")
    private String father_husband_name_v1;

    @SerializedName("assembly_constituency")
    private String assembly_constituency;

    @SerializedName("part")
    private String part;
    @SerializedName("section")
    private String section;
    @SerializedName("serial_no")
    private String serial_no;

    @SerializedName("state")
    private String state;

    @SerializedName("district")
    private String district;

    public long getId() {
        return id;
    }

    public boolean isSyncstatus() {
        return syncstatus;
    }

    public String getName() {
        return name;
    }

    public String getNameV1() {
        return name_v1;
    }

    public String getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public String getEpicNo() {
        return epic_no;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressV1() {
        return address_v1;
    }

    public String getFOrHusbandName() {
        return f_or_husband_name;
    }

    public String getFatherHusbandNameV1() {
        return father_husband_name_v1;
    }

    public String getAssemblyConstituency() {
        return assembly_constituency;
    }

    public String getPart() {
        return part;
    }

    public String getSection() {
        return section;
    }

    public String getSerialNo() {
        return serial_no;
    }

    public String getState() {
        return state;
    }

    public String getDistrict() {
        return district;
    }
}
