/*
 * Adds to BaseResponse a payload list of UserDetails read from the "payload" key. The list starts
 * empty, so a reply without that key yields no entries.
 */
package in.gov.dravevik.garuda.model.userModel;

import app.voter.BaseResponse;

import model.UserDetails;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TUserResponse extends BaseResponse implements Serializable {

    @SerializedName("payload")
    public List<UserDetails> payload = new ArrayList<>();
}
