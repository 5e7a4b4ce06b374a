/*
 * Supplies GetSettingsInteractor instances to the dependency graph by taking a SettingsEntity from
 * its provider and handing it to DomainModule.providesGetSettingsInteractor on every get() call.
 * Nothing is cached here, so any reuse comes from the scope of the provider or the module method.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.data.entities.SettingsEntity;
import mx.com.ia.cinepolis4.domain.GetSettingsInteractor;

public final class DomainModule_ProvidesGetSettingsInteractorFactory implements Factory<GetSettingsInteractor> {
  private final DomainModule module;

  private final Provider<SettingsEntity> settingsEntityProvider;

  public DomainModule_ProvidesGetSettingsInteractorFactory(
      DomainModule module, Provider<SettingsEntity> settingsEntityProvider) {
    assert module != null;
    this.module = module;
    assert settingsEntityProvider != null;
    this.settingsEntityProvider = settingsEntityProvider;
  }

  @Override
  public GetSettingsInteractor get() {
    // A null result from the module method fails here with a NullPointerException carrying this
    // message instead of reaching an injection site.
    return Preconditions.checkNotNull(
        module.providesGetSettingsInteractor(settingsEntityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetSettingsInteractor> create(
      DomainModule module, Provider<SettingsEntity> settingsEntityProvider) {
    return new DomainModule_ProvidesGetSettingsInteractorFactory(module, settingsEntityProvider);
  }
}
