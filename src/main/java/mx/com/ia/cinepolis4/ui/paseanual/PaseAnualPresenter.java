/*
 * Validates an annual cinema pass and remembers it for later purchases. validaPaseAnual keeps the
 * entered number and PIN in the presentation model and asks GetTicketsInteractor to check them.
 * The interactor answers through onPaseValido, which persists the pass under KEY_ANNUAL_PASS and
 * sets KEY_USE_ANNUAL_PASS, or through onValidaPaseError, which turns the exception into a message
 * for the view. attachView pre-fills the view from a stored pass, and startTicketSelection hands
 * control back to the activity. The presenter also listens for YelmoIdInteractor card results,
 * where success and failure both end in the same validated callback on the view.
 */
package mx.com.ia.cinepolis4.ui.paseanual;

import android.app.Activity;

import com.ia.alimentoscinepolis.App;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.domain.GetTicketsInteractor;
import mx.com.ia.cinepolis4.domain.YelmoIdInteractor;
import mx.com.ia.cinepolis4.exception.CinepolisHttpException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.ui.paseanual.models.PaseAnual;
import mx.com.ia.cinepolis4.ui.tarjetas.models.AddCardResponse;
import mx.com.ia.cinepolis4.ui.ticketsselect.TicketsSelectActivity;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.utils.ParseUtil;

public class PaseAnualPresenter extends SimpleDroidMVPPresenter<PaseAnualView, PaseAnualModel>
        implements GetTicketsInteractor.ValidaPaseAnualListener, YelmoIdInteractor.AddCardsListener {

    private GetTicketsInteractor getTicketsInteractor;
    private YelmoIdInteractor yelmoIdInteractor;
    private PreferencesHelper preferences;

    @Inject
    public PaseAnualPresenter(GetTicketsInteractor getTicketsInteractor,
                              YelmoIdInteractor yelmoIdInteractor) {
        this.getTicketsInteractor = getTicketsInteractor;
        // Both listeners are registered here, before any view is attached, so callbacks can arrive
        // while getMvpView() is null; that is why every callback checks it.
        this.getTicketsInteractor.setValidaPaseAnualListener(this);
        // Preferences come from the application singleton rather than the injected constructor, so
        // this presenter shares the store used elsewhere in the app.
        this.preferences = CinepolisApplication.getInstance().getPreferences();
        this.yelmoIdInteractor = yelmoIdInteractor;
        this.yelmoIdInteractor.setAddCardsListener(this);
    }

    @Override
    public void attachView(PaseAnualView mvpView, PaseAnualModel presentationModel) {
        super.attachView(mvpView, presentationModel);
        // Only a previously validated pass exists under this key; when it is absent, the view's
        // field is left as it is.
        if (preferences.contains("KEY_ANNUAL_PASS")) {
            String jsonPaseAnual = preferences
                    .loadSensitiveData("KEY_ANNUAL_PASS", "");
            // The stored value is read back as JSON into a PaseAnual, and only its number is
            // pushed to the view, so the PIN is not shown.
            PaseAnual paseAnual = ParseUtil.jsonToObject(jsonPaseAnual, PaseAnual.class);
            getMvpView().setAnnualPass(paseAnual.getNumber());
        }
    }

    @Override
    public void detachView() {
        // The ticket interactor is stopped before the base detach, so a pending validation does
        // not call back into a view that is being released.
        getTicketsInteractor.stop();
        super.detachView();
    }

    public void validaPaseAnual(String numeroTarjeta, String pin) {
        if (getMvpView() != null) {
            getMvpView().showProgress();
        }
        PaseAnual paseAnual = new PaseAnual();
        paseAnual.setNumber(numeroTarjeta);
        paseAnual.setPin(pin);
        // The pass is stored in the model before the request, so onPaseValido can read the same
        // number and PIN once the server accepts them.
        getPresentationModel().setPaseAnual(paseAnual);
        getTicketsInteractor.validaPaseAnual(numeroTarjeta, pin);
    }

    @Override
    public void onPaseValido() {
        PaseAnual paseAnual = getPresentationModel().getPaseAnual();
        // These values are saved whether or not a view is attached, so a validation that finishes
        // after the screen closes is still remembered.
        preferences.saveSensitiveData("KEY_ANNUAL_PASS", paseAnual.toString());
        preferences.saveBoolean("KEY_USE_ANNUAL_PASS", true);
        if (getMvpView() != null) {
            getMvpView().hideProgress();
            getMvpView().onPaseAnualValidado();
        }
    }

    @Override
    public void onValidaPaseError(Exception e) {
        if (getMvpView() != null) {
            getMvpView().hideProgress();
            // Network failures and unresolved hosts share one localized message, HTTP errors show
            // the exception's own message, and any other exception falls back to a generic
            // message.
            if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
                getMvpView().onValidaPasesError(getMvpView().getContext()
                        .getString(R.string.network_error));
            } else if (e instanceof CinepolisHttpException) {
                getMvpView().onValidaPasesError(e.getMessage());
            } else {
                getMvpView().onValidaPasesError(getMvpView().getContext()
                        .getString(R.string.unknown_error));
            }
        }
    }

    /**
     * The calling activity's type decides the overload: a short one with only the pass flag, or
     * one carrying showtime, cinema, details and format taken from the model.
     */
    public void startTicketSelection(Activity activity, boolean isBuyWithAnnualPass) {
        if (activity instanceof TicketsSelectActivity) {
            ((PaseAnualActivity) activity).startTicketSelection(isBuyWithAnnualPass);
        } else {
            ((PaseAnualActivity) activity)
                    .startTicketSelection(getPresentationModel().getShowtimeId(),
                            getPresentationModel().getCinemaId(),
                            getPresentationModel().getShowtimeDetails(),
                            isBuyWithAnnualPass,
                            getPresentationModel().getFormatName());
        }
    }

    /**
     * Reports only whether a pass has been stored, without reading or parsing it.
     */
    public boolean containsPaseAnual() {
        return preferences.contains("KEY_ANNUAL_PASS");
    }

    @Override
    public void onAddCard(AddCardResponse addCardResponse) {
        if (getMvpView() != null) {
            // The returned card id is saved only when a view is attached at the time of the
            // callback.
            preferences.saveSensitiveData("KEY_ID_PASE_ANUAL",
                    addCardResponse.getId());
            getMvpView().hideProgress();
            getMvpView().onPaseAnualValidado();
        }
    }

    @Override
    public void onAddCardsError(Exception e) {
        // On failure, a sync flag is raised in the App preferences store rather than this
        // presenter's own store, and the view still receives the validated callback.
        App.getInstance().getPrefs().saveBoolean("KEY_SYNC_CARDS", true);
        if (getMvpView() != null) {
            getMvpView().hideProgress();
            getMvpView().onPaseAnualValidado();
        }
    }
}
