// Stand-in for Google Maps (no registry serves a support-library copy): a marker image, which the stand-in map does not draw.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
