/*
 * Handles the forum list response for ForumFragment. On success it puts a ForumRecyclerViewAdapter
 * over the returned results into the fragment's list, and on failure it shows a short toast. Both
 * paths hide the fragment's progress dialog first. It reads the fragment's recyclerView and
 * mListener fields when the response arrives, so their values at that moment decide which list is
 * filled and where taps go.
 */
package com.dravevik.citizen.features.forum;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.ForumPageResponse;
import com.dravevik.citizen.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Shows the forums that RestClient.getAllForum returns in ForumFragment's list. */
public class ForumCallback implements Callback<ForumPageResponse> {

    private final ForumFragment fragment;

    public ForumCallback(ForumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ForumPageResponse> call, Response<ForumPageResponse> response) {
        fragment.hideProgressDialog();
        // A missing body or results list, or a fragment whose view is already gone, leaves the
        // list untouched.
        if (response.body() == null || response.body().getResults() == null || fragment.getView() == null) {
            return;
        }
        // The list is the layout root only in a bare RecyclerView layout; otherwise it is R.id.list.
        RecyclerView list = fragment.recyclerView;
        if (list == null) {
            // The list found by id gets a LinearLayoutManager before its adapter, because a
            // RecyclerView lays out nothing without one.
            list = fragment.getView().findViewById(R.id.list);
            list.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        }
        list.setAdapter(new ForumRecyclerViewAdapter(fragment.getContext(), response.body().getResults(), fragment.mListener));
    }

    @Override
    public void onFailure(Call<ForumPageResponse> call, Throwable t) {
        fragment.hideProgressDialog();
        // The context is null once the fragment is detached, and the toast is then skipped.
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), "Could not load forums", Toast.LENGTH_SHORT).show();
        }
    }
}
