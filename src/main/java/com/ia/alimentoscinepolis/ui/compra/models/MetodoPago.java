/*
 * Lists the payment options; MetodoPagoAdapter renders only CREDIT_CARD.
 */
package com.ia.alimentoscinepolis.ui.compra.models;

public enum MetodoPago {

	CREDIT_CARD, CLUB_CINEPOLIS, CINECASH, VISA_CHECKOUT, PAYPAL
}
