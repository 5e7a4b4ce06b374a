/*
 * Shows the movie listings screen in one of two modes, chosen from the stored category preference:
 * a list of upcoming releases sorted by release date, or show times from a schedule response. In
 * show-time mode the response is filtered by category, and cinemas are picked out that have at
 * least one schedule for a kept movie. Those cinemas fill a cinema spinner headed by an "all
 * cinemas" entry, and the available dates fill a date spinner. Picking a cinema, a date or a
 * language rebuilds the per-cinema schedule lists passed to the adapter. The fields cinemas,
 * cinemasFilters, cinemaSelected, date and language carry the state that these callbacks share, so
 * they must be set in that order before a filter runs.
 */
package mx.com.ia.cinepolis4.ui.peliculas;

import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.Resolution;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Cinema;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.home.adapter.ProximosEstrenosListAdapter;
import mx.com.ia.cinepolis4.ui.home.listeners.OnMovieSelected;
import mx.com.ia.cinepolis4.ui.home.models.FormatShowTimesV2;
import mx.com.ia.cinepolis4.ui.home.models.MovieSchedulesV2;
import mx.com.ia.cinepolis4.ui.home.models.ScheduleCinemaMovie;
import mx.com.ia.cinepolis4.ui.home.models.SchedulesDate;
import mx.com.ia.cinepolis4.ui.home.models.ShowtimeV2;
import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;
import mx.com.ia.cinepolis4.ui.peliculas.adapters.MoviesByCinemaAdapter;
import mx.com.ia.cinepolis4.ui.peliculas.models.SchedulesByCinema;
import mx.com.ia.cinepolis4.utils.DateUtil;
import mx.com.ia.cinepolis4.utils.DividerItemDecoration;
import mx.com.ia.cinepolis4.utils.StringUtils;

import rx.Observable;

/**
 * Receives cinema and language picks from the host activity through
 * HomeActivityMVP.ItemCinemaSelected; the host must be a HomeActivityMVP, since several methods
 * cast getActivity() to it.
 */
public class PeliculasListFragment extends BaseFragmentNoVMP implements HomeActivityMVP.ItemCinemaSelected {

    /**
     * Lookup that the schedule code uses to turn a movie id from the response into a Movie; with
     * no listener set, every lookup yields null and no schedules are built.
     */
    public interface GetMoviesListener {
        Movie GetMovie(int movieId);
    }

    private RecyclerView rvMoviesSchedule;
    private RecyclerView rvMoviesComingSoon;
    private MoviesByCinemaAdapter adapter;
    private ProximosEstrenosListAdapter adapterComingSoon;
    /**
     * Upcoming releases read from the arguments, or last passed to setMoviesComingSoon.
     */
    private List<Movie> moviesComingSoon;
    private Spinner dates;
    /**
     * Cinema picker whose position 0 is always the synthetic "all cinemas" entry.
     */
    private MaterialSpinner spinnerCinemas;
    /**
     * Adapter behind the date spinner; the schedule methods read the selected date string from it.
     */
    private ArrayAdapter<String> customAdapter;
    /**
     * Source of all movies, cinemas, schedules and media routes; most lookups below scan it again
     * on every call.
     */
    private GetSchedulesResponse scheduleResponse;
    private OnMovieSelected onMovieSelectedListener;
    private GetMoviesListener getMoviesListener;
    /**
     * Index-aligned with the cinema spinner: entry 0 is the "all cinemas" placeholder and entry
     * i+1 is cinemas.get(i), so spinner positions index it directly.
     */
    private List<Cinema> cinemasFilters = new ArrayList<>();
    /**
     * Cinemas shown, in display order, without the placeholder entry.
     */
    private List<Cinema> cinemas;
    /**
     * Cinema whose schedules are listed, or null when the "all cinemas" view or a language filter
     * is active.
     */
    private Cinema cinemaSelected;
    /**
     * Date string last read from the date spinner; onLanguageClicked reuses it to rebuild
     * schedules for the same day.
     */
    private String date;
    /**
     * Active language filter, or null for none; it is reapplied after each date or cinema change.
     */
    private String language = null;
    private boolean canCollectLanguages = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // From API level N on, the restored state comes from the application's save-state utility
        // keyed by class name rather than from the system bundle, matching onSaveInstanceState.
        super.onCreate(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? CinepolisApplication.getInstance().getSaveStateUtil().restoreState(getClass().getName()) : savedInstanceState);

        if (getArguments() != null) {
            // The arguments supply either list, so onViewCreated can render straight away without
            // waiting for a setter call.
            moviesComingSoon = (List<Movie>) getArguments().getSerializable("MoviesComingSoon");
            scheduleResponse = (GetSchedulesResponse) getArguments().getSerializable("ScheduleResponse");
        }

