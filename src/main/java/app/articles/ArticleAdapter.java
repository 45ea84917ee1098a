/*
 * Binds a list of ArticlesDetailResponse objects to list rows. getView inflates R.layout.page only
 * when no recycled row is passed in, and caches its child views in a ViewHolder kept as the view's
 * tag. It then fills in the title, the HTML-rendered description, the view and comment counts and
 * an optional image. A row tap hands the article and its image view to the
 * FragmentInteractionListener. A tap on the comment area opens CommentActivity with the article in
 * a Bundle, so the context must be a BaseActivity or the cast throws ClassCastException.
 */
package app.articles;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listener.FragmentInteractionListener;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.ArticlesDetailResponse;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.comments.CommentActivity;
import com.dravevik.citizen.features.home.HomeActivity;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    Context context;
    /**
     * Shared across every getView call and reassigned on each one, so it points only at the most
     * recently bound row.
     */
    ViewHolder holder;
    /**
     * Items data
     */
    private final List<ArticlesDetailResponse> articles;
    /**
     * May be null; row taps are then ignored, as checked in the row's click handler.
     */
    private final FragmentInteractionListener listener;


    public ArticleAdapter(Context context, List<ArticlesDetailResponse> articles, final FragmentInteractionListener listener) {
        this.context=context;
        inflater = LayoutInflater.from(context);
        this.articles = articles;
        this.listener = listener;
        // Gives each article one StableItem, so items starts the same size as articles.
        for (int i=0; i<this.articles.size();i++)
            items.add(new StableItem());
    }

    /**
     * Item data
     */
    static class StableItem {
        /**
         * An ID unique across all items, taken from a shared counter.
         */
        long id;

        public StableItem() {
            // Takes the id from the static counter shared by every StableItem, then increments it;
            // the first item created gets 0 and the next gets 1.
            this.id = nextId++;
        }

        static long nextId = 0;

    }

    private List<StableItem> items = new ArrayList<>();

    /**
     * On API 24 and above, the flags overload is used; older releases fall back to the deprecated
     * single-argument form.
     */
    @SuppressWarnings("deprecation")
    public static Spanned toSpanned(String strHTML) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(strHTML, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(strHTML);
        }

    }


    /**
     * Appends maxTweets entries to items; getCount reads only articles, so these entries add no
     * rows by themselves.
     */
    public void addPlaceholders(int maxTweets) {
        for (int i = 0; i < maxTweets; i++) {
            items.add(new StableItem());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return articles.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the article at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, and hasStableIds reports these ids as stable.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A null view means there is no recycled row, so the layout is inflated without attaching
        // it, because the list attaches rows itself.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.page, parent, false);
            holder.heading = (TextView) view.findViewById(R.id.tv_news_heading_1);
            holder.description = (TextView) view.findViewById(R.id.tv_news_desc);
            holder.viewsCount = (TextView) view.findViewById(R.id.eventPostViewsCountTextView);
            holder.commentCount = (TextView) view.findViewById(R.id.eventPostCommentCountTextView);
            holder.commentLayout = (LinearLayout) view.findViewById(R.id.eventPostCommentLinearLayout);
            holder.image = (SimpleDraweeView) view.findViewById(R.id.iv_news);
            GenericDraweeHierarchy hierarchy =holder.image.getHierarchy();
            int errorImageID = R.drawable.logoeci;
            // Fresco shows this logo in place of the image when loading fails.
            hierarchy.setFailureImage(context.getResources().getDrawable(errorImageID));
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Reset on every bind, because a recycled holder may still carry another position's view
        // and article.
        holder.itemView = view;
        holder.article = articles.get(position);

        // String concatenation turns a null title into the text "null".
        holder.heading.setText("" + holder.article.getTitle());
        // The HTML is parsed into a Spanned, then the concatenation keeps only its plain text, so
        // styling spans are dropped.
        holder.description.setText("" + toSpanned(holder.article.getDescription()));
        // Shows the count in brackets; a value of 12 shows as " (12)".
        holder.viewsCount.setText( " (" + holder.article.getViews() + ")");
        holder.commentCount.setText( " (" +  holder.article.getComments() + ")");

        // The condition holds only for a non-empty getImage(); a null or empty value hides the image.
        if (holder.article.getImage() != null && !TextUtils.isEmpty(holder.article.getImage())) {
            holder.image.setVisibility(View.VISIBLE);
            String uriString = "" + holder.article.getImage();
            Uri uri = Uri.parse(uriString);
            holder.image.setImageURI(uri);

            // Shared-element transition names need API 21; every row with an image gets the same
            // name.
            if (Build.VERSION.SDK_INT >= 21) {
                holder.image.setTransitionName(HomeActivity.thumbnailTransitionName);
            }
        } else {
            // GONE also removes the space the image took, so a recycled row that had an image
            // collapses.
            holder.image.setVisibility(View.GONE);
        }
        // The holder field is overwritten by the next getView call, so both listeners capture this
        // local copy to keep referring to this row.
        final ViewHolder boundHolder = holder;
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int postionToSend = boundHolder.article.getId();
                    listener.onArticleSelected(articles.get(position), boundHolder.image
                    );                }
            }
        });
        holder. commentLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle arg = new Bundle();
                // The article travels as a Serializable extra under CommentActivity.KEY_ARTICLE.
                arg.putSerializable(CommentActivity.KEY_ARTICLE,boundHolder.article);
                ((BaseActivity)context).goToActivity(CommentActivity.class, arg);
            }
        });
        return view;
    }

    /**
     * Caches the child views found once at inflation, so rebinding a recycled row skips further
     * findViewById calls.
     */
    static class ViewHolder {
        public View itemView;
        public ArticlesDetailResponse article;
        SimpleDraweeView image;
        TextView heading,description,viewsCount,commentCount;
        LinearLayout commentLayout;
    }
}
