/*
 * Realm-persisted, serializable ticket entry holding a description and an integer price;
 * Transaction keeps these in its tickets list, and Realm needs the empty constructor to build
 * instances.
 */
package mx.com.ia.cinepolis4.ui.boletos.model;

import io.realm.RealmObject;

import java.io.Serializable;

public class Boleto extends RealmObject implements Serializable {

    String description;
    int price;

    public Boleto(String description, int price) {
        this.description = description;
        this.price = price;
    }

    /**
     * No-argument form required by Realm; leaves description null and price 0.
     */
    public Boleto() {

    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
