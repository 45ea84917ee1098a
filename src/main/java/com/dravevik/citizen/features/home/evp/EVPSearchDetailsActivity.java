/*
 * onCreate builds the request map once, including the pass key, and fetchDetails posts it on the
 * first load and on each retry. A record with an EPIC number is sent on together with the same
 * map. A miss or failure only updates the message line, and the user can retry.
 */
package com.dravevik.citizen.features.home.evp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.EvpSearchDetails;
import com.dravevik.citizen.R;

import java.util.HashMap;

import app.api.RetrofitClients;
import app.common.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the full verification record of one elector (extras "epicNo", "stateCode", "acNumber",
 * "from") and hands it to EVPFamilyDetailsModifyActivity in modify mode ("where" = "EVP"), where
 * the details are corrected with proofs. The request is signed like the EPIC detail search:
 * SHA-512 of state code + EPIC with the search-detail key, upper-cased.
 */
public class EVPSearchDetailsActivity extends BaseActivity {

    /**
     * The map is filled once and reused unchanged by every retry. It is also passed whole to the
     * modify screen.
     */
    private final HashMap<String, String> params = new HashMap<>();
    private TextView messageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evp_search_details);
        setUpToolbar("Elector Details", true);
        messageText = findViewById(R.id.tvMessage);
        Bundle args = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        String epicNo = args != null ? args.getString("epicNo", "") : "";
        String stateCode = args != null ? args.getString("stateCode", "") : "";
        params.put("st_code", stateCode);
        params.put("ac_no", args != null ? args.getString("acNumber", "") : "");
        // The EPIC is upper-cased both here and in the hash input, so the signed value matches the
        // sent one. The state code is upper-cased only inside the hash, not in st_code.
        params.put("EPIC_NO", epicNo.toUpperCase());
        // The hash input is the state code followed by the EPIC, e.g. "S01" + "ABC123" gives
        // "S01ABC123". It is hashed with the search-detail key and the digest is upper-cased.
        params.put("Pass_key", AppUtils.sha512Padded(stateCode.toUpperCase() + epicNo.toUpperCase(), getSearchDetailEpic()).toUpperCase());
        findViewById(R.id.btnRetry).setOnClickListener(v -> fetchDetails());
        fetchDetails();
    }

    private void fetchDetails() {
        messageText.setText("Fetching details of EPIC " + params.get("EPIC_NO") + "...");
        showProgressDialog();
        RetrofitClients.getEpicDetailClient().create(RestClient.class).searchElectoralElectroleDetail(params)
                .enqueue(new Callback<EvpSearchDetails>() {
                    @Override
                    public void onResponse(Call<EvpSearchDetails> call, Response<EvpSearchDetails> response) {
                        hideProgressDialog();
                        // A null body or a record without an EPIC number counts as no result. The
                        // screen stays open for a retry.
                        if (response.body() == null || response.body().getEpicNumber() == null) {
                            messageText.setText(getString(R.string.no_result_found));
                            return;
                        }
                        Bundle bundle = new Bundle();
                        // The whole request map, pass key included, goes along under mapModelKey
                        // next to the fetched record.
                        bundle.putSerializable(EVPFamilyDetailsModifyActivity.mapModelKey, params);
                        bundle.putSerializable(EVPFamilyDetailsModifyActivity.electoralModelKey, response.body());
                        bundle.putString("where", "EVP");
                        gotoActivityWithFinish(EVPFamilyDetailsModifyActivity.class, bundle);
                    }

                    @Override
                    public void onFailure(Call<EvpSearchDetails> call, Throwable t) {
                        hideProgressDialog();
                        // On failure the error text replaces the message, and the retry button
                        // posts the same map again.
                        messageText.setText("Server error! " + t.getMessage());
                    }
                });
    }
}
