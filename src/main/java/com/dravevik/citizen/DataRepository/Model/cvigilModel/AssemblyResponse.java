/*
 * Describes one assembly constituency read from JSON with Gson, keeping English and Hindi names
 * beside its numbers and codes. toString picks the name from the "language" preference. A view
 * that renders items through toString therefore shows the matching name directly.
 */
package com.dravevik.citizen.DataRepository.Model.cvigilModel;

import com.dravevik.citizen.app.AppController;

import app.core.PrefsHelper;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class AssemblyResponse implements Serializable{
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("ST_CODE")
    private String stCode;
    @Expose
    @SerializedName("AC_NO")
    private Integer acNo;
    @Expose
    @SerializedName("PC_NO")
    private Integer pcNo;
    @Expose
    @SerializedName("AC_NAME_EN")
    private String acNameEn;
    @Expose
    @SerializedName("AC_NAME_HI")
    private String acNameHi;
    @Expose
    @SerializedName("AC_TYPE")
    private String acType;
    @Expose
    @SerializedName("DIST_NO_HDQTR")
    private Integer distNoHdqtr;

    public Integer getAcNo() {
        return acNo;
    }

    public void setAcNameEn(String acNameEn) {
        this.acNameEn = acNameEn;
    }


    public void setAcNameHi(String acNameHi) {
        this.acNameHi = acNameHi;
    }

    public void setAcNo(Integer acNo) {
        this.acNo = acNo;
    }

    @Override
    public String toString() {
        // English is the default. A preference such as "ta" matches neither branch and returns
        // acNameEn.
        String return_value = acNameEn;
        // The preference is read on every call, so a language change shows the next time the text
        // is rebuilt. PrefsHelper.getString must not return null here, or equalsIgnoreCase throws.
        String locale = PrefsHelper.getString(AppController.getInstance(), "language");
        if(locale.equalsIgnoreCase("en")){
            return_value=acNameEn;
        }
        else if(locale.equalsIgnoreCase("hi")){
            // With "hi" in any case, such as "HI", the Hindi name is returned. It is null if the
            // JSON lacked AC_NAME_HI.
            return_value=acNameHi;
        }
        return return_value;
    }
}
