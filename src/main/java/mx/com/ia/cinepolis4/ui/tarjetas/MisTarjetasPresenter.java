/*
 * Builds the list of saved cards for the cards screen and handles adding and removing them. The
 * first card is an annual pass, validated through GetTicketsInteractor and kept in sensitive
 * preferences. The second is a loyalty card stored through App, whose Firebase push token is
 * registered or deleted alongside it. The constructor registers this presenter as listener on all
 * three interactors, so results come back through the callback methods. Those callbacks report to
 * the MVP view and, for loyalty attach and delete, to the separately set AttachLoyaltyView and
 * LoyaltyDeleteView. Attaching a view rebuilds the card list at once.
 */
package mx.com.ia.cinepolis4.ui.tarjetas;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.connection.domain.FirebaseInteractor;
import com.ia.alimentoscinepolis.models.AddFirebaseTokenRequest;
import com.ia.alimentoscinepolis.models.responses.AddFirebaseTokenResponse;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.domain.ClubCinepolosInteractor;
import mx.com.ia.cinepolis4.domain.GetTicketsInteractor;
import mx.com.ia.cinepolis4.exception.CinepolisHttpException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.ui.movieyelmo.AttachLoyaltyView;
import mx.com.ia.cinepolis4.ui.movieyelmo.LoyaltyDeleteView;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.AttachMYRequest;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.AttachMYResponse;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.DeleteLoyaltyRequest;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.DeleteLoyaltyResponse;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis4.ui.paseanual.models.PaseAnual;
import mx.com.ia.cinepolis4.ui.tarjetas.models.Tarjeta;
import mx.com.ia.cinepolis4.ui.tarjetas.models.TipoTarjeta;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.utils.ParseUtil;

