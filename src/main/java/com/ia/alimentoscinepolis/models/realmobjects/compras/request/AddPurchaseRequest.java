/*
 * Describes a purchase in the shape Gson writes it. The annotated fields go out under snake_case
 * keys, while tickets, order and concessions keep their Java field names. The object is built from
 * an in-memory Compra plus a country code from the caller, not from the stored CompraRealm, so the
 * products and concessions travel as real lists rather than JSON text.
 */
package com.ia.alimentoscinepolis.models.realmobjects.compras.request;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.Compra;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.ConcesionCompra;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.ProductoCompra;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.TicketCompra;

import java.util.ArrayList;
import java.util.List;

public class AddPurchaseRequest extends BaseBean {

    @SerializedName("purchase_date")
    private String purchaseDate;

    @SerializedName("purchase_id")
    private String purchaseId;

    @SerializedName("session_id")
    private String sessionId;

    @SerializedName("transaction_number")
    private String transactionNumber;

    @SerializedName("country_code")
    private String countryCode;

    private TicketCompra tickets;

    private List<ProductoCompra> order;

    private List<ConcesionCompra> concessions;


    /**
     * Gson skips null fields by default, so these empty defaults make it write empty strings and
     * empty arrays instead.
     */
    public AddPurchaseRequest(){
        purchaseDate = "";
        purchaseId = "";
        sessionId = "";
        transactionNumber = "";
        countryCode = "";
        tickets = new TicketCompra();
        order = new ArrayList<>();
        concessions = new ArrayList<>();
    }

    /**
     * Takes no id or user ID from the Compra. The ticket object and both lists are the ones the
     * getters return, not copies made here, so later changes to them show up in this request.
     */
    public AddPurchaseRequest(Compra compra, String countryCode){
        purchaseDate = compra.getPurchaseDate();
        purchaseId = compra.getPurchaseId();
        sessionId = compra.getSessionID();
        transactionNumber = compra.getTransactionNumber();
        this.countryCode = countryCode;
        tickets = compra.getTickets();
        order = compra.getOrden();
        concessions = compra.getConcessions();
    }

}
