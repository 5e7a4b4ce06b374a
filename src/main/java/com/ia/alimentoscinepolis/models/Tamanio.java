/*
 * Holds one size option for a product, with its name, price, upsale id and copy, icon and default
 * flag. Producto reads esDefault in setTamanios to pick an initial selection and uses getPrecio as
 * the base price when this size is selected. The Realm constructor copies every field except
 * icono, which stays null.
 */
package com.ia.alimentoscinepolis.models;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.realmobjects.TamanioRealm;

public class Tamanio extends BaseBean {
    /**
     * Id and IdUpsale are capitalized but are reached only through getId/setId and
     * getIdUpsale/setIdUpsale.
     */
    private int Id;
    private int IdUpsale;
    private String upsaleCopy;
    private String nombre;
    private double precio;
    private String icono;
    private boolean esDefault;

    public Tamanio() {

    }

    public Tamanio(TamanioRealm tamanio) {
        setId(tamanio.getId());
        setIdUpsale(tamanio.getIdUpsale());
        setUpsaleCopy(tamanio.getUpsaleCopy());
        setNombre(tamanio.getNombre());
        setPrecio(tamanio.getPrecio());
        setEsDefault(tamanio.isEsDefault());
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

    /**
     * Returns the primitive price boxed; setPrecio unboxes its argument, so passing null throws.
     */
    public Double getPrecio() {
        return precio;
    }

    public void setPrecio(Double precio) {
        this.precio = precio;
    }

    public boolean isEsDefault() {
        return esDefault;
    }

    public void setEsDefault(boolean esDefault) {
        this.esDefault = esDefault;
    }

    public String getIcono() {
        return icono;
    }

    public void setIcono(String icono) {
        this.icono = icono;
    }
}
