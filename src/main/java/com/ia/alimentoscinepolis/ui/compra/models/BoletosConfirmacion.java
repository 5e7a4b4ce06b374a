/*
 * Holds a booking confirmation result: an integer status, booking_number, booking_id,
 * transaction_number and message, each with a plain getter and setter. booking_number and
 * booking_id are separate strings that no method links or checks against each other. Status
 * defaults to 0 and every string defaults to null until it is set.
 */
package com.ia.alimentoscinepolis.ui.compra.models;

import com.ia.alimentoscinepolis.base.BaseBean;

public class BoletosConfirmacion extends BaseBean {

    private int status;
    private String booking_number;
    private String booking_id;
    private String transaction_number;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getBooking_number() {
        return booking_number;
    }

    public String getBooking_id() {
        return booking_id;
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

    public void setBooking_number(String booking_number) {
        this.booking_number = booking_number;
    }

    public void setBooking_id(String booking_id) {
        this.booking_id = booking_id;
    }

    public void setTransaction_number(String transaction_number) {
        this.transaction_number = transaction_number;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
