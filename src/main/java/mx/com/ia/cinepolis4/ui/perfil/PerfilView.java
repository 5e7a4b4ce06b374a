/*
 * Callbacks the presenter uses to report the outcome of a notification change.
 */
package mx.com.ia.cinepolis4.ui.perfil;

import mx.com.ia.cinepolis4.ui.base.BaseMvpView;

public interface PerfilView extends BaseMvpView {
  void onDone(boolean done);
  void onDoneError(String message);
}
