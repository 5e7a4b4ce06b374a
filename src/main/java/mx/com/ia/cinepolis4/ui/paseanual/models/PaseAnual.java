package mx.com.ia.cinepolis4.ui.paseanual.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.ui.compra.models.TarjetaCredito;

/**
 * An annual pass: a card number with its PIN. It stands where a card is expected.
 */
public class PaseAnual extends TarjetaCredito {

    @SerializedName("pin")
    private String pin;

    public void setPin(String pin) {
        this.pin = pin;
    }
}
