/*
 * Collects details for one family member whose name and EPIC number come in the launching intent,
 * and submits them to be tagged to the signed-in user. The relation, disability (PWD) and ASD
 * spinners and the radio buttons feed a parameter map, which is checked by validateForm before
 * being sent. A successful submit updates the stored EVP status and opens the relation tree
 * screen. The complete-tree button opens that screen without submitting.
 */
package com.dravevik.citizen.features.home.evp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.R;
import app.model.StatusResponse;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

import app.api.RetrofitClients;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import app.common.ElectionPrefs;
import app.common.AppUtils;
import app.core.ApiCallback;

public class EVPParentTreeActivity extends BaseActivity {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvEpicNumber)
    TextView tvEpicNumber;
    @BindView(R.id.spinnerPWDType)
    AppCompatSpinner spinnerPWDType;
    @BindView(R.id.btn_submit)
    AppCompatButton mSubmitButton;
    @BindView(R.id.btn_complete_tree)
    AppCompatButton btn_complete_tree;
    @BindView(R.id.deadstatus)
    RadioButton deadstatus;
    @BindView(R.id.shiftedstatus)
    RadioButton shiftedstatus;
    @BindView(R.id.spinnerRelationType)
    AppCompatSpinner spinnerRelationType;
    @BindView(R.id.etmobilenumber)
    TextInputEditText etmobilenumber;
    private String selfEpicNo = "";
    @BindView(R.id.spinnerASDType)
    AppCompatSpinner spinnerASDType;
    @BindView(R.id.RadioGrpSameAddress)
    RadioGroup RadioGrpSameAddress;
    @BindView(R.id.RadioGrpASD)
    RadioGroup RadioGrpASD;
    private String selfName;
    private String memberEpicNo;
    private String memberName;
    /**
     * Set by the yes/no PWD radio listeners; validateForm requires a PWD type only while it is
     * true.
     */
    private boolean pwdSelected = false;
    private Unbinder butterKnifeUnbinder;
    @BindView(R.id.isPWDRadioGrp)
    RadioGroup isPWDRadioGrp;
    @BindView(R.id.cardViewMain)
    CardView cardViewMain;

    @BindView(R.id.norb)
    RadioButton norb;

    @BindView(R.id.yesrb)
    RadioButton yesrb;

    @BindView(R.id.yeslivingrb)
    RadioButton yeslivingrb;

    @BindView(R.id.nolivingrb)
    RadioButton nolivingrb;

    /**
     * Submit runs validateForm first and calls the server only when a network is available.
     * Complete-tree skips submitting and passes the user's own EPIC number and name on.
     */
    @OnClick({R.id.btn_submit, R.id.btn_complete_tree})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                //validate the form
                boolean isTrue = validateForm();
                if (isTrue) {
                    if (AppUtils.isNetworkAvailable(context()))
                        submitMemberDetails();
                    else
                        AppUtils.showNetworkErrorDialog(context());
                }
                break;

            case R.id.btn_complete_tree:
                Bundle bundle = new Bundle();
                bundle.putString("selfEpicNo", selfEpicNo);
                bundle.putString("selfName", selfName);
                gotoActivityWithFinish(EVPRelationTreeActivity.class, bundle);
                break;
        }
    }


    /**
     * The pass key hashes selfEpicNo as stored; unlike the feedback screen, it is not upper-cased
     * first.
     */
    private void submitMemberDetails() {
        //prepare apiHash
        String text = "" + selfEpicNo;
        String apiHash = AppUtils.sha512Padded(text, getEvpApiSecureEci()).toUpperCase();

        HashMap<String, String> param = new HashMap();
        param.put("self_epic_no", "" + selfEpicNo);
        param.put("member_epic_no", "" + memberEpicNo);
        param.put("relation", "" + spinnerRelationType.getSelectedItem());
        param.put("remarks", "");
        param.put("platform", "android");
        param.put("member_name", "" + memberName);
        param.put("member_mobile", "" + etmobilenumber.getText().toString().trim());

        // A PWD type is sent only when "yes" is checked; otherwise pwd_status is "0" whatever the
        // spinner shows.
        if (yesrb.isChecked()) {
            param.put("pwd_status", "" + spinnerPWDType.getSelectedItemId());
        } else {
            param.put("pwd_status", "0");
        }


        // asd_status always comes from the ASD spinner, whichever living radio is chosen.
        param.put("asd_status", "" + spinnerASDType.getSelectedItemId());
        param.put("pass_key", "" + apiHash);
        param.put("st_code", "" + ElectionPrefs.getStateCode(context()));
        param.put("ac_no", "" + ElectionPrefs.getAcNo(context()));
        param.put("part_no", "" + ElectionPrefs.getPartNum(context()));

        showProgressDialog();
        final Call<StatusResponse> call = RetrofitClients.getResultApiNewRetrofit().create(RestClient.class).submitMember(param);
        call.enqueue(new ApiCallback<StatusResponse>(call, context()) {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                hideProgressDialog();
                if (response.body() != null) {
                    // Comparing the string form of getSuccess() with "true" treats anything else
                    // as failure. In that case the progress dialog is hidden and nothing else
                    // happens.
                    if (response.body() != null && response.body().getSuccess().toString().equals("true")) {
                        showToast("Member added successfully!");
                        // A linked member is family tagging done, as the server counts it: with the
                        // feedback given (2, 3) the status becomes 3, else 4.
                        ElectionPrefs.setEvpStatus(context(), ElectionPrefs.getEvpStatus(context()) == 2 || ElectionPrefs.getEvpStatus(context()) == 3 ? 3 : 4);
                        Bundle bundle = new Bundle();
                        bundle.putString("selfEpicNo", selfEpicNo);
                        bundle.putString("selfName", selfName);
                        gotoActivityWithFinish(EVPRelationTreeActivity.class, bundle);
                    }

                } else {
                    // The server's "errorMessage" is shown when it can be parsed; otherwise a
                    // generic connection toast.
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String errorMessage = jObjError.getString("errorMessage");
                        showToastMessage(errorMessage);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToastMessage("Connection Error!");
                    }
                }
            }
        });
    }


    /**
     * Spinner position 0 counts as no selection, so the relation and, while pwdSelected is true,
     * the PWD type must both be past it.
     */
    private boolean validateForm() {
        if (spinnerRelationType.getSelectedItemPosition() <= 0) {
            showToastMessage(getString(R.string.please_enter_relation));
            return false;
        }
        if (pwdSelected) {
            if (spinnerPWDType.getSelectedItemPosition() <= 0) {
                showToastMessage(getString(R.string.please_select_pwdtype));
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evpparenttreeactivity);
        butterKnifeUnbinder = ButterKnife.bind(this);
        setUpToolbar("Family Tagging", true);
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra(Intent.EXTRA_INTENT);
        // Without the bundle, member fields stay null and selfEpicNo stays "", so the hash and
        // parameters are built from empty values.
        if (bundle != null) {
            memberName = bundle.getString("memberName");
            memberEpicNo = bundle.getString("memberEpicNo");
            selfEpicNo = ElectionPrefs.getEpicNumber(this);
            selfName = ElectionPrefs.getUserName(this);
        }
        // Runs before the listeners below are set, so it only checks "no" in the UI; pwdSelected
        // keeps its false default and the PWD spinner's visibility is left as the layout sets it.
        norb.performClick();
        yesrb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerPWDType.setVisibility(View.VISIBLE);
                pwdSelected = true;
            }
        });
        norb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerPWDType.setVisibility(View.GONE);
                pwdSelected = false;
            }
        });

        // Choosing yes shows the main card and hides the ASD group; choosing no does the reverse.
        yeslivingrb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardViewMain.setVisibility(View.VISIBLE);
                RadioGrpASD.setVisibility(View.GONE);
            }
        });
        nolivingrb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioGrpASD.setVisibility(View.VISIBLE);
                cardViewMain.setVisibility(View.GONE);
            }
        });
        deadstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        shiftedstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        tvName.setText(memberName);
        tvEpicNumber.setText(memberEpicNo);

    }
}
