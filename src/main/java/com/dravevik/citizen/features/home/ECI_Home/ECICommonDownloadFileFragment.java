package com.dravevik.citizen.features.home.ECI_Home;

import android.os.Bundle;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.DownloadsCategoryResponseModel;
import com.dravevik.citizen.features.forum.ForumDetailActivity;
import com.dravevik.citizen.features.home.downloads.DownloadFilesFragment;

/**
 * Download files of the given category ids (HomeActivity's forms and publications entries): the
 * downloads list of those ids under the given title, one column.
 */
public class ECICommonDownloadFileFragment extends DownloadFilesFragment {

    public static ECICommonDownloadFileFragment newInstance(String idsToDownload, String title) {
        ECICommonDownloadFileFragment fragment = new ECICommonDownloadFileFragment();
        DownloadsCategoryResponseModel category = new DownloadsCategoryResponseModel();
        category.setIds(idsToDownload);
        category.setName(title);
        Bundle args = new Bundle();
        args.putInt("column-count", 1);
        args.putSerializable(ForumDetailActivity.EXTRA_CATEGORY, category);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }
}
