/*
 * Realm-persisted, Serializable copy of a Tamanio size option holding its ids, upsale text, name,
 * price and default flag; ProductoRealm takes the price as its base amount when this size is
 * selected and uses the flag to choose that size.
 */
package com.ia.alimentoscinepolis.models.realmobjects;

import com.ia.alimentoscinepolis.models.Tamanio;

import io.realm.RealmObject;

import java.io.Serializable;

public class TamanioRealm extends RealmObject implements Serializable {

    private int Id;
    private int IdUpsale;
    private String upsaleCopy;
    private String nombre;
    /**
     * Read by ProductoRealm.getPrecio in place of the product's own precio.
     */
    private double precio;
    /**
     * Read by ProductoRealm.setTamanios, where the last entry with this set becomes the selection.
     */
    private boolean esDefault;

    public TamanioRealm() {

    }

    public TamanioRealm(Tamanio tamano) {
        this.setId(tamano.getId());
        this.setIdUpsale(tamano.getIdUpsale());
        this.setUpsaleCopy(tamano.getUpsaleCopy());
        this.setNombre(tamano.getNombre());
        this.setPrecio(tamano.getPrecio());
        this.setEsDefault(tamano.isEsDefault());
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getIdUpsale() {
        return IdUpsale;
    }

    public void setIdUpsale(int idUpsale) {
        IdUpsale = idUpsale;
    }

    public String getUpsaleCopy() {
        return upsaleCopy;
    }

    public void setUpsaleCopy(String upsaleCopy) {
        this.upsaleCopy = upsaleCopy;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public Double getPrecio() {
        return precio;
    }

    /**
     * Unboxes into the primitive field, so passing null throws NullPointerException.
     */
    public void setPrecio(Double precio) {
        this.precio = precio;
    }

    public boolean isEsDefault() {
        return esDefault;
    }

    public void setEsDefault(boolean esDefault) {
        this.esDefault = esDefault;
    }
}
