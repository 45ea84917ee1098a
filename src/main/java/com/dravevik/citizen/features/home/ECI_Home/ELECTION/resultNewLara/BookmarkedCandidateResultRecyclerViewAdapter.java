/*
 * Shows candidate election results as list rows, one row per Datum. onCreateViewHolder inflates
 * the row layout, and the ViewHolder binds its views. onBindViewHolder fills the texts and picks
 * colours by the case-insensitive status string. It writes the chosen colour resource back into
 * the Datum through setStatusColor and reuses it for the name background. It then loads the
 * profile image, or falls back to a placeholder. The list and Context given to the constructor are
 * kept and read on every bind.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewLara;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultCandidateResponse;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.home.HomeActivity;
import app.listener.FragmentInteractionListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BookmarkedCandidateResultRecyclerViewAdapter extends RecyclerView.Adapter<BookmarkedCandidateResultRecyclerViewAdapter.ViewHolder> {

    /**
     * The size of this list is the row count, and positions index straight into it, so it must not
     * be null.
     */
    private final List<ElectionResultCandidateResponse.Datum> candidates;
    /**
     * Resolves the strings, colours and drawables used on every bind.
     */
    private final Context context;

    public BookmarkedCandidateResultRecyclerViewAdapter(Context context,
                                                         List<ElectionResultCandidateResponse.Datum> items,
                                                         String voterId,
                                                         boolean isBoothLevel,
                                                         FragmentInteractionListener fListener) {
        // The list is stored as given, not copied, so later changes to it affect getItemCount and
        // binding.
        candidates = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // Inflating against parent with attachToRoot false gives the row root its layout params
        // from parent, while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bookmarked_candidate_result_list_item,
                         parent,
                         false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return candidates.size();
    }

    @Override
    public void onBindViewHolder(BookmarkedCandidateResultRecyclerViewAdapter.ViewHolder holder,
                                 int position) {

        // The Datum is kept on the holder, and the setStatusColor calls below change this same
        // object.
        holder.candidate = candidates.get(position);

        // Concatenating with "" turns a null name into the text "null" instead of throwing.
        holder.tvName.setText(holder.candidate.getCandidateName() + "");
        holder.tvTotalVote.setText(String.format(context.getString(R.string.vote_count_adapter),
                                                 holder.candidate.getTotalVotes() + ""));
        holder.tvPartyName.setText(String.format(context.getString(R.string.party_name),
                                                 holder.candidate.getPartyName() + ""));
        holder.tvStatus.setText(holder.candidate.getStatus() + "");
        // Constituency and state are trimmed and joined with ", ", so " North " and "East" give
        // "North, East"; a null for either one throws here.
        holder.tvSubmittedDate.setText(String.format(context.getString(R.string.status_place),
                                                     holder.candidate.getConstituencyName().trim()
                                                             + ", "
                                                             + holder.candidate.getStateName().trim()));

        // Status is matched without regard to case, so "LOST" also takes this branch; a null
        // status throws here even though the text line above only shows "null".
        if (holder.candidate.getStatus().equalsIgnoreCase("lost")) {
            // The colour resource id is stored on the Datum and read back after the branches for
            // the name background.
            holder.candidate.setStatusColor(R.color.material_color_lost);

            holder.tvStatus.setTextColor(context.getResources()
                                                        .getColor(R.color.result_status_red));
            holder.tvTotalVote.setTextColor(context.getResources()
                                                           .getColor(R.color.result_status_red));
            holder.tvVoteMargin.setTextColor(context.getResources()
                                                            .getColor(R.color.result_status_red));

            // A positive margin gets a minus sign for a lost candidate, so 1200 shows "( - 1200
            // )"; zero or a negative value is shown as is, for example "( 0 )" or "( -5 )".
            if (holder.candidate.getMargin() > 0) {
                holder.tvVoteMargin.setText(String.format(context.getString(R.string.margin_count_adapter),
                                                          "( - " + holder.candidate.getMargin() + " )"));
            } else {
                holder.tvVoteMargin.setText(String.format(context.getString(R.string.margin_count_adapter),
                                                          "( " + holder.candidate.getMargin() + " )"));
            }
        } else if (holder.candidate.getStatus().equalsIgnoreCase("leading")) {
            // Leading uses the leading colour for status and votes, but the green result colour
            // for the margin.
            holder.candidate.setStatusColor(R.color.material_color_leading);

            holder.tvStatus.setTextColor(context.getResources()
                                                        .getColor(R.color.material_color_leading));
            holder.tvTotalVote.setTextColor(context.getResources()
                                                           .getColor(R.color.material_color_leading));
            holder.tvVoteMargin.setTextColor(context.getResources()
                                                            .getColor(R.color.result_status_green));

            // A positive margin is shown with a plus sign, so 350 becomes "( + 350 )"; otherwise
            // the raw value is shown.
            if (holder.candidate.getMargin() > 0) {
                holder.tvVoteMargin.setText(String.format(context.getString(R.string.margin_count_adapter),
                                                          "( + " + holder.candidate.getMargin() + " )"));
            } else {
                holder.tvVoteMargin.setText(String.format(context.getString(R.string.margin_count_adapter),
                                                          "( " + holder.candidate.getMargin() + " )"));
            }
        } else if (holder.candidate.getStatus().equalsIgnoreCase("won")) {
            // Won colours the status, votes and margin all in the green result colour.
            holder.candidate.setStatusColor(R.color.material_color_won);

            holder.tvStatus.setTextColor(context.getResources()
                                                        .getColor(R.color.result_status_green));
            holder.tvTotalVote.setTextColor(context.getResources()
                                                           .getColor(R.color.result_status_green));
            holder.tvVoteMargin.setTextColor(context.getResources()
                                                            .getColor(R.color.result_status_green));

            if (holder.candidate.getMargin() > 0) {
                holder.tvVoteMargin.setText(String.format(context.getString(R.string.margin_count_adapter),
                                                          "( + " + holder.candidate.getMargin() + " )"));
            } else {
                holder.tvVoteMargin.setText(String.format(context.getString(R.string.margin_count_adapter),
                                                          "( " + holder.candidate.getMargin() + " )"));
            }
        } else if (holder.candidate.getStatus().equalsIgnoreCase("trailing")) {
            // Trailing mirrors lost for the margin: red colour, and a minus sign before a positive
            // value.
            holder.candidate.setStatusColor(R.color.material_color_trailing);

            holder.tvStatus.setTextColor(context.getResources()
                                                        .getColor(R.color.material_color_trailing));
            holder.tvTotalVote.setTextColor(context.getResources()
                                                           .getColor(R.color.material_color_trailing));
            holder.tvVoteMargin.setTextColor(context.getResources()
                                                            .getColor(R.color.result_status_red));
            if (holder.candidate.getMargin() > 0) {
                holder.tvVoteMargin.setText(String.format(context.getString(R.string.margin_count_adapter),
                                                          "( - " + holder.candidate.getMargin() + " )"));
            } else {
                holder.tvVoteMargin.setText(String.format(context.getString(R.string.margin_count_adapter),
                                                          "( " + holder.candidate.getMargin() + " )"));
            }
        } else if (holder.candidate.getStatus().equalsIgnoreCase("tie")) {
            // A tie is styled exactly like leading, including the leading colour and the plus sign
            // on a positive margin.
            holder.candidate.setStatusColor(R.color.material_color_leading);

            holder.tvStatus.setTextColor(context.getResources()
                                                        .getColor(R.color.material_color_leading));
            holder.tvTotalVote.setTextColor(context.getResources()
                                                           .getColor(R.color.material_color_leading));
            holder.tvVoteMargin.setTextColor(context.getResources()
                                                            .getColor(R.color.result_status_green));

            if (holder.candidate.getMargin() > 0) {
                holder.tvVoteMargin.setText(String.format(context.getString(R.string.margin_count_adapter),
                                                          "( + " + holder.candidate.getMargin() + " )"));
            } else {
                holder.tvVoteMargin.setText(String.format(context.getString(R.string.margin_count_adapter),
                                                          "( " + holder.candidate.getMargin() + " )"));
            }
        } else {
            // Any other status, including an empty one, gets the primary colour as background,
            // white text, and a margin printed with no added sign.
            holder.candidate.setStatusColor(R.color.colorPrimary);

            holder.tvStatus.setTextColor(context.getResources()
                                                        .getColor(R.color.white));
            holder.tvTotalVote.setTextColor(context.getResources()
                                                           .getColor(R.color.white));
            holder.tvVoteMargin.setTextColor(context.getResources()
                                                            .getColor(R.color.white));

            holder.tvVoteMargin.setText(String.format(context.getString(R.string.margin_count_adapter),
                                                      "( " + holder.candidate.getMargin() + " )"));
        }

        // The background comes from the colour stored on the Datum by whichever branch ran; every
        // branch sets one before this line.
        holder.tvName.setBackgroundColor(context.getResources()
                                                        .getColor(holder.candidate.getStatusColor()));

        // The placeholder is set before either branch, so it shows while a remote image loads and
        // when no URL exists.
        holder.ivProfileImage.getHierarchy()
                .setPlaceholderImage(context.getResources()
                                      .getDrawable(R.drawable.profile_placeholder));

        // A null or empty URL clears any image left from an earlier bind of this recycled holder,
        // so only the placeholder shows.
        if (holder.candidate.getImageUrl() == null
                || TextUtils.isEmpty(holder.candidate.getImageUrl())) {
            holder.ivProfileImage.setImageURI((Uri) null);
            holder.ivProfileImage.getHierarchy()
                    .setPlaceholderImage(context.getResources()
                                          .getDrawable(R.drawable.profile_placeholder));
            // setTransitionName exists from API 21 onward, so the call is guarded; both branches
            // give the image the same shared name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.ivProfileImage.setTransitionName(HomeActivity.HOME_TOP_IMAGE);
            }
        } else {
            holder.ivProfileImage.setVisibility(View.VISIBLE);
            // Spaces become %20 before parsing, so "a b.jpg" becomes "a%20b.jpg"; no other
            // characters are escaped.
            Uri image = Uri.parse(holder.candidate.getImageUrl()
                                          .replaceAll(" ",
                                                           "%20") + "");
            holder.ivProfileImage.setImageURI(image);
            // CENTER draws the loaded image at its own size, centred, without scaling it to the
            // view.
            holder.ivProfileImage.getHierarchy()
                    .setActualImageScaleType(ScalingUtils.ScaleType.CENTER);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.ivProfileImage.setTransitionName(HomeActivity.HOME_TOP_IMAGE);
            }
        }
    }

    /**
     * An inner class holding the bound row views and the Datum it currently shows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvPartyName)
        TextView tvPartyName;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvTotalVote)
        TextView tvTotalVote;
        @BindView(R.id.tvVoteMargin)
        TextView tvVoteMargin;
        @BindView(R.id.tvSubmittedDate)
        TextView tvSubmittedDate;
        @BindView(R.id.llStatus)
        LinearLayout llStatus;
        @BindView(R.id.ivProfileImage)
        SimpleDraweeView ivProfileImage;

        /**
         * This field hides the base class's itemView; both refer to the same row view passed to
         * the constructor.
         */
        public final View itemView;
        /**
         * Assigned on each onBindViewHolder; null until the first bind.
         */
        public ElectionResultCandidateResponse.Datum candidate;

        public ViewHolder(View view) {
            super(view);
            itemView = view;
            // Fills the @BindView fields from view and fails if an id is missing; this must finish
            // before onBindViewHolder touches those fields.
            ButterKnife.bind(this,
                             view);
        }

        @Override
        public String toString() {
            // Adds the name text shown in the row to the default description.
            return super.toString() + " '" + tvName.getText() + "'";
        }
    }
}
