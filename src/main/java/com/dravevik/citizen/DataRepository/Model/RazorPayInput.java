/*
 * Holds an amount and a currency as strings under the keys amount and currency. No accessors are
 * declared, and the amount is not converted to a number here.
 */
package com.dravevik.citizen.DataRepository.Model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class RazorPayInput implements Serializable {

    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("currency")
    private String currency;

}
