/*
 * Reports whether the device has an active network, either for a given context or, with no
 * argument, for the application instance.
 */
package mx.com.ia.cinepolis4.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import mx.com.ia.cinepolis4.CinepolisApplication;

public class ConectivityUtil {

    public static boolean isOnline() {
        return isOnline(CinepolisApplication.getInstance());
    }

    /**
     * True when the device has an active network that is connected or connecting.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network are both reported as offline
        // instead of throwing.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnectedOrConnecting();
    }
}
