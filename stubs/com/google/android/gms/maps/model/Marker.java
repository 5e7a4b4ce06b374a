// Stand-in for Google Maps (no registry serves a support-library copy): a marker placed on the map.
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private final String snippet;
    private final BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        position = options.position;
        snippet = options.snippet;
        icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getSnippet() {
        return snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
