/*
 * Lets the dependency graph build a FirebaseInteractor on demand. It holds the module and a
 * provider of FirebaseEntity, and on each get it pulls an entity and hands it to
 * DomainModule.provideFirebaseInteractor. A null result is turned into an exception instead of
 * being injected.
 */
package com.ia.alimentoscinepolis.connection.di.domain;

import com.ia.alimentoscinepolis.connection.data.entities.FirebaseEntity;
import com.ia.alimentoscinepolis.connection.domain.FirebaseInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for providing a {@link FirebaseInteractor}.
 *
 */
public final class DomainModule_ProvideFirebaseInteractorFactory implements Factory<FirebaseInteractor> {

  /**
   * The module that receives this factory's invocations to {@link DomainModule#provideFirebaseInteractor(FirebaseEntity)}.
   */
  private final DomainModule module;
  /**
   * This provider is queried on every get call, so whether the entity is shared depends on the
   * provider's own scoping.
   */
  private final Provider<FirebaseEntity> firebaseEntityProvider;

  /**
   * The asserts reject null arguments only when the JVM runs with assertions enabled.
   */
  public DomainModule_ProvideFirebaseInteractorFactory(DomainModule module, Provider<FirebaseEntity> firebaseEntityProvider) {
    assert module != null;
    this.module = module;
    assert firebaseEntityProvider != null;
    this.firebaseEntityProvider = firebaseEntityProvider;
  }

  @Override
  public FirebaseInteractor get() {
    return Preconditions.checkNotNull(
        module.provideFirebaseInteractor(firebaseEntityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseInteractor> create(DomainModule module, Provider<FirebaseEntity> firebaseEntityProvider) {
    return new DomainModule_ProvideFirebaseInteractorFactory(module, firebaseEntityProvider);
  }
}
