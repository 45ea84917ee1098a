/*
 * Shows the live voter queue for one polling station, identified by state, assembly and station
 * ids from the nested EXTRA_INTENT Bundle. loadQueue shows a progress dialog and requests the
 * details through the polling-station queue client; a good reply fills the name, poll date, queue,
 * message and last-update views, while an empty or unsuccessful one sets only the message view.
 * The refresh button reruns loadQueue, so each tap sends a new request whose reply overwrites the
 * same views.
 */
package com.dravevik.citizen.features.home.mcc;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.Model.PollingStationResponse;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.R;

import app.api.RetrofitClients;
import app.common.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Live voter queue at one polling station (extras "stateid", "acid", "psid"), as the personal
 * vault shows it: the station name, poll date, the server's queue message and its last update.
 * Refresh asks again.
 */
public class PSQueueDetailsActivity extends BaseActivity {

    /**
     * Empty defaults mean the request still goes out, with empty ids, when the activity starts
     * without the Bundle.
     */
    private String stateId = "", acId = "", psId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ps_queue_details);
        setUpToolbar("Polling Station Queue", true);
        Bundle args = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        if (args != null) {
            // The default value also covers a Bundle that lacks one of the keys.
            stateId = args.getString("stateid", "");
            acId = args.getString("acid", "");
            psId = args.getString("psid", "");
        }
        findViewById(R.id.btnRefresh).setOnClickListener(v -> loadQueue());
        // The first load runs as soon as the screen is created, without waiting for a tap.
        loadQueue();
    }

    private void loadQueue() {
        showProgressDialog();
        // Each load builds a new RestClient from getPsQueueClient before enqueuing.
        RetrofitClients.getPsQueueClient().create(RestClient.class).getPSQueueDetails(stateId, acId, psId)
                .enqueue(new Callback<PollingStationResponse>() {
                    @Override
                    public void onResponse(Call<PollingStationResponse> call, Response<PollingStationResponse> response) {
                        hideProgressDialog();
                        PollingStationResponse body = response.body();
                        // A null body, success false or missing data shows the server's message if
                        // present, else the no-result string; the other views keep whatever an
                        // earlier load put there.
                        if (body == null || !body.isSuccess() || body.getData() == null) {
                            setText(R.id.tvMessage, body != null && body.getMessage() != null ? body.getMessage() : getString(R.string.no_result_found));
                            return;
                        }
                        setText(R.id.tvPsName, body.getData().getPsNameEng());
                        // The poll date comes from AppUtils, not from the reply.
                        setText(R.id.tvPollDate, "Poll Date: " + AppUtils.getPollDate());
                        // A negative queue count shows as blank, while 0 shows as "0".
                        setText(R.id.tvQueue, body.getData().getQueue() < 0 ? "" : String.valueOf(body.getData().getQueue()));
                        setText(R.id.tvMessage, body.getMessage());
                        setText(R.id.tvLastUpdate, "Last updated: " + body.getData().getLastUpdate());
                    }

                    @Override
                    public void onFailure(Call<PollingStationResponse> call, Throwable t) {
                        hideProgressDialog();
                        // A transport failure puts the throwable's message after the fixed prefix
                        // and leaves the other views as they were.
                        setText(R.id.tvMessage, "Server error! " + t.getMessage());
                    }
                });
    }

    /**
     * Every view update goes through here, so a null value from the reply blanks the view.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text == null ? "" : text);
    }
}
