/*
 * Pairs a message with its signature as two plain strings. Both start as empty strings rather than
 * null, so a fresh instance reads "" until the setters run. The setters store any value unchanged,
 * null included.
 */
package es.lorlavan.wspetitions.comun;

/**
 * This class represents to a sign response.
 */
public class IAPetitionSign {

    /***************************************************************************
     * Global attributes
     **************************************************************************/

    private String mensaje;
    private String firma;

    /***************************************************************************
     * Constructor methods
     **************************************************************************/

    public IAPetitionSign() {
        // Empty defaults let callers concatenate or compare the values without a null check.
        this.mensaje = "";
        this.firma = "";
    }

    /***************************************************************************
     * Getters and Setters methods
     **************************************************************************/

    public String getFirma() {
        return this.firma;
    }

    public String getMensaje() {
        return this.mensaje;
    }

    public void setFirma(String firma) {
        this.firma = firma;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }
}
