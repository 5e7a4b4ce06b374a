/*
 * Turns a CountryEntity from its provider into a GetCountryInteractor through
 * DomainModule.providesGetCountriesInteractor, exposed as a Dagger Factory.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.data.entities.CountryEntity;
import mx.com.ia.cinepolis4.domain.GetCountryInteractor;

public final class DomainModule_ProvidesGetCountriesInteractorFactory
    implements Factory<GetCountryInteractor> {
  private final DomainModule module;
  private final Provider<CountryEntity> countryEntityProvider;

  public DomainModule_ProvidesGetCountriesInteractorFactory(
      DomainModule module, Provider<CountryEntity> countryEntityProvider) {
    // Assertions only; with them disabled, a null module or provider is stored and fails later at
    // get().
    assert module != null;
    this.module = module;
    assert countryEntityProvider != null;
    this.countryEntityProvider = countryEntityProvider;
  }

  @Override
  public GetCountryInteractor get() {
    // Each call asks the provider for the entity and the module for a new interactor; a null
    // result raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesGetCountriesInteractor(countryEntityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetCountryInteractor> create(
      DomainModule module, Provider<CountryEntity> countryEntityProvider) {
    return new DomainModule_ProvidesGetCountriesInteractorFactory(module, countryEntityProvider);
  }
}
