/*
 * Carries the fields of a registration request as public fields that callers assign directly and
 * Gson serializes under their @SerializedName keys.
 */
package app.voter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationRequest {
    @Expose
    @SerializedName("epicNumber")
    public String epicNumber;

    /**
     * mobNo and mobileNumber are separate keys, so assigning one leaves the other null, and
     * default Gson output drops it.
     */
    @Expose
    @SerializedName("mobNo")
    public String mobNo;

    @Expose
    @SerializedName("mobileNumber")
    public String mobileNumber;

    @Expose
    @SerializedName("otp")
    public String otp;

    @Expose
    @SerializedName("firstName")
    public String firstName;

    @Expose
    @SerializedName("age")
    public String age;

    @Expose
    @SerializedName("gender")
    public String gender;


    @Expose
    @SerializedName("relationName")
    public String relationName;


    @Expose
    @SerializedName("stateCd")
    public String stateCd;

    @Expose
    @SerializedName("districtCd")
    public String districtCd;


    @Expose
    @SerializedName("acNo")
    public String acNo;

    @Expose
    @SerializedName("securityKey")
    public String securityKey;


    /**
     * captchaId and captchaData start as "na", so unless they are overwritten they are sent with
     * that value rather than omitted.
     */
    @Expose
    @SerializedName("captchaId")
    public String captchaId = "na";


    @Expose
    @SerializedName("captchaData")
    public String captchaData = "na";

    @Expose
    @SerializedName("lastName")
    public String lastName;
    @Expose
    @SerializedName("relationLastName")
    public String relationLastName;


}
