/*
 * Realm-persisted record of a favourite product: an identifier, a sync flag, a name, a category,
 * an image URL and a cinema type. Every public getter and setter goes through the
 * realmGet$/realmSet$ accessors of the proxy interface rather than the fields. As shown, those
 * accessors read and write the plain fields, and a Realm-managed instance can supply its own
 * storage behind the same calls. Both constructors also go through the setters, so they behave the
 * same either way.
 */
package com.ia.alimentoscinepolis.models.realmobjects.favoriteproducts;

import com.ia.alimentoscinepolis.models.realmobjects.favoriteproducts.responses.FavoriteProduct;

import io.realm.FavoriteProductsRealmRealmProxyInterface;
import io.realm.RealmObject;

public class FavoriteProductsRealm extends RealmObject implements FavoriteProductsRealmRealmProxyInterface {
    /**
     * Used as the product identifier. It is filled from FavoriteProduct.getHopk in the copying
     * constructor.
     */
    private String HOPK;
    private int isSync;
    private String name;
    private String categoryName;
    private String url;
    private String cinema_type;

    /**
     * Starts with empty strings and isSync 0, so no string field is null on a new record.
     */
    public FavoriteProductsRealm() {
        this.setHOPK("");
        this.setName("");
        this.setCategoryName("");
        this.setUrl("");
        this.setIsSync(0);
        this.setCinema_type("");
    }

    /**
     * Maps the response object field by field. url is taken from getImage and cinema_type from
     * getCinemaType, so those names differ from the source.
     */
    public FavoriteProductsRealm(FavoriteProduct favoriteProduct) {
        this.setHOPK(favoriteProduct.getHopk());
        this.setIsSync(favoriteProduct.getIsSync());
        this.setName(favoriteProduct.getName());
        this.setCategoryName(favoriteProduct.getCategoryName());
        this.setUrl(favoriteProduct.getImage());
        this.setCinema_type(favoriteProduct.getCinemaType());
    }

    public String getHOPK() {
        return realmGet$HOPK();
    }

    public void setHOPK(String HOPK) {
        realmSet$HOPK(HOPK);
    }

    public int getIsSync() {
        return realmGet$isSync();
    }

    public void setIsSync(int isSync) {
        realmSet$isSync(isSync);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getCategoryName() {
        return realmGet$categoryName();
    }

    public void setCategoryName(String categoryName) {
        realmSet$categoryName(categoryName);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String getCinema_type() {
        return realmGet$cinema_type();
    }

    public void setCinema_type(String cinema_type) {
        realmSet$cinema_type(cinema_type);
    }

    /**
     * These accessors are the only code that touches the fields directly; every getter and setter
     * above delegates here.
     */
    @Override
    public String realmGet$HOPK() {
        return HOPK;
    }

    @Override
    public int realmGet$isSync() {
        return isSync;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$categoryName() {
        return categoryName;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public String realmGet$cinema_type() {
        return cinema_type;
    }

    @Override
    public void realmSet$HOPK(String value) {
        HOPK = value;
    }

    @Override
    public void realmSet$isSync(int value) {
        isSync = value;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

    @Override
    public void realmSet$categoryName(String value) {
        categoryName = value;
    }

    @Override
    public void realmSet$url(String value) {
        url = value;
    }

    @Override
    public void realmSet$cinema_type(String value) {
        cinema_type = value;
    }


}
