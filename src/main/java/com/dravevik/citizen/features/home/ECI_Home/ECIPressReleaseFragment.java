package com.dravevik.citizen.features.home.ECI_Home;

import android.os.Bundle;

/** Press releases of the site: the publications list over the press-release categories. */
public class ECIPressReleaseFragment extends ECIPublicationFragment {

    public static ECIPressReleaseFragment newInstance(int columnCount) {
        ECIPressReleaseFragment fragment = new ECIPressReleaseFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    String categoryIds() {
        return "11,20";
    }
}
