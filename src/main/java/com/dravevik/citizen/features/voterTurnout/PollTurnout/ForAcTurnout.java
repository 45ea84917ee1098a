/*
 * Shows turnout rows and totals for the election, phase type and state passed in the launching
 * Intent. It follows the same sequence as the AC turnout screen: onCreate reads the extras, init
 * finds the views, and loadTurnoutData shows a progress dialog and calls TurnoutPresenter only
 * when the network is available. As the Observer, the activity keeps the Disposable for onDestroy,
 * fills the adapter and totals in onNext, and closes the dialog in onError or onComplete.
 * TurnoutAdapter opens the breakdown dialog through showTurnoutDetail.
 */
package com.dravevik.citizen.features.voterTurnout.PollTurnout;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.Disposable;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;

import app.common.AppUtils;

import io.reactivex.Observer;

import adapters.TurnoutAdapter;
import models.TurnoutResponse;
import presenters.TurnoutPresenter;

public class ForAcTurnout extends BaseActivity implements Observer, TurnoutAdapter.OnTurnoutClickListener {

    ImageView backButton;
    TurnoutPresenter presenter;
    RecyclerView recyclerView;
    TurnoutAdapter turnoutAdapter;
    TextView overAllTotal, totalOther;
    /**
     * onCreate overwrites these with getStringExtra, which gives null for an extra that is
     * missing.
     */
    private String stateCode = "", phaseType = "", electionId = "";
    private TextView totalElector, totalTurnOutNo, tvTotalPer;
    /**
     * Nothing in this class assigns pcNo, so fetchTurnout always receives the empty string for it.
     */
    private String pcNo="";

    /**
     * Kept from onSubscribe so onDestroy can cancel a request still running when the activity goes
     * away.
     */
    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    protected void onDestroy() {
        // Null if the request never subscribed, for example when there was no network.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onNext(Object response) {
        // Responses of any other type are ignored, and the dialog stays until onComplete or
        // onError closes it.
        if (response instanceof TurnoutResponse) {
            hideProgressDialog();
            TurnoutResponse turnoutResponse = (TurnoutResponse) response;
            if (turnoutResponse.isSuccess()) {
                // A null or empty list leaves the earlier adapter in place instead of clearing the
                // RecyclerView.
                if (turnoutResponse.getTurnoutList()!=null && turnoutResponse.getTurnoutList().size() > 0) {
                    turnoutAdapter = new TurnoutAdapter(ForAcTurnout.this, turnoutResponse.getTurnoutList(), ForAcTurnout.this);
                    recyclerView.setAdapter(turnoutAdapter);

                }
                // Each total is checked on its own, so a partial response updates only the labels
                // it carries.
                if (turnoutResponse.getTotals().getTotalElectors() != null) {
                    totalElector.setText(turnoutResponse.getTotals().getTotalElectors().toString());

                }

                if (turnoutResponse.getTotals().getTotalTurnout() != null) {
                    totalTurnOutNo.setText(turnoutResponse.getTotals().getTotalTurnout().toString());
                }

                if (turnoutResponse.getTotals().getTurnoutPercentage() != null) {
                    // Parses the percentage through toString and Float.parseFloat and rounds it to
                    // two decimals: 62.3 shows as "62.30 %". The format uses the default locale,
                    // and a non-numeric value throws NumberFormatException.
                    String totalPer = String.format("%.2f", Float.parseFloat(turnoutResponse.getTotals().getTurnoutPercentage().toString()));
                    tvTotalPer.setText(totalPer + " %");
                }
            }
        }

    }

    @Override
    public void onError(Throwable e) {
        // The progress dialog is closed and the user is told the request failed.
        hideProgressDialog();
        showToastMessage(getResources().getString(R.string.error_message));

    }

    @Override
    public void onComplete() {
        // Covers a stream that completes without emitting a TurnoutResponse, so the dialog is
        // still closed.
        hideProgressDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_turnout_layout);
        presenter = new TurnoutPresenter(ForAcTurnout.this);
        stateCode = getIntent().getStringExtra("stateCode");
        // The extra read here is "phaseType", and it goes into the same presenter slot that the AC
        // screen fills with its phase id.
        phaseType = getIntent().getStringExtra("phaseType");
        electionId = getIntent().getStringExtra("electionId");
        init();
        loadTurnoutData();
    }


    private void loadTurnoutData() {
        if (AppUtils.isNetworkAvailable(context())) {
            showProgressDialog();
            // The first two arguments are fixed literals; the extras follow in the order the
            // presenter takes them, with pcNo still empty.
            presenter.fetchTurnout("111111", "111111", electionId, phaseType, stateCode,pcNo);
        } else {
            AppUtils.showNetworkErrorDialog(context());
        }
    }

    private void init() {
        backButton = findViewById(R.id.iv_back);
        recyclerView = findViewById(R.id.recycler_view);
        totalOther = findViewById(R.id.totalOther);
        overAllTotal = findViewById(R.id.overAllTotal);
        totalElector = findViewById(R.id.totalElector);
        totalTurnOutNo = findViewById(R.id.totalTurnOutNo);
        tvTotalPer = findViewById(R.id.tvTotalPer);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Rows are stacked vertically; fixed size means item changes do not resize the
        // RecyclerView.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void showTurnoutDetail(String totalMale, String totalFemale, String totalOther) {
        // A new dialog is built on each call; the parameter totalOther hides the field of the same
        // name, so the argument is what appears.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.turnout_detail_dialog);
        dialog.setCancelable(true);
        TextView turnoutOther = dialog.findViewById(R.id.turnoutOther);
        TextView turnoutMale = dialog.findViewById(R.id.turnoutMale);
        TextView turnoutFemale = dialog.findViewById(R.id.turnoutFemale);
        TextView tvOk = dialog.findViewById(R.id.tvOk);
        turnoutOther.setText(totalOther);
        turnoutMale.setText(totalMale);
        turnoutFemale.setText(totalFemale);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Gives the dialog the full screen width, with the height following its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.show();
    }
}
