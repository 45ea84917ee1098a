/*
 * Loads and shows voter turnout for one election, phase and state: a vertical list of turnout rows
 * plus overall totals. onCreate reads the three identifiers from the launching Intent, binds views
 * in init, then fetchTurnout asks TurnoutPresenter for data. The presenter reports back through
 * this activity as an RxJava Observer: onSubscribe stores the Disposable that onDestroy releases,
 * onNext fills the list and totals, and onError and onComplete close the progress dialog. init
 * must run before the fetch because onNext writes to the views it binds. Row taps either open
 * ACTurnOutActivity for that row or a dialog with gender figures.
 */
package com.dravevik.citizen.features.voterTurnout.PollTurnout;

import adapters.TurnoutAdapter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;

import app.common.AppUtils;

import models.TurnoutResponse;

import presenters.TurnoutPresenter;

public class TurnInActivity extends BaseActivity implements Observer<Object>, TurnoutAdapter.OnPcClickListener  , TurnoutAdapter.OnTurnoutDetailListener {
    TurnoutPresenter presenter;
    ImageView backButton;
    RecyclerView recyclerView;
    TextView totalOtherView;
    TextView overAllTotalView;
    TurnoutAdapter adapter;
    /**
     * The empty-string defaults are replaced in onCreate by getStringExtra, which gives null for
     * any extra the caller left out, and those values go straight to the presenter.
     */
    private String electionId = "",phaseType = "", stateCode="";
    private TextView totalElectorView, totalTurnOutNoView, totalPercentView;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.turnin_layout);
        presenter = new TurnoutPresenter(this);
        stateCode = getIntent().getStringExtra("stateCode");
        phaseType = getIntent().getStringExtra("phaseType");
        electionId = getIntent().getStringExtra("electionId");
        init();
        fetchTurnout();
    }

    private void fetchTurnout() {
        // With no network, no progress dialog is shown and no request is made, so the screen stays
        // empty until the activity is recreated.
        if(AppUtils.isNetworkAvailable(context()))
        {
            showProgressDialog();
            presenter.getTurnout("111111", "111111", electionId, phaseType, stateCode);
        } else {
            AppUtils.showNetworkErrorDialog(context());
        }
    }

    private void init()
    {
        backButton = findViewById(R.id.iv_back);
        recyclerView = findViewById(R.id.recycler_view);
        totalOtherView= findViewById(R.id.totalOther);
        overAllTotalView= findViewById(R.id.overAllTotal);
        totalElectorView = findViewById(R.id.totalElector);
        totalTurnOutNoView = findViewById(R.id.totalTurnOutNo);
        totalPercentView = findViewById(R.id.tvTotalPer);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Kept so that onDestroy can cancel an unfinished request.
        disposable = d;
    }

    @Override
    protected void onDestroy() {
        if (disposable != null) {
            // Disposing stops further callbacks, so onNext cannot touch views after the activity
            // is destroyed.
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onNext(Object baseResponse) {
        // Items of any other type are ignored, and the progress dialog stays open until onComplete
        // or onError.
        if (baseResponse instanceof TurnoutResponse) {
            hideProgressDialog();
            TurnoutResponse turnoutResponse = (TurnoutResponse) baseResponse;
            if (turnoutResponse.isSuccess()) {
                // A null or empty list leaves the recycler view with no adapter, so only the
                // totals change.
                if (turnoutResponse.getTurnoutList() != null && turnoutResponse.getTurnoutList().size() > 0) {
                    adapter = new TurnoutAdapter(this, turnoutResponse.getTurnoutList(), this, this);
                    recyclerView.setAdapter(adapter);
                }
                // Each total is written only when present; otherwise the view keeps its layout
                // text.
                if (turnoutResponse.getSummary().getTotalElectors() != null) {
                    totalElectorView.setText(turnoutResponse.getSummary().getTotalElectors().toString());
                }
                if (turnoutResponse.getSummary().getTotalTurnout() != null) {
                    totalTurnOutNoView.setText(turnoutResponse.getSummary().getTotalTurnout().toString());
                }
                if (turnoutResponse.getSummary().getTurnoutPercentage() != null) {
                    // The value is turned into text and reparsed to round it, for example 63.456
                    // becomes "63.46 %". String.format uses the device's default locale, so the
                    // decimal separator can differ.
                    float totalTurnout = Float.parseFloat(turnoutResponse.getSummary().getTurnoutPercentage().toString());
                    String turnOut = String.format("%.2f", totalTurnout);
                    totalPercentView.setText(turnOut + " %");
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        hideProgressDialog();
        // One generic message is shown for every kind of failure.
        showToastMessage(getResources().getString(R.string.error_message));
    }

    @Override
    public void onComplete() {
        hideProgressDialog();
    }

    @Override
    public void onPcClicked(int pcNo, String statecode) {
        Intent i = new Intent(this, ACTurnOutActivity.class);
        // The number is sent as a String, and phaseType is forwarded under the key "phaseId".
        i.putExtra("pcNo", String.valueOf(pcNo));
        i.putExtra("stateCode", statecode);
        i.putExtra("electionId",electionId);
        i.putExtra("phaseId",phaseType);
        startActivity(i);
    }

    @Override
    public void showTurnoutDetail(String male, String female, String thirdGender) {
        // Each call builds a new dialog, which is dismissed by its OK text or by cancelling.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.turnout_detail_dialog);
        dialog.setCancelable(true);
        final TextView totalOther = (TextView) dialog.findViewById(R.id.turnoutOther);
        final TextView totalMale = (TextView) dialog.findViewById(R.id.turnoutMale);
        final TextView totalFemale = (TextView) dialog.findViewById(R.id.turnoutFemale);
        final TextView dismiss = (TextView) dialog.findViewById(R.id.tvOk);
        totalOther.setText(thirdGender);
        totalMale.setText(male);
        totalFemale.setText(female);

        dismiss.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // The layout is set after setContentView and before show so the dialog spans the full
        // width and wraps its height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
