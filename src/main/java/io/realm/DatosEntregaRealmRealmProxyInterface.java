/*
 * Declares accessor pairs for ten fields, all of them Strings, including the id fields idPelicula,
 * idFuncion and idCinema.
 */
package io.realm;

public interface DatosEntregaRealmRealmProxyInterface {
    public String realmGet$idPelicula();
    public void realmSet$idPelicula(String value);
    public String realmGet$sala();
    public void realmSet$sala(String value);
    public String realmGet$asiento();
    public void realmSet$asiento(String value);
    public String realmGet$horaFuncion();
    public void realmSet$horaFuncion(String value);
    /**
     * Kept as its own String beside horaFuncion, so both values can be stored and read separately.
     */
    public String realmGet$horaFuncionOriginalFormat();
    public void realmSet$horaFuncionOriginalFormat(String value);
    public String realmGet$idFuncion();
    public void realmSet$idFuncion(String value);
    public String realmGet$horaEntrega();
    public void realmSet$horaEntrega(String value);
    public String realmGet$idCinema();
    public void realmSet$idCinema(String value);
    public String realmGet$nombreCinema();
    public void realmSet$nombreCinema(String value);
    public String realmGet$nombrePelicula();
    public void realmSet$nombrePelicula(String value);
}
