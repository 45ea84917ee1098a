/*
 * Shows one card per constituency trend record. onCreateViewHolder inflates the row layout, the
 * ViewHolder binds its views when it is built, and onBindViewHolder fills them from the Datum at
 * that position. The colour of the result text comes from the result-declared flag. The card
 * colour and the visibility of the vote count come from the lead/won status string. Both of these
 * are set in each branch, because rows are reused.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewAc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.FragmentInteractionListener;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultConstituencyTrendsResponse;
import com.dravevik.citizen.R;

import java.util.List;

public class ConstituencyWiseTrendsRecyclerViewAdapter extends RecyclerView.Adapter<ConstituencyWiseTrendsRecyclerViewAdapter.ViewHolder> {

    /**
     * The list is stored as passed, not copied, and getItemCount and onBindViewHolder read it
     * directly, so it must not be null.
     */
    private final List<ElectionResultConstituencyTrendsResponse.Datum> items;
    private final Context context;
    private final FragmentInteractionListener callback;
    private String searchText = "";
    private boolean isFiltered;
    private int[] highlights;

    public ConstituencyWiseTrendsRecyclerViewAdapter(Context context, List<ElectionResultConstituencyTrendsResponse.Datum> items, String searchText, boolean isFiltered, FragmentInteractionListener callback, int[] highlights) {
        this.items = items;
        this.context = context;
        this.searchText = searchText;
        this.isFiltered = isFiltered;
        this.callback = callback;
        this.highlights = highlights;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Keeping the record on the holder lets any code that holds the ViewHolder reach the Datum
        // it shows.
        holder.datum = items.get(position);

        // Appending "" turns any value, numbers included, into a String, and a null getter result
        // shows as the text "null".
        holder.tvCandidateName.setText(holder.datum.getLeadCandName() + "");
        holder.tvPartyName.setText(holder.datum.getLeadCandParty() + "");
        // The lead vote, made into a string, is placed into the vote_count format resource.
        holder.tvTotalVote.setText(String.format(context.getString(R.string.vote_count), holder.datum.getLeadVote() + ""));
        // For example, name "Alpha" and number 12 give "Alpha - 12".
        holder.tvConstituency.setText(String.format("%1$s - %2$s", holder.datum.getPcName() + "", holder.datum.getPcNo() + ""));
        holder.tvState.setText(holder.datum.getState() + "");
        holder.tvStatus.setText(holder.datum.getLeadWonStatus() + "");

        // Only a value that equals YES, ignoring case and surrounding spaces, gives the green
        // "declared" text. For example, " Yes " trims to "Yes" and matches. Null and every other
        // value give the red "not declared" text.
        if (holder.datum.getResultDeclared() != null) {
            if (holder.datum.getResultDeclared().trim().equalsIgnoreCase("YES")) {
                holder.tvResultStatus.setText(context.getString(R.string.result_declare_yes));
                holder.tvResultStatus.setTextColor(context.getResources().getColor(R.color.result_status_green));
            } else {
                holder.tvResultStatus.setText(context.getString(R.string.result_declare_no));
                holder.tvResultStatus.setTextColor(context.getResources().getColor(R.color.result_status_red));
            }
        } else {
            holder.tvResultStatus.setText(context.getString(R.string.result_declare_no));
            holder.tvResultStatus.setTextColor(context.getResources().getColor(R.color.result_status_red));
        }

        //  LEADING, TRAILING, LOST, WON,TIE,UNCONTESTED
        if ("lost".equalsIgnoreCase(holder.datum.getLeadWonStatus())) {
            // The literal sits on the left of each equalsIgnoreCase, so a null status falls
            // through every check without an exception. These checks do not trim, so " won"
            // reaches the default colour.
            holder.cardViewStatus.setCardBackgroundColor(context.getResources().getColor(R.color.result_status_red));
        } else if ("leading".equalsIgnoreCase(holder.datum.getLeadWonStatus())) {
            holder.cardViewStatus.setCardBackgroundColor(context.getResources().getColor(R.color.result_status_green));
        } else if ("won".equalsIgnoreCase(holder.datum.getLeadWonStatus())) {
            holder.cardViewStatus.setCardBackgroundColor(context.getResources().getColor(R.color.result_status_green));
        } else if ("trailing".equalsIgnoreCase(holder.datum.getLeadWonStatus())) {
            holder.cardViewStatus.setCardBackgroundColor(context.getResources().getColor(R.color.result_status_red));
        } else if ("tie".equalsIgnoreCase(holder.datum.getLeadWonStatus())) {
            holder.cardViewStatus.setCardBackgroundColor(context.getResources().getColor(R.color.result_status_green));
        } else {
            // colorPrimary covers a null status, "uncontested" and any status not listed above.
            holder.cardViewStatus.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        }

        // Lowercasing before contains means "UNCONTESTED", or any status with that word in it,
        // hides the vote count. The else branch restores visibility for a recycled row that an
        // earlier record had hidden.
        if (holder.datum.getLeadWonStatus() != null && holder.datum.getLeadWonStatus().toLowerCase().contains("uncontested")) {
            //leadVote tvTotalVote
            holder.tvTotalVote.setVisibility(View.GONE);
        } else {
            holder.tvTotalVote.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the row layout's params and leaves
        // attaching the row to RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_constituency_wise_trends_layout, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.cardViewStatus)
        CardView cardViewStatus;
        /**
         * This field hides the superclass's itemView, and the constructor sets both to the same
         * view.
         */
        public final View itemView;
        public ElectionResultConstituencyTrendsResponse.Datum datum;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // This must run after super and before onBindViewHolder reads the @BindView fields,
            // which stay null until it does.
            ButterKnife.bind(this, itemView);
        }
    }
}
