/*
 * Lets a user set a PIN for linking their mobile number to an EPIC. onCreate loads the layout,
 * binds the views, reads the EPIC number, name, state code, assembly number and part number from a
 * bundle in the launching intent, and reads the stored mobile number from preferences. The submit
 * button checks the PIN, its confirmation and the disclaimer checkbox before
 * submitNvspRegistration sends a registration request built from those values. verifyEpic
 * separately sends a verification request carrying a hashed pass key. Both requests run
 * asynchronously after showing a progress dialog.
 */
package com.dravevik.citizen.features.home.evp;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.snackbar.Snackbar;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ApiClientProvider;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.home.evp.evpModel.NsvpRequest;
import com.dravevik.citizen.features.home.evp.evpModel.VerifyElectoralResponse;
import app.common.AppUtils;
import app.core.PrefsHelper;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

public class NvspMobileLinkingActivity extends BaseActivity {

    private EditText pinEditText, confirmPinEditText;
    /**
     * These values start empty and keep that value when the launching intent carries no bundle.
     */
    private String epicNo = "";
    private String mobileNo = "";
    private String userName = "";
    private String partNo = "";
    private String stateCode = "";
    private String acNumber = "";
    /**
     * Holds the most recent verification call; each verifyEpic run replaces it.
     */
    private Call<VerifyElectoralResponse> verifyCall;
    private CheckBox acceptCheckBox;
    LinearLayout submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nvsp_mobile_linking);
        setUpToolbar("Link Mobile With EPIC", true);

        // bindViews must follow setContentView, since its findViewById lookups search the layout
        // set just above.
        bindViews();

        // The values arrive nested in a Bundle stored under the Intent.EXTRA_INTENT key, not as
        // top-level extras.
        Bundle args = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        if (args != null) {
            this.epicNo = args.getString("EPICNO");
            this.userName = args.getString("userName");
            this.stateCode = args.getString("stateCode");
            this.acNumber = args.getString("acNumber");
            this.partNo = args.getString("partNum");
        }


        // The stored number is trimmed before use; if it is blank, mobileNo keeps its empty
        // default.
        if (!PrefsHelper.getString(context(), "ngs_user_mobile_number").trim().isEmpty())
            this.mobileNo = PrefsHelper.getString(context(), "ngs_user_mobile_number").trim();
    }



    private void submitNvspRegistration() {
        NsvpRequest nsvpRequest = new NsvpRequest();
        nsvpRequest.setPhoneNumber(this.mobileNo);
        nsvpRequest.setEpicNo(this.epicNo);
        // The email is derived from the mobile number plus a fixed domain suffix; with no stored
        // number it is the suffix alone.
        nsvpRequest.setEmail(this.mobileNo + "@gmail.com");
        nsvpRequest.setPassword(pinEditText.getText().toString());
        nsvpRequest.setConfirmPassword(confirmPinEditText.getText().toString());

        // The dialog is shown before the request is queued on the NVSP Retrofit client, and the
        // outcome goes to NvspRegistrationCallback together with this activity and the call.
        showProgressDialog();

        Call call = ApiClientProvider.getNvspRetrofit().create(RestClient.class).nvspRegistration(nsvpRequest);
        call.enqueue(new NvspRegistrationCallback(this, call, context()));
    }

    public boolean isValidPassword(String password) {

        // matches() requires the whole input to fit. The lookaheads demand at least one digit, one
        // lowercase letter, one uppercase letter and one of @ # $ %, and the total length must be
        // 6 to 16. For example, Abc@12 passes, abc@12 fails for lacking an uppercase letter, and
        // any 17-character input fails on length.
        Pattern VALID_PASSWORD_REGEX =
                Pattern.compile("((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%]).{6,16})");

        Matcher matcher = VALID_PASSWORD_REGEX.matcher(password);
        return matcher.matches();
    }



    /*verify Epic number*/
    public void verifyEpic() {
        // The pass key is AppUtils.sha512Padded applied to the upper-cased EPIC number and
        // getEvpApiSecureEci(), and it is upper-cased again when put into the map.
        String hashEpicCode = AppUtils.sha512Padded("" + epicNo.toUpperCase(), getEvpApiSecureEci());

        // Prefixing with an empty string turns a null value into the text "null" instead of a null
        // entry; mobile_no and epic_no are put without that prefix.
        HashMap map = new HashMap<>();
        map.put("mobile_no", PrefsHelper.getString(context(), "ngs_user_mobile_number"));
        map.put("remarks", "very good");
        map.put("platform", "andriod");
        map.put("epic_no", epicNo);
        map.put("name", "" + userName);
        map.put("pass_key", "" + hashEpicCode.toUpperCase());
        map.put("st_code", "" + stateCode);
        map.put("ac_no", "" + acNumber);
        map.put("part_no", "" + partNo);


        showProgressDialog();
        verifyCall = ApiClientProvider.getElectoralRetrofit().create(RestClient.class).verifyElectoral(map);
        verifyCall.enqueue(new VerifyElectoralCallback(this, verifyCall, context()));
    }

    public void bindViews() {
        pinEditText = (EditText) findViewById(R.id.etPin);
        confirmPinEditText = (EditText) findViewById(R.id.confirPin);
        submitButton = (LinearLayout) findViewById(R.id.btnSubmit);
        acceptCheckBox = (CheckBox) findViewById(R.id.cbAccepted);
        // The checks run in order and stop at the first failure: the password pattern, then exact
        // equality of the two entries, then the disclaimer checkbox. Only when all three pass is
        // the registration sent.
        submitButton.setOnClickListener(view -> {
            if (!isValidPassword(pinEditText.getText().toString())) {
                Snackbar.make(pinEditText, "Password must be at least 6 characters, one digit,one special character,one uppercase", Snackbar.LENGTH_LONG).show();
            }else if (!confirmPinEditText.getText().toString().equals(pinEditText.getText().toString())) {
                Snackbar.make(pinEditText, "Confirm Password must be same.", Snackbar.LENGTH_LONG).show();
            }else {
                if (acceptCheckBox.isChecked()) {
                    submitNvspRegistration();
                } else
                    Snackbar.make(acceptCheckBox, "Please Accept Disclaimer!", Snackbar.LENGTH_LONG).show();

            }
        });
    }
}
