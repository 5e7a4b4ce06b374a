/*
 * Declares realmGet$/realmSet$ accessor pairs for a record with scalar fields (ints, Strings, a
 * double and three booleans), seven RealmList fields and one single TamanioRealm field. Each list
 * setter takes a whole RealmList, so callers replace a list rather than adding to it through this
 * interface.
 */
package io.realm;

import com.ia.alimentoscinepolis.models.realmobjects.CategoriaIngredienteRealm;
import com.ia.alimentoscinepolis.models.realmobjects.ExtraAlimentosRealm;
import com.ia.alimentoscinepolis.models.realmobjects.ProductoRealm;
import com.ia.alimentoscinepolis.models.realmobjects.TamanioRealm;

public interface ProductoRealmRealmProxyInterface {
    /**
     * id, idCategoria, cantidad and orden are all plain ints; idCategoria is a number, not a link
     * to a category object.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$idCategoria();
    public void realmSet$idCategoria(int value);
    public String realmGet$sku();
    public void realmSet$sku(String value);
    public String realmGet$nombre();
    public void realmSet$nombre(String value);
    public String realmGet$nombreCompleto();
    public void realmSet$nombreCompleto(String value);
    public String realmGet$imagen();
    public void realmSet$imagen(String value);
    public int realmGet$cantidad();
    public void realmSet$cantidad(int value);
    /**
     * precio is a double, unlike the int price used by the Boleto accessors.
     */
    public double realmGet$precio();
    public void realmSet$precio(double value);
    public String realmGet$descripcion();
    public void realmSet$descripcion(String value);
    public String realmGet$comentarios();
    public void realmSet$comentarios(String value);
    public String realmGet$categoria();
    public void realmSet$categoria(String value);
    public String realmGet$subcategoria();
    public void realmSet$subcategoria(String value);
    /**
     * extras and extrasSelected are two separate ExtraAlimentosRealm lists with the same element
     * type.
     */
    public RealmList<ExtraAlimentosRealm> realmGet$extras();
    public void realmSet$extras(RealmList<ExtraAlimentosRealm> value);
    public RealmList<ExtraAlimentosRealm> realmGet$extrasSelected();
    public void realmSet$extrasSelected(RealmList<ExtraAlimentosRealm> value);
    /**
     * The productos list holds ProductoRealm elements, the same type this interface's setters and
     * getters return for it.
     */
    public RealmList<ProductoRealm> realmGet$productos();
    public void realmSet$productos(RealmList<ProductoRealm> value);
    /**
     * Three separate lists share the element type CategoriaIngredienteRealm:
     * categoriasIngredientes, categoriasComplementos and categoriasFeatures.
     */
    public RealmList<CategoriaIngredienteRealm> realmGet$categoriasIngredientes();
    public void realmSet$categoriasIngredientes(RealmList<CategoriaIngredienteRealm> value);
    /**
     * tamanios is a list of TamanioRealm, while tamanioSeleccionado further down holds a single
     * TamanioRealm object.
     */
    public RealmList<TamanioRealm> realmGet$tamanios();
    public void realmSet$tamanios(RealmList<TamanioRealm> value);
    public RealmList<CategoriaIngredienteRealm> realmGet$categoriasComplementos();
    public void realmSet$categoriasComplementos(RealmList<CategoriaIngredienteRealm> value);
    public RealmList<CategoriaIngredienteRealm> realmGet$categoriasFeatures();
    public void realmSet$categoriasFeatures(RealmList<CategoriaIngredienteRealm> value);
    public int realmGet$orden();
    public void realmSet$orden(int value);
    /**
     * isFromCombo, esVisible and esDestacado are booleans with independent getters and setters.
     */
    public boolean realmGet$isFromCombo();
    public void realmSet$isFromCombo(boolean value);
    public boolean realmGet$esVisible();
    public void realmSet$esVisible(boolean value);
    public boolean realmGet$esDestacado();
    public void realmSet$esDestacado(boolean value);
    /**
     * A single TamanioRealm link, not a list; its setter replaces the linked object.
     */
    public TamanioRealm realmGet$tamanioSeleccionado();
    public void realmSet$tamanioSeleccionado(TamanioRealm value);
}
