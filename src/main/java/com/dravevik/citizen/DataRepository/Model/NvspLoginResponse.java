/*
 * Gson maps a login or token reply into this Serializable model. Two sets of fields can be filled:
 * the @Expose/@SerializedName group with capitalised JSON keys, and the plain public fields
 * matched by their own names. The accessors read only the public fields. The bearer header and the
 * two bind tokens are handed out under several alias methods for the authenticated requests.
 */
package com.dravevik.citizen.DataRepository.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class NvspLoginResponse implements Serializable {
    /**
     * Shared static formatter for timestamps shaped as year-month-day, a literal T, then 24-hour
     * time, with no zone and no fraction.
     */
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    @Expose
    @SerializedName("Is_Success")
    private boolean isSuccess;

    @Expose
    @SerializedName("VHA_Login_Token")
    private String vhaToken;

    @Expose
    @SerializedName("Refresh_Token")
    private String refreshToken;

    @Expose
    @SerializedName("Message")
    public String message;

    @Expose
    @SerializedName("EPIC_Number")
    private String ePICNO;

    @Expose
    @SerializedName("User_ID")
    private String uSERID;

    @Expose
    @SerializedName("VHA_Token_Expiry")
    private String vhaTokenExpiry;

    @Expose
    @SerializedName("Refresh_Token_Expiry")
    private String refreshTokenExpiry;

    /**
     * Unannotated, so Gson fills these only by exact field name, for example the JSON key
     * access_token.
     */
    public String access_token;
    public String refresh_token;
    public String session_state;
    public String firstTimeLogin;
    public String scope;


	/**
	 * Builds the Authorization value by plain concatenation, so a null access_token yields the
	 * text "Bearer null".
	 */
	public String bearerToken(){
		return "Bearer "+access_token;
	}

	/**
	 * Reads the snake-case refresh_token field, not the private refreshToken mapped from
	 * Refresh_Token.
	 */
	public String getRefreshToken() {
		return refresh_token;
	}

	/*
	 * Garuda token reply (otp-flow-verify, password-flow, refresh). Gson fills the public fields;
	 * the authenticated calls send the triple Authorization / atkn_bnd / rtkn_bnd, which callers
	 * read under several names (b/c/e, getAuthToken/getUserId/getAppVersion,
	 * getAccessToken/getApiKey/getClientCertificate).
	 */
	public String token;
	public String atkn_bnd;
	public String rtkn_bnd;
	public String firstName;
	public String lastName;
	public String deviceId;
	public String userType;
	public String sessionId;
	/**
	 * Stays 0 when the reply has no statusCode key.
	 */
	public int statusCode;

	/** The signed JWT whose claims carry the user's epic and name; access_token when absent. */
	public String getToken() { return token != null ? token : access_token; }
	public String getAccessToken() { return access_token; }
	public String getAuthToken() { return bearerToken(); }
	public String b() { return bearerToken(); }
	public String c() { return atkn_bnd; }
	public String e() { return rtkn_bnd; }
	public String getApiKey() { return atkn_bnd; }
	public String getUserId() { return atkn_bnd; }
	public String getClientCertificate() { return rtkn_bnd; }
	public String getAppVersion() { return rtkn_bnd; }
	public String getFirstName() { return firstName; }
	public String getLastName() { return lastName; }
	public String getDeviceId() { return deviceId; }
	public String getUserType() { return userType; }
	public String getMessage() { return message; }
	public int getStatusCode() { return statusCode; }
}
