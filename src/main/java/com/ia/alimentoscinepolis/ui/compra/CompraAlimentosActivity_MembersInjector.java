/*
 * Injects the purchase presenter into a CompraAlimentosActivity for Dagger. The provider given to
 * create or to the constructor is kept, and on each injectMembers call it is handed to the base
 * activity's injector, which sets the presenter field.
 */
package com.ia.alimentoscinepolis.ui.compra;

import com.ia.alimentoscinepolis.base.BaseFragmentActivityMVP_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompraAlimentosActivity_MembersInjector
    implements MembersInjector<CompraAlimentosActivity> {
  private final Provider<CompraAlimentosPresenter> presenterProvider;

  public CompraAlimentosActivity_MembersInjector(
      Provider<CompraAlimentosPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CompraAlimentosActivity> create(
      Provider<CompraAlimentosPresenter> presenterProvider) {
    return new CompraAlimentosActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CompraAlimentosActivity instance) {
    // A null activity fails with a NullPointerException before the provider is used.
    if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
      } else {
        BaseFragmentActivityMVP_MembersInjector.injectPresenter(instance, presenterProvider);
      }
  }
}
