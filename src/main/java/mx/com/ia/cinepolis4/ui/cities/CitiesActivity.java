package mx.com.ia.cinepolis4.ui.cities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;

/**
 * Hosts CitiesFragmen. The extras "CambioUbicacion" and "fromCines" are handed to it as arguments;
 * on a change of location a back arrow is shown and end() closes the screens below.
 */
public class CitiesActivity extends BaseActivityNoMVP {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleActionBar(getString(R.string.ciudad_titulo));
        if (getIntent().getBooleanExtra("CambioUbicacion", false)) {
            showNavigationIconBack();
        }
    }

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
        // CitiesFragmen reads its arguments unconditionally, so they are always set.
        Bundle arguments = new Bundle();
        arguments.putBoolean("CambioUbicacion", getIntent().getBooleanExtra("CambioUbicacion", false));
        arguments.putInt("fromCines", getIntent().getIntExtra("fromCines", 0));
        CitiesFragmen fragment = new CitiesFragmen();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cities_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search_city:
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
                if (fragment instanceof CitiesFragmen) {
                    ((CitiesFragmen) fragment).showBusquedaProvincia();
                }
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * After a change of location the new home screen is already started on top: this closes this
     * screen and the ones below it (old home, settings) in this task.
     */
    public void end() {
        finishAffinity();
    }
}
