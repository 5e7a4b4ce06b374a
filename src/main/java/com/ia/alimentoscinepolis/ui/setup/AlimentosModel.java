/*
 * Plain state holder for the setup screen: the cinema list, a cinema to update, database download
 * status and version, country code and cities, an add-product error flag, and the purchase context
 * (cinema id, purchase type, tickets, bought deliveries and concessions) that AlimentosFragment
 * copies in from its arguments. Each accessor just reads or writes its field without checks, so
 * object fields stay null until set.
 */
package com.ia.alimentoscinepolis.ui.setup;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.ui.compra.models.Concessions;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;

import java.util.List;

public class AlimentosModel extends BaseBean {

    private Cinema cinemaToUpdate;
    private List<Cinema> cinemas;
    /**
     * Booleans default to false, so a new model reports no download in progress and no add-product
     * error.
     */
    private boolean isDataBaseDownloading;
    /**
     * Filled from the CinemaVistaId argument; its accessors are named getIdCinemaBuy and
     * setIdCinemaBuy rather than after the field.
     */
    private String idVistaCinemaBuy;
    private String databaseVersion;
    private TipoCompra tipoCompra;
    private Boletos boletos;
    /**
     * Stays null when the argument is missing; AlimentosFragment forwards it to CategoriasFragment
     * only when it is non-null and non-empty.
     */
    private List<Delivery> boletosComprados;
    /**
     * Same rule as boletosComprados: forwarded only when non-null and non-empty.
     */
    private List<Concessions> concessionses;
    private String countryCode;
    private String cities;
    private boolean itWasAddProductError;

    public void setCinemas(List<Cinema> cinemas) {
        this.cinemas = cinemas;
    }

    public String getIdCinemaBuy() {
        return idVistaCinemaBuy;
    }

    public void setIdCinemaBuy(String idVistaCinemaBuy) {
        this.idVistaCinemaBuy = idVistaCinemaBuy;
    }

    public boolean isDataBaseDownloading() {
        return isDataBaseDownloading;
    }

    public void setDataBaseDownloading(boolean dataBaseDownloading) {
        isDataBaseDownloading = dataBaseDownloading;
    }

    public Cinema getCinemaToUpdate() {
        return cinemaToUpdate;
    }

    public void setCinemaToUpdate(Cinema cinemaToUpdate) {
        this.cinemaToUpdate = cinemaToUpdate;
    }

    public String getDatabaseVersion() {
        return databaseVersion;
    }

    public void setDatabaseVersion(String databaseVersion) {
        this.databaseVersion = databaseVersion;
    }

    public TipoCompra getTipoCompra() {
        return tipoCompra;
    }

    public void setTipoCompra(TipoCompra tipoCompra) {
        this.tipoCompra = tipoCompra;
    }

    public Boletos getBoletos() {
        return boletos;
    }

    public void setBoletos(Boletos boletos) {
        this.boletos = boletos;
    }

    public List<Delivery> getBoletosComprados() {
        return boletosComprados;
    }

    public void setBoletosComprados(List<Delivery> boletosComprados) {
        this.boletosComprados = boletosComprados;
    }

    public List<Concessions> getConcessionses() {
        return concessionses;
    }

    public void setConcessionses(List<Concessions> concessionses) {
        this.concessionses = concessionses;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCities() {
        return cities;
    }

    public void setCities(String cities) {
        this.cities = cities;
    }

    public boolean isItWasAddProductError() {
        return itWasAddProductError;
    }

    public void setItWasAddProductError(boolean itWasAddProductError) {
        this.itWasAddProductError = itWasAddProductError;
    }
}
