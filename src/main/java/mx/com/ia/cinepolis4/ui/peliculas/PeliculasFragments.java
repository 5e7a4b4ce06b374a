/*
 * Shows the home movie listing: a promotional banner slider above a child container that holds
 * either a grid or a list fragment of movies, plus pull-to-refresh and an error panel. The
 * presenter pushes data in through setPromotions, setMovies, setSchedulesV2 and setFiltros, and
 * this fragment passes it on to whichever child fragment is in the container. Grid versus list is
 * tracked by the child back stack: zero entries means the grid, and one entry means the list
 * pushed on top of it. Shared preferences hold state used across screens, such as the current
 * category, city and cinema, which the refresh and filter paths read.
 */
package mx.com.ia.cinepolis4.ui.peliculas;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.crashlytics.android.Crashlytics;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Transformers.BaseTransformer;
import com.ia.alimentoscinepolis.App;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Cinema;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.models.MovieSerializable;
import mx.com.ia.cinepolis4.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.home.HomeModel;
import mx.com.ia.cinepolis4.ui.home.listeners.OnMovieSelected;
import mx.com.ia.cinepolis4.ui.home.listeners.SetupFiltrosListener;
import mx.com.ia.cinepolis4.ui.home.models.ItemFilter;
import mx.com.ia.cinepolis4.ui.home.models.PromotionBanner;
import mx.com.ia.cinepolis4.ui.home.models.requests.GetPromotionsResponse;
import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;
import mx.com.ia.cinepolis4.ui.movie.MovieActivity;
import mx.com.ia.cinepolis4.ui.webview.WebViewActivity;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.widgets.ImageViewSlider;

import rx.Observable;

/**
 * Implements several callbacks so that the host activity and the child fragments can route movie
 * selection, movie lookup and swipe-spinner control back through this fragment.
 */
