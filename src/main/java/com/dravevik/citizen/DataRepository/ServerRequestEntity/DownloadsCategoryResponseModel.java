package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import ga.a_2;
import ga.c_2;

import java.io.Serializable;

/**
 * imageResId is a primitive int, so it is 0 when never set. url and id have no getters.
 */
public class DownloadsCategoryResponseModel implements Serializable {

    @c_2("name")
    @a_2
    private String name;
    @c_2("url")
    @a_2
    private String url;
    @c_2("id")
    @a_2
    private Integer id;
    @c_2("imageResId")
    @a_2
    private int imageResId;
    @c_2("ids")
    @a_2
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
