/*
 * Callback contract for a cards screen, through which its presenter toggles a loading state and
 * delivers card lists, deletion results, loyalty details and annual-pass validation, with error
 * variants that carry a message string.
 */
package mx.com.ia.cinepolis4.ui.tarjetas;

import java.util.List;

import mx.com.ia.cinepolis4.ui.base.BaseMvpView;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis4.ui.tarjetas.models.Tarjeta;

public interface MisTarjetasView extends BaseMvpView {

    void showProgress();

    void hideProgress();

    void onGetTarjetas(List<Tarjeta> tarjetas);

    void onDeleteCardError(String message);

    void onAnnualPassDeleted();

    void onMovieYelmoDeleted();

    void onShowLoyaltyDetails(LoyaltyDetailsResponse loyaltyDetailsResponse);

    void onShowLoyaltyDetailsError(String message);

    void onPaseAnualValidado();

    void onValidaPasesError(String message);
}
