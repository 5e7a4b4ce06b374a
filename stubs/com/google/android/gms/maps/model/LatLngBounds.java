// Stand-in for Google Maps (no registry serves a support-library copy): the smallest box holding the included points, which the stand-in map does not draw.
package com.google.android.gms.maps.model;

public final class LatLngBounds {

    private LatLngBounds() {
    }

    public static final class Builder {

        private boolean empty = true;

        public Builder include(LatLng point) {
            empty = false;
            return this;
        }

        /**
         * Fails when no point was included.
         */
        public LatLngBounds build() {
            if (empty) {
                throw new IllegalStateException("no included points");
            }
            return new LatLngBounds();
        }
    }
}
