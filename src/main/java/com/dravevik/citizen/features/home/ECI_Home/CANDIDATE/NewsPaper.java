package com.dravevik.citizen.features.home.ECI_Home.CANDIDATE;

import android.os.Bundle;

import com.dravevik.citizen.features.forum.ForumDetailActivity;

/** Shows the candidate's newspaper publication: paper name, date and the PDF (intent extras). */
public class NewsPaper extends ForumDetailActivity {

    @Override
    protected void bind(Bundle extras) {
        show(getIntent().getStringExtra("news_paper"), getIntent().getStringExtra("publish_date"), getIntent().getStringExtra("pdf_url"));
    }
}
