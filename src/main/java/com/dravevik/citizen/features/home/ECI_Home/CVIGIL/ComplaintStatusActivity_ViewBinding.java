/*
 * Connects ComplaintStatusActivity's annotated view fields and its OnClick handler to a layout.
 * The constructor looks up each id in source, casts the view into the matching field and, for the
 * five clickable views, installs a listener that forwards clicks to OnClick. unbind reverses this:
 * it nulls the fields and removes the listeners, and it may run only once per binding.
 */
package com.dravevik.citizen.features.home.ECI_Home.CVIGIL;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class ComplaintStatusActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the binding as already released.
     */
    private ComplaintStatusActivity target;

    /**
     * The clickable views are kept here only so that unbind can detach their listeners.
     */
    private View submittedView;

    private View failedView;

    private View inProgressView;

    private View totalView;

    private View countClickView;

    /**
     * A required id that is missing from source makes the lookup fail. The description string
     * names the field and method for that error message.
     */
    public ComplaintStatusActivity_ViewBinding(final ComplaintStatusActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_submitted, "field 'mSubmitCountTV' and method 'OnClick'");
        target.mSubmitCountTV = Utils.castView(view, R.id.tv_submitted, "field 'mSubmitCountTV'", TextView.class);
        submittedView = view;
        // The debouncing listener collapses rapid repeated clicks, so one burst of taps reaches
        // OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_failed, "field 'mFailCountTV' and method 'OnClick'");
        target.mFailCountTV = Utils.castView(view, R.id.tv_failed, "field 'mFailCountTV'", TextView.class);
        failedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_in_progress, "field 'mProgressCountTV' and method 'OnClick'");
        target.mProgressCountTV = Utils.castView(view, R.id.tv_in_progress, "field 'mProgressCountTV'", TextView.class);
        inProgressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_total, "field 'mTotalCountTV' and method 'OnClick'");
        target.mTotalCountTV = Utils.castView(view, R.id.tv_total, "field 'mTotalCountTV'", TextView.class);
        totalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        // The arrow shares the same OnClick handler, which tells it apart from the labels by view
        // id.
        view = Utils.findRequiredView(source, R.id.iv_count_click, "field 'iv_count_click' and method 'OnClick'");
        target.iv_count_click = Utils.castView(view, R.id.iv_count_click, "field 'iv_count_click'", ImageView.class);
        countClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        // These views only receive field assignments; they get no click listeners.
        target.mCountView = Utils.findRequiredViewAsType(source, R.id.ll_complaint_count, "field 'mCountView'", LinearLayout.class);
        target.mMainView = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mMainView'", LinearLayout.class);
        target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'tvEmptyView'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.editTextSearch, "field 'etSearch'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    }

    @Override
    public void unbind() {
        ComplaintStatusActivity target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer holds these views after unbinding.
        target.recyclerView = null;
        target.mSubmitCountTV = null;
        target.mFailCountTV = null;
        target.mProgressCountTV = null;
        target.mTotalCountTV = null;
        target.iv_count_click = null;
        target.mCountView = null;
        target.mMainView = null;
        target.tvEmptyView = null;
        target.etSearch = null;
        target.tvCount = null;

        // Removing each listener stops it from holding the activity through target.
        submittedView.setOnClickListener(null);
        submittedView = null;
        failedView.setOnClickListener(null);
        failedView = null;
        inProgressView.setOnClickListener(null);
        inProgressView = null;
        totalView.setOnClickListener(null);
        totalView = null;
        countClickView.setOnClickListener(null);
        countClickView = null;
    }
}
