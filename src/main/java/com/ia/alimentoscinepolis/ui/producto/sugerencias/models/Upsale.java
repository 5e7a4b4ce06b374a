package com.ia.alimentoscinepolis.ui.producto.sugerencias.models;

import java.io.Serializable;

/**
 * The bigger size offered for the chosen one: its name, id, price and copy, with the product's
 * image and category key.
 */
public class Upsale implements Serializable {

    private String nombreProducto;
    private int idTamanioUpsale;
    private Double precioUpsale;
    private String copyUpsale;
    private String imagenProducto;
    private String claveCategoria;

    public Upsale(String nombreProducto, int idTamanioUpsale, Double precioUpsale, String copyUpsale,
                  String imagenProducto, String claveCategoria) {
        this.nombreProducto = nombreProducto;
        this.idTamanioUpsale = idTamanioUpsale;
        this.precioUpsale = precioUpsale;
        this.copyUpsale = copyUpsale;
        this.imagenProducto = imagenProducto;
        this.claveCategoria = claveCategoria;
    }

    public String getNombreProducto() {
        return nombreProducto;
    }

    public int getIdTamanioUpsale() {
        return idTamanioUpsale;
    }

    public Double getPrecioUpsale() {
        return precioUpsale;
    }

    public String getCopyUpsale() {
        return copyUpsale;
    }

    public String getImagenProducto() {
        return imagenProducto;
    }

    public String getClaveCategoria() {
        return claveCategoria;
    }
}
