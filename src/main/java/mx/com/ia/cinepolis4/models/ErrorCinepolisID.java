package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of the account services.
 */
public class ErrorCinepolisID extends BaseBean {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
