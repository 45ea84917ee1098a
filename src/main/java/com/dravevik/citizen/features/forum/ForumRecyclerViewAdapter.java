/*
 * Lists forums through TwoLineListAdapter, with each forum's name as the row title and its URL as
 * the second line. Taps pass the forum to the listener as the base adapter does.
 */
package com.dravevik.citizen.features.forum;

import android.content.Context;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.ForumDetailResponse;

import java.util.List;

import app.listener.FragmentInteractionListener;

/** The forum list: forum name and its link. */
public class ForumRecyclerViewAdapter extends TwoLineListAdapter<ForumDetailResponse> {

    public ForumRecyclerViewAdapter(Context context, List<ForumDetailResponse> items, FragmentInteractionListener listener) {
        super(context, items, listener);
    }

    @Override
    protected String titleOf(ForumDetailResponse item) {
        return item.getName();
    }

    @Override
    protected String textOf(ForumDetailResponse item) {
        // The base adapter renders this URL through Html.fromHtml like any other text, and a null
        // URL gives an empty line.
        return item.getUrl();
    }
}
