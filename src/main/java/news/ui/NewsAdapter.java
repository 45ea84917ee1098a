/*
 * Binds news items to pages of a flip-style list, one item per page, each showing its title, HTML
 * description, view and comment counts and an image. getView reuses inflated pages through a
 * ViewHolder kept in the view tag, and replaces any video item's image with a thumbnail URL built
 * from its video id before the image is loaded. A tap on a page goes to the fragment's listener,
 * and a tap on the comment area opens the comment screen through the hosting BaseActivity. A
 * parallel list of StableIdItem entries is kept, one per item at construction, and grows through
 * appendItems.
 */
package news.ui;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;

import app.listener.FragmentInteractionListener;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.NewsDetailResponse;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.comments.CommentActivity;
import com.dravevik.citizen.features.home.HomeActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends BaseAdapter {

    /**
     * Reassigned on every getView call, so it only ever refers to the page bound most recently.
     */
    ViewHolder holder;
    Context context;
    private final List<NewsDetailResponse> newsList;
    private LayoutInflater inflater;
    private final FragmentInteractionListener listener;
    private List<StableIdItem> itemStates = new ArrayList<>();

    /**
     * The id counter is static, so ids keep counting across every adapter instance: a second
     * adapter over three items gets ids 3, 4 and 5 after a first one took 0, 1 and 2.
     */
    static class StableIdItem {
        static long nextId;
        long id = nextId++;

        public StableIdItem() {
        }

        long getId() {
            return id;
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy, so items the caller adds later show up in
     * getCount.
     */
    public NewsAdapter(Context context, List<NewsDetailResponse> items, FragmentInteractionListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        newsList = items;
        this.listener = listener;

        for (int i = 0; i < newsList.size(); i++) {
            itemStates.add(new StableIdItem());
        }

    }

    @Override
    public int getCount() {
        return newsList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the news item; callers that need the item read
        // it from the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Inflating and looking up views only happens for a new page; a recycled page gets its holder
     * back from the tag, and every field is then rebound, so nothing stale is left over from the
     * page's earlier item.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.page, parent, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_news_heading_1);
            holder.descView = (TextView) convertView.findViewById(R.id.tv_news_desc);
            holder.viewsCountView = (TextView) convertView.findViewById(R.id.eventPostViewsCountTextView);
            holder.commentCountView = (TextView) convertView.findViewById(R.id.eventPostCommentCountTextView);
            holder.commentLayout = (LinearLayout) convertView.findViewById(R.id.eventPostCommentLinearLayout);
            holder.imageView = (SimpleDraweeView) convertView.findViewById(R.id.iv_news);
            holder.videoIcon = (ImageView) convertView.findViewById(R.id.ivVideo);
            holder.imageView.getHierarchy().setPlaceholderImage(context.getResources().getDrawable(R.drawable.placeholder));

            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        holder.rootView = convertView;
        holder.newsDetail = newsList.get(position);
        // The click listeners below capture this final copy, because the holder field will point
        // at another page by the time a click arrives.
        final ViewHolder boundHolder = holder;
        holder.titleView.setText("" + holder.newsDetail.getTitle());
        holder.descView.setText("" + fromHtml(holder.newsDetail.getDescription()));
        holder.viewsCountView.setText(" (" + holder.newsDetail.getViews() + ")");
        holder.commentCountView.setText(" (" + holder.newsDetail.getComments() + ")");
        if (holder.newsDetail.getFields() != null && holder.newsDetail.getFields().getVideoUrl() != null) {
            // Takes everything after the last slash as the video id, so a URL ending in "/v/abc"
            // gives "abc"; setImage then writes the thumbnail URL into the shared item, which is
            // why the image branch below always has a non-empty image to load for video items.
            String vedioId = holder.newsDetail.getFields().getVideoUrl().substring(holder.newsDetail.getFields().getVideoUrl().lastIndexOf("/") + 1, holder.newsDetail.getFields().getVideoUrl().length());
            holder.videoIcon.setVisibility(View.VISIBLE);
            holder.newsDetail.setImage("https://img.youtube.com/vi/" + vedioId + "/0.jpg");
        } else {
            holder.videoIcon.setVisibility(View.GONE);
        }
        holder.rootView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != listener) {
                    itemStates.get(position).getId();
                    listener.onNewsSelected(newsList.get(position), boundHolder.imageView);
                }
            }
        });

        holder.commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle mBundle = new Bundle();
                // The cast below requires the adapter's context to be a BaseActivity; any other
                // context throws ClassCastException on tap.
                mBundle.putSerializable(CommentActivity.KEY_NEWS_DETAIL, boundHolder.newsDetail);
                ((BaseActivity) context).goToActivity(CommentActivity.class, mBundle);
            }
        });
        // A recycled page may still show its earlier item's picture, so a null URI clears it and
        // the placeholder is set again.
        if (holder.newsDetail.getImage() == null || TextUtils.isEmpty(holder.newsDetail.getImage())) {
            holder.imageView.setImageURI((Uri) null);
            holder.imageView.getHierarchy().setPlaceholderImage(context.getResources().getDrawable(R.drawable.placeholder));
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            Uri uri = Uri.parse("" + holder.newsDetail.getImage());
            holder.imageView.setImageURI(uri);
            holder.imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            if (Build.VERSION.SDK_INT >= 21) {
                holder.imageView.setTransitionName(HomeActivity.thumbnailTransitionName);
            }
        }

        return convertView;
    }

    /**
     * Only the StableIdItem list grows here; getCount still reads the news list, so the page count
     * follows the news list.
     */
    public void appendItems(int count) {
        for (int i = 0; i < count; i++) {
            itemStates.add(new StableIdItem());
        }
        notifyDataSetChanged();
    }

    static class ViewHolder {
        public View rootView;

        TextView titleView;

        TextView descView;

        TextView viewsCountView;

        TextView commentCountView;

        LinearLayout commentLayout;

        SimpleDraweeView imageView;

        ImageView videoIcon;

        public NewsDetailResponse newsDetail;
    }


    /**
     * Android N and later take the legacy mode flag, which keeps the older parsing of block
     * elements, while earlier versions only offer the single-argument form.
     */
    public static Spanned fromHtml(String source) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(source);
        }
    }

}
