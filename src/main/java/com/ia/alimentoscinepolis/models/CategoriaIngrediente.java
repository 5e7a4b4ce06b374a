/*
 * Holds one ingredient category: its id, name, description and count, the full list of ingredient
 * choices and the subset that is selected, and prices that selection. It can be built empty, with
 * an empty selected list that setIngredientes later seeds with every default ingredient, or from a
 * CategoriaIngredienteRealm, which copies both lists entry by entry. The two price methods read
 * only the selected list: one sums every price, the other charges just the first positive one.
 */
package com.ia.alimentoscinepolis.models;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.realmobjects.CategoriaIngredienteRealm;
import com.ia.alimentoscinepolis.models.realmobjects.IngredienteRealm;

import java.util.ArrayList;
import java.util.List;

public class CategoriaIngrediente extends BaseBean {

    private int idCategoriaIngrediente;
    private String nombre;
    private int cantidad;
    private String descripcion;
    private List<Ingrediente> ingredientes;
    /**
     * Starts empty in the no-arg constructor, so setIngredientes can append to it right away.
     */
    private List<Ingrediente> ingredientesSeleccionados;

    public CategoriaIngrediente() {
        super();
        ingredientesSeleccionados = new ArrayList<>();
    }

    /**
     * Converts each Realm ingredient into a new Ingrediente and puts them in new lists, so adding
     * or removing entries here leaves the Realm lists unchanged. cantidad is not copied and stays
     * 0, and defaults are not added, because the field is assigned directly instead of through
     * setIngredientes.
     */
    public CategoriaIngrediente(CategoriaIngredienteRealm categoriaIngredienteRealm) {
        setIdCategoriaIngrediente(categoriaIngredienteRealm.getIdCategoriaIngrediente());
        setNombre(categoriaIngredienteRealm.getNombre());
        setDescripcion(categoriaIngredienteRealm.getDescripcion());

        ingredientes = new ArrayList<>();
        for (IngredienteRealm ingredienteRealm : categoriaIngredienteRealm.getIngredientes()) {
            Ingrediente ingrediente = new Ingrediente(ingredienteRealm);
            ingredientes.add(ingrediente);
        }

        ingredientesSeleccionados = new ArrayList<>();
        for (IngredienteRealm ingredienteRealm : categoriaIngredienteRealm.getIngredientesSeleccionados()) {
            Ingrediente ingrediente = new Ingrediente(ingredienteRealm);
            ingredientesSeleccionados.add(ingrediente);
        }
    }

    public int getIdCategoriaIngrediente() {
        return idCategoriaIngrediente;
    }

    public void setIdCategoriaIngrediente(final int idCategoriaIngrediente) {
        this.idCategoriaIngrediente = idCategoriaIngrediente;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public int getCantidad() {
        return cantidad;
    }

    public void setCantidad(int cantidad) {
        this.cantidad = cantidad;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public List<Ingrediente> getIngredientes() {
        return ingredientes;
    }

    /**
     * Appends each default ingredient to the selected list without clearing it first; calling it
     * twice with a list that holds two defaults leaves four selected entries, and the default ones
     * carry into both price methods.
     */
    public void setIngredientes(List<Ingrediente> ingredientes) {
        this.ingredientes = ingredientes;
        for (Ingrediente ingrediente : ingredientes) {
            if (ingrediente.isDefault()) {
                ingredientesSeleccionados.add(ingrediente);
            }
        }
    }

    public List<Ingrediente> getIngredientesSeleccionados() {
        return ingredientesSeleccionados;
    }

    /**
     * Replaces the whole selection and may set it to null, which both price methods treat as a
     * price of 0.0.
     */
    public void setIngredientesSeleccionados(List<Ingrediente> ingredientesSeleccionados) {
        this.ingredientesSeleccionados = ingredientesSeleccionados;
    }

    /**
     * Sums the prices of every selected ingredient, e.g. 5.0, 0.0 and 7.5 give 12.5; a null or
     * empty selection gives 0.0.
     */
    public Double getPrecioParaAgregar() {
        Double precioParaAgregar = 0.0;
        if (ingredientesSeleccionados != null) {
            for (Ingrediente ingrediente : ingredientesSeleccionados) {
                precioParaAgregar += ingrediente.getPrecio();
            }
        }
        return precioParaAgregar;
    }

    // Only the first selected ingredient with a price is charged
    public Double getPrecioParaAgregarPalomitas() {
        Double precioParaAgregar = 0.0;
        if (ingredientesSeleccionados != null) {
            for (Ingrediente ingrediente : ingredientesSeleccionados) {
                // Zero-priced entries are skipped, so with selected prices 0, 10 and 15 the result
                // is 10; list order decides which priced entry counts.
                if (ingrediente.getPrecio() > 0) {
                    precioParaAgregar += ingrediente.getPrecio();
                    break;
                }
            }
        }
        return precioParaAgregar;
    }
}
