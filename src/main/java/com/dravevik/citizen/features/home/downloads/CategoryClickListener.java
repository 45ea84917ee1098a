package com.dravevik.citizen.features.home.downloads;

import android.view.View;

import app.widgets.RecyclerItemClickListener;

/** A tap on a download category card hands that category to the host (HomeActivity opens its files). */
public class CategoryClickListener implements RecyclerItemClickListener.OnItemClickListener {

    private final DownloadsCategoryFragment fragment;

    public CategoryClickListener(DownloadsCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (fragment.listener != null) {
            fragment.listener.onFragmentInteraction(fragment.categories.get(position), null);
        }
    }
}
