package mx.com.ia.cinepolis4.di.data;

import com.ia.alimentoscinepolis.connection.data.entities.FirebaseEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory for the FirebaseEntity binding. Each get() obtains Retrofit from its provider and
 * passes it to DataModule.provideFirebaseEntity, so this entity shares the module's single HTTP
 * stack.
 */
public final class DataModule_ProvideFirebaseEntityFactory implements Factory<FirebaseEntity> {
  private final DataModule module;
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideFirebaseEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FirebaseEntity get() {  
    // Preconditions.checkNotNull rejects a null from the module method with the given message,
    // matching the non-null contract of @Provides.
    return Preconditions.checkNotNull(
        module.provideFirebaseEntity(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseEntity> create(DataModule module, Provider<Retrofit> retrofitProvider) {  
    return new DataModule_ProvideFirebaseEntityFactory(module, retrofitProvider);
  }
}
