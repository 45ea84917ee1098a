/*
 * Looks up the fragment's list, empty-state text and swipe layout by id, checks each against its
 * widget type and stores it in the fragment's fields. Unbind nulls them again. Unbind can run only
 * once, since it first clears its own target and a second call throws.
 */
package com.dravevik.citizen.features.home.downloads;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class DownloadFilesFragment_ViewBinding implements Unbinder {
  private DownloadFilesFragment target;

  public DownloadFilesFragment_ViewBinding(DownloadFilesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DownloadFilesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a second unbind fail on the check above.
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.mSwipeRefreshLayout = null;
  }
}
