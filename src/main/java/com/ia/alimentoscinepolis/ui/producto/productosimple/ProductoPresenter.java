/*
 * Loads a product from the local database along with its sizes, ingredient categories, features,
 * complements and extras, then gives it to the view. It also saves chosen products to the Realm
 * cart. Before adding to the cart it checks two things: whether the database has suggestions for
 * the product, and whether the selected size has a nonzero upsale id. If either holds, it passes
 * control to ProductoActivity's suggestion flow instead of saving. The constructor takes all three
 * helpers from the App singleton, so App must be initialized before the presenter is built.
 */
package com.ia.alimentoscinepolis.ui.producto.productosimple;

import android.app.Activity;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.database.DBHelper;
import com.ia.alimentoscinepolis.models.CategoriaIngrediente;
import com.ia.alimentoscinepolis.models.ExtraAlimentos;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.Tamanio;
import com.ia.alimentoscinepolis.realm.RealmHelper;
import com.ia.alimentoscinepolis.ui.producto.ProductoActivity;
import com.ia.alimentoscinepolis.ui.producto.ProductosComboActivity;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.util.List;

import javax.inject.Inject;

class ProductoPresenter extends SimpleDroidMVPPresenter<ProductoView, ProductoModel> {

    private DBHelper dbHelper;
    private PreferencesHelper preferencesHelper;
    private RealmHelper realmHelper;

    private static final String TAG = ProductoPresenter.class.getSimpleName();


    @Inject
    ProductoPresenter() {
        dbHelper = new DBHelper(App.getInstance().getApplicationContext());
        preferencesHelper = App.getInstance().getPrefs();
        realmHelper = App.getInstance().getRealmHelper();
    }

    public void agregarProductoACarrito(Activity activity, Producto producto, boolean combo) {
        boolean tieneSugerenciasOUpsale = tieneSugerenciasOUpsale(producto);

        if (tieneSugerenciasOUpsale) {
            // The caller must pass a ProductoActivity here, because the cast is unchecked.
            ProductoActivity productoActivity = (ProductoActivity) activity;
            productoActivity.startSugerencias(producto);
        } else {
            saveProducto(producto, combo);
        }
    }

    public void saveProducto(Producto producto, boolean combo) {
        realmHelper.saveProducto(producto);

        // If a view is attached, only the view is told. If none is attached, the "alimentos"
        // preference is set to true for a combo and cleared otherwise.
        if (getMvpView() != null) {
            getMvpView().onProductoAgregado();
        } else {
            if (combo) {
                preferencesHelper.saveBoolean("alimentos", true);
            } else {
                preferencesHelper.clear("alimentos");
            }
        }

    }

    /**
     * Saves straight to the cart, skipping the suggestion/upsale check and the view callback.
     */
    public void agregarProductoACarrito(Producto producto) {
        realmHelper.saveProducto(producto);
    }

    /**
     * The product row is used without a null check, so idProducto must match a stored product.
     * Each related list is then loaded by that product's id and set on it before the view is
     * called, which must be attached.
     */
    void getProducto(int idProducto) {
        Producto producto = dbHelper.getProducto(idProducto);
        List<Tamanio> tamanios = dbHelper.getTamanios(producto.getId());
        producto.setTamanios(tamanios);

        List<CategoriaIngrediente> categoriaIngredientes = dbHelper.getIngredientes(producto.getId());
        producto.setCategoriasIngredientes(categoriaIngredientes);

        List<CategoriaIngrediente> categoriaFeatures = dbHelper.getFeatures(producto.getId());
        producto.setCategoriasFeatures(categoriaFeatures);

        List<CategoriaIngrediente> categoriaComplementos = dbHelper.getComplementos(producto.getId());
        producto.setCategoriasComplementos(categoriaComplementos);

        List<ExtraAlimentos> extras = dbHelper.getExtras(producto.getId());
        producto.setExtras(extras);

        getMvpView().showProducto(producto);
    }

    public void agregarProductoACombo(Activity activity, Producto producto, int idCategoriaCombo) {
        // The caller must pass a ProductosComboActivity; the product goes to that activity
        // together with the combo category id.
        ProductosComboActivity productosComboActivity = (ProductosComboActivity) activity;
        productosComboActivity.agregarProductoACombo(producto, idCategoriaCombo);
    }

    private boolean tieneSugerenciasOUpsale(Producto producto) {
        boolean tieneSugerencias = dbHelper.hasSugerencias(producto.getId());

        // With no selected size, upsale stays false. An idUpsale of 0 means no upsale. Example: no
        // suggestions and a selected size with idUpsale 5 gives true.
        boolean tieneUpsale = false;
        if (producto.getTamanioSeleccionado() != null) {
            tieneUpsale = producto.getTamanioSeleccionado().getIdUpsale() != 0;
        }

        return tieneSugerencias || tieneUpsale;
    }
}
