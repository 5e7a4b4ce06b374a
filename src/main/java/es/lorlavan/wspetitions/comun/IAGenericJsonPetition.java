/*
 * Mutable holder pairing a DatosPeticion with three strings named so, version and bundle; every
 * field starts null and setters accept any value unchecked.
 */
package es.lorlavan.wspetitions.comun;

public class IAGenericJsonPetition {
    private String so;
    private String version;
    private String bundle;

    public String getBundle() {
        return bundle;
    }

    public DatosPeticion getDatosPeticion() {
        return datosPeticion;
    }

    public String getSo() {
        return so;
    }

    public String getVersion() {
        return version;
    }

    public void setBundle(String bundle) {
        this.bundle = bundle;
    }

    public void setDatosPeticion(DatosPeticion datosPeticion) {
        this.datosPeticion = datosPeticion;
    }

    public void setSo(String so) {
        this.so = so;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Declared after the accessors but still an ordinary field; its getter returns this same
     * reference.
     */
    private DatosPeticion datosPeticion;
}
