/*
 * Shows a list of DocIssueList entries, one row each, with the entry's name and a radio button.
 * onCreateViewHolder inflates the doc_fetch layout, and the ViewHolder binds its views through
 * ButterKnife. onBindViewHolder stores the entry in the holder and attaches a click handler that
 * passes that entry to the DocumentSelectListener. The constructor keeps a reference to the
 * caller's list, so that list's size and contents drive getItemCount and binding.
 */
package com.dravevik.citizen.features.voter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevik.citizen.DataRepository.Model.Digilikermodel.DocumentIssueList;
import com.dravevik.citizen.R;

import java.util.ArrayList;

import app.listener.DocumentSelectListener;

public class DocumentDetailRecyclerViewAdapter extends RecyclerView.Adapter<DocumentDetailRecyclerViewAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<DocumentIssueList.DocIssueList> issues;
    private final DocumentSelectListener selectionListener;

    public DocumentDetailRecyclerViewAdapter(Context context, ArrayList<DocumentIssueList.DocIssueList> issues, DocumentSelectListener selectionListener) {
        this.issues = issues;
        this.context = context;
        this.selectionListener = selectionListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.doc_fetch, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Reads holder.issue at click time, so it reports whichever entry was last bound to this
     * recycled holder; with a null listener, clicks do nothing.
     */
    private void onRadioClicked(ViewHolder holder, View view) {
        if (selectionListener != null) {
            selectionListener.onDocumentSelected(holder.issue);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.issue = issues.get(position);
        // Concatenating with an empty string turns a null name into the text "null" rather than
        // passing null to setText.
        holder.tvOfficialName.setText("" + holder.issue.getName());

        // Each bind replaces the previous listener, so a reused row never keeps a handler from an
        // earlier position.
        holder.radioButton.setOnClickListener(view -> onRadioClicked(holder, view));
    }

    @Override
    public int getItemCount() {
        return issues.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;

        @BindView(R.id.tvOfficialName)
        TextView tvOfficialName;

        @BindView(R.id.callView)
        FrameLayout callView;

        @BindView(R.id.radioButtonFemale)
        RadioButton radioButton;

        /**
         * Set on every bind and read by the radio click handler.
         */
        public DocumentIssueList.DocIssueList issue;

        public ViewHolder(View view) {
            super(view);
            itemView = view;
            ButterKnife.bind(this, itemView);
        }

        @Override
        public String toString() {
            // Appends the displayed name to the default holder description.
            return super.toString() + " '" + tvOfficialName.getText() + "'";
        }
    }
}
