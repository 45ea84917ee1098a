package com.dravevik.citizen.DataRepository.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class NvspLoginResponse implements Serializable {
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
    private String message;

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

    public String access_token;
    public String refresh_token;
    public String session_state;
    public String firstTimeLogin;
    public String scope;


	/**
	 * Builds the Authorization header value: access_token "abc" gives "Bearer abc", and a null
	 * token gives "Bearer null".
	 */
	public String bearerToken(){
		return "Bearer "+access_token;
	}

	/**
	 * Returns the public refresh_token field, not the Refresh_Token value that Gson maps into
	 * refreshToken.
	 */
	public String getRefreshToken() {
		return refresh_token;
	}
}
