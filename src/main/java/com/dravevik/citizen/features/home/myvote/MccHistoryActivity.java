/*
 * Shows the signed-in user's complaint history as a plain text list. onCreate connects a ListView
 * to an ArrayAdapter over the rows list and then calls loadHistory. loadHistory stops with a login
 * prompt when no user details are stored. Otherwise it sends, through Retrofit, a filter holding
 * the saved mobile number together with the user's tokens. The callback rebuilds rows from the
 * reply, tells the adapter, and puts a count, a no-result text or an error into the message view.
 */
package com.dravevik.citizen.features.home.myvote;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.Model.NvspLoginResponse;
import com.dravevik.citizen.R;

import java.util.ArrayList;
import java.util.List;

import app.core.PrefsHelper;
import app.voter.ComplaintDetails;
import app.voter.ComplaintFilter;
import app.voter.ComplaintListResponse;
import in.gov.dravevik.garuda.e2.repo.TRestClient;
import network.RetrofitHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * History of the signed-in user's NGS complaints (opened after login type "status" and from the
 * complaint screen): the complaints filed from the logged-in mobile number, newest as the server
 * orders them, each with its id, category, date and status.
 */
public class MccHistoryActivity extends BaseActivity {

    private TextView messageText;
    /**
     * The adapter reads this same list, so it is final and the callback refills it in place rather
     * than replacing it.
     */
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcc_history);
        setUpToolbar("Complaint History", true);
        messageText = findViewById(R.id.tvMessage);
        ListView list = findViewById(R.id.lvComplaints);
        // simple_list_item_1 shows each string in one TextView, so the line breaks inside a row
        // show as separate lines.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        list.setAdapter(adapter);
        loadHistory();
    }

    private void loadHistory() {
        // Null means no user is logged in; the request needs the user's bearer and bound tokens,
        // so nothing is sent then.
        NvspLoginResponse user = getTUserDetails();
        if (user == null) {
            messageText.setText("Please login to see your complaints.");
            return;
        }
        ComplaintFilter filter = new ComplaintFilter();
        // The filter carries only the number kept under "ngs_user_mobile_number", so the server is
        // asked for complaints filed from that number.
        filter.mobileNo = PrefsHelper.getString(context(), "ngs_user_mobile_number");
        // The dialog stays up until one of the two callback methods hides it.
        showProgressDialog();
        RetrofitHelper.getClient(this).create(TRestClient.class)
                .getAllMCCHistory(user.bearerToken(), user.atkn_bnd, user.rtkn_bnd, filter)
                .enqueue(new Callback<ComplaintListResponse>() {
                    @Override
                    public void onResponse(Call<ComplaintListResponse> call, Response<ComplaintListResponse> response) {
                        hideProgressDialog();
                        // A non-2xx reply leaves the current rows as they are and shows the HTTP
                        // code, e.g. "Server error! 500".
                        if (!response.isSuccessful()) {
                            messageText.setText("Server error! " + response.code());
                            messageText.setVisibility(View.VISIBLE);
                            return;
                        }
                        // Cleared before refilling, so a reply with a null body or payload ends
                        // with an empty list and the no-result text.
                        rows.clear();
                        if (response.body() != null && response.body().getPayload() != null) {
                            for (ComplaintDetails c : response.body().getPayload()) {
                                // For example, id 12 with category Roads and no subcategory gives
                                // "Complaint ID: 12\nRoads\nDate: ...\nStatus: ...". A
                                // subcategory, when present, is added after " / ".
                                rows.add("Complaint ID: " + c.getComplaintId() + "\n" + c.getCategory()
                                        + (c.getSubCategory() != null ? " / " + c.getSubCategory() : "")
                                        + "\nDate: " + c.getComplaintDateandtime() + "\nStatus: " + c.getStatus());
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // Three rows give "3 complaint(s)".
                        messageText.setText(rows.isEmpty() ? getString(R.string.no_result_found) : rows.size() + " complaint(s)");
                        messageText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call<ComplaintListResponse> call, Throwable t) {
                        hideProgressDialog();
                        // Network failures and errors while building the request or reading the
                        // reply arrive here and show the exception's message.
                        messageText.setText("Server error! " + t.getMessage());
                    }
                });
    }
}
