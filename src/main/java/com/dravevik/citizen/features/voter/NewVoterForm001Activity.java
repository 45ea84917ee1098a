/*
 * Collects a Form 001 request and sends it. onCreate binds the views with ButterKnife, and the
 * view fields are only used after that bind. OnClick keeps each radio group to a single choice,
 * and on Next it runs validate and then submitForm. submitForm builds the form JSON from the
 * stored EPIC number, the stored mobile number and the applicant's choices. It then shows the
 * progress dialog and enqueues the token-authenticated submission, whose FormSubmitCallback hides
 * the dialog and reports the result.
 */
package com.dravevik.citizen.features.voter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import app.common.AppUtils;
import app.core.PrefsHelper;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import network.ApiClientProvider;
import retrofit2.Call;

/**
 * The short Form 001 (duplicate EPIC) request: reason, how the card is delivered (VRC/SCS, post or
 * BLO) and how the fee is paid (offline or online), bound by NewVoterForm001Activity_ViewBinding.
 * Next sends it as the other form screens do, with the logged-in user's EPIC and mobile number.
 * Nothing routes here; the screen is opened by name.
 */
public class NewVoterForm001Activity extends BaseActivity {

    TextView tvNext;
    TextView textView;
    RadioButton radioButtonVrcScs, radioButtonPost, radioButtonBlo;
    EditText edtReasonForApplying;
    RadioButton radioButtonPayOffline, radioButtonPayOnline;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_voter_form001);
        setUpToolbar(getString(R.string.app_name), true);
        // Fills the view fields; before this line they are still null, so the title text must be
        // set after it.
        unbinder = ButterKnife.bind(this);
        textView.setText("Form 001: duplicate EPIC");
    }

    /** Next submits; the radio buttons of one group uncheck their partners. */
    public void OnClick(View v) {
        int id = v.getId();
        if (id == R.id.radioButtonVrcScs || id == R.id.radioButtonPost || id == R.id.radioButtonBlo) {
            // A tap on any delivery radio checks only that one, e.g. tapping Post leaves Post
            // checked and VRC/SCS and BLO unchecked, whatever was checked before.
            radioButtonVrcScs.setChecked(id == R.id.radioButtonVrcScs);
            radioButtonPost.setChecked(id == R.id.radioButtonPost);
            radioButtonBlo.setChecked(id == R.id.radioButtonBlo);
        } else if (id == R.id.radioButtonPayOffline || id == R.id.radioButtonPayOnline) {
            radioButtonPayOffline.setChecked(id == R.id.radioButtonPayOffline);
            radioButtonPayOnline.setChecked(id == R.id.radioButtonPayOnline);
        } else if (id == R.id.tvNext && validate()) {
            submitForm();
        }
    }

    private boolean validate() {
        if (TextUtils.isEmpty(edtReasonForApplying.getText().toString().trim())) {
            edtReasonForApplying.setError(getString(R.string.please_enter_name));
            edtReasonForApplying.requestFocus();
            return false;
        }
        // Because && binds tighter than ||, this fails when the delivery group has no choice or
        // when the payment group has none.
        if (!radioButtonVrcScs.isChecked() && !radioButtonPost.isChecked() && !radioButtonBlo.isChecked()
                || !radioButtonPayOffline.isChecked() && !radioButtonPayOnline.isChecked()) {
            showToastMessage(getString(R.string.please_select_atleast_one_option));
            return false;
        }
        return true;
    }

    private void submitForm() {
        JSONObject formJson = new JSONObject();
        try {
            formJson.put("form_type", "form001");
            formJson.put("APPLICANT_EPIC_NO", app.common.ElectionPrefs.getEpicNumber(context()));
            formJson.put("APPLICANT_MOBILE_NO", PrefsHelper.getString(context(), "ngs_user_mobile_number"));
            formJson.put("REASON", edtReasonForApplying.getText().toString().trim());
            // validate has ensured one delivery choice, so anything that is neither VRC nor Post
            // is BLO.
            formJson.put("DELIVERY_MODE", radioButtonVrcScs.isChecked() ? "VRC" : radioButtonPost.isChecked() ? "POST" : "BLO");
            // Only Online is tested; the other checked choice maps to OFFLINE.
            formJson.put("PAYMENT_MODE", radioButtonPayOnline.isChecked() ? "ONLINE" : "OFFLINE");
            formJson.put("APPLICANT_DATE", AppUtils.getCurrentDate());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("formJson", formJson);
        params.put("formType", "form001");
        // Shown before enqueue; FormSubmitCallback hides it on a reply and on a failure.
        showProgressDialog();
        Call call = ApiClientProvider.getClient().create(RestClient.class)
                .submitNewVoterRegistationWithToken(PrefsHelper.getString(context(), "AUTHENTICATION_TOKEN"), params);
        // Handing formJson to the callback lets getFormJson return it after a failed reply.
        call.enqueue(new FormSubmitCallback(this, call, context(), formJson));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null only if onCreate did not reach the bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
