/*
 * Gson-mapped record of one family member, read through getters: relation, name, mobile number and
 * two integer statuses keyed "pwd_status" and "asd_status".
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FamilyMember {
    @Expose @SerializedName("relation")
    private String relation;

    @Expose @SerializedName("member_name")
    private String memberName;

    @Expose @SerializedName("member_mobile")
    private String memberMobile;

    /**
     * Primitive int, so a missing "pwd_status" key reads as 0.
     */
    @Expose @SerializedName("pwd_status")
    private int pwdStatus;

    @Expose @SerializedName("asd_status")
    private int asdStatus;

    public String getMemberMobile() {
        return memberMobile;
    }
    public String getMemberName() {
        return memberName;
    }
    public int getPwdStatus() {
        return pwdStatus;
    }
    public String getRelation() {
        return relation;
    }
}
