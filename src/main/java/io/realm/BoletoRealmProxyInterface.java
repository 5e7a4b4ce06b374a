/*
 * Declares a getter and setter pair for each of two fields: the String description and the int
 * price.
 */
package io.realm;

public interface BoletoRealmProxyInterface {
    public String realmGet$description();
    public void realmSet$description(String value);
    public int realmGet$price();
    public void realmSet$price(int value);
}
