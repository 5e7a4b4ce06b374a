/*
 * Models a menu product with its price, size choices, ingredient, feature and complement
 * categories, extras and, for combos, nested products. The Realm constructor copies a stored
 * ProductoRealm into this plain object, converting each nested Realm list element by element and
 * recursing for combo members. getPrecio then combines the selected size or base price,
 * per-category surcharges, selected extras and the nested products' add-ons, and scales the sum by
 * cantidad. setTamanios is the only place that picks a default size automatically; the Realm
 * constructor instead restores whatever size was stored as selected.
 */
package com.ia.alimentoscinepolis.models;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.realmobjects.CategoriaIngredienteRealm;
import com.ia.alimentoscinepolis.models.realmobjects.ExtraAlimentosRealm;
import com.ia.alimentoscinepolis.models.realmobjects.ProductoRealm;
import com.ia.alimentoscinepolis.models.realmobjects.TamanioRealm;

import java.util.ArrayList;
import java.util.List;

public class Producto extends BaseBean {

    private int id;
    private int idCategoria;
    private String sku;
    private String nombre;
    private String nombreCompleto;
    private String imagen;
    private String descripcion;
    private String comentarios;
    private String categoria;
    private String subcategoria;
    private String claveCategoria;
    private double precio;
    private int orden;
    private boolean esVisible;
    private boolean esDestacado;
    /**
     * Starts at 1 so a freshly built product prices as a single unit; getPrecio multiplies its
     * total by this value.
     */
    private int cantidad = 1;
    /**
     * When set, its price replaces precio as the base amount in getPrecio.
     */
    private Tamanio tamanioSeleccionado;
    private boolean isFromCombo = false;

    /**
     * Every list starts empty rather than null, so getPrecio's loops do nothing until items are
     * added; setters can still store null, which getPrecio's null checks tolerate.
     */
    private List<Tamanio> tamanios = new ArrayList<>();
    private List<CategoriaIngrediente> categoriasIngredientes = new ArrayList<>();
    private List<CategoriaIngrediente> categoriasFeatures = new ArrayList<>();
    private List<CategoriaIngrediente> categoriasComplementos = new ArrayList<>();
    /**
     * Offered extras only; getPrecio never reads this list, only extrasSelected affects the price.
     */
    private List<ExtraAlimentos> extras = new ArrayList<>();
    private List<ExtraAlimentos> extrasSelected = new ArrayList<>();

    /**
     * Member products of a combo; getPrecio adds their surcharges and selected extras but not
     * their own base or size prices.
     */
    private List<Producto> productos = new ArrayList<>();

    public Producto() {

    }

