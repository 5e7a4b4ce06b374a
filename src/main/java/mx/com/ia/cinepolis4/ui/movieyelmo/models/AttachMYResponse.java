/*
 * Holds one boolean, complete, read from a response. It stays false when the field is missing from
 * the JSON.
 */
package mx.com.ia.cinepolis4.ui.movieyelmo.models;

public class AttachMYResponse {
    public boolean complete;

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }
}
