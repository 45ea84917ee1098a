/*
 * Detail screen for one news item: bind reads a NewsDetailResponse from the extras and shows its
 * title and description through the inherited show.
 */
package com.dravevik.citizen.features.home.News;

import android.os.Bundle;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.NewsDetailResponse;
import com.dravevik.citizen.features.forum.ForumDetailActivity;

/** A news item opened from the news feed: headline and story. */
public class NewsDetailActivity extends ForumDetailActivity {

    @Override
    protected void bind(Bundle extras) {
        NewsDetailResponse news = (NewsDetailResponse) extras.getSerializable(EXTRA_DETAIL);
        // With no item under EXTRA_DETAIL, show is not called and no headline or story is filled
        // in.
        if (news != null) {
            show(news.getTitle(), news.getDescription(), null);
        }
    }
}
