/*
 * Declares accessor pairs for a String areaCategoryCode and three ints: areaNumber, rowIndex and
 * columnIndex.
 */
package io.realm;

public interface RealmSeatSelectedRealmProxyInterface {
    public String realmGet$areaCategoryCode();
    public void realmSet$areaCategoryCode(String value);
    public int realmGet$areaNumber();
    public void realmSet$areaNumber(int value);
    public int realmGet$rowIndex();
    public void realmSet$rowIndex(int value);
    public int realmGet$columnIndex();
    public void realmSet$columnIndex(int value);
}
