/*
 * Bean for one combo slot. Its first five fields match by name the
 * VIP_Rel_Producto_Categoria_Combo columns other than Id, and two more hold selection state that
 * no column stores. Every field is set through a plain setter and is not checked.
 */
package com.ia.alimentoscinepolis.models;

import com.ia.alimentoscinepolis.base.BaseBean;

public class CategoriaCombo extends BaseBean {


    /**
     * Plain ints that default to 0 until set, so 0 also means "not assigned".
     */
    private int idProducto;
    private int idCategoriaCombo;
    private int cantidad;
    private int idTamanio;
    private String copy;

    /**
     * Null until a product is chosen, while isSelected starts false; the two are set on their own,
     * and neither setter updates the other.
     */
    private Producto productoSeleccionado;
    private boolean isSelected;

    public CategoriaCombo() {
        super();
    }

    public int getIdProducto() {
        return idProducto;
    }

    public void setIdProducto(int idProducto) {
        this.idProducto = idProducto;
    }

    public int getIdCategoriaCombo() {
        return idCategoriaCombo;
    }

    public void setIdCategoriaCombo(int idCategoriaCombo) {
        this.idCategoriaCombo = idCategoriaCombo;
    }

    public int getCantidad() {
        return cantidad;
    }

    public void setCantidad(int cantidad) {
        this.cantidad = cantidad;
    }

    public int getIdTamanio() {
        return idTamanio;
    }

    public void setIdTamanio(int idTamanio) {
        this.idTamanio = idTamanio;
    }

    public String getCopy() {
        return copy;
    }

    public void setCopy(String copy) {
        this.copy = copy;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Producto getProductoSeleccionado() {
        return productoSeleccionado;
    }

    public void setProductoSeleccionado(Producto productoSeleccionado) {
        this.productoSeleccionado = productoSeleccionado;
    }
}
