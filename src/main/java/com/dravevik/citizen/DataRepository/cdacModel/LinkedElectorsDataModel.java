/*
 * Holds one elector linked to a surveyed building, filled by Gson from JSON whose keys are given
 * by the SerializedName annotations. The object is read-only through its getters, with no setters
 * or logic. It is Serializable, so it can travel through Java serialization. Keys absent from the
 * JSON leave each field at its Java default.
 */
package com.dravevik.citizen.DataRepository.cdacModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An elector linked to a surveyed building (row of linked_electors_table in the electors
 * database). Filled from JSON; the keys are the table's column names.
 */
public class LinkedElectorsDataModel implements Serializable {

    /**
     * As a primitive long, a missing "id" key leaves 0, so 0 cannot be told apart from an absent
     * id.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("building_id")
    private String buildingId;

    @SerializedName("state")
    private String state;

    @SerializedName("assembly_constituency")
    private String assemblyConstituency;

    @SerializedName("address")
    private String address;

    @SerializedName("epic_no")
    private String epicNo;

    @SerializedName("part")
    private String part;

    @SerializedName("section")
    private String section;

    @SerializedName("serial_no")
    private String serialNo;

    @SerializedName("name")
    private String name;

    /**
     * This JSON key contains a slash, which no Java field name can hold, so only this annotation
     * maps it.
     */
    @SerializedName("father/husband_name")
    private String fatherHusbandName;

    /**
     * Age is held as text, so deserialisation does no numeric check on it.
     */
    @SerializedName("age")
    private String age;

    @SerializedName("gender")
    private String gender;

    @SerializedName("parent_epic")
    private String parentEpic;

    @SerializedName("blo_id")
    private String bloId;

    /**
     * Absent delinkstatus or syncstatus keys leave these primitive flags false.
     */
    @SerializedName("delinkstatus")
    private boolean delinkstatus;

    @SerializedName("syncstatus")
    private boolean syncstatus;

    @SerializedName("createdAt")
    private String createdAt;

    /**
     * This is an Integer rather than an int, so a missing or null floor_no stays null; unboxing
     * getFloorNo() without a null check would throw.
     */
    @SerializedName("floor_no")
    private Integer floorNo;

    @SerializedName("unit_no")
    private String unitNo;

    public long getId() {
        return id;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getState() {
        return state;
    }

    public String getAssemblyConstituency() {
        return assemblyConstituency;
    }

    public String getAddress() {
        return address;
    }

    public String getEpicNo() {
        return epicNo;
    }

    public String getPart() {
        return part;
    }

    public String getSection() {
        return section;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getName() {
        return name;
    }

    public String getFatherHusbandName() {
        return fatherHusbandName;
    }

    public String getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public String getParentEpic() {
        return parentEpic;
    }

    public String getBloId() {
        return bloId;
    }

    public boolean isDelinkstatus() {
        return delinkstatus;
    }

    public boolean isSyncstatus() {
        return syncstatus;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getFloorNo() {
        return floorNo;
    }

    public String getUnitNo() {
        return unitNo;
    }
}
