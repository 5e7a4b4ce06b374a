/*
 * Mutable state that a TarjetasPresenter keeps across asynchronous callbacks. The presenter reads
 * cardTypeAdded in its add-card success and error handlers to decide whether the added card was
 * "MovieYelmo". The other fields are plain holders with unchecked getters and setters, and they
 * start as null or false.
 */
package mx.com.ia.cinepolis4.ui.tarjetas;

import com.ia.alimentoscinepolis.base.BaseBean;

import mx.com.ia.cinepolis4.ui.movieyelmo.models.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis4.ui.paseanual.models.PaseAnual;

public class TarjetasModel extends BaseBean {

    private String tcc;
    //Indica si la tarjeta que se agregó es un Pase Anual o una Tarjeta Movie Yelmo
    private String cardTypeAdded;
    private PaseAnual paseAnual;
    private LoyaltyDetailsResponse loyaltyDetailsResponse;
    private boolean isAnnualPassPushPending;

    public PaseAnual getPaseAnual() {
        return paseAnual;
    }

    public void setPaseAnual(PaseAnual paseAnual) {
        this.paseAnual = paseAnual;
    }

    public String getTcc() {
        return tcc;
    }

    public void setTcc(String tcc) {
        this.tcc = tcc;
    }

    public String getCardTypeAdded() {
        return cardTypeAdded;
    }

    /**
     * Must be set before add-card callbacks arrive, because the presenter calls equals on the
     * returned value.
     */
    public void setCardTypeAdded(String cardTypeAdded) {
        this.cardTypeAdded = cardTypeAdded;
    }

    public LoyaltyDetailsResponse getLoyaltyDetailsResponse() {
        return loyaltyDetailsResponse;
    }

    public void setLoyaltyDetailsResponse(LoyaltyDetailsResponse loyaltyDetailsResponse) {
        this.loyaltyDetailsResponse = loyaltyDetailsResponse;
    }

    public boolean isAnnualPassPushPending() {
        return isAnnualPassPushPending;
    }

    /**
     * The only writer of this flag; it starts false.
     */
    public void setAnnualPassPushPending(boolean annualPassPushPending) {
        isAnnualPassPushPending = annualPassPushPending;
    }
}
