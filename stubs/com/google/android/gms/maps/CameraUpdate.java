// Stand-in for Google Maps (no registry serves a support-library copy): a camera move to fit a box, with padding in pixels.
package com.google.android.gms.maps;

public final class CameraUpdate {

    CameraUpdate() {
    }
}
