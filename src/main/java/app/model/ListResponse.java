/*
 * Gson-mapped reply whose "data" array becomes a list of FamilyMember objects, exposed along with
 * the success flag.
 */
package app.model;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListResponse {
    /**
     * Boxed, so a missing key leaves null rather than false.
     */
    @Expose @SerializedName("success")
    private Boolean success;

    @Expose @SerializedName("data")
    private ArrayList<FamilyMember> data;

    @Expose @SerializedName("message")
    private String message;

    public ArrayList<FamilyMember> getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }
}
