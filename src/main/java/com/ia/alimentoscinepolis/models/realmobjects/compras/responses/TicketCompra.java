package com.ia.alimentoscinepolis.models.realmobjects.compras.responses;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.realmobjects.compras.TicketRealm;

/**
 * The tickets part of a stored purchase; the JSON twin of TicketRealm.
 */
public class TicketCompra extends BaseBean {

    @SerializedName("movie_id")
    private int movieId;

    @SerializedName("movie_name")
    private String movieName;

    @SerializedName("cinema_name")
    private String cinemaName;

    @SerializedName("showtime")
    private String showtime;

    @SerializedName("tickets")
    private String tickets;

    @SerializedName("seats")
    private String seats;

    @SerializedName("image_url")
    private String imageURL;

    @SerializedName("screen")
    private String screen;

    public TicketCompra() {
    }

    public TicketCompra(TicketRealm ticket) {
        movieId = ticket.getMovieId();
        movieName = ticket.getMovieName();
        cinemaName = ticket.getCinemaName();
        showtime = ticket.getShowtime();
        tickets = ticket.getTickets();
        seats = ticket.getSeats();
        imageURL = ticket.getImageURL();
        screen = ticket.getScreen();
    }

    public int getMovieId() {
        return movieId;
    }

    public void setMovieId(int movieId) {
        this.movieId = movieId;
    }

    public String getMovieName() {
        return movieName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public String getCinemaName() {
        return cinemaName;
    }

    public void setCinemaName(String cinemaName) {
        this.cinemaName = cinemaName;
    }

    public String getShowtime() {
        return showtime;
    }

    public void setShowtime(String showtime) {
        this.showtime = showtime;
    }

    public String getTickets() {
        return tickets;
    }

    public void setTickets(String tickets) {
        this.tickets = tickets;
    }

    public String getSeats() {
        return seats;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }
}
