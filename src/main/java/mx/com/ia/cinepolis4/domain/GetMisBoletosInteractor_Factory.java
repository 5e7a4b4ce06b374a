/*
 * Supplies a new GetMisBoletosInteractor on every get(); create() always returns the single enum
 * instance.
 */
package mx.com.ia.cinepolis4.domain;

import dagger.internal.Factory;

public enum GetMisBoletosInteractor_Factory implements Factory<GetMisBoletosInteractor> {
  INSTANCE;

  @Override
  public GetMisBoletosInteractor get() {
    return new GetMisBoletosInteractor();
  }

  public static Factory<GetMisBoletosInteractor> create() {
    return INSTANCE;
  }
}
