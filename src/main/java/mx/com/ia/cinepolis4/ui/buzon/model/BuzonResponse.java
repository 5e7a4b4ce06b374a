package mx.com.ia.cinepolis4.ui.buzon.model;

import com.google.gson.annotations.SerializedName;
import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * Answer of the mailbox call: the message to show.
 */
public class BuzonResponse extends BaseBean {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
