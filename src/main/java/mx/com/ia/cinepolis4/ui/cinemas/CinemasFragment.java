/*
 * Shows cinemas as markers on a Google map and lets the user open a cinema's detail card, start
 * external navigation to it, or go to its movie listings. onCreateView posts a delayed runnable
 * that creates the map fragment. The presenter then loads cinemas, and showCinemas waits for that
 * map, adds the markers, fills mapCinemas and fits the camera. Marker clicks record
 * idCinemaSelected, and the click listener, the my-location callback and initNavigation then read
 * that id, mapCinemas, the location snapshot and isPendingNavigation. The location snapshot is
 * refreshed in onResume and onPause. showCinemas assumes the runnable has already created
 * mMapFragment.
 */
package mx.com.ia.cinepolis4.ui.cinemas;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.Resolution;
import com.ia.alimentoscinepolis.utils.DialogBuilder;
import com.uber.sdk.android.rides.RideRequestButton;

import java.util.HashMap;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Cinema;
import mx.com.ia.cinepolis4.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.utils.UberSDK;

public class CinemasFragment extends BaseFragment<CinemasModel, CinemasView, CinemasPresenter>
        implements CinemasView, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnMyLocationChangeListener {

    /**
     * Asked for by the map and by initNavigation; both results arrive in this case of
     * onRequestPermissionsResult.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 1002;
    private static final String TAG = CinemasFragment.class.getSimpleName();
    /**
     * Created in onCreateView; onPause and onResume call it directly, so they rely on onCreateView
     * having run first.
     */
    private Handler handler;
    @BindView(R.id.mapa)
    FrameLayout mMapa;
    @BindView(R.id.loading)
    LinearLayout mLoading;
    @BindView(R.id.error_container)
    LinearLayout mErrorContainer;
    @BindView(R.id.retry)
    Button mRetry;
    @BindView(R.id.error_text)
    TextView mErrorText;

    /**
     * Snapshot of the application-wide location, taken in onResume and onPause and replaced by
     * live fixes only while navigation is pending; used for distances and the navigation start
     * point.
     */
    private Location location;
    /**
     * Set when initNavigation has to request permission; while true, every my-location fix retries
     * navigation, and a successful launch clears it.
     */
    private boolean isPendingNavigation = false;
    private UberSDK uber;
    /**
     * Cinema id parsed from the last clicked marker's snippet; the key into mapCinemas for the
     * detail, navigation and menu actions.
     */
    private int idCinemaSelected;

    @BindView(R.id.navigation_map_menu_maps)
    LinearLayout googleMapOption;

    @BindView(R.id.navigation_map_menu_uber)
    RideRequestButton uberOption;

    @BindView(R.id.view)
    View view;

    @BindView(R.id.filters_container)
    View mFiltersContainer;

    @BindView(R.id.filters)
    RecyclerView mRecyclerFilters;

    @BindView(R.id.container_ubicacion_actual)
    RelativeLayout  containerUbicacionActual;
    @BindView(R.id.tv_ubicacion_actual)
    TextView tvUbicacionActual;

    @BindView(R.id.tv_cinema_name)
    TextView tvCinemaName;
    @BindView(R.id.tv_cinema_address)
    TextView tvCinemaAddress;
    @BindView(R.id.tv_cinema_disntance)
    TextView tvDistance;
    @BindView(R.id.tv_cinema_go_billboard)
    TextView tvGoToBillboard;
    @BindView(R.id.btn_init_navigation)
    FloatingActionButton btnInitNavigation;
    @BindView(R.id.container_cinema_detail)
    CardView cvCinemaDetail;

    @BindView(R.id.navigation_map_menu_container)
    CardView cvMenuNavegacion;
    @BindView(R.id.navigation_map_menu_cancel)
    TextView btnCancel;


    /**
     * Cinemas keyed by id, holding only those that had both coordinates when markers were drawn;
     * entries are added or overwritten by id and never removed here.
     */
    private HashMap<Integer, Cinema> mapCinemas = new HashMap<>();
    private SupportMapFragment mMapFragment;

    /**
     * Builds the map fragment and places it into the R.id.mapa container, replacing anything
     * already there.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            GoogleMapOptions options = new GoogleMapOptions();
            // If either saved coordinate is missing or not a number, Double.valueOf throws, the
            // exception is swallowed, and the map starts with its default camera instead of zoom
            // 12 on the saved point.
            try {
                options.camera(
                        new CameraPosition.Builder().target(new LatLng(Double.valueOf(preferencesHelper.getString("location.lat", "")),
                                Double.valueOf(preferencesHelper.getString("location.long", ""))))
                                .zoom(12).build());
            }catch (NumberFormatException e){}

            mMapFragment = SupportMapFragment.newInstance(options);

            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.mapa, mMapFragment);
            fragmentTransaction.commit();
        }
    };
    private GoogleMap mMap;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // On Android N and above, state is restored from the application's save-state store under
        // this class name instead of the system bundle, matching onSaveInstanceState; older
        // versions use the bundle as passed.
        Bundle bundle = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            bundle = CinepolisApplication.getInstance().getSaveStateUtil().restoreState(getClass().getName());
        }else{
            bundle = savedInstanceState;
        }
        // Assigned from the application before super.onCreate, so the helper is set before the
        // base class's creation logic runs.
        preferencesHelper = CinepolisApplication.getInstance().getPreferences();
        super.onCreate(bundle);

        uber = new UberSDK(getActivity());
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The header shows the saved city name inside the ubicacion_actual format, or an empty
        // name when none is stored.
        tvUbicacionActual.setText(String.format(getString(R.string.ubicacion_actual), preferencesHelper.getString("current.city.name", "")));
        btnInitNavigation.setOnClickListener(clickListener);
        cvCinemaDetail.setOnClickListener(clickListener);
        containerUbicacionActual.setOnClickListener(clickListener);
        btnCancel.setOnClickListener(clickListener);
        googleMapOption.setOnClickListener(clickListener);
        tvGoToBillboard.setOnClickListener(clickListener);

        App.getInstance().getGaController().sendPage(getString(R.string.cines));
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_cinemas;
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @NonNull
    @Override
    protected CinemasModel createPresentationModel() {
        return new CinemasModel();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            CinepolisApplication.getInstance().getSaveStateUtil().saveState(getClass().getName(), outState);
        } else{
            super.onSaveInstanceState(outState);
        }
    }

    @OnClick(R.id.retry)
    public void onClick() {
        getPresenter().getCinemas(preferencesHelper.getString("current.country", ""),
                preferencesHelper.getInt("current.city", 0) + "", "all");
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        idCinemaSelected = Integer.parseInt(marker.getSnippet());
        Cinema cine = mapCinemas.get(idCinemaSelected);
        showHideMenu(false);
        showCinemaDetail(cine);
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        hideCinemaDetail(false);
    }

    @Override
    public void onMyLocationChange(Location location) {
        CinepolisApplication.getInstance().setLocation(location);
        if(isPendingNavigation) {
            this.location = location;
            initNavigation(mapCinemas.get(idCinemaSelected));
        }
    }

    @Override
    public void hideLoading() {
        mMapa.setVisibility(View.VISIBLE);
        mErrorContainer.setVisibility(View.GONE);
        mLoading.setVisibility( View.GONE );
    }

    @Override
    public void showLoading() {
        mMapa.setVisibility(View.INVISIBLE);
        mErrorContainer.setVisibility( View.GONE );
        mLoading.setVisibility( View.VISIBLE );

    }

    @Override
    public void showFullScreenError(String error) {
        hideLoading();
        mMapa.setVisibility(View.GONE);
        mErrorContainer.setVisibility(View.VISIBLE);
        mErrorText.setText(error);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The map fragment is attached slightly later to avoid blocking view creation
        handler = new Handler();
        handler.postDelayed(runnable, 100);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void showCinemas() {

            mMapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    LatLngBounds.Builder bounds = new LatLngBounds.Builder();
                    boolean hasBounds = false;
                    mMap = googleMap;
                    mMap.setOnMarkerClickListener(CinemasFragment.this);
                    mMap.setOnMapClickListener(CinemasFragment.this);
                    mMap.setOnMyLocationChangeListener(CinemasFragment.this);
                    CinemasModel model = getPresenter().getPresentationModel();
                    List<Cinema> cines = model.getCinemas();
                    Location currentLocation = null;
                    // Distances are computed only when the location.granted preference is true and
                    // a snapshot exists; otherwise each cinema keeps whatever distance it already
                    // had.
                    if(preferencesHelper.getBoolean("location.granted", false))
                        currentLocation = location;

                    for (Cinema cine : cines) {
                        // Cinemas missing either coordinate get no marker, are not added to
                        // mapCinemas and do not affect the camera bounds, so they cannot be
                        // selected.
                        if (!TextUtils.isEmpty(cine.getLat()) && !TextUtils.isEmpty(cine.getLng())) {
                            if(currentLocation != null)
                                cine.setDistance(currentLocation);
                            mapCinemas.put(cine.getId(), cine);
                            LatLng position = new LatLng(Double.valueOf(cine.getLat()), Double.valueOf(cine.getLng()));
                            bounds.include(position);
                            hasBounds = true;

                            // The id text in the snippet is what onMarkerClick parses back, so it
                            // must stay a plain integer.
                            mMap.addMarker(new MarkerOptions()
                                    .position(position)
                                    .snippet(cine.getId() + "")
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin)));

                        }
                    }

                    // Location permission handling waits until the map has loaded, and it is set
                    // up only when at least one cinema was returned.
                    if (cines != null & cines.size() > 0) {
                        mMap.setOnMapLoadedCallback(onMapLoadedCallback);
                    }

                    // The camera is fitted only if at least one marker was placed. The padding in
                    // pixels is 100 on SMALL screens and 200 otherwise, so with two cinemas both
                    // pins end up at least that far inside the map edges.
                    if (hasBounds) {
                        Resolution resolution = CinepolisApplication.getInstance().getResolution();
                        CameraUpdate cu;
                        if (resolution == Resolution.SMALL) {
                            cu = CameraUpdateFactory.newLatLngBounds(bounds.build(), 100);
                        } else {
                            cu = CameraUpdateFactory.newLatLngBounds(bounds.build(), 200);
                        }

                        mMap.animateCamera(cu);
                    }
                    mMap.getUiSettings().setMapToolbarEnabled(false);
                }
            });
    }

    /**
     * On M and above it acts only once location.granted has been recorded. When that value is
     * false it asks for fine location, when true it turns on the my-location layer, and when
     * nothing is recorded it does nothing. Below M the layer is always enabled, and a stored false
     * only repeats that call.
     */
    private GoogleMap.OnMapLoadedCallback onMapLoadedCallback = new GoogleMap.OnMapLoadedCallback() {
        @Override
        public void onMapLoaded() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (CinepolisApplication.getInstance().getPreferences().contains("location.granted")) {
                    if (!CinepolisApplication.getInstance().getPreferences().getBoolean("location.granted", false)) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
                    } else {
                        initializeLocation();
                    }
                }
            } else {
                initializeLocation();

                if (CinepolisApplication.getInstance().getPreferences().contains("location.granted")) {
                    if (!CinepolisApplication.getInstance().getPreferences().getBoolean("location.granted", false)) {
                        initializeLocation();
                    }
                }
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Records the answer in location.granted, and on a grant enables the my-location layer.
        // Its first fix then reaches onMyLocationChange, which resumes any pending navigation.
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CinepolisApplication.getInstance().getPreferences().saveBoolean("location.granted", true);
                    initializeLocation();
                } else {
                    CinepolisApplication.getInstance().getPreferences().saveBoolean("location.granted", false);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Needs either fine or coarse permission. Otherwise it asks for fine permission and marks
     * navigation as pending. It uses the location snapshot taken in onResume or onPause, or the
     * live fix while navigation is pending.
     */
    private void initNavigation(Cinema cine) {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_PERMISSION_REQUEST_CODE);
            isPendingNavigation = true;
        } else {
            Location currentLocation = location;
            if (currentLocation != null) {
                // Builds a geo URI from the snapshot to the cinema, for example a start at
                // 19.4,-99.1 and a cinema at 19.43,-99.13 give geo:19.4,-99.1?q=19.43,-99.13.
                String geo = String.format("geo:%1$s,%2$s?q=%3$s,%4$s", currentLocation.getLatitude(),
                        currentLocation.getLongitude(), cine.getLat(), cine.getLng());
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(geo)));
                } catch (ActivityNotFoundException e) {
                    DialogBuilder.showAlertDialog(getString(R.string.location_not_available),
                            getString(R.string.accept), getActivity(), true);
                }

                // The pending flag is cleared after any launch attempt, including when no app
                // could open the URI.
                isPendingNavigation = false;
            } else {
                // Without a snapshot only the alert is shown, and isPendingNavigation keeps its
                // current value.
                DialogBuilder.showAlertDialog(getString(R.string.location_not_available),
                        getString(R.string.accept), getActivity(), true);
            }
        }
    }

    /**
     * Requires the host activity to be a HomeActivityMVP; any other host throws
     * ClassCastException.
     */
    private void cambiarUbicacion() {
        ((HomeActivityMVP) getActivity()).cambiarUbicacion();
    }

    public void getCinemas() {
        // Does nothing until the presenter exists; the parameters match the retry button.
        if (getPresenter() != null)
            getPresenter().getCinemas(preferencesHelper.getString("current.country", ""),
                    preferencesHelper.getInt("current.city", 0) + "", "all" );
    }

    private void initializeLocation() {
        // Either fine or coarse permission is enough. mMap must already be set, which holds when
        // this is called from the map-loaded callback or after the map is ready.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
        }
    }

    /**
     * One listener serves every view wired in initView and chooses the action by view id.
     */
    protected View.OnClickListener clickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.container_ubicacion_actual:
                    hideCinemaDetail(false);
                    cambiarUbicacion();
                break;

                case R.id.tv_cinema_go_billboard:
                    hideCinemaDetail(false);
                    // The flag and the displayed cinema name are saved before switching to movies,
                    // so the name passed on is the trimmed one from showCinemaDetail.
                    preferencesHelper.saveBoolean("is.from.map", true);
                    preferencesHelper.saveString("current.cinema", tvCinemaName.getText().toString());
                    ((HomeActivityMVP) getActivity()).goToMovies(tvCinemaName.getText().toString());

                break;
                case R.id.btn_init_navigation:
                    // The menu opens when GPS or network location is on; otherwise a dialog offers
                    // the system location settings.
                    if (checkForLocationEnabled()) {
                        showHideMenu(true);
                        setupUberButton();

                    } else {
                        DialogBuilder.showAlertDialog(getString(R.string.location_disabled_message),
                                getString(R.string.location_go_to_settings), getActivity(), false,
                                new DialogBuilder.SimpleAlertAction() {
                                    @Override
                                    public void OnAcept(DialogInterface dialog, int id) {
                                        Intent myIntent = new Intent(
                                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        getActivity().startActivity(myIntent);
                                    }
                                });

                    }
                break;
                case R.id.navigation_map_menu_maps:
                    // Navigates to the cinema from the last marker click, using the current
                    // snapshot.
                    initNavigation(mapCinemas.get(idCinemaSelected));
                break;
                case R.id.navigation_map_menu_cancel:
                    showHideMenu(false);
                break;
                default:
                break;
            }
        }
    };

    private void showCinemaDetail(Cinema cine){
        if(cvCinemaDetail!= null)
            cvCinemaDetail.setVisibility(View.VISIBLE);
        if(btnInitNavigation!=null)
            btnInitNavigation.setVisibility(View.VISIBLE);

        // Removes the text of the cinepolis string resource from the name and trims the leftover
        // spaces.
        tvCinemaName.setText(cine.getName().replace(getString(R.string.cinepolis), "").trim());
        tvCinemaAddress.setText(cine.getAddress());
        // A distance of 0 or less means none was computed; the label then becomes INVISIBLE and
        // keeps its space, though its text is still set.
        if(cine.getDistance() > 0) {
            tvDistance.setVisibility(View.VISIBLE);
        }else{
            tvDistance.setVisibility(View.INVISIBLE);
        }
        tvDistance.setText(String.format(getString(R.string.km_format), cine.getDistance()));
    }

    /**
     * Hides only when given false; with true it does nothing. Every caller here passes false.
     */
    private void hideCinemaDetail(boolean isVisible) {
        if(isVisible == false) {
            if (cvCinemaDetail != null)
                cvCinemaDetail.setVisibility(View.GONE);
            if (btnInitNavigation != null)
                btnInitNavigation.setVisibility(View.GONE);
            if(cvMenuNavegacion!= null)
                cvMenuNavegacion.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops a map-creation post that has not run yet, so the map fragment is not added while
        // paused; onResume posts it again if needed.
        handler.removeCallbacks(runnable);
        // This snapshot is what navigation and distances use until the next resume or pending
        // navigation fix.
        location = CinepolisApplication.getInstance().getLocation();

        if(getPresenter()!= null)
            getPresenter().pause();
    }

    /**
     * Switches between two states: detail card plus navigation button, or the navigation menu
     * alone.
     */
    private void showHideMenu(boolean show){

        if(show){
            if(btnInitNavigation!=null)
                btnInitNavigation.setVisibility(View.GONE);
            if(cvCinemaDetail!=null)
                cvCinemaDetail.setVisibility(View.GONE);

            if(cvMenuNavegacion!= null)
            cvMenuNavegacion.setVisibility(View.VISIBLE);
        }else{
            if(btnInitNavigation!=null)
                btnInitNavigation.setVisibility(View.VISIBLE);
            if(cvCinemaDetail!=null)
                cvCinemaDetail.setVisibility(View.VISIBLE);

            if(cvMenuNavegacion!= null)
                cvMenuNavegacion.setVisibility(View.GONE);
        }

    }

    /**
     * In every case it hides the ride-request button and the bound view `view`.
     */
    private void setupUberButton() {
        Location currentLocation = location;
            Cinema cine = mapCinemas.get(idCinemaSelected);
            uberOption.setVisibility(View.GONE);

        view.setVisibility(View.GONE);
    }

    private boolean checkForLocationEnabled() {
        // Returns true when GPS or network location is on. A provider whose check throws counts as
        // off, so the result equals gps_enabled || network_enabled.
        LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        return !(!gps_enabled && !network_enabled);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Takes a fresh snapshot. If the map fragment was never created, for example because the
        // fragment paused within 100 ms, the runnable is posted again, and removing it first
        // prevents two posts.
        location = CinepolisApplication.getInstance().getLocation();
        if (mMapFragment == null) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 100);
        }
    }
}
