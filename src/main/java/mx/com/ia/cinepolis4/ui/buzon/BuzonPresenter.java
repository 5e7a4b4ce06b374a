/*
 * Connects BuzonView to three interactors: one for cities, one for a city's cinemas and one for
 * sending feedback. The constructor registers the presenter as listener on each, so results come
 * back as callbacks that reach the view only while a view is attached. Errors pass through
 * showError, which turns the exception type into text for the user. sendInfo sends the request
 * model the activity filled in, and pause stops all three interactors.
 */
package mx.com.ia.cinepolis4.ui.buzon;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.domain.BuzonInteractor;
import mx.com.ia.cinepolis4.domain.GetCinemasInteractor;
import mx.com.ia.cinepolis4.domain.GetCitiesInteractor;
import mx.com.ia.cinepolis4.exception.CinepolisHttpException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.Cinema;
import mx.com.ia.cinepolis4.models.City;
import mx.com.ia.cinepolis4.ui.buzon.model.BuzonRequest;
import mx.com.ia.cinepolis4.ui.buzon.model.BuzonResponse;

public class BuzonPresenter extends SimpleDroidMVPPresenter<BuzonView, BuzonRequest> implements GetCitiesInteractor.OnGetCities, GetCinemasInteractor.OnGetCinemas,
        BuzonInteractor.onBuzonListener {

    private GetCitiesInteractor mGetCitiesInteractor;
    private GetCinemasInteractor mGetCinemasInteractor;
    private BuzonInteractor mBuzonInteractor;

    @Inject
    public BuzonPresenter(GetCitiesInteractor getCitiesInteractor, GetCinemasInteractor getCinemasInteractor,
                          BuzonInteractor buzonInteractor) {
        mGetCitiesInteractor = getCitiesInteractor;
        mGetCinemasInteractor = getCinemasInteractor;
        mBuzonInteractor = buzonInteractor;
        // Registering here means every callback from these interactors reaches this presenter from
        // construction onward.
        this.mGetCitiesInteractor.setListener(this);
        this.mGetCinemasInteractor.setListener(this);
        this.mBuzonInteractor.setListener(this);
    }

    public void getCities(String countryCode){
        // Results come back through onGetCities or onGetCitiesException.
        this.mGetCitiesInteractor.getCitiesExcludeCinemas(countryCode);
    }

    public void getCinemas(String countryCode, String citieId){
        this.mGetCinemasInteractor.getCinemas(countryCode,citieId);
    }

    public void sendInfo() {
        // The loading dialog shown here is hidden in onSendInfo or onSendInfoError.
        if( getMvpView() != null) getMvpView().showLoading();
        this.mBuzonInteractor.sendInoBuzon(getPresentationModel());
    }

    @Override
    public void onGetCities(List<City> cities) {
        if( getMvpView()!= null )getMvpView().onShowCities(cities);
    }

    @Override
    public void onGetCitiesException(Exception e) {
        showError(e);
    }

    @Override
    public void onGetCinemas(List<Cinema> cinemas) {
        if( getMvpView()!= null )getMvpView().onShowCinemas(cinemas);
    }

    @Override
    public void onGetCinemasException(Exception e) {
        showError(e);
    }

    @Override
    public void onSendInfo(BuzonResponse response) {
        if( getMvpView()!= null ){
            getMvpView().hideLoading();
            // Only the response's message text is passed to the view.
            getMvpView().onSendInfo(response.getMessage());
        }
    }

    @Override
    public void onSendInfoError(Exception e) {
        if( getMvpView()!= null ) getMvpView().hideLoading();
        showError(e);
    }

    /**
     * Network exceptions and UnknownHostException map to the network-error text, and
     * CinepolisHttpException shows its own message. Any other exception maps to the unknown-error
     * text. Nothing is shown when no view is attached.
     */
    private void showError(Exception error) {
        if (getMvpView() != null) {
            if (error instanceof CinepolisNetworkException || error instanceof UnknownHostException) {
                getMvpView().onShowError(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.network_error));
            } else if (error instanceof CinepolisHttpException ){
                getMvpView().onShowError(error.getMessage());
            } else {
                getMvpView().onShowError(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.unknown_error));
            }
        }
    }

    public void pause() {
        this.mGetCitiesInteractor.stop();
        this.mGetCinemasInteractor.stop();
        this.mBuzonInteractor.stop();
    }
}
