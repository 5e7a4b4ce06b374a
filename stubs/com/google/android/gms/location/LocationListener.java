// Stand-in for Google Play services location (no registry serves a support-library copy): receives location fixes.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
