package mx.com.ia.cinepolis4.ui.socialconnect.models;

import com.google.gson.annotations.SerializedName;
import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * Answer of the sign-up calls, and the error body of the account services.
 */
public class MainResponse extends BaseBean {

    @SerializedName("status_code")
    private int statusCode;

    @SerializedName("message")
    private String message;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
