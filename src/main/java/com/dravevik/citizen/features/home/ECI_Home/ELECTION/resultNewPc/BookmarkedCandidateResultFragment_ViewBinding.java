/*
 * ButterKnife binding for BookmarkedCandidateResultFragment. The constructor looks up each
 * required view by ID, casts it into the fragment's fields and wires a debounced click on the
 * bookmark button to onBookmarkClick. unbind nulls those fields and removes the click listener,
 * and it may run only once for each binding.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewPc;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class BookmarkedCandidateResultFragment_ViewBinding implements Unbinder {
    private BookmarkedCandidateResultFragment target;

    private View btnBookmarkCandidateView;

    public BookmarkedCandidateResultFragment_ViewBinding(final BookmarkedCandidateResultFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the view is missing from the layout or has a different
        // type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnBookmarkCandidate, "field 'btnBookmarkCandidate' and method 'onBookmarkClick'");
        target.btnBookmarkCandidate = Utils.castView(view, R.id.btnBookmarkCandidate, "field 'btnBookmarkCandidate'", AppCompatButton.class);
        // Kept so that unbind can detach the click listener after the fragment's field has been
        // nulled.
        btnBookmarkCandidateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBookmarkClick();
            }
        });
    }

    @Override
    public void unbind() {
        BookmarkedCandidateResultFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyView = null;
        target.llEmptyView = null;
        target.btnBookmarkCandidate = null;

        btnBookmarkCandidateView.setOnClickListener(null);
        btnBookmarkCandidateView = null;
    }
}
