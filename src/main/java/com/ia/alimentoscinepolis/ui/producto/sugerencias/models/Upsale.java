package com.ia.alimentoscinepolis.ui.producto.sugerencias.models;

import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * The bigger size offered for a product before it goes to the cart.
 */
public class Upsale extends BaseBean {

    private String nombreProducto;

    private int idTamanioUpsale;

    private Double precioUpsale;

    private String copyUpsale;

    private String imagenProducto;

    private String claveCategoria;

    public String getNombreProducto() {
        return nombreProducto;
    }

    public void setNombreProducto(String nombreProducto) {
        this.nombreProducto = nombreProducto;
    }

    public int getIdTamanioUpsale() {
        return idTamanioUpsale;
    }

    public void setIdTamanioUpsale(int idTamanioUpsale) {
        this.idTamanioUpsale = idTamanioUpsale;
    }

    public Double getPrecioUpsale() {
        return precioUpsale;
    }

    public void setPrecioUpsale(Double precioUpsale) {
        this.precioUpsale = precioUpsale;
    }

    public String getCopyUpsale() {
        return copyUpsale;
    }

    public void setCopyUpsale(String copyUpsale) {
        this.copyUpsale = copyUpsale;
    }

    public String getImagenProducto() {
        return imagenProducto;
    }

    public void setImagenProducto(String imagenProducto) {
        this.imagenProducto = imagenProducto;
    }

    public String getClaveCategoria() {
        return claveCategoria;
    }

    public void setClaveCategoria(String claveCategoria) {
        this.claveCategoria = claveCategoria;
    }
}
