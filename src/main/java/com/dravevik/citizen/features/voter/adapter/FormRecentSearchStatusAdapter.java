/*
 * Lists VoterApplicationStatusResponse.Model entries in the platform's two-line list item: the
 * first line joins reference number and form type, the second the form status and submission date.
 * The adapter reads the list it was given directly, so additions or removals appear once the
 * caller notifies the adapter.
 */
package com.dravevik.citizen.features.voter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.voterRegistrationEntity.VoterApplicationStatusResponse;

import java.util.List;

/**
 * Recent application-status searches: reference number and form type, then the last status and
 * submission date. A tap (handled by the screen) tracks that reference again.
 */
public class FormRecentSearchStatusAdapter extends RecyclerView.Adapter<FormRecentSearchStatusAdapter.ViewHolder> {

    private final Context context;
    private final List<VoterApplicationStatusResponse.Model> items;

    public FormRecentSearchStatusAdapter(Context context, List<VoterApplicationStatusResponse.Model> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row to the parent
        // itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VoterApplicationStatusResponse.Model item = items.get(position);
        // A null form type leaves the reference followed by two spaces, e.g. reference 12 with
        // type 7 gives "12  7", with no type "12  ".
        holder.title.setText(item.getRefNo() + "  " + (item.getFormType() == null ? "" : item.getFormType()));
        // The separator before the date appears only with a date: a status with no date shows just
        // the status, and no status with date D shows "  D".
        holder.detail.setText((item.getFormStatus() == null ? "" : item.getFormStatus())
                + (item.getFormsSubmissionDate() == null ? "" : "  " + item.getFormsSubmissionDate()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the row's two text views so each bind writes to them without another lookup.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView detail;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
            detail = view.findViewById(android.R.id.text2);
        }
    }
}
