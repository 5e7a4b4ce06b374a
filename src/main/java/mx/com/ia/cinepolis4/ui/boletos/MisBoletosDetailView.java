/*
 * Empty view contract for the ticket detail screen, adding nothing to BaseMvpView.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import mx.com.ia.cinepolis4.ui.base.BaseMvpView;

public interface MisBoletosDetailView extends BaseMvpView {
}
