/*
 * Shows a list of NewFormsRequest entries in the platform's two-line list item: the first line
 * joins reference number and form type, the second the applicant name and submission date. The
 * adapter reads the list it was given directly, so changes to that list appear once the caller
 * notifies the adapter.
 */
package com.dravevik.citizen.features.voter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.gov.dravevik.garuda.model.formsModel.NewFormsRequest;

import java.util.List;

/**
 * Forms applied from this device: reference number and form type, then the applicant and the
 * submission date. A tap (handled by the screen) tracks that reference.
 */
public class FormAppliedStatusAdapter extends RecyclerView.Adapter<FormAppliedStatusAdapter.ViewHolder> {

    private final Context context;
    private final List<NewFormsRequest> items;

    public FormAppliedStatusAdapter(Context context, List<NewFormsRequest> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView adds the row to the parent
        // itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewFormsRequest item = items.get(position);
        // A null form type leaves just the reference and two spaces, e.g. reference 12 with type 6
        // gives "12  6", with no type "12  ".
        holder.title.setText(item.getRefno() + "  " + (item.getFormType() == null ? "" : item.getFormType()));
        // The two spaces before the date are added only when a date exists: a name with no date
        // shows only the name, and no name with date D shows "  D".
        holder.detail.setText((item.getName() == null ? "" : item.getName())
                + (item.getSubmissionDate() == null ? "" : "  " + item.getSubmissionDate()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches both text views of the two-line row so binding does not search the row again.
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
