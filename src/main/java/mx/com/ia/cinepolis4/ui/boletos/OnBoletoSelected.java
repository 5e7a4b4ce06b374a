/*
 * Single-method callback that hands a selected purchase to its implementer.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.Compra;

public interface OnBoletoSelected {

  void onBoletoSelected(Compra compra);
}
