/*
 * Stores the movie ticket details of one purchase as a Realm object, which CompraRealm nests in
 * its tickets field. The values come field by field from a TicketCompra, or they default to empty
 * strings.
 */
package com.ia.alimentoscinepolis.models.realmobjects.compras;

import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.TicketCompra;

import io.realm.RealmObject;

public class TicketRealm extends RealmObject {
    /**
     * The no-argument constructor does not set this, so it keeps Java's default of 0 until it is
     * filled.
     */
    private int movieId;
    private String movieName;
    private String cinemaName;
    private String showtime;
    /**
     * Kept as a String, not a numeric count, and copied exactly as the source supplies it.
     */
    private String tickets;
    private String seats;

    private String imageURL;
    private String screen;

    /**
     * Realm requires a public no-argument constructor; CompraRealm's no-argument constructor also
     * relies on this one for its empty ticket.
     */
    public TicketRealm() {
        movieName = "";
        cinemaName = "";
        showtime = "";
        tickets = "";
        seats = "";
        imageURL = "";
        screen = "";
    }

    /**
     * ticket must not be null, since each getter is called on it without a check; any null strings
     * it returns are stored as null.
     */
    public TicketRealm(TicketCompra ticket) {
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
