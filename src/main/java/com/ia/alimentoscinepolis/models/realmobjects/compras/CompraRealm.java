/*
 * Persists one purchase as a Realm object. The Compra constructor copies the scalar fields and
 * converts the ticket data into a nested TicketRealm. It also flattens the order and concession
 * lists into JSON strings with Gson, so code reading them back must parse them with the matching
 * list types. The no-argument constructor fills every field with an empty string or an empty
 * TicketRealm, so a fresh object never returns null from its getters.
 */
package com.ia.alimentoscinepolis.models.realmobjects.compras;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.Compra;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.ConcesionCompra;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.ProductoCompra;

import io.realm.RealmObject;

import java.lang.reflect.Type;
import java.util.List;

public class CompraRealm extends RealmObject {
    private String id;
    private String userID;
    private String purchaseDate;
    private String purchaseId;
    private String sessionID;
    private String transactionNumber;
    private TicketRealm tickets;
    /**
     * Holds JSON array text of the ordered products, not a list; it is written by the Compra
     * constructor or by setOrden.
     */
    private String orden;
    private String concessions;

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public CompraRealm() {
        id = "";
        userID = "";
        purchaseDate = "";
        purchaseId = "";
        sessionID = "";
        transactionNumber = "";
        tickets = new TicketRealm();
        orden = "";
        concessions = "";
    }

    /**
     * compra.getTickets() must not be null, because the TicketRealm constructor calls its getters
     * directly; a new TicketRealm is built rather than sharing the source ticket object.
     */
    public CompraRealm(Compra compra) {
        id = compra.getId();
        userID = compra.getUserID();
        purchaseDate = compra.getPurchaseDate();
        purchaseId = compra.getPurchaseId();
        sessionID = compra.getSessionID();
        tickets = new TicketRealm(compra.getTickets());
        transactionNumber = compra.getTransactionNumber();
        Gson gson = new Gson();
        // A TypeToken carries the full generic List type, which is erased at run time, so Gson
        // serializes each element with its declared class.
        Type listTypeOrden = new TypeToken<List<ProductoCompra>>(){}.getType();
        orden = gson.toJson(compra.getOrden(), listTypeOrden);
        Type listTypeConssesion = new TypeToken<List<ConcesionCompra>>(){}.getType();
        concessions = gson.toJson(compra.getConcessions(), listTypeConssesion);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public TicketRealm getTickets() {
        return tickets;
    }

    public void setTickets(TicketRealm tickets) {
        this.tickets = tickets;
    }

    public String getOrden() {
        return orden;
    }

    /**
     * Accepts raw JSON text; nothing here checks that it parses as a product list.
     */
    public void setOrden(String orden) {
        this.orden = orden;
    }

    public String getConcessions() {
        return concessions;
    }

    public void setConcessions(String concessions) {
        this.concessions = concessions;
    }
}
