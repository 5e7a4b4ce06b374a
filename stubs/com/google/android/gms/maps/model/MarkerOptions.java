// Stand-in for Google Maps (no registry serves a support-library copy): what a new marker shows; the stand-in map keeps its snippet.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    String snippet;

    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
