package com.dravevik.citizen.DataRepository.Model.cvigilModel;

import com.dravevik.citizen.app.AppController;

import utils.PrefsHelper;

import java.io.Serializable;

import annotation.ApiField;
import annotation.FilterListener;

/**
 * District entry. distNo is an Integer, so unboxing it to int throws when it was never set.
 */
public class DistrictResponse implements Serializable {

    @FilterListener
    @ApiField("rowid")
    private Integer rowid;
    @FilterListener
    @ApiField("ST_CODE")
    private String stCode;

    @FilterListener
    @ApiField("DIST_NO")
    private Integer distNo;

    @FilterListener
    @ApiField("DIVISION_NO")
    private String divisionNo;
    @FilterListener
    @ApiField("DIST_NAME_HI")
    private String distNameHi;

    @FilterListener
    @ApiField("DIST_NAME_EN")
    private String distNameEn;

    @FilterListener
    @ApiField("DIST_NO_REV")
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

    /**
     * The language preference is read on every call. "hi" in any case gives the Hindi name; every
     * other value, including "en", gives the English one.
     */
    @Override
    public String toString() {
        String return_value=distNameEn;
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
