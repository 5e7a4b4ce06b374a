/*
 * Callbacks a presenter drives to show purchases grouped by day, toggle the loading indicator, and
 * report load errors and deletion results.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.ComprasPorDia;

import java.util.List;

import mx.com.ia.cinepolis4.ui.base.BaseMvpView;

public interface MisBoletosView  extends BaseMvpView {
  void onGetBoletos(List<ComprasPorDia> boletos);
  void onGetBoletosError(String message);
  void showLoading();
  void hideLoading();
  void onPurchaseDeleted();
  void onPurchaseDeletedError(String errorMessage);
}
