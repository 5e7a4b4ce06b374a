/*
 * Reconciles the user's cards between the server and local storage. getCards shows the loader and
 * requests the list for the stored country, which defaults to "ES". onGetCards then compares the
 * server's "MovieYelmo" and "AnnualPass" entries with what is saved locally, copies server values
 * into preferences and the App card store, and registers the Firebase token with the card number.
 * It then hides the loader and asks the view to refresh. Add-card callbacks pick a storage key
 * from the model's cardTypeAdded, and each card-list or add-card callback that reaches the view
 * ends with hideProgress and onUpdateCards.
 */
package mx.com.ia.cinepolis4.ui.tarjetas;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.connection.domain.FirebaseInteractor;
import com.ia.alimentoscinepolis.models.AddFirebaseTokenRequest;
import com.ia.alimentoscinepolis.models.responses.AddFirebaseTokenResponse;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.domain.YelmoIdInteractor;
import mx.com.ia.cinepolis4.ui.paseanual.models.PaseAnual;
import mx.com.ia.cinepolis4.ui.tarjetas.models.AddCardRequest;
import mx.com.ia.cinepolis4.ui.tarjetas.models.AddCardResponse;
import mx.com.ia.cinepolis4.ui.tarjetas.models.TarjetaUser;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.utils.ParseUtil;

