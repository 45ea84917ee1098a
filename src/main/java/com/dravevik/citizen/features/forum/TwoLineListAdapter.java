/*
 * Generic RecyclerView adapter that draws each item as a platform two-line row. Subclasses supply
 * the two strings through titleOf and textOf. onBindViewHolder renders both strings as HTML and
 * attaches a click listener that hands the bound item to the FragmentInteractionListener. The item
 * list is held as given, so later changes to it appear only after a notify call.
 */
package com.dravevik.citizen.features.forum;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.listener.FragmentInteractionListener;

/**
 * Row list of the content feeds (forums, topics, quotes, FAQs): a title and a line of text per
 * item; a tap hands the item to the host's FragmentInteractionListener.
 */
public abstract class TwoLineListAdapter<T> extends RecyclerView.Adapter<TwoLineListAdapter.Holder> {

    protected final Context context;
    /**
     * This may be null, in which case getItemCount reports zero and no bind happens.
     */
    protected final List<T> items;
    /**
     * This may be null, in which case taps do nothing.
     */
    private final FragmentInteractionListener listener;

    protected TwoLineListAdapter(Context context, List<T> items, FragmentInteractionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    protected abstract String titleOf(T item);

    protected abstract String textOf(T item);

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // simple_list_item_2 contains the android.R.id.text1 and text2 views that Holder looks up.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final T item = items.get(position);
        // titleOf and textOf are each called twice per bind, once for the null check and once for
        // the text. They should therefore be cheap and return the same value both times. A null
        // result shows empty text instead of reaching Html.fromHtml.
        holder.title.setText(titleOf(item) == null ? "" : Html.fromHtml(titleOf(item)));
        holder.text.setText(textOf(item) == null ? "" : Html.fromHtml(textOf(item)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener receives the item captured at bind time, with a null second
                    // argument.
                    listener.onItemClick(item, null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView text;

        Holder(View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
            text = view.findViewById(android.R.id.text2);
        }
    }
}
