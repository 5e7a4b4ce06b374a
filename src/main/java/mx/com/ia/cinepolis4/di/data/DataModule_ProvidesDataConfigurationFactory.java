/*
 * Supplies DataConfiguration from DataModule.providesDataConfiguration, which takes no inputs, so
 * the factory holds only the module.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import mx.com.ia.cinepolis4.data.DataConfiguration;

public final class DataModule_ProvidesDataConfigurationFactory implements Factory<DataConfiguration> {
  private final DataModule module;

  /**
   * The assert runs only with assertions enabled.
   */
  public DataModule_ProvidesDataConfigurationFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DataConfiguration get() {
    // Calls the module on every get; a null configuration throws NullPointerException with the
    // given message.
    return Preconditions.checkNotNull(
        module.providesDataConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataConfiguration> create(DataModule module) {
    return new DataModule_ProvidesDataConfigurationFactory(module);
  }
}
