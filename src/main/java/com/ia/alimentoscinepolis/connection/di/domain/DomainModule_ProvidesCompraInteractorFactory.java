/*
 * Supplies CompraInteractor instances to the dependency graph by delegating to
 * DomainModule.providesCompraInteractor with an entity taken from the injected provider. The
 * constructor stores both collaborators. Each get call then fetches a CompraEntity, builds the
 * interactor through the module and fails fast if the module yields null.
 */
package com.ia.alimentoscinepolis.connection.di.domain;

import com.ia.alimentoscinepolis.connection.data.entities.CompraEntity;
import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for providing a {@link CompraInteractor}.
 */
public final class  DomainModule_ProvidesCompraInteractorFactory implements Factory<CompraInteractor> {

  /**
   * The module that receives this factory's invocations to {@link
   * DomainModule#
   * providesCompraInteractor(CompraEntity)}.
   */
  private final DomainModule module;
  private final Provider<CompraEntity> compraEntityProvider;

  public DomainModule_ProvidesCompraInteractorFactory(DomainModule module, Provider<CompraEntity> compraEntityProvider) {
    assert module != null;
    this.module = module;
    assert compraEntityProvider != null;
    this.compraEntityProvider = compraEntityProvider;
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException carrying this message when the module
   * returns null, so a null never reaches an injection site.
   */
  @Override
  public CompraInteractor get() {
    return Preconditions.checkNotNull(
        module.providesCompraInteractor(compraEntityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, returning the instance as the Factory
   * interface.
   */
  public static Factory<CompraInteractor> create(DomainModule module, Provider<CompraEntity> compraEntityProvider) {
    return new DomainModule_ProvidesCompraInteractorFactory(module, compraEntityProvider);
  }
}
