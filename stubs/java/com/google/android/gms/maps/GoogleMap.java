/*
 * Stand-in for Google Maps' GoogleMap: keeps the markers and camera it is given.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public static final int MAP_TYPE_SATELLITE = 2;

    private final MapView _view;
    private final UiSettings _uiSettings = new UiSettings();
    private final List<MarkerOptions> _markers = new ArrayList<>();
    private CameraPosition _cameraPosition;

    GoogleMap(MapView view) {
        _view = view;
    }

    public UiSettings getUiSettings() {
        return _uiSettings;
    }

    // The stand-in draws no tiles and knows no location: map type and location are not kept.
    public void setMapType(int mapType) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    /**
     * This returns nothing, unlike Google Maps, where addMarker returns the Marker it adds.
     */
    public void addMarker(MarkerOptions options) {
        _markers.add(options);
        _view.invalidate();
    }

    public List<MarkerOptions> getMarkers() {
        return _markers;
    }

    public void animateCamera(CameraUpdate update) {
        _cameraPosition = update.getCameraPosition();
        _view.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return _cameraPosition;
    }
}
