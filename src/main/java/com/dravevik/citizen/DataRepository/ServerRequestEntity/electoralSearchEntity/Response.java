/*
 * Holds the result block of a search reply: numFound and start as sent, plus the Docs entries;
 * ElectroleSearchUpdate exposes it, and code can also build one directly.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Response implements Serializable {

    @SerializedName("numFound")
    @Expose
    private Integer numFound;
    @SerializedName("start")
    @Expose
    private Integer start;
    /**
     * Starts null, so a reply with no docs key leaves getDocs() returning null rather than an
     * empty list.
     */
    @SerializedName("docs")
    @Expose
    private List<Docs> docs = null;

    public List<Docs> getDocs() {
        return docs;
    }

    public Integer getNumFound() {
        return numFound;
    }

    public Response(){

    }

    public Response(List<Docs> docs, Integer numFound, Integer start) {
        this.docs = docs;
        this.numFound=numFound;
        this.start=start;
    }
}
