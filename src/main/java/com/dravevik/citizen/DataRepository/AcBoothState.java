package com.dravevik.citizen.DataRepository;

import serialization.SerializedMarker;
import serialization.SerializedKey;

import java.io.Serializable;

public class AcBoothState implements Serializable  {
    @SerializedKey("pccode")
    @SerializedMarker
    private Integer pccode;
    @SerializedKey("pcname")
    @SerializedMarker
    private String pcname;
    @SerializedKey("statecode")
    @SerializedMarker
    private String statecode;

    public Integer getPccode() {
        return pccode;
    }

    @SerializedKey("statename")
    @SerializedMarker
    private String statename;


    public void setPccode(Integer pccode) {
        this.pccode = pccode;
    }

    public void setPcname(String pcname) {
        this.pcname = pcname;
    }

    public void setStatecode(String statecode) {
        this.statecode = statecode;
    }

    public void setStatename(String statename) {
        this.statename = statename;
    }

    @Override
    public String toString() {
        return pccode<0?pcname:(pcname+" - "+pccode);
    }
}
