/*
 * Realm-persisted product model that mirrors a Producto, holding its sizes, ingredient, feature
 * and complement categories, available and selected extras, and nested products for combos.
 * Building one from a Producto converts every nested model into its Realm counterpart and recurses
 * into nested products. The chosen size, the ingredient and feature categories, the selected
 * extras and the quantity together feed getPrecio, which computes the line total, while
 * getPrecioSencillo exposes the stored base price. Setting the sizes list also picks the selected
 * size from the entries marked default.
 */
package com.ia.alimentoscinepolis.models.realmobjects;

import com.ia.alimentoscinepolis.models.CategoriaIngrediente;
import com.ia.alimentoscinepolis.models.ExtraAlimentos;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.Tamanio;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class ProductoRealm extends RealmObject {

    private int id;
    private int idCategoria;
    private String sku;
    private String nombre;
    private String nombreCompleto;
    private String imagen;
    private String descripcion;
    private double precio;
    private int orden;
    private boolean esVisible;

    private RealmList<TamanioRealm> tamanios;
    private RealmList<CategoriaIngredienteRealm> categoriasIngredientes;
    private RealmList<CategoriaIngredienteRealm> categoriasFeatures;
    /**
     * Complement categories are stored and converted, but getPrecio never sums them.
     */
    private RealmList<CategoriaIngredienteRealm> categoriasComplementos;
    /**
     * Size whose price replaces precio as the base amount in getPrecio; null means precio is used.
     */
    private TamanioRealm tamanioSeleccionado;
    private RealmList<ExtraAlimentosRealm> extras;
    /**
     * Extras actually chosen; only these, not the full extras list, add to getPrecio.
     */
    private RealmList<ExtraAlimentosRealm> extrasSelected;
    private boolean isFromCombo = false;
    /**
     * Component products of a combo, each itself a ProductoRealm.
     */
    private RealmList<ProductoRealm> productos;

    /**
     * Starts at 1 so a freshly built object prices as one unit; the Producto constructor
     * overwrites it.
     */
    private int cantidad = 1;
    private String comentarios;

    private String categoria;
    private String subcategoria;

    private boolean esDestacado;

    /**
     * Gives every list an empty RealmList so getters and the loops in getPrecio see empty
     * collections rather than null; tamanioSeleccionado stays null, so pricing falls back to
     * precio.
     */
    public ProductoRealm() {
        this.tamanios = new RealmList<TamanioRealm>();
        this.categoriasIngredientes = new RealmList<CategoriaIngredienteRealm>();
        this.categoriasFeatures = new RealmList<CategoriaIngredienteRealm>();
        this.categoriasComplementos = new RealmList<CategoriaIngredienteRealm>();
        this.extras = new RealmList<ExtraAlimentosRealm>();
        this.extrasSelected = new RealmList<ExtraAlimentosRealm>();
        this.productos = new RealmList<ProductoRealm>();
    }

    /**
     * Does not chain to the no-arg constructor, so each list is created anew in the blocks below.
     */
    public ProductoRealm(Producto producto) {
        this.setId(producto.getId());

        this.setIdCategoria(producto.getIdCategoria());
        this.setSku(producto.getSku());
        this.setNombre(producto.getNombre());
        this.setNombreCompleto(producto.getNombreCompleto());
        this.setImagen(producto.getImagen());
        this.setDescripcion(producto.getDescripcion());
        // Takes the Producto's getPrecioSencillo value as the stored base price that getPrecio
        // starts from when no size is selected.
        this.setPrecio(producto.getPrecioSencillo());
        this.setOrden(producto.getOrden());
        this.setEsVisible(producto.isEsVisible());
        this.setEsDestacado(producto.isEsDestacado());
        this.setComentarios(producto.getComentarios());
        this.setCantidad(producto.getCantidad());
        this.setFromCombo(producto.isFromCombo());

        this.setCategoria(producto.getCategoria());
        this.setSubcategoria(producto.getSubcategoria());

        // The selected size becomes its own TamanioRealm, separate from the entries built for
        // tamanios below; a null selection stays null.
        if (producto.getTamanioSeleccionado() != null)
            this.setTamanioSeleccionado(new TamanioRealm(producto.getTamanioSeleccionado()));

        // Assigned directly rather than through setTamanios, so the esDefault scan does not run
        // and the selection comes only from the Producto's selected size above.
        this.tamanios = new RealmList<TamanioRealm>();
        for (Tamanio tamanio : producto.getTamanios()) {
            TamanioRealm tamanioRealm = new TamanioRealm(tamanio);
            tamanios.add(tamanioRealm);
        }

        this.categoriasIngredientes = new RealmList<CategoriaIngredienteRealm>();
        for (CategoriaIngrediente categoriaIngrediente : producto.getCategoriasIngredientes()) {
            CategoriaIngredienteRealm categoriaIngredienteRealm = new
                    CategoriaIngredienteRealm(categoriaIngrediente);
            categoriasIngredientes.add(categoriaIngredienteRealm);
        }

        this.categoriasFeatures = new RealmList<CategoriaIngredienteRealm>();
        for (CategoriaIngrediente categoriaIngrediente : producto.getCategoriasFeatures()) {
            CategoriaIngredienteRealm categoriaIngredienteRealm = new
                    CategoriaIngredienteRealm(categoriaIngrediente);
            categoriasFeatures.add(categoriaIngredienteRealm);
        }

        this.categoriasComplementos = new RealmList<CategoriaIngredienteRealm>();
        for (CategoriaIngrediente categoriaIngrediente : producto.getCategoriasComplementos()) {
            CategoriaIngredienteRealm categoriaIngredienteRealm = new
                    CategoriaIngredienteRealm(categoriaIngrediente);
            categoriasComplementos.add(categoriaIngredienteRealm);
        }

        this.setExtras(new RealmList<ExtraAlimentosRealm>());
        for (ExtraAlimentos extra : producto.getExtras()) {
            ExtraAlimentosRealm extraRealm = new ExtraAlimentosRealm(extra);
            getExtras().add(extraRealm);
        }

        this.setExtrasSelected(new RealmList<ExtraAlimentosRealm>());
        for (ExtraAlimentos extra : producto.getExtrasSelected()) {
            ExtraAlimentosRealm extraRealm = new ExtraAlimentosRealm(extra);
            getExtrasSelected().add(extraRealm);
        }

        this.setProductos(new RealmList<ProductoRealm>());
        // Each nested Producto goes through this same constructor, so conversion recurses as deep
        // as the combo nesting goes.
        for (Producto productoCombo : producto.getProductos()) {
            ProductoRealm productoRealm = new ProductoRealm(productoCombo);
            getProductos().add(productoRealm);
        }

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdCategoria() {
        return idCategoria;
    }

    public void setIdCategoria(int idCategoria) {
        this.idCategoria = idCategoria;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getNombreCompleto() {
        return nombreCompleto;
    }

    public void setNombreCompleto(String nombreCompleto) {
        this.nombreCompleto = nombreCompleto;
    }

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    // Price of the selected size (or base price) plus ingredients, features and selected extras, times quantity
    public Double getPrecio() {
        Double precioProcesado;
        // Base amount: a selected size's price replaces precio.
        if (tamanioSeleccionado != null) {
            precioProcesado = tamanioSeleccionado.getPrecio();
        } else {
            precioProcesado = precio;
        }

        if (categoriasIngredientes != null) {
            for (CategoriaIngredienteRealm categoria : categoriasIngredientes) {
                precioProcesado += categoria.getPrecioParaAgregar();
            }
        }
        if (categoriasFeatures != null) {
            for (CategoriaIngredienteRealm categoria : categoriasFeatures) {
                precioProcesado += categoria.getPrecioParaAgregar();
            }
        }
        if (extrasSelected != null) {
            for (ExtraAlimentosRealm extra : extrasSelected) {
                precioProcesado += extra.getPrecio();
            }
        }
        // Example: size price 50.0, one ingredient category adding 10.0, no features, one selected
        // extra at 5.0 and cantidad 2 give (50.0 + 10.0 + 5.0) * 2 = 130.0.
        return precioProcesado * cantidad;
    }

    /**
     * Raw stored price, ignoring size, additions and quantity.
     */
    public Double getPrecioSencillo() {
        return precio;
    }

    /**
     * Unboxes into the primitive field, so passing null throws NullPointerException.
     */
    public void setPrecio(Double precio) {
        this.precio = precio;
    }

    public int getOrden() {
        return orden;
    }

    public void setOrden(int orden) {
        this.orden = orden;
    }

    public boolean isEsVisible() {
        return esVisible;
    }

    public void setEsVisible(boolean esVisible) {
        this.esVisible = esVisible;
    }

    /**
     * Returns the stored RealmList itself, typed as List, so changes made through it alter this
     * object's sizes.
     */
    public List<TamanioRealm> getTamanios() {
        return tamanios;
    }

    /**
     * Every entry with esDefault set becomes the selection in turn, so with several defaults the
     * last one wins; with none, the previous tamanioSeleccionado is kept; a null list throws
     * NullPointerException in the loop.
     */
    public void setTamanios(RealmList<TamanioRealm> tamanios) {
        this.tamanios = tamanios;
        for (TamanioRealm tamanio : tamanios) {
            if (tamanio.isEsDefault()) {
                this.tamanioSeleccionado = tamanio;
            }
        }
    }

    public List<CategoriaIngredienteRealm> getCategoriasIngredientes() {
        return categoriasIngredientes;
    }

    public void setCategoriasIngredientes(RealmList<CategoriaIngredienteRealm> categoriasIngredientes) {
        this.categoriasIngredientes = categoriasIngredientes;
    }

    public RealmList<CategoriaIngredienteRealm> getCategoriasFeatures() {
        return categoriasFeatures;
    }

    public void setCategoriasFeatures(RealmList<CategoriaIngredienteRealm> categoriasFeatures) {
        this.categoriasFeatures = categoriasFeatures;
    }

    public RealmList<CategoriaIngredienteRealm> getCategoriasComplementos() {
        return categoriasComplementos;
    }

    public void setCategoriasComplementos(RealmList<CategoriaIngredienteRealm> categoriasComplementos) {
        this.categoriasComplementos = categoriasComplementos;
    }

    public TamanioRealm getTamanioSeleccionado() {
        return tamanioSeleccionado;
    }

    public void setTamanioSeleccionado(TamanioRealm tamanioSeleccionado) {
        this.tamanioSeleccionado = tamanioSeleccionado;
    }

    public RealmList<ExtraAlimentosRealm> getExtras() {
        return extras;
    }

    public void setExtras(RealmList<ExtraAlimentosRealm> extras) {
        this.extras = extras;
    }

    public RealmList<ExtraAlimentosRealm> getExtrasSelected() {
        return extrasSelected;
    }

    public void setExtrasSelected(RealmList<ExtraAlimentosRealm> extrasSelected) {
        this.extrasSelected = extrasSelected;
    }

    public boolean isFromCombo() {
        return isFromCombo;
    }

    public void setFromCombo(boolean isFromCombo) {
        this.isFromCombo = isFromCombo;
    }

    public RealmList<ProductoRealm> getProductos() {
        return productos;
    }

    public void setProductos(RealmList<ProductoRealm> productos) {
        this.productos = productos;
    }

    public String getComentarios() {
        return comentarios;
    }

    public void setComentarios(String comentarios) {
        this.comentarios = comentarios;
    }

    public void setCantidad(int cantidad) {
        this.cantidad = cantidad;
    }

    public int getCantidad() {
        return cantidad;
    }

    public void incrementaCantidad() {
        this.cantidad++;
    }

    /**
     * No lower bound is checked; at 0 getPrecio returns 0 and below that it returns a negative
     * total.
     */
    public void disminuyeCantidad() {
        this.cantidad--;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public String getSubcategoria() {
        return subcategoria;
    }

    public void setSubcategoria(String subcategoria) {
        this.subcategoria = subcategoria;
    }

    public boolean isEsDestacado() {
        return esDestacado;
    }

    public void setEsDestacado(boolean esDestacado) {
        this.esDestacado = esDestacado;
    }
}
