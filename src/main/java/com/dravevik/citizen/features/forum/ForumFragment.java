/*
 * Shows forum entries in a RecyclerView whose layout depends on a column count passed through
 * newInstance's arguments. The host activity must implement FragmentInteractionListener, which is
 * checked on attach and released on detach. Each time the view is created, a progress dialog is
 * shown and the forum list is requested with the API key, and ForumCallback receives the response
 * along with this fragment.
 */
package com.dravevik.citizen.features.forum;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravevik.citizen.BaseFragment;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ApiClientProvider;
import com.dravevik.citizen.R;
import app.listener.FragmentInteractionListener;

import retrofit2.Call;

public class ForumFragment extends BaseFragment {

    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Defaults to 1 for a single-column list; values above 1 switch to a grid.
     */
    private int mColumnCount = 1;
    FragmentInteractionListener mListener;
    RecyclerView recyclerView;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ForumFragment() {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that lacks the listener fails at once with a RuntimeException.
        if (context instanceof FragmentInteractionListener) {
            mListener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 when the bundle lacks the key, and the <= 1 check treats 0 like 1,
            // giving a linear list.
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forum, container, false);
        // A layout manager is set only when the inflated root is itself a RecyclerView; otherwise
        // recyclerView stays null.
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            recyclerView = (RecyclerView) view;
            if (mColumnCount <= 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(context, mColumnCount));
            }
        }
        // The fetch starts on every view creation, so recreating the view issues another request.
        showProgressDialog();
        RestClient client = ApiClientProvider.getForumRetrofit().create(RestClient.class);
        Call generalCall = client.getAllForum("" + getSveepAPIKEY());
        generalCall.enqueue(new ForumCallback(this));
        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference lets the host activity be released once the fragment is detached.
        mListener = null;
    }

    /**
     * Storing the count in the arguments bundle lets onCreate read it again when the fragment
     * manager recreates the fragment.
     */
    public static ForumFragment newInstance(int columnCount) {
        ForumFragment fragment = new ForumFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }


}
