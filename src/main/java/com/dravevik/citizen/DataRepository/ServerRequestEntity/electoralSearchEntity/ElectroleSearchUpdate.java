/*
 * Top-level shape of a search reply: Gson maps the JSON object's "response" key onto Response,
 * which getResponse() returns.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ElectroleSearchUpdate implements Serializable
{

    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

}
