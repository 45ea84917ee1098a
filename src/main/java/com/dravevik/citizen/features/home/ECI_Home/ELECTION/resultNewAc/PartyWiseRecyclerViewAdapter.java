/*
 * Turns the fragment's Datum list into party rows showing name, total, won and leading counts,
 * with an optional color swatch. It reads the list it was given by reference, so the fragment
 * refills that list in place and calls notifyDataSetChanged. Each ViewHolder binds its fields when
 * created, and onBindViewHolder fills them for one position.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewAc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.FragmentInteractionListener;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultTrendsResponse.Datum;
import com.dravevik.citizen.R;

import java.util.List;

public class PartyWiseRecyclerViewAdapter extends RecyclerView.Adapter<PartyWiseRecyclerViewAdapter.ViewHolder> {
    /**
     * The same list object the fragment refills; no copy is kept here.
     */
    private final List<Datum> items;
    private final Context context;
    private String mode = "";
    private boolean showLegend;
    private int[] legendColors;
    private final FragmentInteractionListener eventListener;

    public PartyWiseRecyclerViewAdapter(Context context, List<Datum> items, String mode, boolean showLegend, FragmentInteractionListener eventListener, int[] legendColors) {
        this.items = items;
        this.context = context;
        this.mode = mode;
        this.showLegend = showLegend;
        this.eventListener = eventListener;
        this.legendColors = legendColors;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.datum = items.get(position);
        holder.tvTotal.setVisibility(View.VISIBLE);
        // Visibility is set again on every bind because recycled holders keep whatever the last
        // row set.
        holder.tvVoteShare.setVisibility(View.GONE);
        holder.tvTotalVote.setVisibility(View.GONE);
        // Appending "" gives a String, so null prints as "null", and a numeric getter result is
        // shown as text rather than read by setText(int) as a string resource id.
        holder.tvPartyName.setText(holder.datum.getPartyName() + "");
        holder.tvTotal.setText(holder.datum.getTotal() + "");
        holder.tvWon.setText(holder.datum.getWon() + "");
        holder.tvLeading.setText(holder.datum.getLeading() + "");
        if (showLegend) {
            holder.legendColorView.setVisibility(View.VISIBLE);
            // Row i takes legendColors[i]; for example, row 2 gets the third chart color.
            holder.legendColorView.setBackgroundColor(legendColors[position]);
        } else {
            holder.legendColorView.setVisibility(View.GONE);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_party_wise_layout, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public Datum datum;
        @BindView(R.id.tvTotal)
        TextView tvTotal;
        @BindView(R.id.tvWon)
        TextView tvWon;
        @BindView(R.id.tvLeading)
        TextView tvLeading;
        @BindView(R.id.tvPartyName)
        TextView tvPartyName;
        @BindView(R.id.tvVoteShare)
        TextView tvVoteShare;
        @BindView(R.id.tvTotalVote)
        TextView tvTotalVote;
        @BindView(R.id.legendColorView)
        View legendColorView;

        /**
         * Fields are bound in the constructor, so they are ready before onBindViewHolder first
         * uses the holder.
         */
        public ViewHolder(View v) {
            super(v);
            itemView = v;
            ButterKnife.bind(this, itemView);
        }
    }
}
