/*
 * Callbacks the user data presenter uses to drive its screen: loading state, error messages, saved
 * user data, and the result of a successful card validation.
 */
package com.ia.alimentoscinepolis.ui.compra.datosusuario;

import com.ia.alimentoscinepolis.base.BaseMvpView;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuario;
import com.ia.alimentoscinepolis.ui.compra.models.response.ValidaTarjetaClubCinepolisResponse;

public interface DatosUsuarioView extends BaseMvpView {

    void onTarjetaCCValidada(ValidaTarjetaClubCinepolisResponse validaTarjetaClubCinepolisResponse);

    void hideLoading();

    void showLoading();

    void showError(String error);

    void showDatosUsuario(DatosUsuario datosUsuario);
}
