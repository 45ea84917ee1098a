/*
 * Fills the shared forum detail screen with a post's title and comment count, taking the post from
 * one of three extras keys.
 */
package com.dravevik.citizen.features.comments;

import android.os.Bundle;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.ArticlesDetailResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.DownloadFilesResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.NewsDetailResponse;
import com.dravevik.citizen.features.forum.ForumDetailActivity;

/** Comments of a post (article, news item or document): the post and its comment count. */
public class CommentActivity extends ForumDetailActivity {

    public static final String KEY_ARTICLE = "article";
    public static final String EXTRA_POST = "post";
    public static final String KEY_NEWS_DETAIL = "news_detail";

    /**
     * Keys are tried in order: article, then news detail, then post. The first value of the
     * expected type wins, and if none match, nothing is shown. extras must be non-null, since
     * getSerializable is called on it directly.
     */
    @Override
    protected void bind(Bundle extras) {
        Object post = extras.getSerializable(KEY_ARTICLE);
        if (post instanceof ArticlesDetailResponse) {
            ArticlesDetailResponse a = (ArticlesDetailResponse) post;
            // The count is concatenated, so 12 becomes "12 comments".
            show(a.getTitle(), a.getComments() + " comments", null);
        } else if ((post = extras.getSerializable(KEY_NEWS_DETAIL)) instanceof NewsDetailResponse) {
            NewsDetailResponse n = (NewsDetailResponse) post;
            show(n.getTitle(), n.getComments() + " comments", null);
        } else if ((post = extras.getSerializable(EXTRA_POST)) instanceof DownloadFilesResponse.Result) {
            DownloadFilesResponse.Result r = (DownloadFilesResponse.Result) post;
            show(r.getTitle(), r.getComments() + " comments", null);
        }
    }
}
