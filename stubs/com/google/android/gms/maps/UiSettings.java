// Stand-in for Google Maps (no registry serves a support-library copy): the map's controls, which the stand-in map does not draw.
package com.google.android.gms.maps;

public final class UiSettings {

    public void setMapToolbarEnabled(boolean enabled) {
    }
}
