package com.dravevik.citizen.features.home.ECI_Home.CANDIDATE;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.features.forum.ForumDetailActivity;

/**
 * Menu screen "CANDIDATE/POLITICAL PARTIES", leading to the candidate affidavits; it also names the
 * extras keys the candidate and result screens share.
 */
public class CandidatePoliticalDetailActivity extends BaseActivity {

    /** A result row's candidate (ElectionResultCandidateResponse.Datum) for ResultCandidateProfileActivity. */
    public static final String EXTRA_CANDIDATE = "candidate";
    public static final String KEY_CANDIDATE = EXTRA_CANDIDATE;
    public static final String KEY_CANDIDATE_DATA = EXTRA_CANDIDATE;
    /** An affidavit list row (AffidavitCandidateResponse.Countinglisting) for CandidateProfileActivity. */
    public static final String SELECTED_CANDIDATE = "selected_candidate";
    public static final String PARAM_SELECTED_CANDIDATE_DETAIL = SELECTED_CANDIDATE;
    public static final String CANDIDATE_DATA = SELECTED_CANDIDATE;
    public static final String EXTRA_CATEGORY = ForumDetailActivity.EXTRA_CATEGORY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button affidavits = new Button(this);
        affidavits.setText("Candidate Affidavits");
        affidavits.setOnClickListener(v -> goToActivity(CandidateAffidavitActivityOne.class, null));
        layout.addView(affidavits);
        setContentView(layout);
        setUpToolbar("Candidate / Political Parties", true);
    }
}
