/*
 * Declares accessor pairs for an int id, a String nombre and a double precio.
 */
package io.realm;

public interface ExtraAlimentosRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$nombre();
    public void realmSet$nombre(String value);
    public double realmGet$precio();
    public void realmSet$precio(double value);
}
