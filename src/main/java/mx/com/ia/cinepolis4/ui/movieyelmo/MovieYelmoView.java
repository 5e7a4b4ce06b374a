/*
 * Callbacks through which a loyalty-details request reports its response or error text, plus
 * loading toggles and a self-reference through getContexto.
 */
package mx.com.ia.cinepolis4.ui.movieyelmo;

import mx.com.ia.cinepolis4.ui.base.BaseMvpView;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.LoyaltyDetailsResponse;

public interface MovieYelmoView extends BaseMvpView {

    void onShowLoyaltyDetails(LoyaltyDetailsResponse sampleResponse);
    void onShowLoyaltyDetailsError (String error);
    void showLoading();
    void hideLoading();
    MovieYelmoView getContexto();
}
