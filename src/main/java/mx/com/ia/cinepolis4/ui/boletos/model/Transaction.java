/*
 * Realm-persisted, serializable snapshot of one purchase: movie, cinema, showtime, screen, ticket
 * lines, seats, total, booking identifiers and payment method. It only stores values through plain
 * getters and setters, so any consistency between fields, such as the total against ticket prices,
 * depends on whoever fills it. Being Serializable as well lets the same object be passed outside
 * Realm.
 */
package mx.com.ia.cinepolis4.ui.boletos.model;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;
import java.util.List;

public class Transaction extends RealmObject implements Serializable{

    String reservationDate;
    String movieName;
    String poster;
    String cinemaName;
    String cinemaVistaId;
    String showtime;
    int screen;
    /**
     * Held as a RealmList so each Boleto is stored as a linked Realm object rather than flattened
     * into this record.
     */
    RealmList<Boleto> tickets;
    /**
     * Seats are one free-form string here, not a list of RealmSeatSelected objects.
     */
    String seats;
    /**
     * A long, while each Boleto price is an int, so the sum of many ticket prices fits without
     * overflow.
     */
    long total;
    String bookingId;
    String bookingNumber;
    String movieID;
    String showtimeID;
    String paymentMethod;
    String transactionNumber;

    /**
     * Realm creates instances through this constructor; every String and the tickets list start
     * null and the numbers at 0.
     */
    public Transaction() {

    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public String getReservationDate() {
        return reservationDate;
    }

    public void setReservationDate(String reservationDate) {
        this.reservationDate = reservationDate;
    }

    public String getMovieName() {
        return movieName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getCinemaName() {
        return cinemaName;
    }

    public void setCinemaName(String cinemaName) {
        this.cinemaName = cinemaName;
    }

    public String getCinemaVistaId() {
        return cinemaVistaId;
    }

    public void setCinemaVistaId(String cinemaVistaId) {
        this.cinemaVistaId = cinemaVistaId;
    }

    public String getShowtime() {
        return showtime;
    }

    public void setShowtime(String showtime) {
        this.showtime = showtime;
    }

    public int getScreen() {
        return screen;
    }

    public void setScreen(int screen) {
        this.screen = screen;
    }

    /**
     * Exposed as a plain List, so callers cannot tell it is a RealmList, yet the setter below
     * accepts only a RealmList.
     */
    public List<Boleto> getTickets() {
        return tickets;
    }

    public void setTickets(RealmList<Boleto> tickets) {
        this.tickets = tickets;
    }

    public String getSeats() {
        return seats;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getBookingNumber() {
        return bookingNumber;
    }

    public void setBookingNumber(String bookingNumber) {
        this.bookingNumber = bookingNumber;
    }

    public String getMovieID() {
        return movieID;
    }

    public void setMovieID(String movieID) {
        this.movieID = movieID;
    }

    public String getShowtimeID() {
        return showtimeID;
    }

    public void setShowtimeID(String showtimeID) {
        this.showtimeID = showtimeID;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
