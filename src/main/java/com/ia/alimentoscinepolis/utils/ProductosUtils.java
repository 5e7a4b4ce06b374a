/*
 * Builds readable text and name lists describing how a food product was customised: selected
 * ingredients, size, features, complements, extras and comments. getFullDescription puts the
 * per-section builders together in a fixed order, and getComboDescription repeats it for each item
 * of a combo. Each list section joins names with ", " and then cuts the trailing separator off.
 * getIngredientes, getExtras and getNameIngredietesString return bare names without section
 * formatting.
 */
package com.ia.alimentoscinepolis.utils;

import android.text.TextUtils;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.CategoriaIngrediente;
import com.ia.alimentoscinepolis.models.ExtraAlimentos;
import com.ia.alimentoscinepolis.models.Ingrediente;
import com.ia.alimentoscinepolis.models.Producto;

import java.util.ArrayList;
import java.util.List;

public class ProductosUtils {

    /**
     * Each combo item is written as its full name, then ": " and its description when it has one,
     * or a newline when it doesn't. For example, a hot dog with Mostaza and Catsup plus a plain
     * drink (no size, extras or comments) gives "Hot dog: Mostaza, Catsup\nRefresco\n".
     */
    public static String getComboDescription(Producto productoCombo) {

        String descripcionTitle = "";
        for (Producto comboItem : productoCombo.getProductos()) {
            String info = comboItem.getNombreCompleto();

            String recap = getFullDescription(comboItem);

            if (!getFullDescription(comboItem).isEmpty())
                info = info.concat(": " + recap);
            else
                info = info.concat("\n");

            descripcionTitle = descripcionTitle.concat(info);
        }


        return descripcionTitle;
    }

    /**
     * The order is ingredients, size, features, complements, extras and then comments. List
     * sections that have content end with a newline, and empty sections add nothing.
     */
    public static String getFullDescription(Producto item) {
        String ingredientes = "";
        ingredientes = ingredientes.concat(getIngredientString(item));
        if (item.getTamanioSeleccionado() != null) {
            ingredientes = ingredientes.concat(String.format(App.getInstance().getApplicationContext().getString(R.string.tamanio_producto),
                    item.getTamanioSeleccionado().getNombre()));
        }
        ingredientes = ingredientes.concat(getFeaturesString(item));
        ingredientes = ingredientes.concat(getComplementosString(item));
        ingredientes = ingredientes.concat(getExtrasString(item));

        // Appended for any non-null comment, including an empty one.
        if (item.getComentarios() != null)
            ingredientes = ingredientes.concat(String.format(App.getInstance().getApplicationContext().getString(R.string.comentarios_producto), item.getComentarios()));
        return ingredientes;
    }

    /**
     * Joins selected ingredient names from every category and adds a newline. The category list
     * and each selection list must be non-null. Example: Mostaza and Catsup build "Mostaza,
     * Catsup, "; the last ", " is the trailing one, so the result is "Mostaza, Catsup\n".
     */
    private static String getIngredientString(Producto item) {
        String ingredientes = "";
        String tokenizerLas = ", ";

        if (!item.getCategoriasIngredientes().isEmpty()) {

            List<CategoriaIngrediente> ingredientList = item.getCategoriasIngredientes();
            for (CategoriaIngrediente ingredient : ingredientList) {

                for (Ingrediente ingrediente : ingredient.getIngredientesSeleccionados()) {
                    ingredientes = ingredientes.concat(String.format("%s, ", ingrediente.getNombre()));
                }
            }
            if (!ingredientes.isEmpty()) {
                int lastsep = ingredientes.lastIndexOf(tokenizerLas);
                ingredientes = ingredientes.substring(0, lastsep).concat("\n");
            }
        }
        return ingredientes;
    }

    /**
     * Uses the same format and trimming as the ingredient section, but draws from the feature
     * categories.
     */
    private static String getFeaturesString(Producto item) {
        String ingredientes = "";
        String tokenizerLas = ", ";

        if (!item.getCategoriasFeatures().isEmpty()) {
            List<CategoriaIngrediente> featuresList = item.getCategoriasFeatures();
            for (CategoriaIngrediente feature : featuresList) {

                for (Ingrediente ingrediente : feature.getIngredientesSeleccionados()) {
                        ingredientes = ingredientes.concat(String.format("%s, ", ingrediente.getNombre()));
                }
            }
            if (!ingredientes.isEmpty()) {
                int lastsep = ingredientes.lastIndexOf(tokenizerLas);
                ingredientes = ingredientes.substring(0, lastsep).concat("\n");
            }
        }
        return ingredientes;
    }

