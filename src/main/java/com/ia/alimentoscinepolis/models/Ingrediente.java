package com.ia.alimentoscinepolis.models;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.realmobjects.IngredienteRealm;

/**
 * An ingredient, mixer or complement of a product; the plain twin of IngredienteRealm.
 */
public class Ingrediente extends BaseBean {

    private int idIngrediente;

    private int idCategoriaIngrediente;

    private String nombre;

    private double precio;

    private String icono;

    private boolean isDefault;

    private String color;

    private boolean isSelected;

    public Ingrediente() {
    }

    public Ingrediente(IngredienteRealm ingrediente) {
        setIdIngrediente(ingrediente.getIdIngrediente());
        setIdCategoriaIngrediente(ingrediente.getIdCategoriaIngrediente());
        setNombre(ingrediente.getNombre());
        setPrecio(ingrediente.getPrecio());
        setIcono(ingrediente.getIcono());
        setDefault(ingrediente.isDefault());
        setColor(ingrediente.getColor());
        setSelected(ingrediente.isSelected());
    }

    /**
     * Boxed from the primitive field, so it is never null.
     */
    public Double getPrecio() {
        return precio;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getIdIngrediente() {
        return idIngrediente;
    }

    public void setIdIngrediente(int idIngrediente) {
        this.idIngrediente = idIngrediente;
    }

    public int getIdCategoriaIngrediente() {
        return idCategoriaIngrediente;
    }

    public void setIdCategoriaIngrediente(int idCategoriaIngrediente) {
        this.idCategoriaIngrediente = idCategoriaIngrediente;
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

    public String getIcono() {
        return icono;
    }

    public void setIcono(String icono) {
        this.icono = icono;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
