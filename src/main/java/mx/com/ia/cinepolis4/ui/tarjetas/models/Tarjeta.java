/*
 * Holds one card's kind, name and number as a plain bean with a getter and setter for each.
 * Nothing here checks or formats the values, so each one stays null until its setter is called.
 */
package mx.com.ia.cinepolis4.ui.tarjetas.models;

import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * A card the user has on this device: its kind, name and number.
 */
public class Tarjeta extends BaseBean {

    /**
     * Defaults to null, like the other two fields.
     */
    private TipoTarjeta tipoTarjeta;

    private String nombre;

    private String numeroTarjeta;

    public TipoTarjeta getTipoTarjeta() {
        return tipoTarjeta;
    }

    public void setTipoTarjeta(TipoTarjeta tipoTarjeta) {
        this.tipoTarjeta = tipoTarjeta;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getNumeroTarjeta() {
        return numeroTarjeta;
    }

    public void setNumeroTarjeta(String numeroTarjeta) {
        this.numeroTarjeta = numeroTarjeta;
    }
}
