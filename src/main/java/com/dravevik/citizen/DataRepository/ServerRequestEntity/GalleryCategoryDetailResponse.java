package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GalleryCategoryDetailResponse implements Serializable {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")

    private String name;
    @Expose
    @SerializedName("url")
    private String url;
    /**
     * Has no SerializedName, so no payload key feeds it. Within this class only setType writes it,
     * and it is 0 until then.
     */
    private int type;
    /**
     * Filled from the hasAlbum payload key, or by setHasAlbum.
     */
    @Expose
    @SerializedName("hasAlbum")
    private boolean hasAlbum;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }


    public boolean isHasAlbum() {
        return hasAlbum;
    }

    public void setHasAlbum(boolean hasAlbum) {
        this.hasAlbum = hasAlbum;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
