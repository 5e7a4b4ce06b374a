/*
 * Drives the movie screen in two network steps: when the model lacks a movie, setMovie fetches it
 * by id, onGetMovie stores it and asks for that movie's schedules, and onGetSchedulesV2 hands both
 * to the view. The presenter registers itself as the listener of every interactor it receives, so
 * all results arrive through the callback methods here. Loading is shown before the movie request
 * and hidden in whichever callback ends the chain. Wishlist subscribe and unsubscribe requests go
 * through the Firebase interactor and carry the device's instance token.
 */
package mx.com.ia.cinepolis4.ui.movie;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ia.alimentoscinepolis.connection.domain.FirebaseInteractor;
import com.ia.alimentoscinepolis.models.AddFirebaseTopicRequest;
import com.ia.alimentoscinepolis.models.responses.AddFirebaseTopicResponse;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.domain.GetMovieIneractor;
import mx.com.ia.cinepolis4.domain.GetScheduleInteractor;
import mx.com.ia.cinepolis4.exception.CinepolisHttpException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.models.MovieSerializable;
import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public class MoviePresenter extends SimpleDroidMVPPresenter<MovieView, MovieModel>
        implements FirebaseInteractor.SubscribeToken, FirebaseInteractor.UnsubscribeTokenListener , GetMovieIneractor.OnGetMovie
        ,GetScheduleInteractor.OnGetSchedules{

    private PreferencesHelper preferencesHelper;
    private FirebaseInteractor firebaseInteractor;
    private GetMovieIneractor moviesInteractor;
    private GetScheduleInteractor scheduleInteractor;

    /**
     * Each interactor gets this presenter as its listener here, so any call made through them
     * reports back to the callbacks below; without these lines their results would reach no one.
     */
    @Inject public MoviePresenter(PreferencesHelper preferencesHelper, FirebaseInteractor firebaseInteractor
            , GetMovieIneractor moviesInteractor, GetScheduleInteractor scheduleInteractor) {
        this.preferencesHelper = preferencesHelper;
        this.firebaseInteractor = firebaseInteractor;
        this.firebaseInteractor.setSubscribeListener(this);
        this.firebaseInteractor.setDeleteListener(this);
        this.moviesInteractor = moviesInteractor;
        this.moviesInteractor.setListener(this);
        this.scheduleInteractor = scheduleInteractor;
        this.scheduleInteractor.setListener(this);
    }

    /**
     * If the model already holds a movie, it is shown with the stored schedule and no request is
     * made. Otherwise loading is shown and the movie is fetched by id for the stored country,
     * which defaults to "ES". Nothing happens while no view is attached.
     */
    public void setMovie(){
        if(getMvpView() != null) {
            if(getPresentationModel().getMovie() != null) {
                getMvpView().setMovie(getPresentationModel().getMovie());
                getMvpView().setSchedule(getPresentationModel().getScheduleResponse());
            }else{
                getMvpView().showLoading();
                moviesInteractor.call(true, getPresentationModel().getMovieId(),
                        preferencesHelper.getString("current.country", "ES"));
            }
        }
    }

    /**
     * Builds a wishlist topic request for the given movie id and country with the current Firebase
     * instance token and passes it to the interactor, whose outcome arrives in OnSubscribeToken or
     * OnSubscribeTokenError.
     */
    public void subscribe(int movie_id, String countryCode){
        AddFirebaseTopicRequest request = new AddFirebaseTopicRequest();
        request.setCountryCode(countryCode);
        request.setTopicType("wishlist");
        request.setToken(FirebaseInstanceId.getInstance().getToken());
        request.setId(movie_id);
        firebaseInteractor.subscribeToken(request);
    }

    /**
     * Same request as subscribe, sent to the unsubscribe call; the result comes back through
     * onDelete or onDeleteError.
     */
    public void unsubscribe(int movie_id, String countryCode){
        AddFirebaseTopicRequest request = new AddFirebaseTopicRequest();
        request.setCountryCode(countryCode);
        request.setTopicType("wishlist");
        request.setToken(FirebaseInstanceId.getInstance().getToken());
        request.setId(movie_id);
        firebaseInteractor.unsubscribeToken(request);
    }

    @Override
    public void OnSubscribeToken(AddFirebaseTopicResponse response) {

    }

    @Override
    public void OnSubscribeTokenError(Throwable throwable) {

    }

    @Override
    public void onDelete(AddFirebaseTopicResponse deleteResponse) {

    }

    @Override
    public void onDeleteError(Throwable throwable) {

    }

    /**
     * Last step of the load chain. The response goes into the model first, because
     * setScheduleResponse is what sorts the cinemas, and the view then receives the stored movie
     * and schedule. Loading is hidden here, not in onGetMovie.
     */
    @Override
    public void onGetSchedulesV2(GetSchedulesResponse response) {
        if(getMvpView() != null) {
            getMvpView().hideLoading();
            getPresentationModel().setScheduleResponse(response);
            getMvpView().setMovie(getPresentationModel().getMovie());
            getMvpView().setSchedule(getPresentationModel().getScheduleResponse());
        }
    }

    /**
     * When schedules fail, the movie fetched earlier is still shown, just without a schedule.
     */
    @Override
    public void onGetSchedulesError(Throwable throwable) {
        if(getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().setMovie(getPresentationModel().getMovie());
        }
    }

    /**
     * Runs without checking the view: it stores the movie in the model and requests schedules for
     * a one-element movie list in the stored country and city, falling back to "ES" and 0. Loading
     * stays visible until a schedules callback arrives.
     */
    @Override
    public void onGetMovie(Movie movie) {
        getPresentationModel().setMovie(new MovieSerializable(movie));
        List<Integer> movies = new ArrayList<>();
        movies.add(movie.getId());
        scheduleInteractor.getSchedules(preferencesHelper.getString("current.country", "ES")
                , movies, Collections.singletonList(preferencesHelper.getInt("current.city", 0)), null);
    }

    /**
     * Network failures and unknown hosts get the network error text, HTTP failures show their own
     * message, and anything else gets the unknown-error text.
     */
    @Override
    public void onGetMovieError(Throwable throwable) {
        if(getMvpView() != null) {
            getMvpView().hideLoading();
            if(throwable instanceof CinepolisNetworkException || throwable instanceof UnknownHostException)
                getMvpView().showError(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.network_error));
            else if(throwable instanceof CinepolisHttpException) {
                getMvpView().showError(throwable.getMessage());
            }else
                getMvpView().showError(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.unknown_error));
        }
    }
}
