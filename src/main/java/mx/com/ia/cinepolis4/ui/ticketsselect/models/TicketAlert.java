/*
 * Read-only ticket alert with a section, title and message; it has only getters, so its values
 * come from parsing, as in TicketsSettingsResponse's alerts list.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect.models;

import com.ia.alimentoscinepolis.base.BaseBean;

public class TicketAlert extends BaseBean {

    private String section;
    private String title;
    private String message;

    public String getSection() { return section; }

    public String getTitle() { return title; }

    public String getMessage() { return message; }
}
