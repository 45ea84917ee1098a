/*
 * Fragment that inflates the club layout and, while attached, holds its host as a
 * FragmentInteractionListener; newInstance packs a column count into the arguments Bundle, which
 * onCreate reads back into mColumnCount.
 */
package com.dravevik.citizen.features.home.clubs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravevik.citizen.BaseFragment;
import com.dravevik.citizen.R;
import app.listener.FragmentInteractionListener;

public class ClubFragment extends BaseFragment {

    private FragmentInteractionListener mListener;

    private int mColumnCount = 1;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ClubFragment() {
    }

    @SuppressWarnings("unused")
    public static ClubFragment newInstance(int columnCount) {
        ClubFragment fragment = new ClubFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onCreate; the fragment manager keeps the arguments
        // Bundle when it recreates the fragment, but it does not keep constructor arguments.
        args.putInt("column-count", columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement the listener is rejected with a RuntimeException as
        // soon as the fragment attaches.
        if (context instanceof FragmentInteractionListener) {
            mListener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, as when only the empty constructor is used, mColumnCount keeps its
        // default of 1.
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt("column-count");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_club, container, false);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference on detach stops the fragment from holding on to the old host
        // activity.
        mListener = null;
    }
}
