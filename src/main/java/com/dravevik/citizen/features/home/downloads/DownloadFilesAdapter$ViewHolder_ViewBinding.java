/*
 * Puts the views of one download row into a ViewHolder's fields and clears those fields again on
 * unbind. Each view is found by its id in the row's view and cast to the widget type it is
 * declared as. The constructor must run before any of the holder's widget fields are read. Unbind
 * works only once: it drops its own target reference, so a second call throws.
 */
package com.dravevik.citizen.features.home.downloads;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class DownloadFilesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DownloadFilesAdapter.ViewHolder target;

  public DownloadFilesAdapter$ViewHolder_ViewBinding(DownloadFilesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is of a different
    // class; the quoted field name goes into that error message.
    target.mNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_heading_1, "field 'mNewsTitle'", TextView.class);
    target.mNewsImage = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'mNewsImage'", SimpleDraweeView.class);
    target.mNewsDescription = Utils.findRequiredViewAsType(source, R.id.tv_news_desc, "field 'mNewsDescription'", TextView.class);
    target.eventPostCommentLinearLayout = Utils.findRequiredViewAsType(source, R.id.eventPostCommentLinearLayout, "field 'eventPostCommentLinearLayout'", LinearLayout.class);
    target.eventPostViewsCountTextView = Utils.findRequiredViewAsType(source, R.id.eventPostViewsCountTextView, "field 'eventPostViewsCountTextView'", TextView.class);
    target.eventPostCommentCountTextView = Utils.findRequiredViewAsType(source, R.id.eventPostCommentCountTextView, "field 'eventPostCommentCountTextView'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tvDateTime, "field 'tvDateTime'", TextView.class);
    target.ivFileDownload = Utils.findRequiredViewAsType(source, R.id.iv_file_download, "field 'ivFileDownload'", ImageView.class);
  }

  @Override
  public void unbind() {
    DownloadFilesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields is what makes a repeated unbind fail on the
    // check above instead of silently doing nothing.
    this.target = null;

    target.mNewsTitle = null;
    target.mNewsImage = null;
    target.mNewsDescription = null;
    target.eventPostCommentLinearLayout = null;
    target.eventPostViewsCountTextView = null;
    target.eventPostCommentCountTextView = null;
    target.tvDateTime = null;
    target.ivFileDownload = null;
  }
}
