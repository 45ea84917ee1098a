/*
 * Builds the screen for one voter slip from a search result record passed in the fragment
 * arguments. newInstance stores the record as a Serializable under ARG_DOC. onCreateView inflates
 * the slip layout and keeps the two capture blocks in package-visible fields for the host to read.
 * It then fills each labelled line through set, so the arguments must be in place before the view
 * is created.
 */
package com.dravevik.citizen.features.electoralSearch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.Docs;
import com.dravevik.citizen.R;

/**
 * One voter slip of the electoral-roll search results. The activity captures the two blocks
 * (mCaptureLayout: elector, mCaptureLayout2: polling station) into the saved or shared slip image.
 */
public class ElectoralSearchResultsFragment extends Fragment {
    private static final String ARG_DOC = "arg_electoralsearchresponse_doc";

    /**
     * These fields are only assigned in onCreateView, so they are null until the view exists and
     * are replaced on each new view.
     */
    LinearLayout mCaptureLayout;
    LinearLayout mCaptureLayout2;

    public static ElectoralSearchResultsFragment newInstance(Docs doc) {
        ElectoralSearchResultsFragment fragment = new ElectoralSearchResultsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_DOC, doc);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_electoral_search_result, container, false);
        mCaptureLayout = view.findViewById(R.id.llCaptureLayout);
        mCaptureLayout2 = view.findViewById(R.id.llCaptureLayout2);
        // A missing Bundle or key gives null. That skips all text filling and leaves the layout's
        // own text, instead of throwing.
        Docs doc = getArguments() == null ? null : (Docs) getArguments().getSerializable(ARG_DOC);
        if (doc != null) {
            set(view, R.id.tvSlipEpicNo, "EPIC No: ", doc.getEpicNo());
            set(view, R.id.tvSlipName, "Name: ", doc.getFullName());
            set(view, R.id.tvSlipRelative, "Relative: ", doc.getRlnFullName());
            set(view, R.id.tvSlipAgeGender, "Age / Gender: ", doc.getAge() + " / " + doc.getGender());
            set(view, R.id.tvSlipConstituency, "State / AC / Part / Serial: ",
                    doc.getState() + " / " + doc.getAcName() + " (" + doc.getAcNo() + ") / " + doc.getPartNo() + " / " + doc.getSlnoInpart());
            set(view, R.id.tvSlipPollingStation, "Polling Station: ", doc.getPsName());
            set(view, R.id.tvSlipPollDate, "Poll Date: ", doc.getElectionDate());
        }
        return view;
    }

    /**
     * Writes the label followed by the value into the TextView with this id, and throws if the id
     * is absent from root. A null value shows only the label, e.g. ("Name: ", null) gives "Name:
     * ". Joined values are built by string concatenation before they get here, so a null part
     * among them shows as "null", e.g. age 30 with no gender gives "30 / null".
     */
    private static void set(View root, int id, String label, String value) {
        ((TextView) root.findViewById(id)).setText(label + (value == null ? "" : value));
    }
}
