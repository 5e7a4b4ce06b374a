/*
 * Mutable bean that carries one ticket selection: a session id, seat strings, the chosen ticket
 * types, the showing and movie objects, complex identifiers, a total, a food message and a boolean
 * flag. Every member is a plain getter/setter pair with no validation, conversion or cross-field
 * logic, so any consistency between fields is up to the code that fills it.
 */
package com.ia.alimentoscinepolis.models.boletos;

import com.ia.alimentoscinepolis.base.BaseBean;

import java.util.List;

public class Boletos extends BaseBean {

    private String idSesion;
    /**
     * Seats are held as one unparsed String; this class never splits or counts it.
     */
    private String asientos;
    private List<TipoBoleto> tiposBoletos;
    private Funcion detalleFuncion;
    private Pelicula pelicula;
    private String complejo;
    private String idVistaComplejo;
    /**
     * Primitive double, so it reads 0.0 until set; it is stored as given and never recomputed from
     * tiposBoletos.
     */
    private double total;
    /**
     * Kept apart from asientos; nothing here copies one into the other, so callers that change
     * asientos must set this one themselves if they need both.
     */
    private String  asientosSinModificar;
    private String foodsMessage;

    /**
     * Exposed as isAnnualPass()/setAnnualPass(), the bean naming for a boolean field; it defaults
     * to false.
     */
    private boolean isAnnualPass;

    public String getIdSesion() {
        return idSesion;
    }

    public void setIdSesion(String idSesion) {
        this.idSesion = idSesion;
    }

    public String getAsientos() {
        return asientos;
    }

    public void setAsientos(String asientos) {
        this.asientos = asientos;
    }

    /**
     * Returns the stored list reference itself (null until set), so changes the caller makes to it
     * change this object's state.
     */
    public List<TipoBoleto> getTiposBoletos() {
        return tiposBoletos;
    }

    public void setTiposBoletos(List<TipoBoleto> tiposBoletos) {
        this.tiposBoletos = tiposBoletos;
    }

    public Funcion getDetalleFuncion() {
        return detalleFuncion;
    }

    public void setDetalleFuncion(Funcion detalleFuncion) {
        this.detalleFuncion = detalleFuncion;
    }

    public Pelicula getPelicula() {
        return pelicula;
    }

    public void setPelicula(Pelicula pelicula) {
        this.pelicula = pelicula;
    }

    public String getComplejo() {
        return complejo;
    }

    public void setComplejo(String complejo) {
        this.complejo = complejo;
    }

    public String getIdVistaComplejo() {
        return idVistaComplejo;
    }

    public void setIdVistaComplejo(String idVistaComplejo) {
        this.idVistaComplejo = idVistaComplejo;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getAsientosSinModificar() {
        return asientosSinModificar;
    }

    public void setAsientosSinModificar(String asientosSinModificar) {
        this.asientosSinModificar = asientosSinModificar;
    }

    public boolean isAnnualPass() {
        return isAnnualPass;
    }

    public void setAnnualPass(boolean annualPass) {
        isAnnualPass = annualPass;
    }

    public String getFoodsMessage() {
        return foodsMessage;
    }

    public void setFoodsMessage(String foodsMessage) {
        this.foodsMessage = foodsMessage;
    }
}
