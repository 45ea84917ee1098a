/*
 * Shows candidate affidavit entries in a RecyclerView. onCreateViewHolder inflates one row layout,
 * the ViewHolder binds its views through ButterKnife, and onBindViewHolder fills the row from the
 * entry at that position. Each bind picks a name background colour from the entry's status and
 * contesting flag, and loads the candidate image when a URL is present. The adapter keeps the
 * caller's list reference rather than a copy, so the caller must notify the adapter after changing
 * that list.
 */
package com.dravevik.citizen.features.home.ECI_Home.CANDIDATE;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.drawable.ScalingUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit.AffidavitCandidateResponse;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.home.HomeActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CandidateAffidavitRecyclerViewAdapter extends RecyclerView.Adapter<CandidateAffidavitRecyclerViewAdapter.ViewHolder> {

    /**
     * This is the caller's list itself, and positions index straight into it.
     */
    private final List<AffidavitCandidateResponse.Countinglisting> listArrayList;
    private final Context context;
    private String electionTypeFilter = "";
    private String electionTimeFilter = "";

    public CandidateAffidavitRecyclerViewAdapter(Context context, List<AffidavitCandidateResponse.Countinglisting> mPojoList,
                                                 String elecTypeFilter, String elecTimeFilter
                                                 ) {
        listArrayList = mPojoList;
        this.context = context;
        electionTypeFilter = elecTypeFilter;
        electionTimeFilter = elecTimeFilter;
    }

    @Override
    public CandidateAffidavitRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.candidate_affidavit_list_item_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The holder keeps the current entry in item, and the colour choice below is written back
        // into that entry.
        holder.item = listArrayList.get(position);
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // passing null to setText.
        holder.tvName.setText("" + holder.item.getCandName());
        // Each label resource is used as a format pattern that takes one string argument.
        holder.tvPartyName.setText(String.format(context.getString(R.string.party_name), "" + holder.item.getParty()));
        holder.tvStatus.setText(String.format(context.getString(R.string.status_affidavit), "" + holder.item.getStatus()));
        // The place line joins constituency and state names with ", ", for example contName
        // "North" and stateName "X" give "North, X".
        holder.tvSubmittedDate.setText(String.format(context.getString(R.string.status_place), holder.item.getContName() + ", " + holder.item.getStateName()));

        // change text background color
        if (holder.item.getStatus().equalsIgnoreCase("rejected")) {
            holder.item.setBgColor(R.color.material_red);
        } else if (holder.item.getStatus().equalsIgnoreCase("withdrawn")) {
            holder.item.setBgColor(R.color.material_yellow);
        } else if (holder.item.getStatus().equalsIgnoreCase("accepted") &&  holder.item.isContesting()) {
            // Only accepted entries that are also contesting reach this branch. Because it comes
            // before the plain accepted branch, they get blue, while accepted non-contesting
            // entries fall through to sky green.
            holder.item.setBgColor(R.color.material_blue);
        } else if (holder.item.getStatus().equalsIgnoreCase("accepted")) {
            holder.item.setBgColor(R.color.material_sky_green_dark);
        } else {
            // Any other status falls back to colorPrimary. Every status comparison above ignores
            // case.
            holder.item.setBgColor(R.color.colorPrimary);
        }
        // The item stores a colour resource id, which is resolved to a colour value here.
        holder.tvName.setBackgroundColor(context.getResources().getColor(holder.item.getBgColor()));
        // The placeholder is set first, so a reused row shows it while a new image loads.
        holder.ivProfileImage.getHierarchy().setPlaceholderImage(context.getResources().getDrawable(R.drawable.profile_placeholder));
        // Both null and empty URLs take the else branch.
        if (holder.item.getCandImage() != null && !TextUtils.isEmpty(holder.item.getCandImage())) {
            holder.ivProfileImage.setVisibility(View.VISIBLE);
            // Spaces become %20 before parsing, so "a b.jpg" becomes "a%20b.jpg"; other characters
            // are left as they are.
            Uri uri = Uri.parse("" + holder.item.getCandImage().replaceAll(" ", "%20"));
            holder.ivProfileImage.setImageURI(uri);
            holder.ivProfileImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            // Transition names exist only from Lollipop onward, hence the SDK check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.ivProfileImage.setTransitionName(HomeActivity.thumbnailTransitionName);
            }
            holder.ivProfileImage.getHierarchy().setPlaceholderImage(context.getResources().getDrawable(R.drawable.profile_placeholder));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.ivProfileImage.setTransitionName(HomeActivity.thumbnailTransitionName);
            }

        } else {
            // Clearing the URI stops a reused row from showing the previous candidate's image.
            holder.ivProfileImage.setImageURI((Uri) null);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the current size of the shared list on every call.
        return listArrayList.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter instance.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvPartyName)
        TextView tvPartyName;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvSubmittedDate)
        TextView tvSubmittedDate;
        @BindView(R.id.ivProfileImage)
        SimpleDraweeView ivProfileImage;
        @BindView(R.id.tvCriminalMarks)
        TextView tvCriminalMarks;
        public AffidavitCandidateResponse.Countinglisting item;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Binding runs after super, so every @BindView field is filled before onBindViewHolder
            // uses it.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public String toString() {
            // Appends the row's name text; this needs tvName to be bound, which the constructor
            // ensures.
            return super.toString() + " '" + tvName.getText() + "'";
        }
    }
}
