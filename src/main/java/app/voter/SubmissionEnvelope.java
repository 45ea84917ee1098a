/*
 * Adds an ApplicantDetails payload to the inherited BaseResponse fields.
 */
package app.voter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmissionEnvelope extends BaseResponse {

    /**
     * An absent key leaves this empty object in place, while an explicit JSON null replaces it.
     */
    @Expose
    @SerializedName("payload")
    private ApplicantDetails payload=new ApplicantDetails();

    public ApplicantDetails getPayload() {
        return payload;
    }
}
