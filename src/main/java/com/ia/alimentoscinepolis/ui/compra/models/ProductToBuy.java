/*
 * Builds a purchase payload from a Producto. It turns the price into integer hundredths and
 * flattens the selected ingredient and feature ids into two id lists. It wraps each selected extra
 * as an ExtraToBuy and converts combo children recursively into nested ProductToBuy entries. Each
 * optional list stays null when its source is null.
 */
package com.ia.alimentoscinepolis.ui.compra.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.CategoriaIngrediente;
import com.ia.alimentoscinepolis.models.ExtraAlimentos;
import com.ia.alimentoscinepolis.models.Ingrediente;
import com.ia.alimentoscinepolis.models.Producto;

import java.util.ArrayList;
import java.util.List;

public class ProductToBuy extends BaseBean {

    @SerializedName("product_id")
    private int productID;
    private int quantity;
    private int price;
    @SerializedName("size_id")
    private int sizeID;
    private String description;
    private String name;
    private List<Integer> ingredients;
    private String comments;
    private List<Integer> mixers;
    private List<ExtraToBuy> extras;
    private List<ProductToBuy> products;

    public ProductToBuy(Producto producto) {

        this.productID = producto.getId();
        this.quantity = producto.getCantidad();
	    // Scales to hundredths and then rounds through "%.0f" rather than casting: 19.99 * 100 is
	    // 1998.9999999999998 as a double, which formats to "1999", whereas an (int) cast would
	    // give 1998.
	    double precio = producto.getPrecio() * 100;
	    this.price = Integer.valueOf(String.format("%.0f",precio).replace(".", "").replace(",", ""));
        // sizeID stays 0 when no size has been selected.
        if (producto.getTamanioSeleccionado() != null)
            this.sizeID = producto.getTamanioSeleccionado().getId();
        this.description = producto.getDescripcion();
        this.name = producto.getNombreCompleto();

        // ingredients stays null rather than empty when the product has no ingredient categories.
        if (producto.getCategoriasIngredientes() != null) {
            this.ingredients = new ArrayList<>();
            for (CategoriaIngrediente categoriaIngrediente : producto.getCategoriasIngredientes()) {
                // Ids of all categories go into one list in category order, so the category
                // grouping is not kept.
                for (Ingrediente ingrediente : categoriaIngrediente.getIngredientesSeleccionados()) {
                    this.ingredients.add(ingrediente.getIdIngrediente());
                }
            }
        }

        this.comments = producto.getComentarios();

        // Feature categories are flattened into mixers the same way ingredients are.
        if (producto.getCategoriasFeatures() != null) {
            this.mixers = new ArrayList<>();
            for (CategoriaIngrediente categoriaIngrediente : producto.getCategoriasFeatures()) {
                for (Ingrediente ingrediente : categoriaIngrediente.getIngredientesSeleccionados()) {
                    this.mixers.add(ingrediente.getIdIngrediente());
                }
            }
        }

        if (producto.getExtrasSelected() != null) {
            this.extras = new ArrayList<>();
            for (ExtraAlimentos extra : producto.getExtrasSelected()) {
                ExtraToBuy extraToBuy = new ExtraToBuy(extra);
                this.extras.add(extraToBuy);
            }
        }

        // Each combo child runs this same constructor, so its price, options and any nested
        // products are converted the same way.
        if (producto.getProductos() != null) {
            this.products = new ArrayList<>();
            for (Producto productoCombo : producto.getProductos()) {
                ProductToBuy productoToBuy = new ProductToBuy(productoCombo);
                this.products.add(productoToBuy);
            }
        }

    }
}
