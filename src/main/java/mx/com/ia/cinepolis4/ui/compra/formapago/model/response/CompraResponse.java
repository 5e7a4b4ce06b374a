/*
 * Models the purchase response that Gson fills from JSON. It pairs a ticket confirmation read from
 * "tickets_confirmation" with a food confirmation read from "foods_confirmation". Both nested
 * types are inner, non-static classes, so building one in code needs an enclosing CompraResponse
 * instance.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.model.response;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis4.models.BaseBean;

public class CompraResponse extends BaseBean {

    @SerializedName("foods_confirmation")
    private FoodsConfirmation foodsConfirmation;

    @SerializedName("tickets_confirmation")
    private TicketsConfirmation ticketsConfirmation;

    public TicketsConfirmation getTicketsConfirmation() {
        return ticketsConfirmation;
    }

    public void setTicketsConfirmation(TicketsConfirmation ticketsConfirmation) {
        this.ticketsConfirmation = ticketsConfirmation;
    }

    public FoodsConfirmation getFoodsConfirmation() {
        return foodsConfirmation;
    }

    public void setFoodsConfirmation(FoodsConfirmation foodsConfirmation) {
        this.foodsConfirmation = foodsConfirmation;
    }

    /**
     * Contiene los datos de la confirmación de los boletos
     */
    public class TicketsConfirmation extends BaseBean {
        @SerializedName("booking_number")
        private String bookingNumber;

        /**
         * Booking id, which, unlike the other two fields, can be changed after construction
         * through its setter.
         */
        @SerializedName("booking_id")
        private String bookingId;

        @SerializedName("transaction_number")
        private String transactionNumber;

        public String getBookingNumber() {
            return bookingNumber;
        }

        public String getBookingId() {
            return bookingId;
        }

        public String getTransactionNumber() {
            return transactionNumber;
        }

        /**
         * A null id is stored as "0", so a value set through this setter is never null when read
         * back; the constructor assigns bookingId as given, null included.
         */
        public void setBookingId(String bookingId) {
            this.bookingId = bookingId == null ? "0" : bookingId;
        }

        /**
         * Stores the three values exactly as passed, with no null substitution; bookingNumber and
         * transactionNumber have no setters, so in code this is the only way to give them values.
         */
        public TicketsConfirmation(String bookingNumber, String bookingId, String transactionNumber) {
            this.bookingNumber = bookingNumber;
            this.bookingId = bookingId;
            this.transactionNumber = transactionNumber;
        }
    }

    /**
     * Contiene los datos de confirmacion de alimentos
     */
    public class FoodsConfirmation extends BaseBean {

    }

}
