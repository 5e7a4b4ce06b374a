/*
 * Presenter for the movies screen that chains three interactor requests: movies first, then
 * schedules, then promotions. Each request starts from the callback of the previous one, whether
 * it succeeded or failed. Results are cached on the HomeModel so that the filter methods and
 * getSchedulesByMovie can work later without a new request. The selected country, city, category
 * and tax are read from and written to PreferencesHelper. Every view call is guarded by a null
 * check because a callback can arrive while no view is attached.
 */
package mx.com.ia.cinepolis4.ui.peliculas;

import android.content.Context;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.domain.GetMoviesIneractor;
import mx.com.ia.cinepolis4.domain.GetPromotionsInteractor;
import mx.com.ia.cinepolis4.domain.GetScheduleInteractor;
import mx.com.ia.cinepolis4.exception.CinepolisHttpException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.Cinema;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.ui.home.HomeModel;
import mx.com.ia.cinepolis4.ui.home.models.ItemFilter;
import mx.com.ia.cinepolis4.ui.home.models.ScheduleCinemaMovie;
import mx.com.ia.cinepolis4.ui.home.models.SchedulesDate;
import mx.com.ia.cinepolis4.ui.home.models.requests.GetPromotionsResponse;
import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.utils.DateUtil;

import rx.Observable;

