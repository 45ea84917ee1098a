/*
 * Holds one official's name, contact number and officer type as read from JSON; Gson fills the
 * private fields and callers read them through getters.
 */
package app.voter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfficialInfo {
    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOfficerType() {
        return officerType;
    }

    public String getUserFName() {
        return userFName;
    }

    public String getUserLName() {
        return userLName;
    }

    @Expose
    @SerializedName("userFName")
    private String userFName;

    @Expose
    @SerializedName("userLName")
    private String userLName;

    @Expose
    @SerializedName("email")
    private String email;
    /**
     * mobileNumber is a String, so leading zeros or a plus sign are kept as sent.
     */
    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @Expose
    @SerializedName("officerType")
    private String officerType;

}
