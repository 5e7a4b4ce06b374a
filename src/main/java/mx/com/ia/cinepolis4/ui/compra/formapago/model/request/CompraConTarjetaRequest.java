/*
 * Extends the reservation body with a loyalty card string, a TarjetaCredito object, and a string
 * sent as fingerprint_id.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.ia.alimentoscinepolis.ui.compra.models.TarjetaCredito;

public class CompraConTarjetaRequest extends ReservaRequest {

    @SerializedName("loyalty_card")
    @Expose
    protected String tcc;

    @Expose
    protected TarjetaCredito card;

    @SerializedName("fingerprint_id")
    @Expose
    protected String cyberSourceFingerprint;

    public void setTcc(String tcc) {
        this.tcc = tcc;
    }
    public void setCard(TarjetaCredito card) {
        this.card = card;
    }

    public TarjetaCredito getCard() {
        return card;
    }

    public String getTcc() {
        return tcc;
    }

    public String getCyberSourceFingerprint() {
        return cyberSourceFingerprint;
    }

    public void setCyberSourceFingerprint(String cyberSourceFingerprint) {
        this.cyberSourceFingerprint = cyberSourceFingerprint;
    }
}
