package com.ia.alimentoscinepolis.ui.productos;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.database.DBHelper;
import com.ia.alimentoscinepolis.models.Categoria;
import com.ia.alimentoscinepolis.models.Producto;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Reads a category's product lists from the local menu database through DBHelper.
 */
public class ProductosPresenter extends SimpleDroidMVPPresenter<ProductosView, ProductosModel> {

    private DBHelper dbHelper;

    @Inject
    public ProductosPresenter() {
        dbHelper = new DBHelper(App.getInstance().getApplicationContext());
    }

    /**
     * Shows the subcategories of idCategoria in their order, each with its visible products.
     * Subcategories without visible products are left out.
     */
    public void getProductos(int idCategoria) {
        List<Categoria> productosCategorias = new ArrayList<>();
        for (Categoria subcategoria : dbHelper.getCategorias(idCategoria)) {
            List<Producto> productos = dbHelper.getProductos(subcategoria.getId());
            if (!productos.isEmpty()) {
                subcategoria.setProductos(productos);
                productosCategorias.add(subcategoria);
            }
        }
        if (getMvpView() != null) {
            getMvpView().showProductos(productosCategorias);
        }
    }
}
