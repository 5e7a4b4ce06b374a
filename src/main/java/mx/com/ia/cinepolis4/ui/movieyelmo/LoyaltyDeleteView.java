/*
 * Callback pair through which the presenter reports a card-removal result or a failure message.
 */
package mx.com.ia.cinepolis4.ui.movieyelmo;

import mx.com.ia.cinepolis4.ui.movieyelmo.models.DeleteLoyaltyResponse;

public interface LoyaltyDeleteView {

    void onDeleteLoyalty(DeleteLoyaltyResponse response);

    void onDeleteLoyaltyError(String message);


}
