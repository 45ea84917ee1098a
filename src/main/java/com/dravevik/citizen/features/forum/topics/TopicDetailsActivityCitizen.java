/*
 * Shows one discussion topic by overriding bind. The topic read from EXTRA_DETAIL supplies the
 * title and, when it has a first post, that post's content as the HTML body, with no web page.
 */
package com.dravevik.citizen.features.forum.topics;

import android.os.Bundle;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.TopicsDetailResponse;
import com.dravevik.citizen.features.forum.ForumDetailActivity;

/** A discussion topic: its title and opening post. */
public class TopicDetailsActivityCitizen extends ForumDetailActivity {

    @Override
    protected void bind(Bundle extras) {
        TopicsDetailResponse topic = (TopicsDetailResponse) extras.getSerializable(EXTRA_DETAIL);
        if (topic != null) {
            // A topic without a first post passes a null body, and show then hides the body view.
            show(topic.getTitle(), topic.getFirstPost() == null ? null : topic.getFirstPost().getContent(), null);
        }
    }
}
