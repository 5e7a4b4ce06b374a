/*
 * Realm-persisted copy of an ExtraAlimentos item holding an id, a name and a price, filled field
 * by field by the copying constructor. Public accessors delegate to the realmGet$/realmSet$ proxy
 * methods, which read and write the fields directly.
 */
package com.ia.alimentoscinepolis.models.realmobjects;

import com.ia.alimentoscinepolis.models.ExtraAlimentos;

import io.realm.ExtraAlimentosRealmRealmProxyInterface;
import io.realm.RealmObject;

import java.io.Serializable;

public class ExtraAlimentosRealm extends RealmObject implements Serializable, ExtraAlimentosRealmRealmProxyInterface {

    private int id;
    private String nombre;
    private double precio;

    public ExtraAlimentosRealm() {

    }

    /**
     * A null extra throws NullPointerException at the first call.
     */
    public ExtraAlimentosRealm(ExtraAlimentos extra) {
        setId(extra.getId());
        setNombre(extra.getNombre());
        setPrecio(extra.getPrecio());
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getNombre() {
        return realmGet$nombre();
    }

    public void setNombre(String nombre) {
        realmSet$nombre(nombre);
    }

    /**
     * Boxes the primitive field into a Double, so it never returns null and gives 0.0 when unset.
     */
    public Double getPrecio() {
        return realmGet$precio();
    }

    public void setPrecio(double precio) {
        realmSet$precio(precio);
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$nombre() {
        return nombre;
    }

    @Override
    public void realmSet$nombre(String nombre) {
        this.nombre = nombre;
    }

    @Override
    public double realmGet$precio() {
        return precio;
    }

    @Override
    public void realmSet$precio(double precio) {
        this.precio = precio;
    }
}
