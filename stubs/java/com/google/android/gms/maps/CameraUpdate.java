// Stand-in for Play services maps' CameraUpdate: the camera position a move leads to, given the current one.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Target {
        CameraPosition from(CameraPosition current);
    }

    final Target target;

    CameraUpdate(Target target) {
        this.target = target;
    }
}