public class PeliculasPresenter extends SimpleDroidMVPPresenter<PeliculasView, HomeModel>
        implements GetPromotionsInteractor.OnGetPromotionsListener, GetMoviesIneractor.OnGetMovies, GetScheduleInteractor.OnGetSchedules {

    private GetPromotionsInteractor promotionsInteractor;
    private GetMoviesIneractor moviesInteractor;
    private GetScheduleInteractor scheduleInteractor;
    /**
     * Replaced with a new empty list on every getMovies call and passed to the movies interactor
     * as its second argument.
     */
    private List<Integer> cities = new ArrayList<>();
    private PreferencesHelper preferencesHelper;
    /**
     * Read once in the constructor from the "Settings" preference entry and may be null;
     * setupFiltros then builds no filters.
     */
    private ConfigurationResponse configuration;
    private Context context;

    /**
     * Orders date strings by the date DateUtil parses from them and returns 0 for equal dates. It
     * also returns 0 when either string fails to parse, so Collections.sort, which is stable,
     * keeps such strings in their input order. For example, a date parsed as earlier than the
     * other yields -1 and is placed first.
     */
    private Comparator<String> comparadorFecha = (c1, c2) -> {
        int r = 0;
        try {
            if (!DateUtil.getDateSimpleFormat(c1).equals(DateUtil.getDateSimpleFormat(c2))) {
                if (DateUtil.getDateSimpleFormat(c1).before(DateUtil.getDateSimpleFormat(c2))) {
                    r = -1;
                } else {
                    r = 1;
                }
            }
        } catch (ParseException ex) {

        }
        return r;
    };

    /**
     * Registers this presenter as the listener on all three interactors, so each result or error
     * comes back through the callbacks below.
     */
    @Inject
    public PeliculasPresenter(GetPromotionsInteractor promotionsInteractor, GetMoviesIneractor moviesInteractor,
                              GetScheduleInteractor scheduleInteractor) {
        this.promotionsInteractor = promotionsInteractor;
        this.promotionsInteractor.setListener(this);

        this.moviesInteractor = moviesInteractor;
        this.moviesInteractor.setListener(this);

        this.scheduleInteractor = scheduleInteractor;
        this.scheduleInteractor.setListener(this);

        this.preferencesHelper = CinepolisApplication.getInstance().getPreferences();
        this.configuration = (ConfigurationResponse) preferencesHelper.getSerializable("Settings");
        this.context = CinepolisApplication.getInstance().getApplicationContext();
    }

    @Override
    public void attachView(PeliculasView mvpView, HomeModel presentationModel) {
        super.attachView(mvpView, presentationModel);
        // When returning from a movie, the flag is reset and nothing is reloaded, and the main
        // container is not hidden. Resetting the flag means the next attach loads everything
        // again.
        boolean backFromMovie = preferencesHelper.getBoolean("back.from.movie", false);
        if (!backFromMovie) {
            // The container stays hidden until a promotions callback shows it at the end of the
            // chain.
            getMvpView().hideMainContainer();
            getCinemasOrMoviesFirst();
        } else {
            preferencesHelper.saveBoolean("back.from.movie", false);
        }

    }

    public void getCinemasOrMoviesFirst() {
        getMovies();
    }

    /*
     * ******************************************************************************
     * MOVIES
     * ******************************************************************************
     */

    @Override
    public void onGetMovies(List<Movie> movies) {
        // The list must be stored before filterGrid and setupFiltros run, because both read it
        // back from the model.
        getPresentationModel().setMoviesList(movies);
        if (getMvpView() != null) {
            // The "curren.category" key is the same one filterGrid and filterList write their
            // fallback into, so the last category chosen is restored here.
            String category = preferencesHelper.getString("curren.category",
                    context.getString(R.string.setting_filter_now_playing));
            filterGrid(category);
        }
        // Schedules are requested even when no view is attached, so the chain still continues.
        getSchedules();
        setupFiltros();

    }

    /**
     * Handles a failed movies request and still requests schedules, so loading continues to
     * promotions and the container is eventually shown. Network failures and UnknownHostException
     * show a fixed network message. A CinepolisHttpException shows its own message, and anything
     * else shows the unknown-error text.
     */
    @Override
    public void onError(Throwable error) {
        if (getMvpView() != null) {
            if (error instanceof CinepolisNetworkException || error instanceof UnknownHostException) {
                getMvpView().showError(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.network_error));
            } else if (error instanceof CinepolisHttpException) {
                getMvpView().showError(error.getMessage());
            } else {
                getMvpView().showError(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.unknown_error));
            }
        }
        getSchedules();
    }

    public void getPromotions() {
        // The country defaults to an empty string here, while the movies and schedules calls
        // default to "ES".
        promotionsInteractor.call(preferencesHelper.getString("current.country", ""));
    }

    public void getMovies() {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        cities = new ArrayList<>();
        // Only the current city, default 0, is sent, wrapped in a one-element list.
        this.moviesInteractor.call(false, cities, preferencesHelper.getString("current.country", "ES"),
                Collections.singletonList(preferencesHelper.getInt("current.city", 0)));
    }

    public void getSchedules() {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }

        // Uses the same country and single-city list as getMovies; the second and fourth arguments
        // are passed as null.
        this.scheduleInteractor.getSchedules(
                preferencesHelper.getString("current.country", "ES"),
                null,
                Collections.singletonList(preferencesHelper.getInt("current.city", 0)),
                null);
    }

    /**
     * Builds the category tabs in the order of configuration.filters, mapping each known setting
     * key to its display label; keys that match no known setting are skipped. With no movie list
     * cached, every known key becomes a tab. Otherwise a key gets a tab only if at least one movie
     * carries that category. For example, filters [now playing, events] with movies only in now
     * playing produce one tab.
     */
    private void setupFiltros() {
        List<ItemFilter> filtros = new ArrayList<>();
        filtros.clear();
        if (configuration != null && configuration.filters != null) {
            // A null list here means the movies interactor delivered null, since onGetMovies
            // stores the list before calling this.
            if (getPresentationModel().getMoviesList() == null) {
                for (String filter : configuration.filters) {
                    if (filter.equals(context.getString(R.string.setting_filter_now_playing))) {
                        filtros.add(new ItemFilter(context.getString(R.string.filter_now_playing),
                                context.getString(R.string.setting_filter_now_playing)));
                    } else if (filter.equals(context.getString(R.string.setting_filter_festivals))) {
                        filtros.add(new ItemFilter(context.getString(R.string.filter_festivals),
                                context.getString(R.string.setting_filter_festivals)));
                    } else if (filter.equals(context.getString(R.string.setting_filter_art))) {
                        filtros.add(new ItemFilter(context.getString(R.string.filter_art_room),
                                context.getString(R.string.setting_filter_art)));
                    } else if (filter.equals(context.getString(R.string.setting_filter_coming_soon))) {
                        filtros.add(new ItemFilter(context.getString(R.string.filter_next_releases),
                                context.getString(R.string.setting_filter_coming_soon)));
                    } else if (filter.equals(context.getString(R.string.setting_filter_presales))) {
                        filtros.add(new ItemFilter(context.getString(R.string.filter_pre_sale),
                                context.getString(R.string.setting_filter_presales)));
                    } else if (filter.equals(context.getString(R.string.setting_filter_events))) {
                        filtros.add(new ItemFilter(context.getString(R.string.filter_events),
                                context.getString(R.string.setting_filter_events)));
                    }
                }
            } else {
                for (String filter : configuration.filters) {
                    if (filter.equals(
                            context.getString(R.string.setting_filter_now_playing)) && containsMoviesByCategory(
                            context.getString(R.string.setting_filter_now_playing))) {
                        filtros.add(new ItemFilter(context.getString(R.string.filter_now_playing),
                                context.getString(R.string.setting_filter_now_playing)));
                    } else if (filter.equals(context.getString(R.string.setting_filter_festivals)) && containsMoviesByCategory(
                            context.getString(R.string.setting_filter_festivals))) {
                        filtros.add(
                                new ItemFilter(context.getString(R.string.filter_festivals), context.getString(R.string.setting_filter_festivals)));
                    } else if (filter.equals(context.getString(R.string.setting_filter_art)) && containsMoviesByCategory(
                            context.getString(R.string.setting_filter_art))) {
                        filtros.add(
                                new ItemFilter(context.getString(R.string.filter_art_room), context.getString(R.string.setting_filter_art)));
                    } else if (filter.equals(context.getString(R.string.setting_filter_coming_soon)) && containsMoviesByCategory(
                            context.getString(R.string.setting_filter_coming_soon))) {
                        filtros.add(
                                new ItemFilter(context.getString(R.string.filter_next_releases), context.getString(R.string.setting_filter_coming_soon)));
                    } else if (filter.equals(context.getString(R.string.setting_filter_presales)) && containsMoviesByCategory(
                            context.getString(R.string.setting_filter_presales))) {
                        filtros.add(new ItemFilter(context.getString(R.string.filter_pre_sale),
                                context.getString(R.string.setting_filter_presales)));
                    } else if (filter.equals(context.getString(R.string.setting_filter_events)) && containsMoviesByCategory(
                            context.getString(R.string.setting_filter_events))) {
                        filtros.add(new ItemFilter(context.getString(R.string.filter_events),
                                context.getString(R.string.setting_filter_events)));
                    }
                }
            }
        }

        // The view always receives a list, and it is empty when the configuration or its filters
        // are null.
        if (getMvpView() != null) getMvpView().setFiltros(filtros);

    }

    /**
     * Observable.from emits synchronously on subscribe, so the list is filled before isEmpty is
     * checked. Callers must ensure the movie list is not null, which setupFiltros does.
     */
    private boolean containsMoviesByCategory(String category) {
        List<Movie> movies = new ArrayList<>();
        Observable.from(getPresentationModel().getMoviesList()).filter(p -> p.getCategories().contains(category)).subscribe(movies::add);
        return !movies.isEmpty();
    }

    /**
     * Shows the movies of the given category in the grid and returns whether that category was
     * used. If it has no movies, the now-playing category is saved as current and shown instead,
     * and false is returned. For example, "coming soon" with no matching movies shows now playing
     * and returns false; if now playing is also empty, the view gets an empty list.
     */
    public boolean filterGrid(String category) {
        boolean categoryShown = true;
        List<Movie> pelis = getMoviesByCategory(category);

        if (pelis.isEmpty()) {
            categoryShown = false;
            preferencesHelper.saveString("curren.category", context.getString(R.string.setting_filter_now_playing));
            pelis = getMoviesByCategory(context.getString(R.string.setting_filter_now_playing));
        }

        if (getMvpView() != null) {
            getMvpView().setMovies(pelis);
        }

        return categoryShown;
    }

    /**
     * Returns a new list each time, which is empty when no movies are cached; every cached movie
     * must have non-null categories.
     */
    public List<Movie> getMoviesByCategory(String category) {
        List<Movie> movies = new ArrayList<>();
        List<Movie> temp = getPresentationModel().getMoviesList();

        if (temp != null) {
            Observable.from(temp).filter(p -> p.getCategories().contains(category)).subscribe(movies::add);
        }

        return movies;
    }

    /**
     * Only the coming-soon category is shown as a movie list; any other category shows the cached
     * schedules instead. An empty coming-soon falls back to now playing, saves it, shows the
     * schedules and returns false. Schedules are shown only when a schedule response has been
     * cached.
     */
    public boolean filterList(String category) {
        boolean categoryShown = true;
        if (category.equals(context.getString(R.string.setting_filter_coming_soon))) {
            List<Movie> pelis = getMoviesByCategory(category);
            if (pelis.isEmpty()) {
                categoryShown = false;
                preferencesHelper.saveString("curren.category", context.getString(R.string.setting_filter_now_playing));
                if (getMvpView() != null && getPresentationModel().getScheduleResponse() != null) {
                    getMvpView().setSchedulesV2(getPresentationModel().getScheduleResponse());
                }
            } else {
                if (getMvpView() != null) getMvpView().setMovies(pelis);
            }
        } else {
            if (getMvpView() != null && getPresentationModel().getScheduleResponse() != null) {
                getMvpView().setSchedulesV2(getPresentationModel().getScheduleResponse());
            }
        }

        return categoryShown;
    }

    /*
     * ******************************************************************************
     * SCHEDULES
     * ******************************************************************************
     */

    @Override
    public void onGetSchedulesV2(GetSchedulesResponse response) {

        // Cached before the view is updated so filterList and getSchedulesByMovie can read it
        // later.
        getPresentationModel().setScheduleResponse(response);

        if (getMvpView() != null) {
            getMvpView().setSchedulesV2(response);
            getMvpView().hideLoading();
        }

        // Promotions are requested before the tax is updated, so an exception from a null cinema
        // list in updateTax happens after the next request has started.
        getPromotions();
        updateTax(response);
    }

    /**
     * Saves the tax type of the first cinema in the response whose city id equals the current
     * city. If no cinema matches, the previously saved tax is left unchanged. The response's
     * cinema list must not be null.
     */
    public void updateTax(GetSchedulesResponse response) {
        int cityId = preferencesHelper.getInt("current.city", 0);
        for (Cinema cinema : response.getCinemas()) {
            if (cinema.getCityId() == cityId) {
                preferencesHelper.saveString("current.tax", cinema.getSettings().getTax_type());
                break;
            }
        }
    }

    /**
     * Error messages are chosen the same way as in onError. Promotions are still requested because
     * only the promotions callbacks show the main container.
     */
    @Override
    public void onGetSchedulesError(Throwable error) {
        if (getMvpView() != null) {
            if (error instanceof CinepolisNetworkException || error instanceof UnknownHostException) {
                getMvpView().showError(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.network_error));
            } else if (error instanceof CinepolisHttpException) {
                getMvpView().showError(error.getMessage());
            } else {
                getMvpView().showError(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.unknown_error));
            }
        }
        getPromotions();
    }

    /**
     * Obtiene todos los horarios que tiene programados una película
     *
     * @param movie Objeto que contiene los datos de la pelicula
     * @return GetSchedulesResponse
     */


    public GetSchedulesResponse getSchedulesByMovie(Movie movie) {

        // A new response is returned, and none of its setters is called when nothing is cached or
        // the movie has no schedules.
        GetSchedulesResponse response = new GetSchedulesResponse();

        GetSchedulesResponse temp = getPresentationModel().getScheduleResponse();

        if (temp != null) {
            List<ScheduleCinemaMovie> scheduleCinemaMovies = new ArrayList<>();

            // Schedules are matched by comparing the movie id as an int with each schedule's movie
            // id.
            Observable.from(temp.getSchedules()).filter(p -> p.getMovieID() == movie.getId().intValue()).subscribe(scheduleCinemaMovies::add);

            if (scheduleCinemaMovies.size() > 0) {

                List<Cinema> cinemas = new ArrayList<>();
                List<String> dates = new ArrayList<>();
                List<Movie> movies = new ArrayList<>();

                movies.add(movie);

                for (ScheduleCinemaMovie currentScheduleCinemaMovie : scheduleCinemaMovies) {
                    // Collects the cinemas whose id equals the cinema id of the current schedule.
                    Observable.from(temp.getCinemas()).filter(p -> p.getId() == currentScheduleCinemaMovie.getCinemaID()).subscribe(cinemas::add);
                    for (SchedulesDate currentDate : currentScheduleCinemaMovie.getDates()) {
                        // Dates are compared as strings, so the same date written differently
                        // would be kept twice.
                        if (!dates.contains(currentDate.getDate())) {
                            dates.add(currentDate.getDate());
                        }
                    }
                }

                // Sorted chronologically with comparadorFecha, so dates found as [later, earlier]
                // become [earlier, later].
                Collections.sort(dates, comparadorFecha);

                response.setCinemas(cinemas);
                response.setDates(dates);
                response.setMovies(movies);
                // Formats and routes are copied as whole lists from the cached response, not
                // filtered to this movie.
                response.setFormats(temp.getFormats());
                response.setRoutes(temp.getRoutes());
                response.setSchedules(scheduleCinemaMovies);
            }
        }

        return response;
    }

    @Override
    public void onGetPromotions(GetPromotionsResponse promotionsResponse) {

        // Ends the load chain, revealing the container hidden in attachView.
        getPresentationModel().setPromotionsResponse(promotionsResponse);

        if (getMvpView() != null) {
            getMvpView().showMainContainer();
            getMvpView().setPromotions(promotionsResponse);
            getMvpView().hideLoading();
        }
    }

    @Override
    public void onGetPromotionsException(Exception e) {
        if (getMvpView() != null) {
            getMvpView().showMainContainer();
            getMvpView().hideLoading();
        }
    }

    /**
     * Calls stop on each interactor that is set; nothing in this class calls it, so the view owner
     * must call it when the screen pauses.
     */
    public void pause() {
        if (this.promotionsInteractor != null) {
            this.promotionsInteractor.stop();
        }

        if (this.moviesInteractor != null) {
            this.moviesInteractor.stop();
        }

        if (this.scheduleInteractor != null) {
            this.scheduleInteractor.stop();
        }
    }
}
