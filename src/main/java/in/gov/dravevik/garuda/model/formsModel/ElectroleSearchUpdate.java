/*
 * Receives a search reply through Gson: a verification flag, a status, a message, a transaction id
 * and a list of Result rows that callers read with getResult. SerializedName fixes each JSON key,
 * so for example DemoAuth fills demographicsVerified.
 */
package in.gov.dravevik.garuda.model.formsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.gov.dravevik.garuda.model.formsModel.voterDeletion.Response;

import java.io.Serializable;
import java.util.ArrayList;

public class ElectroleSearchUpdate implements Serializable
{



    @SerializedName(value ="DemoAuth")
    @Expose
    public boolean demographicsVerified;


    @SerializedName(value ="Status")
    @Expose
    public boolean status;

    @SerializedName(value ="Message")
    @Expose
    public String message;

    @SerializedName(value ="TransactionId")
    @Expose
    public String transactionId;

    @SerializedName(value ="response")
    @Expose
    private Response response;

    public ArrayList<Result> getResult() {
        return result;
    }

    @SerializedName(value ="Result")
    @Expose
    private ArrayList<Result> result = new ArrayList<>();


    /**
     * These row fields carry no annotations, so their upper-case names are the JSON keys exactly
     * as written.
     */
    public static class Result implements Serializable
    {
        public String REFERENCE_NO;
        public String STATE_CODE;
        public int AGE;
        public String RLN_FM_NAME;
        public String GENDER;
        public String SLNO_INPART;
        public String FM_NAME;
        public String AC_NO;
        public String LASTNAME;
        public String PART_NO;
        public String RLN_LASTNAME;
        public String FORM_SUBMITTED_ON;
    }

}
