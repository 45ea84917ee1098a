/*
 * Renders constituency result rows for a RecyclerView from a list it shares with the owning
 * fragment. onCreateViewHolder inflates the row layout, and ViewHolder binds its views by id.
 * onBindViewHolder then writes one Datum into those views, shows whether the result is declared
 * and colours the status card by the candidate's status. The adapter never changes the list
 * itself, so whoever adds or clears rows must call the matching notify method.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewLara;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultConstituencyTrendsResponse;
import com.dravevik.citizen.R;
import app.listener.FragmentInteractionListener;

import java.util.List;

public class ConstituencyWiseTrendsRecyclerViewAdapter extends RecyclerView.Adapter<ConstituencyWiseTrendsRecyclerViewAdapter.ViewHolder> {

    private final List<ElectionResultConstituencyTrendsResponse.Datum> data;
    private final Context context;

    /**
     * Stores the items list by reference, so getItemCount follows the caller's list as it grows or
     * is cleared.
     */
    public ConstituencyWiseTrendsRecyclerViewAdapter(Context context, List<ElectionResultConstituencyTrendsResponse.Datum> items, String elecObject, boolean isChartEnable, FragmentInteractionListener listener, int[] colors) {
        data = items;
        this.context = context;
    }

    @Override
    public ConstituencyWiseTrendsRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_constituency_wise_trends_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Storing the Datum on the holder ties each row view to the item it currently shows.
        holder.datum = data.get(position);
        holder.tvCandidateName.setText("" + holder.datum.getCandidateName());
        holder.tvPartyName.setText("" + holder.datum.getPartyName());
        // The vote total is passed as a String, so the vote_count resource must have a string
        // placeholder; for example, 4521 fills it as the text 4521.
        holder.tvTotalVote.setText(String.format(context.getString(R.string.vote_count), "" + holder.datum.getTotalVote()));
        holder.tvConstituency.setText("" + holder.datum.getConstituencyName());
        holder.tvState.setText("" + holder.datum.getStateName());
        holder.tvStatus.setText("" + holder.datum.getStatus());
        // A result counts as declared only for YES after trimming, in any case, so " yes " counts;
        // null or any other value shows as not declared, in red.
        if (holder.datum.getResultDeclared() != null && holder.datum.getResultDeclared().trim().equalsIgnoreCase("YES")) {
            holder.tvResultStatus.setText(context.getString(R.string.result_declare_yes));
            holder.tvResultStatus.setTextColor(context.getResources().getColor(R.color.result_status_green));
        } else {
            holder.tvResultStatus.setText(context.getString(R.string.result_declare_no));
            holder.tvResultStatus.setTextColor(context.getResources().getColor(R.color.result_status_red));
        }

        // getStatus may be null here. Leading, won and tie colour the card green; lost and
        // trailing red; any other status, or none, gets colorPrimary.
        if ("lost".equalsIgnoreCase(holder.datum.getStatus())) {
            holder.cardViewStatus.setCardBackgroundColor(context.getResources().getColor(R.color.result_status_red));
        } else if ("leading".equalsIgnoreCase(holder.datum.getStatus())) {
            holder.cardViewStatus.setCardBackgroundColor(context.getResources().getColor(R.color.result_status_green));
        } else if ("won".equalsIgnoreCase(holder.datum.getStatus())) {
            holder.cardViewStatus.setCardBackgroundColor(context.getResources().getColor(R.color.result_status_green));
        } else if ("trailing".equalsIgnoreCase(holder.datum.getStatus())) {
            holder.cardViewStatus.setCardBackgroundColor(context.getResources().getColor(R.color.result_status_red));
        } else if ("tie".equalsIgnoreCase(holder.datum.getStatus())) {
            holder.cardViewStatus.setCardBackgroundColor(context.getResources().getColor(R.color.result_status_green));
        } else {
            holder.cardViewStatus.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * Inner class whose views are bound by ButterKnife in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        @BindView(R.id.tvConstituency)
        TextView tvConstituency;
        @BindView(R.id.tvState)
        TextView tvState;
        @BindView(R.id.tvResultStatus)
        TextView tvResultStatus;
        @BindView(R.id.tvCandidateName)
        TextView tvCandidateName;
        @BindView(R.id.tvPartyName)
        TextView tvPartyName;
        @BindView(R.id.tvTotalVote)
        TextView tvTotalVote;
        @BindView(R.id.cardViewStatus)
        CardView cardViewStatus;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        /**
         * Replaced on every bind with the row's current item.
         */
        public ElectionResultConstituencyTrendsResponse.Datum datum;

        public ViewHolder(View view) {
            super(view);
            itemView = view;
            // Binding in the constructor means each inflated row has its views set before the
            // first onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }

    }
}
