/*
 * Lists the payment choices that both payment adapters hold and report.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.model;

public enum PaymentMethod {
    CREDIT_CARD,
    RESERVE,
    CLUB_CINEPOLIS,
    ANNUAL_PASS,
    VOUCHER,
    CLEAR_ONE
}
