/*
 * Realm-persisted ingredient with ids, name, price, icon, color and two flags, created empty or
 * copied from a plain Ingrediente. Public accessors delegate to the realmGet$/realmSet$ proxy
 * methods, which touch the fields directly. It is also Parceler-serializable in bean mode, and
 * CategoriaIngredienteRealm builds instances of it for both its full and selected lists.
 */
package com.ia.alimentoscinepolis.models.realmobjects;

import com.ia.alimentoscinepolis.models.Ingrediente;

import io.realm.IngredienteRealmRealmProxyInterface;
import io.realm.RealmObject;

import java.io.Serializable;

import org.parceler.Parcel;

/**
 * BEAN serialization makes Parceler move data through the public getter/setter pairs rather than
 * the fields, so renaming or removing an accessor changes what gets parcelled; analyze names this
 * class as the one Parceler inspects.
 */
@Parcel(value = Parcel.Serialization.BEAN,
        analyze = {IngredienteRealm.class})
public class IngredienteRealm extends RealmObject implements Serializable, IngredienteRealmRealmProxyInterface {

    private int idIngrediente;
    private int idCategoriaIngrediente;
    private String nombre;
    private double precio;
    private String icono;
    private boolean isDefault;
    private String color;
    private boolean isSelected;

    public IngredienteRealm() {

    }

    // Copies all eight fields, including both flags, so the copy matches the source's default and
    // selected state.
    public IngredienteRealm(Ingrediente ingrediente) {
        setIdIngrediente(ingrediente.getIdIngrediente());
        setIdCategoriaIngrediente(ingrediente.getIdCategoriaIngrediente());
        setNombre(ingrediente.getNombre());
        setPrecio(ingrediente.getPrecio());
        setIcono(ingrediente.getIcono());
        setDefault(ingrediente.isDefault());
        setColor(ingrediente.getColor());
        setSelected(ingrediente.isSelected());
    }

    public int getIdIngrediente() {
        return realmGet$idIngrediente();
    }

    public void setIdIngrediente(int idIngrediente) {
        realmSet$idIngrediente(idIngrediente);
    }

    public int getIdCategoriaIngrediente() {
        return realmGet$idCategoriaIngrediente();
    }

    public void setIdCategoriaIngrediente(int idCategoriaIngrediente) {
        realmSet$idCategoriaIngrediente(idCategoriaIngrediente);
    }

    public String getNombre() {
        return realmGet$nombre();
    }

    public void setNombre(String nombre) {
        realmSet$nombre(nombre);
    }

    public Double getPrecio() {
        return realmGet$precio();
    }

    // Takes a boxed Double and unboxes it when passing to realmSet$precio; passing null throws
    // NullPointerException.
    public void setPrecio(Double precio) {
        realmSet$precio(precio);
    }

    public String getIcono() {
        return realmGet$icono();
    }

    public void setIcono(String icono) {
        realmSet$icono(icono);
    }

    // CategoriaIngredienteRealm.setIngredientes reads this flag to decide which ingredients join
    // its selected list.
    public boolean isDefault() {
        return realmGet$isDefault();
    }

    public void setDefault(boolean aDefault) {
        realmSet$isDefault(aDefault);
    }

    public String getColor() {
        return realmGet$color();
    }

    public void setColor(String color) {
        realmSet$color(color);
    }

    // This flag is stored independently of membership in a category's selected list; nothing here
    // keeps the two in step.
    public boolean isSelected() {
        return realmGet$isSelected();
    }

    public void setSelected(boolean selected) {
        realmSet$isSelected(selected);
    }

    // Proxy accessors are plain field reads and writes.
    @Override
    public int realmGet$idIngrediente() {
        return idIngrediente;
    }

    @Override
    public void realmSet$idIngrediente(int idIngrediente) {
        this.idIngrediente = idIngrediente;
    }

    @Override
    public int realmGet$idCategoriaIngrediente() {
        return idCategoriaIngrediente;
    }

    @Override
    public void realmSet$idCategoriaIngrediente(int idCategoriaIngrediente) {
        this.idCategoriaIngrediente = idCategoriaIngrediente;
    }

    @Override
    public String realmGet$nombre() {
        return nombre;
    }

    @Override
    public void realmSet$nombre(String nombre) {
        this.nombre = nombre;
    }

    @Override
    public double realmGet$precio() {
        return precio;
    }

    @Override
    public void realmSet$precio(double precio) {
        this.precio = precio;
    }

    @Override
    public String realmGet$icono() {
        return icono;
    }

    @Override
    public void realmSet$icono(String icono) {
        this.icono = icono;
    }

    @Override
    public boolean realmGet$isDefault() {
        return isDefault;
    }

    @Override
    public void realmSet$isDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    @Override
    public String realmGet$color() {
        return color;
    }

    @Override
    public void realmSet$color(String color) {
        this.color = color;
    }

    @Override
    public boolean realmGet$isSelected() {
        return isSelected;
    }

    @Override
    public void realmSet$isSelected(boolean selected) {
        isSelected = selected;
    }
}
