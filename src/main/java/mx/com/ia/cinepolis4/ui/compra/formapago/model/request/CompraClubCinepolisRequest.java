/*
 * Extends the reservation body with one string, which Gson writes under the key loyalty_card.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.model.request;

import com.google.gson.annotations.SerializedName;

public class CompraClubCinepolisRequest extends ReservaRequest {

    @SerializedName("loyalty_card")
    protected String tcc;


    public String getTcc() {
        return tcc;
    }

    public void setTcc(String tcc) {
        this.tcc = tcc;
    }


}
