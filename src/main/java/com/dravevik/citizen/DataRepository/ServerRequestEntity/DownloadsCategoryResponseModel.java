/*
 * Holds a download category entry with a name, url, id, an imageResId int and an ids string,
 * filled from JSON or through setters.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DownloadsCategoryResponseModel implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Primitive int, so it reads 0 when the key is absent; setImageResId lets code assign it after
     * parsing.
     */
    @SerializedName("imageResId")
    @Expose
    private int imageResId;
    /**
     * Stored as one string, not as a list.
     */
    @SerializedName("ids")
    @Expose
    private String ids;

    public String getIds() {
        return ids;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getName() {
        return name;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
