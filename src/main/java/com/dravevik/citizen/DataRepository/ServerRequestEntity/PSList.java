package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class PSList implements Serializable {
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("status")
    private String status;
    /**
     * PSData must stay Serializable, because this class is Serializable and holds a list of it.
     */
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("result")
    private ArrayList<PSData> result;

    /**
     * Has no initializer, so this returns null until assigned.
     */
    public ArrayList<PSData> getResult() {
        return result;
    }
}