public class TarjetasPresenter extends SimpleDroidMVPPresenter<TarjetasView, TarjetasModel>
        implements YelmoIdInteractor.GetCardsListener,
        YelmoIdInteractor.AddCardsListener, FirebaseInteractor.AddToken {

    private YelmoIdInteractor yelmoIdInteractor;
    private PreferencesHelper preferencesYelmo;
    private com.ia.alimentoscinepolis.utils.PreferencesHelper preferencesAlimentos;
    private FirebaseInteractor firebaseInteractor;

    @Inject
    public TarjetasPresenter(YelmoIdInteractor yelmoIdInteractor, FirebaseInteractor firebaseInteractor) {
        this.yelmoIdInteractor = yelmoIdInteractor;
        // Listeners are registered in the constructor, so interactor results are routed here as
        // soon as the presenter exists, even before a view attaches.
        this.yelmoIdInteractor.setGetCardsListener(this);
        this.yelmoIdInteractor.setAddCardsListener(this);
        this.firebaseInteractor = firebaseInteractor;
        this.firebaseInteractor.setAddTokenListener(this);

        // Two different helper classes are used: preferencesYelmo holds the card keys and the
        // country for card requests, and preferencesAlimentos supplies the country for the
        // Firebase token request.
        preferencesYelmo = CinepolisApplication.getInstance().getPreferences();
        preferencesAlimentos = App.getInstance().getPrefs();
    }

    @Override
    public void onGetCards(List<TarjetaUser> tarjetas) {
        // Results that arrive after the view has detached are dropped without touching storage.
        if (getMvpView() != null) {
            validateCards(tarjetas);
        }
    }

    @Override
    public void onAddCard(AddCardResponse addCardResponse) {
        // For "MovieYelmo" the returned id is stored as the card id, and any other type is treated
        // as an annual pass. Both branches end with hideProgress and onUpdateCards, the first
        // through pushAnnualPass().
        if (getPresentationModel().getCardTypeAdded().equals("MovieYelmo")) {
            preferencesYelmo.saveSensitiveData("KEY_ID_TARJETA_YELMO", addCardResponse.getId());
            pushAnnualPass();
        } else {
            preferencesYelmo.saveSensitiveData("KEY_ID_PASE_ANUAL", addCardResponse.getId());
            getMvpView().hideProgress();
            getMvpView().onUpdateCards();
        }
    }

    @Override
    public void onGetCardsError(Exception e) {
        if (getMvpView() != null) {
            getMvpView().hideProgress();
            getMvpView().onUpdateCards();
        }
    }

    @Override
    public void onAddCardsError(Exception e) {
        // Follows the same branching as onAddCard but saves no id; either way the view is
        // refreshed.
        if (getPresentationModel().getCardTypeAdded().equals("MovieYelmo")) {
            pushAnnualPass();
        } else {
            getMvpView().hideProgress();
            getMvpView().onUpdateCards();
        }
    }

    @Override
    public void onAddToken(AddFirebaseTokenResponse response) {

    }

    @Override
    public void OnAddTokenError(Throwable throwable) {

    }

    public void getCards() {
        if (getMvpView() != null) {
            getMvpView().showProgress();
            // Country code stored under "current.country", with "ES" used when nothing is stored.
            yelmoIdInteractor.getCards(preferencesYelmo.getString("current.country", "ES"));
        }
    }

    private void validateCards(List<TarjetaUser> tarjetas) {
        // Both reconciliations write storage before the refresh, so the activity's fragment
        // choice, which reads that storage, sees the updated values.
        pushMovieYelmo(tarjetas);
        pushAnnualPass(tarjetas);
        getMvpView().hideProgress();
        getMvpView().onUpdateCards();
    }

    /**
     * If several "MovieYelmo" entries exist, the last one wins. Returns true only when a card is
     * stored locally but the server list has none; whenever the server has one, it overwrites
     * local data and registers the token. Example: local saved with server empty returns true and
     * writes nothing; local empty with server present saves it and returns false.
     */
    private boolean pushMovieYelmo(List<TarjetaUser> tarjetas) {
        boolean pushMovieYelmo = false;
        TarjetaUser mMovieYelmo = null;
        for (TarjetaUser tarjeta : tarjetas) {
            if (tarjeta.getCardType().equals("MovieYelmo")) {
                mMovieYelmo = tarjeta;
            }
        }

        if (App.getInstance().isMovieYelmoCardSaved("clubcinepolis.tarjeta")) {
            if (mMovieYelmo == null) {
                pushMovieYelmo = true;
            } else {
                saveMovieYelmo(mMovieYelmo);
            }
        } else {
            if (mMovieYelmo != null) {
                saveMovieYelmo(mMovieYelmo);
            }
        }

        return pushMovieYelmo;
    }

    private boolean pushAnnualPass(List<TarjetaUser> tarjetas) {
        boolean pushAnnualPass = false;
        TarjetaUser mAnnualPass = null;
        for (TarjetaUser tarjeta : tarjetas) {
            if (tarjeta.getCardType().equals("AnnualPass")) {
                mAnnualPass = tarjeta;
            }
        }

        // The key's mere presence counts here, even with an empty value, whereas the activity
        // counts the annual pass only when the value is non-empty.
        if (preferencesYelmo.contains("KEY_ANNUAL_PASS")) {
            if (mAnnualPass == null) {
                pushAnnualPass = true;
            } else {
                saveAnnualPass(mAnnualPass);
            }
        } else {
            if (mAnnualPass != null) {
                saveAnnualPass(mAnnualPass);
            }
        }
        return pushAnnualPass;
    }

    /**
     * Only the card number is copied into the PaseAnual. loadAnnualPass parses the stored value
     * with ParseUtil.jsonToObject, so the string written here must parse back into a PaseAnual.
     */
    private void saveAnnualPass(TarjetaUser cardAnnualPss) {
        PaseAnual paseAnual = new PaseAnual();
        paseAnual.setNumber(cardAnnualPss.getCardNumber());
        preferencesYelmo.saveSensitiveData("KEY_ID_PASE_ANUAL", cardAnnualPss.getId());
        preferencesYelmo.saveSensitiveData("KEY_ANNUAL_PASS", paseAnual.toString());
        preferencesYelmo.saveBoolean("KEY_USE_ANNUAL_PASS", true);
        preferencesYelmo.saveBoolean("is.card.synchronized", true);
    }

    private void saveMovieYelmo(TarjetaUser cardMovieYelmo) {
        preferencesYelmo.saveSensitiveData("KEY_ID_TARJETA_YELMO", cardMovieYelmo.getId());
        App.getInstance().setMovieYelmoCard("clubcinepolis.tarjeta", cardMovieYelmo.getCardNumber());

        // Registers this device's Firebase token together with the card number; the country comes
        // from preferencesAlimentos, not preferencesYelmo.
        AddFirebaseTokenRequest addFirebaseTokenRequest = new AddFirebaseTokenRequest();
        addFirebaseTokenRequest.setPlataform(App.getInstance().getString(R.string.android_plataform));
        addFirebaseTokenRequest.setCountryCode(preferencesAlimentos.getString("current.country", "ES"));
        addFirebaseTokenRequest.setToken(FirebaseInstanceId.getInstance().getToken());
        addFirebaseTokenRequest.setMovieYelmo(cardMovieYelmo.getCardNumber());
        firebaseInteractor.addToken(addFirebaseTokenRequest);
    }

    /**
     * Has no view null check, so it must be called while a view is attached.
     */
    private void pushAnnualPass() {
        getMvpView().hideProgress();
        getMvpView().onUpdateCards();
    }

    /**
     * Returns null when no card number is stored; otherwise it builds a "MovieYelmo" request with
     * the stored number and country.
     */
    private AddCardRequest loadYelmoMovie() {
        AddCardRequest yelmoMovie = null;
        String cardNumberMovieYelmo = App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta");

        if (!cardNumberMovieYelmo.isEmpty()) {
            yelmoMovie = new AddCardRequest();
            yelmoMovie.setCardNumber(cardNumberMovieYelmo);
            yelmoMovie.setCardType("MovieYelmo");
            yelmoMovie.setCountryCode(preferencesYelmo.getString("current.country", "ES"));
        }

        return yelmoMovie;
    }

    private AddCardRequest loadAnnualPass() {
        AddCardRequest annualPass = null;
        String jsonPaseAnual = preferencesYelmo.loadSensitiveData("KEY_ANNUAL_PASS", "");

        // The stored JSON is parsed only to recover the card number; a null result means no annual
        // pass is saved.
        if (!jsonPaseAnual.isEmpty()) {
            PaseAnual paseAnual = ParseUtil.jsonToObject(jsonPaseAnual, PaseAnual.class);
            annualPass = new AddCardRequest();
            annualPass.setCardNumber(paseAnual.getNumber());
            annualPass.setCardType("AnnualPass");
            annualPass.setCountryCode(preferencesYelmo.getString("current.country", "ES"));
        }

        return annualPass;
    }
}
