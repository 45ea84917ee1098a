/*
 * Shows a list of election candidate results, one row per candidate, and narrows that list by a
 * text query. RecyclerView asks for rows through onCreateViewHolder and onBindViewHolder, which
 * read from the current list, candidates. The filter always starts from the full list,
 * allCandidates, and its result replaces candidates before the whole list is redrawn. Binding
 * picks colours and a margin sign from the candidate's status text and stores the chosen colour on
 * the candidate object itself. A non-empty status message hides the vote and margin cards.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewAc;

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
     * Full list as passed in; the filter always searches this one, so each query starts afresh
     * instead of narrowing the previous result.
     */
    private List<ElectionResultCandidateResponse.Datum> allCandidates;
    /**
     * List the rows are drawn from; it starts as the same list object as allCandidates and is
     * replaced by each filter result.
     */
    private List<ElectionResultCandidateResponse.Datum> candidates;
    private final Context context;
    private final FragmentInteractionListener clickListener;
    private String searchText = "";
    private String lowerStatus = "";
    private String lowerName = "";
    boolean enabled;

    public BookmarkedCandidateResultRecyclerViewAdapter(Context context,
                                                        List<ElectionResultCandidateResponse.Datum> items,
                                                        String searchText,
                                                        boolean enabled,
                                                        FragmentInteractionListener clickListener) {
        // Both fields hold the same reference, with no copy made, so until a filter runs the shown
        // rows and the searched rows are one list.
        candidates = items;
        allCandidates = items;
        this.context = context;
        this.searchText = searchText;
        this.enabled = enabled;
        this.clickListener = clickListener;
    }

    @Override
    public BookmarkedCandidateResultRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bookmarked_candidate_result_list_item, parent, false);
        return new BookmarkedCandidateResultRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BookmarkedCandidateResultRecyclerViewAdapter.ViewHolder holder, final int position) {
        // The datum is kept on the holder so the row knows which candidate it shows after binding.
        holder.datum = candidates.get(position);
        // The candidate id goes into the row's tag so code that has only the row view can read
        // back which candidate it shows.
        holder.itemView.setTag(candidates.get(position).getCandidateId());
        holder.tvName.setText("" + holder.datum.getCandidateName());
        holder.tvTotalVote.setText(String.format(context.getString(R.string.vote_count_adapter), "" + holder.datum.getTotalVotes()));
        holder.tvPartyName.setText(String.format(context.getString(R.string.party_name), "" + holder.datum.getPartyName()));
        // Constituency and state are trimmed and joined with a comma, so " Central " and "Some
        // State" become "Central, Some State" before being put into the status_place string.
        holder.tvSubmittedDate.setText(String.format(context.getString(R.string.status_place), holder.datum.getConstituencyName().trim() + ", " + holder.datum.getStateName().trim()));
        // Rows are recycled, and the NOTA case below hides the status card and sets a different
        // vote card background, so both are reset here first or a reused row would keep them.
        holder.tvStatusCard.setVisibility(View.VISIBLE);
        holder.tvTotalVoteCard.setBackground(null);

        // Status is compared without regard to case, so "Won" and "WON" take the same branch. Lost
        // and trailing put a minus before a positive margin, while leading, won and tie put a
        // plus. A margin of zero or less is shown as it is, so 1200 when won gives "( + 1200 )",
        // 1200 when lost gives "( - 1200 )", and 0 gives "( 0 )".
        if (holder.datum.getStatus().equalsIgnoreCase("lost")) {
            // The colour resource id is written onto the candidate object, which is shared with
            // allCandidates, so the choice outlives this row.
            holder.datum.setBgColor(R.color.material_color_lost);
            holder.tvStatusCard.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.material_color_lost));
            holder.tvTotalVoteCard.setBackgroundColor(context.getResources().getColor(R.color.tab_one));
            holder.tvVoteMarginCard.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.tab_back));

            // Only inside the lost branch: a candidate named NOTA, in any case, gets no status
            // card and a centred vote card background.
            if (holder.datum.getCandidateName().equalsIgnoreCase("NOTA")) {
                holder.tvStatusCard.setVisibility(View.GONE);
                holder.tvTotalVoteCard.setBackgroundResource(R.drawable.bg_center_result);
            }

            if (holder.datum.getMargin() > 0) {
                holder.tvVoteMargin.setText(String.format(context.getString(R.string.margin_count_adapter), "( - " + holder.datum.getMargin() + " )"));
            } else {
                holder.tvVoteMargin.setText(String.format(context.getString(R.string.margin_count_adapter), "( " + holder.datum.getMargin() + " )"));
            }
        } else if (holder.datum.getStatus().equalsIgnoreCase("leading")) {
            holder.datum.setBgColor(R.color.material_color_leading);
            holder.tvStatusCard.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.material_color_leading));
            holder.tvTotalVoteCard.setBackgroundColor(context.getResources().getColor(R.color.tab_one));
            holder.tvVoteMarginCard.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.tab_back));

            if (holder.datum.getMargin() > 0) {
                holder.tvVoteMargin.setText(String.format(context.getString(R.string.margin_count_adapter), "( + " + holder.datum.getMargin() + " )"));
            } else {
                holder.tvVoteMargin.setText(String.format(context.getString(R.string.margin_count_adapter), "( " + holder.datum.getMargin() + " )"));
            }
        } else if (holder.datum.getStatus().equalsIgnoreCase("won")) {
            holder.datum.setBgColor(R.color.material_color_won);
            holder.tvStatusCard.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.material_color_won));
            holder.tvTotalVoteCard.setBackgroundColor(context.getResources().getColor(R.color.tab_one));
            holder.tvVoteMarginCard.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.tab_back));

            if (holder.datum.getMargin() > 0) {
                holder.tvVoteMargin.setText(String.format(context.getString(R.string.margin_count_adapter), "( + " + holder.datum.getMargin() + " )"));
            } else {
                holder.tvVoteMargin.setText(String.format(context.getString(R.string.margin_count_adapter), "( " + holder.datum.getMargin() + " )"));
            }
        } else if (holder.datum.getStatus().equalsIgnoreCase("trailing")) {
            holder.datum.setBgColor(R.color.material_color_trailing);
            holder.tvStatusCard.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.material_color_trailing));
            holder.tvTotalVoteCard.setBackgroundColor(context.getResources().getColor(R.color.tab_one));
            holder.tvVoteMarginCard.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.tab_back));

            if (holder.datum.getMargin() > 0) {
                holder.tvVoteMargin.setText(String.format(context.getString(R.string.margin_count_adapter), "( - " + holder.datum.getMargin() + " )"));
            } else {
                holder.tvVoteMargin.setText(String.format(context.getString(R.string.margin_count_adapter), "( " + holder.datum.getMargin() + " )"));
            }
        } else if (holder.datum.getStatus().equalsIgnoreCase("tie")) {
            // A tie uses the same colour as leading.
            holder.datum.setBgColor(R.color.material_color_leading);
            holder.tvStatusCard.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.material_color_leading));
            holder.tvTotalVoteCard.setBackgroundColor(context.getResources().getColor(R.color.tab_one));
            holder.tvVoteMarginCard.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.tab_back));

            if (holder.datum.getMargin() > 0) {
                holder.tvVoteMargin.setText(String.format(context.getString(R.string.margin_count_adapter), "( + " + holder.datum.getMargin() + " )"));
            } else {
                holder.tvVoteMargin.setText(String.format(context.getString(R.string.margin_count_adapter), "( " + holder.datum.getMargin() + " )"));
            }
        } else {
            // Any status not matched above uses the primary colour, and its margin gets no sign.
            holder.datum.setBgColor(R.color.colorPrimary);
            holder.tvStatusCard.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorPrimary));
            holder.tvTotalVoteCard.setBackgroundColor(context.getResources().getColor(R.color.tab_one));
            holder.tvVoteMarginCard.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.tab_back));

            holder.tvVoteMargin.setText(String.format(context.getString(R.string.margin_count_adapter),  "( " + holder.datum.getMargin() + " )"));
        }

        // The placeholder is set before the image branch, so it shows while a remote image loads
        // and also when there is none.
        holder.ivProfileImage.getHierarchy().setPlaceholderImage(context.getResources().getDrawable(R.drawable.profile_placeholder));
        if (holder.datum.getCandidateImage() == null || TextUtils.isEmpty(holder.datum.getCandidateImage())) {
            // Setting a null URI clears any image a recycled row still holds from an earlier
            // candidate.
            holder.ivProfileImage.setImageURI((Uri) null);
            holder.ivProfileImage.getHierarchy().setPlaceholderImage(context.getResources().getDrawable(R.drawable.profile_placeholder));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Transition names exist only from Lollipop on, hence the version check here and
                // in the image branch below.
                holder.ivProfileImage.setTransitionName(HomeActivity.thumbnailTransitionName);
            }
        } else {
            holder.ivProfileImage.setVisibility(View.VISIBLE);
            // Spaces in the image address are replaced before parsing, so "a b.jpg" becomes
            // "a%20b.jpg".
            Uri profileImage = Uri.parse("" + holder.datum.getCandidateImage().replaceAll(" ", "%20"));
            holder.ivProfileImage.setImageURI(profileImage);
            holder.ivProfileImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.ivProfileImage.setTransitionName(HomeActivity.thumbnailTransitionName);
            }
        }

        // A status message, when present, replaces the vote and margin figures
        if (TextUtils.isEmpty(holder.datum.getStatusMessage())) {
            holder.tvStatus.setText(holder.datum.getStatus());
            holder.tvTotalVoteCard.setVisibility(View.VISIBLE);
            holder.tvVoteMarginCard.setVisibility(View.VISIBLE);
            // The background is set last so it replaces any drawable set above; the full-width
            // bg_left_result_full is used when the cards beside it are hidden.
            holder.tvStatusCard.setBackgroundResource(R.drawable.bg_left_result);
        } else {
            holder.tvStatus.setText(holder.datum.getStatusMessage());
            holder.tvTotalVoteCard.setVisibility(View.GONE);
            holder.tvVoteMarginCard.setVisibility(View.GONE);
            holder.tvStatusCard.setBackgroundResource(R.drawable.bg_left_result_full);
        }
    }

    @Override
    public int getItemCount() {
        // With a null list the adapter shows no rows instead of failing.
        if (candidates == null) {
            return 0;
        }

        return candidates.size();
    }

    @Override
    public Filter getFilter() {
        // Filter runs performFiltering on a worker thread and then publishResults on the main
        // thread, where the list may be replaced and redrawn.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charString) {
                List<ElectionResultCandidateResponse.Datum> result;
                // An empty or null query returns the full list itself, not a copy, so candidates
                // goes back to the same object as allCandidates.
                if (TextUtils.isEmpty(charString)) {
                    result = allCandidates;
                } else {
                    List<ElectionResultCandidateResponse.Datum> filteredList = new ArrayList<>();
                    for (ElectionResultCandidateResponse.Datum obj : allCandidates) {
                        // A null status or name makes toLowerCase throw; the catch turns it into
                        // an empty string, so the candidate can still match on its other field.
                        try {
                            lowerStatus = obj.getStatus().toLowerCase();
                        } catch (Exception ex) {
                            lowerStatus = "";
                        }
                        try {
                            lowerName = obj.getCandidateName().toLowerCase();
                        } catch (Exception ex) {
                            lowerName = "";
                        }

                        // A candidate matches when the lowercased query appears anywhere in its
                        // status or its name, so "lea" matches status "Leading" and also a name
                        // such as "Azalea".
                        if (lowerStatus.contains(charString.toString().toLowerCase()) || lowerName.contains(charString.toString().toLowerCase())) {
                            filteredList.add(obj);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The new list replaces candidates and notifyDataSetChanged redraws every row, so
                // positions from before the filter no longer apply.
                candidates = (ArrayList<ElectionResultCandidateResponse.Datum>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Inner, not static, class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the same view that the superclass's itemView field holds.
         */
        public final View itemView;
        public ElectionResultCandidateResponse.Datum datum;

        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvPartyName)
        TextView tvPartyName;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvStatusCard)
        FrameLayout tvStatusCard;
        @BindView(R.id.tvTotalVote)
        TextView tvTotalVote;
        @BindView(R.id.tvTotalVoteCard)
        FrameLayout tvTotalVoteCard;
        @BindView(R.id.tvVoteMargin)
        TextView tvVoteMargin;
        @BindView(R.id.tvVoteMarginCard)
        FrameLayout tvVoteMarginCard;
        @BindView(R.id.tvSubmittedDate)
        TextView tvSubmittedDate;
        @BindView(R.id.llStatus)
        LinearLayout llStatus;
        @BindView(R.id.ivProfileImage)
        SimpleDraweeView ivProfileImage;

        public ViewHolder(View view) {
            super(view);
            itemView = view;
            // Fills the annotated fields through the generated binding class, so every view field
            // is set before onBindViewHolder uses the holder.
            ButterKnife.bind(this, view);
        }

        @Override
        public String toString() {
            // Adds the candidate name shown in the row to the default text, which helps tell
            // holders apart in logs.
            return super.toString() + " '" + tvName.getText() + "'";
        }
    }
}
