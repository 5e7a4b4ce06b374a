/*
 * Builds a new CompraPresenter each time get is called. It takes one instance from each of six
 * interactor providers and passes them to the presenter's constructor in a fixed order. The
 * members injector then runs on the new presenter before it is returned. The providers and the
 * injector are fixed when the factory is built, so whether the interactors are shared or made
 * fresh on each call is decided by those providers, not here. create is a static shortcut to the
 * constructor with the same arguments in the same order.
 */
package mx.com.ia.cinepolis4.ui.compra;

import com.ia.alimentoscinepolis.connection.domain.FirebaseInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.domain.ClubCinepolosInteractor;
import mx.com.ia.cinepolis4.domain.GetPurchasesPromotionsInteractor;
import mx.com.ia.cinepolis4.domain.PaymentInteractor;
import mx.com.ia.cinepolis4.domain.SelectSeatsInteractor;
import mx.com.ia.cinepolis4.domain.YelmoIdInteractor;

public final class CompraPresenter_Factory implements Factory<CompraPresenter> {
  /**
   * Runs after the constructor, so the presenter's constructor cannot rely on any field this
   * injector fills.
   */
  private final MembersInjector<CompraPresenter> compraPresenterMembersInjector;

  private final Provider<SelectSeatsInteractor> selectSeatsInteractorProvider;

  private final Provider<PaymentInteractor> paymentInteractorProvider;

  private final Provider<ClubCinepolosInteractor> clubCinepolosInteractorProvider;

  private final Provider<GetPurchasesPromotionsInteractor>
      getPurchasesPromotionsInteractorProvider;

  private final Provider<YelmoIdInteractor> yelmoIdInteractorProvider;

  private final Provider<FirebaseInteractor> firebaseInteractorProvider;

  public CompraPresenter_Factory(
      MembersInjector<CompraPresenter> compraPresenterMembersInjector,
      Provider<SelectSeatsInteractor> selectSeatsInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<ClubCinepolosInteractor> clubCinepolosInteractorProvider,
      Provider<GetPurchasesPromotionsInteractor> getPurchasesPromotionsInteractorProvider,
      Provider<YelmoIdInteractor> yelmoIdInteractorProvider,
      Provider<FirebaseInteractor> firebaseInteractorProvider) {
    // These asserts only fire when assertions are enabled. With them off, a null provider is
    // stored and throws NullPointerException when get calls it.
    assert compraPresenterMembersInjector != null;
    this.compraPresenterMembersInjector = compraPresenterMembersInjector;
    assert selectSeatsInteractorProvider != null;
    this.selectSeatsInteractorProvider = selectSeatsInteractorProvider;
    assert paymentInteractorProvider != null;
    this.paymentInteractorProvider = paymentInteractorProvider;
    assert clubCinepolosInteractorProvider != null;
    this.clubCinepolosInteractorProvider = clubCinepolosInteractorProvider;
    assert getPurchasesPromotionsInteractorProvider != null;
    this.getPurchasesPromotionsInteractorProvider = getPurchasesPromotionsInteractorProvider;
    assert yelmoIdInteractorProvider != null;
    this.yelmoIdInteractorProvider = yelmoIdInteractorProvider;
    assert firebaseInteractorProvider != null;
    this.firebaseInteractorProvider = firebaseInteractorProvider;
  }

  @Override
  public CompraPresenter get() {
    // Providers are called in argument order (seats, payment, club, promotions, Yelmo id,
    // Firebase). The factory keeps no presenter, so two calls return two separate objects, each
    // with its own members injected.
    return MembersInjectors.injectMembers(
        compraPresenterMembersInjector,
        new CompraPresenter(
            selectSeatsInteractorProvider.get(),
            paymentInteractorProvider.get(),
            clubCinepolosInteractorProvider.get(),
            getPurchasesPromotionsInteractorProvider.get(),
            yelmoIdInteractorProvider.get(),
            firebaseInteractorProvider.get()));
  }

  /**
   * Returns the factory as a Factory<CompraPresenter>; the arguments must keep the constructor's
   * order, since they are passed through in that order.
   */
  public static Factory<CompraPresenter> create(
      MembersInjector<CompraPresenter> compraPresenterMembersInjector,
      Provider<SelectSeatsInteractor> selectSeatsInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<ClubCinepolosInteractor> clubCinepolosInteractorProvider,
      Provider<GetPurchasesPromotionsInteractor> getPurchasesPromotionsInteractorProvider,
      Provider<YelmoIdInteractor> yelmoIdInteractorProvider,
      Provider<FirebaseInteractor> firebaseInteractorProvider) {
    return new CompraPresenter_Factory(
        compraPresenterMembersInjector,
        selectSeatsInteractorProvider,
        paymentInteractorProvider,
        clubCinepolosInteractorProvider,
        getPurchasesPromotionsInteractorProvider,
        yelmoIdInteractorProvider,
        firebaseInteractorProvider);
  }
}
