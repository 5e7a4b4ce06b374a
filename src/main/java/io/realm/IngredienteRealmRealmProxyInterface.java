/*
 * Declares accessor pairs for two int ids, a String nombre, a double precio, the booleans
 * isDefault and isSelected, and the Strings icono and color.
 */
package io.realm;

public interface IngredienteRealmRealmProxyInterface {
    /**
     * idCategoriaIngrediente is a plain int value, not a link to a category object.
     */
    public int realmGet$idCategoriaIngrediente();
    public void realmSet$idCategoriaIngrediente(int value);
    public int realmGet$idIngrediente();
    public void realmSet$idIngrediente(int value);
    public String realmGet$nombre();
    public void realmSet$nombre(String value);
    public double realmGet$precio();
    public void realmSet$precio(double value);
    public boolean realmGet$isDefault();
    public void realmSet$isDefault(boolean value);
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
    public String realmGet$icono();
    public void realmSet$icono(String value);
    public String realmGet$color();
    public void realmSet$color(String value);
}
