/*
 * Shows one card per constituency result in a bye-poll summary list, each card pairing the leading
 * candidate with the trailing one. onCreateViewHolder inflates a row and the ViewHolder binds its
 * views. onBindViewHolder then fills the text, picks the status colours and wires two click
 * handlers from the ConstituencyResult at that position. Tapping the inner layout flips the row
 * between detailed and compact views, based on whether the party name is currently shown, while
 * tapping the card hands the item to the FragmentInteractionListener. Uncontested results keep the
 * trailing section hidden, both on bind and after each toggle.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewAc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.FragmentInteractionListener;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ConstituencyResult;
import com.dravevik.citizen.R;

import java.util.List;

public class ByeSummaryRecyclerViewAdapter extends RecyclerView.Adapter<ByeSummaryRecyclerViewAdapter.ViewHolder> {

    /**
     * Held by reference, not copied. getItemCount and onBindViewHolder read it directly, so
     * changes to the caller's list appear only after the adapter is notified.
     */
    private final List<ConstituencyResult> results;

    /**
     * Source of the string and colour resources used while binding. The vote_count string is
     * formatted with exactly one string argument.
     */
    private final Context context;
    private String resultType = "";
    private boolean isTrailing;
    private final FragmentInteractionListener itemClickListener;

    private int[] sortOrder;

    public ByeSummaryRecyclerViewAdapter(Context context, List<ConstituencyResult> items, String resultType, boolean isTrailing, FragmentInteractionListener itemClickListener, int[] sortOrder) {
        results = items;
        this.context = context;
        this.resultType = resultType;
        this.isTrailing = isTrailing;
        this.itemClickListener = itemClickListener;
        this.sortOrder = sortOrder;
    }

    // Switches between the detailed rows and the compact "name (party)" rows
    private static void toggleSummaryLayout(final ViewHolder holder, View v) {

        // isShown is true only if the view and all its ancestors are visible. The row therefore
        // counts as detailed when the party name can be seen, and as compact otherwise.
        boolean isShowSummary = holder.tvPartyName.isShown();
        holder.tvPartyName.setVisibility(isShowSummary ? View.GONE : View.VISIBLE);
        holder.tvTotalVote.setVisibility(isShowSummary ? View.GONE : View.VISIBLE);
        holder.cardViewStatus.setVisibility(isShowSummary ? View.GONE : View.VISIBLE);
        holder.tvStatus.setVisibility(isShowSummary ? View.GONE : View.VISIBLE);
        holder.tvCandidateName.setVisibility(isShowSummary ? View.GONE : View.VISIBLE);
        holder.tvResultStatus.setVisibility(isShowSummary ? View.GONE : View.VISIBLE);

        // The combined name-and-party line does the opposite of the detail views: it is shown in
        // compact mode and hidden in detailed mode.
        holder.tvCandidateNameParent.setVisibility(isShowSummary ? View.VISIBLE : View.GONE);


        holder.tvPartyNameTrail.setVisibility(isShowSummary ? View.GONE : View.VISIBLE);
        holder.tvTotalVoteTrail.setVisibility(isShowSummary ? View.GONE : View.VISIBLE);
        holder.cardViewStatusTrail.setVisibility(isShowSummary ? View.GONE : View.VISIBLE);
        holder.tvStatusTrail.setVisibility(isShowSummary ? View.GONE : View.VISIBLE);
        holder.tvCandidateNameTrail.setVisibility(isShowSummary ? View.GONE : View.VISIBLE);

        holder.tvCandidateNameParentTrail.setVisibility(isShowSummary ? View.VISIBLE : View.GONE);

        // Re-applied after every toggle, because the lines above would otherwise bring back the
        // trailing section and the lead vote for an uncontested seat. getLeadWonStatus must be
        // non-null here.
        if (holder.item.getLeadWonStatus().toLowerCase().contains("uncontested")) {
            holder.linTrainByePollSummaryItem.setVisibility(View.GONE);
            holder.tvTotalVote.setVisibility(View.GONE);
        }
    }

    /**
     * The clicked view is not passed on. The listener receives the bound item and a null second
     * argument.
     */
    private void onCardClick(final ViewHolder holder, View v) {
        if (null != itemClickListener) {
            itemClickListener.onItemClick(holder.item, null);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Holders are reused across positions, so item is replaced here. Every view state below
        // must be set on each bind, not only when a condition holds.
        holder.item = results.get(position);
        // Concatenating with "" turns a null getter result into the text "null" rather than
        // passing null to setText.
        holder.tvCandidateName.setText("" + holder.item.getLeadCandName());
        // Builds the compact line; for example, name "A" with abbreviation "XYZ" gives "A (XYZ)".
        holder.tvCandidateNameParent.setText(holder.item.getLeadCandName() + String.format(" (%1$s)", holder.item.getLeadPartyAbbre()));
        holder.tvPartyName.setText("" + holder.item.getLeadCandParty());
        holder.tvTotalVote.setText(String.format(context.getString(R.string.vote_count), "" + holder.item.getLeadVote()));
        // Shows the name, then the number, for example "North - 12".
        holder.tvConstituency.setText((holder.item.getPcName() + " - " + holder.item.getPcNo()));
        holder.tvState.setText("" + holder.item.getState());
        holder.tvStatus.setText("" + holder.item.getLeadWonStatus());

        holder.tvCandidateNameTrail.setText("" + holder.item.getTrailCandName());
        holder.tvCandidateNameParentTrail.setText(holder.item.getTrailCandName() + String.format(" (%1$s)", holder.item.getTrailPartyAbbre()));

        holder.tvPartyNameTrail.setText("" + holder.item.getTrailCandParty());
        holder.tvTotalVoteTrail.setText(String.format(context.getString(R.string.vote_count), "" + holder.item.getTrailVote()));
        holder.tvStatusTrail.setText("" + holder.item.getTrailStatus());

        // Only a value equal to YES after trimming, ignoring case, counts as declared. Null or any
        // other text shows the not-declared string in red. For example, " yes " is declared and
        // "Y" is not.
        if (null != holder.item.getResultDeclared()) {
            if (holder.item.getResultDeclared().trim().equalsIgnoreCase("YES")) {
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

        // Sets the status badge colour. Lost and trailing are red; leading, won and tie are green;
        // any other text, including an uncontested status, falls back to colorPrimary. The
        // comparisons ignore case but must match exactly, so a status with extra spaces gets the
        // fallback.
        if (holder.item.getLeadWonStatus().equalsIgnoreCase("lost")) {
            holder.cardViewStatus.setCardBackgroundColor(context.getResources().getColor(R.color.result_status_red));
        } else if (holder.item.getLeadWonStatus().equalsIgnoreCase("leading")) {
            holder.cardViewStatus.setCardBackgroundColor(context.getResources().getColor(R.color.result_status_green));
        } else if (holder.item.getLeadWonStatus().equalsIgnoreCase("won")) {
            holder.cardViewStatus.setCardBackgroundColor(context.getResources().getColor(R.color.result_status_green));
        } else if (holder.item.getLeadWonStatus().equalsIgnoreCase("trailing")) {
            holder.cardViewStatus.setCardBackgroundColor(context.getResources().getColor(R.color.result_status_red));
        } else if (holder.item.getLeadWonStatus().equalsIgnoreCase("tie")) {
            holder.cardViewStatus.setCardBackgroundColor(context.getResources().getColor(R.color.result_status_green));
        } else {
            holder.cardViewStatus.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        }

        // Same mapping for the trailing badge. getTrailStatus must be non-null, unlike
        // getResultDeclared, which is null-checked above.
        if (holder.item.getTrailStatus().equalsIgnoreCase("lost")) {
            holder.cardViewStatusTrail.setCardBackgroundColor(context.getResources().getColor(R.color.result_status_red));
        } else if (holder.item.getTrailStatus().equalsIgnoreCase("leading")) {
            holder.cardViewStatusTrail.setCardBackgroundColor(context.getResources().getColor(R.color.result_status_green));
        } else if (holder.item.getTrailStatus().equalsIgnoreCase("won")) {
            holder.cardViewStatusTrail.setCardBackgroundColor(context.getResources().getColor(R.color.result_status_green));
        } else if (holder.item.getTrailStatus().equalsIgnoreCase("trailing")) {
            holder.cardViewStatusTrail.setCardBackgroundColor(context.getResources().getColor(R.color.result_status_red));
        } else if (holder.item.getTrailStatus().equalsIgnoreCase("tie")) {
            holder.cardViewStatusTrail.setCardBackgroundColor(context.getResources().getColor(R.color.result_status_green));
        } else {
            holder.cardViewStatusTrail.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        }

        // Listeners are set again on each bind. Both handlers read holder.item when clicked, so
        // they act on whichever result is bound at that moment.
        holder.linByeSummaryItem.setOnClickListener(v -> toggleSummaryLayout(holder, v));

        holder.cardByeSummaryItem.setOnClickListener(v -> onCardClick(holder, v));

        // For an uncontested result, the divider, trailing section and lead vote are hidden. The
        // else branch restores the first two, because a recycled holder may still carry the hidden
        // state from an earlier uncontested row.
        if (holder.item.getLeadWonStatus().toLowerCase().contains("uncontested")) {
            holder.dividerByePollSummaryItem.setVisibility(View.GONE);
            holder.linTrainByePollSummaryItem.setVisibility(View.GONE);
            holder.tvTotalVote.setVisibility(View.GONE);
        } else {
            holder.dividerByePollSummaryItem.setVisibility(View.VISIBLE);
            holder.linTrainByePollSummaryItem.setVisibility(View.VISIBLE);

            // The lead vote is restored only when the trailing vote is set visible, which keeps it
            // hidden in compact mode. Its own visibility is read, so a detached row still works.
            if(holder.tvTotalVoteTrail.getVisibility() == View.VISIBLE){
                holder.tvTotalVote.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is still passed
        // so the row's layout params from the XML are applied.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bye_summary_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // One row per entry in the list given to the constructor.
        return results.size();
    }

    /**
     * Holds the views of one row plus the result currently bound to it. The fields are
     * package-private so the binding class in this package can assign and clear them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set in onBindViewHolder, and read by the card click handler and by the toggle's
         * uncontested check.
         */
        public ConstituencyResult item;
        @BindView(R.id.tvConstituency)
        TextView tvConstituency;
        @BindView(R.id.tvState)
        TextView tvState;
        @BindView(R.id.tvResultStatus)
        TextView tvResultStatus;
        @BindView(R.id.tvCandidateName)
        TextView tvCandidateName;
        @BindView(R.id.tvCandidateNameParent)
        TextView tvCandidateNameParent;
        @BindView(R.id.tvPartyName)
        TextView tvPartyName;
        @BindView(R.id.tvTotalVote)
        TextView tvTotalVote;
        @BindView(R.id.tvStatus)
        TextView tvStatus;

        /**
         * Views ending in Trail show the trailing candidate and mirror the lead views above.
         */
        @BindView(R.id.tvCandidateNameTrail)
        TextView tvCandidateNameTrail;
        @BindView(R.id.tvCandidateNameParentTrail)
        TextView tvCandidateNameParentTrail;
        @BindView(R.id.tvPartyNameTrail)
        TextView tvPartyNameTrail;
        @BindView(R.id.tvTotalVoteTrail)
        TextView tvTotalVoteTrail;
        @BindView(R.id.tvStatusTrail)
        TextView tvStatusTrail;

        @BindView(R.id.tvResultRound)
        TextView tvResultRound;
        @BindView(R.id.cardViewStatus)
        CardView cardViewStatus;
        @BindView(R.id.cardViewStatusTrail)
        CardView cardViewStatusTrail;
        @BindView(R.id.linByeSummaryItem)
        LinearLayout linByeSummaryItem;
        @BindView(R.id.cardByeSummaryItem)
        CardView cardByeSummaryItem;
        @BindView(R.id.dividerByePollSummaryItem)
        View dividerByePollSummaryItem;
        @BindView(R.id.linTrainByePollSummaryItem)
        View linTrainByePollSummaryItem;

        public final View rootView;

        public ViewHolder(View view) {
            super(view);
            rootView = view;


            // Fills the annotated fields through the binding class. It must run before any bind,
            // or every view field stays null.
            ButterKnife.bind(this, view);

        }


    }
}
