/*
 * Loads the cinema list for a country, city and format through an interactor and pushes the result
 * or an error to the cinemas view. Results are stored in the presentation model first, and the
 * view is then told to show them. Every view call is guarded because the view may be detached when
 * the asynchronous callback arrives. pause stops the running request.
 */
package mx.com.ia.cinepolis4.ui.cinemas;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.domain.GetCinemasInteractor;
import mx.com.ia.cinepolis4.exception.CinepolisHttpException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.Cinema;

public class CinemasPresenter extends SimpleDroidMVPPresenter<CinemasView, CinemasModel> implements GetCinemasInteractor.OnGetCinemas {

    private GetCinemasInteractor mGetCinemasInteractor;

    @Inject
    public CinemasPresenter(GetCinemasInteractor getCinemasInteractor) {
        this.mGetCinemasInteractor = getCinemasInteractor;
        // Registering itself here is what routes the interactor's results to onGetCinemas and
        // onGetCinemasException.
        this.mGetCinemasInteractor.setListener(this);
    }

    public void getCinemas(String country, String city, String format) {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        mGetCinemasInteractor.call(country, city, format);
    }


    @Override
    public void onGetCinemas(List<Cinema> result) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
        }
        // A null result becomes an empty list, so the model never holds null cinemas.
        if (result == null) result = new ArrayList<>();
        getPresentationModel().setCinemas(result);

        if (getMvpView() != null) {
            getMvpView().showCinemas();
        }
    }

    @Override
    public void onGetCinemasException(Exception ex) {
        // Network failures and unresolved hosts share the network_error text, HTTP errors keep the
        // server's own message, and anything else gets unknown_error.
        if (ex instanceof CinepolisNetworkException || ex instanceof UnknownHostException) {
            if (getMvpView() != null) {
                // The text comes from the view's context, so with no view attached the model's
                // previous error message stays unchanged.
                getPresentationModel().setErrorMessage(getMvpView().getContext().getString(R.string.network_error));
            }
        } else if (ex instanceof CinepolisHttpException) {
            getPresentationModel().setErrorMessage(ex.getMessage());
        } else {
            if (getMvpView() != null) {
                getPresentationModel().setErrorMessage(getMvpView().getContext().getString(R.string.unknown_error));
            }
        }
        if (getMvpView() != null) {
            getMvpView().showFullScreenError(getPresentationModel().getErrorMessage());
        }
    }

    /**
     * Stops the interactor so no callback arrives while the screen is paused.
     */
    public void pause() {
        mGetCinemasInteractor.stop();
    }
}
