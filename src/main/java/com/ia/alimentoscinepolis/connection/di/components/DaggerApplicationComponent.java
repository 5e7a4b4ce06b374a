/*
 * Builds the app's object graph by hand. A Builder collects three modules, and initialize turns
 * their factory methods into a chain of providers: Context and Application feed an OkHttp cache
 * and interceptor, those feed the client and then Retrofit, Retrofit feeds four data entities, and
 * the entities feed interactors and the screen presenters. Providers wrapped in DoubleCheck hand
 * out one cached instance per component, while interactor and presenter providers are unwrapped
 * and call their factory on every get(). Each inject method passes its target to a members
 * injector built once in initialize, and two activity targets get a no-op injector instead. The
 * only way to get a component is builder().applicationModule(...).build(), because the constructor
 * is private and build() rejects a missing ApplicationModule.
 */
package com.ia.alimentoscinepolis.connection.di.components;

import android.app.Application;
import android.content.Context;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.App_MembersInjector;
import com.ia.alimentoscinepolis.CancelSessionService;
import com.ia.alimentoscinepolis.CancelSessionService_MembersInjector;
import com.ia.alimentoscinepolis.connection.data.entities.CompraEntity;
import com.ia.alimentoscinepolis.connection.data.entities.FirebaseEntity;
import com.ia.alimentoscinepolis.connection.data.entities.FoodEntity;
import com.ia.alimentoscinepolis.connection.data.entities.PurchasesPromotionsEntity;
import com.ia.alimentoscinepolis.connection.data.utils.DataConfiguration;
import com.ia.alimentoscinepolis.connection.di.data.DataModule;
import com.ia.alimentoscinepolis.connection.di.data.DataModule_ProvideFirebaseEntityFactory;
import com.ia.alimentoscinepolis.connection.di.data.DataModule_ProvideOkHttpCacheFactory;
import com.ia.alimentoscinepolis.connection.di.data.DataModule_ProvideOkHttpClientFactory;
import com.ia.alimentoscinepolis.connection.di.data.DataModule_ProvidesCompraEntityFactory;
import com.ia.alimentoscinepolis.connection.di.data.DataModule_ProvidesDataConfigurationFactory;
import com.ia.alimentoscinepolis.connection.di.data.DataModule_ProvidesFoodEntityFactory;
import com.ia.alimentoscinepolis.connection.di.data.DataModule_ProvidesInterceptorFactory;
import com.ia.alimentoscinepolis.connection.di.data.DataModule_ProvidesPurchasesEntityFactory;
import com.ia.alimentoscinepolis.connection.di.data.DataModule_ProvidesRetrofitFactory;
import com.ia.alimentoscinepolis.connection.di.domain.DomainModule;
import com.ia.alimentoscinepolis.connection.di.domain.DomainModule_ProvideFirebaseInteractorFactory;
import com.ia.alimentoscinepolis.connection.di.domain.DomainModule_ProvidesCompraInteractorFactory;
import com.ia.alimentoscinepolis.connection.di.domain.DomainModule_ProvidesFoodInteractorFactory;
import com.ia.alimentoscinepolis.connection.di.domain.DomainModule_ProvidesPurchasePromotionsInteractorFactory;
import com.ia.alimentoscinepolis.connection.di.modules.ApplicationModule;
import com.ia.alimentoscinepolis.connection.di.modules.ApplicationModule_ProvidesApplicationFactory;
import com.ia.alimentoscinepolis.connection.di.modules.ApplicationModule_ProvidesContextFactory;
import com.ia.alimentoscinepolis.connection.di.modules.ApplicationModule_ProvidesPreferencesHelperFactory;
import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;
import com.ia.alimentoscinepolis.connection.domain.FirebaseInteractor;
import com.ia.alimentoscinepolis.connection.domain.FoodInteractor;
import com.ia.alimentoscinepolis.connection.domain.GetPurchasesPromotionsInteractor;
import com.ia.alimentoscinepolis.ui.carrito.CarritoActivity;
import com.ia.alimentoscinepolis.ui.carrito.CarritoFragment;
import com.ia.alimentoscinepolis.ui.carrito.CarritoFragment_MembersInjector;
import com.ia.alimentoscinepolis.ui.carrito.CarritoPresenter;
import com.ia.alimentoscinepolis.ui.carrito.CarritoPresenter_Factory;
import com.ia.alimentoscinepolis.ui.categorias.CategoriasFragment;
import com.ia.alimentoscinepolis.ui.categorias.CategoriasFragment_MembersInjector;
import com.ia.alimentoscinepolis.ui.categorias.CategoriasPresenter;
import com.ia.alimentoscinepolis.ui.categorias.CategoriasPresenter_Factory;
import com.ia.alimentoscinepolis.ui.complejos.SeleccionComplejoFragment;
import com.ia.alimentoscinepolis.ui.complejos.SeleccionComplejoFragment_MembersInjector;
import com.ia.alimentoscinepolis.ui.complejos.SeleccionComplejosConAlimentosPresenter;
import com.ia.alimentoscinepolis.ui.complejos.SeleccionComplejosConAlimentosPresenter_Factory;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity_MembersInjector;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosPresenter;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosPresenter_Factory;
import com.ia.alimentoscinepolis.ui.compra.confirmar.ConfirmarCompraFragment;
import com.ia.alimentoscinepolis.ui.compra.confirmar.ConfirmarCompraFragment_MembersInjector;
import com.ia.alimentoscinepolis.ui.compra.confirmar.ConfirmarCompraPresenter;
import com.ia.alimentoscinepolis.ui.compra.confirmar.ConfirmarCompraPresenter_Factory;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.DatosEntregaFragment;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.DatosEntregaFragment_MembersInjector;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.DatosEntregaPresenter;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.DatosEntregaPresenter_Factory;
import com.ia.alimentoscinepolis.ui.compra.datosusuario.DatosUsuarioFragment;
import com.ia.alimentoscinepolis.ui.compra.datosusuario.DatosUsuarioFragment_MembersInjector;
import com.ia.alimentoscinepolis.ui.compra.datosusuario.DatosUsuarioPresenter;
import com.ia.alimentoscinepolis.ui.compra.datosusuario.DatosUsuarioPresenter_Factory;
import com.ia.alimentoscinepolis.ui.compra.metododepago.MetodoPagoFragment;
import com.ia.alimentoscinepolis.ui.compra.metododepago.MetodoPagoFragment_MembersInjector;
import com.ia.alimentoscinepolis.ui.compra.metododepago.MetodoPagoPresenter;
import com.ia.alimentoscinepolis.ui.compra.metododepago.MetodoPagoPresenter_Factory;
import com.ia.alimentoscinepolis.ui.compra.pedido.DetallePedidoFragment;
import com.ia.alimentoscinepolis.ui.compra.pedido.DetallePedidoFragment_MembersInjector;
import com.ia.alimentoscinepolis.ui.compra.pedido.DetallePedidoPresenter;
import com.ia.alimentoscinepolis.ui.compra.pedido.DetallePedidoPresenter_Factory;
import com.ia.alimentoscinepolis.ui.producto.ProductoActivity;
import com.ia.alimentoscinepolis.ui.producto.ProductoActivity_MembersInjector;
import com.ia.alimentoscinepolis.ui.producto.combo.ComboFragment;
import com.ia.alimentoscinepolis.ui.producto.combo.ComboFragment_MembersInjector;
import com.ia.alimentoscinepolis.ui.producto.combo.ComboPresenter;
import com.ia.alimentoscinepolis.ui.producto.combo.ComboPresenter_Factory;
import com.ia.alimentoscinepolis.ui.producto.productosimple.ProductoFragment;
import com.ia.alimentoscinepolis.ui.producto.productosimple.ProductoFragment_MembersInjector;
import com.ia.alimentoscinepolis.ui.producto.productosimple.ProductoPresenter_Factory;
import com.ia.alimentoscinepolis.ui.producto.sugerencias.SugerenciasFragment;
import com.ia.alimentoscinepolis.ui.producto.sugerencias.SugerenciasFragment_MembersInjector;
import com.ia.alimentoscinepolis.ui.producto.sugerencias.SugerenciasPresenter;
import com.ia.alimentoscinepolis.ui.producto.sugerencias.SugerenciasPresenter_Factory;
import com.ia.alimentoscinepolis.ui.productos.ProductosActivity;
import com.ia.alimentoscinepolis.ui.productos.ProductosFragment;
import com.ia.alimentoscinepolis.ui.productos.ProductosFragment_MembersInjector;
import com.ia.alimentoscinepolis.ui.productos.ProductosPresenter;
import com.ia.alimentoscinepolis.ui.productos.ProductosPresenter_Factory;
import com.ia.alimentoscinepolis.ui.productos2.ProductoPresenter;
import com.ia.alimentoscinepolis.ui.setup.AlimentosFragment;
import com.ia.alimentoscinepolis.ui.setup.AlimentosFragment_MembersInjector;
import com.ia.alimentoscinepolis.ui.setup.AlimentosPresenter;
import com.ia.alimentoscinepolis.ui.setup.AlimentosPresenter_Factory;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements ApplicationComponent. Every field below is assigned once in initialize and never
 * reassigned, so after construction the getter and inject methods only read them.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Cached through DoubleCheck, so getContext and every consumer, such as the interceptor and
   * PreferencesHelper, see the same Context instance from this component.
   */
  private Provider<Context> providesContextProvider;

  private Provider<Application> providesApplicationProvider;

  /**
   * HTTP cache built from the Application provider; being cached, the OkHttpClient is always given
   * one Cache object per component.
   */
  private Provider<Cache> provideOkHttpCacheProvider;

  private Provider<Interceptor> providesInterceptorProvider;

  /**
   * Depends on both the cache and interceptor providers. It is cached, so Retrofit and everything
   * built on it share one client and therefore one connection pool and cache.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Built from the DataModule alone with no other dependency, and read only by the Retrofit
   * provider.
   */
  private Provider<DataConfiguration> providesDataConfigurationProvider;

  /**
   * Single Retrofit instance per component. It is the shared root of all four entity providers:
   * Compra, Food, Firebase and PurchasesPromotions.
   */
  private Provider<Retrofit> providesRetrofitProvider;

  private Provider<CompraEntity> providesCompraEntityProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() goes back to the DomainModule factory. It is read by
   * the App and CancelSessionService injectors and by five presenter factories: Carrito,
   * CompraAlimentos, DatosUsuario, DatosEntrega and ConfirmarCompra.
   */
  private Provider<CompraInteractor> providesCompraInteractorProvider;

  /**
   * Injects App from the Compra interactor provider only.
   */
  private MembersInjector<App> appMembersInjector;

  private MembersInjector<CancelSessionService> cancelSessionServiceMembersInjector;

  private Provider<FoodEntity> providesFoodEntityProvider;

  /**
   * Unscoped like the other interactors. It is consumed by the Alimentos,
   * SeleccionComplejosConAlimentos and productos2 ProductoPresenter factories.
   */
  private Provider<FoodInteractor> providesFoodInteractorProvider;

  private Provider<AlimentosPresenter> alimentosPresenterProvider;

  /**
   * Cached PreferencesHelper built from the cached Context. Every fragment injector in this
   * component receives this same provider together with its presenter provider.
   */
  private Provider<PreferencesHelper> providesPreferencesHelperProvider;

  private MembersInjector<AlimentosFragment> alimentosFragmentMembersInjector;

  private Provider<FirebaseEntity> provideFirebaseEntityProvider;

  /**
   * Unscoped interactor over the cached FirebaseEntity, used by the SeleccionComplejosConAlimentos
   * and CompraAlimentos presenters.
   */
  private Provider<FirebaseInteractor> provideFirebaseInteractorProvider;

  private Provider<SeleccionComplejosConAlimentosPresenter>
      seleccionComplejosConAlimentosPresenterProvider;

  private MembersInjector<SeleccionComplejoFragment> seleccionComplejoFragmentMembersInjector;

  private Provider<CategoriasPresenter> categoriasPresenterProvider;

  private MembersInjector<CategoriasFragment> categoriasFragmentMembersInjector;

  private Provider<ProductosPresenter> productosPresenterProvider;

  private MembersInjector<ProductosFragment> productosFragmentMembersInjector;

  /**
   * Presenter provider from the productosimple package, declared without a type argument. It is
   * read only by productoFragmentMembersInjector.
   */
  private Provider productoPresenterProvider;

  private MembersInjector<ProductoFragment> productoFragmentMembersInjector;

  private Provider<SugerenciasPresenter> sugerenciasPresenterProvider;

  private MembersInjector<SugerenciasFragment> sugerenciasFragmentMembersInjector;

  private Provider<ComboPresenter> comboPresenterProvider;

  private MembersInjector<ComboFragment> comboFragmentMembersInjector;

  private Provider<CarritoPresenter> carritoPresenterProvider;

  private MembersInjector<CarritoFragment> carritoFragmentMembersInjector;

  private Provider<CompraAlimentosPresenter> compraAlimentosPresenterProvider;

  private MembersInjector<CompraAlimentosActivity> compraAlimentosActivityMembersInjector;

  private Provider<DatosUsuarioPresenter> datosUsuarioPresenterProvider;

  private MembersInjector<DatosUsuarioFragment> datosUsuarioFragmentMembersInjector;

  private Provider<DatosEntregaPresenter> datosEntregaPresenterProvider;

  private MembersInjector<DatosEntregaFragment> datosEntregaFragmentMembersInjector;

  private Provider<MetodoPagoPresenter> metodoPagoPresenterProvider;

  private MembersInjector<MetodoPagoFragment> metodoPagoFragmentMembersInjector;

  private Provider<PurchasesPromotionsEntity> providesPurchasesEntityProvider;

  /**
   * Unscoped interactor over the cached PurchasesPromotionsEntity. Only the ConfirmarCompra
   * presenter depends on it.
   */
  private Provider<GetPurchasesPromotionsInteractor> providesPurchasePromotionsInteractorProvider;

  private Provider<ConfirmarCompraPresenter> confirmarCompraPresenterProvider;

  private MembersInjector<ConfirmarCompraFragment> confirmarCompraFragmentMembersInjector;

  private Provider<DetallePedidoPresenter> detallePedidoPresenterProvider;

  private MembersInjector<DetallePedidoFragment> detallePedidoFragmentMembersInjector;

  /**
   * Provider for the productos2 ProductoPresenter, the type imported above. It feeds the
   * ProductoActivity injector.
   */
  private Provider<ProductoPresenter> productoPresenterProvider2;

  private MembersInjector<ProductoActivity> productoActivityMembersInjector;

  /**
   * Injector for the productos2 ProductoFragment, named with the full path because the
   * productosimple ProductoFragment is imported under the short name. It is built from
   * productosPresenterProvider and the PreferencesHelper provider.
   */
  private MembersInjector<com.ia.alimentoscinepolis.ui.productos2.ProductoFragment>
      productoFragmentMembersInjector2;

  /**
   * Reachable only from Builder.build(), which passes itself after filling in defaults. The assert
   * runs only when JVM assertions are enabled.
   */
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for creating a component; callers must set an ApplicationModule before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call receives the current value of the provider fields it is
   * given. If a provider were assigned after a consumer that captures it, the consumer would hold
   * null and fail on its first get(). The data chain therefore comes first, then interactors, then
   * presenters, then the injectors that use them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck.provider memoizes the first get() result with double-checked locking, so later
    // calls from any thread return that same object.
    this.providesContextProvider =
        DoubleCheck.provider(ApplicationModule_ProvidesContextFactory.create(builder.applicationModule));

    this.providesApplicationProvider =
        DoubleCheck.provider(ApplicationModule_ProvidesApplicationFactory.create(builder.applicationModule));

    // Cache is created lazily on the first OkHttpClient request, not here. Nothing in initialize
    // calls get().
    this.provideOkHttpCacheProvider =
        DoubleCheck.provider(
            DataModule_ProvideOkHttpCacheFactory.create(
                builder.dataModule, providesApplicationProvider));

    this.providesInterceptorProvider =
        DoubleCheck.provider(
            DataModule_ProvidesInterceptorFactory.create(
                builder.dataModule, providesContextProvider));

    // Needs both the cache and interceptor providers already assigned above. Example: the first
    // providesRetrofitProvider.get() triggers client creation, which in turn builds the cache and
    // interceptor once each.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            DataModule_ProvideOkHttpClientFactory.create(
                builder.dataModule,
                provideOkHttpCacheProvider,
                providesInterceptorProvider));

    this.providesDataConfigurationProvider =
        DoubleCheck.provider(DataModule_ProvidesDataConfigurationFactory.create(builder.dataModule));

    // Retrofit depends on the cached client and the data configuration; every entity provider
    // below captures this provider.
    this.providesRetrofitProvider =
        DoubleCheck.provider(
            DataModule_ProvidesRetrofitFactory.create(
                builder.dataModule,
                provideOkHttpClientProvider,
                providesDataConfigurationProvider));

    // Each entity is cached, so all interactor instances built later share one CompraEntity per
    // component, even though the interactors themselves are not cached.
    this.providesCompraEntityProvider =
        DoubleCheck.provider(
            DataModule_ProvidesCompraEntityFactory.create(
                builder.dataModule, providesRetrofitProvider));

    // Left unwrapped, so two consumers calling get() may each receive the result of a separate
    // factory call over the same cached entity.
    this.providesCompraInteractorProvider =
        DomainModule_ProvidesCompraInteractorFactory.create(
            builder.domainModule, providesCompraEntityProvider);

    // App and CancelSessionService both draw from the same Compra interactor provider.
    this.appMembersInjector = App_MembersInjector.create(providesCompraInteractorProvider);

    this.cancelSessionServiceMembersInjector =
        CancelSessionService_MembersInjector.create(providesCompraInteractorProvider);

    this.providesFoodEntityProvider =
        DoubleCheck.provider(
            DataModule_ProvidesFoodEntityFactory.create(
                builder.dataModule, providesRetrofitProvider));

    this.providesFoodInteractorProvider =
        DomainModule_ProvidesFoodInteractorFactory.create(
            builder.domainModule, providesFoodEntityProvider);

    // The noOp members injector means the factory has no extra fields or methods to fill on the
    // presenter after construction. Every presenter factory in this method is handed one.
    this.alimentosPresenterProvider =
        AlimentosPresenter_Factory.create(
            MembersInjectors.<AlimentosPresenter>noOp(), providesFoodInteractorProvider);

    // Built from the cached Context and cached itself, so all fragments read and write through one
    // PreferencesHelper instance.
    this.providesPreferencesHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesPreferencesHelperFactory.create(
                builder.applicationModule, providesContextProvider));

    // Fragment injectors pair a presenter provider with the PreferencesHelper provider. Because
    // the presenter provider is unscoped, each injection asks the factory again.
    this.alimentosFragmentMembersInjector =
        AlimentosFragment_MembersInjector.create(
            alimentosPresenterProvider, providesPreferencesHelperProvider);

    this.provideFirebaseEntityProvider =
        DoubleCheck.provider(
            DataModule_ProvideFirebaseEntityFactory.create(
                builder.dataModule, providesRetrofitProvider));

    this.provideFirebaseInteractorProvider =
        DomainModule_ProvideFirebaseInteractorFactory.create(
            builder.domainModule, provideFirebaseEntityProvider);

    // Combines two interactors, food and Firebase, so it must come after
    // provideFirebaseInteractorProvider is assigned just above.
    this.seleccionComplejosConAlimentosPresenterProvider =
        SeleccionComplejosConAlimentosPresenter_Factory.create(
            MembersInjectors.<SeleccionComplejosConAlimentosPresenter>noOp(),
            providesFoodInteractorProvider,
            provideFirebaseInteractorProvider);

    this.seleccionComplejoFragmentMembersInjector =
        SeleccionComplejoFragment_MembersInjector.create(
            seleccionComplejosConAlimentosPresenterProvider, providesPreferencesHelperProvider);

    // Presenter with no constructor dependencies besides the no-op members injector; the same
    // holds for Productos, Producto, Sugerencias, Combo, MetodoPago and DetallePedido below.
    this.categoriasPresenterProvider =
        CategoriasPresenter_Factory.create(MembersInjectors.<CategoriasPresenter>noOp());

    this.categoriasFragmentMembersInjector =
        CategoriasFragment_MembersInjector.create(
            categoriasPresenterProvider, providesPreferencesHelperProvider);

    this.productosPresenterProvider =
        ProductosPresenter_Factory.create(MembersInjectors.<ProductosPresenter>noOp());

    this.productosFragmentMembersInjector =
        ProductosFragment_MembersInjector.create(
            productosPresenterProvider, providesPreferencesHelperProvider);

    // The noOp call has no explicit type argument here, unlike the others, and the result is
    // stored in the raw productoPresenterProvider field.
    this.productoPresenterProvider =
        ProductoPresenter_Factory.create(MembersInjectors.noOp());

    this.productoFragmentMembersInjector =
        ProductoFragment_MembersInjector.create(
            productoPresenterProvider, providesPreferencesHelperProvider);

    this.sugerenciasPresenterProvider =
        SugerenciasPresenter_Factory.create(MembersInjectors.<SugerenciasPresenter>noOp());

    this.sugerenciasFragmentMembersInjector =
        SugerenciasFragment_MembersInjector.create(
            sugerenciasPresenterProvider, providesPreferencesHelperProvider);

    this.comboPresenterProvider =
        ComboPresenter_Factory.create(MembersInjectors.<ComboPresenter>noOp());

    this.comboFragmentMembersInjector =
        ComboFragment_MembersInjector.create(
            comboPresenterProvider, providesPreferencesHelperProvider);

    this.carritoPresenterProvider =
        CarritoPresenter_Factory.create(
            MembersInjectors.<CarritoPresenter>noOp(), providesCompraInteractorProvider);

    this.carritoFragmentMembersInjector =
        CarritoFragment_MembersInjector.create(
            carritoPresenterProvider, providesPreferencesHelperProvider);

    // Uses both the Compra and Firebase interactors, and its activity injector below takes the
    // presenter provider only, with no PreferencesHelper.
    this.compraAlimentosPresenterProvider =
        CompraAlimentosPresenter_Factory.create(
            MembersInjectors.<CompraAlimentosPresenter>noOp(),
            providesCompraInteractorProvider,
            provideFirebaseInteractorProvider);

    this.compraAlimentosActivityMembersInjector =
        CompraAlimentosActivity_MembersInjector.create(compraAlimentosPresenterProvider);

    this.datosUsuarioPresenterProvider =
        DatosUsuarioPresenter_Factory.create(
            MembersInjectors.<DatosUsuarioPresenter>noOp(), providesCompraInteractorProvider);

    this.datosUsuarioFragmentMembersInjector =
        DatosUsuarioFragment_MembersInjector.create(
            datosUsuarioPresenterProvider, providesPreferencesHelperProvider);

    this.datosEntregaPresenterProvider =
        DatosEntregaPresenter_Factory.create(
            MembersInjectors.<DatosEntregaPresenter>noOp(), providesCompraInteractorProvider);

    this.datosEntregaFragmentMembersInjector =
        DatosEntregaFragment_MembersInjector.create(
            datosEntregaPresenterProvider, providesPreferencesHelperProvider);

    this.metodoPagoPresenterProvider =
        MetodoPagoPresenter_Factory.create(MembersInjectors.<MetodoPagoPresenter>noOp());

    this.metodoPagoFragmentMembersInjector =
        MetodoPagoFragment_MembersInjector.create(
            metodoPagoPresenterProvider, providesPreferencesHelperProvider);

    // The PurchasesPromotions entity is built here, after the screens that do not need it, but
    // still before the ConfirmarCompra presenter that captures its interactor provider.
    this.providesPurchasesEntityProvider =
        DoubleCheck.provider(
            DataModule_ProvidesPurchasesEntityFactory.create(
                builder.dataModule, providesRetrofitProvider));

    this.providesPurchasePromotionsInteractorProvider =
        DomainModule_ProvidesPurchasePromotionsInteractorFactory.create(
            builder.domainModule, providesPurchasesEntityProvider);

    // Needs two interactors, so both providesCompraInteractorProvider and
    // providesPurchasePromotionsInteractorProvider must already be set.
    this.confirmarCompraPresenterProvider =
        ConfirmarCompraPresenter_Factory.create(
            MembersInjectors.<ConfirmarCompraPresenter>noOp(),
            providesCompraInteractorProvider,
            providesPurchasePromotionsInteractorProvider);

    this.confirmarCompraFragmentMembersInjector =
        ConfirmarCompraFragment_MembersInjector.create(
            confirmarCompraPresenterProvider, providesPreferencesHelperProvider);

    this.detallePedidoPresenterProvider =
        DetallePedidoPresenter_Factory.create(MembersInjectors.<DetallePedidoPresenter>noOp());

    this.detallePedidoFragmentMembersInjector =
        DetallePedidoFragment_MembersInjector.create(
            detallePedidoPresenterProvider, providesPreferencesHelperProvider);

    // Refers to the productos2 factory by full name because the productosimple
    // ProductoPresenter_Factory is the one imported.
    this.productoPresenterProvider2 =
        com.ia.alimentoscinepolis.ui.productos2.ProductoPresenter_Factory.create(
            MembersInjectors.<ProductoPresenter>noOp(), providesFoodInteractorProvider);

    this.productoActivityMembersInjector =
        ProductoActivity_MembersInjector.create(productoPresenterProvider2);

    // Takes productosPresenterProvider, the provider assigned earlier for ProductosFragment, as
    // its presenter source.
    this.productoFragmentMembersInjector2 =
        com.ia.alimentoscinepolis.ui.productos2.ProductoFragment_MembersInjector.create(
            productosPresenterProvider, providesPreferencesHelperProvider);
  }

  /**
   * Returns the memoized Context, so repeated calls yield the same object for the life of this
   * component.
   */
  @Override
  public Context getContext() {
    return providesContextProvider.get();
  }

  /**
   * Delegates to the injector built in initialize; calling inject before construction finishes is
   * not possible because initialize runs inside the constructor.
   */
  @Override
  public void inject(App app) {
    appMembersInjector.injectMembers(app);
  }

  @Override
  public void inject(CancelSessionService service) {
    cancelSessionServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(AlimentosFragment alimentosFragment) {
    alimentosFragmentMembersInjector.injectMembers(alimentosFragment);
  }

  /**
   * Fills the fragment with a SeleccionComplejosConAlimentos presenter and the shared
   * PreferencesHelper.
   */
  @Override
  public void inject(SeleccionComplejoFragment seleccionComplejoConAlimentosFragmen) {
    seleccionComplejoFragmentMembersInjector.injectMembers(seleccionComplejoConAlimentosFragmen);
  }

  @Override
  public void inject(CategoriasFragment alimentosFragment) {
    categoriasFragmentMembersInjector.injectMembers(alimentosFragment);
  }

  /**
   * ProductosActivity has no injector field; a no-op injector is created per call, so the activity
   * is passed through and nothing is set on it.
   */
  @Override
  public void inject(ProductosActivity productosActivity) {
    MembersInjectors.<ProductosActivity>noOp().injectMembers(productosActivity);
  }

  @Override
  public void inject(ProductosFragment productosFragment) {
    productosFragmentMembersInjector.injectMembers(productosFragment);
  }

  /**
   * This overload takes the productosimple ProductoFragment; the productos2 fragment has its own
   * overload at the end of the class.
   */
  @Override
  public void inject(ProductoFragment productoFragment) {
    productoFragmentMembersInjector.injectMembers(productoFragment);
  }

  @Override
  public void inject(SugerenciasFragment sugerenciasFragment) {
    sugerenciasFragmentMembersInjector.injectMembers(sugerenciasFragment);
  }

  @Override
  public void inject(ComboFragment comboFragment) {
    comboFragmentMembersInjector.injectMembers(comboFragment);
  }

  /**
   * Like ProductosActivity, CarritoActivity receives a no-op injector, so this call leaves the
   * activity unchanged.
   */
  @Override
  public void inject(CarritoActivity carritoActivity) {
    MembersInjectors.<CarritoActivity>noOp().injectMembers(carritoActivity);
  }

  @Override
  public void inject(CarritoFragment carritoFragment) {
    carritoFragmentMembersInjector.injectMembers(carritoFragment);
  }

  /**
   * Activity injection takes only the CompraAlimentos presenter provider.
   */
  @Override
  public void inject(CompraAlimentosActivity compraAlimentosActivity) {
    compraAlimentosActivityMembersInjector.injectMembers(compraAlimentosActivity);
  }

  @Override
  public void inject(DatosUsuarioFragment datosUsuarioFragment) {
    datosUsuarioFragmentMembersInjector.injectMembers(datosUsuarioFragment);
  }

  @Override
  public void inject(DatosEntregaFragment datosEntregaFragment) {
    datosEntregaFragmentMembersInjector.injectMembers(datosEntregaFragment);
  }

  @Override
  public void inject(MetodoPagoFragment metodoPagoFragment) {
    metodoPagoFragmentMembersInjector.injectMembers(metodoPagoFragment);
  }

  /**
   * The presenter behind this injector depends on both the Compra and PurchasesPromotions
   * interactors.
   */
  @Override
  public void inject(ConfirmarCompraFragment confirmarCompraFragment) {
    confirmarCompraFragmentMembersInjector.injectMembers(confirmarCompraFragment);
  }

  @Override
  public void inject(DetallePedidoFragment detallePedidoFragment) {
    detallePedidoFragmentMembersInjector.injectMembers(detallePedidoFragment);
  }

  /**
   * Uses the productos2 presenter provider, not the productosimple one.
   */
  @Override
  public void inject(ProductoActivity productoActivity) {
    productoActivityMembersInjector.injectMembers(productoActivity);
  }

  /**
   * Separate overload for the productos2 ProductoFragment; Java picks between the two
   * ProductoFragment overloads by the argument's static type.
   */
  @Override
  public void inject(
      com.ia.alimentoscinepolis.ui.productos2.ProductoFragment productoFragment) {
    productoFragmentMembersInjector2.injectMembers(productoFragment);
  }

  /**
   * Collects modules before construction. Only ApplicationModule is required; the other two fall
   * back to default instances.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private DataModule dataModule;

    private DomainModule domainModule;

    private Builder() {}

    /**
     * Example: builder().applicationModule(m).build() leaves dataModule and domainModule null
     * until here, then fills them with new DataModule() and new DomainModule(). Without an
     * ApplicationModule it throws IllegalStateException naming that class.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (domainModule == null) {
        this.domainModule = new DomainModule();
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on null, so a null module fails here instead of
     * inside build().
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Optional; if this is never called, build() supplies a new DataModule.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Optional; if this is never called, build() supplies a new DomainModule.
     */
    public Builder domainModule(DomainModule domainModule) {
      this.domainModule = Preconditions.checkNotNull(domainModule);
      return this;
    }
  }
}
