package com.dravevik.citizen.features.home.ECI_Home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevik.citizen.BaseFragment;
import com.dravevik.citizen.R;

/**
 * Download files of the given category ids.
 */
public class ECICommonDownloadFileFragment extends BaseFragment {

    private static final String ARG_COLUMN_COUNT = "column-count";

    public static ECICommonDownloadFileFragment newInstance(String idsToDownload, String title) {
        ECICommonDownloadFileFragment fragment = new ECICommonDownloadFileFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        args.putString("ids", idsToDownload);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info_page, container, false);
        ((TextView) view.findViewById(R.id.tvInfo)).setText(R.string.e_c_i_common_download_file_fragment_info);
        return view;
    }
}
