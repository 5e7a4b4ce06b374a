/*
 * Shows the cities a user can choose, as a full list sorted by name and a three-column grid of
 * featured cities sorted by priority. Picking a city clears the saved cinema, hands the city to
 * the presenter and requests the country's configuration. The configuration then comes back to
 * onGetSettings, which filters it, stores it and opens the home screen. Two arguments read when
 * the model is created control the flow: fromCines set to 1 makes selections do nothing, and
 * CambioUbicacion decides how the hosting activity is closed.
 */
package mx.com.ia.cinepolis4.ui.cities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.City;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.ui.cities.adapter.RecyclerAllCitiesAdapter;
import mx.com.ia.cinepolis4.ui.cities.adapter.RecyclerMainCitiesAdapter;
import mx.com.ia.cinepolis4.ui.dialogs.DialogBusquedaProvincias;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

public class CitiesFragmen extends BaseFragment<CitiesModel, ProvinciasView, CitiesPresenter>
        implements ProvinciasView, CitiesSelectedListener {

    @BindView(R.id.dialog_cities_list)
    RecyclerView mCitiesList;
    @BindView(R.id.dialog_cities_main_cities_list)
    RecyclerView mMainCitiesList;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    private RecyclerAllCitiesAdapter rvAllCitiesAdapter;
    private RecyclerMainCitiesAdapter rvMainCitiesAdapter;
    /**
     * Created lazily by showLoading and reused while it is still showing.
     */
    ProgressDialog progressDialog;
    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_provincias;
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @NonNull
    @Override
    protected CitiesModel createPresentationModel() {
        // Arguments must be present; missing keys fall back to false and 0, meaning a normal
        // first-time city choice.
        isCambioUbicacion = getArguments().getBoolean("CambioUbicacion", false);
        fromCines = getArguments().getInt("fromCines", 0);
        return new CitiesModel();
    }

    @Override
    public void hideLoading() {
        llContainer.setVisibility(View.VISIBLE);
        progressDialog.cancel();
    }

    @Override
    public void showLoading(boolean hideContent) {
        if (hideContent) {
            llContainer.setVisibility(View.GONE);
        }
        // A new dialog is made only when none is showing, so repeated calls do not stack dialogs.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = DialogBuilder.showProgressDialog(getString(R.string.loading_), getActivity(), false);
        }

    }

    @Override
    public void showError(@NonNull String error) {
        DialogBuilder.showAlertDialog(error, getString(R.string.accept), getActivity(), false);
    }

    @Override
    public void showCitiesList(List<City> cities) {
        // The name sort works in place, so the adapter for the full list gets the same list object
        // already in name order; the featured subset is a new list, and its priority sort leaves
        // the full list untouched.
        cities = sortCitiesByName(cities);
        setCitiesList(cities);
        cities = getFeaturedCities(cities);
        setFeaturedCitiesList(cities);
    }

    @Override
    public void onCitySelected(City city) {
        // When opened with fromCines equal to 1, selecting a city neither clears preferences nor
        // loads settings.
        if (fromCines != 1) {
            preferencesHelper.clear("current.cinema.position");
            preferencesHelper.clear("current.cinema");
            getPresenter().onCitySelected(city);
            // Must follow onCitySelected so the settings request is made after the presenter has
            // handled the chosen city; its answer arrives in onGetSettings or
            // onGetSettingsException.
            consultaConfiguracion();
        }
    }

    @Override
    public void onGetSettings(ConfigurationResponse response) {
        hideLoading();
        if (response != null) {
            ConfigurationResponse  configuration = editConfiguration(response);
            //Saves de configuracion params in preferences
            CinepolisApplication.getInstance().getPreferences().saveSerializable("Settings", configuration);
            CinepolisApplication.getInstance().setSettingsAlimentos(configuration);
            CinepolisApplication.getInstance().setMediosPago(configuration.payment_methods);
            CinepolisApplication.getInstance().getPreferences().saveInt("Version",configuration.version);
        }
        Intent i = new Intent(getActivity(), HomeActivityMVP.class);
        startActivity(i);

        // When changing location, the CitiesActivity closes through its own end method; otherwise
        // the activity is simply finished after the home screen is started.
        if (isCambioUbicacion) {
            ((CitiesActivity)getActivity()).end();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onGetSettingsException(String message) {
        hideLoading();
        DialogBuilder.showAlertDialog(message, getString(R.string.accept), getActivity(), false);
    }

    private void setCitiesList(List<City> cities) {
        mCitiesList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvAllCitiesAdapter = new RecyclerAllCitiesAdapter(getActivity(), cities, this);
        mCitiesList.setAdapter(rvAllCitiesAdapter);
        mCitiesList.setHasFixedSize(true);
        mCitiesList.setNestedScrollingEnabled(false);
    }

    private void setFeaturedCitiesList(List<City> featuredCities) {
        mMainCitiesList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvMainCitiesAdapter = new RecyclerMainCitiesAdapter(getActivity(), featuredCities, this);
        mMainCitiesList.setAdapter(rvMainCitiesAdapter);
        mMainCitiesList.setHasFixedSize(true);
        mMainCitiesList.setNestedScrollingEnabled(false);
    }

    protected void consultaConfiguracion() {
        // Uses the saved current.country value, falling back to "ES" when none has been stored.
        getPresenter().getSettings(CinepolisApplication.getInstance().getPreferences().getString("current.country", "ES"));
    }

    boolean isCambioUbicacion;
    int fromCines;

    public CitiesFragmen() {
    }

    public void showBusquedaProvincia(){
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // Takes the presenter model's cities; when that list is null no search dialog is shown.
        List<City> provinciaList = getPresenter().getPresentationModel().getCities();
        if(provinciaList != null) {
            City provincias[] = new City[provinciaList.size()];
            provincias = provinciaList.toArray(provincias);
            DialogBusquedaProvincias dialogBusqueda = DialogBusquedaProvincias.newInstance(provincias, this);
            dialogBusqueda.show(fm, "DialogBusquedaAlimentos");
        }
    }

    private List<City> sortCitiesByName(List<City> cities) {
        // The PRIMARY strength ignores case and accent differences, so "Ávila" and "avila" compare
        // as equal and keep their relative order.
        Collections.sort(cities, (a, b) -> {
            Collator comparador = Collator.getInstance();
            comparador.setStrength(Collator.PRIMARY);
            return comparador.compare(a.getName(), b.getName());
        });
        return cities;
    }

    private List<City> sortCitiesByPriority(List<City> cities) {
        // Descending by priority: cities with priorities 1 and 5 come out as 5 then 1.
        Collections.sort(cities, (c1, c2) -> c2.getPriority() - c1.getPriority());
        return cities;
    }

    private List<City> getFeaturedCities(List<City> cities) {
        List<City> featuredCities = new ArrayList<>();
        for (City city : cities) {
            if (city.isFeatured()) {
                // Records the city's index in the name-sorted full list; indexOf returns the first
                // element equal to this city.
                city.setPosition(cities.indexOf(city));
                featuredCities.add(city);
            }
        }
        featuredCities = sortCitiesByPriority(featuredCities);
        return featuredCities;
    }

    private ConfigurationResponse editConfiguration(ConfigurationResponse configuration) {
        List<String> configurationProfile = new ArrayList<>();
        List<String> configurationFeatures = new ArrayList<>();
        for (String profile : configuration.profile) {
            // Substring matching, so an entry such as "my_movies_list" is also dropped; the lists
            // are replaced on the same object, which is returned.
            if (!profile.contains("ratings") && !profile.contains("reviews") && !profile.contains("my_movies")) {
                configurationProfile.add(profile);
            }
        }
        configuration.profile = configurationProfile;
        for (String feature : configuration.features) {
            if(!feature.contains("social_sale") && !feature.contains("synchronize")) {
                configurationFeatures.add(feature);
            }
        }
        configuration.features = configurationFeatures;
        return configuration;
    }
}
