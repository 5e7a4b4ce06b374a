/*
 * Callbacks TarjetasPresenter uses to toggle the loader and trigger a card refresh.
 */
package mx.com.ia.cinepolis4.ui.tarjetas;

import io.appflate.droidmvp.DroidMVPView;

public interface TarjetasView extends DroidMVPView {

    void showProgress();

    void hideProgress();

    void onUpdateCards();

}
