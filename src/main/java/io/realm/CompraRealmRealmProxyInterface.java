/*
 * Declares accessor pairs for eight String fields (orden, concessions, id, purchaseDate,
 * purchaseId, userID, transactionNumber, sessionID) and one TicketRealm field.
 */
package io.realm;

import com.ia.alimentoscinepolis.models.realmobjects.compras.TicketRealm;

public interface CompraRealmRealmProxyInterface {
    public String realmGet$orden();
    public void realmSet$orden(String value);
    /**
     * tickets holds a single TicketRealm object, not a list, so its setter replaces the one linked
     * object.
     */
    public TicketRealm realmGet$tickets();
    public void realmSet$tickets(TicketRealm value);
    public String realmGet$concessions();
    public void realmSet$concessions(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$purchaseDate();
    public void realmSet$purchaseDate(String value);
    public String realmGet$purchaseId();
    public void realmSet$purchaseId(String value);
    public String realmGet$userID();
    public void realmSet$userID(String value);
    public String realmGet$transactionNumber();
    public void realmSet$transactionNumber(String value);
    public String realmGet$sessionID();
    public void realmSet$sessionID(String value);
}
