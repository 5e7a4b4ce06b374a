/*
 * Declares accessor pairs for five Strings (HOPK, url, name, categoryName, cinema_type) and an int
 * isSync.
 */
package io.realm;

public interface FavoriteProductsRealmRealmProxyInterface {
    public String realmGet$HOPK();
    public void realmSet$HOPK(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$categoryName();
    public void realmSet$categoryName(String value);
    public String realmGet$cinema_type();
    public void realmSet$cinema_type(String value);
    /**
     * isSync is an int rather than a boolean, so any int value can be stored in it.
     */
    public int realmGet$isSync();
    public void realmSet$isSync(int value);
}
