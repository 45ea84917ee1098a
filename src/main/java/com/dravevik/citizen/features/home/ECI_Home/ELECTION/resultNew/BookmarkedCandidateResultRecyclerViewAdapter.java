/*
 * Shows bookmarked candidate results in a RecyclerView, one row per candidate, with colours and
 * margin signs chosen from the candidate's status. Two list references are kept: fullList is the
 * source and displayList is what the rows show. Both point to the items passed in until the Filter
 * from getFilter replaces displayList with a subset and refreshes every row. Rows are created from
 * one layout, and the ViewHolder's views are filled by ButterKnife at construction.
 * onBindViewHolder then resets and repaints them for whichever candidate the recycled holder now
 * shows.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNew;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.drawable.ScalingUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.FragmentInteractionListener;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultCandidateResponse;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.home.HomeActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class BookmarkedCandidateResultRecyclerViewAdapter extends RecyclerView.Adapter<BookmarkedCandidateResultRecyclerViewAdapter.ViewHolder> implements Filterable {

    /**
     * Backs getItemCount and onBindViewHolder; publishResults reassigns it.
     */
    private List<ElectionResultCandidateResponse.Datum> displayList;
    /**
     * The filter always reads from this list, so each query starts from all items and a new query
     * does not narrow the previous result.
     */
    private List<ElectionResultCandidateResponse.Datum> fullList;
    boolean showDetails;
    private String filterQuery = "";
    /**
     * Scratch values reused for each row inside performFiltering.
     */
    private String statusLower = "";
    private String nameLower = "";
    private final FragmentInteractionListener callback;
    private final Context context;

    /**
     * Both lists start as the same object; a null items gives a count of 0.
     */
    public BookmarkedCandidateResultRecyclerViewAdapter(Context context, List<ElectionResultCandidateResponse.Datum> items, String filterQuery, boolean showDetails, FragmentInteractionListener onButtonClicked) {
        displayList = items;
        fullList = items;
        this.context = context;
        this.filterQuery = filterQuery;
        this.showDetails = showDetails;
        callback = onButtonClicked;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the layout params are resolved.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bookmarked_candidate_result_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The candidate is kept on the holder for the rest of this method. The row view is tagged
        // with the candidate id.
        holder.candidate = displayList.get(position);
        holder.itemView.setTag(displayList.get(position).getCandidateId());
        // Concatenating with "" shows a null name as the text null instead of throwing.
        holder.tvName.setText("" + holder.candidate.getCandidateName());
        holder.tvTotalVote.setText(String.format(context.getString(R.string.vote_count_adapter), "" + holder.candidate.getTotalVote()));
        holder.tvPartyName.setText(String.format(context.getString(R.string.party_name), "" + holder.candidate.getPartyName()));
        // getPcName and getStateName must not be null here, since trim is called on them directly.
        holder.tvSubmittedDate.setText(String.format(context.getString(R.string.status_place), holder.candidate.getPcName().trim() + ", " + holder.candidate.getStateName().trim()));
        // Holders are recycled, so these reset what an earlier NOTA row may have changed: a hidden
        // status card and a drawable background on the total vote card.
        holder.tvStatusCard.setVisibility(View.VISIBLE);
        holder.tvTotalVoteCard.setBackground(null);

        // Status is matched ignoring case and must not be null. For a lost candidate a positive
        // margin is shown with a minus, e.g. 1200 gives "( - 1200 )". Zero or negative margins are
        // shown as they are, e.g. "( 0 )".
        if (holder.candidate.getStatus().equalsIgnoreCase("lost")) {
            holder.candidate.setBgColor(R.color.material_color_lost);
            holder.tvStatusCard.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.material_color_lost));
            holder.tvTotalVoteCard.setBackgroundColor(context.getResources().getColor(R.color.tab_one));
            holder.tvVoteMarginCard.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.tab_back));
            // A lost NOTA row has no status card, and its vote card takes the centred background
            // instead of the plain colour set above.
            if (holder.candidate.getCandidateName().equalsIgnoreCase("NOTA")) {
                holder.tvStatusCard.setVisibility(View.GONE);
                holder.tvTotalVoteCard.setBackgroundResource(R.drawable.bg_center_result);
            }
            if (holder.candidate.getMargin() > 0) {
                holder.tvVoteMargin.setText(String.format(context.getString(R.string.margin_count_adapter), "( - " + holder.candidate.getMargin() + " )"));
            } else {
                holder.tvVoteMargin.setText(String.format(context.getString(R.string.margin_count_adapter), "( " + holder.candidate.getMargin() + " )"));
            }
        } else if (holder.candidate.getStatus().equalsIgnoreCase("leading")) {
            holder.candidate.setBgColor(R.color.material_color_leading);
            holder.tvStatusCard.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.material_color_leading));
            holder.tvTotalVoteCard.setBackgroundColor(context.getResources().getColor(R.color.tab_one));
            holder.tvVoteMarginCard.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.tab_back));

            if (holder.candidate.getMargin() > 0) {
                holder.tvVoteMargin.setText(String.format(context.getString(R.string.margin_count_adapter), "( + " + holder.candidate.getMargin() + " )"));
            } else {
                holder.tvVoteMargin.setText(String.format(context.getString(R.string.margin_count_adapter), "( " + holder.candidate.getMargin() + " )"));
            }
        } else if (holder.candidate.getStatus().equalsIgnoreCase("won")) {
            holder.candidate.setBgColor(R.color.material_color_won);
            holder.tvStatusCard.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.material_color_won));
            holder.tvTotalVoteCard.setBackgroundColor(context.getResources().getColor(R.color.tab_one));
            holder.tvVoteMarginCard.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.tab_back));

            if (holder.candidate.getMargin() > 0) {
                holder.tvVoteMargin.setText(String.format(context.getString(R.string.margin_count_adapter), "( + " + holder.candidate.getMargin() + " )"));
            } else {
                holder.tvVoteMargin.setText(String.format(context.getString(R.string.margin_count_adapter), "( " + holder.candidate.getMargin() + " )"));
            }
        } else if (holder.candidate.getStatus().equalsIgnoreCase("trailing")) {
            holder.candidate.setBgColor(R.color.material_color_trailing);
            holder.tvStatusCard.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.material_color_trailing));
            holder.tvTotalVoteCard.setBackgroundColor(context.getResources().getColor(R.color.tab_one));
            holder.tvVoteMarginCard.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.tab_back));

            if (holder.candidate.getMargin() > 0) {
                holder.tvVoteMargin.setText(String.format(context.getString(R.string.margin_count_adapter), "( - " + holder.candidate.getMargin() + " )"));
            } else {
                holder.tvVoteMargin.setText(String.format(context.getString(R.string.margin_count_adapter), "( " + holder.candidate.getMargin() + " )"));
            }
        } else if (holder.candidate.getStatus().equalsIgnoreCase("Tie")) {
            holder.candidate.setBgColor(R.color.material_color_leading);
            holder.tvStatusCard.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.material_color_leading));
            holder.tvTotalVoteCard.setBackgroundColor(context.getResources().getColor(R.color.tab_one));
            holder.tvVoteMarginCard.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.tab_back));

            if (holder.candidate.getMargin() > 0) {
                holder.tvVoteMargin.setText(String.format(context.getString(R.string.margin_count_adapter), "( + " + holder.candidate.getMargin() + " )"));
            } else {
                holder.tvVoteMargin.setText(String.format(context.getString(R.string.margin_count_adapter), "( " + holder.candidate.getMargin() + " )"));
            }
        } else {
            holder.candidate.setBgColor(R.color.colorPrimary);
            holder.tvStatusCard.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorPrimary));
            holder.tvTotalVoteCard.setBackgroundColor(context.getResources().getColor(R.color.tab_one));
            holder.tvVoteMarginCard.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.tab_back));
            holder.tvVoteMargin.setText(String.format(context.getString(R.string.margin_count_adapter), "( " + holder.candidate.getMargin() + " )"));
        }

        holder.ivProfileImage.getHierarchy().setPlaceholderImage(context.getResources().getDrawable(R.drawable.profile_placeholder));

        // With no image URL the URI is cleared so a recycled row does not keep the previous
        // candidate's picture; the placeholder shows instead.
        if (holder.candidate.getCandImage() == null || TextUtils.isEmpty(holder.candidate.getCandImage())) {
            holder.ivProfileImage.setImageURI((Uri) null);
            holder.ivProfileImage.getHierarchy().setPlaceholderImage(context.getResources().getDrawable(R.drawable.profile_placeholder));
            // setTransitionName exists only from API 21 on, so older devices skip it; every row
            // gets the same name from HomeActivity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.ivProfileImage.setTransitionName(HomeActivity.thumbnailTransitionName);
            }
        } else {
            holder.ivProfileImage.setVisibility(View.VISIBLE);
            // Only spaces are encoded before parsing, e.g. "a b.jpg" becomes "a%20b.jpg"; other
            // characters go through as they are.
            Uri uri = Uri.parse("" + holder.candidate.getCandImage().replaceAll(" ", "%20"));
            holder.ivProfileImage.setImageURI(uri);
            holder.ivProfileImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.ivProfileImage.setTransitionName(HomeActivity.thumbnailTransitionName);
            }
        }

        // This runs after the status branches and decides the final layout. With no unopposed
        // status, the status text and both vote cards show. Otherwise the unopposed text replaces
        // the status, both cards are hidden, and the status card takes the full-width background.
        // In both cases setBackgroundResource swaps the drawable, and the background tint set
        // above still colours it.
        if (TextUtils.isEmpty(holder.candidate.getUnopposedStatus())) {
            holder.tvStatus.setText(holder.candidate.getStatus());
            holder.tvTotalVoteCard.setVisibility(View.VISIBLE);
            holder.tvVoteMarginCard.setVisibility(View.VISIBLE);
            holder.tvStatusCard.setBackgroundResource(R.drawable.bg_left_result);
        } else {
            holder.tvStatus.setText(holder.candidate.getUnopposedStatus());
            holder.tvTotalVoteCard.setVisibility(View.GONE);
            holder.tvVoteMarginCard.setVisibility(View.GONE);
            holder.tvStatusCard.setBackgroundResource(R.drawable.bg_left_result_full);
        }
    }

    @Override
    public int getItemCount() {
        // Guards against a null list passed to the constructor.
        return displayList == null ? 0 : displayList.size();
    }


    /**
     * Non-private fields let the binding class assign them directly; candidate is set in
     * onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)        TextView tvName;
        @BindView(R.id.tvPartyName)             TextView tvPartyName;
        @BindView(R.id.tvStatus)                TextView tvStatus;
        @BindView(R.id.tvStatusCard)  FrameLayout tvStatusCard;
        @BindView(R.id.tvTotalVote)             TextView tvTotalVote;
        @BindView(R.id.tvTotalVoteCard)         FrameLayout tvTotalVoteCard;
        @BindView(R.id.tvVoteMargin)            TextView tvVoteMargin;
        @BindView(R.id.tvVoteMarginCard)        FrameLayout tvVoteMarginCard;
        @BindView(R.id.tvSubmittedDate)     TextView tvSubmittedDate;
        @BindView(R.id.llStatus)               LinearLayout llStatus;
        @BindView(R.id.ivProfileImage)        SimpleDraweeView ivProfileImage;
        public final  View itemView;
        public ElectionResultCandidateResponse.Datum candidate;

        public ViewHolder(View view) {
            super(view);
            itemView = view;
            // Fills the annotated fields from this row's views.
            ButterKnife.bind(this,itemView);
        }

        @Override
        public String toString() {
            // Adds the shown name text to the default description.
            return super.toString() + " '" + tvName.getText() + "'";
        }
    }

    /**
     * Builds a new Filter on each call; all of them read fullList and write displayList of this
     * adapter.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<ElectionResultCandidateResponse.Datum> result;
                // An empty or null query returns fullList itself, showing every item again.
                if (TextUtils.isEmpty(constraint)) {
                    result = fullList;
                } else {
                    List<ElectionResultCandidateResponse.Datum> filteredList = new ArrayList<>();

                    // Keeps a row when its status or name contains the query, ignoring case, and
                    // keeps the order of fullList. For example, "lea" keeps rows whose status is
                    // Leading.
                    for (ElectionResultCandidateResponse.Datum row : fullList) {
                        // match on status or candidate name
                        statusLower = "";
                        nameLower = "";
                        try {
                            statusLower = row.getStatus().toLowerCase();
                        } catch (Exception ignored) {
                        }
                        try {
                            nameLower = row.getCandidateName().toLowerCase();
                        } catch (Exception ignored) {
                        }
                        if (statusLower.contains(constraint.toString().toLowerCase()) || nameLower.contains(constraint.toString().toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only displayList changes; fullList stays as given. notifyDataSetChanged then
                // rebinds every visible row, because no per-item differences are worked out.
                displayList = (ArrayList<ElectionResultCandidateResponse.Datum>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
