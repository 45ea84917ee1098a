/*
 * Maps a forum reference with id, name, topic count and url from JSON; the getters expose only the
 * name and url, each null when its key is missing.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ForumDetailResponse implements Serializable {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("topics")
    private Integer topics;
    @Expose
    @SerializedName("url")
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
