package mx.com.ia.cinepolis4.ui.tarjetas.models;

/**
 * Tipos de tarjeta
 * */

public enum TipoTarjeta {
    /**
     * Constant order fixes ordinal() and the order of values().
     */
    BANCARIA, PASE_ANUAL, MOVIE_YELMO
}
