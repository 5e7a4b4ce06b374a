/*
 * Declares realmGet$/realmSet$ accessor pairs for an int idCategoriaIngrediente, the Strings
 * nombre and descripcion, an int cantidad and two lists of IngredienteRealm.
 */
package io.realm;

import com.ia.alimentoscinepolis.models.realmobjects.IngredienteRealm;

public interface CategoriaIngredienteRealmRealmProxyInterface {
    public int realmGet$idCategoriaIngrediente();
    public void realmSet$idCategoriaIngrediente(int value);
    public String realmGet$nombre();
    public void realmSet$nombre(String value);
    public int realmGet$cantidad();
    public void realmSet$cantidad(int value);
    public String realmGet$descripcion();
    public void realmSet$descripcion(String value);
    /**
     * The list fields are RealmList values, so each setter replaces the whole list rather than
     * adding single IngredienteRealm items.
     */
    public RealmList<IngredienteRealm> realmGet$ingredientes();
    public void realmSet$ingredientes(RealmList<IngredienteRealm> value);
    /**
     * A second IngredienteRealm list, separate from ingredientes, with the same element type and
     * its own getter and setter.
     */
    public RealmList<IngredienteRealm> realmGet$ingredientesSeleccionados();
    public void realmSet$ingredientesSeleccionados(RealmList<IngredienteRealm> value);
}
