/*
 * Holds one delivery record. Gson maps its snake_case keys onto the annotated fields, and
 * bookingID, length, format, tickets and poster use their own names. The two time fields are kept
 * in the form that DateUtil.getHoraServerFormat returns. getHoraEntrega turns the delivery time
 * into 24-hour form only when it is read. The screen is kept as a bare number and wrapped in the
 * format_sala resource only by getSala. Setters and getters therefore come in raw and display
 * pairs, and code that copies between instances must use the raw ones.
 */
package com.ia.alimentoscinepolis.ui.compra.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.utils.DateUtil;

public class Delivery extends BaseBean {

	@SerializedName("cinema_vista_id")
	private String idCinema;
	@SerializedName("cinema_name")
	private String nombreCinema;
	@SerializedName("movie_id")
	private String idPelicula;
	@SerializedName("movie_name")
	private String nombrePelicula;
	@SerializedName("showtime_vista_id")
	private String idFuncion;
	@SerializedName("showtime_datetime")
	private String horaFuncion;
	@SerializedName("screen_number")
	private String sala;
	@SerializedName("seat")
	private String asiento;
	@SerializedName("delivery_datetime")
	private String horaEntrega;
	@SerializedName("check_in")
	private boolean checkIn;

	private String bookingID;
	private String length;
	private String format;
	private String tickets;
	private String poster;

	/**
	 * Sets only the nine serialized strings to ""; bookingID, length, format, tickets and poster
	 * stay null and checkIn stays false.
	 */
	public Delivery() {
		this.idCinema = "";
		this.nombreCinema = "";
		this.idPelicula = "";
		this.nombrePelicula = "";
		this.idFuncion = "";
		this.horaFuncion = "";
		this.sala = "";
		this.asiento = "";
		this.horaEntrega = "";
	}

	/**
	 * Copies every field through the raw getters, so the copy holds exactly the stored values and
	 * nothing is formatted twice.
	 */
	public Delivery(Delivery entrega) {

		this.idCinema = entrega.getIdCinema();
		this.nombreCinema = entrega.getNombreCinema();
		this.idPelicula = entrega.getIdPelicula();
		this.nombrePelicula = entrega.getNombrePelicula();
		this.idFuncion = entrega.getIdFuncion();
		// Uses the OriginalFormat getters because getHoraEntrega would return a 24-hour display
		// string rather than the stored value.
		this.horaFuncion = entrega.getHoraFuncionOriginalFormat();
		// getNumeroSala returns the bare number; getSala would copy the formatted label, which
		// getSala would then wrap a second time.
		this.sala = entrega.getNumeroSala();
		this.asiento = entrega.getAsiento();
		this.horaEntrega = entrega.getHoraEntregaOriginalFormat();
		this.tickets = entrega.getTickets();
		this.poster = entrega.getPoster();
		this.bookingID = entrega.getBookingID();
		this.length = entrega.getLength();
		this.format = entrega.getFormat();
		this.checkIn = entrega.isCheckIn();
	}

	public void setIdCinema(String idCinema) {
		this.idCinema = idCinema;
	}

	public void setNombreCinema(String nombreCinema) {
		this.nombreCinema = nombreCinema;
	}

	public void setIdPelicula(String idPelicula) {
		this.idPelicula = idPelicula;
	}

	public void setNombrePelicula(String nombrePelicula) {
		this.nombrePelicula = nombrePelicula;
	}

	public void setIdFuncion(String idFuncion) {
		this.idFuncion = idFuncion;
	}

	public void setHoraFuncion(String horaFuncion) {
		// Converts its input through DateUtil.getHoraServerFormat; use setHoraFuncionServerFormat
		// when the value is already in that form.
		this.horaFuncion = DateUtil.getHoraServerFormat(horaFuncion);
	}

	public void setHoraFuncionServerFormat(String horaFuncion) {
		this.horaFuncion = horaFuncion;
	}

	public void setSala(String sala) {
		// Strips the "Sala " prefix, so "Sala 5" is stored as "5"; a null argument throws
		// NullPointerException.
		this.sala = sala.replace("Sala ", "");
	}

	public void setAsiento(String asiento) {
		this.asiento = asiento;
	}

	public void setHoraEntrega(String horaEntrega) {
		this.horaEntrega = DateUtil.getHoraServerFormat(horaEntrega);
	}

	public String getHoraFuncion() {
		return horaFuncion;
	}

	public String getIdCinema() {
		return idCinema;
	}

	public String getNombreCinema() {
		return nombreCinema;
	}

	public String getIdPelicula() {
		return idPelicula;
	}

	public String getNombrePelicula() {
		return nombrePelicula;
	}

	public String getIdFuncion() {
		return idFuncion;
	}

	public String getNumeroSala() {
		return sala;
	}

	/**
	 * Wraps the stored number in the format_sala resource string; this needs the App singleton, so
	 * it cannot run before the application exists.
	 */
	public String getSala() {
		return String.format(App.getInstance().getApplicationContext().getString(R.string.format_sala),
				sala);
	}

	public String getAsiento() {
		return asiento;
	}

	/**
	 * Returns a display form; use getHoraEntregaOriginalFormat for the stored value.
	 */
	public String getHoraEntrega() {
		return DateUtil.getShowTime24format(horaEntrega);
	}

	public String getHoraEntregaOriginalFormat() {
		return horaEntrega;
	}

	public String getHoraFuncionOriginalFormat() {
		return horaFuncion;
	}

	public String getPoster() {
		return poster;
	}

	public void setPoster(String poster) {
		this.poster = poster;
	}

	public String getBookingID() {
		return bookingID;
	}

	public void setBookingID(String bookingID) {
		this.bookingID = bookingID;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public String getTickets() {
		return tickets;
	}

	public void setTickets(String tickets) {
		this.tickets = tickets;
	}

	public boolean isCheckIn() {
		return checkIn;
	}

	public void setCheckIn(boolean checkIn) {
		this.checkIn = checkIn;
	}
}
