/*
 * Keeps the response's complete value as a String rather than a boolean, and getComplete reads it
 * back.
 */
package mx.com.ia.cinepolis4.ui.movieyelmo.models;

import com.google.gson.annotations.SerializedName;

public class DeleteLoyaltyResponse {

    @SerializedName("complete")
    public String complete;

    public DeleteLoyaltyResponse(String complete) {
        this.complete = complete;
    }

    public String getComplete() {
        return complete;
    }
}
