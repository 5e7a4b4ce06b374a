/*
 * Shows movies in an asymmetric grid and narrows them to one cinema when the home activity reports
 * a cinema selection. Movies and cinemas are pushed in from outside, and setMovieAdapter rebuilds
 * the whole grid adapter, span settings and analytics report on each call. onCreate registers the
 * fragment as the grid listener of its activity, so the host must be a HomeActivityMVP or the cast
 * fails. On Android N and later, saved state goes through the application's save-state utility,
 * keyed by class name, instead of the bundle.
 */
package mx.com.ia.cinepolis4.ui.peliculas;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.felipecsl.asymmetricgridview.library.Utils;
import com.felipecsl.asymmetricgridview.library.widget.AsymmetricGridView;
import com.felipecsl.asymmetricgridview.library.widget.AsymmetricGridViewAdapter;
import com.ia.alimentoscinepolis.App;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Cinema;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.home.adapter.CarteleraAsymetricAdapter;
import mx.com.ia.cinepolis4.ui.home.listeners.OnMovieSelected;

public class PeliculasGridFragment extends BaseFragmentNoVMP implements HomeActivityMVP.ItemCinemaSelectedGrid {

    private AsymmetricGridView moviesGrid;
    private SwipeRefreshLayout swipe;

    private OnMovieSelected onMovieSelectedListener;
    private CarteleraAsymetricAdapter movieAsymetricAdapter;

    /**
     * Holds the full unfiltered list, and filtering builds a new list, so every cinema selection
     * starts again from all movies.
     */
    private List<Movie> items = new ArrayList<>();
    private List<Cinema> cinemas = new ArrayList<>();

