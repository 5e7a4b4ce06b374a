/*
 * Produces FirebaseInteractor instances for the graph by pulling a FirebaseEntity from its
 * provider and passing it to DomainModule.providesFirebase.
 */
package mx.com.ia.cinepolis4.di.domain;

import com.ia.alimentoscinepolis.connection.data.entities.FirebaseEntity;
import com.ia.alimentoscinepolis.connection.domain.FirebaseInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvidesFirebaseFactory implements Factory<FirebaseInteractor> {
  private final DomainModule module;
  private final Provider<FirebaseEntity> firebaseEntityProvider;

  public DomainModule_ProvidesFirebaseFactory(
      DomainModule module, Provider<FirebaseEntity> firebaseEntityProvider) {
    // The asserts guard against null only when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert firebaseEntityProvider != null;
    this.firebaseEntityProvider = firebaseEntityProvider;
  }

  @Override
  public FirebaseInteractor get() {
    // Order is fixed: the entity provider is queried first, then the module builds the interactor,
    // and Preconditions turns a null return into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesFirebase(firebaseEntityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseInteractor> create(
      DomainModule module, Provider<FirebaseEntity> firebaseEntityProvider) {
    return new DomainModule_ProvidesFirebaseFactory(module, firebaseEntityProvider);
  }
}
