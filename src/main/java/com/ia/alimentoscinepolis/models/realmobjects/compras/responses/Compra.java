/*
 * Holds one purchase in the shape Gson reads and writes, with the snake_case JSON keys given by
 * the annotations, and rebuilds that shape from a stored CompraRealm. The no-argument constructor
 * fills every field with an empty string, an empty TicketCompra or an empty list, so a new
 * instance has no null fields. The CompraRealm constructor copies the plain fields, wraps the
 * stored tickets in a new TicketCompra, and parses the stored order and concessions back into
 * typed lists with Gson. containsTickets then decides from the ticket data whether the purchase
 * included tickets.
 */
package com.ia.alimentoscinepolis.models.realmobjects.compras.responses;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.realmobjects.compras.CompraRealm;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Compra extends BaseBean {
    private String id;
    @SerializedName("user_id")
    private String userID;
    @SerializedName("purchase_date")
    private String purchaseDate;
    @SerializedName("purchase_id")
    private String purchaseId;
    @SerializedName("session_id")
    private String sessionID;
    @SerializedName("transaction_number")
    private String transactionNumber;
    private TicketCompra tickets;
    @SerializedName("order")
    private List<ProductoCompra> orden;
    private List<ConcesionCompra> concessions;

    /**
     * Empty defaults let callers such as containsTickets read fields before any JSON or stored
     * data has been applied.
     */
    public Compra() {
        id = "";
        userID = "";
        purchaseDate = "";
        purchaseId = "";
        sessionID = "";
        transactionNumber = "";
        tickets = new TicketCompra();
        orden = new ArrayList<>();
        concessions = new ArrayList<>();
    }

    public Compra(CompraRealm compra) {
        this.id = compra.getId();
        this.userID = compra.getUserID();
        this.purchaseDate = compra.getPurchaseDate();
        this.purchaseId = compra.getPurchaseId();
        this.sessionID = compra.getSessionID();
        this.transactionNumber = compra.getTransactionNumber();
        this.tickets = new TicketCompra(compra.getTickets());
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds ProductoCompra objects rather than generic maps; the concessions list below needs
        // its own token for the same reason.
        Type listType = new TypeToken<List<ProductoCompra>>() {
        }.getType();
        this.orden = gson.fromJson(compra.getOrden(), listType);
        Type listTypeConssesion = new TypeToken<List<ConcesionCompra>>() {
        }.getType();
        this.concessions = gson.fromJson(compra.getConcessions(), listTypeConssesion);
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

    public TicketCompra getTickets() {
        return tickets;
    }

    public void setTickets(TicketCompra tickets) {
        this.tickets = tickets;
    }

    public List<ProductoCompra> getOrden() {
        return orden;
    }

    public void setOrden(List<ProductoCompra> orden) {
        this.orden = orden;
    }

    public List<ConcesionCompra> getConcessions() {
        return concessions;
    }

    public void setConcessions(List<ConcesionCompra> concessions) {
        this.concessions = concessions;
    }

    /**
     * True only when the tickets carry a non-empty cinema name; a default TicketCompra is treated
     * as "no tickets". Requires tickets and its cinema name to be non-null.
     */
    public boolean containsTickets() {
        return !tickets.getCinemaName().isEmpty();
    }

}
