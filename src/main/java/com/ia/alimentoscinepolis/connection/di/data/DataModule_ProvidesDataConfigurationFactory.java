/*
 * Supplies a DataConfiguration by delegating to DataModule.providesDataConfiguration, which needs
 * no other dependency.
 */
package com.ia.alimentoscinepolis.connection.di.data;

import com.ia.alimentoscinepolis.connection.data.utils.DataConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesDataConfigurationFactory
    implements Factory<DataConfiguration> {
  private final DataModule module;

  public DataModule_ProvidesDataConfigurationFactory(DataModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public DataConfiguration get() {
    // This factory keeps no instance, so each get builds a new DataConfiguration; a null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesDataConfiguration(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataConfiguration> create(DataModule module) {
    return new DataModule_ProvidesDataConfigurationFactory(module);
  }
}
