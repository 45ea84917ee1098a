/*
 * Holds a numeric code, a name, a state code and a state name that Gson fills from the lower-case
 * JSON keys. Only the code has a getter. The object is Serializable so it can travel between
 * components, and toString provides its display text.
 */
package com.dravevik.citizen.DataRepository;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AcBoothState implements Serializable  {
    @SerializedName("pccode")
    @Expose
    private Integer pccode;
    @SerializedName("pcname")
    @Expose
    private String pcname;
    @SerializedName("statecode")
    @Expose
    private String statecode;

    public Integer getPccode() {
        return pccode;
    }

    @SerializedName("statename")
    @Expose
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
        // A negative pccode shows the name alone, e.g. -1 with "All" gives "All". Otherwise the
        // code is appended, e.g. 12 with "North" gives "North - 12". A null pccode fails on
        // unboxing.
        return pccode<0?pcname:(pcname+" - "+pccode);
    }
}
