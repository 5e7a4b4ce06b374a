package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of the ticketing services: a code and a message.
 */
public class Error extends BaseBean {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