        ((HomeActivityMVP) getActivity()).setCinemaSelectedListener(this);
    }

    /**
     * Inflates the layout and keeps references to both lists and both spinners; setup that needs a
     * context is done later, in onViewCreated.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_peliculas_lista, container, false);

        dates = (Spinner) view.findViewById(R.id.dates);
        rvMoviesSchedule = (RecyclerView) view.findViewById(R.id.rv_movies);
        rvMoviesComingSoon = (RecyclerView) view.findViewById(R.id.movies_coming_soon);
        spinnerCinemas = (MaterialSpinner) view.findViewById(R.id.spinner_cinemas);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The movie-selected listener is captured at construction, so setOnMovieSelectedListener
        // must be called before the view is created or the adapters get null.
        adapter = new MoviesByCinemaAdapter(getContext(), new ArrayList<>(), onMovieSelectedListener);
        adapter.setHasStableIds(true);
        rvMoviesSchedule.setLayoutManager(new LinearLayoutManager(context));
        rvMoviesSchedule.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rvMoviesSchedule.setAdapter(adapter);
        rvMoviesSchedule.setHasFixedSize(true);
        rvMoviesSchedule.setNestedScrollingEnabled(false);

        adapterComingSoon = new ProximosEstrenosListAdapter(context, new ArrayList<>());
        adapterComingSoon.setHasStableIds(true);
        adapterComingSoon.setListener(onMovieSelectedListener);
        rvMoviesComingSoon.setLayoutManager(new LinearLayoutManager(context));
        rvMoviesComingSoon.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rvMoviesComingSoon.setAdapter(adapterComingSoon);
        rvMoviesComingSoon.setHasFixedSize(true);
        rvMoviesComingSoon.setNestedScrollingEnabled(false);

        // The mode comes from the same "curren.category" preference that the filters read: only an
        // exact match with the coming-soon setting string shows upcoming releases, and any other
        // value, the empty default included, shows schedules.
        if (preferences.getString("curren.category", "").equals(context.getString(R.string.setting_filter_coming_soon))) {
            if (moviesComingSoon != null)
                setMoviesComingSoon(moviesComingSoon);
        } else {
            if (scheduleResponse != null)
                setSchedules(scheduleResponse);
        }
        // Reports this screen to the analytics controller each time the view is created.
        App.getInstance().getGaController().sendPage(getString(R.string.cartelera_lista));
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivityMVP) getActivity()).resizeFilter();
        ((HomeActivityMVP) getActivity()).collapse();
        // Clears the map flag so that later screens no longer see this navigation as having come
        // from the map.
        canCollectLanguages = true;
        preferences.clear("is.from.map");
    }

    public void setOnMovieSelectedListener(PeliculasFragments content) {
        this.onMovieSelectedListener = content;
    }

    public void setGetMoviesListener(GetMoviesListener getMoviesListener) {
        this.getMoviesListener = getMoviesListener;
    }

    /**
     * On API level N and above the bundle goes to the application's save-state utility and super
     * is skipped; below N the normal framework path is used.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            CinepolisApplication.getInstance().getSaveStateUtil().saveState(getClass().getName(), outState);
        else
            super.onSaveInstanceState(outState);
    }

    /**
     * Sorts the caller's list in place by release date, then by name on equal dates, and then
     * shows only the upcoming-releases list, hiding dates, schedules and the cinema picker.
     */
    public void setMoviesComingSoon(List<Movie> moviesComingSoon) {
        Collections.sort(moviesComingSoon, comparadorFechaEstreno);
        this.moviesComingSoon = moviesComingSoon;
        rvMoviesComingSoon.setVisibility(View.VISIBLE);
        dates.setVisibility(View.GONE);
        rvMoviesSchedule.setVisibility(View.GONE);
        adapterComingSoon.setMovies(moviesComingSoon);
        spinnerCinemas.setVisibility(View.GONE); //quitamos el selector de cines
    }

    /**
     * Switches to show-time mode and clears any picked cinema, so dates and schedules are rebuilt
     * for all cinemas until the user picks one. The adapter gets the response's format list and
     * its medium media-icon route before the cinema list is built.
     */
    public void setSchedules(GetSchedulesResponse scheduleResponse) {
        rvMoviesComingSoon.setVisibility(View.GONE);
        spinnerCinemas.setVisibility(View.VISIBLE);
        dates.setVisibility(View.VISIBLE);
        rvMoviesSchedule.setVisibility(View.VISIBLE);
        cinemaSelected = null;
        this.scheduleResponse = scheduleResponse;
        adapter.setFormats(scheduleResponse.getFormats(), scheduleResponse.getRouteMedium(getString(R.string.media_icon)));
        setCinemas(filterCinemas(scheduleResponse));
    }

    /**
     * Keeps the cinemas with at least one schedule for a movie in the current category, in the
     * response's cinema order. For example, if schedules link movie 5 to cinemas 1 and 3 and only
     * movie 5 is in the category, then only cinemas 1 and 3 are kept.
     */
    private List<Cinema> filterCinemas(GetSchedulesResponse schedules) {
        List<Cinema> cinemasFiltered = new ArrayList<>();

        List<Movie> movies = filterMovies(schedules.getMovies());
        List<Integer> moviesID = new ArrayList<>();
        for (Movie movie : movies)
            moviesID.add(movie.getId());

        List<Integer> cinemasID = new ArrayList<>();
        // Ids are collected once each, so a cinema showing several kept movies is still added only
        // once below.
        for (ScheduleCinemaMovie schedule : schedules.getSchedules())
            if (moviesID.contains(schedule.getMovieID()))
                if (!cinemasID.contains(schedule.getCinemaID()))
                    cinemasID.add(schedule.getCinemaID());

        for (Cinema cinema : schedules.getCinemas())
            if (cinemasID.contains(cinema.getId()))
                cinemasFiltered.add(cinema);

        return cinemasFiltered;
    }

    /**
     * Keeps movies whose categories include the stored category, which defaults to "now_playing".
     * The Observable has no scheduler, so it runs synchronously and the list is full by the time
     * it is returned.
     */
    private List<Movie> filterMovies(List<Movie> movies) {
        List<Movie> moviesFiltered = new ArrayList<>();

        Observable.from(movies)
                .filter(movie -> movie.getCategories().contains(preferences.getString("curren.category", "now_playing")))
                .subscribe(movie -> moviesFiltered.add(movie));

        return moviesFiltered;
    }

    /**
     * Sets a distance on each cinema when location is granted and a position is known, and sorts
     * by a rule that depends on the stored city. The list finally shown is a fresh copy of the
     * incoming list sorted by position, so distances set on the shared Cinema objects remain while
     * the order is by position. The resulting names then drive the date spinner, the cinema
     * spinner and the host's name list.
     */
    public void setCinemas(List<Cinema> cinemasList) {
        boolean locationAllowed = preferences.getBoolean("location.granted", false);
        Location currentLocation = CinepolisApplication.getInstance().getLocation();

        cinemas = new ArrayList<>();

        // The stored city id 32 takes the position sort; every other city sorts by distance when a
        // location is known, and by name when it is not.
        if (preferences.getInt("current.city", 0) == 32) {
            if (locationAllowed && currentLocation != null) {
                cinemas.clear();
                for (Cinema cinema : cinemasList) {
                    cinema.setDistance(currentLocation);
                    cinemas.add(cinema);
                }
            } else {
                cinemas = cinemasList;
            }
            Collections.sort(cinemas, positionComparator);
        } else {
            if (locationAllowed && currentLocation != null) {
                cinemas.clear();
                for (Cinema cinema : cinemasList) {
                    cinema.setDistance(currentLocation);
                    cinemas.add(cinema);
                }
                Collections.sort(cinemas, comparadorDistance);
            } else {
                cinemas = cinemasList;
                Collections.sort(cinemas, comparadorNombre);
            }
        }

        // Copies the incoming list and sorts the copy by position; cinemasName and cinemasFilters
        // are both built from this copy, which keeps their indexes aligned.
        cinemas = arrangeListByPosition(cinemasList);

        List<String> cinemasName = new ArrayList<>();
        for (Cinema cinema : cinemas)
            cinemasName.add(cinema.getName());

        setupCinemas(cinemasName);
        setupComplexSpinner(cinemasName);

        ((HomeActivityMVP) getActivity()).setCinemaNames(cinemasName);
    }

    /**
     * An empty cinema list hides the dates and the schedule list; otherwise the date spinner is
     * rebuilt from the dates of every cinema.
     */
    private void setupCinemas(List<String> cinemaNames) {
        if (cinemaNames.size() == 0) {
            showEmptyState(true);
        } else {
            showEmptyState(false);
            setUpDates(getDates());
        }
    }

    /**
     * Rebuilds the placeholder-prefixed list and the adapter. Rows read their Cinema from
     * cinemasFilters by position, so the name list and the cinema list must stay the same length
     * and order.
     */
    private void setupComplexSpinner(List<String> cinemaNames) {
        cinemasFilters = newCinemaList(cinemas);
        final List<String> list = completeFilterSet(cinemaNames);

        spinnerCinemas.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.item_cinema_name, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Cinema cinema = cinemasFilters.get(position);
                View row;
                if (convertView == null)
                    row = LayoutInflater.from(getContext()).inflate(R.layout.item_cinema_name, null);
                else
                    row = convertView;
                TextView tvName = (TextView) row.findViewById(R.id.cinema_name);
                TextView tvDistance = (TextView) row.findViewById(R.id.distance);
                // Strips a fixed brand prefix from the cinema name before showing it, in both the
                // closed view and the drop-down.
                tvName.setText(cinema.getName().replace("Yelmo Cines ", "").trim());
                // In the closed spinner the distance is filled in only while a real cinema is
                // picked; the placeholder has no distance to show.
                if (spinnerCinemas.getSelectedItemPosition() != 0)
                    tvDistance.setText(StringUtils.roundDistance(cinema.getDistance()));
                return row;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                Cinema cinema = cinemasFilters.get(position);
                View row;
                if (convertView == null)
                    row = LayoutInflater.from(getContext()).inflate(R.layout.item_cinema_name_dialog, null);
                else
                    row = convertView;
                TextView tvName = (TextView) row.findViewById(R.id.cinema_name);
                TextView tvDistance = (TextView) row.findViewById(R.id.distance);
                tvName.setText(cinema.getName().replace("Yelmo Cines ", "").trim());
                // In the drop-down, row 0 is the "all cinemas" placeholder, so its distance text
                // is blanked.
                if (position != 0)
                    tvDistance.setText(StringUtils.roundDistance(cinema.getDistance()));
                else
                    tvDistance.setText("");
                return row;
            }
        });

        spinnerCinemas.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The name is saved as "current.cinema", which isGeneralFilter, onCinemaSelected
                // and onLanguageClicked later read back.
                cinemaSelected = cinemasFilters.get(spinnerCinemas.getSelectedItemPosition());
                preferences.saveString("current.cinema", cinemaSelected.getName());
                // Picking the all-cinemas entry clears the language filter, so the else branch
                // rebuilds the unfiltered view through selectCinema.
                if (cinemaSelected.getName().contains(getString(R.string.cines_todos))) {
                    language = null;
                }
                // With a language active, the language filter is reapplied over the stored cinema
                // name; selectCinema is skipped, so the dates are not rebuilt for the new cinema.
                if (language != null) {
                    onLanguageClicked(language);
                } else {
                    selectCinema(cinemaSelected.getName());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Copies a cinema into the model of the food-ordering module, including its vista id, city,
     * location, position, special-price flag and food sales type, so it can be stored as that
     * module's picked cinema.
     */
    private com.ia.alimentoscinepolis.models.Cinema getCinema(Cinema cinema) {
        com.ia.alimentoscinepolis.models.Cinema cinemaAlimentos =
                new com.ia.alimentoscinepolis.models.Cinema(cinema.getPhone(), cinema.getAddress(), cinema.getId());
        cinemaAlimentos.setVistaId(cinema.getVistaId());
        cinemaAlimentos.setCityId(cinema.getCityId());
        cinemaAlimentos.setName(cinema.getName());
        cinemaAlimentos.setLat(cinema.getLat());
        cinemaAlimentos.setLng(cinema.getLng());
        cinemaAlimentos.setPosition(cinema.getPosition());
        com.ia.alimentoscinepolis.models.Cinema.Settings settings = new com.ia.alimentoscinepolis.models.Cinema.Settings();
        settings.setIs_special_prices(cinema.getSettings().is_special_prices());
        settings.setTypeFoodSales(cinema.getSettings().getTypeFoodSales());
        cinemaAlimentos.setSettings(settings);
        return cinemaAlimentos;
    }

    /**
     * Rebuilds the date spinner and keeps the date that was picked before, matched by string
     * value. For example, if "2" was picked from ["1","2","3"] and the new list is ["2","3"], then
     * "2" is picked again at index 0; if the old date is gone, index 0 is picked.
     */
    private void setUpDates(List<String> dateList) {
        // Read before the adapter is replaced, because afterwards the old position would index
        // into the new list.
        int previousSelectedPosition = dates.getSelectedItemPosition();
        String previousDate = null;
        if (previousSelectedPosition >= 0 && customAdapter != null && customAdapter.getCount() > 0) {
            previousDate = customAdapter.getItem(previousSelectedPosition);
        }

        // Each row shows the formatted date and, when special prices apply, a discount label with
        // its own color, both worked out from the date string by DateUtil.
        customAdapter = new ArrayAdapter<String>(getContext(), R.layout.date_text_view, dateList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                String horario = getItem(position);

                View row;
                if (convertView == null) {
                    row = LayoutInflater.from(getContext()).inflate(R.layout.item_date_movie, null);
                } else {
                    row = convertView;
                }

                TextView tvDate = (TextView) row.findViewById(R.id.tv_fecha);
                TextView tvDiscount = (TextView) row.findViewById(R.id.tv_descuento);

                tvDate.setText(DateUtil.getDateFormated(horario, getContext()));

                // If the picked cinema has special prices, the discount is shown. Otherwise,
                // whether no cinema is picked or the picked one has none, the label appears
                // whenever any listed cinema has special prices, and is hidden if none does.
                if (cinemaSelected != null && cinemaSelected.getSettings().is_special_prices()) {
                    tvDiscount.setText(DateUtil.getDiscount(horario, getContext()));
                    tvDiscount.setTextColor(DateUtil.getDiscountColor(horario, getContext()));
                } else {
                    boolean showSpecialPrices = false;
                    for (Cinema cinema : cinemas) {
                        if (cinema.getSettings().is_special_prices()) {
                            showSpecialPrices = true;
                        }
                    }
                    if (showSpecialPrices) {
                        tvDiscount.setText(DateUtil.getDiscount(horario, getContext()));
                        tvDiscount.setTextColor(DateUtil.getDiscountColor(horario, getContext()));
                    } else {
                        tvDiscount.setVisibility(View.GONE);
                    }
                }

                return row;
            }

            // Same rules as getView, but using the drop-down row layout.
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                String horario = getItem(position);

                View row;
                if (convertView == null) {
                    row = LayoutInflater.from(getContext()).inflate(R.layout.item_date_movie_dialog, null);
                } else {
                    row = convertView;
                }

                TextView tvDate = (TextView) row.findViewById(R.id.tv_fecha);
                TextView tvDiscount = (TextView) row.findViewById(R.id.tv_descuento);

                tvDate.setText(DateUtil.getDateFormated(horario, getContext()));

                if (cinemaSelected != null && cinemaSelected.getSettings().is_special_prices()) {
                    tvDiscount.setText(DateUtil.getDiscount(horario, getContext()));
                    tvDiscount.setTextColor(DateUtil.getDiscountColor(horario, getContext()));
                } else {
                    boolean showSpecialPrices = false;
                    for (Cinema cinema : cinemas) {
                        if (cinema.getSettings().is_special_prices()) {
                            showSpecialPrices = true;
                        }
                    }
                    if (showSpecialPrices) {
                        tvDiscount.setText(DateUtil.getDiscount(horario, getContext()));
                        tvDiscount.setTextColor(DateUtil.getDiscountColor(horario, getContext()));
                    } else {
                        tvDiscount.setVisibility(View.GONE);
                    }
                }

                return row;
            }
        };
        dates.setAdapter(customAdapter);
        // Selections are made without animation, and the listener is assigned afterwards.
        if (previousSelectedPosition >= 0 && previousDate != null) {
            int currentDatePosition = customAdapter.getPosition(previousDate);
            if (currentDatePosition >= 0) {
                dates.setSelection(currentDatePosition, false);
            } else {
                dates.setSelection(0, false);
            }
        } else {
            dates.setSelection(0, false);
        }
        dates.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cinema spinner decides the scope: a real cinema lists only its own
                // schedules, and the placeholder lists all cinemas; after that the language
                // filter, if any, is reapplied.
                if (!cinemasFilters.get(spinnerCinemas.getSelectedItemPosition()).getName().equals(getString(R.string.cines_todos))) {
                    updateMovieSchedulesByCinema(cinemasFilters.get(spinnerCinemas.getSelectedItemPosition()));
                } else {
                    updateMovieSchedules();
                }
                if (language != null) {
                    onLanguageClicked(language);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Builds one schedule group per listed cinema for the picked date, sends the distinct
     * languages of all their formats to the host activity, and passes the groups to the adapter.
     */
    private void updateMovieSchedules() {
        rvMoviesComingSoon.setVisibility(View.GONE);
        spinnerCinemas.setVisibility(View.VISIBLE);
        dates.setVisibility(View.VISIBLE);
        rvMoviesSchedule.setVisibility(View.VISIBLE);

        if (customAdapter != null && !customAdapter.isEmpty()) {
            // A position of -1 means nothing is picked yet, so the first date is used; the isEmpty
            // guard above makes index 0 valid.
            date = customAdapter.getItem(dates.getSelectedItemPosition() != -1 ? dates.getSelectedItemPosition() : 0);
            List<SchedulesByCinema> schedulesByCinemas = new ArrayList<>();

            List<MovieSchedulesV2> moviesSchedules = new ArrayList<>();
            for (Cinema cinema : cinemas) {
                SchedulesByCinema schedulesByCinema = getSchedulesByCinema(cinema, date);
                schedulesByCinemas.add(schedulesByCinema);
                moviesSchedules.addAll(schedulesByCinema.getMoviesSchedules());
            }
            List<String> lang = collectLanguages(moviesSchedules);
            if (lang != null) {
                ((HomeActivityMVP) getActivity()).getLanguages(lang);
            }
            validateContainer(schedulesByCinemas);
        }
    }

    /**
     * Same as updateMovieSchedules but for a single cinema, and it does not refresh the host's
     * language list.
     */
    private void updateMovieSchedulesByCinema(Cinema cinema) {
        rvMoviesComingSoon.setVisibility(View.GONE);
        spinnerCinemas.setVisibility(View.VISIBLE);
        dates.setVisibility(View.VISIBLE);
        rvMoviesSchedule.setVisibility(View.VISIBLE);

        if (customAdapter != null && !customAdapter.isEmpty()) {
            date = customAdapter.getItem(dates.getSelectedItemPosition() != -1 ? dates.getSelectedItemPosition() : 0);
            SchedulesByCinema schedulesByCinema = getSchedulesByCinema(cinema, date);
            List<SchedulesByCinema> schedulesByCinemas = new ArrayList<>();
            schedulesByCinemas.add(schedulesByCinema);
            validateContainer(schedulesByCinemas);
        }
    }

    /**
     * Pairs a cinema with its movie schedules for the given date in the current category.
     */
    private SchedulesByCinema getSchedulesByCinema(Cinema cinema, String date) {
        SchedulesByCinema schedulesByCinema = new SchedulesByCinema();
        schedulesByCinema.setCinema(cinema);
        List<MovieSchedulesV2> movieSchedulesList = getMovieSchedules(cinema, date, preferences.getString("curren.category", "now_playing"));
        schedulesByCinema.setMoviesSchedules(movieSchedulesList);
        return schedulesByCinema;
    }

    /**
     * Gathers the language of every format in every schedule, removes duplicates with a set, and
     * sorts in natural string order. For example, ["Sub","Dob","Sub"] gives ["Dob","Sub"].
     */
    private List<String> collectLanguages(List<MovieSchedulesV2> movieSchedulesList) {
        List<String> languages = new ArrayList<>();
        String language;
        for (MovieSchedulesV2 schedule : movieSchedulesList) {
            for (FormatShowTimesV2 format : schedule.schedule) {
                language = format.getLanguage();
                languages.add(language);
            }
        }
        Set<String> hashSet = new HashSet<String>();
        hashSet.addAll(languages);
        languages.clear();
        languages.addAll(hashSet);
        Collections.sort(languages, compareFormatLanguages);
        return languages;
    }

    /**
     * Lists each date, once, on which some movie in the current category has schedules, sorted by
     * calendar date. A null schedule list gives an empty result.
     */
    private List<String> getDates() {
        List<String> dates = new ArrayList<>();

        List<Integer> moviesID = new ArrayList<>();
        List<Movie> movies = filterMovies(scheduleResponse.getMovies());

        for (Movie movie : movies)
            moviesID.add(movie.getId());

        if (scheduleResponse.getSchedules() != null) {
            for (ScheduleCinemaMovie schedule : scheduleResponse.getSchedules()) {
                if (moviesID.contains(schedule.getMovieID()))
                    for (SchedulesDate scheduleDate : schedule.getDates()) {
                        // dateCointainsSchedules scans every cinema, so a date is kept if any
                        // cinema still has a valid show time that day for a movie in the category.
                        if (!dates.contains(scheduleDate.getDate()))
                            if (dateCointainsSchedules(scheduleDate.getDate(), preferences.getString("curren.category", "now_playing")))
                                dates.add(scheduleDate.getDate());
                    }
            }
            Collections.sort(dates, comparadorFecha);
        }

        return dates;
    }

    /**
     * Like getDates but limited to one cinema: a date is kept only if getMovieSchedules finds at
     * least one movie with valid show times at that cinema that day. A null cinema or null
     * schedule list gives an empty list.
     */
    private List<String> getDatesByCinema(Cinema cinema) {
        List<String> dates = new ArrayList<>();
        List<ScheduleCinemaMovie> schedules = new ArrayList<>();

        List<Integer> moviesID = new ArrayList<>();
        List<Movie> movies = filterMovies(scheduleResponse.getMovies());
        for (Movie movie : movies)
            moviesID.add(movie.getId());

        if (scheduleResponse.getSchedules() != null && cinema != null) {
            Observable.from(scheduleResponse.getSchedules())
                    .filter(schedule -> schedule.getCinemaID() == cinema.getId())
                    .subscribe(schedule -> schedules.add(schedule));
            for (ScheduleCinemaMovie schedule : schedules) {
                if (moviesID.contains(schedule.getMovieID()))
                    for (SchedulesDate scheduleDate : schedule.getDates())
                        if (!dates.contains(scheduleDate.getDate())) {
                            List<MovieSchedulesV2> moviesHavingSchedules = getMovieSchedules(cinema, scheduleDate.getDate(), preferences.getString("curren.category", "now_playing"));
                            if (!moviesHavingSchedules.isEmpty())
                                dates.add(scheduleDate.getDate());
                        }
            }
            Collections.sort(dates, comparadorFecha);
        }

        return dates;
    }

    /**
     * Returns true as soon as any schedule has valid show times on the given date for a movie in
     * the category. An unparseable date, or no movie lookup, gives false.
     */
    private boolean dateCointainsSchedules(String fecha, String category) {
        try {
            Date filterDate = DateUtil.getDateSimpleFormat(fecha);
            for (ScheduleCinemaMovie schedule : scheduleResponse.getSchedules()) {
                List<FormatShowTimesV2> showtimes = getShowTimesByDate(schedule, filterDate);

                if (!showtimes.isEmpty()) {
                    Movie movie = getMovie(schedule.getMovieID());
                    if (movie != null) {
                        if (movie.getCategories().contains(category)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Builds, for one cinema and date, a schedule entry for each movie in the category that has
     * valid show times that day. A date that cannot be parsed drops into the catch before the loop
     * and returns an empty list.
     */
    private List<MovieSchedulesV2> getMovieSchedules(Cinema cinema, String fecha, String category) {
        List<MovieSchedulesV2> movieSchedules = new ArrayList<>();
        try {
            Date filterDate = DateUtil.getDateSimpleFormat(fecha);

            for (ScheduleCinemaMovie schedule : scheduleResponse.getSchedules()) {
                if (schedule.getCinemaID() == cinema.getId()) {
                    List<FormatShowTimesV2> showtimes = getShowTimesByDate(schedule, filterDate);

                    if (!showtimes.isEmpty()) {
                        Movie movie = getMovie(schedule.getMovieID());
                        if (movie != null) {
                            // If the poster media does not start with the prefix held in
                            // R.string.http, the poster becomes the route for the device
                            // resolution plus the media value. isAdded() is checked first because
                            // getString needs an attached fragment.
                            if (isAdded() && !movie.getMedia(getString(R.string.media_poster)).startsWith(getString(R.string.http))) {
                                Resolution resolution = CinepolisApplication.getInstance().getResolution();
                                // LARGE and MEDIUM pick their routes, and any other resolution
                                // falls back to the small route.
                                if (resolution == Resolution.LARGE)
                                    movie.setPoster(scheduleResponse.getRouteLarge(getString(R.string.media_poster)).concat(movie.getMedia(getString(R.string.media_poster))));
                                else if (resolution == Resolution.MEDIUM)
                                    movie.setPoster(scheduleResponse.getRouteMedium(getString(R.string.media_poster)).concat(movie.getMedia(getString(R.string.media_poster))));
                                else
                                    movie.setPoster(scheduleResponse.getRouteSmall(getString(R.string.media_poster)).concat(movie.getMedia(getString(R.string.media_poster))));
                            }

                            if (movie.getCategories().contains(category)) {
                                MovieSchedulesV2 movieSchedule = new MovieSchedulesV2();
                                movieSchedule.cinema = cinema;
                                movieSchedule.cityId = schedule.getCityID();
                                movieSchedule.movie = movie;
                                movieSchedule.schedule = showtimes;
                                movieSchedules.add(movieSchedule);
                            }
                        }
                    }
                }
            }
        } catch (ParseException e) {
        }
        return movieSchedules;
    }

    /**
     * Finds the first date entry equal to filterDate to the millisecond and keeps only show times
     * DateUtil accepts as valid. Formats left with none are dropped, and the kept format objects
     * get their lists replaced in place. Entries with unparseable dates are skipped, and no match
     * gives an empty list.
     */
    private List<FormatShowTimesV2> getShowTimesByDate(ScheduleCinemaMovie schedule, Date filterDate) {
        List<FormatShowTimesV2> formats = new ArrayList<>();
        for (SchedulesDate schedulesDate : schedule.getDates()) {
            try {
                Date date = DateUtil.getDateSimpleFormat(schedulesDate.getDate());
                if (date.getTime() == filterDate.getTime()) {
                    for (FormatShowTimesV2 formatShowTimesV2 : schedulesDate.getFormats()) {
                        List<ShowtimeV2> showtimes = new ArrayList<>();
                        for (ShowtimeV2 showtime : formatShowTimesV2.getShowtimes()) {
                            if (DateUtil.isValidShowtime(showtime.getDatetime()))
                                showtimes.add(showtime);
                        }
                        if (showtimes.size() > 0) {
                            formatShowTimesV2.setShowtimes(showtimes);
                            formats.add(formatShowTimesV2);
                        }
                    }
                    // Returns at the first matching date, so later entries for the same day are
                    // ignored.
                    return formats;
                }
            } catch (ParseException e) {
            }
        }
        return formats;
    }

    /**
     * Returns null when no listener is set, which callers treat as an unknown movie.
     */
    private Movie getMovie(int movieID) {
        return getMoviesListener != null ? getMoviesListener.GetMovie(movieID) : null;
    }

    /**
     * Favorite picks are ignored. If the stored cinema is "all cinemas", the spinner goes back to
     * the placeholder; otherwise each entry whose name contains cinemaName is selected in turn, so
     * the last match wins.
     */
    @Override
    public void onCinemaSelected(String cinemaName, boolean isFavorite) {
        if (!isFavorite) {
            if (isAdded() && getActivity() != null) {
                if (preferences.getString("current.cinema", getString(R.string.cines_todos)).contains(getString(R.string.cines_todos))) {
                    spinnerCinemas.setSelection(0);
                } else {
                    for (Cinema cinema : cinemasFilters) {
                        if (cinema.getName().contains(cinemaName)) {
                            spinnerCinemas.setSelection(cinemasFilters.indexOf(cinema));
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies a language filter to the schedules for the last read date. It works across all
     * cinemas in the general view, and otherwise over cinemas whose names contain the stored
     * cinema name. Formats whose language does not contain the given text are removed, and then
     * movies left without formats are removed.
     */
    @Override
    public void onLanguageClicked(String language) {
        this.language = language;
        cinemaSelected = null;

        List<SchedulesByCinema> schedulesByCinemas = new ArrayList<>();
        for (Cinema cinema : cinemas) {
            if (isGeneralFilter()) {
                SchedulesByCinema schedulesByCinema = new SchedulesByCinema();

                List<MovieSchedulesV2> movies =
                        getMovieSchedules(cinema, date, preferences.getString("curren.category", "now_playing"));
                // Iterator.remove is used so that items can be dropped while looping without a
                // ConcurrentModificationException; the lists are fresh from getMovieSchedules.
                Iterator<MovieSchedulesV2> movieIterator = movies.iterator();

                while (movieIterator.hasNext()) {
                    MovieSchedulesV2 movie = movieIterator.next();
                    Iterator<FormatShowTimesV2> formatIterator = movie.schedule.iterator();

                    while (formatIterator.hasNext()) {
                        FormatShowTimesV2 format = formatIterator.next();
                        if (!format.getLanguage().contains(language)) {
                            formatIterator.remove();
                        }
                    }

                    if (movie.schedule.isEmpty()) {
                        movieIterator.remove();
                    }
                }

                schedulesByCinema.setMoviesSchedules(movies);
                schedulesByCinema.setCinema(cinema);

                schedulesByCinemas.add(schedulesByCinema);
            } else {
                // Matching uses contains, so a stored name that is part of several cinema names
                // keeps all of them.
                if (cinema.getName().contains(preferences.getString("current.cinema", getString(R.string.cines_todos)))) {
                    SchedulesByCinema schedulesByCinema = new SchedulesByCinema();

                    List<MovieSchedulesV2> movies =
                            getMovieSchedules(cinema, date, preferences.getString("curren.category", "now_playing"));
                    Iterator<MovieSchedulesV2> movieIterator = movies.iterator();

                    while (movieIterator.hasNext()) {
                        MovieSchedulesV2 movie = movieIterator.next();
                        Iterator<FormatShowTimesV2> formatIterator = movie.schedule.iterator();

                        while (formatIterator.hasNext()) {
                            FormatShowTimesV2 format = formatIterator.next();
                            if (!format.getLanguage().contains(language)) {
                                formatIterator.remove();
                            }
                        }

                        if (movie.schedule.isEmpty()) {
                            movieIterator.remove();
                        }
                    }

                    schedulesByCinema.setMoviesSchedules(movies);
                    schedulesByCinema.setCinema(cinema);

                    schedulesByCinemas.add(schedulesByCinema);
                }
            }
        }
        validateContainer(schedulesByCinemas);
    }

    /**
     * Toggles only the date spinner and the schedule list; the cinema picker stays visible either
     * way.
     */
    public void showEmptyState(boolean show) {
        if (!show) {
            dates.setVisibility(View.VISIBLE);
            rvMoviesSchedule.setVisibility(View.VISIBLE);
        } else {
            dates.setVisibility(View.GONE);
            rvMoviesSchedule.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the index of the last cinema whose name contains the given text, or -1 if none does.
     * For example, searching "Centro" in ["Centro","Centro Norte"] returns 1.
     */
    private int getCinemaPosition(String cinemaName) {
        int position = -1;
        for (Cinema cinema : cinemas) {
            if (cinema.getName().contains(cinemaName)) {
                position = cinemas.indexOf(cinema);
            }
        }
        return position;
    }

    /**
     * Returns a sorted copy by ascending position, leaving the input list's order alone. For
     * example, positions 3,1,2 become 1,2,3.
     */
    private List<Cinema> arrangeListByPosition(List<Cinema> list) {
        List<Cinema> arrangedList = new ArrayList<>();
        arrangedList.clear();
        arrangedList.addAll(list);
        Collections.sort(arrangedList, (cinema1, cinema2) -> cinema1.getPosition() - cinema2.getPosition());
        return arrangedList;
    }

    /**
     * Puts the "all cinemas" label first so that spinner indexes match newCinemaList.
     */
    private List<String> completeFilterSet(List<String> cinemaNames) {
        List<String> completeCinemaFilter = new ArrayList<>();
        completeCinemaFilter.add(getString(R.string.cines_todos));
        completeCinemaFilter.addAll(cinemaNames);
        return completeCinemaFilter;
    }

    /**
     * The placeholder Cinema has only a name; code reading its other fields, such as settings,
     * must skip index 0.
     */
    private List<Cinema> newCinemaList(List<Cinema> cinemas) {
        List<Cinema> cinemaList = new ArrayList<>();
        Cinema cinema = new Cinema();
        cinema.setName(getString(R.string.cines_todos));
        cinemaList.add(cinema);
        cinemaList.addAll(cinemas);
        return cinemaList;
    }

    /**
     * For the placeholder, it clears the pick and rebuilds dates for all cinemas. For a known
     * cinema, it lists that cinema's schedules, syncs the food module's stored cinema, and
     * rebuilds dates for that cinema alone. A name that matches no cinema falls back to all
     * cinemas.
     */
    private void selectCinema(String cinemaName) {
        if (getActivity() != null && isAdded()) {
            if (cinemaName.equals(getString(R.string.cines_todos))) {
                cinemaSelected = null;
                setUpDates(getDates());
            } else {
                if (cinemas != null && cinemas.size() > 0) {
                    int cinemaPosition = getCinemaPosition(cinemaName);
                    if (cinemaPosition >= 0) {
                        cinemaSelected = cinemas.get(cinemaPosition);
                        updateMovieSchedulesByCinema(cinemaSelected);
                        // If a stored cinema exists and its vista id differs from the new one, the
                        // food module's products are deleted and its database version is cleared
                        // before the new cinema is saved. If both ids match or either is null,
                        // nothing changes. With nothing stored, the cinema is just saved.
                        if (App.getInstance().getPrefs().contains("CINEMA_SELECTED")) {
                            com.ia.alimentoscinepolis.models.Cinema cinemaSelectedAlimentos =
                                    (com.ia.alimentoscinepolis.models.Cinema) App.getInstance().getPrefs().getSerializable("CINEMA_SELECTED");
                            if (cinemaSelectedAlimentos != null && cinemaSelected != null) {
                                if (cinemaSelectedAlimentos.getVistaId() != null && cinemaSelected.getVistaId() != null) {
                                    if (!cinemaSelectedAlimentos.getVistaId().equals(cinemaSelected.getVistaId())) {
                                        App.getInstance().getRealmHelper().deleteProducts();
                                        App.getInstance().getPrefs().clear("DATABASE_VERSION");
                                        App.getInstance().getPrefs().saveSerializable("CINEMA_SELECTED", getCinema(cinemaSelected));
                                    }
                                }
                            }
                        } else {
                            App.getInstance().getPrefs().saveSerializable("CINEMA_SELECTED", getCinema(cinemaSelected));
                        }
                        setUpDates(getDatesByCinema(cinemaSelected));
                    } else {
                        cinemaSelected = null;
                        setUpDates(getDates());
                    }
                }
            }
        }
    }

    /**
     * Tells the adapter whether the spinner is on the "all cinemas" placeholder, position 0, along
     * with the groups to show.
     */
    private void validateContainer(List<SchedulesByCinema> schedulesByCinemas) {
        if (spinnerCinemas.getSelectedItemPosition() == 0) {
            adapter.update(schedulesByCinemas, true);
        } else {
            adapter.update(schedulesByCinemas, false);
        }
    }

    /**
     * True while the stored cinema name contains the "all cinemas" label, which is also the
     * default when nothing is stored.
     */
    private boolean isGeneralFilter() {
        return preferences.getString("current.cinema", getString(R.string.cines_todos)).contains(getString(R.string.cines_todos));
    }

    private Comparator<String> compareFormatLanguages = new Comparator<String>() {
        @Override
        public int compare(String format1, String format2) {
            return format1.compareTo(format2);
        }
    };

    private Comparator<Cinema> comparadorNombre = (c1, c2) -> c1.getName().compareTo(c2.getName());

    /**
     * Orders date strings by calendar date; equal dates, or a string that cannot be parsed,
     * compare as 0.
     */
    private Comparator<String> comparadorFecha = (c1, c2) -> {
        int result = 0;
        try {
            if (!DateUtil.getDateSimpleFormat(c1).equals(DateUtil.getDateSimpleFormat(c2)))
                result = DateUtil.getDateSimpleFormat(c1).before(DateUtil.getDateSimpleFormat(c2)) ? -1 : 1;
        } catch (ParseException e) {
        }
        return result;
    };

    /**
     * Sorts by ascending distance, nearest first.
     */
    private Comparator<Cinema> comparadorDistance = (c1, c2) -> c1.getDistance() == c2.getDistance() ? 0 :
            c1.getDistance() < c2.getDistance() ? -1 : 1;

    /**
     * Sorts by ascending position, with explicit comparisons rather than subtraction.
     */
    private Comparator<Cinema> positionComparator = (c1, c2) -> (c1.getPosition() == c2.getPosition()) ? 0 :
            (c1.getPosition() < c2.getPosition()) ? -1 : 1;

    /**
     * Orders by release date, earliest first, and by name when dates are equal; a parse failure
     * compares as 0.
     */
    private Comparator<Movie> comparadorFechaEstreno = (movie1, movie2) -> {
        int result = 0;
        try {
            result = DateUtil.getDateOriginFormat(movie1.getReleaseDate()).equals(DateUtil.getDateOriginFormat(movie2.getReleaseDate())) ?
                    movie1.getName().compareTo(movie2.getName()) :
                    DateUtil.getDateOriginFormat(movie1.getReleaseDate()).before(DateUtil.getDateOriginFormat(movie2.getReleaseDate())) ? -1 : 1;
        } catch (ParseException e) {
        }
        return result;
    };
}
