package com.dravevik.citizen.features.turnout.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;

import adapter.TurnoutRowAdapter;
import api.VoterTurnoutApi;
import app.common.AppUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The turnout screens that the filter sheet of the turnout home opens (GeneralActivity,
 * StateWiseActivity, DistrictToAcWiseActivity): a heading, the overall percentage and one row per
 * state, district or AC. The extras are the ones MainActivity puts with putExtras.
 */
public abstract class TurnoutListActivity extends BaseActivity implements Observer<Object> {

    protected VoterTurnoutApi voterTurnoutApi;
    protected TextView headingView;
    protected TextView totalView;
    protected RecyclerView recyclerView;
    protected String electionType = "", electionId = "", phase = "", pollDate = "", stateCode = "", stateName = "";

    /** Title of the screen. */
    protected abstract String title();

    /** Sends this screen's request; the reply comes to onNext. */
    protected abstract void load();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.turnout_list_activity);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        electionType = extras.getString("electionType", "");
        electionId = extras.getString("electionId", "");
        phase = extras.getString("phase", "");
        pollDate = extras.getString("pollDateToDisplay", "");
        stateCode = extras.getString("statecode", "");
        stateName = extras.getString("stateName", "");
        readExtras(extras);
        setUpToolbar(title(), true);
        headingView = findViewById(R.id.tv_turnout_heading);
        totalView = findViewById(R.id.tv_turnout_text);
        recyclerView = findViewById(R.id.rv_turnout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        headingView.setText(getString(R.string.phase) + " " + phase + (pollDate.isEmpty() ? "" : " (" + pollDate + ")"));
        voterTurnoutApi = new VoterTurnoutApi(this);
        if (AppUtils.isNetworkAvailable(context())) {
            showProgressDialog();
            load();
        } else {
            AppUtils.showNetworkErrorDialog(context());
        }
    }

    /** Extras beyond the common ones. */
    protected void readExtras(Bundle extras) {
    }

    /** Shows the overall percentage and the rows. */
    protected void show(String overallPer, TurnoutRowAdapter<?> adapter) {
        totalView.setText(TurnoutRowAdapter.percent(overallPer));
        recyclerView.setAdapter(adapter);
    }

    /** The extras of this screen, for the next one. */
    protected Bundle nextExtras() {
        Bundle bundle = new Bundle();
        bundle.putString("electionType", electionType);
        bundle.putString("electionId", electionId);
        bundle.putString("phase", phase);
        bundle.putString("pollDateToDisplay", pollDate);
        bundle.putString("statecode", stateCode);
        bundle.putString("stateName", stateName);
        return bundle;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        hideProgressDialog();
        showToast(getString(R.string.please_try_again_later));
    }

    @Override
    public void onComplete() {
        hideProgressDialog();
    }
}
