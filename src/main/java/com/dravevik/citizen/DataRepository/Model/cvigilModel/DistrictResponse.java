/*
 * Represents one district read from JSON via Gson, with a state code, district numbers and names
 * in English and Hindi. toString returns the name for the current "language" preference. Lists
 * that render items through toString therefore show the localized name.
 */
package com.dravevik.citizen.DataRepository.Model.cvigilModel;

import com.dravevik.citizen.app.AppController;

import app.core.PrefsHelper;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class DistrictResponse implements Serializable {

    @Expose
    @SerializedName("rowid")
    private Integer rowid;
    @Expose
    @SerializedName("ST_CODE")
    private String stCode;

    /**
     * distNo is the number that getDistNo exposes. divisionNo and distNoRev stay strings.
     */
    @Expose
    @SerializedName("DIST_NO")
    private Integer distNo;

    @Expose
    @SerializedName("DIVISION_NO")
    private String divisionNo;
    @Expose
    @SerializedName("DIST_NAME_HI")
    private String distNameHi;

    @Expose
    @SerializedName("DIST_NAME_EN")
    private String distNameEn;

    @Expose
    @SerializedName("DIST_NO_REV")
    private String distNoRev;

    public Integer getDistNo() {
        return distNo;
    }

    public void setDistNameEn(String distNameEn) {
        this.distNameEn = distNameEn;
    }


    public void setDistNameHi(String distNameHi) {
        this.distNameHi = distNameHi;
    }

    public void setDistNo(Integer distNo) {
        this.distNo = distNo;
    }

    @Override
    public String toString() {
        // English is the fallback. Any preference other than "en" or "hi", such as "mr", leaves
        // distNameEn in place.
        String return_value=distNameEn;
        // The preference is read on each toString, so the result follows the latest saved
        // language. A null preference would make equalsIgnoreCase throw.
        String locale = PrefsHelper.getString(AppController.getInstance(), "language");
        if(locale.equalsIgnoreCase("en")){
            return_value=distNameEn;
        }
        else if(locale.equalsIgnoreCase("hi")){
            return_value=distNameHi;
        }
        return return_value;
    }

}
