/*
 * Adapts NewsDetailResponse items to the generic two-line list adapter. This subclass only
 * supplies each item's title and text through the two overrides; the items and the listener go to
 * the base class unchanged.
 */
package com.dravevik.citizen.features.home.News;

import android.content.Context;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.NewsDetailResponse;
import com.dravevik.citizen.features.forum.TwoLineListAdapter;

import java.util.List;

import app.listener.FragmentInteractionListener;

/** List of news-style posts (the FAQ on EVMs): question as title, answer as text. */
public class NewsRecyclerViewAdapter extends TwoLineListAdapter<NewsDetailResponse> {

    public NewsRecyclerViewAdapter(Context context, List<NewsDetailResponse> items, FragmentInteractionListener listener) {
        super(context, items, listener);
    }

    @Override
    protected String titleOf(NewsDetailResponse item) {
        // Called per item; the title is returned unchanged, as is the description in textOf.
        return item.getTitle();
    }

    @Override
    protected String textOf(NewsDetailResponse item) {
        return item.getDescription();
    }
}
