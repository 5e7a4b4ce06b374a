// Stand-in for the expandable-layout library (no registry serves it): interpolators by number, of which the app asks only for the linear one.
package com.github.aakira.expandablelayout;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

public final class Utils {

    public static final int LINEAR_INTERPOLATOR = 8;

    private Utils() {
    }

    public static TimeInterpolator createInterpolator(int interpolatorType) {
        if (interpolatorType != LINEAR_INTERPOLATOR) {
            throw new IllegalArgumentException("Unknown interpolator: " + interpolatorType);
        }
        return new LinearInterpolator();
    }
}
