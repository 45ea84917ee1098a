/*
 * Looks up a voter application's progress by state and reference ID and draws it as a chain of
 * step markers. Saved recent searches and stored applied forms act as one-tap shortcuts. onCreate
 * binds the views, fills the lists, starts a repeating connectivity check and loads the state
 * spinner. The button and both list taps share one path: validation, a network check, then
 * trackStatus. trackStatus resolves names from stateList and acList, sets each step and, for
 * rolls-updated statuses, chains a postal request that lookupSeq ties to its own lookup;
 * trackDOPSite opens postal tracking for the stored article number.
 */
package com.dravevik.citizen.features.voter;

import app.voter.TrackStatusResponse;
import app.voter.TrackingDetails;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.common.AppUtils;
import app.core.ApiCallback;
import app.offline.AppDatabaseHolder;
import app.widgets.RecyclerItemClickListener;
import network.ApiClientProvider;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.voterRegistrationEntity.VoterApplicationStatusResponse;
import com.dravevik.citizen.DataRepository.dataaccess.FormRecentSearchStatusDAO;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.voter.adapter.FormAppliedStatusAdapter;
import com.dravevik.citizen.features.voter.adapter.FormRecentSearchStatusAdapter;
import com.dravevik.citizen.features.webView.DopStatusActivity;
import com.dravevik.citizen.offline.db.TAc;
import com.dravevik.citizen.offline.db.TState;

import in.gov.dravevik.garuda.e2.repo.TRestClient;
import in.gov.dravevik.garuda.model.formsModel.NewFormsRequest;
import in.gov.dravevik.garuda.model.formsModel.TDOPStatusResponse;
import in.gov.dravevik.garuda.service.ElectorsRoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that owns the tracking form, the result card and both shortcut lists. The track button
 * reaches onClick through the ButterKnife OnClick binding on that method, which also implements
 * View.OnClickListener.
 */
