/*
 * Holds the cinema-selection screen's state for its presenter. This covers the cinema list, the
 * cinema currently being checked and the database version reported by the server. The presenter
 * writes that version to preferences only after a successful download. The class also carries a
 * product-add error flag with plain accessors.
 */
package com.ia.alimentoscinepolis.ui.complejos;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.Cinema;

import java.util.List;

public class SeleccionComplejosConAlimentosModel extends BaseBean {
    private List<Cinema> cinemas;
    private Cinema cinemaSelected;
    private String databaseVersion;
    private boolean itWasProductAddError;

    public SeleccionComplejosConAlimentosModel() {
    }

    public List<Cinema> getCinemas() {
        return cinemas;
    }

    public void setCinemas(List<Cinema> cinemas) {
        this.cinemas = cinemas;
    }

    public Cinema getCinemaSelected() {
        return cinemaSelected;
    }

    public void setCinemaSelected(Cinema cinemaSelected) {
        this.cinemaSelected = cinemaSelected;
    }

    public String getDatabaseVersion() {
        return databaseVersion;
    }

    public void setDatabaseVersion(String databaseVersion) {
        this.databaseVersion = databaseVersion;
    }

    public boolean isItWasProductAddError() {
        return itWasProductAddError;
    }

    public void setItWasProductAddError(boolean itWasProductAddError) {
        this.itWasProductAddError = itWasProductAddError;
    }
}
