package com.dravevik.citizen.features.home.ECI_Home.CANDIDATE;

import android.os.Bundle;

import com.dravevik.citizen.features.forum.ForumDetailActivity;

/** Shows the candidate's criminal-antecedents document (intent extra pdf_url). */
public class NominationsLinkWV extends ForumDetailActivity {

    @Override
    protected void bind(Bundle extras) {
        show("", null, getIntent().getStringExtra("pdf_url"));
    }
}
