/*
 * A mutable holder with plain getters and setters and no checks. Every field starts null and holds
 * only what its setter last stored. It groups the entered annual pass with the showtime, cinema
 * and format it applies to, so they can be carried as one object.
 */
package mx.com.ia.cinepolis4.ui.paseanual;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;
import mx.com.ia.cinepolis4.ui.paseanual.models.PaseAnual;

/**
 * The annual pass being entered and the showtime it is meant to pay for.
 */
public class PaseAnualModel extends BaseBean {

    private PaseAnual paseAnual;
    /**
     * The ids and showtimeDetails are set separately, so the caller has to keep them consistent
     * with each other.
     */
    private String showtimeId;
    private String cinemaId;
    private ShowtimeDetails showtimeDetails;
    private String formatName;

    public PaseAnual getPaseAnual() {
        return paseAnual;
    }

    public void setPaseAnual(PaseAnual paseAnual) {
        this.paseAnual = paseAnual;
    }

    public String getShowtimeId() {
        return showtimeId;
    }

    public void setShowtimeId(String showtimeId) {
        this.showtimeId = showtimeId;
    }

    public String getCinemaId() {
        return cinemaId;
    }

    public void setCinemaId(String cinemaId) {
        this.cinemaId = cinemaId;
    }

    public ShowtimeDetails getShowtimeDetails() {
        return showtimeDetails;
    }

    public void setShowtimeDetails(ShowtimeDetails showtimeDetails) {
        this.showtimeDetails = showtimeDetails;
    }

    public String getFormatName() {
        return formatName;
    }

    public void setFormatName(String formatName) {
        this.formatName = formatName;
    }
}
