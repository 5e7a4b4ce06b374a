// Stand-in for Google Maps (no registry serves a support-library copy): a marker placed on the map.
package com.google.android.gms.maps.model;

public final class Marker {

    private final String snippet;

    public Marker(MarkerOptions options) {
        snippet = options.snippet;
    }

    public String getSnippet() {
        return snippet;
    }
}
