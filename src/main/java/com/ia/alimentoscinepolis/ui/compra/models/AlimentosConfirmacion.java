/*
 * Holds a confirmation result made of an integer status, a transaction_number and a message, with
 * a plain getter and setter for each. The field names use snake_case as they stand, and no field
 * is checked or derived from another.
 */
package com.ia.alimentoscinepolis.ui.compra.models;

import com.ia.alimentoscinepolis.base.BaseBean;

public class AlimentosConfirmacion extends BaseBean {

    private int status;
    private String transaction_number;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getTransaction_number() {
        return transaction_number;
    }

    public String getMessage() {
        return message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTransaction_number(String transaction_number) {
        this.transaction_number = transaction_number;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