public class ApplicationStatusActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = ApplicationStatusActivity.class.getSimpleName();
    /**
     * Holds the state, constituency and reference inputs, and is hidden once a lookup succeeds.
     */
    @BindView(R.id.llStatusFields)
    LinearLayout llStatusFields;
    @BindView(R.id.spinnerState)
    AppCompatSpinner spinnerState;
    @BindView(R.id.spinnerAssembly)
    AppCompatSpinner spinnerAssembly;
    @BindView(R.id.edtReferenceId)
    EditText edtReferenceId;
    @BindView(R.id.btnTrackStatus)
    Button btnTrackStatus;
    @BindView(R.id.cardViewResponseDetail)
    CardView cardViewResponseDetail;
    @BindView(R.id.tvStatusTitle)
    TextView tvStatusTitle;
    @BindView(R.id.llStatusTrack)
    LinearLayout llStatusTrack;
    @BindView(R.id.tvRefNumber)
    TextView tvRefNumber;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvFirstName)
    TextView tvFirstName;
    @BindView(R.id.tvLastName)
    TextView tvLastName;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvACName)
    TextView tvACName;
    @BindView(R.id.linFirstName)
    LinearLayout linFirstName;
    @BindView(R.id.linLastName)
    LinearLayout linLastName;
    @BindView(R.id.tvFormType)
    TextView tvFormType;
    @BindView(R.id.tvSubmitted)
    TextView tvSubmitted;
    /**
     * Step markers: tvProgress1 to tvProgress6 stand for submitted, BLO appointed, field verified,
     * decision, EPIC generated and postal dispatch. Each switches between the green and default
     * images, and step 4 can also take the red cancel image.
     */
    @BindView(R.id.tvProgress1)
    ImageView tvProgress1;
    @BindView(R.id.tvBloAppointment)
    TextView tvBloAppointment;
    @BindView(R.id.tvProgress2)
    ImageView tvProgress2;
    @BindView(R.id.tvFieldVerified)
    TextView tvFieldVerified;
    @BindView(R.id.tvProgress3)
    ImageView tvProgress3;
    @BindView(R.id.linResponse)
    LinearLayout linResponse;
    @BindView(R.id.rbRecentSearch)
    AppCompatRadioButton rbRecentSearch;
    @BindView(R.id.rbAppliedForm)
    AppCompatRadioButton rbAppliedForm;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.recyclerViewRecentSearch)
    RecyclerView recyclerViewRecentSearch;
    @BindView(R.id.recyclerViewAppliedFormStatus)
    RecyclerView recyclerViewAppliedFormStatus;
    @BindView(R.id.tvAcceptedRejected)
    TextView tvAcceptedRejected;
    @BindView(R.id.tvProgress4)
    ImageView tvProgress4;
    /**
     * Connector for the postal step; it is shown only when the chained postal request returns a
     * successful reply with a body.
     */
    @BindView(R.id.view_5cv)
    View view_5;
    @BindView(R.id.tvProgress6)
    ImageView tvProgress6;
    @BindView(R.id.viewDop)
    View viewDop;
    @BindView(R.id.tvDOPStatus)
    TextView tvDOPStatus;
    @BindView(R.id.tvEpicGenerated)
    TextView tvEpicGenerated;
    @BindView(R.id.viewEpicGenerated)
    View viewEpicGenerated;
    @BindView(R.id.tvProgress5)
    ImageView tvProgress5;
    @BindView(R.id.tvEroRemark)
    TextView tvEroRemark;
    @BindView(R.id.llEroRemark)
    LinearLayout llEroRemark;
    /**
     * Link to the postal tracking screen. Its tag carries the article number that trackDOPSite
     * passes on, or an empty string when nothing was dispatched.
     */
    @BindView(R.id.tvTrackDOPStatus)
    TextView tvTrackDOPStatus;
    @BindView(R.id.tvTrackDOPStatusNote)
    TextView tvTrackDOPStatusNote;
    private int selectedCount = 0;
    private Unbinder unbinder;
    private FormRecentSearchStatusDAO recentSearchDao;
    /**
     * Backing list for the recent search adapter. It is refilled in place so the adapter keeps the
     * same list instance.
     */
    private List<VoterApplicationStatusResponse.Model> recentSearchList;

    /**
     * Backing list for the applied form adapter. It stays empty until the applied forms button is
     * selected while at least one form is stored.
     */
    private List<NewFormsRequest> appliedFormList;
    private LinearLayoutManager linearLayoutManager;
    private FormRecentSearchStatusAdapter recentSearchAdapter;
    private FormAppliedStatusAdapter appliedFormAdapter;

    /**
     * Item lists of both spinners. After loading, index 0 is a placeholder with code -1, so real
     * entries start at 1 and a spinner position is also the list index.
     */
    private final List<TState> stateList = new ArrayList<>();
    private final List<TAc> acList = new ArrayList<>();
    /**
     * Column count for both lists: at 1 they use linear layouts, above 1 grids with that many
     * columns.
     */
    private int gridSpanCount = 1;

    /**
     * Handler and task behind the repeating connectivity check, kept as fields so onDestroy can
     * cancel the pending post.
     */
    Handler refreshHandler;
    Runnable refreshRunnable;
    /**
     * Set once a lookup's reply has been drawn. Both callbacks then ignore further replies until
     * trackStatus clears it for the next lookup.
     */
    boolean responseReceived = false;
    // Counts lookups so a postal reply from an earlier lookup is not drawn over a later one.
    private int lookupSeq = 0;

    /**
     * Sends one status lookup for the selected state and the typed reference ID, then draws the
     * reply. Callers validate the reference ID and check the network first. The progress dialog
     * stays up until one of the two callbacks runs.
     */
    private void trackStatus() {
        // Position 0 is the Select State placeholder, so a lookup needs a real state chosen.
        if (spinnerState.getSelectedItemPosition() == 0) {
            showToastMessage(getString(R.string.please_select_state));
            return;
        }
        // The flag is cleared and the sequence advanced before sending, so this lookup's replies
        // are drawn and older postal replies are dropped. For example, a second lookup raises
        // lookupSeq from 1 to 2, and a postal reply that captured seq 1 then returns early.
        responseReceived = false;
        lookupSeq++;
        final int seq = lookupSeq;
        showProgressDialog();

        // A client is built for each lookup. The same repo later sends the chained postal request.
        TRestClient repo = ApiClientProvider
                .getClient(this)
                .create(TRestClient.class);
        /*
         * Request API
         * */
        Call<TrackStatusResponse> call = repo.trackStatus(
                getTUserDetails().getAuthToken(),
                getTUserDetails().getAccessToken(),
                getTUserDetails().getRefreshToken(),
                "citizen",
                stateList.get(spinnerState.getSelectedItemPosition()).state_code,
                "" + edtReferenceId.getText().toString()
        );
        call.enqueue(new ApiCallback<TrackStatusResponse>(call, context()) {

            @Override
            public void onFailure(@NonNull Call<TrackStatusResponse> call, @NonNull Throwable t) {
                // The dialog is hidden first so it closes even when the failure is then ignored.
                hideProgressDialog();

                // A reply already drawn for this lookup stays on screen.
                if (ApplicationStatusActivity.this.responseReceived) {
                    return;
                }
                showToast(getString(R.string.network_connection_problem));
                // The bound views are null after onDestroy unbinds, so the result views are
                // touched only while still bound.
                if (linResponse != null) {
                    linResponse.setVisibility(View.GONE);
                    cardViewResponseDetail.setVisibility(View.GONE);
                    llStatusTrack.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(@NonNull Call<TrackStatusResponse> call, @NonNull Response<TrackStatusResponse> response) {
                hideProgressDialog();
                // A reply already drawn, or unbound views (llStatusFields is null after unbind),
                // end the callback here.
                if (responseReceived || llStatusFields == null) {
                    return;
                }
                if (response.body() != null) {
                    // Success needs status code 200, data and a reference number. Anything else
                    // takes the message path below.
                    if (response.body().getStatusCode() == 200 && response.body().getData() != null && response.body().getData().getReferenceNo() != null) {
                        llStatusFields.setVisibility(View.GONE);
                        // Marks this lookup as drawn before the views are filled, so a late
                        // failure callback leaves the result alone.
                        responseReceived = true;
                        // The title carries today's date, read on the device when the reply
                        // arrives.
                        @SuppressLint("StringFormatInvalid") String date = String.format(getString(R.string.tracking_status_as_on_1_s_is), AppUtils.getCurrentDate());
                        linResponse.setVisibility(View.VISIBLE);
                        cardViewResponseDetail.setVisibility(View.VISIBLE);
                        llStatusTrack.setVisibility(View.VISIBLE);
                        TrackingDetails obj = response.body().getData();
                        tvStatusTitle.setText(date);
                        tvRefNumber.setText(obj.getReferenceNo());
                        tvStatus.setText(obj.getStatus());
                        // A null name prints as the text null, so its row is hidden just below.
                        tvFirstName.setText(obj.getFirstName() + "");
                        tvLastName.setText(obj.getLastName() + "");
                        if (obj.getFirstName() == null) {
                            linFirstName.setVisibility(View.GONE);
                        } else {
                            linFirstName.setVisibility(View.VISIBLE);
                        }
                        if (obj.getLastName() == null) {
                            linLastName.setVisibility(View.GONE);
                        } else {
                            linLastName.setVisibility(View.VISIBLE);
                        }

                        // Cleared first so a failed match leaves the field empty instead of
                        // showing an earlier lookup's state.
                        tvState.setText("");
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // With no matching state, list.get(0) throws and the text stays
                                // empty. In the loop below, no match also leaves it empty, and the
                                // last match wins.
                                final List<TState> list = stateList.stream().filter(s -> s.state_code.equals(obj.getStateCode())).collect(Collectors.toList());
                                tvState.setText("" + list.get(0).state_name);
                            } else {
                                for (TState state : stateList) {
                                    if (state.state_code.equals(obj.getStateCode())) {
                                        tvState.setText("" + state.state_name);
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }
                        // acList is reloaded for the reply's state before the constituency lookup
                        // below, because that lookup reads acList. This also replaces the items of
                        // the assembly spinner.
                        loadAssemblies(obj.getStateCode());
                        tvACName.setText("");
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // Constituency codes are strings, so the numeric AC number is
                                // turned into its int text first; for example, 12 becomes "12". A
                                // code stored as "012" would not match. A null AC number or no
                                // match throws; the catch leaves the name empty.
                                final List<TAc> list = acList.stream().filter(s -> s.ac_code.equals(String.valueOf(obj.getAcNumber().intValue()))).collect(Collectors.toList());
                                tvACName.setText("" + list.get(0).ac_name);
                            } else {
                                for (TAc ac : acList) {
                                    if (ac.ac_code.equals(String.valueOf(obj.getAcNumber().intValue()))) {
                                        tvACName.setText("" + ac.ac_name);
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }

                        // A null form type shows as the text null.
                        tvFormType.setText("" + obj.getFormType());
                        // The remark row is hidden on every successful lookup.
                        llEroRemark.setVisibility(View.GONE);
                        // Steps 1 to 3 each turn green with their date on a second line when the
                        // date exists; otherwise they show the bare label with the default marker.
                        // Only the BLO date is reformatted, and it falls back to the raw text if
                        // formatting throws.
                        if (obj.getSubmittedDate() != null) {
                            tvProgress1.setImageResource(R.drawable.green_circle);
                            String date1 = obj.getSubmittedDate();
                            tvSubmitted.setText(getString(R.string.submitted) + "\n" + date1);
                        } else {
                            tvProgress1.setImageResource(R.drawable.default_circle);
                            tvSubmitted.setText(getString(R.string.submitted));
                        }
                        if (obj.getBloAppointedDate() != null) {
                            tvProgress2.setImageResource(R.drawable.green_circle);
                            String date2 = obj.getBloAppointedDate();
                            try {
                                date2 = AppUtils.formatIsoDate(obj.getBloAppointedDate());
                            } catch (Exception e) {

                            }
                            tvBloAppointment.setText(getString(R.string.blo_appointed) + "\n" + date2);
                        } else {
                            tvProgress2.setImageResource(R.drawable.default_circle);
                            tvBloAppointment.setText(getString(R.string.blo_appointed));
                        }
                        if (obj.getFieldVerifiedDate() != null) {
                            tvProgress3.setImageResource(R.drawable.green_circle);
                            String date3 = "" + obj.getFieldVerifiedDate();
                            tvFieldVerified.setText(getString(R.string.field_verified) + "\n" + date3);
                        } else {
                            tvProgress3.setImageResource(R.drawable.default_circle);
                            tvFieldVerified.setText(getString(R.string.field_verified));
                        }
                        // Step 4 counts as accepted when the lower-cased status contains accepted
                        // or updated, so a status such as Eroll Updated also lands here.
                        if (obj.getStatus() != null && (obj.getStatus().toLowerCase().contains("accepted") || obj.getStatus().toLowerCase().contains("updated"))) {
                            tvProgress4.setImageResource(R.drawable.green_circle);
                            // The roll updated date wins over the decision date when both exist,
                            // because it is assigned second. For example, with both set, the
                            // formatted roll updated date is shown. With neither, the text is
                            // Accepted followed by an empty second line.
                            String date4 = "";
                            if (obj.getDecisionDate() != null) {
                                date4 = obj.getDecisionDate();
                                try {
                                    date4 = AppUtils.formatIsoDate(obj.getDecisionDate());
                                } catch (Exception e) {
                                }
                            }
                            if (obj.getRollUpdatedDate() != null) {
                                date4 = obj.getRollUpdatedDate();
                                try {
                                    date4 = AppUtils.formatIsoDate(obj.getRollUpdatedDate());
                                } catch (Exception e) {
                                }
                            }
                            tvAcceptedRejected.setText("Accepted" + "\n" + date4);
                            // The EPIC step appears only for FORM6 with an EPIC number and either
                            // a decision date or an EPIC generated date. Otherwise its marker, row
                            // and connector are hidden and its text cleared.
                            if ((obj.getDecisionDate() != null || obj.getEpicGeneratedDate() != null) && obj.getEpicNumber() != null && "FORM6".equals(obj.getFormType())) {
                                tvProgress5.setImageResource(R.drawable.green_circle);
                                tvProgress5.setVisibility(View.VISIBLE);
                                tvEpicGenerated.setVisibility(View.VISIBLE);
                                viewEpicGenerated.setVisibility(View.VISIBLE);
                                tvEpicGenerated.setText(String.format(getString(R.string.epic_generated), "" + obj.getEpicNumber()));
                            } else {
                                tvProgress5.setImageResource(R.drawable.default_circle);
                                tvProgress5.setVisibility(View.GONE);
                                tvEpicGenerated.setVisibility(View.GONE);
                                viewEpicGenerated.setVisibility(View.GONE);
                                tvEpicGenerated.setText("");
                            }

                            // Only statuses containing eroll updated fetch the postal state. The
                            // reply's state code is sent in two argument positions, with the
                            // reference number between them.
                            if (obj.getStatus().toLowerCase().contains("eroll updated")) {
                                repo.getDOPStatus(
                                        getTUserDetails().getAuthToken(),
                                        getTUserDetails().getAccessToken(),
                                        getTUserDetails().getRefreshToken(),
                                        obj.getStateCode(),
                                        obj.getReferenceNo(),
                                        obj.getStateCode()
                                ).enqueue(new Callback<TDOPStatusResponse>() {
                                    @Override
                                    public void onFailure(Call<TDOPStatusResponse> call, Throwable t) {
                                        // Drops the failure when a newer lookup has started since
                                        // this one was sent.
                                        if (seq != lookupSeq) {
                                            return;
                                        }
                                        view_5.setVisibility(View.GONE);
                                        tvProgress6.setVisibility(View.GONE);
                                        viewDop.setVisibility(View.GONE);
                                        tvDOPStatus.setVisibility(View.GONE);
                                        tvTrackDOPStatus.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onResponse(Call<TDOPStatusResponse> call, Response<TDOPStatusResponse> response) {
                                        // Same sequence check as in onFailure, so only the latest
                                        // lookup's postal reply is drawn.
                                        if (seq != lookupSeq) {
                                            return;
                                        }
                                        // A successful reply with a body always shows the postal
                                        // step. A null status keeps the not-dispatched label and a
                                        // default marker.
                                        if (response.isSuccessful() && response.body() != null) {
                                            String status = "Not Dispatched\n(Under Printing)";
                                            // Any known postal event means the card has been dispatched
                                            boolean dispatched = false;
                                            if (response.body().getStatus() != null) {
                                                dispatched = true;
                                                // Each known postal event gets a readable label. Any
                                                // other value falls to default, which restores the
                                                // not-dispatched label and clears dispatched. For
                                                // example, ITEM_DELIVERY gives Delivered and a green
                                                // marker.
                                                switch (response.body().getStatus()) {
                                                    case "ITEM_BOOK":
                                                        status = "Order Booked";
                                                        break;
                                                    case "BEAT_DISPATCH":
                                                        status = "Postman assign for delivery";
                                                        break;
                                                    case "BAG_DISPATCH":
                                                        status = "Bags In Transit for delivery";
                                                        break;
                                                    case "ITEM_BAGGING":
                                                        status = "In Transit to Post Office";
                                                        break;
                                                    case "ITEM_RECEIVE":
                                                        status = "Received at Post Office";
                                                        break;
                                                    case "ITEM_NONDELIVER":
                                                        status = "Not Delivered";
                                                        break;
                                                    case "ITEM_ONHOLD":
                                                        status = "On-Hold";
                                                        break;
                                                    case "ITEM_REDIRECT":
                                                        status = "Redirected to other Post Office";
                                                        break;
                                                    case "ITEM_CANCEL":
                                                        status = "Cancelled";
                                                        break;
                                                    case "ITEM_DELIVERY":
                                                        status = "Delivered";
                                                        break;
                                                    case "TMO_RECEIVE":
                                                        status = "TMO In Transit";
                                                        break;
                                                    case "ITEM_RETURN":
                                                        status = "Returned to ECI";
                                                        break;
                                                    default:
                                                        status = "Not Dispatched\n(Under Printing)";
                                                        dispatched = false;
                                                        break;
                                                }
                                            }
                                            // These also reveal the EPIC connector and marker,
                                            // even where the EPIC check above hid them.
                                            view_5.setVisibility(View.VISIBLE);
                                            tvProgress6.setVisibility(View.VISIBLE);
                                            viewDop.setVisibility(View.VISIBLE);
                                            tvDOPStatus.setVisibility(View.VISIBLE);
                                            viewEpicGenerated.setVisibility(View.VISIBLE);
                                            tvProgress5.setVisibility(View.VISIBLE);
                                            // When dispatched, the article number is shown above
                                            // the label and stored as the link's tag for
                                            // trackDOPSite. Otherwise the tag is emptied and the
                                            // link and its note are hidden.
                                            if (dispatched) {
                                                tvProgress6.setImageResource(R.drawable.green_circle);
                                                tvDOPStatus.setText(response.body().getArticleNumber() + "\n" + status);
                                                tvTrackDOPStatus.setVisibility(View.VISIBLE);
                                                tvTrackDOPStatusNote.setVisibility(View.VISIBLE);
                                                tvTrackDOPStatus.setTag(response.body().getArticleNumber());
                                            } else {
                                                tvProgress6.setImageResource(R.drawable.default_circle);
                                                tvTrackDOPStatus.setVisibility(View.GONE);
                                                tvTrackDOPStatusNote.setVisibility(View.GONE);
                                                tvDOPStatus.setText(status);
                                                tvTrackDOPStatus.setTag("");
                                            }
                                        } else {
                                            // An unsuccessful reply or a missing body hides the
                                            // postal step and its link.
                                            view_5.setVisibility(View.GONE);
                                            tvProgress6.setVisibility(View.GONE);
                                            viewDop.setVisibility(View.GONE);
                                            tvDOPStatus.setVisibility(View.GONE);
                                            tvTrackDOPStatus.setVisibility(View.GONE);
                                            tvTrackDOPStatusNote.setVisibility(View.GONE);
                                        }
                                    }
                                });
                            }
                        } else {
                            // Not yet decided: step 4 and the EPIC and postal steps go back to how
                            // the layout shows them, whatever an earlier lookup showed.
                            tvProgress4.setImageResource(R.drawable.default_circle);
                            tvAcceptedRejected.setText("Accepted / Rejected");
                            tvProgress5.setVisibility(View.GONE);
                            tvEpicGenerated.setVisibility(View.GONE);
                            viewEpicGenerated.setVisibility(View.GONE);
                            view_5.setVisibility(View.GONE);
                            tvProgress6.setVisibility(View.GONE);
                            viewDop.setVisibility(View.GONE);
                            tvDOPStatus.setVisibility(View.GONE);
                            tvTrackDOPStatus.setVisibility(View.GONE);
                            tvTrackDOPStatusNote.setVisibility(View.GONE);
                        }
                        // Checked after the accepted branch, so a rejected status turns step 4
                        // into a red cross with the decision date and overrides whatever that
                        // branch set.
                        if (obj.getStatus() != null && obj.getStatus().toLowerCase().contains("rejected")) {
                            tvProgress4.setImageResource(R.drawable.red_cancel_circle);
                            String date4 = "";
                            if (obj.getDecisionDate() != null) {
                                date4 = obj.getDecisionDate();
                                try {
                                    date4 = AppUtils.formatIsoDate(obj.getDecisionDate());
                                } catch (Exception e) {
                                }
                            }
                            tvAcceptedRejected.setText("Rejected" + "\n" + date4);
                        }
                        // Returns the scroll view to the top once the result is drawn.
                        if (nestedScrollView != null) {
                            nestedScrollView.scrollTo(0, 0);
                        }
                    } else {
                        // A body is present but it is not a usable result: the server message is
                        // shown and the result views are hidden.
                        showToast("" + response.body().getMessage());
                        linResponse.setVisibility(View.GONE);
                        cardViewResponseDetail.setVisibility(View.GONE);
                        llStatusTrack.setVisibility(View.GONE);
                    }
                } else {
                    // With no body the reply is an error. Its error body is read as JSON, and
                    // errorMessage is shown, or message when errorMessage is empty; optString
                    // gives an empty string for a missing key. A null or non-JSON error body
                    // throws, and the exception is only logged after the result views are hidden.
                    try {
                        linResponse.setVisibility(View.GONE);
                        cardViewResponseDetail.setVisibility(View.GONE);
                        llStatusTrack.setVisibility(View.GONE);
                        JSONObject jsonObj = new JSONObject(response.errorBody().string());
                        String errorMsg = jsonObj.optString("errorMessage");
                        if (TextUtils.isEmpty(errorMsg)) {
                            errorMsg = jsonObj.optString("message");
                        }
                        showToastMessage(errorMsg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Rejects a reference ID that is empty after trimming: it puts an error on the field, focuses
     * it and returns false. Otherwise it returns true and leaves the text unchanged.
     */
    private boolean validateReferenceId() {
        if (TextUtils.isEmpty(edtReferenceId.getText().toString().trim())) {
            edtReferenceId.setError(getString(R.string.please_enter_a_reference_id));
            edtReferenceId.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Puts the tapped search's trimmed reference number in the field, then runs the same
     * validation, network check and lookup as the button, against whichever state is selected.
     */
    private void onRecentSearchItemClick(View view, int position) {
        edtReferenceId.setText("" + recentSearchList.get(position).getRefNo().trim());
        if (validateReferenceId()) {
            if (AppUtils.isNetworkAvailable(context()))
                trackStatus();
            else
                AppUtils.showNetworkErrorDialog(context());
        }
    }

    /**
     * Same path as a recent search tap, using the stored form's reference number.
     */
    private void onAppliedFormItemClick(View view, int position) {
        edtReferenceId.setText("" + appliedFormList.get(position).getRefno().trim());
        if (validateReferenceId()) {
            if (AppUtils.isNetworkAvailable(context()))
                trackStatus();
            else
                AppUtils.showNetworkErrorDialog(context());
        }
    }

    /**
     * Swaps which list is visible, reloads that list from storage in place and notifies its
     * adapter. When storage has no rows, the list keeps what it already held.
     */
    private void onListSourceChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.rbRecentSearch) {
            recyclerViewAppliedFormStatus.setVisibility(View.GONE);
            recyclerViewRecentSearch.setVisibility(View.VISIBLE);
            if (recentSearchDao.getTotalCount() > 0) {
                recentSearchList.clear();
                recentSearchList.addAll(recentSearchDao.getAllRecords());
                recentSearchAdapter.notifyDataSetChanged();
            }
        } else {
            recyclerViewAppliedFormStatus.setVisibility(View.VISIBLE);
            recyclerViewRecentSearch.setVisibility(View.GONE);
            if (ElectorsRoomDatabase.getDatabase(getApplicationContext()).getElectorDao().getFormCount() > 0) {
                appliedFormList.clear();
                appliedFormList.addAll(ElectorsRoomDatabase.getDatabase(getApplicationContext()).getElectorDao().getAllForms());
                appliedFormAdapter.notifyDataSetChanged();
            }
        }
    }

    // Checks connectivity and reschedules itself every five minutes
    private void startPeriodicRefresh() {
        // Without a network the error dialog shows on every run. The task then reposts itself, so
        // the check repeats until onDestroy removes the pending post.
        if (AppUtils.isNetworkAvailable(context()) == false) {
            AppUtils.showNetworkErrorDialog(context());
        }
        refreshHandler.postDelayed(refreshRunnable, 300 * 1000L);
    }

    private void scrollToTop() {
        if (nestedScrollView != null) {
            nestedScrollView.scrollTo(0, 0);
        }
    }

    /**
     * Rebuilds acList with a placeholder at index 0 followed by the stored constituencies of the
     * given state, then sets a new adapter on the assembly spinner. With the placeholder's code at
     * -1, a number text such as 12 can match only a real entry.
     */
    private void loadAssemblies(String stateCode) {
        acList.clear();
        acList.add(new TAc());
        acList.addAll(AppDatabaseHolder.getInstance(getApplicationContext()).getDatabase().offlineDao().getAcsByState(stateCode));
        acList.get(0).ac_code = "-1";
        acList.get(0).ac_name = "Select Assembly Constituency";
        ArrayAdapter<TAc> loadedAssemblyAdapter = new ArrayAdapter<>(context(), R.layout.spinner_item, acList);
        loadedAssemblyAdapter.setDropDownViewResource(R.layout.spinner_item);
        spinnerAssembly.setAdapter(loadedAssemblyAdapter);
    }

    /**
     * Builds stateList the same way, with a Select State placeholder. Picking any state reloads
     * the constituencies, and picking the placeholder loads them with code -1. Any exception in
     * that reload is swallowed.
     */
    private void loadStates() {
        stateList.clear();
        stateList.add(new TState());
        stateList.addAll(AppDatabaseHolder.getInstance(getApplicationContext()).getDatabase().offlineDao().getAllStates());
        stateList.get(0).state_code = "-1";
        stateList.get(0).state_name = "Select State";
        ArrayAdapter<TState> adapter = new ArrayAdapter<>(this, R.layout.login_spinner, stateList);
        adapter.setDropDownViewResource(R.layout.login_spinner);
        spinnerState.setAdapter(adapter);
        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    loadAssemblies(stateList.get(i).state_code);
                } catch (Exception e) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @OnClick(R.id.btnTrackStatus)
    @Override
    public void onClick(View v) {
        // Hides the keyboard, then validates and looks up only when a network is available;
        // otherwise it shows the network error dialog.
        if (v.getId() == R.id.btnTrackStatus) {
            hideKeyboard();
            if (validateReferenceId()) {
                if (AppUtils.isNetworkAvailable(context()))
                    trackStatus();
                else
                    AppUtils.showNetworkErrorDialog(context());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before any are used, and the list adapters are set before the radio
        // selection can refresh them. loadStates runs last, so the state spinner gets its items at
        // the end of setup.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_status);
        unbinder = ButterKnife.bind(this);
        setUpToolbar(getString(R.string.track_application_status), true);

        recentSearchDao = new FormRecentSearchStatusDAO(context());
        linearLayoutManager = new LinearLayoutManager(context());
        // gridSpanCount is still 1 here, so both lists get linear layouts.
        if (gridSpanCount <= 1) {
            recyclerViewRecentSearch.setLayoutManager(linearLayoutManager);
            recyclerViewAppliedFormStatus.setLayoutManager(new LinearLayoutManager(context()));
        } else {
            recyclerViewRecentSearch.setLayoutManager(new GridLayoutManager(context(), gridSpanCount));
            recyclerViewAppliedFormStatus.setLayoutManager(new GridLayoutManager(context(), gridSpanCount));
        }
        // Nested scrolling is off so the lists scroll together with the outer NestedScrollView.
        recyclerViewRecentSearch.setNestedScrollingEnabled(false);
        recyclerViewAppliedFormStatus.setNestedScrollingEnabled(false);

        // Recent searches load at once. Applied forms start empty and load when their radio button
        // is selected.
        recentSearchList = new ArrayList<>();
        if (recentSearchDao.getTotalCount() > 0)
            recentSearchList.addAll(recentSearchDao.getAllRecords());
        recentSearchAdapter = new FormRecentSearchStatusAdapter(context(), recentSearchList);
        recyclerViewRecentSearch.setAdapter(recentSearchAdapter);

        appliedFormList = new ArrayList<>();
        appliedFormAdapter = new FormAppliedStatusAdapter(context(), appliedFormList);
        recyclerViewAppliedFormStatus.setAdapter(appliedFormAdapter);

        // Tap positions index into the current backing lists.
        recyclerViewRecentSearch.addOnItemTouchListener(new RecyclerItemClickListener(context(), (view, position) -> {
            onRecentSearchItemClick(view, position);
        }));
        recyclerViewAppliedFormStatus.addOnItemTouchListener(new RecyclerItemClickListener(context(), (view, position) -> {
            onAppliedFormItemClick(view, position);
        }));

        mRadioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            onListSourceChanged(radioGroup, checkedId);
        });
        // Makes recent searches the default source. The listener fires if this changes the checked
        // button.
        rbRecentSearch.setChecked(true);

        // The first run happens here, so connectivity is checked at once and then again every 300
        // seconds.
        refreshHandler = new Handler();
        refreshRunnable = () -> startPeriodicRefresh();
        refreshRunnable.run();

        // Resets the scroll position 300 ms after setup.
        new Handler().postDelayed(() -> scrollToTop(), 300);

        loadStates();
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the views that the callbacks test for. Removing the pending check stops
        // it from running after the screen is gone.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (refreshHandler != null && refreshRunnable != null) {
            refreshHandler.removeCallbacks(refreshRunnable);
        }
    }

    /**
     * Reads the article number from the clicked view's tag. A null tag throws inside the try, and
     * the screen then opens without REF_ID.
     */
    public void trackDOPSite(View view) {
        Bundle bundle = new Bundle();
        try {
            bundle.putString("REF_ID", view.getTag().toString());
        } catch (Exception e) {

        }
        goToActivity(DopStatusActivity.class, bundle);
    }
}
