/*
 * Shows a document list for the categories named in the launch extras, under a toolbar title. The
 * whole extras bundle is handed on to DownloadFilesFragment. When the fragment reports a document,
 * the activity passes it as a serializable extra to DownloadFileDetailActivity.
 */
package com.dravevik.citizen.features.home.ECI_Home.EVM;

import android.content.Intent;
import android.os.Bundle;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.DownloadFilesResponse;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.home.downloads.DownloadFileDetailActivity;
import com.dravevik.citizen.features.home.downloads.DownloadFilesFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import app.listener.FragmentInteractionListener;

/**
 * The documents of the categories its caller passes (a DownloadsCategoryResponseModel under
 * ForumDetailActivity.EXTRA_CATEGORY, "type" choosing the site, as for DownloadFilesFragment) under
 * the caller's "title"; a document opens the download screen the other document lists use.
 */
public class EVMFragmentsActivity extends BaseActivity implements FragmentInteractionListener {

    public static final String EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID";
    /**
     * Same key as EXTRA_CATEGORY_ID, so either constant reads or writes the same extra.
     */
    public static final String EXTRA_SECTION = EXTRA_CATEGORY_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evm_fragments);
        Bundle extras = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        // With no extras bundle an empty one is used, so the default title applies and the
        // fragment still gets a bundle.
        if (extras == null) {
            extras = new Bundle();
        }
        setUpToolbar(extras.getString("title", getString(R.string.e_v_m_fragments_activity_title)), true);
        // On recreation the fragment manager restores the fragment itself; adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.documents, DownloadFilesFragment.newInstance(1, extras)).commit();
        }
    }

    @Override
    public void onItemClick(Object item, SimpleDraweeView image) {
        // Only document rows lead anywhere; other item types are ignored.
        if (item instanceof DownloadFilesResponse.Result) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(DownloadFileDetailActivity.EXTRA_FILE, (DownloadFilesResponse.Result) item);
            goToActivity(DownloadFileDetailActivity.class, bundle);
        }
    }
}
