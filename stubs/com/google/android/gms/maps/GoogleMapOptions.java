// Stand-in for Google Maps (no registry serves a support-library copy): the starting camera of a map, which the stand-in map does not draw.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class GoogleMapOptions {

    public GoogleMapOptions camera(CameraPosition camera) {
        return this;
    }
}
