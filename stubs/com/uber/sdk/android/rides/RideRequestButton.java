// Stand-in for the Uber rides SDK (no registry serves it): a layout whose child 0 is an UberButton; it keeps its ride and session and fetches nothing.
package com.uber.sdk.android.rides;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.uber.sdk.android.core.UberButton;
import com.uber.sdk.rides.client.ServerTokenSession;

public class RideRequestButton extends FrameLayout {

    private RideParameters rideParameters;
    private ServerTokenSession session;

    public RideRequestButton(Context context) {
        this(context, null);
    }

    public RideRequestButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new UberButton(context));
    }

    public void setRideParameters(RideParameters rideParameters) {
        this.rideParameters = rideParameters;
    }

    public RideParameters getRideParameters() {
        return rideParameters;
    }

    public void setSession(ServerTokenSession session) {
        this.session = session;
    }

    public ServerTokenSession getSession() {
        return session;
    }

    /**
     * Ride times and prices come from the network, which the stand-in does not reach.
     */
    public void loadRideInformation() {
    }
}
