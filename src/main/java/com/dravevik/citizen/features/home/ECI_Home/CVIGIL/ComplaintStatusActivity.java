/*
 * Shows the user's complaints in one list that merges complaints kept in the local ComplaintStore
 * with submission history fetched from the server, along with per-status counters. onCreate reads
 * the feedback filter, builds the REST client and calls refreshList. refreshList rebuilds the list
 * and adapter from the local store, updates the counters and, when a mobile number is saved and
 * the network is up, starts a history fetch whose results are appended to displayList and sorted
 * newest first. The counter labels refill displayList in place and then notify the adapter. A
 * broadcast with action "UpdateList", received while the screen is resumed, runs the same refresh.
 */
package com.dravevik.citizen.features.home.ECI_Home.CVIGIL;

import app.common.AppUtils;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.Model.cvigilModel.ComplaintModel;
import com.dravevik.citizen.DataRepository.Model.cvigilModel.MccHistoryResponse;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.R;
import com.dravevik.citizen.app.AppController;

import app.core.PrefsHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.api.RetrofitClients;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import database.ComplaintStore;

public class ComplaintStatusActivity extends BaseActivity {

    ImageView refreshIcon;
    /**
     * Set by showRefreshIndicator; hideRefreshIndicator checks it for null, so hiding is harmless
     * before the indicator was ever shown.
     */
    MenuItem refreshMenuItem;
    private ComplaintStatusRecyclerViewAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_submitted)
    TextView mSubmitCountTV;
    @BindView(R.id.tv_failed)
    TextView mFailCountTV;
    @BindView(R.id.tv_in_progress)
    TextView mProgressCountTV;
    @BindView(R.id.tv_total)
    TextView mTotalCountTV;
    @BindView(R.id.iv_count_click)
    ImageView iv_count_click;
    @BindView(R.id.ll_complaint_count)
    LinearLayout mCountView;
    @BindView(R.id.ll_main)
    LinearLayout mMainView;
    @BindView(R.id.empty_view)
    TextView tvEmptyView;
    @BindView(R.id.editTextSearch)
    EditText etSearch;
    @BindView(R.id.tv_count)
    TextView tvCount;

    private Menu optionsMenu;

    private RestClient restClient;
    /**
     * displayList is the list handed to the adapter and recreated on each refreshList;
     * allComplaints keeps the local complaints plus fetched history for the total view.
     */
    private ArrayList<Object> displayList, allComplaints;
    /**
     * Server history from the latest response with a body; it is null until then and cleared at
     * the start of each refresh.
     */
    private ArrayList<MccHistoryResponse> historyList;
    private List<List<MccHistoryResponse>> responseLists;
    private ComplaintStore complaintDb;
    /**
     * Kept so that a new fetch can cancel the request still in flight.
     */
    private Call<List<MccHistoryResponse>> historyCall;
    /**
     * 0 shows every history entry; 1 or 2 keeps only entries whose feedback equals that value. It
     * is read from the launching intent.
     */
    int filterType = 0;
    /**
     * True while the counts panel is fully shown; OnClick flips it on each press of the arrow.
     */
    private boolean countExpanded = true;

    @OnClick({R.id.iv_count_click, R.id.tv_submitted, R.id.tv_failed, R.id.tv_in_progress, R.id.tv_total})
    public void OnClick(View view) {
        // The arrow collapses or expands the counts panel, and each count label switches the list
        // to that category.
        if (view.getId() == R.id.iv_count_click) {
            if (countExpanded) {
                rotateView(iv_count_click, 180);
                // Moves the panel up by its height minus the arrow's height, so a strip as tall as
                // the arrow stays visible: with a 300px panel and a 48px arrow it moves by -252.
                // The list then moves up by the count row's height to fill the gap.
                translateView(mMainView, -mMainView.getHeight() + iv_count_click.getHeight());
                translateView(recyclerView, -mCountView.getHeight());
                countExpanded = false;
            } else {
                // Translation 0 returns both views to their layout positions, and rotation 0 turns
                // the arrow back.
                rotateView(iv_count_click, 0);
                translateView(mMainView, 0);
                translateView(recyclerView, 0);
                countExpanded = true;
            }
        } else {
            if (view.getId() == R.id.tv_submitted) {
                showSubmittedComplaints();

            } else if (view.getId() == R.id.tv_failed) {
                showFailedComplaints();

            } else if (view.getId() == R.id.tv_in_progress) {
                showInProgressComplaints();

            } else if (view.getId() == R.id.tv_total) {
                showAllComplaints();
            }
        }
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Skips the refresh until the first loadLocalComplaints has created the list and
            // adapter, so an early broadcast does nothing.
            if (displayList != null && recyclerView != null && adapter != null) {
                refreshList();
            }
        }
    };

    /**
     * Rotation is absolute, not relative, so calling this twice with 180 leaves the arrow at 180.
     * Passing null to setListener drops any listener left from an earlier animation on the same
     * view.
     */
    private void rotateView(View view, int degree) {
        view.animate()
                .rotation(degree)
                .alpha(1f)
                .setListener(null);
    }

    /**
     * translationY is an offset from the view's layout position, so passing 0 always restores the
     * original place.
     */
    private void translateView(View view, int y) {
        view.animate()
                .translationY(y)
                .alpha(1f)
                .setListener(null);
    }

    /**
     * Order matters: loadLocalComplaints recreates displayList and the adapter, updateCounts reads
     * the new store, and the fetch appends to that new list. Without a saved mobile number,
     * nothing is fetched and only the refresh spinner is stopped.
     */
    private void refreshList() {
        loadLocalComplaints();
        updateCounts();
        String mobileNumber = PrefsHelper.getString(this, "ngs_user_mobile_number");
        if (!TextUtils.isEmpty(mobileNumber)) {
            // When offline, only the local list is shown and the spinning icon is stopped.
            if (AppUtils.isNetworkConnected(context()))
                fetchHistory(mobileNumber);
            else if (refreshIcon != null) {
                refreshIcon.clearAnimation();
            }
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The adapter field is read when the text changes, so filtering uses whichever
                    // adapter the latest loadLocalComplaints created.
                    adapter.getFilter().filter(editable);
                }
            });
        } else {
            hideRefreshIndicator();
        }
    }

    /**
     * Refills the list with local complaints whose status is "Failed". The getCount check skips
     * the query when the store is empty. An empty result hides the list, shows the empty view and
     * ends the label with " 0".
     */
    private void showFailedComplaints() {
        displayList.clear();
        if (complaintDb.getCount() > 0)
            displayList.addAll(complaintDb.getComplaintsByStatus("Failed"));

        adapter.notifyDataSetChanged();

        if (displayList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            tvEmptyView.setVisibility(View.VISIBLE);
            tvCount.setText(getResources().getString(R.string.failed_count) + " 0");
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tvEmptyView.setVisibility(View.GONE);
            tvCount.setText(getResources().getString(R.string.failed_count) + " " + displayList.size());
        }
    }

    /**
     * Shows only server history; local complaints are left out.
     */
    private void showSubmittedComplaints() {
        displayList.clear();
        if (historyList != null) {
            displayList.addAll(historyList);
            // newest upload time first
            Collections.sort(displayList, new Comparator<Object>() {
                @Override
                public int compare(Object s1, Object s2) {
                    if (s1 instanceof ComplaintModel && s2 instanceof ComplaintModel)
                        return AppUtils.parseDate(((ComplaintModel) s2).getUploadTime()).compareTo(AppUtils.parseDate(((ComplaintModel) s1).getUploadTime()));
                    else if (s1 instanceof ComplaintModel && s2 instanceof MccHistoryResponse)
                        return AppUtils.parseDate(((MccHistoryResponse) s2).getComplaintUploadTime()).compareTo(AppUtils.parseDate(((ComplaintModel) s1).getUploadTime()));
                    else if (s1 instanceof MccHistoryResponse && s2 instanceof MccHistoryResponse)
                        return AppUtils.parseDate(((MccHistoryResponse) s2).getComplaintUploadTime()).compareTo(AppUtils.parseDate(((MccHistoryResponse) s1).getComplaintUploadTime()));
                    else if (s1 instanceof MccHistoryResponse && s2 instanceof ComplaintModel)
                        return AppUtils.parseDate(((ComplaintModel) s2).getUploadTime()).compareTo(AppUtils.parseDate(((MccHistoryResponse) s1).getComplaintUploadTime()));
                    else
                        return -1;
                }
            });
        }

        adapter.notifyDataSetChanged();

        if (displayList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            tvEmptyView.setVisibility(View.VISIBLE);
            tvCount.setText(getResources().getString(R.string.submitted_count) + " 0");
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tvEmptyView.setVisibility(View.GONE);
            // The label counts historyList, which here holds the same entries that were just
            // copied into displayList.
            tvCount.setText(getResources().getString(R.string.submitted_count) + " " + historyList.size());
        }
    }

    /**
     * Same flow as the failed view, but selects local complaints with status "In progress".
     */
    private void showInProgressComplaints() {
        displayList.clear();
        if (complaintDb.getCount() > 0)
            displayList.addAll(complaintDb.getComplaintsByStatus("In progress"));

        adapter.notifyDataSetChanged();

        if (displayList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            tvEmptyView.setVisibility(View.VISIBLE);
            tvCount.setText(getResources().getString(R.string.progress_count) + " 0");
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tvEmptyView.setVisibility(View.GONE);
            tvCount.setText(getResources().getString(R.string.progress_count) + " " + displayList.size());
        }
    }

    /**
     * Restores the merged snapshot, which holds local complaints plus any history added by the
     * last successful fetch.
     */
    private void showAllComplaints() {
        displayList.clear();
        if (allComplaints != null)
            displayList.addAll(allComplaints);

        adapter.notifyDataSetChanged();

        if (displayList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            tvEmptyView.setVisibility(View.VISIBLE);
            tvCount.setText(getResources().getString(R.string.total_count) + " 0");
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tvEmptyView.setVisibility(View.GONE);
            tvCount.setText(getResources().getString(R.string.total_count) + " " + displayList.size());
        }
    }

    private void loadLocalComplaints() {
        try {
            // New lists are created instead of clearing the old ones, so the adapter built below
            // receives a fresh list.
            displayList = new ArrayList<>();
            allComplaints = new ArrayList<>();
            // Clearing the history makes the submitted counter read 0 until the next response
            // arrives.
            if (historyList != null)
                historyList.clear();
            // complaintDb is used by updateCounts and the status views, so this must run before
            // them.
            complaintDb = new ComplaintStore(context());
            if (complaintDb.getCount() > 0) {
                displayList.addAll(complaintDb.getAllComplaints());
                allComplaints.addAll(complaintDb.getAllComplaints());
            }

            setupRecyclerView(displayList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Submitted is the history size, or 0 if there is none; failed and in-progress come from the
     * store. The total is parsed back from the three label texts and summed, for example 4 + 1 + 2
     * gives 7, so those labels must hold plain integers.
     */
    private void updateCounts() {
        if (historyList != null)
            mSubmitCountTV.setText(historyList.size() + "");
        else
            mSubmitCountTV.setText("0");

        mFailCountTV.setText(complaintDb.getCountByStatus("Failed") + "");
        mProgressCountTV.setText(complaintDb.getCountByStatus("In progress") + "");

        Integer totalCount = (Integer.parseInt(mSubmitCountTV.getText().toString().trim())
                + Integer.parseInt(mFailCountTV.getText().toString().trim())
                + Integer.parseInt(mProgressCountTV.getText().toString().trim()));

        mTotalCountTV.setText(String.valueOf(totalCount) + "");
    }

    private void fetchHistory(String userMobileNumber) {
        try {
            // The progress dialog is hidden in onResponse, in onFailure for calls that were not
            // cancelled, or in the catch block.
            showProgressDialog();
            Log.i("Token", "Requesting complaint history");
            // Cancelling makes the old call's onFailure see isCanceled and return early, so it
            // does not hide the dialog that belongs to the new request.
            if (historyCall != null)
                historyCall.cancel();
            // The bearer token and the mobile number both come from saved preferences.
            historyCall = restClient.getAllcVIGILHistory("Bearer " + PrefsHelper.getString(AppController.getInstance(), "token"), userMobileNumber);
            historyCall.enqueue(new Callback<List<MccHistoryResponse>>() {
                @Override
                public void onResponse(Call<List<MccHistoryResponse>> call, Response<List<MccHistoryResponse>> response) {
                    hideProgressDialog();
                    responseLists = new ArrayList<>();
                    // A missing body, which Retrofit also gives for unsuccessful HTTP codes, goes
                    // to the else branch.
                    if (response.body() != null) {
                        // displayList already holds the local complaints at this point, so
                        // allComplaints is rebuilt below as local complaints plus the filtered
                        // history.
                        allComplaints.clear();
                        recyclerView.setVisibility(View.VISIBLE);
                        tvEmptyView.setVisibility(View.GONE);
                        responseLists.add(response.body());
                        historyList = (ArrayList<MccHistoryResponse>) responseLists.get(0);
                        if (historyList.size() > 0) {
                            // Example: with filterType 1 and entries whose feedback is 1, 2 and 1,
                            // only the first and third are added.
                            for (int i = 0; i < historyList.size(); i++) {
                                // 0 shows every entry, 1 or 2 only entries with that feedback value
                                if (filterType == 0)
                                    displayList.add(historyList.get(i));
                                else if (filterType == 1 || filterType == 2) {
                                    int feedbackPositive = historyList.get(i).getComplaintFeedback();
                                    if (feedbackPositive == filterType) {
                                        displayList.add(historyList.get(i));
                                    }
                                }
                            }
                        }
                        // Counts are refreshed and the list re-sorted only when history is
                        // non-empty; otherwise the counts set by refreshList remain.
                        if (historyList.size() > 0) {

                            updateCounts();

                            // newest upload time first
                            Collections.sort(displayList, new Comparator<Object>() {
                                @Override
                                public int compare(Object s1, Object s2) {
                                    if (s1 instanceof ComplaintModel && s2 instanceof ComplaintModel)
                                        return AppUtils.parseDate(((ComplaintModel) s2).getUploadTime()).compareTo(AppUtils.parseDate(((ComplaintModel) s1).getUploadTime()));
                                    else if (s1 instanceof ComplaintModel && s2 instanceof MccHistoryResponse)
                                        return AppUtils.parseDate(((MccHistoryResponse) s2).getComplaintUploadTime()).compareTo(AppUtils.parseDate(((ComplaintModel) s1).getUploadTime()));
                                    else if (s1 instanceof MccHistoryResponse && s2 instanceof MccHistoryResponse)
                                        return AppUtils.parseDate(((MccHistoryResponse) s2).getComplaintUploadTime()).compareTo(AppUtils.parseDate(((MccHistoryResponse) s1).getComplaintUploadTime()));
                                    else if (s1 instanceof MccHistoryResponse && s2 instanceof ComplaintModel)
                                        return AppUtils.parseDate(((ComplaintModel) s2).getUploadTime()).compareTo(AppUtils.parseDate(((MccHistoryResponse) s1).getComplaintUploadTime()));
                                    else
                                        return -1;
                                }
                            });

                        }
                        // The snapshot is taken after sorting, so the total view shows the same
                        // order.
                        allComplaints.addAll(displayList);
                        adapter.notifyDataSetChanged();
                        tvCount.setText(getResources().getString(R.string.total_count) + " " + allComplaints.size());
                    } else {
                        showToastMessage("You have submitted no complaints yet.");
                        // The empty view appears only if the local store is empty too; otherwise
                        // the local complaints stay visible.
                        if (complaintDb.getCount() <= 0) {
                            recyclerView.setVisibility(View.GONE);
                            tvEmptyView.setVisibility(View.VISIBLE);
                            tvCount.setText(getResources().getString(R.string.total_count) + " 0");
                        }
                    }
                    hideRefreshIndicator();
                }

                @Override
                public void onFailure(Call<List<MccHistoryResponse>> call, Throwable t) {
                    // Cancelled calls return at once so that the replacement request keeps control
                    // of the dialog and spinner.
                    if (call.isCanceled())
                        return;

                    hideProgressDialog();
                    hideRefreshIndicator();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            hideProgressDialog();
            hideRefreshIndicator();
        }
    }

    /**
     * Visibility is decided from displayList rather than from the argument; every caller shown
     * passes displayList. A new adapter and layout manager replace the old ones on each refresh.
     */
    private void setupRecyclerView(ArrayList<Object> complaints) {
        if (displayList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            tvEmptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tvEmptyView.setVisibility(View.GONE);
        }
        adapter = new ComplaintStatusRecyclerViewAdapter(context(), complaints, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context()));
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);
        // Views must be bound before any method below touches them.
        ButterKnife.bind(this);

        setUpToolbar("Complaints Status", true);

        // The options sit in a Bundle stored under Intent.EXTRA_INTENT; a missing "feedback" key
        // yields 0, which shows all entries.
        Bundle extras = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        if (extras != null) {
            filterType = extras.getInt("feedback");
        }
        // With a feedback filter active, the counts panel is hidden because it does not reflect
        // the filter.
        if (filterType == 1 || filterType == 2) {
            mMainView.setVisibility(View.GONE);
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The client must exist before refreshList, since fetchHistory uses it.
        restClient = RetrofitClients.getClient().create(RestClient.class);

        refreshList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complaint_status, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_refresh) {
            // When offline, the refresh is not started and a message is shown instead.
            if (AppUtils.isNetworkConnected(context())) {
                showRefreshIndicator();
                refreshList();
            } else
                AppUtils.showNoNetworkMessage(context());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Pairs with the registration in onResume, so broadcasts are handled only while the
            // screen is in front.
            unregisterReceiver(refreshReceiver);
        } catch (IllegalArgumentException e) {
            // Only the "Receiver not registered" case is logged and ignored; any other
            // IllegalArgumentException is rethrown.
            if (e.getMessage().contains("Receiver not registered")) {
                // Log error since trying to unregister an already unregistered receiver
                Log.i("TAG", "Tried to unregister the reciver when it's not registered");
            } else {
                // rethrow exception when exception was thrown for anything different
                // from Receiver not registered!
                throw e;
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Kept so showRefreshIndicator can find the refresh item later.
        optionsMenu = menu;
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("UpdateList");
        context().registerReceiver(refreshReceiver, filter);
    }

    /**
     * Clearing the animation and removing the action view puts the normal menu icon back.
     */
    public void hideRefreshIndicator() {
        if (refreshMenuItem != null && refreshMenuItem.getActionView() != null) {
            refreshMenuItem.getActionView().clearAnimation();
            refreshMenuItem.setActionView(null);
        }
    }

    public void showRefreshIndicator() {
        // optionsMenu must already be set by onPrepareOptionsMenu, or this lookup fails.
        refreshMenuItem = optionsMenu.findItem(R.id.action_refresh);
        ImageView iv = (ImageView) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.iv_refresh, null);
        Animation rotation = AnimationUtils.loadAnimation(context(), R.anim.rotate_refresh);
        // The rotation repeats forever, so it runs until hideRefreshIndicator removes the view.
        rotation.setRepeatCount(Animation.INFINITE);
        iv.startAnimation(rotation);
        refreshMenuItem.setActionView(iv);
    }
}
