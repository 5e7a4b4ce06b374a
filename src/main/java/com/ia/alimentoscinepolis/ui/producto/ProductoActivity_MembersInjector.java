package com.ia.alimentoscinepolis.ui.producto;

import com.ia.alimentoscinepolis.base.BaseFragmentActivityMVP_MembersInjector;
import com.ia.alimentoscinepolis.ui.productos2.ProductoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductoActivity_MembersInjector implements MembersInjector<ProductoActivity> {
  private final Provider<ProductoPresenter> presenterProvider;

  public ProductoActivity_MembersInjector(Provider<ProductoPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductoActivity> create(
      Provider<ProductoPresenter> presenterProvider) {
    return new ProductoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProductoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentActivityMVP_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
