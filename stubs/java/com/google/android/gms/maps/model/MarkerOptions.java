/*
 * Stand-in for Google Maps' MarkerOptions: where a marker stands.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    private LatLng _position;

    public MarkerOptions position(LatLng position) {
        _position = position;
        return this;
    }

    public LatLng getPosition() {
        return _position;
    }
}
