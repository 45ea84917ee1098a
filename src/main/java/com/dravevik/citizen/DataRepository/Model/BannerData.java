/*
 * Carries one banner entry as two strings: an image value under the key img and a target value
 * under the key target.
 */
package com.dravevik.citizen.DataRepository.Model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class BannerData implements Serializable {
    @Expose
    @SerializedName("img")
    public String img;
    @Expose
    @SerializedName("target")
    public String target;
}
