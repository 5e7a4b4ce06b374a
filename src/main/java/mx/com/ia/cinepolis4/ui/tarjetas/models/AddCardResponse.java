package mx.com.ia.cinepolis4.ui.tarjetas.models;

import com.google.gson.annotations.SerializedName;
import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * Answer of the add card call: the id of the stored card.
 */
public class AddCardResponse extends BaseBean {

    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
