/*
 * Lists discussion topics through TwoLineListAdapter. Each row shows the topic's title on the
 * first line and its opening post's content, rendered as HTML, on the second.
 */
package com.dravevik.citizen.features.forum.topics;

import android.content.Context;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.TopicsDetailResponse;
import com.dravevik.citizen.features.forum.TwoLineListAdapter;

import java.util.List;

import app.listener.FragmentInteractionListener;

/** Topic list: title and the opening post. */
public class TopicsRecyclerViewAdapter extends TwoLineListAdapter<TopicsDetailResponse> {

    public TopicsRecyclerViewAdapter(Context context, List<TopicsDetailResponse> items, FragmentInteractionListener listener) {
        super(context, items, listener);
    }

    @Override
    protected String titleOf(TopicsDetailResponse item) {
        return item.getTitle();
    }

    @Override
    protected String textOf(TopicsDetailResponse item) {
        // A topic without a first post gives null here, and the base adapter shows that as an
        // empty second line.
        return item.getFirstPost() == null ? null : item.getFirstPost().getContent();
    }
}
