/*
 * Sets up an Uber ride request button for travelling to a cinema, or hides it when the Uber app is
 * missing. initialize checks the package through the PackageManager; when found it attaches a
 * server-token session and, if a pickup location is known, ride parameters from that location to
 * the cinema, then loads ride information. When the app is missing it shows a dialog offering the
 * store page and hides the button. On both paths the button's first child is restyled and the same
 * button is returned.
 */
package mx.com.ia.cinepolis4.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.uber.sdk.android.core.UberButton;
import com.uber.sdk.android.rides.RideParameters;
import com.uber.sdk.android.rides.RideRequestButton;
import com.uber.sdk.core.auth.Scope;
import com.uber.sdk.rides.client.ServerTokenSession;
import com.uber.sdk.rides.client.SessionConfiguration;

import java.util.Arrays;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Cinema;

public class UberSDK   {

    /**
     * Used for string resources, the package lookup, the store dialog and starting store
     * activities.
     */
    private Context mContext;

    public UberSDK(Context context){
        mContext = context;
    }

    public RideRequestButton initialize(RideRequestButton rideRequestButton, LatLng location, Cinema cinema) {

        final String packageName = "com.ubercab";

        if ( uberAppIsInstalled( packageName ) ) {

            // The client ID is taken from the app_name string resource, and only the ride-widgets
            // scope is requested.
            SessionConfiguration config = new SessionConfiguration.Builder()
                    .setClientId(mContext.getString(R.string.app_name))
                    .setScopes(Arrays.asList(Scope.RIDE_WIDGETS))
                    .build();

            ServerTokenSession session = new ServerTokenSession(config);

            // With a null location the button still gets the session and loads ride information,
            // but with no pickup or dropoff set.
            if (location != null) {
                // The cinema's lat and lng are strings parsed with Double.parseDouble, so a
                // non-numeric value throws NumberFormatException here.
                RideParameters rideParams = new RideParameters.Builder()
                        .setProductId("a1111c8c-c720-46c3-8534-2fcdd730040d")
                        // lat (Double), lng (Double), nickname (String), address (String)
                        .setPickupLocation(location.latitude, location.longitude, "Mi ubicación", null)
                        .setDropoffLocation(
                                Double.parseDouble(cinema.getLat()), Double.parseDouble(cinema.getLng()), cinema.getName(), cinema.getAddress())
                        .build();
                rideRequestButton.setRideParameters(rideParams);
            }

            rideRequestButton.setSession(session);
            rideRequestButton.loadRideInformation();

        } else {
            takeMeToStore();
            rideRequestButton.setVisibility(View.GONE);
        }

        // Runs on both branches, so text and padding are applied even to the hidden button; the
        // cast requires child 0 to be an UberButton.
        UberButton uberButton = (UberButton) rideRequestButton.getChildAt(0);
        uberButton.setText(mContext.getResources().getString(R.string.menu_uber_title));
        uberButton.setTextSize(16f);
        uberButton.setPadding(8,0,0,0);

        return rideRequestButton;
    }

    private boolean uberAppIsInstalled (String uri ) {

        boolean uberExists;

        PackageManager packageManager = mContext.getPackageManager();

        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, which
            // is the only signal used here.
            packageManager.getPackageInfo( uri, PackageManager.GET_ACTIVITIES );
            uberExists = true;
        } catch ( PackageManager.NameNotFoundException nameNotFoundException ) {
            uberExists = false;
        }


        return uberExists;
    }

    /**
     * Accept opens the store listing; Cancel only dismisses the dialog, and onCancel does nothing.
     */
    private void takeMeToStore() {
        DialogBuilder.showQuestionDialog(mContext.getString(R.string.uber_dialog_message), mContext.getString(R.string.accept), mContext.getString(R.string.cancel), mContext, false, new DialogBuilder.AlertAction() {
            @Override
            public void PositiveMethod(DialogInterface dialog, int id) {
                try {
                    // The market: scheme needs an app-store app; if none handles it,
                    // ActivityNotFoundException falls through to the web URL of the same listing.
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.ubercab")));
                } catch (ActivityNotFoundException anfe) {

                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ubercab")));

                }
            }

            @Override
            public void NegativeMethod(DialogInterface dialog, int id) {
                dialog.dismiss();
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
