/*
 * Ticket settings parsed from JSON: a list of TicketAlert entries and the payment method names
 * listed under "payment_methods_disabled".
 */
package mx.com.ia.cinepolis4.ui.ticketsselect.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

import java.util.List;

public class TicketsSettingsResponse extends BaseBean {

    private List<TicketAlert> alerts;

    @SerializedName("payment_methods_disabled")
    private List<String> paymentMethodsDisabled;

    public List<TicketAlert> getAlerts() { return alerts; }

    public List<String> getPaymentMethodsDisabled() { return paymentMethodsDisabled; }
}
