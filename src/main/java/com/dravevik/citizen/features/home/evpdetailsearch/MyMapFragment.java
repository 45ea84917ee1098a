package com.dravevik.citizen.features.home.evpdetailsearch;

import android.content.Context;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

/** Map fragment that hands its map to the hosting screen when that screen is a MapFragmentListener. */
public class MyMapFragment extends SupportMapFragment {

    /** A screen that takes the map of this fragment once it is ready. */
    public interface MapFragmentListener extends OnMapReadyCallback {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MapFragmentListener) {
            getMapAsync((MapFragmentListener) context);
        }
    }
}
