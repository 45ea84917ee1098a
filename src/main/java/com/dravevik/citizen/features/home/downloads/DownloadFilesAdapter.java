/*
 * Shows download entries in a RecyclerView. Each row gets a title, a description parsed from HTML,
 * view and comment counts, a formatted date, and a screenshot or a placeholder. The list is held
 * by reference, so the owner adds rows and sends the notify calls; nothing here changes the list.
 * A row tap goes to the listener, the comment area opens the comment screen, and the download icon
 * either shows a terms popup or opens the first file in a custom tab, depending on a saved
 * preference. The adapter is the popup's TermsListener, so onTermsAgreed gets back the item given
 * to show and opens its file.
 */
package com.dravevik.citizen.features.home.downloads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.FragmentInteractionListener;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.DownloadFilesResponse;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.comments.CommentActivity;
import com.dravevik.citizen.features.home.HomeActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import app.common.AppUtils;
import app.core.PrefsHelper;
import interpolators.ElasticInterpolator;
import downloads.TermsListener;
import downloads.TermsPopup;

public class DownloadFilesAdapter extends RecyclerView.Adapter<DownloadFilesAdapter.ViewHolder> implements TermsListener {

    Context context;
    private final List<DownloadFilesResponse.Result> results;
    private final FragmentInteractionListener listener;
    private LayoutInflater inflater;
    private TermsPopup termsCheckHelper;

    public DownloadFilesAdapter(Context context, List<DownloadFilesResponse.Result> items, FragmentInteractionListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        results = items;
        this.listener = listener;
        termsCheckHelper = new TermsPopup(context, this);
    }

    /**
     * Only the first attached file is opened, so the result must carry at least one file or get(0)
     * throws.
     */
    private void openFile(DownloadFilesResponse.Result result) {
        AppUtils.openCustomTab(context, result.getFiles().get(0).getUrl() + "");
    }

    /**
     * On Android N and later this uses the flags overload with legacy mode; older versions use the
     * one-argument form, which parses the same way.
     */
    public static Spanned toSpanned(String strings) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(strings, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(strings);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.result = results.get(position);
        holder.mNewsTitle.setText(holder.result.getTitle() + "");

        // Appending "" turns the Spanned into a String, so the HTML tags are parsed but all
        // formatting spans are dropped from the displayed text.
        holder.mNewsDescription.setText(toSpanned(holder.result.getDescription()) + "");
        // Counts are shown in brackets with a leading space, so 12 views become " (12)".
        holder.eventPostViewsCountTextView.setText(" (" + holder.result.getViews() + ")");
        holder.eventPostCommentCountTextView.setText(" (" + holder.result.getComments() + ")");

        holder.tvDateTime.setText("" + AppUtils.formatIsoDateTime(holder.result.getDate()));

        holder.ivFileDownload.setVisibility(View.GONE);

        // A new listener is attached on every bind. It captures the bound position and reads
        // results at that position when clicked.
        holder.ivFileDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.bounceAnimation.setFillAfter(true);
                // Until the preference is set, each tap shows the terms popup for this item, and
                // the file opens later through onTermsAgreed. Once it is set, the file opens at
                // once.
                if (!PrefsHelper.getBoolean(context, "IS_FILE_DOWNLOAD_TERMS_CHECK")) {
                    termsCheckHelper.show(results.get(position));
                } else {
                    openFile(results.get(position));
                }
            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The image view is passed along with the item. It carries the transition name
                    // set below on Lollipop and later.
                    listener.onListFragmentInteraction(results.get(position), holder.mNewsImage);
                }

            }
        });

        holder.eventPostCommentLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole item travels to the comment screen as a Serializable extra. The
                // adapter's context must be a BaseActivity for the cast on the next call to
                // succeed.
                Bundle b = new Bundle();
                b.putSerializable(CommentActivity.EXTRA_POST, holder.result);
                ((BaseActivity) context).goToActivity(CommentActivity.class, b);
            }
        });


        // TextUtils.isEmpty also returns true for null, so the image is shown only when a
        // screenshot exists and its name is a non-empty string, which is then parsed as the image
        // URI.
        if (holder.result.getPrimaryScreenshot() != null && (holder.result.getPrimaryScreenshot().getName() != null &&
                !TextUtils.isEmpty(holder.result.getPrimaryScreenshot().getName()))) {
            holder.mNewsImage.setVisibility(View.VISIBLE);
            Uri uri = Uri.parse(holder.result.getPrimaryScreenshot().getName() + "");
            holder.mNewsImage.setImageURI(uri);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.mNewsImage.setTransitionName(HomeActivity.thumbnailTransitionName);
            }
        } else {
            Drawable dr = context.getResources().getDrawable(R.drawable.placeholder);
            holder.mNewsImage.getHierarchy().setPlaceholderImage(dr);
            // Setting a null URI clears any image left from the item this recycled row showed
            // before, so the placeholder is what appears.
            holder.mNewsImage.setImageURI((Uri) null);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the layout params resolve, but the view is not attached, because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.page, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when rows before it are inserted or
        // removed.
        return position;
    }

    @Override
    public void onTermsAgreed(Object object) {

        // A null callback value is ignored. Any other value is cast to a Result, matching what was
        // passed to show.
        if (object != null) {
            openFile((DownloadFilesResponse.Result) object);
        }
    }

    /**
     * Inner, not static, so the constructor can read the adapter's context to load the bounce
     * animation.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final Animation bounceAnimation;
        public DownloadFilesResponse.Result result;

        @BindView(R.id.tv_news_heading_1)
        TextView mNewsTitle;
        @BindView(R.id.iv_news)
        SimpleDraweeView mNewsImage;

        @BindView(R.id.tv_news_desc)
        TextView mNewsDescription;

        @BindView(R.id.eventPostCommentLinearLayout)
        LinearLayout eventPostCommentLinearLayout;

        @BindView(R.id.eventPostViewsCountTextView)
        TextView eventPostViewsCountTextView;
        @BindView(R.id.eventPostCommentCountTextView)
        TextView eventPostCommentCountTextView;
        @BindView(R.id.tvDateTime)
        TextView tvDateTime;

        @BindView(R.id.iv_file_download)
        ImageView ivFileDownload;

        public ViewHolder(View view) {
            super(view);

            itemView = view;
            // Fills the @BindView fields through the generated binding; onBindViewHolder relies on
            // them being set.
            ButterKnife.bind(this, itemView);
            bounceAnimation = AnimationUtils.loadAnimation(context, R.anim.bounce);
            bounceAnimation.setInterpolator(new ElasticInterpolator(0.2, 20.0));

        }
    }
}
