/*
 * Adapts quote articles to the shared two-line list. TwoLineListAdapter does the list work, and
 * this subclass supplies the two lines for each item through titleOf and textOf.
 */
package com.dravevik.citizen.features.home.quotes;

import android.content.Context;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.ArticlesDetailResponse;
import com.dravevik.citizen.features.forum.TwoLineListAdapter;

import java.util.List;

import app.listener.FragmentInteractionListener;

/** Quote list: title and text of each quote. */
public class QuotesRecyclerViewAdapter extends TwoLineListAdapter<ArticlesDetailResponse> {

    public QuotesRecyclerViewAdapter(Context context, List<ArticlesDetailResponse> items, FragmentInteractionListener listener) {
        super(context, items, listener);
    }

    @Override
    protected String titleOf(ArticlesDetailResponse item) {
        return item.getTitle();
    }

    @Override
    protected String textOf(ArticlesDetailResponse item) {
        // The quote's text is the article's description field.
        return item.getDescription();
    }
}
