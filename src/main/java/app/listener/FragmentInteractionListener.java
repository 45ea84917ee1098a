package app.listener;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.ArticlesDetailResponse;
import com.facebook.drawee.view.SimpleDraweeView;

public interface FragmentInteractionListener {
    /**
     * The one callback hosts implement (HomeActivity and the result screens): a list row was tapped,
     * with its item and, where the row has one, its image view for the shared-element transition.
     */
    void onItemClick(Object item, SimpleDraweeView image);

    /**
     * ArticleAdapter calls this on a row tap with the article and its image view.
     */
    default void onArticleSelected(ArticlesDetailResponse article, SimpleDraweeView image) {
        onItemClick(article, image);
    }

    /** Names the fragments and adapters use for the same row tap. */
    default void onFragmentInteraction(Object item, SimpleDraweeView image) {
        onItemClick(item, image);
    }

    default void onListFragmentInteraction(Object item, SimpleDraweeView image) {
        onItemClick(item, image);
    }

    default void onNewsSelected(Object item, SimpleDraweeView image) {
        onItemClick(item, image);
    }

    default void onResultItemClick(Object item, SimpleDraweeView image) {
        onItemClick(item, image);
    }

    default void onInteraction(Object item, SimpleDraweeView image) {
        onItemClick(item, image);
    }
}
