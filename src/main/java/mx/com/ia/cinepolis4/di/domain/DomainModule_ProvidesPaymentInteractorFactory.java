/*
 * Turns a PaymentEntity from its provider into a PaymentInteractor through
 * DomainModule.providesPaymentInteractor, once per get() call. create() is the static entry point
 * that wires the module and provider into a new factory.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.data.entities.PaymentEntity;
import mx.com.ia.cinepolis4.domain.PaymentInteractor;

public final class DomainModule_ProvidesPaymentInteractorFactory implements Factory<PaymentInteractor> {
  private final DomainModule module;

  private final Provider<PaymentEntity> paymentEntityProvider;

  public DomainModule_ProvidesPaymentInteractorFactory(
      DomainModule module, Provider<PaymentEntity> paymentEntityProvider) {
    assert module != null;
    this.module = module;
    assert paymentEntityProvider != null;
    this.paymentEntityProvider = paymentEntityProvider;
  }

  @Override
  public PaymentInteractor get() {
    // The provider is read before the module method runs, so a failing provider stops the call
    // before any interactor is built; a null interactor throws here.
    return Preconditions.checkNotNull(
        module.providesPaymentInteractor(paymentEntityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentInteractor> create(
      DomainModule module, Provider<PaymentEntity> paymentEntityProvider) {
    return new DomainModule_ProvidesPaymentInteractorFactory(module, paymentEntityProvider);
  }
}
