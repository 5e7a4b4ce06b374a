/*
 * Shows a movie's showtimes by cinema for one date chosen in a spinner. onCreateView reads the
 * schedule response from the arguments, sets cinema distances when the stored permission flag and
 * a known location allow it, and binds the views only when a response exists. setUpDates fills the
 * spinner with dates that have at least one schedule, and both onCreateView and each selection run
 * updateCinemasSchedules, which builds that date's list through getMovieSchedules and sorts it by
 * cinema position for the adapter. On API 24 and up, state is saved and restored through the
 * application's save-state utility.
 */
package mx.com.ia.cinepolis4.ui.movie;

import android.app.Activity;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ia.alimentoscinepolis.models.Resolution;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Cinema;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.ui.home.models.FormatShowTimesV2;
import mx.com.ia.cinepolis4.ui.home.models.MovieSchedulesV2;
import mx.com.ia.cinepolis4.ui.home.models.ScheduleCinemaMovie;
import mx.com.ia.cinepolis4.ui.home.models.SchedulesDate;
import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;
import mx.com.ia.cinepolis4.ui.movie.adapter.CinemaMovieScheduleAdapter;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.utils.DateUtil;
import mx.com.ia.cinepolis4.utils.DividerItemDecoration;

public class SchedulesFragment  extends Fragment{

    /**
     * Bundle key under which newInstance stores the response and onCreateView reads it back.
     */
    public static final String SCHEDULES_ARG = "schedules.arg";
    @BindView(R.id.movies_container) NestedScrollView scrollViewMoviesContainer;
    @BindView(R.id.dates) MaterialSpinner dates;
    @BindView(R.id.cinemas) RecyclerView rvCinemas;

    private PreferencesHelper preferences;
    private Activity context;
    private GetSchedulesResponse scheduleResponse;
    /**
     * Dates shown in the spinner; the spinner's selected position indexes into this list, so the
     * two must stay in the same order.
     */
    private List<String> datesStrigns;
    private CinemaMovieScheduleAdapter adapter;

