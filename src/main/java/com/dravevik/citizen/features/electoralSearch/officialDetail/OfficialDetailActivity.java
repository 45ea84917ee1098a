/*
 * Looks up and lists the election officials for one EPIC number. onCreate reads the number from
 * the Bundle under Intent.EXTRA_INTENT, trims and upper-cases it, and shows it. If the result is
 * empty, it stops with a prompt and makes no request; otherwise loadOfficials posts the number
 * with a pass key to searchOfficerDetail. The asynchronous callback rebuilds the rows list, which
 * the ArrayAdapter wraps directly, then calls notifyDataSetChanged so the ListView shows the new
 * rows.
 */
package com.dravevik.citizen.features.electoralSearch.officialDetail;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.OfficialDetailResponse;
import com.dravevik.citizen.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.RetrofitClients;
import app.common.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Election officials (BLO, ERO, ...) of the part that an EPIC number (extra {@link #paramEpicNo})
 * belongs to, each with designation, name and phone number. Same request as the personal vault's
 * BLO lookup: the EPIC upper-cased with a SHA-512 pass key of the official-detail key.
 */
public class OfficialDetailActivity extends BaseActivity {

    /**
     * This key is looked up inside the Bundle stored under Intent.EXTRA_INTENT, not as a top-level
     * intent extra.
     */
    public static final String paramEpicNo = "paramEpicNo";

    /**
     * This is the adapter's own backing list. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the current contents.
     */
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView messageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_official_detail);
        setUpToolbar("Know Your Officials", true);
        messageText = findViewById(R.id.tvMessage);
        ListView list = findViewById(R.id.lvOfficials);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        list.setAdapter(adapter);
        Bundle args = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        // The number is normalised once and that one string is used for display, for the request
        // and for the hash, e.g. " abc123 " becomes "ABC123". A missing Bundle is treated like an
        // empty number.
        String epicNo = args != null ? args.getString(paramEpicNo, "").trim().toUpperCase() : "";
        ((TextView) findViewById(R.id.tvEpicNumber)).setText("EPIC No: " + epicNo);
        if (epicNo.isEmpty()) {
            messageText.setText("Please enter an EPIC number.");
            return;
        }
        loadOfficials(epicNo);
    }

    private void loadOfficials(String epicNo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("epicNo", epicNo);
        // The pass key is computed over exactly the epicNo value sent beside it, using the key
        // from getOfficialDetailSecureKey, so both request fields always match.
        params.put("passKey", AppUtils.sha512Unpadded(epicNo, getOfficialDetailSecureKey()));
        // Both callback paths hide this dialog before doing anything else.
        showProgressDialog();
        RetrofitClients.getClient().create(RestClient.class).searchOfficerDetail(params)
                .enqueue(new Callback<List<List<OfficialDetailResponse>>>() {
                    @Override
                    public void onResponse(Call<List<List<OfficialDetailResponse>>> call, Response<List<List<OfficialDetailResponse>>> response) {
                        hideProgressDialog();
                        // Clearing first means a body that yields nothing leaves an empty list,
                        // which then shows the no-result message.
                        rows.clear();
                        // Only the first inner list is read, and any further inner lists are
                        // ignored. A null body, an empty outer list or a null first element all
                        // produce no rows.
                        if (response.body() != null && !response.body().isEmpty() && response.body().get(0) != null) {
                            for (OfficialDetailResponse official : response.body().get(0)) {
                                String number = official.getOfficerNumber();
                                // Each row is the designation and the name on two lines, plus a
                                // phone line when a number is present. A null number or the
                                // literal text "null" in any letter case counts as absent.
                                rows.add(official.getDesignation() + "\n" + official.getOfficerName()
                                        + (number != null && !number.equalsIgnoreCase("null") ? "\nPhone: " + number : ""));
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // Setting empty text when rows exist clears an earlier message.
                        messageText.setText(rows.isEmpty() ? getString(R.string.no_result_found) : "");
                    }

                    @Override
                    public void onFailure(Call<List<List<OfficialDetailResponse>>> call, Throwable t) {
                        hideProgressDialog();
                        // On failure the rows and the list are left as they were, and only the
                        // message changes.
                        messageText.setText("Server error! " + t.getMessage());
                    }
                });
    }
}