public class PeliculasFragments extends BaseFragment<HomeModel, PeliculasView, PeliculasPresenter> implements PeliculasView
        , AppBarLayout.OnOffsetChangedListener, OnMovieSelected, PeliculasListFragment.GetMoviesListener
        , HomeActivityMVP.SwipeLoadingCallback {

    @BindView(R.id.slider)
    SliderLayout mSlider;

    @BindView(R.id.retry)
    Button btnRetry;

    @Nullable
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.custom_indicator)
    PagerIndicator mPagerIndicator;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_container)
    LinearLayout errorContainer;
    @BindView(R.id.container)
    FrameLayout mainContainer;
    private PeliculasListFragment peliculasListFragment;
    private PeliculasGridFragment peliculasGridFragment;
    private SetupFiltrosListener listener;
    private boolean isListFirstFragment;
    /**
     * Orders cinemas by ascending getPosition and returns 0 on ties. For example, positions 3, 1,
     * 2 sort to 1, 2, 3, and Collections.sort keeps tied cinemas in their incoming order.
     */
    private Comparator<Cinema> positionComparator = (cinema1, cinema2) ->
            (cinema1.getPosition() == cinema2.getPosition()) ?
                    0 : (cinema1.getPosition() < cinema2.getPosition()) ? -1 : 1;
    /**
     * Mirrors whether the app bar is fully expanded; it is written only in onOffsetChanged.
     */
    private boolean swipeRefreshEnebled;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // On API 24 and above, state is restored from the application's save-state utility under
        // the class name instead of the platform bundle, matching onSaveInstanceState. The cast
        // below requires the host activity to implement HomeActivityMVP.
        super.onCreate(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? CinepolisApplication.getInstance().getSaveStateUtil().restoreState(getClass().getName()) : savedInstanceState);
        ((HomeActivityMVP) getActivity()).setSwipeLoadingListener(this);
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }
    @Override
    @NonNull
    protected HomeModel createPresentationModel() {
        return new HomeModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // On API 24 and above, the bundle goes to the save-state utility instead of super, so
        // restore must read from the same place, as onCreate does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            CinepolisApplication.getInstance().getSaveStateUtil().saveState(getClass().getName(), outState);
        else
            super.onSaveInstanceState(outState);
    }

    @Override
    protected int getFragmentLayout() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? R.layout.fragment_peliculas : R.layout.fragment_peliculas2;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        // appBarLayout is nullable, so the offset listener is attached only when the inflated
        // layout provides an app bar.
        if (appBarLayout != null)
            appBarLayout.addOnOffsetChangedListener(this);

        swipeRefresh.setOnRefreshListener(this::refresh);
        // Retry reruns the presenter's initial load path rather than only the last failed request.
        btnRetry.setOnClickListener(v -> getPresenter().getCinemasOrMoviesFirst());

        // The grid is added only when the child back stack is empty, without a back-stack entry.
        // It therefore stays the base fragment, and a shown list sits exactly one entry above it.
        if (getChildFragmentManager().getBackStackEntryCount() == 0) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            peliculasGridFragment = new PeliculasGridFragment();
            peliculasGridFragment.setOnMovieSelectedListener(this);
            transaction.replace(R.id.container, peliculasGridFragment, "Grid").commit();
        }

        // A stored value of 1 opens in list mode. Any other value, including the default 0 when
        // the key is absent, keeps the grid.
        if (CinepolisApplication.getInstance().getPreferences().getInt("KEY_HOME_VIEW_ID", 0) == 1) {
            showListFragment();
            isListFirstFragment = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getPresenter() != null)
            getPresenter().pause();

        // Stops the banners from advancing while paused; setBannersSlider starts auto-cycling
        // again when promotions are reloaded.
        mSlider.stopAutoCycle();
    }

    @Override
    public void onMovieSelected(Movie movie) {
        // movie can be null when a banner points to an id that getPromotionMovie could not find;
        // in that case nothing is tracked or opened.
        if (movie != null) {
            App.getInstance().getGaController().sendEvent(
                    getString(R.string.cartelera),
                    String.format(getString(R.string.ev_catelera_detalle), movie.getName()),
                    ""
            );

            Intent intent = new Intent(getActivity(), MovieActivity.class);
            // The movie's schedule is resolved by the presenter and sent as an extra next to a
            // serializable copy of the movie. The "back.from.movie" flag is set after the activity
            // is started.
            GetSchedulesResponse getSchedulesResponse = getPresenter().getSchedulesByMovie(movie);

            MovieSerializable movieSerializable = new MovieSerializable(movie);
            intent.putExtra("Movie", movieSerializable);
            intent.putExtra("Schedule", getSchedulesResponse);
            startActivity(intent);
            preferencesHelper.saveBoolean("back.from.movie", true);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the app bar is fully expanded and negative once it scrolls up.
        // Pull-to-refresh is enabled only at 0, so pulling down while collapsed expands the bar
        // instead of refreshing.
        if (verticalOffset < 0)
            swipeRefreshEnebled = false;
        else
            swipeRefreshEnebled = true;
        swipeRefresh.setEnabled(swipeRefreshEnebled);
    }

    @Override
    public void setPromotions(GetPromotionsResponse promotions) {
        setBannersSlider(promotions);
    }

    @Override
    public void setMovies(List<Movie> movies) {
        // A shallow copy of the incoming list, handed to the grid through setItems in the
        // list-mode branch.
        List<Movie> originalMoviesList = new ArrayList<>(movies);
        if(canGetCurrentFragment(getCurrentFragment()) && getCurrentFragment() instanceof PeliculasGridFragment) {
            ((PeliculasGridFragment)getCurrentFragment()).setMovies(movies);
            // The grid gets the movies immediately and again one second later, along with the
            // swipe layout, unless "was.loaded.by.filter" is set. The delayed block re-checks that
            // the grid is still the added child, because the user may have switched views or left
            // in between.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                if(canGetCurrentFragment(getCurrentFragment()) && getCurrentFragment() instanceof PeliculasGridFragment) {
                    if(!preferencesHelper.getBoolean("was.loaded.by.filter", false)) {
                        ((PeliculasGridFragment)getCurrentFragment()).setMovies(movies);
                        ((PeliculasGridFragment)getCurrentFragment()).setSwipe(swipeRefresh);
                    }
                }
            }, 1000);
        } else {
            // In list mode, coming-soon movies reach the list only when the stored category equals
            // the coming-soon filter. The grid, kept under the "Grid" tag behind the list, still
            // receives the full copied list.
            if(preferencesHelper.getString("curren.category", "").equals(getString(R.string.setting_filter_coming_soon))){
                ((PeliculasListFragment) getCurrentFragment()).setMoviesComingSoon(movies);
            }
            ((PeliculasGridFragment)getChildFragmentManager().findFragmentByTag("Grid")).setItems(originalMoviesList);
        }
    }

    @Override
    public void setSchedulesV2(GetSchedulesResponse getSchedulesResponse) {
        // Schedules reach the list only in list mode, and never while the coming-soon category is
        // selected.
        if(canGetCurrentFragment(getCurrentFragment())
                && getCurrentFragment() instanceof PeliculasListFragment) {
            if (!preferencesHelper.getString("curren.category", "").equals(getString(R.string.setting_filter_coming_soon)))
                ((PeliculasListFragment) getCurrentFragment()).setSchedules(getSchedulesResponse);
        }

        // Copies and sorts the cinemas by position, then keeps only names whose city id equals
        // "current.city". Example: A(pos 2, city 5), B(pos 1, city 7), C(pos 0, city 5) with city
        // 5 gives [C, A].
        List<Cinema> cinemas = new ArrayList<>();
        cinemas.addAll(getSchedulesResponse.getCinemas());
        Collections.sort(cinemas, positionComparator);
        List<String> cinemaNames = new ArrayList<>();
        for (Cinema cinema : cinemas)
            if (cinema.getCityId() == preferencesHelper.getInt("current.city", 0))
                cinemaNames.add(cinema.getName());

        ((HomeActivityMVP) getActivity()).setCinemaNames(cinemaNames);
        // The field is null when initView skipped creating the grid because the list was already
        // on the back stack, so the grid is looked up by its tag.
        if (peliculasGridFragment == null)
            peliculasGridFragment = (PeliculasGridFragment) getChildFragmentManager().findFragmentByTag("Grid");
        // The grid receives the full cinema list from the response, unsorted and not filtered by
        // city.
        peliculasGridFragment.setCinemas(getSchedulesResponse.getCinemas());
    }

    @Override
    public void showError(String error) {
        // Uses GONE for the content; showLoading hides the error panel again on the next load.
        mainContainer.setVisibility(View.GONE);
        errorContainer.setVisibility(View.VISIBLE);
        errorText.setText(error);
    }

    @Override
    public void showLoading() {
        swipeRefresh.setRefreshing(true);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        errorContainer.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showMainContainer() {
        // The fall-down layout animation is set before the container becomes visible, so its
        // children animate in.
        LayoutAnimationController anim = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);
        mainContainer.setLayoutAnimation(anim);
        mainContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMainContainer() {
        // INVISIBLE keeps the container's layout space while refreshing, unlike the GONE used by
        // showError.
        mainContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setFiltros(List<ItemFilter> filtros) {
        if (listener != null) {
            // A null filter list becomes an empty list, so the listener never receives null.
            List list = filtros == null ? new ArrayList<>() : filtros;
            listener.onGetFiltros(list);
        }
    }

    private void showListFragment() {
        // The list is pushed only when the back stack is empty, so repeated calls never stack a
        // second list.
        int backStackEntryCount = getChildFragmentManager().getBackStackEntryCount();
        try {
            if (backStackEntryCount == 0) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                // A list kept by showGridFragment is reused as is. A new one gets coming-soon
                // movies and the schedule response as arguments, but only when the presentation
                // model exists.
                if (peliculasListFragment == null) {
                    peliculasListFragment = new PeliculasListFragment();
                    peliculasListFragment.setOnMovieSelectedListener(this);
                    peliculasListFragment.setGetMoviesListener(this);
                    if(getPresenter().getPresentationModel() != null) {
                        Bundle arguments = new Bundle();
                        arguments.putSerializable("MoviesComingSoon", (Serializable) getPresenter()
                                .getMoviesByCategory(getString(R.string.setting_filter_coming_soon)));
                        arguments.putSerializable("ScheduleResponse", getPresenter()
                                .getPresentationModel().getScheduleResponse());
                        peliculasListFragment.setArguments(arguments);
                    }
                    transaction.replace(R.id.container, peliculasListFragment, getString(R.string.list));
                } else {
                    transaction.replace(R.id.container, peliculasListFragment, getString(R.string.list));
                }
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                // This back-stack entry is what makes getBackStackEntryCount return 1 in list
                // mode; popping it reveals the grid again.
                transaction.addToBackStack(null);
                // Allows committing after state has been saved; an IllegalStateException is logged
                // to Crashlytics instead of crashing.
                transaction.commitAllowingStateLoss();
            }
        } catch(IllegalStateException ex) {
            Crashlytics.logException(ex);
        }
    }

    private void showGridFragment() {
        if(getChildFragmentManager().getBackStackEntryCount() > 0) {
            // Keeps the list instance before popping so that the next showListFragment reuses it
            // with its current contents.
            peliculasListFragment = (PeliculasListFragment) getCurrentFragment();
            getChildFragmentManager().popBackStack();
            if (isListFirstFragment) {
                isListFirstFragment = false;

            }
        }
    }

    public boolean canGetCurrentFragment(Fragment currentFragment) {
        // Expects a non-null fragment; returns false when detached from the activity or when the
        // child is not added.
        return getActivity() != null && currentFragment.isAdded();
    }

    public Fragment getCurrentFragment() {
        // The container child is either the grid or the list fragment.
        return getChildFragmentManager().findFragmentById(R.id.container);
    }

    public void setBannersSlider(final GetPromotionsResponse promotions) {
        // The slider is rebuilt from scratch on every call, so each reload replaces earlier
        // slides.
        mSlider.removeAllSliders();
        int bannersCount = 0;
        if (promotions.banners != null) {
            for (final PromotionBanner promotionBanner : promotions.banners) {
                // Only banners whose type matches the url or movie string resources become slides;
                // other types are skipped and not counted.
                if (!promotionBanner.type.equals(getString(R.string.url)) && !promotionBanner.type.equals(getString(R.string.pelicula))){
                    continue;
                }
                // Each slide inflates its own view, loading the image from the routes.image base
                // joined with the banner's image path.
                BaseSliderView slide = new BaseSliderView(getActivity()){
                    @Override
                    public View getView() {
                        View v = LayoutInflater.from(getContext()).inflate(R.layout.slider_home_item, null, false);
                        ImageViewSlider imageView = (ImageViewSlider) v.findViewById(R.id.image_slider);
                        Glide.with(getActivity())
                                .load(promotions.routes.image.concat(promotionBanner.image))
                                .asBitmap()
                                .centerCrop()
                                .placeholder(R.drawable.img_generico_carousel)
                                .into(new BitmapImageViewTarget(imageView) {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        super.onResourceReady(resource, glideAnimation);
                                    }
                                });
                        v.setOnClickListener(new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                // A url banner opens the web view only when its action matches
                                // Patterns.WEB_URL; otherwise the tap does nothing. Any other type
                                // treats the action as a decimal movie id.
                                if(promotionBanner.type.equals(getString(R.string.url))){
                                    if(Patterns.WEB_URL.matcher(promotionBanner.action).matches()){
                                        Intent intentWebView = new Intent(getActivity(), WebViewActivity.class);
                                        intentWebView.putExtra("URL", promotionBanner.action);
                                        intentWebView.putExtra("TITLE", promotionBanner.name);
                                        startActivity(intentWebView);
                                    }
                                }else {
                                    onMovieSelected(getPromotionMovie(Integer.parseInt(promotionBanner.action)));
                                }
                            }
                        });
                        return v;
                    }
                };

                // The banner is stored in the slide's bundle under "Promotion".
                slide.bundle(new Bundle());
                slide.getBundle().putSerializable("Promotion", promotionBanner);
                mSlider.addSlider(slide);
                bannersCount++;
            }
        }
        // This counts only the slides added, leaving out banners skipped by type. With 3 slides,
        // the position is set to 2 and then moved one step forward.
        int totalBanners = bannersCount - 1;
        mSlider.setCurrentPosition(totalBanners, false);
        mSlider.moveNextPosition();

        mSlider.setPresetTransformer(SliderLayout.Transformer.Default);
        mSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mSlider.setCustomAnimation(new DescriptionAnimation());
        mPagerIndicator.setDefaultIndicatorColor(Color.argb(250, 255, 255, 255), Color.argb(77, 0, 0, 0));
        mSlider.setCustomIndicator(mPagerIndicator);
        // Auto-cycling uses a 3000 ms start delay and a 3000 ms period; validateSlider may stop it
        // right away.
        mSlider.startAutoCycle(3000, 3000, true);

        validateSlider(bannersCount);
    }

    private void validateSlider(int totalBanners) {
        // With 0 or 1 slides, cycling stops, the indicator is hidden and a no-op transformer
        // removes page animation.
        if(totalBanners < 2) {
            mSlider.stopAutoCycle();
            mSlider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
            mSlider.setPagerTransformer(false, new BaseTransformer() {
                @Override
                protected void onTransform(View view, float v) {
                    //No hacer nada
                }
            });
        }
    }


    private Movie getPromotionMovie(final int movieID) {
        List<Movie> movies = new ArrayList<>();
        // Observable.from emits synchronously here, so movies holds every id match before the
        // check below. The first match is returned; with none, an alert is shown and null is
        // returned.
        Observable.from(getPresenter().getPresentationModel().getMoviesList())
                .filter(obj -> obj.getId() == movieID)
                .subscribe(movies::add);
        Movie movie = null;
        if(movies.size() > 0) {
            movie = movies.get(0);
        } else {
            DialogBuilder.showAlertDialog(
                    getString(R.string.pelicula_no_existe),
                    getString(R.string.accept),
                    getContext(),
                    true);
        }
        return movie;
    }

    public void setSetupFiltrosListener(SetupFiltrosListener listener) {
        this.listener = listener;
    }

    /**
     * Método usado para revisar en cual Fragmento estamos (Grid o Lista)
     */
    public int getBackStackEntryCount() {
        // Returns 0 when not added, so callers treat a detached fragment as being in grid mode.
        if (!isAdded()) return 0;

        return getChildFragmentManager().getBackStackEntryCount();
    }

    /**
     * Método usado para cambiar de Fragmento (Grid ó Lista)
     */
    public int changeFragment() {
        // Expands the app bar so the slider is visible after switching.
        if (appBarLayout != null)
            appBarLayout.setExpanded(true, true);

        // Returns the new mode, 1 for list or 0 for grid, after reapplying the stored category
        // through the matching presenter filter; the category defaults to the now-playing filter.
        // Without an activity, the current count is returned unchanged.
        int numeroFragmentos = getChildFragmentManager().getBackStackEntryCount();

        Activity context = getActivity();

        if (context != null) {
            if (numeroFragmentos == 0) {
                showListFragment();
                String category = preferencesHelper.getString("curren.category", context.getString(R.string.setting_filter_now_playing));
                getPresenter().filterList(category);
                numeroFragmentos = 1;
            } else {
                showGridFragment();
                String category = preferencesHelper.getString("curren.category", context.getString(R.string.setting_filter_now_playing));
                getPresenter().filterGrid(category);
                numeroFragmentos = 0;
            }
        }

        return numeroFragmentos;
    }


    public boolean filter(String category) {
        if (appBarLayout != null)
            appBarLayout.setExpanded(true, true);

        // Routes the category to the grid or list filter according to the current mode and returns
        // the presenter's result.
        return (getBackStackEntryCount() == 0) ? getPresenter().filterGrid(category) : getPresenter().filterList(category);
    }

    @Override
    public Movie GetMovie(int movieID){
        // Linear scan returning the first movie with the id, or null; unlike getPromotionMovie, no
        // dialog is shown.
        for(Movie movie : getPresenter().getPresentationModel().getMoviesList()){
            if(movie.getId() == movieID){
                return movie;
            }
        }
        return null;
    }

    public GetSchedulesResponse getSchedule(Movie movie){
        return getPresenter().getSchedulesByMovie(movie);
    }

    @Override
    public void onShowSwipeLoading() {
        // Re-enables swipe refresh even if a collapsed app bar disabled it, so the spinner can
        // show.
        swipeRefresh.setEnabled(true);
        showLoading();
    }

    @Override
    public void onHideSwipeLoading() {
        hideLoading();
    }

    public void refreshMovies(){
        // Reloads only when the "is.from.map" key exists and is false; a missing key or true skips
        // it.
        if(preferencesHelper != null && preferencesHelper.contains("is.from.map") && !preferencesHelper.getBoolean("is.from.map", false)) {
            getPresenter().getMovies();
        }
    }

    public void refresh() {
        // "none" means no cinema is chosen. With a cinema, the activity reselects it by name and
        // the spinner stops at once; otherwise the slider stops and the full initial load runs.
        String cinemaName = preferencesHelper.getString("current.cinema", "none");
        hideMainContainer();

        if(!cinemaName.equals("none")) {
            ((HomeActivityMVP) getActivity()).onClickCinema(0, cinemaName);
            swipeRefresh.setRefreshing(false);
            showMainContainer();
        } else {
            mSlider.stopAutoCycle();
            getPresenter().getCinemasOrMoviesFirst();
        }
    }
}
