package mx.com.ia.cinepolis4.ui.paseanual.models;

import com.google.gson.Gson;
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

    /** The JSON that callers store as KEY_ANNUAL_PASS and parse back into a pass. */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
