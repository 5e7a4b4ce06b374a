// Stand-in for the Uber rides SDK (no registry serves it): a layout whose child 0 is an UberButton; it fetches nothing, so its ride and session go unused.
package com.uber.sdk.android.rides;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.uber.sdk.android.core.UberButton;
import com.uber.sdk.rides.client.ServerTokenSession;

public class RideRequestButton extends FrameLayout {

    public RideRequestButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new UberButton(context));
    }

    public void setRideParameters(RideParameters rideParameters) {
    }

    public void setSession(ServerTokenSession session) {
    }

    /**
     * Ride times and prices come from the network, which the stand-in does not reach.
     */
    public void loadRideInformation() {
    }
}
