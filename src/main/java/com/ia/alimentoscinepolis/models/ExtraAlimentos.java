package com.ia.alimentoscinepolis.models;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.realmobjects.ExtraAlimentosRealm;

/**
 * An extra that can be added to a product (id, name and price); the plain twin of
 * ExtraAlimentosRealm.
 */
public class ExtraAlimentos extends BaseBean {

    private int id;

    private String nombre;

    private double precio;

    public ExtraAlimentos() {
    }

    public ExtraAlimentos(ExtraAlimentosRealm extra) {
        setId(extra.getId());
        setNombre(extra.getNombre());
        setPrecio(extra.getPrecio());
    }

    /**
     * Boxed from the primitive field, so it is never null.
     */
    public Double getPrecio() {
        return precio;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setPrecio(double precio) {
        this.precio = precio;
    }
}