    /**
     * Writes one line per complement category that has selections, as "Name: a, b". For example,
     * category Salsa with Queso and Chile gives "Salsa: Queso, Chile\n".
     */
    public static String getComplementosString(Producto item) {
        String complementos = "";
        String sep = ": ";
        String tokenizerLas = ", ";
        if (!item.getCategoriasComplementos().isEmpty()) {

            List<CategoriaIngrediente> complementoList = item.getCategoriasComplementos();
            for (CategoriaIngrediente complemento : complementoList) {
                // Categories with null or empty selections add nothing, not even their name.
                if (complemento.getIngredientesSeleccionados() != null && complemento.getIngredientesSeleccionados().size() > 0) {
                    complementos = complementos.concat(String.format("%s" + sep, complemento.getNombre()));
                    for (Ingrediente ingrediente : complemento.getIngredientesSeleccionados()) {
                        complementos = complementos.concat(String.format("%s, ", ingrediente.getNombre()));
                    }
                    if (!complementos.isEmpty()) {
                        // The last ", " is always the one just appended for this category, so
                        // lines written for earlier categories are left intact.
                        int lastsep = complementos.lastIndexOf(tokenizerLas);
                        complementos = complementos.substring(0, lastsep).concat("\n");
                    }
                }
            }
        }
        return complementos;
    }

    /**
     * Writes a single line with a fixed label. For example, Tocino and Queso give "Extras: Tocino,
     * Queso\n". The extras list must be non-null.
     */
    private static String getExtrasString(Producto item) {
        String extras = "";
        String tokenizerLas = ", ";
        String separador = "Extras: ";

        if (!item.getExtrasSelected().isEmpty()) {
            extras = separador;
            List<ExtraAlimentos> extrasList = item.getExtrasSelected();
            for (ExtraAlimentos extra : extrasList) {
                    extras = extras.concat(String.format("%s, ", extra.getNombre()));
            }
            int lastsep = extras.lastIndexOf(tokenizerLas);
            extras = extras.substring(0, lastsep).concat("\n");
        } else {
            extras = "";
        }
        return extras;
    }

    /**
     * The separator searched for is "," alone, which still lands on the trailing ", ". For
     * example, "Mostaza, Catsup, " becomes "Mostaza, Catsup" with no newline. A null producto
     * gives "".
     */
    public static String getNameIngredietesString(Producto producto) {
        String ingredietesName = "";
        String tokenizerLas = ",";
        if (producto != null) {

        List<CategoriaIngrediente> categoriasIngredientes = producto.getCategoriasIngredientes();
        for (CategoriaIngrediente categoriaIngrediente : categoriasIngredientes) {

            List<Ingrediente> ingredientes = categoriaIngrediente.getIngredientesSeleccionados();
            for (Ingrediente ingrediente : ingredientes) {
                ingredietesName = ingredietesName.concat(String.format("%s, ", ingrediente.getNombre()));
            }
        }
        if (!TextUtils.isEmpty(ingredietesName)) {

            int lastsep = ingredietesName.lastIndexOf(tokenizerLas);
            ingredietesName = ingredietesName.substring(0, lastsep);
        }
    }
        return ingredietesName;
    }

    /**
     * producto must be non-null here, unlike the two neighbouring list helpers.
     */
    public static List<String> getExtras(Producto producto) {
        List<String> extras = new ArrayList<>();
        if (!producto.getExtrasSelected().isEmpty()) {

            List<ExtraAlimentos> extrasList = producto.getExtrasSelected();
            for (ExtraAlimentos extra : extrasList) {
                 extras.add(extra.getNombre());
            }
        }
        return extras;
    }

    /**
     * Returns a flat list of selected ingredient names across all categories, in order. A null
     * producto gives an empty list.
     */
    public static List<String> getIngredientes(Producto producto) {
        List<String> lista = new ArrayList<>();
        if (producto!= null) {

        List<CategoriaIngrediente> categoriasIngredientes = producto.getCategoriasIngredientes();
        for (CategoriaIngrediente categoriaIngrediente : categoriasIngredientes) {

            List<Ingrediente> ingredientes = categoriaIngrediente.getIngredientesSeleccionados();
            for (Ingrediente ingrediente : ingredientes) {

                lista.add(ingrediente.getNombre());
            }
        }
        }
        return lista;
    }
}
