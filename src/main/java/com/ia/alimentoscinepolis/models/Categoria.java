package com.ia.alimentoscinepolis.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.felipecsl.asymmetricgridview.library.model.AsymmetricItem;
import com.ia.alimentoscinepolis.base.BaseBean;

import java.util.List;

/**
 * A food category read from the catalogue database. In the categories grid (9 columns) it takes
 * the spans of its Type, whose names also match the keys of the image routes.
 */
public class Categoria extends BaseBean implements AsymmetricItem {

    public enum Type {
        CATEGORY_HORIZONTAL, CATEGORY_HORIZONTAL_LARGE, CATEGORY_VERTICAL, CATEGORY_VERTICAL_LARGE
    }

    private int id;
    private int idPadre;
    private String nombre;
    private int orden;
    private String clave;
    private String imagen;
    private int position;
    private List<Producto> productos;
    private Type categoryType = Type.CATEGORY_HORIZONTAL;
    private int columnSpan = 3;
    private int rowSpan = 2;

    public Categoria() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdPadre(int idPadre) {
        this.idPadre = idPadre;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public int getOrden() {
        return orden;
    }

    public void setOrden(int orden) {
        this.orden = orden;
    }

    public String getClave() {
        return clave;
    }

    public void setClave(String clave) {
        this.clave = clave;
    }

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<Producto> getProductos() {
        return productos;
    }

    public Type getCategoryType() {
        return categoryType;
    }

    /** 3 columns by 2 rows. */
    public void setHorizontalSpan() {
        setSpan(Type.CATEGORY_HORIZONTAL, 3, 2);
    }

    /** 6 columns by 2 rows. */
    public void setHorizontalBiggerSpan() {
        setSpan(Type.CATEGORY_HORIZONTAL_LARGE, 6, 2);
    }

    /** 3 columns by 3 rows. */
    public void setVerticalSpan() {
        setSpan(Type.CATEGORY_VERTICAL, 3, 3);
    }

    /** 3 columns by 4 rows: as high as two horizontal rows beside it. */
    public void setVerticalBiggerSpan() {
        setSpan(Type.CATEGORY_VERTICAL_LARGE, 3, 4);
    }

    private void setSpan(Type type, int columnSpan, int rowSpan) {
        this.categoryType = type;
        this.columnSpan = columnSpan;
        this.rowSpan = rowSpan;
    }

    @Override
    public int getColumnSpan() {
        return columnSpan;
    }

    @Override
    public int getRowSpan() {
        return rowSpan;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The grid keeps its rows in a Parcel; the whole bean travels serialized.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Parcelable.Creator<Categoria> CREATOR = new Parcelable.Creator<Categoria>() {
        @Override
        public Categoria createFromParcel(Parcel source) {
            return (Categoria) source.readSerializable();
        }

        @Override
        public Categoria[] newArray(int size) {
            return new Categoria[size];
        }
    };
}
