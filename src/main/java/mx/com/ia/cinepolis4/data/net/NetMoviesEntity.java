/*
 * Turns MoviesService responses into a stream of Movie objects whose image and trailer fields hold
 * full paths. Each method picks either a network-forcing service call or a regular one. In a
 * flatMap it then emits the response's movies, or an error built by ResponseUtils when the
 * response is unsuccessful. The prefix for poster, horizontal poster and synopsis background
 * follows the application's current Resolution (large, medium, otherwise small), while the trailer
 * prefix always comes from the medium route. In getMovies the flatMap fills the prefixes and the
 * multimedia list, and the map step after it reads them, so the two anonymous functions share that
 * captured state.
 */
package mx.com.ia.cinepolis4.data.net;

import com.ia.alimentoscinepolis.models.Resolution;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.data.entities.MoviesEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.MoviesService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import com.ia.alimentoscinepolis.ui.compra.models.Media;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.models.MovieResponse;
import mx.com.ia.cinepolis4.models.MoviesResponse;
import mx.com.ia.cinepolis4.ui.movie.model.Multimedia;
import mx.com.ia.cinepolis4.utils.ConectivityUtil;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

/**
 * Movie source backed by MoviesService. getMovies keeps image route prefixes in a holder local to
 * each call, while getMovie keeps its prefixes in locals.
 */
public class NetMoviesEntity implements MoviesEntity {

    /**
     * Set only by the constructor; every request in this class goes through it.
     */
    private MoviesService moviesService;

    public NetMoviesEntity(MoviesService moviesService) {
        this.moviesService = moviesService;
    }

    /**
     * Only the regular call sends the cinema ids; the network-forcing call sends just the country
     * code and city ids, so the cinema filter is dropped whenever forceNetwork stays true.
     */
    @Override
    public Observable<Movie> getMovies(boolean forceNetwork, List<Integer> cinemas, String contryCode, List<Integer> cities) {
        Observable<Response<MoviesResponse>> moviesObservable;
        String ciudadesStr = null;
        String cinemasStr = null;
        // Filled from the response's routes in the flatMap, then set on each emitted movie; every
        // movie of the call gets this same list object.
        final List<Multimedia> multimedias = new ArrayList<>();
        // Prefixes for this call: poster, poster horizontal, background, trailer.
        final String[] prefixes = {"", "", "", ""};

        // An empty list is treated the same as null, so the service gets null instead of an
        // imploded empty list.
        if (cities != null && !cities.isEmpty()) {
            ciudadesStr = ResponseUtils.implode(cities);
        }

        if (cinemas != null && !cinemas.isEmpty()) {
            cinemasStr = ResponseUtils.implode(cinemas);
        }

        // Without connectivity the cached request is always used
        if (!ConectivityUtil.isOnline(CinepolisApplication.getInstance().getApplicationContext())) {
            forceNetwork = false;
        }

        // forceNetwork can only still be true here when the device is online.
        if (forceNetwork) {
            moviesObservable = moviesService.getMoviesFromNetwork(contryCode, ciudadesStr);
        } else {
            // The first argument is always the fixed string "all".
            moviesObservable = moviesService.getMovies("all", cinemasStr, contryCode, ciudadesStr);
        }

        List<Movie> movies = new ArrayList<>();
        Observable.from(movies);

        return moviesObservable.flatMap(new Func1<Response<MoviesResponse>, Observable<Movie>>() {
            @Override
            public Observable<Movie> call(Response<MoviesResponse> response) {

                // An unsuccessful response becomes an Observable error from
                // ResponseUtils.processErrorResponse, so subscribers get onError and no movies are
                // emitted.
                if (response.isSuccessful()) {
                    // Resolution is read for each response rather than once per call. For example,
                    // with MEDIUM prefixes[0] becomes body.getRouteMedium("poster").
                    Resolution resolution = CinepolisApplication.getInstance().getResolution();
                    // The trailer prefix ignores resolution and always uses the medium route.
                    prefixes[3] = response.body().getRouteMedium("trailer_mp4");
                    if (resolution == Resolution.LARGE) {
                        prefixes[0] = response.body().getRouteLarge("poster");
                        prefixes[1] = response.body().getRouteLarge("poster_horizontal");
                        prefixes[2] = response.body().getRouteLarge("background_synopsis");
                    } else if (resolution == Resolution.MEDIUM) {
                        prefixes[0] = response.body().getRouteMedium("poster");
                        prefixes[1] = response.body().getRouteMedium("poster_horizontal");
                        prefixes[2] = response.body().getRouteMedium("background_synopsis");
                    } else {
                        prefixes[0] = response.body().getRouteSmall("poster");
                        prefixes[1] = response.body().getRouteSmall("poster_horizontal");
                        prefixes[2] = response.body().getRouteSmall("background_synopsis");
                    }

                    // Cleared before refilling, so a second response in the same stream replaces
                    // the routes of the first instead of adding to them. If the routes are null,
                    // the list stays empty.
                    multimedias.clear();
                    if (response.body().getRoutes() != null) {
                        multimedias.addAll(response.body().getRoutes());
                    }

                    // The prefixes are assigned before this returns, so the map step below
                    // sees them for each movie emitted here.
                    return Observable.from(response.body().getMovies());
                } else {
                    return Observable.error(ResponseUtils.processErrorResponse(response));
                }
            }
        }).map(new Func1<Movie, Movie>() {
            @Override
            public Movie call(Movie movie) {
                // Each field is rewritten only when its media entry is present and non-empty; a
                // movie without media keeps its fields unchanged. Example: prefix "p/" and poster
                // media "a.jpg" give the poster "p/a.jpg".
                if (movie.getMedia() != null) {
                    if (movie.getMedia("poster") != null && movie.getMedia("poster").length() > 0) {
                        movie.setPoster(prefixes[0] + movie.getMedia("poster"));
                    }

                    if (movie.getMedia("poster_horizontal") != null && movie.getMedia("poster_horizontal").length() > 0) {
                        movie.setPosterHorizontal(prefixes[1] + movie.getMedia("poster_horizontal"));
                    }

                    if (movie.getMedia("background_synopsis") != null && movie.getMedia("background_synopsis").length() > 0) {
                        movie.setSynopsisBackground(prefixes[2] + movie.getMedia("background_synopsis"));
                    }

                    if (movie.getMedia("trailer_mp4") != null && movie.getMedia("trailer_mp4").length() > 0) {
                        movie.setTrailer(prefixes[3] + movie.getMedia("trailer_mp4"));
                    }
                }

                // Runs even when the movie has no media, so every movie carries the list.
                movie.setMultimedia(multimedias);

                return movie;
            }
        });
    }

