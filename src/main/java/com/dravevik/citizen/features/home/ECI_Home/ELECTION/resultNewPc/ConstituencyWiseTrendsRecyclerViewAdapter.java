/*
 * Turns the trend rows it shares with ConstituencyWiseTrendsFragment into item cards. The fragment
 * adds to or clears that same list and then calls the notify methods. Each bind writes the row's
 * text fields, picks the result-declared label and colour, and tints the status card from the
 * status text.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewPc;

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

    /**
     * This is the fragment's own list object, not a copy. The size and the contents always reflect
     * whatever the fragment last put in it.
     */
    private final List<ElectionResultConstituencyTrendsResponse.Datum> items;
    private final Context context;
    private boolean chartEnabled;
    private String resultType = "";
    private final FragmentInteractionListener listener;
    private int[] colors;

    /**
     * chartEnabled, resultType, listener and colors are only stored here. None of them is read by
     * the binding below.
     */
    public ConstituencyWiseTrendsRecyclerViewAdapter(Context context, List<ElectionResultConstituencyTrendsResponse.Datum> items, String resultType, boolean isChartEnabled, FragmentInteractionListener listener, int[] colors) {
        this.items = items;
        this.context = context;
        this.resultType = resultType;
        this.chartEnabled = isChartEnabled;
        this.listener = listener;
        this.colors = colors;

    }

    @Override
    public ConstituencyWiseTrendsRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_constituency_wise_trends_layout, parent, false);
        return new ConstituencyWiseTrendsRecyclerViewAdapter.ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ConstituencyWiseTrendsRecyclerViewAdapter.ViewHolder holder, int position) {
        // The Datum is kept on the holder as well as drawn into its views.
        holder.datum = items.get(position);
        // The empty-string prefix turns a null field into the text null instead of throwing.
        holder.tvCandidateName.setText("" + holder.datum.getCandidateName());
        holder.tvPartyName.setText("" + holder.datum.getPartyName());
        // The total vote count is put into the vote_count format string as a string argument.
        holder.tvTotalVote.setText( String.format(context.getString(R.string.vote_count),""+holder.datum.getTotalVotes()));
        holder.tvConstituency.setText(""+holder.datum.getConstituencyName());
        holder.tvState.setText(""+holder.datum.getStateName());
        holder.tvStatus.setText(""+holder.datum.getStatus());


        // A row counts as declared only when the field is present and equals YES after trimming,
        // ignoring case. A null or any other value gets the red not-declared label.
        if(holder.datum.getResultDeclared()!=null && holder.datum.getResultDeclared().trim().equalsIgnoreCase("YES")){
            holder.tvResultStatus.setText(context.getString(R.string.result_declare_yes));
            holder.tvResultStatus.setTextColor(context.getResources().getColor(R.color.result_status_green));
        }else {
            holder.tvResultStatus.setText(context.getString(R.string.result_declare_no));
            holder.tvResultStatus.setTextColor(context.getResources().getColor(R.color.result_status_red));
        }
        // Status is compared case-insensitively. Won, leading and tie are green, lost and trailing
        // are red, and any other value gets colorPrimary. A null status also gets colorPrimary,
        // like the declared check above treats a null as not declared.
        if(holder.datum.getStatus()==null){
            holder.cardViewStatus.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        }else if(holder.datum.getStatus().equalsIgnoreCase("lost")){
            holder.cardViewStatus.setCardBackgroundColor(context.getResources().getColor(R.color.result_status_red));
        }else if(holder.datum.getStatus().equalsIgnoreCase("leading")){
            holder.cardViewStatus.setCardBackgroundColor(context.getResources().getColor(R.color.result_status_green));
        }else if(holder.datum.getStatus().equalsIgnoreCase("won")){
            holder.cardViewStatus.setCardBackgroundColor(context.getResources().getColor(R.color.result_status_green));
        }else if(holder.datum.getStatus().equalsIgnoreCase("trailing")){
            holder.cardViewStatus.setCardBackgroundColor(context.getResources().getColor(R.color.result_status_red));
        }else if(holder.datum.getStatus().equalsIgnoreCase("tie")){
            holder.cardViewStatus.setCardBackgroundColor(context.getResources().getColor(R.color.result_status_green));
        }else {
            holder.cardViewStatus.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        }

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
         * Set on every bind, so it always matches the row currently drawn in this holder.
         */
        public ElectionResultConstituencyTrendsResponse.Datum datum;
        /**
         * Holds the same view that is passed to the superclass constructor.
         */
        public final View itemView;

        public ViewHolder(View view) {
            super(view);
            itemView = view;
            // Fills the annotated fields through the ViewHolder binding class; every id must exist
            // in the item layout.
            ButterKnife.bind(this, view);
        }
    }
}
