/*
 * Ticket request that also carries a PaseAnual pass, on top of everything TicketsRequest already
 * sends.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect.models;

import mx.com.ia.cinepolis4.models.TicketsRequest;
import mx.com.ia.cinepolis4.ui.paseanual.models.PaseAnual;

public class TicketsPaseAnualRequest extends TicketsRequest {

    private PaseAnual pass;

    public PaseAnual getPass() {
        return pass;
    }

    public void setPass(PaseAnual pass) {
        this.pass = pass;
    }
}
