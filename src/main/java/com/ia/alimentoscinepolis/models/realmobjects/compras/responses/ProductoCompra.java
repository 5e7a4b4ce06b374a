package com.ia.alimentoscinepolis.models.realmobjects.compras.responses;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.CategoriaIngrediente;
import com.ia.alimentoscinepolis.models.ExtraAlimentos;
import com.ia.alimentoscinepolis.models.Ingrediente;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.Tamanio;

import java.util.ArrayList;
import java.util.List;

/**
 * A product line of a stored purchase: what the purchases list shows of it (name, picture, size,
 * quantity and the names of the chosen ingredients and extras).
 */
public class ProductoCompra extends BaseBean {

    @SerializedName("name")
    private String name;

    @SerializedName("image_url")
    private String imageURL;

    @SerializedName("size")
    private Tamanio tamanio;

    @SerializedName("quantity")
    private int quantity;

    @SerializedName("ingredients")
    private List<String> ingredients;

    @SerializedName("extras")
    private List<String> extras;

    public ProductoCompra() {
    }

    /**
     * Takes the full name, image, selected size and quantity of the product, and the names of the
     * ingredients selected in its ingredient categories and of its selected extras.
     */
    public ProductoCompra(Producto producto) {
        this.name = producto.getNombreCompleto();
        this.imageURL = producto.getImagen();
        this.tamanio = producto.getTamanioSeleccionado();
        this.quantity = producto.getCantidad();
        this.ingredients = new ArrayList<>();
        if (producto.getCategoriasIngredientes() != null) {
            for (CategoriaIngrediente categoriaIngrediente : producto.getCategoriasIngredientes()) {
                for (Ingrediente ingrediente : categoriaIngrediente.getIngredientesSeleccionados()) {
                    this.ingredients.add(ingrediente.getNombre());
                }
            }
        }
        this.extras = new ArrayList<>();
        if (producto.getExtrasSelected() != null) {
            for (ExtraAlimentos extra : producto.getExtrasSelected()) {
                this.extras.add(extra.getNombre());
            }
        }
    }

    public String getName() {
        return name;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public Tamanio getTamanio() {
        return tamanio;
    }

    public int getQuantity() {
        return quantity;
    }

    public List<String> getIngredients() {
        return ingredients;
    }

    public List<String> getExtras() {
        return extras;
    }
}