    public PeliculasGridFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // On N and later, the incoming bundle is ignored and the state stored under this class
        // name is used instead, which matches what onSaveInstanceState writes.
        super.onCreate(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? CinepolisApplication.getInstance().getSaveStateUtil().
                restoreState(getClass().getName()) : savedInstanceState);
        ((HomeActivityMVP) getActivity()).setGridListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_peliculas_grid, container, false);
        moviesGrid = (AsymmetricGridView) view.findViewById(R.id.movies);
        // Movies pushed in before the view existed are shown once the grid is inflated.
        if (items != null)
            setMovieAdapter(items);
        preferences.saveBoolean("was.loaded.by.filter", false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The context can be null while the fragment is detached, so the page view is sent only
        // when it is present.
        if (getContext() != null) {
            App.getInstance().getGaController().sendPage(getContext().getString(R.string.cartelera_grid));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            CinepolisApplication.getInstance().getSaveStateUtil().saveState(getClass().getName(), outState);
        } else {
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume clears the stored current cinema and hides the language options. The title
        // switches to now playing when the stored category contains the now-playing setting text.
        // A missing key defaults to that same text, so it also gets the now-playing title.
        preferences.clear("current.cinema");
        if (getActivity() != null) {
            ((HomeActivityMVP) getActivity()).showLanguages(false);
            if (preferences.getString("curren.category",
                    getString(R.string.setting_filter_now_playing)).contains(getString(R.string.setting_filter_now_playing))) {
                ((HomeActivityMVP) getActivity()).changeTitle(getString(R.string.filter_now_playing));
            }

        }

    }

    public void setOnMovieSelectedListener(PeliculasFragments listener) {
        this.onMovieSelectedListener = listener;
    }

    /**
     * Unlike setItems, which only replaces the data, this also rebuilds the grid. Note that the
     * adapter is given the caller's list, not the copy kept in items.
     */
    public void setMovies(List<Movie> movies) {
        items.clear();
        items.addAll(movies);
        setMovieAdapter(movies);
    }

    public void setItems(List<Movie> movies) {
        items.clear();
        items.addAll(movies);
    }

    public void setCinemas(List<Cinema> cinemas) {
        this.cinemas.clear();
        this.cinemas.addAll(cinemas);
    }

    /**
     * Does nothing when there is no context. Otherwise it sets spans, wraps a new
     * CarteleraAsymetricAdapter carrying the movie-selected listener in an
     * AsymmetricGridViewAdapter, and applies the column width computed by columnSize.
     */
    private void setMovieAdapter(List<Movie> items) {
        if (getContext() != null) {
            setAdapterLayout(items);
            movieAsymetricAdapter = new CarteleraAsymetricAdapter(getContext(), items);
            movieAsymetricAdapter.setListener(onMovieSelectedListener);
            int columnWidth = Utils.dpToPx(getContext(), columnSize());
            AsymmetricGridViewAdapter moviesAdapter = new AsymmetricGridViewAdapter<>(getContext(), moviesGrid, movieAsymetricAdapter);
            moviesAdapter.recalculateItemsPerRow();
            moviesGrid.setAdapter(moviesAdapter);
            moviesGrid.setRequestedColumnWidth(columnWidth);
            moviesGrid.setFocusableInTouchMode(true);
            // Below Lollipop, pull-to-refresh is gated by hand through this scroll listener
            // instead of nested scrolling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                moviesGrid.setNestedScrollingEnabled(true);
            } else {
                moviesGrid.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                    }

                    @Override
                    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        if (swipe != null) {
                            // With no laid-out child, for example an empty grid, it returns early
                            // and leaves the swipe state unchanged.
                            if (moviesGrid.getChildAt(0) == null)
                                return;
                            boolean firstItemVisible = moviesGrid.getFirstVisiblePosition() == 0;

                            int topFirstVisible = moviesGrid.getChildAt(0).getTop();
                            // Refresh is enabled only when position 0 is visible and its top edge
                            // is at or below the grid top. For example, a top of -12 px disables
                            // it.
                            if (firstItemVisible && topFirstVisible >= 0)
                                swipe.setEnabled(true);
                            else
                                swipe.setEnabled(false);
                        }
                    }
                });
            }
            moviesAdapter.notifyDataSetChanged();
            moviesGrid.invalidateViews();
        }
    }

    /**
     * Mutates each Movie: indexes 0 and 1 get the bigger vertical span and all later ones the
     * normal span, both derived from the movie's position. It also joins each field with a
     * trailing space, so ratings A and B give "A B ". There is one analytics call per rebuild,
     * which still happens for an empty list.
     */
    private void setAdapterLayout(List<Movie> moviesList) {
        String movieNames = "";
        String originalMovieName = "";
        String rating = "";
        String genre = "";
        for (int i = 0; i < moviesList.size(); i++) {
            Movie movie = moviesList.get(i);
            rating = rating.concat(movie.getRating() + " ");
            genre = genre.concat(movie.getGenre() + " ");
            originalMovieName = originalMovieName.concat(movie.getOriginalName() + " ");
            movieNames = movieNames.concat(movie.getName() + " ");
            switch (i) {
                case 0:
                case 1:
                    movie.setVerticalBiggerSpan(movie.getPosition());
                    break;
                default:
                    movie.setVertcalSpan(movie.getPosition());
                    break;
            }
        }
        App.getInstance().getGaController().addMovieProduct(movieNames,
                "", originalMovieName,
                genre, rating);
    }

    /**
     * A width of 1080 px at density 3 gives 360 dp, divided by 6 that is 60, and minus the padding
     * of 6 the result is 54 dp. The caller converts this to pixels. It is only reached from
     * setMovieAdapter after its context check.
     */
    private int columnSize() {
        int denstyPadding = 6;
        int whishedColumns = 6;
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        float density = getContext().getResources().getDisplayMetrics().density;
        float screenDensity = (float) screenWidth / density;
        float columnsDensity = screenDensity / whishedColumns;
        int finalColumnDensity = (int) Math.floor(columnsDensity) - denstyPadding;
        return finalColumnDensity;
    }

    /**
     * While swipe is null, the pre-Lollipop scroll listener leaves refresh untouched.
     */
    public void setSwipe(SwipeRefreshLayout swipe) {
        this.swipe = swipe;
    }

    @Override
    public void onCinemaSelected(String cinemaName) {
        // Selections that arrive while the fragment is not added are ignored.
        if (isAdded()) {
            int cinemaId = getCinemaId(cinemaName);
            setMovieAdapter(filterMoviesByCinema(cinemaId));
        }
    }

    /**
     * A movie is added once per matching entry, so a duplicated cinema id adds it twice. The
     * Integer entries are unboxed for the comparison, so they are compared by value.
     */
    private List<Movie> filterMoviesByCinema(int id) {
        List<Movie> filteredMovies = new ArrayList<>();

        for (Movie movie : items) {
            for (Integer cinemaId : movie.getCinemas()) {
                if (cinemaId == id) {
                    filteredMovies.add(movie);
                }
            }
        }
        return filteredMovies;
    }

    /**
     * Uses a substring match, and the last matching cinema wins. When nothing matches, the id is 0
     * and the filter keeps only movies that list cinema 0.
     */
    private int getCinemaId(String cinemaName) {
        int id = 0;
        for (Cinema cinema : cinemas) {
            if (cinema.getName().contains(cinemaName)) {
                id = cinema.getId();
            }
        }

        return id;
    }
}
