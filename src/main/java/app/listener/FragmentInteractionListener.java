package app.listener;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.ArticlesDetailResponse;
import com.facebook.drawee.view.SimpleDraweeView;

public interface FragmentInteractionListener {
    /**
     * ArticleAdapter calls this on a row tap with the article and its image view.
     */
    void onArticleSelected(ArticlesDetailResponse article, SimpleDraweeView image);
}
