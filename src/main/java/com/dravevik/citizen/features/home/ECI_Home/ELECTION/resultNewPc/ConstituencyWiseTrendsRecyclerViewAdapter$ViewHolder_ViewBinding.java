/*
 * Fills the eight view fields of an adapter ViewHolder from its item view by id, and clears them
 * again in unbind. Each lookup is required, so the item layout must contain every id or the lookup
 * throws while the holder is being built.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewPc;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class ConstituencyWiseTrendsRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ConstituencyWiseTrendsRecyclerViewAdapter.ViewHolder target;

    public ConstituencyWiseTrendsRecyclerViewAdapter$ViewHolder_ViewBinding(ConstituencyWiseTrendsRecyclerViewAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup also casts to the given type, so an id that names a different kind of view
        // fails here instead of later in onBindViewHolder.
        target.tvConstituency = Utils.findRequiredViewAsType(source, R.id.tvConstituency, "field 'tvConstituency'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
        target.tvResultStatus = Utils.findRequiredViewAsType(source, R.id.tvResultStatus, "field 'tvResultStatus'", TextView.class);
        target.tvCandidateName = Utils.findRequiredViewAsType(source, R.id.tvCandidateName, "field 'tvCandidateName'", TextView.class);
        target.tvPartyName = Utils.findRequiredViewAsType(source, R.id.tvPartyName, "field 'tvPartyName'", TextView.class);
        target.tvTotalVote = Utils.findRequiredViewAsType(source, R.id.tvTotalVote, "field 'tvTotalVote'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.cardViewStatus = Utils.findRequiredViewAsType(source, R.id.cardViewStatus, "field 'cardViewStatus'", CardView.class);
    }

    @Override
    public void unbind() {
        ConstituencyWiseTrendsRecyclerViewAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws IllegalStateException. After the first call the holder's
        // view fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConstituency = null;
        target.tvState = null;
        target.tvResultStatus = null;
        target.tvCandidateName = null;
        target.tvPartyName = null;
        target.tvTotalVote = null;
        target.tvStatus = null;
        target.cardViewStatus = null;
    }
}
