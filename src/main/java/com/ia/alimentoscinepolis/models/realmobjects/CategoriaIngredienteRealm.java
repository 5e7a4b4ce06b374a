/*
 * Realm-persisted ingredient category holding the full ingredient list, a separate list of
 * selected ingredients and a few scalar fields, built either empty or from a plain
 * CategoriaIngrediente. Public getters and setters route through the realmGet$/realmSet$ methods
 * of the proxy interface, and those methods read and write the private fields directly.
 * setIngredientes also feeds the selected list by appending every ingredient flagged default.
 * getPrecioParaAgregar derives the category's extra cost by summing the prices of the selected
 * list.
 */
package com.ia.alimentoscinepolis.models.realmobjects;

import com.ia.alimentoscinepolis.models.CategoriaIngrediente;
import com.ia.alimentoscinepolis.models.Ingrediente;

import io.realm.CategoriaIngredienteRealmRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;
import java.util.List;

public class CategoriaIngredienteRealm extends RealmObject implements Serializable,
        CategoriaIngredienteRealmRealmProxyInterface {

    private int idCategoriaIngrediente;
    private String nombre;
    private int cantidad;
    private String descripcion;
    private RealmList<IngredienteRealm> ingredientes;
    private RealmList<IngredienteRealm> ingredientesSeleccionados;

    /**
     * Starts with an empty selected list so setIngredientes and getPrecioParaAgregar can append to
     * or walk it; ingredientes stays null until set.
     */
    public CategoriaIngredienteRealm() {
        setIngredientesSeleccionados(new RealmList<IngredienteRealm>());
    }

    /**
     * Copies id, nombre and descripcion; cantidad is not read from categoria and stays 0.
     */
    public CategoriaIngredienteRealm(CategoriaIngrediente categoria) {
        setIdCategoriaIngrediente(categoria.getIdCategoriaIngrediente());
        setNombre(categoria.getNombre());
        setDescripcion(categoria.getDescripcion());

        // Uses realmSet$ rather than setIngredientes, so default ingredients are not auto-added to
        // the selection here; the selection is copied from categoria instead. If
        // categoria.getIngredientes() returns null, the for-each throws NullPointerException.
        realmSet$ingredientes(new RealmList<IngredienteRealm>());
        for (Ingrediente ingrediente : categoria.getIngredientes()) {
            IngredienteRealm ingredienteRealm = new IngredienteRealm(ingrediente);
            getIngredientes().add(ingredienteRealm);
        }

        setIngredientesSeleccionados(new RealmList<IngredienteRealm>());
        // Each selected ingredient is wrapped in its own new IngredienteRealm, so it is a distinct
        // object from any matching entry in ingredientes.
        for (Ingrediente ingrediente : categoria.getIngredientesSeleccionados()) {
            IngredienteRealm ingredienteRealm = new IngredienteRealm(ingrediente);
            getIngredientesSeleccionados().add(ingredienteRealm);
        }
    }

    public int getIdCategoriaIngrediente() {
        return realmGet$idCategoriaIngrediente();
    }

    public void setIdCategoriaIngrediente(int idCategoriaIngrediente) {
        realmSet$idCategoriaIngrediente(idCategoriaIngrediente);
    }

    public String getNombre() {
        return realmGet$nombre();
    }

    public void setNombre(String nombre) {
        realmSet$nombre(nombre);
    }

    public int getCantidad() {
        return realmGet$cantidad();
    }

    public void setCantidad(int cantidad) {
        realmSet$cantidad(cantidad);
    }

    public String getDescripcion() {
        return realmGet$descripcion();
    }

    public void setDescripcion(String descripcion) {
        realmSet$descripcion(descripcion);
    }

    public List<IngredienteRealm> getIngredientes() {
        return realmGet$ingredientes();
    }

    /**
     * Replaces the full list, then appends each isDefault entry to the existing selection without
     * clearing it or checking for duplicates. Example: three ingredients with one default and an
     * empty selection leave one selected; a second call with the same list leaves two. A null
     * argument throws NullPointerException in the loop.
     */
    public void setIngredientes(RealmList<IngredienteRealm> ingredientes) {
        realmSet$ingredientes(ingredientes);

        for (IngredienteRealm ingrediente : ingredientes) {
            if (ingrediente.isDefault()) {
                realmGet$ingredientesSeleccionados().add(ingrediente);
            }
        }
    }

    public List<IngredienteRealm> getIngredientesSeleccionados() {
        return realmGet$ingredientesSeleccionados();
    }

    public void setIngredientesSeleccionados(RealmList<IngredienteRealm> ingredientesSeleccionados) {
        realmSet$ingredientesSeleccionados(ingredientesSeleccionados);
    }

    /**
     * Sums getPrecio() over the selected list and returns 0.0 when that list is null or empty.
     * Example: selected prices 10.0 and 5.5 give 15.5.
     */
    public Double getPrecioParaAgregar() {
        Double cost = 0.0;

        if (realmGet$ingredientesSeleccionados() != null) {
            for (IngredienteRealm ingrediente :
                    (RealmList<IngredienteRealm>) realmGet$ingredientesSeleccionados()) {
                cost += ingrediente.getPrecio();
            }
        }

        return cost;
    }

    /**
     * The realmGet$/realmSet$ methods below are plain field accessors, and every public getter and
     * setter above goes through them.
     */
    @Override
    public int realmGet$idCategoriaIngrediente() {
        return idCategoriaIngrediente;
    }

    @Override
    public void realmSet$idCategoriaIngrediente(int idCategoriaIngrediente) {
        this.idCategoriaIngrediente = idCategoriaIngrediente;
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
    public int realmGet$cantidad() {
        return cantidad;
    }

    @Override
    public void realmSet$cantidad(int cantidad) {
        this.cantidad = cantidad;
    }

    @Override
    public String realmGet$descripcion() {
        return descripcion;
    }

    @Override
    public void realmSet$descripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    @Override
    public RealmList realmGet$ingredientes() {
        return ingredientes;
    }

    @Override
    public void realmSet$ingredientes(RealmList ingredientes) {
        this.ingredientes = ingredientes;
    }

    @Override
    public RealmList realmGet$ingredientesSeleccionados() {
        return ingredientesSeleccionados;
    }

    @Override
    public void realmSet$ingredientesSeleccionados(RealmList ingredientesSeleccionados) {
        this.ingredientesSeleccionados = ingredientesSeleccionados;
    }
}
