/*
 * Stand-in for Google Maps' CameraPosition and its Builder.
 */
package com.google.android.gms.maps.model;

/**
 * Holds a camera target, zoom, tilt and bearing, built through Builder; any field never set stays
 * null or 0.
 */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    /**
     * This stub accepts a null target and any tilt, unlike Google Maps, which rejects a null
     * target and a tilt outside 0 to 90.
     */
    private CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    public static final class Builder {

        private LatLng _target;
        private float _zoom;
        private float _tilt;
        private float _bearing;

        public Builder target(LatLng target) {
            _target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            _zoom = zoom;
            return this;
        }

        public Builder tilt(float tilt) {
            _tilt = tilt;
            return this;
        }

        public Builder bearing(float bearing) {
            _bearing = bearing;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(_target, _zoom, _tilt, _bearing);
        }
    }
}
