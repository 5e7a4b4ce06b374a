/*
 * Hosts the settings screen by giving the base activity a generic container layout, its container
 * id and the settings fragment to place in it. A static LocationManager is fetched again on every
 * resume, and the static CheckGpsStatus reads it, so the check returns false until onResume has
 * run at least once. The application context is also stored statically in onCreate.
 */
package mx.com.ia.cinepolis4.ui.configuracion;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;

public class ConfiguracionActivity extends BaseActivityNoMVP {

    private final static String TAG = ConfiguracionActivity.class.getSimpleName();
    /**
     * Application context rather than the activity, assigned on every onCreate.
     */
    private static Context context;
    private static LocationManager locationManager;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleActionBar(getString(R.string.configuracion));
        context = getApplicationContext();
        showNavigationIconBack();
    }

    // ************************   Methods ************************

    @Override
    protected int getLayout() {
        return R.layout.activity_container_generic;
    }

    @Override
    protected int getContainer() {
        return R.id.container;
    }

    @Override
    protected Fragment getInitialFragment() {
        return ConfiguracionFragment.newINstance();
    }

    /**
     * Returns true when the GPS provider is enabled. Otherwise, if the network provider is
     * enabled, the network provider's accuracy value must be greater than 1: with GPS off and
     * network accuracy 2 the result is true, and with accuracy 1 it is false.
     */
    public static boolean CheckGpsStatus() {
        boolean GpsStatus = false;
        int puntos = 0;
        if (locationManager != null) {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                GpsStatus = true;
            else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                List<String> providers = locationManager.getProviders(true);
                if (providers != null && providers.size() > 0) {
                    for (String prov : providers) {
                        if (prov.equals(LocationManager.NETWORK_PROVIDER)) {
                            // The loop does not stop at a match, so the last matching provider's
                            // accuracy is kept.
                            puntos = locationManager.getProvider(prov).getAccuracy();
                        }
                    }
                }
                if (puntos > 1)
                    GpsStatus = true;
            }
        }
        return GpsStatus;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fragment's onResume reads this through CheckGpsStatus.
        locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


}