public class MisTarjetasPresenter extends SimpleDroidMVPPresenter<MisTarjetasView, TarjetasModel>
        implements GetTicketsInteractor.ValidaPaseAnualListener,
        ClubCinepolosInteractor.ClubCinepolisLoyaltiListener, FirebaseInteractor.DeleteTokenListener,
        FirebaseInteractor.AddToken {

    /**
     * Receives loyalty attach results. It has to be set through setAttachLoyaltyView before
     * getAttachLoyalty, since onLoyaltyAttached calls it whenever the MVP view is present.
     */
    private AttachLoyaltyView attachLoyaltyView;
    /**
     * Receives loyalty delete results. It has to be set through setLoyaltyDeleteView before
     * getDeleteLoyalty, for the same reason.
     */
    private LoyaltyDeleteView loyaltyDeleteView;
    private GetTicketsInteractor getTicketsInteractor;
    private ClubCinepolosInteractor clubCinepolosInteractor;
    /**
     * Taken from the application singleton rather than injected, so the application instance must
     * exist when this presenter is built.
     */
    private PreferencesHelper preferences;
    private FirebaseInteractor firebaseInteractor;

    @Inject
    public MisTarjetasPresenter(final GetTicketsInteractor interactor, final ClubCinepolosInteractor clubCinepolosInteractor, final FirebaseInteractor firebaseInteractor) {
        this.getTicketsInteractor = interactor;
        this.getTicketsInteractor.setValidaPaseAnualListener(this);
        this.clubCinepolosInteractor = clubCinepolosInteractor;
        this.clubCinepolosInteractor.setLoyaltiListener(this);
        this.preferences = CinepolisApplication.getInstance().getPreferences();
        this.firebaseInteractor = firebaseInteractor;
        this.firebaseInteractor.setDeleteTokenListener(this);
        this.firebaseInteractor.setAddTokenListener(this);
    }

    @Override
    public void attachView(MisTarjetasView view, TarjetasModel presentationModel) {
        super.attachView(view, presentationModel);
        // The list is rebuilt on every attach, so a newly attached view never starts without it.
        getTarjetas();
    }

    public void setAttachLoyaltyView(AttachLoyaltyView listener) {
        this.attachLoyaltyView = listener;
    }

    public void setLoyaltyDeleteView(LoyaltyDeleteView listener) {
        this.loyaltyDeleteView = listener;
    }

    /**
     * Builds at most two cards in a fixed order: the annual pass first, only when the feature is
     * enabled, then the loyalty card, which is always present. For example, with the feature
     * enabled, no pass stored and a loyalty card saved, the result is PASE_ANUAL with no number
     * set, then MOVIE_YELMO with the saved number.
     */
    public void getTarjetas() {
        List<Tarjeta> tarjetas = new ArrayList<>();

        Tarjeta tarjetaPaseAnual;
        if (enabledPaseAnual()) {
            tarjetaPaseAnual = new Tarjeta();
            tarjetaPaseAnual.setTipoTarjeta(TipoTarjeta.PASE_ANUAL);
            final ConfigurationResponse configuration =
                    (ConfigurationResponse) preferences.getSerializable("Settings");
            // The number is read only when a pass is stored and the settings object exists.
            // Otherwise the pass card is still added, just without setNumeroTarjeta.
            if (preferences.contains("KEY_ANNUAL_PASS") && configuration != null) {
                String jsonPaseAnual = preferences.loadSensitiveData("KEY_ANNUAL_PASS", "");
                PaseAnual paseAnual = ParseUtil.jsonToObject(jsonPaseAnual, PaseAnual.class);
                tarjetaPaseAnual.setNumeroTarjeta(paseAnual.getNumber());
            }
            tarjetas.add(tarjetaPaseAnual);
        }

        Tarjeta tarjetaMY = new Tarjeta();
        tarjetaMY.setTipoTarjeta(TipoTarjeta.MOVIE_YELMO);
        // The saved loyalty number is looked up and read under the same App key that
        // borrarTarjetaMovieYelmo clears.
        if (App.getInstance().isMovieYelmoCardSaved("clubcinepolis.tarjeta")) {
            String tcc = App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta");
            tarjetaMY.setNumeroTarjeta(tcc);
        }
        tarjetas.add(tarjetaMY);

        // With no attached view the built list is discarded.
        if (getMvpView() != null) {
            getMvpView().onGetTarjetas(tarjetas);
        }
    }

    /**
     * Copies the stored pass into the presentation model, then removes it from preferences and
     * turns the use-pass flag off. The rebuilt list then shows the pass card without a number.
     */
    public void borrarPaseAnual() {
        String jsonPaseAnual = preferences.loadSensitiveData("KEY_ANNUAL_PASS", "");
        PaseAnual paseAnual = ParseUtil.jsonToObject(jsonPaseAnual, PaseAnual.class);
        getPresentationModel().setPaseAnual(paseAnual);

        preferences.clear("KEY_ANNUAL_PASS");
        preferences.saveBoolean("KEY_USE_ANNUAL_PASS", false);

        getTarjetas();
    }

    /**
     * Puts the saved card number into the model and asks the server to drop the push token tied to
     * it. The local card is cleared right after the request is handed to the interactor, without
     * waiting for its callback. The rebuilt list shows the loyalty card without a number.
     */
    public void borrarTarjetaMovieYelmo() {
        String tcc = App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta");
        getPresentationModel().setTcc(tcc);

        AddFirebaseTokenRequest addFirebaseTokenRequest = new AddFirebaseTokenRequest();
        addFirebaseTokenRequest.setPlataform(App.getInstance().getString(R.string.android_plataform));
        // The country code falls back to "ES" when none is stored.
        addFirebaseTokenRequest.setCountryCode(preferences.getString("current.country", "ES"));
        // FirebaseInstanceId.getToken returns null while no token has been issued yet, and that
        // null goes into the request unchanged.
        String token = FirebaseInstanceId.getInstance().getToken();
        addFirebaseTokenRequest.setToken(token);
        addFirebaseTokenRequest.setMovieYelmo(tcc);
        this.firebaseInteractor.deleteToken(addFirebaseTokenRequest);
        App.getInstance().clearMovieYelmoCard("clubcinepolis.tarjeta");

        getTarjetas();
    }

    /**
     * Registers the push token for the card number the caller passes. The request has the same
     * shape as the one built for deletion.
     */
    public void addTokenMovieYelmo(String movieYelmo) {
        AddFirebaseTokenRequest addFirebaseTokenRequest = new AddFirebaseTokenRequest();
        addFirebaseTokenRequest.setPlataform(App.getInstance().getString(R.string.android_plataform));
        addFirebaseTokenRequest.setCountryCode(preferences.getString("current.country", "ES"));
        String token = FirebaseInstanceId.getInstance().getToken();
        addFirebaseTokenRequest.setToken(token);
        addFirebaseTokenRequest.setMovieYelmo(movieYelmo);
        this.firebaseInteractor.addToken(addFirebaseTokenRequest);
    }


    /**
     * True only when settings exist, have a feature list, and that list contains the
     * setting_mis_tarjetas string. The string is resolved through the MVP view's context, so a
     * view must be attached.
     */
    private boolean enabledPaseAnual() {
        final ConfigurationResponse configuration =
                (ConfigurationResponse) preferences.getSerializable("Settings");
        return configuration != null && configuration.features != null &&
                configuration.features.contains(getMvpView().getContext().getString(R.string.setting_mis_tarjetas));
    }

    /**
     * Each of the three loyalty requests runs only while a view is attached. It shows progress
     * first, and the matching callback hides it.
     */
    public void getLoyaltyDetails(LoyaltyDetailsRequest request) {
        if (getMvpView() != null) {
            getMvpView().showProgress();
            clubCinepolosInteractor.getLoyaltyDetails(request);
        }
    }

    public void getDeleteLoyalty(DeleteLoyaltyRequest request) {
        if (getMvpView() != null) {
            getMvpView().showProgress();
            clubCinepolosInteractor.deleteLoyalty(request);
        }
    }

    public void getAttachLoyalty(AttachMYRequest request) {
        if (getMvpView() != null) {
            getMvpView().showProgress();
            clubCinepolosInteractor.attachLoyalty(request);
        }
    }

    /**
     * A null response counts as a failure and shows the unknown_error text. Progress is hidden in
     * both cases.
     */
    @Override
    public void onGetLoyaltyDetails(LoyaltyDetailsResponse details) {
        if (details != null) {
            if (getMvpView() != null) {
                getMvpView().onShowLoyaltyDetails(details);
            }
        } else {
            if (getMvpView() != null) {
                getMvpView().onShowLoyaltyDetailsError(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.unknown_error));
            }
        }
        if (getMvpView() != null) {
            getMvpView().hideProgress();
        }
    }

    /**
     * Errors map like this: CinepolisNetworkException or UnknownHostException shows network_error,
     * CinepolisHttpException shows its own message, and anything else shows unknown_error. The
     * delete, attach and pass-validation handlers use the same mapping.
     */
    @Override
    public void onGetLoyaltyException(Exception exception) {
        if (getMvpView() != null) {
            if (exception instanceof CinepolisNetworkException || exception instanceof UnknownHostException) {
                getMvpView().onShowLoyaltyDetailsError(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.network_error));
            } else if (exception instanceof CinepolisHttpException) {
                getMvpView().onShowLoyaltyDetailsError(exception.getMessage());
            } else {
                getMvpView().onShowLoyaltyDetailsError(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.unknown_error));
            }
            getMvpView().hideProgress();
        }
    }

    /**
     * The outcome goes to loyaltyDeleteView, but the attached MVP view is the gate and is the one
     * that hides progress.
     */
    @Override
    public void onDeleteLoyalty(DeleteLoyaltyResponse deleteLoyaltyResponse) {
        if (deleteLoyaltyResponse != null) {
            if (getMvpView() != null) {
                loyaltyDeleteView.onDeleteLoyalty(deleteLoyaltyResponse);
            }
        } else {
            if (getMvpView() != null) {
                loyaltyDeleteView.onDeleteLoyaltyError(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.unknown_error));
            }
        }
        if (getMvpView() != null) {
            getMvpView().hideProgress();
        }
    }

    @Override
    public void onDeleteLoyaltyException(Exception exception) {
        if (getMvpView() != null) {
            if (exception instanceof CinepolisNetworkException || exception instanceof UnknownHostException) {
                loyaltyDeleteView.onDeleteLoyaltyError(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.network_error));
            } else if (exception instanceof CinepolisHttpException) {
                loyaltyDeleteView.onDeleteLoyaltyError(exception.getMessage());
            } else {
                loyaltyDeleteView.onDeleteLoyaltyError(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.unknown_error));
            }
            getMvpView().hideProgress();
        }
    }

    /**
     * Works like onDeleteLoyalty, with attachLoyaltyView as the receiver of the outcome.
     */
    @Override
    public void onLoyaltyAttached(AttachMYResponse attachMYResponse) {
        if (attachMYResponse != null) {
            if (getMvpView() != null) {
                attachLoyaltyView.onLoyaltyAttached(attachMYResponse);
            }
        } else {
            if (getMvpView() != null) {
                attachLoyaltyView.onLoyaltyAttachedError(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.unknown_error));
            }
        }
        if (getMvpView() != null) {
            getMvpView().hideProgress();
        }
    }

    @Override
    public void onLoyaltyAttachedException(Exception exception) {
        if (getMvpView() != null) {
            if (exception instanceof CinepolisNetworkException || exception instanceof UnknownHostException) {
                attachLoyaltyView.onLoyaltyAttachedError(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.network_error));
            } else if (exception instanceof CinepolisHttpException) {
                attachLoyaltyView.onLoyaltyAttachedError(exception.getMessage());
            } else {
                attachLoyaltyView.onLoyaltyAttachedError(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.unknown_error));
            }
            getMvpView().hideProgress();
        }
    }

    /**
     * Progress is shown only when a view is attached, but validation is requested either way. The
     * number and pin are kept in the model so that onPaseValido can save them once the pass is
     * accepted.
     */
    public void validaPaseAnual(String numeroTarjeta, String pin) {
        if (getMvpView() != null) {
            getMvpView().showProgress();
        }

        PaseAnual paseAnual = new PaseAnual();
        paseAnual.setNumber(numeroTarjeta);
        paseAnual.setPin(pin);
        getPresentationModel().setPaseAnual(paseAnual);

        getTicketsInteractor.validaPaseAnual(numeroTarjeta, pin);
    }

    /**
     * Relies on validaPaseAnual having put the pass in the model. The pass is stored through
     * toString and read back by getTarjetas and borrarPaseAnual with ParseUtil.jsonToObject, so
     * PaseAnual.toString must produce JSON that parses back into a PaseAnual.
     */
    @Override
    public void onPaseValido() {
        PaseAnual paseAnual = getPresentationModel().getPaseAnual();
        preferences.saveSensitiveData("KEY_ANNUAL_PASS", paseAnual.toString());
        preferences.saveBoolean("KEY_USE_ANNUAL_PASS", true);

        if (getMvpView() != null) {
            getMvpView().hideProgress();
            getMvpView().onPaseAnualValidado();
        }
    }

    /**
     * Progress is hidden before the message is shown. Here the text comes from the view's context
     * rather than the application context.
     */
    @Override
    public void onValidaPaseError(Exception e) {
        if (getMvpView() != null) {
            getMvpView().hideProgress();

            if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
                getMvpView().onValidaPasesError(getMvpView().getContext().getString(R.string.network_error));
            } else if (e instanceof CinepolisHttpException) {
                getMvpView().onValidaPasesError(e.getMessage());
            } else {
                getMvpView().onValidaPasesError(getMvpView().getContext().getString(R.string.unknown_error));
            }
        }
    }

    /**
     * Deletes the push token and clears the saved card in the same way as borrarTarjetaMovieYelmo,
     * but leaves the model and the card list untouched.
     */
    public void deleteYMCardFromFoodModule(Context context) {
        new com.ia.alimentoscinepolis.utils.PreferencesHelper(context);
        AddFirebaseTokenRequest addFirebaseTokenRequest = new AddFirebaseTokenRequest();
        addFirebaseTokenRequest.setPlataform(App.getInstance().getString(R.string.android_plataform));
        addFirebaseTokenRequest.setCountryCode(preferences.getString("current.country", "ES"));
        String token = FirebaseInstanceId.getInstance().getToken();
        addFirebaseTokenRequest.setToken(token);
        String tcc = App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta");
        addFirebaseTokenRequest.setMovieYelmo(tcc);
        this.firebaseInteractor.deleteToken(addFirebaseTokenRequest);
        App.getInstance().clearMovieYelmoCard("clubcinepolis.tarjeta");
    }

    @Override
    public void onDelete(AddFirebaseTokenResponse addFirebaseTokenResponse) {

    }

    @Override
    public void onDeleteError(Throwable throwable) {

    }

    @Override
    public void onAddToken(AddFirebaseTokenResponse addFirebaseTokenResponse) {

    }

    @Override
    public void OnAddTokenError(Throwable throwable) {

    }

}
