/*
 * Declares accessor pairs for the String fields itemId, name and description and an int quantity.
 */
package io.realm;

public interface ConsesionCompraRealmRealmProxyInterface {
    public String realmGet$itemId();
    public void realmSet$itemId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$quantity();
    public void realmSet$quantity(int value);
    public String realmGet$description();
    public void realmSet$description(String value);
}
