/*
 * Connects a ConstituencyWiseTrendsFragment to its inflated layout. The constructor looks up
 * recyclerView and emptyView by id and wires btnMore to the fragment's click method. unbind undoes
 * all three. The fragment binds in onCreateView and unbinds in onDestroyView.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewPc;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class ConstituencyWiseTrendsFragment_ViewBinding implements Unbinder {
    private ConstituencyWiseTrendsFragment target;

    private View viewBtnMore;

    public ConstituencyWiseTrendsFragment_ViewBinding(final ConstituencyWiseTrendsFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnMore, "method 'click'");
        viewBtnMore = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so fast
        // repeated taps on btnMore reach click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConstituencyWiseTrendsFragment target = this.target;
        // A second unbind throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyView = null;

        viewBtnMore.setOnClickListener(null);
        viewBtnMore = null;
    }
}
