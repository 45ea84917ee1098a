/*
 * Holds the fields of an account or search request: plain strings plus one Boolean flag. Fields
 * with SerializedName travel under that JSON key, and the rest travel under their own field names.
 */
package in.gov.dravevik.garuda.model.formsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChangeRequest implements Serializable {

  public String mobileNumber;
  public String userName;
  public String stateCd;
  public String mobile;
  public String email;
  public String otp;
  public String epicRefNo;
  /**
   * When Gson is built to require Expose, only the five annotated fields here are read or written.
   * username and userName remain two separate JSON keys.
   */
  @SerializedName("username")
  @Expose
  public String username;

  @SerializedName("requestType")
  @Expose
  public String requestType;

  @SerializedName("captchaData")
  @Expose
  public String cD;

  @SerializedName("captchaId")
  @Expose
  public String cI;

  @SerializedName("securityKey")
  @Expose
  public String sKey;

  public String newPassword;
  public String confirmNewPassword;

  public String searchType;
  public Boolean userCreation;
}
