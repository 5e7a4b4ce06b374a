/*
 * Callback pair through which the presenter reports an attach result or a failure message.
 */
package mx.com.ia.cinepolis4.ui.movieyelmo;

import mx.com.ia.cinepolis4.ui.movieyelmo.models.AttachMYResponse;

public interface AttachLoyaltyView {

    void onLoyaltyAttached(AttachMYResponse response);

    void onLoyaltyAttachedError(String message);


}
