/*
 * Supplies a new GetMiPedidosInteractor on every get(); create() always returns the single enum
 * instance.
 */
package mx.com.ia.cinepolis4.domain;

import dagger.internal.Factory;

public enum GetMiPedidosInteractor_Factory implements Factory<GetMiPedidosInteractor> {
  INSTANCE;

  @Override
  public GetMiPedidosInteractor get() {
    return new GetMiPedidosInteractor();
  }

  public static Factory<GetMiPedidosInteractor> create() {
    return INSTANCE;
  }
}
