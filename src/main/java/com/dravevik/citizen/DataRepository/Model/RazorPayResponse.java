/*
 * A serializable Gson model for a payment order reply. It maps the JSON fields to fields, and only
 * the id has a getter.
 */
package com.dravevik.citizen.DataRepository.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RazorPayResponse implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("entity")
    @Expose
    private String entity;
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("amount_paid")
    @Expose
    private Integer amountPaid;
    @SerializedName("amount_due")
    @Expose
    private Integer amountDue;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("receipt")
    @Expose
    private Object receipt;
    @SerializedName("offer_id")
    @Expose
    private Object offerId;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("attempts")
    @Expose
    private Integer attempts;
    /**
     * Starts as null and is replaced only when the JSON has a notes field.
     */
    @SerializedName("notes")
    @Expose
    private List<Object> notes = null;
    @SerializedName("created_at")
    @Expose
    private Integer createdAt;

    public String getId() {
        return id;
    }

}
