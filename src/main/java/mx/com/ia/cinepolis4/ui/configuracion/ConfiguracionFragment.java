/*
 * Shows the settings: the stored current city name, a location switch that mirrors the host
 * activity's location check, and a search-radius seek bar saved in app preferences. Every onResume
 * reloads the city name, resynchronizes the switch and rebuilds the seek bar state. Tapping the
 * city opens CitiesActivity, and tapping the switch opens the system location settings. Any visual
 * toggle of the switch is overwritten by the next onResume, which runs again when the user
 * returns. The radius in km is the seek bar progress times 5 and is saved under "radio.busqueda"
 * when a touch drag ends.
 */
package mx.com.ia.cinepolis4.ui.configuracion;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ia.alimentoscinepolis.App;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.cities.CitiesActivity;

public class ConfiguracionFragment extends BaseFragmentNoVMP {

    /**
     * Radius in km most recently shown. The seek bar listener writes it on every change, and that
     * listener saves it when a drag ends.
     */
    int radio_busqueda;

    private static final String TAG = ConfiguracionFragment.class.getSimpleName();

    // ************************   Views ************************
    @BindView(R.id.actual_city)
    TextView mActualCity;
    @BindView(R.id.allow_location)
    SwitchCompat mAllowLocation;
    @BindView(R.id.seek_bar)
    AppCompatSeekBar mSeekBar;
    @BindView(R.id.value_distance)
    TextView mValueDistance;
    @BindView(R.id.linear_radio)
    LinearLayout mLinearRadio;
    @BindView(R.id.vRadioBusqueda)
    View mvRadioBusqueda;


    // ************************   Methods onLifecycle ************************

    public static ConfiguracionFragment newINstance() {
        return new ConfiguracionFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_configuracion, container, false);
        // required for binding
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The label is only overwritten when the key exists, so otherwise the layout's own text
        // stays.
        if (preferences.contains("current.city.name")) {
            String citie = preferences.getString("current.city.name", "");
            mActualCity.setText(citie);
        }
        // Must run after the activity's onResume has set its LocationManager, or the switch always
        // turns off.
        CheckGpsStatus();
        setRadioBusqueda();


    }


    // ************************   Methods Logic ************************

    @OnClick(R.id.allow_location)
    public void allowLocation(SwitchCompat checkBox) {
        // The only case is the switch itself, so any click here opens the system location
        // settings.
        switch (checkBox.getId()) {
            case R.id.allow_location:
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
                break;

        }
    }


    @OnClick(R.id.actual_city)
    public void changeLocation() {

        Intent i = new Intent(getActivity(), CitiesActivity.class);
        // Tells CitiesActivity that the city is being changed from settings.
        i.putExtra("CambioUbicacion", true);
        startActivity(i);
    }


    public void CheckGpsStatus() {
        // The cast requires this fragment to be hosted by ConfiguracionActivity; any other host
        // throws ClassCastException.
        ConfiguracionActivity activity = (ConfiguracionActivity) getActivity();
        boolean GpsStatus = activity.CheckGpsStatus();
        if (GpsStatus) {
            mAllowLocation.setChecked(true);
        } else {
            mAllowLocation.setChecked(false);
        }

    }

    private void setRadioBusqueda() {
        // A value of 0 means no radius has been saved yet.
        int rpreferences = App.getInstance().getPrefs().getInt("radio.busqueda", 0);
        radio_busqueda = rpreferences;
        if (rpreferences != 0) {
            mValueDistance.setText(rpreferences + " Km ");
            // Progress is km divided by 5, so a saved 35 becomes progress 7.
            mSeekBar.setProgress((rpreferences/5));
        } else {
            // With nothing saved, the label follows the seek bar's current progress, which the
            // listener keeps at 1 or more.
            mValueDistance.setText((mSeekBar.getProgress()*5) + " Km ");
        }

        // The maximum of 20 steps caps the radius at 100 km.
        mSeekBar.setMax(20);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress 0 is pushed to 1, so the minimum radius is 5 km. The nested setProgress
                // call re-enters this method with 1, and both calls then write "5 Km".
                if (i==0){
                    seekBar.setProgress(1);
                }
                int value = seekBar.getProgress()*5;
                mValueDistance.setText(value + " Km ");
                radio_busqueda = value;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saved only when a touch drag ends, not on each intermediate change.
                App.getInstance().getPrefs().saveInt("radio.busqueda", radio_busqueda);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