    /**
     * Unlike getMovies, this makes no connectivity check, so forceNetwork is used as passed. It
     * emits exactly one Movie for each successful response.
     */
    @Override
    public Observable<Movie> getMovie(boolean forceNetwork, String movieId, String contryCode) {
        Observable<Response<MovieResponse>> movieObservable;
        if (forceNetwork) {
            movieObservable = moviesService.getMovieFromNetwork(movieId, contryCode);
        } else {
            movieObservable = moviesService.getMovie(movieId, contryCode);
        }
        return movieObservable.flatMap(new Func1<Response<MovieResponse>, Observable<Movie>>() {
            @Override
            public Observable<Movie> call(Response<MovieResponse> response) {
                if (response.isSuccessful()) {
                    // Here the prefixes live in locals, because the whole rewrite happens inside
                    // this one flatMap call.
                    String trailerUrl = response.body().getRouteMedium("trailer_mp4");
                    String posterUrl, posterHorizontalUrl, backgroudUrl;
                    Resolution resolution = CinepolisApplication.getInstance().getResolution();
                    if (resolution == Resolution.LARGE) {
                        posterUrl = response.body().getRouteLarge("poster");
                        posterHorizontalUrl = response.body().getRouteLarge("poster_horizontal");
                        backgroudUrl = response.body().getRouteLarge("background_synopsis");
                    } else if (resolution == Resolution.MEDIUM) {
                        posterUrl = response.body().getRouteMedium("poster");
                        posterHorizontalUrl = response.body().getRouteMedium("poster_horizontal");
                        backgroudUrl = response.body().getRouteMedium("background_synopsis");
                    } else {
                        posterUrl = response.body().getRouteSmall("poster");
                        posterHorizontalUrl = response.body().getRouteSmall("poster_horizontal");
                        backgroudUrl = response.body().getRouteSmall("background_synopsis");
                    }

                    // Poster and horizontal poster are rewritten only when the movie already has a
                    // non-empty value in that field. The new value joins the prefix with the media
                    // entry, not with the old field value.
                    Movie movie = response.body().getMovie();
                    if (movie.getPoster() != null && movie.getPoster().length() > 0) {
                        movie.setPoster(posterUrl + movie.getMedia("poster"));
                    }

                    if (movie.getPosterHorizontal() != null && movie.getPosterHorizontal().length() > 0) {
                        movie.setPosterHorizontal(posterHorizontalUrl + movie.getMedia("poster_horizontal"));
                    }

                    if(movie.getMedia() != null){
                        // contains matches any media code that includes the text. Each matching
                        // entry sets the background or trailer again from the same inputs.
                        for (Media media: movie.getMedia()){
                            if (media.getCode().contains("background_synopsis")) {
                                movie.setSynopsisBackground(backgroudUrl + movie.getMedia("background_synopsis"));
                            }
                            if (media.getCode().contains("trailer_mp4")) {
                                // The trailer is set only when its media entry is non-empty, so an
                                // empty entry leaves the trailer field untouched.
                                if (!movie.getMedia("trailer_mp4").isEmpty()) {
                                    movie.setTrailer(trailerUrl + movie.getMedia("trailer_mp4"));
                                }
                            }
                        }
                    }

                    return Observable.just(movie);
                } else {
                    return Observable.error(ResponseUtils.processErrorResponse(response));
                }
            }
        });
    }
}