    /**
     * The response goes into the bundle as a Serializable and is read back only in onCreateView.
     */
    public static SchedulesFragment newInstance(GetSchedulesResponse schedules) {
        Bundle args = new Bundle();
        args.putSerializable(SCHEDULES_ARG, schedules);
        SchedulesFragment fragment = new SchedulesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // From API 24 on, the state is kept by the application instead of the bundle
        super.onCreate(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                CinepolisApplication.getInstance().getSaveStateUtil().restoreState(getClass().getName())
                : savedInstanceState);
        // Both are cached here because onCreateView and its adapters use them later.
        context = getActivity();
        preferences = CinepolisApplication.getInstance().getPreferences();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_schedule_v2, container, false);
        // Without arguments scheduleResponse stays null and the inflated layout is returned
        // without binding or filling its views.
        if(getArguments() != null) {
            scheduleResponse = (GetSchedulesResponse) getArguments().getSerializable(SCHEDULES_ARG);
            boolean locationAllowed = preferences.getBoolean("location.granted", false);
            if (locationAllowed) {
                Location currentLocation = CinepolisApplication.getInstance().getLocation();
                if (currentLocation != null) {
                    // Each cinema computes its own distance from the location; nothing runs when
                    // no location is known yet.
                    for (Cinema cinema : scheduleResponse.getCinemas()) {
                        cinema.setDistance(currentLocation);
                    }
                }
            }
        }
        if(scheduleResponse != null) {
            // Views are bound only here, so the fields annotated with BindView stay null when
            // there is no response.
            ButterKnife.bind(this, v);
            adapter = new CinemaMovieScheduleAdapter(context, new ArrayList<>());
            rvCinemas.setLayoutManager(new LinearLayoutManager(context));
            rvCinemas.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
            rvCinemas.setAdapter(adapter);
            rvCinemas.setHasFixedSize(true);
            rvCinemas.setNestedScrollingEnabled(false);
            // setUpDates must run first: it builds the date list that updateCinemasSchedules
            // indexes by the spinner's selection.
            setUpDates();
            updateCinemasSchedules();
        }
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Mirrors onCreate: on API 24 and up the bundle goes to the application's save-state
        // utility under this class name instead of the framework.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            CinepolisApplication.getInstance().getSaveStateUtil().saveState(getClass().getName(), outState);
        else
            super.onSaveInstanceState(outState);
    }

    /**
     * A date enters the list only if getMovieSchedules finds at least one entry for it; for dates
     * A, B and C where only B has showtimes, the spinner offers just B.
     */
    private void setUpDates(){
        datesStrigns = new ArrayList<>();
        for (String date : scheduleResponse.getDates()) {
            List<MovieSchedulesV2> movieSchedulesList = getMovieSchedules(date);
            if(!movieSchedulesList.isEmpty()){
                datesStrigns.add(date);
            }
        }

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.date_text_view, datesStrigns
                ) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final String horario = getItem(position);
                View row;
                // Rows are inflated only when the spinner has none to recycle; a reused row gets
                // its date text set again below.
                if(convertView == null){
                    row = LayoutInflater.from(getContext()).inflate(R.layout.item_date_movie, null);
                }else{
                    row = convertView;
                }

                TextView tvDate = (TextView) row.findViewById(R.id.tv_fecha);
                TextView tvDiscount = (TextView) row.findViewById(R.id.tv_descuento);
                tvDate.setText(DateUtil.getDateFormated(horario, getContext()));
                // Checks all cinemas again for every row drawn; the discount text and colour come
                // from the row's date.
                if(showSpecialPrices()) {
                    tvDiscount.setText(DateUtil.getDiscount(horario, getContext()));
                    tvDiscount.setTextColor(DateUtil.getDiscountColor(horario, getContext()));
                } else {
                    tvDiscount.setVisibility(View.GONE);
                }
                return row;
            }

            // Same as getView, but for the opened list, using the dialog row layout.
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                final String horario = getItem(position);
                View row;
                if(convertView == null){
                    row = LayoutInflater.from(getContext()).inflate(R.layout.item_date_movie_dialog, null);
                }else{
                    row = convertView;
                }

                TextView tvDate = (TextView) row.findViewById(R.id.tv_fecha);
                TextView tvDiscount = (TextView) row.findViewById(R.id.tv_descuento);
                tvDate.setText(DateUtil.getDateFormated(horario, getContext()));
                if(showSpecialPrices()) {
                    tvDiscount.setText(DateUtil.getDiscount(horario, getContext()));
                    tvDiscount.setTextColor(DateUtil.getDiscountColor(horario, getContext()));
                } else {
                    tvDiscount.setVisibility(View.GONE);
                }
                return row;
            }
        };

        dates.setAdapter(spinnerArrayAdapter);
        // Every selection rebuilds the cinema list for the newly chosen date.
        dates.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                updateCinemasSchedules();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Returns the scroll container to its top once the spinner is filled.
        scrollViewMoviesContainer.scrollTo(0, 0);
    }

    /**
     * Returns true as soon as one cinema has special prices enabled; with no cinemas the result is
     * false.
     */
    private boolean showSpecialPrices(){
        boolean isSpecialPrices = false;
        for(Cinema cinema: scheduleResponse.getCinemas()){
            isSpecialPrices = cinema.getSettings().is_special_prices();
            if(isSpecialPrices)
                break;
        }
        return isSpecialPrices;
    }

    /**
     * Does nothing when no date has schedules. Otherwise the chosen date's entries are filtered
     * and sorted by cinema position, then passed to the adapter with the formats and the medium
     * media-icon route.
     */
    private void updateCinemasSchedules(){
        if(!datesStrigns.isEmpty()) {
            List<MovieSchedulesV2> movieSchedulesList = getMovieSchedules(datesStrigns.get(dates.getSelectedItemPosition()));
            movieSchedulesList = arrangeListByPosition(movieSchedulesList);
            adapter.setFormats(movieSchedulesList, scheduleResponse.getFormats()
                    , scheduleResponse.getRouteMedium(getString(R.string.media_icon)));
        }
    }

    /**
     * For each schedule entry, getShowTimesByDate picks the showtimes of the given date; entries
     * with none, or whose movie id is not in the response, are skipped, and the rest become items
     * carrying the cinema, city, movie and showtimes. If the date string cannot be parsed, the
     * list comes back empty.
     */
    private List<MovieSchedulesV2> getMovieSchedules(String fecha){
        List<MovieSchedulesV2> movieSchedules = new ArrayList<>();
        try {
            Date filterDate = DateUtil.getDateSimpleFormat(fecha);
            for (ScheduleCinemaMovie schedule : scheduleResponse.getSchedules()) {
                List<FormatShowTimesV2> showtimes = getShowTimesByDate(schedule, filterDate);
                if (showtimes != null && !showtimes.isEmpty()) {
                    Movie movie = getMovie(schedule.getMovieID());
                    // A poster value that does not start with the http string is treated as a
                    // relative path and prefixed with the route for the app's resolution: large,
                    // medium, or small for any other value.
                    if (movie != null && !movie.getMedia(getString(R.string.media_poster)).startsWith(getString(R.string.http))) {
                        Resolution resolution = CinepolisApplication.getInstance().getResolution();
                        if (resolution == Resolution.LARGE)
                            movie.setPoster(scheduleResponse.getRouteLarge(getString(R.string.media_poster))
                                    .concat(movie.getMedia(getString(R.string.media_poster))));
                        else if (resolution == Resolution.MEDIUM)
                            movie.setPoster(scheduleResponse.getRouteMedium(getString(R.string.media_poster))
                                    .concat(movie.getMedia(getString(R.string.media_poster))));
                        else
                            movie.setPoster(scheduleResponse.getRouteSmall(getString(R.string.media_poster))
                                    .concat(movie.getMedia(getString(R.string.media_poster))));
                    }
                    if (movie != null) {
                        MovieSchedulesV2 movieSchedule = new MovieSchedulesV2();
                        // getCinema may give null here; such items are dropped later by
                        // arrangeListByPosition.
                        movieSchedule.cinema = getCinema(schedule.getCinemaID());
                        movieSchedule.cityId = schedule.getCityID();
                        movieSchedule.movie = movie;
                        movieSchedule.schedule = showtimes;
                        movieSchedules.add(movieSchedule);
                    }
                }
            }
        }catch (ParseException ignored){}
        return movieSchedules;
    }

    /**
     * Dates are compared as instants in milliseconds, so both strings must parse to the same
     * moment; the first match wins, unparseable dates are skipped, and no match gives an empty
     * list.
     */
    private List<FormatShowTimesV2> getShowTimesByDate(ScheduleCinemaMovie schedule, Date filterDate){
        List<FormatShowTimesV2> formats = new ArrayList<>();
        for(SchedulesDate schedulesDate : schedule.getDates()){
            try {
                Date date = DateUtil.getDateSimpleFormat(schedulesDate.getDate());
                if(date.getTime() == filterDate.getTime()){
                    formats = schedulesDate.getFormats();
                    break;
                }
            } catch (ParseException ignored) {}
        }
        return formats;
    }

    /**
     * Linear search by id; returns null when the response has no such movie.
     */
    private Movie getMovie(int movieID){
        for(Movie movie: scheduleResponse.getMovies()){
            if(movie.getId() == movieID){
                return movie;
            }
        }
        return null;
    }

    /**
     * Linear search by id; null when no cinema matches.
     */
    private Cinema getCinema(int cinemaID){
        for(Cinema cinema: scheduleResponse.getCinemas()){
            if(cinema.getId() == cinemaID){
                return cinema;
            }
        }
        return null;
    }

    /**
     * Sorts a copy, so the caller's list keeps its order. Entries without a cinema are left out.
     * The order is ascending by cinema position, the same order MovieModel gives its cinemas.
     */
    private List<MovieSchedulesV2> arrangeListByPosition(List<MovieSchedulesV2> list){
        List<MovieSchedulesV2> arrangedList = new ArrayList<>();
        arrangedList.clear();
        for (MovieSchedulesV2 item : list) {
            if (item.cinema != null) {
                arrangedList.add(item);
            }
        }
        // Same comparator as MovieModel: positions 5 and 2 give 3, so the cinema at position 2 is
        // listed first.
        Collections.sort(arrangedList, (schedules1, schedules2) -> schedules1.cinema.getPosition() - schedules2.cinema.getPosition());
        return arrangedList;
    }
}
