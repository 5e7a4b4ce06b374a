/*
 * Realm-persisted snapshot of delivery details taken from a Delivery: cinema, movie and showing
 * ids and names, the showing time in two string forms, room, seat and delivery time. Values are
 * set only by the copying constructor, because the public API has getters alone and the realmSet$
 * proxy methods are the only other writers. PedidoAlimentos.setDatosEntrega builds one of these
 * from a Delivery each time it is called.
 */
package com.ia.alimentoscinepolis.models.realmobjects;

import com.ia.alimentoscinepolis.ui.compra.models.Delivery;

import io.realm.DatosEntregaRealmRealmProxyInterface;
import io.realm.RealmObject;

import java.io.Serializable;

public class DatosEntregaRealm extends RealmObject implements Serializable, DatosEntregaRealmRealmProxyInterface {

    private String idCinema;
    private String nombreCinema;
    private String idPelicula;
    private String nombrePelicula;
    private String idFuncion;
    private String horaFuncion;
    private String sala;
    private String asiento;
    private String horaEntrega;
    private String horaFuncionOriginalFormat;

    /**
     * Leaves every field null; Realm needs a public no-argument constructor to create instances.
     */
    public DatosEntregaRealm() {

    }

    /**
     * Copies all ten fields one for one as strings, with no formatting or checks; a null entrega
     * throws NullPointerException on the first call. horaFuncion and horaFuncionOriginalFormat are
     * stored independently, with no conversion between them here.
     */
    public DatosEntregaRealm(Delivery entrega) {
        realmSet$idCinema(entrega.getIdCinema());
        realmSet$nombreCinema(entrega.getNombreCinema());
        realmSet$idPelicula(entrega.getIdPelicula());
        realmSet$nombrePelicula(entrega.getNombrePelicula());
        realmSet$idFuncion(entrega.getIdFuncion());
        realmSet$horaFuncion(entrega.getHoraFuncion());
        realmSet$sala(entrega.getSala());
        realmSet$asiento(entrega.getAsiento());
        realmSet$horaEntrega(entrega.getHoraEntrega());
        realmSet$horaFuncionOriginalFormat(entrega.getHoraFuncionOriginalFormat());
    }

    /**
     * Read-only public accessors; each just delegates to its realmGet$ counterpart.
     */
    public String getIdCinema() {
        return realmGet$idCinema();
    }

    public String getNombreCinema() {
        return realmGet$nombreCinema();
    }

    public String getIdPelicula() {
        return realmGet$idPelicula();
    }

    public String getNombrePelicula() {
        return realmGet$nombrePelicula();
    }

    public String getIdFuncion() {
        return realmGet$idFuncion();
    }

    public String getHoraFuncion() {
        return realmGet$horaFuncion();
    }

    public String getSala() {
        return realmGet$sala();
    }

    public String getAsiento() {
        return realmGet$asiento();
    }

    public String getHoraEntrega() {
        return realmGet$horaEntrega();
    }

    public String getHoraFuncionOriginalFormat() {
        return realmGet$horaFuncionOriginalFormat();
    }


    /**
     * Proxy accessors are plain field reads and writes; they are listed alphabetically rather than
     * in declaration order, which has no effect on behavior.
     */
    @Override
    public String realmGet$asiento() {
        return asiento;
    }

    @Override
    public void realmSet$asiento(String asiento) {
        this.asiento = asiento;
    }

    @Override
    public String realmGet$horaEntrega() {
        return horaEntrega;
    }

    @Override
    public void realmSet$horaEntrega(String horaEntrega) {
        this.horaEntrega = horaEntrega;
    }

    @Override
    public String realmGet$horaFuncion() {
        return horaFuncion;
    }

    @Override
    public void realmSet$horaFuncion(String horaFuncion) {
        this.horaFuncion = horaFuncion;
    }

    @Override
    public String realmGet$horaFuncionOriginalFormat() {
        return horaFuncionOriginalFormat;
    }

    @Override
    public void realmSet$horaFuncionOriginalFormat(String horaFuncionOriginalFormat) {
        this.horaFuncionOriginalFormat = horaFuncionOriginalFormat;
    }

    @Override
    public String realmGet$idCinema() {
        return idCinema;
    }

    @Override
    public void realmSet$idCinema(String idCinema) {
        this.idCinema = idCinema;
    }

    @Override
    public String realmGet$idFuncion() {
        return idFuncion;
    }

    @Override
    public void realmSet$idFuncion(String idFuncion) {
        this.idFuncion = idFuncion;
    }

    @Override
    public String realmGet$idPelicula() {
        return idPelicula;
    }

    @Override
    public void realmSet$idPelicula(String idPelicula) {
        this.idPelicula = idPelicula;
    }

    @Override
    public String realmGet$nombreCinema() {
        return nombreCinema;
    }

    @Override
    public void realmSet$nombreCinema(String nombreCinema) {
        this.nombreCinema = nombreCinema;
    }

    @Override
    public String realmGet$nombrePelicula() {
        return nombrePelicula;
    }

    @Override
    public void realmSet$nombrePelicula(String nombrePelicula) {
        this.nombrePelicula = nombrePelicula;
    }

    @Override
    public String realmGet$sala() {
        return sala;
    }

    @Override
    public void realmSet$sala(String sala) {
        this.sala = sala;
    }
}
