// Stand-in for Google Maps (no registry serves a support-library copy): where the camera looks and how close, which the stand-in map does not draw.
package com.google.android.gms.maps.model;

public final class CameraPosition {

    private CameraPosition() {
    }

    public static final class Builder {

        public Builder target(LatLng target) {
            return this;
        }

        public Builder zoom(float zoom) {
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition();
        }
    }
}