    /**
     * Copies the scalar values, taking precio from getPrecioSencillo so the stored base price is
     * not re-derived; claveCategoria is not copied and stays null.
     */
    public Producto(ProductoRealm producto) {
        setId(producto.getId());
        setIdCategoria(producto.getIdCategoria());
        setSku(producto.getSku());
        setNombre(producto.getNombre());
        setNombreCompleto(producto.getNombreCompleto());
        setImagen(producto.getImagen());
        setDescripcion(producto.getDescripcion());
        setPrecio(producto.getPrecioSencillo());
        setOrden(producto.getOrden());
        setEsVisible(producto.isEsVisible());
        setEsDestacado(producto.isEsDestacado());
        setComentarios(producto.getComentarios());
        setCantidad(producto.getCantidad());
        setFromCombo(producto.isFromCombo());
        setCategoria(producto.getCategoria());
        setSubcategoria(producto.getSubcategoria());

        // A missing stored selection leaves tamanioSeleccionado null, so getPrecio falls back to
        // precio; the tamanios below are added directly rather than through setTamanios, so no
        // default is chosen here.
        if (producto.getTamanioSeleccionado() != null) {
            setTamanioSeleccionado(new Tamanio(producto.getTamanioSeleccionado()));
        }

        tamanios = new ArrayList<>();
        for (TamanioRealm tamanioRealm : producto.getTamanios()) {
            Tamanio tamanio = new Tamanio(tamanioRealm);
            tamanios.add(tamanio);
        }

        categoriasIngredientes = new ArrayList<>();
        for (CategoriaIngredienteRealm categoriaIngredienteRealm : producto.getCategoriasIngredientes()) {
            CategoriaIngrediente categoriaIngrediente = new CategoriaIngrediente(categoriaIngredienteRealm);
            categoriasIngredientes.add(categoriaIngrediente);
        }

        categoriasFeatures = new ArrayList<>();
        for (CategoriaIngredienteRealm categoriaIngredienteRealm : producto.getCategoriasFeatures()) {
            CategoriaIngrediente categoriaIngrediente = new CategoriaIngrediente(categoriaIngredienteRealm);
            categoriasFeatures.add(categoriaIngrediente);
        }

        categoriasComplementos = new ArrayList<>();
        for (CategoriaIngredienteRealm categoriaIngredienteRealm : producto.getCategoriasComplementos()) {
            CategoriaIngrediente categoriaIngrediente = new CategoriaIngrediente(categoriaIngredienteRealm);
            categoriasComplementos.add(categoriaIngrediente);
        }

        extras = new ArrayList<>();
        for (ExtraAlimentosRealm extraAlimentosRealm : producto.getExtras()) {
            ExtraAlimentos extra = new ExtraAlimentos(extraAlimentosRealm);
            extras.add(extra);
        }

        extrasSelected = new ArrayList<>();
        for (ExtraAlimentosRealm extraAlimentosRealm : producto.getExtrasSelected()) {
            ExtraAlimentos extra = new ExtraAlimentos(extraAlimentosRealm);
            extrasSelected.add(extra);
        }

        // Each combo member is converted by this same constructor, so nesting of any depth is
        // copied recursively.
        productos = new ArrayList<>();
        for (ProductoRealm productoComboRealm : producto.getProductos()) {
            Producto productoCombo = new Producto(productoComboRealm);
            productos.add(productoCombo);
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

    /**
     * Sums in order: the base (selected size price, else precio), ingredient and feature
     * surcharges, selected extras and nested add-ons, then multiplies by cantidad. Example: a size
     * at 50.0, one ingredient category adding 10.0, one selected extra priced 1500 and cantidad 2
     * give (50 + 10 + 15) × 2 = 150.0. categoriasComplementos and extras are never counted.
     */
    public Double getPrecio() {
        Double precioProcesado;
        if (tamanioSeleccionado != null) {
            precioProcesado = tamanioSeleccionado.getPrecio();
        } else {
            precioProcesado = precio;
        }
        if (categoriasIngredientes != null) {
            for (CategoriaIngrediente categoria : categoriasIngredientes) {
                // Ingredient categories add the palomitas surcharge when the lowercased nombre
                // equals the R.string.palomitas resource, otherwise the regular surcharge; nombre
                // must be non-null whenever this list has elements, and the App instance must be
                // available.
                if(nombre.toLowerCase().equals(App.getInstance().getApplicationContext().getString(R.string.palomitas))) {
                    precioProcesado += categoria.getPrecioParaAgregarPalomitas();
                } else {
                    precioProcesado += categoria.getPrecioParaAgregar();
                }
            }
        }
        if (categoriasFeatures != null) {
            for (CategoriaIngrediente categoria : categoriasFeatures) {
                precioProcesado += categoria.getPrecioParaAgregar();
            }
        }
        if (extrasSelected != null) {
            for (ExtraAlimentos extra : extrasSelected) {
                // Extra prices are divided by 100 before adding, so an extra priced 250 adds 2.5.
                precioProcesado += extra.getPrecio() / 100d;
            }
        }

        if (productos != null) {
            for (Producto producto : productos) {
                if (producto.getCategoriasIngredientes() != null) {
                    for (CategoriaIngrediente categoria : producto.getCategoriasIngredientes()) {
                        // Each member's own nombre decides the palomitas rule, independent of this
                        // product's name.
                        if(producto.getNombre().toLowerCase().equals(App.getInstance().getApplicationContext().getString(R.string.palomitas))) {
                            precioProcesado += categoria.getPrecioParaAgregarPalomitas();
                        } else {
                            precioProcesado += categoria.getPrecioParaAgregar();
                        }
                    }
                }
                if (producto.getCategoriasFeatures() != null) {
                    for (CategoriaIngrediente categoria : producto.getCategoriasFeatures()) {
                        precioProcesado += categoria.getPrecioParaAgregar();
                    }
                }
                if (producto.getExtrasSelected() != null) {
                    for (ExtraAlimentos extra : producto.getExtrasSelected()) {
                        precioProcesado += extra.getPrecio() / 100d;
                    }
                }
            }
        }

        // With cantidad at 0 or below the result is 0 or negative, since nothing clamps it.
        return precioProcesado * cantidad;
    }

    /**
     * Returns the raw base price, ignoring size, surcharges, extras and quantity.
     */
    public Double getPrecioSencillo() {
        return precio;
    }

    /**
     * Takes a boxed Double that is unboxed into the primitive field, so a null argument throws.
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

    public List<Tamanio> getTamanios() {
        return tamanios;
    }

    /**
     * Keeps the last element flagged esDefault as the selection; if none is flagged, the previous
     * selection stays. The list must not be null, since it is iterated directly.
     */
    public void setTamanios(List<Tamanio> tamanios) {
        this.tamanios = tamanios;
        for (Tamanio tamanio : tamanios) {
            if (tamanio.isEsDefault()) {
                tamanioSeleccionado = tamanio;
            }
        }
    }

    public List<CategoriaIngrediente> getCategoriasIngredientes() {
        return categoriasIngredientes;
    }

    public void setCategoriasIngredientes(List<CategoriaIngrediente> categoriasIngredientes) {
        this.categoriasIngredientes = categoriasIngredientes;
    }

    public List<CategoriaIngrediente> getCategoriasFeatures() {
        return categoriasFeatures;
    }

    public void setCategoriasFeatures(List<CategoriaIngrediente> categoriasFeatures) {
        this.categoriasFeatures = categoriasFeatures;
    }

    public List<CategoriaIngrediente> getCategoriasComplementos() {
        return categoriasComplementos;
    }

    public void setCategoriasComplementos(List<CategoriaIngrediente> categoriasComplementos) {
        this.categoriasComplementos = categoriasComplementos;
    }

    public Tamanio getTamanioSeleccionado() {
        return tamanioSeleccionado;
    }

    /**
     * Overrides any default chosen by setTamanios; passing null returns pricing to precio.
     */
    public void setTamanioSeleccionado(Tamanio tamanioSeleccionado) {
        this.tamanioSeleccionado = tamanioSeleccionado;
    }

    public boolean isFromCombo() {
        return isFromCombo;
    }

    public void setFromCombo(boolean fromCombo) {
        isFromCombo = fromCombo;
    }

    public List<ExtraAlimentos> getExtras() {
        return extras;
    }

    public void setExtras(List<ExtraAlimentos> extras) {
        this.extras = extras;
    }

    public List<ExtraAlimentos> getExtrasSelected() {
        return extrasSelected;
    }

    public void setExtrasSelected(List<ExtraAlimentos> extrasSelected) {
        this.extrasSelected = extrasSelected;
    }

    public List<Producto> getProductos() {
        return productos;
    }

    public void setProductos(List<Producto> productos) {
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

    /**
     * Neither this nor disminuyeCantidad checks bounds, so decrementing from 1 reaches 0 and
     * getPrecio then returns 0.
     */
    public void incrementaCantidad() {
        cantidad++;
    }

    public void disminuyeCantidad() {
        cantidad--;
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

    public String getClaveCategoria() {
        return claveCategoria;
    }

    public void setClaveCategoria(String claveCategoria) {
        this.claveCategoria = claveCategoria;
    }

    public boolean isEsDestacado() {
        return esDestacado;
    }

    public void setEsDestacado(boolean esDestacado) {
        this.esDestacado = esDestacado;
    }
}
