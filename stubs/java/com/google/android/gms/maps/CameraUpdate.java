/*
 * Stand-in for Google Maps' CameraUpdate: the camera position that a map moves to.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    private final CameraPosition _cameraPosition;

    CameraUpdate(CameraPosition cameraPosition) {
        _cameraPosition = cameraPosition;
    }

    CameraPosition getCameraPosition() {
        return _cameraPosition;
    }
}
