/*
 * Presenter for the user data step. It keeps the DatosUsuario and the card number in
 * DatosUsuarioModel, reads saved data from PreferencesHelper, and runs the card check through
 * CompraInteractor. The constructor registers the presenter as the interactor's card listener, so
 * results arrive in onValidaTarjeta or onClubCinepolisException. Every call into the view is
 * guarded by getMvpView() != null, so a result that arrives after the view detaches is dropped,
 * hideLoading included.
 */
package com.ia.alimentoscinepolis.ui.compra.datosusuario;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;
import com.ia.alimentoscinepolis.exceptions.CinepolisHttpException;
import com.ia.alimentoscinepolis.exceptions.CinepolisNetworkException;
import com.ia.alimentoscinepolis.realm.RealmHelper;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuario;
import com.ia.alimentoscinepolis.ui.compra.models.request.ValidaTarjetaClubCinepolisRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.ValidaTarjetaClubCinepolisResponse;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;

import javax.inject.Inject;

public class DatosUsuarioPresenter extends SimpleDroidMVPPresenter<DatosUsuarioView, DatosUsuarioModel> implements CompraInteractor.ClubcinepolisListener {


    private CompraInteractor compraInteractor;
    private PreferencesHelper preferencesHelper;
    private RealmHelper realmHelper;

    @Inject
    DatosUsuarioPresenter(CompraInteractor compraInteractor) {
        this.compraInteractor = compraInteractor;
        // The listener is set in the constructor, before any request can be sent from
        // validaTarjetaCC.
        this.compraInteractor.setClubcinepolisListener(this);
        this.preferencesHelper = App.getInstance().getPrefs();
        this.realmHelper = App.getInstance().getRealmHelper();
    }

    @Override
    public void onValidaTarjeta(ValidaTarjetaClubCinepolisResponse validaTarjetaClubCinepolisResponse) {
        if (getMvpView() != null){
            getMvpView().hideLoading();
            getMvpView().onTarjetaCCValidada(validaTarjetaClubCinepolisResponse);

        }
    }

    @Override
    public void onClubCinepolisException(Exception exception) {
        if (getMvpView() != null){
            getMvpView().hideLoading();
            // Errors map to messages as follows: network failures and UnknownHostException show
            // the network_error string, CinepolisHttpException shows its own message, and anything
            // else shows unknown_error.
            if (exception instanceof CinepolisNetworkException || (exception instanceof UnknownHostException)){
                getMvpView().showError(getMvpView().getContext().getString(R.string.network_error));
            }else if (exception instanceof CinepolisHttpException) {
                getMvpView().showError(exception.getMessage());
            } else {
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error));
            }
        }
    }

    /**
     * Builds the request with the card number, transactions turned off and the country from
     * "current.country" (default "ES"). It records the card in the model, starts the request, and
     * only then shows loading.
     */
    public void validaTarjetaCC(String tarjetaCC){
        ValidaTarjetaClubCinepolisRequest validaTarjetaClubCinepolisRequest = new ValidaTarjetaClubCinepolisRequest();
        validaTarjetaClubCinepolisRequest.setCardNumber(tarjetaCC);
        validaTarjetaClubCinepolisRequest.setIncludeTransactions(false);
        validaTarjetaClubCinepolisRequest.setConuntryCode(preferencesHelper.getString("current.country", "ES"));
        getPresentationModel().setTCC(tarjetaCC);
        compraInteractor.validaTarjeta(validaTarjetaClubCinepolisRequest);
        if (getMvpView() != null){
            getMvpView().showLoading();
        }
    }

    public void setDatosUsuario(DatosUsuario datosUsuario){
        getPresentationModel().setDatosUsuario(datosUsuario);
    }

    public DatosUsuario getDatosUsuario(){
        return getPresentationModel().getDatosUsuario();
    }

    /**
     * Shows nothing unless a USER_DATA entry exists; the stored value is cast to DatosUsuario
     * before being handed to the view.
     */
    public void consultaDatosUsuario() {
        if(preferencesHelper.contains("USER_DATA") && getMvpView() != null){
            getMvpView().showDatosUsuario( (DatosUsuario)preferencesHelper.getSerializable("USER_DATA"));
        }
    }
}
