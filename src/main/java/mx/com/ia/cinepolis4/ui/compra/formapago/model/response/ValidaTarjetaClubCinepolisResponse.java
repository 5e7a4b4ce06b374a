/*
 * Adds a message and a status code to the loyalty-details response; both fields can only be read
 * once Gson has filled them.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis4.ui.movieyelmo.models.LoyaltyDetailsResponse;

public class ValidaTarjetaClubCinepolisResponse extends LoyaltyDetailsResponse {

    @Expose
    private String message;

    /**
     * Boxed Integer, so it stays null when the JSON has no "status_code".
     */
    @Expose
    @SerializedName("status_code")
    private Integer statusCode;

    public String getMessage() {
        return message;
    }

    public Integer getStatusCode() {
        return statusCode;
    }
}
