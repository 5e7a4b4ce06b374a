/*
 * Wires the app's object graph with Dagger. It builds providers for application objects (Context,
 * Application, preferences), an OkHttp and Retrofit network stack, Retrofit-backed entities,
 * domain interactors and screen presenters, and hands them to per-screen members injectors. A
 * Builder collects the three modules; build() checks them and calls the private constructor, which
 * runs initialize() once to assign the fields. After that, callers use an inject(...) overload per
 * screen type or one of the two getters, which read the fields set there or use a no-op injector.
 * Providers wrapped in DoubleCheck give one shared instance for the component's lifetime;
 * unwrapped ones build a new object on every get().
 */
package mx.com.ia.cinepolis4.di.main.components;

import android.app.Application;
import android.content.Context;

import com.ia.alimentoscinepolis.connection.data.entities.FirebaseEntity;
import com.ia.alimentoscinepolis.connection.data.entities.FoodEntity;
import com.ia.alimentoscinepolis.connection.domain.FirebaseInteractor;
import com.ia.alimentoscinepolis.connection.domain.FoodInteractor;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.data.DataConfiguration;
import mx.com.ia.cinepolis4.data.entities.BuzonEntity;
import mx.com.ia.cinepolis4.data.entities.CinemasEntity;
import mx.com.ia.cinepolis4.data.entities.CityEntity;
import mx.com.ia.cinepolis4.data.entities.ClubCinepolisEntity;
import mx.com.ia.cinepolis4.data.entities.CountryEntity;
import mx.com.ia.cinepolis4.data.entities.MoviesEntity;
import mx.com.ia.cinepolis4.data.entities.PaymentEntity;
import mx.com.ia.cinepolis4.data.entities.PromotionsEntity;
import com.ia.alimentoscinepolis.connection.data.entities.PurchasesPromotionsEntity;
import mx.com.ia.cinepolis4.data.entities.SchedulesEntity;
import mx.com.ia.cinepolis4.data.entities.SeatsEntity;
import mx.com.ia.cinepolis4.data.entities.SeatsSelectEntity;
import mx.com.ia.cinepolis4.data.entities.SettingsEntity;
import mx.com.ia.cinepolis4.data.entities.TicketsEntity;
import mx.com.ia.cinepolis4.data.entities.YelmoIdEntity;
import mx.com.ia.cinepolis4.di.data.DataModule;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideBuzonEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideCinemasEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideCinepolisEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideClubCinepolisEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideFirebaseEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideFoodEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideOkHttpCacheFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideOkHttpClientFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidePaymentEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideSeatsEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideSeatsSelectEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideTicketsEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidesCountryEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidesDataConfigurationFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidesInterceptorFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidesMoviesEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidesPromotionsEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidesRetrofitFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidesSchedulesEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidesSettingsEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidesUserEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_PurchasesPromotionsEntityFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProviderBuzonInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesCacheManagerFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesCineMasInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesCinepolisIdFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesClubCinepolisInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesFirebaseFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesFoodInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesGetCitiesInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesGetCountriesInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesGetMovieInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesGetMoviesInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesGetPromotionsInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesGetSeatsInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesGetSettingsInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesGetTicketsInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesPaymentInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesPurchasesPromotionsFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesSelectSeatsInteractorFactory;
import mx.com.ia.cinepolis4.di.main.modules.ApplicationModule;
import mx.com.ia.cinepolis4.di.main.modules.ApplicationModule_ProvidesApplicationFactory;
import mx.com.ia.cinepolis4.di.main.modules.ApplicationModule_ProvidesContextFactory;
import mx.com.ia.cinepolis4.di.main.modules.ApplicationModule_ProvidesPreferencesHelperFactory;
import mx.com.ia.cinepolis4.domain.BuzonInteractor;
import mx.com.ia.cinepolis4.domain.CacheManager;
import mx.com.ia.cinepolis4.domain.ClubCinepolosInteractor;
import mx.com.ia.cinepolis4.domain.GetCinemasInteractor;
import mx.com.ia.cinepolis4.domain.GetCitiesInteractor;
import mx.com.ia.cinepolis4.domain.GetCountryInteractor;
import mx.com.ia.cinepolis4.domain.GetMiPedidosInteractor_Factory;
import mx.com.ia.cinepolis4.domain.GetMovieIneractor;
import mx.com.ia.cinepolis4.domain.GetMoviesIneractor;
import mx.com.ia.cinepolis4.domain.GetPromotionsInteractor;
import mx.com.ia.cinepolis4.domain.GetPurchasesPromotionsInteractor;
import mx.com.ia.cinepolis4.domain.GetScheduleInteractor;
import mx.com.ia.cinepolis4.domain.GetScheduleInteractor_Factory;
import mx.com.ia.cinepolis4.domain.GetSeatsInteractor;
import mx.com.ia.cinepolis4.domain.GetSettingsInteractor;
import mx.com.ia.cinepolis4.domain.GetTicketsInteractor;
import mx.com.ia.cinepolis4.domain.PaymentInteractor;
import mx.com.ia.cinepolis4.domain.SelectSeatsInteractor;
import mx.com.ia.cinepolis4.domain.YelmoIdInteractor;
import mx.com.ia.cinepolis4.ui.base.geolocation.BaseGeolocationPresenter;
import mx.com.ia.cinepolis4.ui.base.geolocation.BaseGeolocationPresenter_Factory;
import mx.com.ia.cinepolis4.ui.boletos.MisBoletosDetailFragment;
import mx.com.ia.cinepolis4.ui.boletos.MisBoletosFragment;
import mx.com.ia.cinepolis4.ui.boletos.MisBoletosFragment_MembersInjector;
import mx.com.ia.cinepolis4.ui.boletos.MisBoletosPresenter;
import mx.com.ia.cinepolis4.ui.boletos.MisBoletosPresenter_Factory;
import mx.com.ia.cinepolis4.ui.boletos.MisComprasActivity;
import mx.com.ia.cinepolis4.ui.buzon.BuzonActivity;
import mx.com.ia.cinepolis4.ui.buzon.BuzonActivity_MembersInjector;
import mx.com.ia.cinepolis4.ui.buzon.BuzonPresenter;
import mx.com.ia.cinepolis4.ui.buzon.BuzonPresenter_Factory;
import mx.com.ia.cinepolis4.ui.cinemas.CinemasFragment;
import mx.com.ia.cinepolis4.ui.cinemas.CinemasFragment_MembersInjector;
import mx.com.ia.cinepolis4.ui.cinemas.CinemasPresenter;
import mx.com.ia.cinepolis4.ui.cinemas.CinemasPresenter_Factory;
import mx.com.ia.cinepolis4.ui.cities.CitiesActivity;
import mx.com.ia.cinepolis4.ui.cities.CitiesFragmen;
import mx.com.ia.cinepolis4.ui.cities.CitiesFragmen_MembersInjector;
import mx.com.ia.cinepolis4.ui.cities.CitiesPresenter;
import mx.com.ia.cinepolis4.ui.cities.CitiesPresenter_Factory;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity_MembersInjector;
import mx.com.ia.cinepolis4.ui.compra.CompraPresenter;
import mx.com.ia.cinepolis4.ui.compra.CompraPresenter_Factory;
import mx.com.ia.cinepolis4.ui.compra.formapago.CardDataFragment;
import mx.com.ia.cinepolis4.ui.compra.formapago.CardDataFragment_MembersInjector;
import mx.com.ia.cinepolis4.ui.compra.seats.SeatSelectionFragment;
import mx.com.ia.cinepolis4.ui.compra.seats.SeatSelectionFragment_MembersInjector;
import mx.com.ia.cinepolis4.ui.compra.seats.SeatSelectionPresenter;
import mx.com.ia.cinepolis4.ui.compra.seats.SeatSelectionPresenter_Factory;
import mx.com.ia.cinepolis4.ui.folio.FolioActivity;
import mx.com.ia.cinepolis4.ui.home.DialogSearchMovie;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP_MembersInjector;
import mx.com.ia.cinepolis4.ui.home.HomePresenter;
import mx.com.ia.cinepolis4.ui.home.HomePresenter_Factory;
import mx.com.ia.cinepolis4.ui.home.adapter.SearchMoviesAdapter;
import mx.com.ia.cinepolis4.ui.intro.IntroActivity;
import mx.com.ia.cinepolis4.ui.intro.IntroActivity_MembersInjector;
import mx.com.ia.cinepolis4.ui.movie.MovieActivity;
import mx.com.ia.cinepolis4.ui.movie.MovieActivity_MembersInjector;
import mx.com.ia.cinepolis4.ui.movie.MoviePresenter;
import mx.com.ia.cinepolis4.ui.movie.MoviePresenter_Factory;
import mx.com.ia.cinepolis4.ui.movieyelmo.MovieYelmoActivity;
import mx.com.ia.cinepolis4.ui.movieyelmo.MovieYelmoActivity_MembersInjector;
import mx.com.ia.cinepolis4.ui.movieyelmo.MovieYelmoPresenter;
import mx.com.ia.cinepolis4.ui.movieyelmo.MovieYelmoPresenter_Factory;
import mx.com.ia.cinepolis4.ui.movieyelmo.SaveCardActivity;
import mx.com.ia.cinepolis4.ui.movieyelmo.SaveCardActivity_MembersInjector;
import mx.com.ia.cinepolis4.ui.paseanual.PaseAnualFragment;
import mx.com.ia.cinepolis4.ui.paseanual.PaseAnualFragment_MembersInjector;
import mx.com.ia.cinepolis4.ui.paseanual.PaseAnualPresenter;
import mx.com.ia.cinepolis4.ui.paseanual.PaseAnualPresenter_Factory;
import mx.com.ia.cinepolis4.ui.pedidos.MisPedidosFragment;
import mx.com.ia.cinepolis4.ui.pedidos.MisPedidosFragment_MembersInjector;
import mx.com.ia.cinepolis4.ui.pedidos.MisPedidosPresenter;
import mx.com.ia.cinepolis4.ui.pedidos.MisPedidosPresenter_Factory;
import mx.com.ia.cinepolis4.ui.peliculas.PeliculasFragments;
import mx.com.ia.cinepolis4.ui.peliculas.PeliculasFragments_MembersInjector;
import mx.com.ia.cinepolis4.ui.peliculas.PeliculasPresenter;
import mx.com.ia.cinepolis4.ui.peliculas.PeliculasPresenter_Factory;
import mx.com.ia.cinepolis4.ui.perfil.HeaderSesionIniciada;
import mx.com.ia.cinepolis4.ui.perfil.HeaderSesionIniciada_MembersInjector;
import mx.com.ia.cinepolis4.ui.perfil.MiPerfilFragment;
import mx.com.ia.cinepolis4.ui.perfil.MiPerfilFragment_MembersInjector;
import mx.com.ia.cinepolis4.ui.perfil.PerfilPresenter;
import mx.com.ia.cinepolis4.ui.perfil.PerfilPresenter_Factory;
import mx.com.ia.cinepolis4.ui.socialconnect.SigninFragment;
import mx.com.ia.cinepolis4.ui.socialconnect.SigninFragment_MembersInjector;
import mx.com.ia.cinepolis4.ui.socialconnect.SignupFragment;
import mx.com.ia.cinepolis4.ui.socialconnect.SignupFragment_MembersInjector;
import mx.com.ia.cinepolis4.ui.socialconnect.YelmoIdPresenter;
import mx.com.ia.cinepolis4.ui.socialconnect.YelmoIdPresenter_Factory;
import mx.com.ia.cinepolis4.ui.socialconnect.YelmoSignUpPresenter;
import mx.com.ia.cinepolis4.ui.socialconnect.YelmoSignUpPresenter_Factory;
import mx.com.ia.cinepolis4.ui.splash.SplashActivity;
import mx.com.ia.cinepolis4.ui.splash.SplashActivity_MembersInjector;
import mx.com.ia.cinepolis4.ui.tarjetas.CardsFragment;
import mx.com.ia.cinepolis4.ui.tarjetas.CardsFragment_MembersInjector;
import mx.com.ia.cinepolis4.ui.tarjetas.MisTarjetasPresenter;
import mx.com.ia.cinepolis4.ui.tarjetas.MisTarjetasPresenter_Factory;
import mx.com.ia.cinepolis4.ui.tarjetas.TarjetasActivity;
import mx.com.ia.cinepolis4.ui.tarjetas.TarjetasActivity_MembersInjector;
import mx.com.ia.cinepolis4.ui.tarjetas.TarjetasPresenter;
import mx.com.ia.cinepolis4.ui.tarjetas.TarjetasPresenter_Factory;
import mx.com.ia.cinepolis4.ui.ticketsselect.TicketsSelectActivity;
import mx.com.ia.cinepolis4.ui.ticketsselect.TicketsSelectActivity_MembersInjector;
import mx.com.ia.cinepolis4.ui.ticketsselect.TicketsSelectPresenter;
import mx.com.ia.cinepolis4.ui.ticketsselect.TicketsSelectPresenter_Factory;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements ApplicationComponent. Each instance owns its own graph, so two components built from
 * the same modules do not share their DoubleCheck-cached objects.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Every Provider and MembersInjector field below is assigned exactly once, inside initialize(),
   * and never reassigned. A DoubleCheck-wrapped provider calls its factory on the first get() and
   * returns that same object afterwards, under a lock, so concurrent first calls still see one
   * instance.
   */
  private Provider<Context> providesContextProvider;
  private Provider<Application> providesApplicationProvider;
  /**
   * The HTTP cache depends on the Application provider, and the OkHttp client depends on this
   * cache and on the interceptor, which in turn needs the Context.
   */
  private Provider<Cache> provideOkHttpCacheProvider;
  private Provider<Interceptor> providesInterceptorProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<DataConfiguration> providesDataConfigurationProvider;
  /**
   * One Retrofit instance, built from the shared OkHttpClient and DataConfiguration. Every entity
   * provider in this class is created from this provider.
   */
  private Provider<Retrofit> providesRetrofitProvider;
  /**
   * Despite its name, this field yields the CityEntity that the cities interactor is built on.
   */
  private Provider<CityEntity> providesUserEntityProvider;
  /**
   * One CacheManager per component. It is shared by the cities interactor and by every cinemas
   * interactor, so both read and write the same cache object.
   */
  private Provider<CacheManager> providesCacheManagerProvider;
  private Provider<GetCitiesInteractor> providesGetCitiesInteractorProvider;
  private Provider<SettingsEntity> providesSettingsEntityProvider;
  private Provider<GetSettingsInteractor> providesGetSettingsInteractorProvider;
  private Provider<FirebaseEntity> provideFirebaseEntityProvider;
  private Provider<FirebaseInteractor> providesFirebaseProvider;
  /**
   * Not wrapped in DoubleCheck, so each get() builds a new presenter. The splash and intro
   * injectors share this provider yet never share a presenter instance.
   */
  private Provider<BaseGeolocationPresenter> baseGeolocationPresenterProvider;
  private Provider<PreferencesHelper> providesPreferencesHelperProvider;
  private Provider<MoviesEntity> providesMoviesEntityProvider;
  private Provider<GetMovieIneractor> providesGetMovieInteractorProvider;
  private Provider<SchedulesEntity> providesSchedulesEntityProvider;
  /**
   * Unscoped and built directly from the interactor's own factory rather than from DomainModule.
   * The movie and peliculas presenters each receive a fresh GetScheduleInteractor on top of the
   * one shared SchedulesEntity.
   */
  private Provider<GetScheduleInteractor> getScheduleInteractorProvider;
  /**
   * Both the tickets entity and its interactor are unscoped. Every get() on the interactor builds
   * a new TicketsEntity over the shared Retrofit.
   */
  private Provider<TicketsEntity> provideTicketsEntityProvider;
  private Provider<GetTicketsInteractor> providesGetTicketsInteractorProvider;
  private Provider<SeatsEntity> provideSeatsEntityProvider;
  private Provider<GetSeatsInteractor> providesGetSeatsInteractorProvider;
  private Provider<SeatsSelectEntity> provideSeatsSelectEntityProvider;
  private Provider<SelectSeatsInteractor> providesSelectSeatsInteractorProvider;
  private Provider<ClubCinepolisEntity> provideClubCinepolisEntityProvider;
  private Provider<ClubCinepolosInteractor> providesClubCinepolisInteractorProvider;
  private Provider<FoodEntity> provideFoodEntityProvider;
  /**
   * The food interactor is unscoped while its FoodEntity is cached, so each new interactor wraps
   * the same entity object.
   */
  private Provider<FoodInteractor> providesFoodInteractorProvider;
  private Provider<PaymentEntity> providePaymentEntityProvider;
  private Provider<PaymentInteractor> providesPaymentInteractorProvider;
  private Provider<PurchasesPromotionsEntity> purchasesPromotionsEntityProvider;
  private Provider<GetPurchasesPromotionsInteractor> providesPurchasesPromotionsProvider;
  private Provider<YelmoIdEntity> provideCinepolisEntityProvider;
  private Provider<YelmoIdInteractor> providesCinepolisIdProvider;
  private Provider<PaseAnualPresenter> paseAnualPresenterProvider;
  /**
   * Each MembersInjector sets the injectable fields of one screen type from the providers it was
   * created with. It is reused for every instance of that screen passed to inject(...).
   */
  private MembersInjector<PaseAnualFragment> paseAnualFragmentMembersInjector;
  private Provider<MisBoletosPresenter> misBoletosPresenterProvider;
  private MembersInjector<MisBoletosFragment> misBoletosFragmentMembersInjector;
  private Provider<MisTarjetasPresenter> misTarjetasPresenterProvider;
  private MembersInjector<CardDataFragment> cardDataFragmentMembersInjector;
  private MembersInjector<CardsFragment> cardsFragmentMembersInjector;
  private Provider<SeatSelectionPresenter> seatSelectionPresenterProvider;
  private MembersInjector<SeatSelectionFragment> seatSelectionFragmentMembersInjector;
  private Provider<CompraPresenter> compraPresenterProvider;
  private MembersInjector<CompraActivity> compraActivityMembersInjector;
  private Provider<BuzonEntity> provideBuzonEntityProvider;
  private Provider<BuzonInteractor> providerBuzonInteractorProvider;
  private Provider<BuzonPresenter> buzonPresenterProvider;
  private MembersInjector<BuzonActivity> buzonActivityMembersInjector;
  private MembersInjector<HeaderSesionIniciada> headerSesionIniciadaMembersInjector;
  private Provider<YelmoIdPresenter> yelmoIdPresenterProvider;
  private MembersInjector<SigninFragment> signinFragmentMembersInjector;
  private MembersInjector<IntroActivity> introActivityMembersInjector;
  private Provider<HomePresenter> homePresenterProvider;
  private MembersInjector<HomeActivityMVP> homeActivityMVPMembersInjector;
  private MembersInjector<SplashActivity> splashActivityMembersInjector;
  private Provider<CitiesPresenter> citiesPresenterProvider;
  private MembersInjector<CitiesFragmen> citiesFragmenMembersInjector;
  private Provider<PerfilPresenter> perfilPresenterProvider;
  private MembersInjector<MiPerfilFragment> miPerfilFragmentMembersInjector;
  private Provider<CountryEntity> providesCountryEntityProvider;
  private Provider<GetCountryInteractor> providesGetCountriesInteractorProvider;
  private Provider<MovieYelmoPresenter> movieYelmoPresenterProvider;
  private Provider<YelmoSignUpPresenter> yelmoSignUpPresenterProvider;
  private MembersInjector<SignupFragment> signupFragmentMembersInjector;
  private Provider<CinemasEntity> provideCinemasEntityProvider;
  /**
   * Unscoped, so getCinemasInteractor() and every cinemas or buzon presenter each receive a
   * separate interactor over the shared CinemasEntity and CacheManager.
   */
  private Provider<GetCinemasInteractor> providesCineMasInteractorProvider;
  private Provider<CinemasPresenter> cinemasPresenterProvider;
  private MembersInjector<CinemasFragment> cinemasFragmentMembersInjector;
  private MembersInjector<MovieYelmoActivity> movieYelmoActivityMembersInjector;
  private MembersInjector<SaveCardActivity> saveCardActivityMembersInjector;
  private Provider<TarjetasPresenter> tarjetasPresenterProvider;
  private MembersInjector<TarjetasActivity> tarjetasActivityMembersInjector;
  private Provider<TicketsSelectPresenter> ticketsSelectPresenterProvider;
  private MembersInjector<TicketsSelectActivity> ticketsSelectActivityMembersInjector;
  private MembersInjector<MisPedidosFragment> misPedidosFragmentMembersInjector;
  private Provider<MisPedidosPresenter> misPedidosPresenterProvider;
  private Provider<PeliculasPresenter> peliculasPresenterProvider;
  private MembersInjector<PeliculasFragments> peliculasFragmentsMembersInjector;
  private Provider<PromotionsEntity> providesPromotionsEntityProvider;
  private Provider<GetPromotionsInteractor> providesGetPromotionsInteractorProvider;
  private Provider<GetMoviesIneractor> providesGetMoviesInteractorProvider;
  private Provider<MoviePresenter> moviePresenterProvider;
  private MembersInjector<MovieActivity> movieActivityMembersInjector;

  /**
   * Only build() calls this, always passing itself, so the builder is never null here. A Java
   * assert is checked only when assertions are enabled at runtime.
   */
  private DaggerApplicationComponent(Builder builder) {  
    assert builder != null;
    // The component is usable only after this returns, because every inject method and getter
    // dereferences a field that initialize assigns.
    initialize(builder);
  }

  /**
   * Entry point for callers. They set at least the application and data modules on the returned
   * Builder, then call build().
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here. Each provider field is read by value when passed to a later factory's
   * create(), so a provider must be assigned before any line that uses it; moving a line above its
   * dependency would hand that factory a null field.
   */
  private void initialize(final Builder builder) {  
    // Context and Application come straight from ApplicationModule. DoubleCheck makes later get()
    // calls return the first object the module returned.
    this.providesContextProvider = DoubleCheck.provider(ApplicationModule_ProvidesContextFactory.create(builder.applicationModule));
    this.providesApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvidesApplicationFactory.create(builder.applicationModule));
    // DoubleCheck defers the module call until the first get(), so the cache and the client are
    // created lazily on first use, not here.
    this.provideOkHttpCacheProvider = DoubleCheck.provider(DataModule_ProvideOkHttpCacheFactory.create(builder.dataModule, providesApplicationProvider));
    this.providesInterceptorProvider = DoubleCheck.provider(DataModule_ProvidesInterceptorFactory.create(builder.dataModule, providesContextProvider));
    this.provideOkHttpClientProvider = DoubleCheck.provider(DataModule_ProvideOkHttpClientFactory.create(builder.dataModule, provideOkHttpCacheProvider, providesInterceptorProvider));
    this.providesDataConfigurationProvider = DoubleCheck.provider(DataModule_ProvidesDataConfigurationFactory.create(builder.dataModule));
    // Retrofit needs both the cached OkHttpClient and the DataConfiguration, so both are assigned
    // on the lines above.
    this.providesRetrofitProvider = DoubleCheck.provider(DataModule_ProvidesRetrofitFactory.create(builder.dataModule, provideOkHttpClientProvider, providesDataConfigurationProvider));
    // From here on, each entity provider is created from providesRetrofitProvider. The first
    // entity requested triggers the whole chain: Application, Context, cache, interceptor, client,
    // configuration, and then Retrofit.
    this.providesUserEntityProvider = DoubleCheck.provider(DataModule_ProvidesUserEntityFactory.create(builder.dataModule, providesRetrofitProvider));
    // CacheManager has no dependencies on other providers in this class. It is assigned before the
    // cities interactor because that interactor takes it.
    this.providesCacheManagerProvider = DoubleCheck.provider(DomainModule_ProvidesCacheManagerFactory.create(builder.domainModule));
    this.providesGetCitiesInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesGetCitiesInteractorFactory.create(builder.domainModule, providesUserEntityProvider, providesCacheManagerProvider));
    this.providesSettingsEntityProvider = DoubleCheck.provider(DataModule_ProvidesSettingsEntityFactory.create(builder.dataModule, providesRetrofitProvider));
    this.providesGetSettingsInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesGetSettingsInteractorFactory.create(builder.domainModule, providesSettingsEntityProvider));
    this.provideFirebaseEntityProvider = DoubleCheck.provider(DataModule_ProvideFirebaseEntityFactory.create(builder.dataModule, providesRetrofitProvider));
    // The Firebase interactor is cached and shared by most presenters below: home, movie, compra,
    // YelmoId, MisBoletos, MovieYelmo, MisTarjetas, Tarjetas, cities, perfil and sign-up.
    this.providesFirebaseProvider = DoubleCheck.provider(DomainModule_ProvidesFirebaseFactory.create(builder.domainModule, provideFirebaseEntityProvider));
    // The no-op members injector means the presenter gets all its dependencies through its
    // constructor: the cities, settings and Firebase interactors, in that order.
    this.baseGeolocationPresenterProvider = BaseGeolocationPresenter_Factory.create(MembersInjectors.<BaseGeolocationPresenter>noOp(), providesGetCitiesInteractorProvider, providesGetSettingsInteractorProvider, providesFirebaseProvider);
    // PreferencesHelper is cached and passed, together with a presenter provider, to each screen
    // injector assigned below.
    this.providesPreferencesHelperProvider = DoubleCheck.provider(ApplicationModule_ProvidesPreferencesHelperFactory.create(builder.applicationModule, providesContextProvider));
    // Splash and intro take the same two providers. Because the presenter provider is unscoped,
    // injecting both screens yields two distinct BaseGeolocationPresenter objects.
    this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(baseGeolocationPresenterProvider, providesPreferencesHelperProvider);
    this.introActivityMembersInjector = IntroActivity_MembersInjector.create(baseGeolocationPresenterProvider, providesPreferencesHelperProvider);
    // HomePresenter depends only on the Firebase interactor.
    this.homePresenterProvider = HomePresenter_Factory.create(MembersInjectors.<HomePresenter>noOp(), providesFirebaseProvider);
    this.homeActivityMVPMembersInjector = HomeActivityMVP_MembersInjector.create(homePresenterProvider, providesPreferencesHelperProvider);
    this.providesMoviesEntityProvider = DoubleCheck.provider(DataModule_ProvidesMoviesEntityFactory.create(builder.dataModule, providesRetrofitProvider));
    // The movies entity is cached. This single-movie interactor and the list interactor assigned
    // further down both wrap the same MoviesEntity.
    this.providesGetMovieInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesGetMovieInteractorFactory.create(builder.domainModule, providesMoviesEntityProvider));
    this.providesSchedulesEntityProvider = DoubleCheck.provider(DataModule_ProvidesSchedulesEntityFactory.create(builder.dataModule, providesRetrofitProvider));
    // Takes no module argument: the interactor is built by its own factory from the schedules
    // entity alone.
    this.getScheduleInteractorProvider = GetScheduleInteractor_Factory.create(providesSchedulesEntityProvider);
    // The argument order must match the presenter factory's parameter order: preferences,
    // Firebase, movie interactor, schedule interactor.
    this.moviePresenterProvider = MoviePresenter_Factory.create(MembersInjectors.<MoviePresenter>noOp(), providesPreferencesHelperProvider, providesFirebaseProvider, providesGetMovieInteractorProvider, getScheduleInteractorProvider);
    this.movieActivityMembersInjector = MovieActivity_MembersInjector.create(moviePresenterProvider, providesPreferencesHelperProvider);
    // Not wrapped in DoubleCheck, unlike most entities. Each request for the tickets interactor
    // also builds a new TicketsEntity.
    this.provideTicketsEntityProvider = DataModule_ProvideTicketsEntityFactory.create(builder.dataModule, providesRetrofitProvider);
    this.providesGetTicketsInteractorProvider = DomainModule_ProvidesGetTicketsInteractorFactory.create(builder.domainModule, provideTicketsEntityProvider);
    this.provideSeatsEntityProvider = DoubleCheck.provider(DataModule_ProvideSeatsEntityFactory.create(builder.dataModule, providesRetrofitProvider));
    // Seats and seat-selection entities and their interactors are all cached. The tickets-select
    // presenter and the compra presenter share the same SelectSeatsInteractor instance.
    this.providesGetSeatsInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesGetSeatsInteractorFactory.create(builder.domainModule, provideSeatsEntityProvider));
    this.provideSeatsSelectEntityProvider = DoubleCheck.provider(DataModule_ProvideSeatsSelectEntityFactory.create(builder.dataModule, providesRetrofitProvider));
    this.providesSelectSeatsInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesSelectSeatsInteractorFactory.create(builder.domainModule, provideSeatsSelectEntityProvider));
    this.provideClubCinepolisEntityProvider = DoubleCheck.provider(DataModule_ProvideClubCinepolisEntityFactory.create(builder.dataModule, providesRetrofitProvider));
    // The ClubCinepolis interactor is cached and reused by the tickets-select, compra, MovieYelmo
    // and MisTarjetas presenters.
    this.providesClubCinepolisInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesClubCinepolisInteractorFactory.create(builder.domainModule, provideClubCinepolisEntityProvider));
    this.provideFoodEntityProvider = DoubleCheck.provider(DataModule_ProvideFoodEntityFactory.create(builder.dataModule, providesRetrofitProvider));
    // Unscoped, so the tickets-select presenter and the perfil presenter each get their own
    // FoodInteractor over one FoodEntity.
    this.providesFoodInteractorProvider = DomainModule_ProvidesFoodInteractorFactory.create(builder.domainModule, provideFoodEntityProvider);
    // The tickets-select presenter takes five interactors: tickets, seats, select-seats, club and
    // food. Each one must already be assigned above.
    this.ticketsSelectPresenterProvider = TicketsSelectPresenter_Factory.create(MembersInjectors.<TicketsSelectPresenter>noOp(), providesGetTicketsInteractorProvider, providesGetSeatsInteractorProvider, providesSelectSeatsInteractorProvider, providesClubCinepolisInteractorProvider, providesFoodInteractorProvider);
    this.ticketsSelectActivityMembersInjector = TicketsSelectActivity_MembersInjector.create(ticketsSelectPresenterProvider, providesPreferencesHelperProvider);
    this.providePaymentEntityProvider = DoubleCheck.provider(DataModule_ProvidePaymentEntityFactory.create(builder.dataModule, providesRetrofitProvider));
    this.providesPaymentInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesPaymentInteractorFactory.create(builder.domainModule, providePaymentEntityProvider));
    // The promotions-purchase entity type is imported from the alimentos connection package, not
    // from the cinepolis4 entities package.
    this.purchasesPromotionsEntityProvider = DoubleCheck.provider(DataModule_PurchasesPromotionsEntityFactory.create(builder.dataModule, providesRetrofitProvider));
    this.providesPurchasesPromotionsProvider = DoubleCheck.provider(DomainModule_ProvidesPurchasesPromotionsFactory.create(builder.domainModule, purchasesPromotionsEntityProvider));
    this.provideCinepolisEntityProvider = DoubleCheck.provider(DataModule_ProvideCinepolisEntityFactory.create(builder.dataModule, providesRetrofitProvider));
    // The YelmoId interactor is cached and shared by the compra, YelmoId, MisBoletos, PaseAnual,
    // Tarjetas and sign-up presenters.
    this.providesCinepolisIdProvider = DoubleCheck.provider(DomainModule_ProvidesCinepolisIdFactory.create(builder.domainModule, provideCinepolisEntityProvider));
    // The compra presenter has the widest dependency list here: select-seats, payment, club,
    // purchases-promotions, YelmoId and Firebase. That is why the payment, promotions and YelmoId
    // providers are assigned just above it.
    this.compraPresenterProvider = CompraPresenter_Factory.create(MembersInjectors.<CompraPresenter>noOp(), providesSelectSeatsInteractorProvider, providesPaymentInteractorProvider, providesClubCinepolisInteractorProvider, providesPurchasesPromotionsProvider, providesCinepolisIdProvider, providesFirebaseProvider);
    this.compraActivityMembersInjector = CompraActivity_MembersInjector.create(compraPresenterProvider, providesPreferencesHelperProvider);
    // SeatSelectionPresenter is created with no constructor dependencies, only the no-op members
    // injector.
    this.seatSelectionPresenterProvider = SeatSelectionPresenter_Factory.create(MembersInjectors.<SeatSelectionPresenter>noOp());
    this.seatSelectionFragmentMembersInjector = SeatSelectionFragment_MembersInjector.create(seatSelectionPresenterProvider, providesPreferencesHelperProvider);
    this.yelmoIdPresenterProvider = YelmoIdPresenter_Factory.create(MembersInjectors.<YelmoIdPresenter>noOp(), providesCinepolisIdProvider, providesFirebaseProvider);
    this.signinFragmentMembersInjector = SigninFragment_MembersInjector.create(yelmoIdPresenterProvider, providesPreferencesHelperProvider);
    this.provideCinemasEntityProvider = DoubleCheck.provider(DataModule_ProvideCinemasEntityFactory.create(builder.dataModule, providesRetrofitProvider));
    // Unscoped, and it takes the shared CacheManager, so cities and cinemas data pass through one
    // cache object.
    this.providesCineMasInteractorProvider = DomainModule_ProvidesCineMasInteractorFactory.create(builder.domainModule, provideCinemasEntityProvider, providesCacheManagerProvider);
    // Each CinemasFragment injection gets a new presenter, and with it a new cinemas interactor,
    // because neither provider is cached.
    this.cinemasPresenterProvider = CinemasPresenter_Factory.create(MembersInjectors.<CinemasPresenter>noOp(), providesCineMasInteractorProvider);
    this.cinemasFragmentMembersInjector = CinemasFragment_MembersInjector.create(cinemasPresenterProvider, providesPreferencesHelperProvider);
    this.misBoletosPresenterProvider = MisBoletosPresenter_Factory.create(MembersInjectors.<MisBoletosPresenter>noOp(), providesCinepolisIdProvider, providesFirebaseProvider);
    this.misBoletosFragmentMembersInjector = MisBoletosFragment_MembersInjector.create(misBoletosPresenterProvider, providesPreferencesHelperProvider);
    this.provideBuzonEntityProvider = DoubleCheck.provider(DataModule_ProvideBuzonEntityFactory.create(builder.dataModule, providesRetrofitProvider));
    this.providerBuzonInteractorProvider = DoubleCheck.provider(DomainModule_ProviderBuzonInteractorFactory.create(builder.domainModule, provideBuzonEntityProvider));
    // The buzon presenter combines the cached cities interactor, a fresh cinemas interactor and
    // the cached buzon interactor.
    this.buzonPresenterProvider = BuzonPresenter_Factory.create(MembersInjectors.<BuzonPresenter>noOp(), providesGetCitiesInteractorProvider, providesCineMasInteractorProvider, providerBuzonInteractorProvider);
    this.buzonActivityMembersInjector = BuzonActivity_MembersInjector.create(buzonPresenterProvider, providesPreferencesHelperProvider);
    this.movieYelmoPresenterProvider = MovieYelmoPresenter_Factory.create(MembersInjectors.<MovieYelmoPresenter>noOp(), providesClubCinepolisInteractorProvider, providesFirebaseProvider);
    // HeaderSesionIniciada, MovieYelmoActivity and SaveCardActivity are all injected from this one
    // MovieYelmoPresenter provider, which is unscoped, so each gets its own presenter.
    this.headerSesionIniciadaMembersInjector = HeaderSesionIniciada_MembersInjector.create(movieYelmoPresenterProvider, providesPreferencesHelperProvider);
    // PaseAnual reuses the unscoped tickets interactor provider; each presenter builds its own
    // tickets interactor and TicketsEntity.
    this.paseAnualPresenterProvider = PaseAnualPresenter_Factory.create(MembersInjectors.<PaseAnualPresenter>noOp(), providesGetTicketsInteractorProvider, providesCinepolisIdProvider);
    this.paseAnualFragmentMembersInjector = PaseAnualFragment_MembersInjector.create(paseAnualPresenterProvider, providesPreferencesHelperProvider);
    // The MisPedidos interactor factory is created inline and kept only inside the presenter
    // factory. It takes no dependencies, so nothing earlier has to be assigned first.
    this.misPedidosPresenterProvider = MisPedidosPresenter_Factory.create(MembersInjectors.<MisPedidosPresenter>noOp(), GetMiPedidosInteractor_Factory.create());
    this.misPedidosFragmentMembersInjector = MisPedidosFragment_MembersInjector.create(misPedidosPresenterProvider, providesPreferencesHelperProvider);
    // One MisTarjetas presenter provider serves two screens, CardDataFragment and CardsFragment,
    // and each injection creates a separate presenter.
    this.misTarjetasPresenterProvider = MisTarjetasPresenter_Factory.create(MembersInjectors.<MisTarjetasPresenter>noOp(), providesGetTicketsInteractorProvider, providesClubCinepolisInteractorProvider, providesFirebaseProvider);
    this.cardDataFragmentMembersInjector = CardDataFragment_MembersInjector.create(misTarjetasPresenterProvider, providesPreferencesHelperProvider);
    this.cardsFragmentMembersInjector = CardsFragment_MembersInjector.create(misTarjetasPresenterProvider, providesPreferencesHelperProvider);
    this.providesPromotionsEntityProvider = DoubleCheck.provider(DataModule_ProvidesPromotionsEntityFactory.create(builder.dataModule, providesRetrofitProvider));
    this.providesGetPromotionsInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesGetPromotionsInteractorFactory.create(builder.domainModule, providesPromotionsEntityProvider));
    // The list interactor is built on providesMoviesEntityProvider, which was assigned near the
    // top. It therefore shares the cached MoviesEntity with the single-movie interactor.
    this.providesGetMoviesInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesGetMoviesInteractorFactory.create(builder.domainModule, providesMoviesEntityProvider));
    // The peliculas presenter reuses the unscoped schedule interactor provider from the movie
    // screen and adds the cached promotions and movies-list interactors.
    this.peliculasPresenterProvider = PeliculasPresenter_Factory.create(MembersInjectors.<PeliculasPresenter>noOp(), providesGetPromotionsInteractorProvider, providesGetMoviesInteractorProvider, getScheduleInteractorProvider);
    this.peliculasFragmentsMembersInjector = PeliculasFragments_MembersInjector.create(peliculasPresenterProvider, providesPreferencesHelperProvider);
    this.movieYelmoActivityMembersInjector = MovieYelmoActivity_MembersInjector.create(movieYelmoPresenterProvider, providesPreferencesHelperProvider);
    this.saveCardActivityMembersInjector = SaveCardActivity_MembersInjector.create(movieYelmoPresenterProvider, providesPreferencesHelperProvider);
    // The Tarjetas presenter uses the same two dependencies as the YelmoId and sign-up presenters:
    // the YelmoId and Firebase interactors.
    this.tarjetasPresenterProvider = TarjetasPresenter_Factory.create(MembersInjectors.<TarjetasPresenter>noOp(), providesCinepolisIdProvider, providesFirebaseProvider);
    this.tarjetasActivityMembersInjector = TarjetasActivity_MembersInjector.create(tarjetasPresenterProvider, providesPreferencesHelperProvider);
    this.providesCountryEntityProvider = DoubleCheck.provider(DataModule_ProvidesCountryEntityFactory.create(builder.dataModule, providesRetrofitProvider));
    // The countries interactor is cached. Its only consumer in this class is the cities presenter
    // assigned next.
    this.providesGetCountriesInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesGetCountriesInteractorFactory.create(builder.domainModule, providesCountryEntityProvider));
    // Countries, settings and Firebase interactors must be passed in this order to match the
    // presenter's constructor factory.
    this.citiesPresenterProvider = CitiesPresenter_Factory.create(MembersInjectors.<CitiesPresenter>noOp(), providesGetCountriesInteractorProvider, providesGetSettingsInteractorProvider, providesFirebaseProvider);
    this.citiesFragmenMembersInjector = CitiesFragmen_MembersInjector.create(citiesPresenterProvider, providesPreferencesHelperProvider);
    // The perfil presenter takes the Firebase interactor and a fresh, unscoped FoodInteractor.
    this.perfilPresenterProvider = PerfilPresenter_Factory.create(MembersInjectors.<PerfilPresenter>noOp(), providesFirebaseProvider, providesFoodInteractorProvider);
    this.miPerfilFragmentMembersInjector = MiPerfilFragment_MembersInjector.create(perfilPresenterProvider, providesPreferencesHelperProvider);
    this.yelmoSignUpPresenterProvider = YelmoSignUpPresenter_Factory.create(MembersInjectors.<YelmoSignUpPresenter>noOp(), providesCinepolisIdProvider, providesFirebaseProvider);
    // Last assignment. After this line every field is set, so the constructor can return and
    // callers may call inject(...) or the getters.
    this.signupFragmentMembersInjector = SignupFragment_MembersInjector.create(yelmoSignUpPresenterProvider, providesPreferencesHelperProvider);
  }

  /**
   * Always returns the same Context object for the whole component, because the provider is
   * wrapped in DoubleCheck.
   */
  @Override
  public Context getContext() {  
    return providesContextProvider.get();
  }

  /**
   * The provider is unscoped, so this returns a new interactor on each call. For example, two
   * calls yield two different GetCinemasInteractor objects that both hold the one CinemasEntity
   * and the one CacheManager.
   */
  @Override
  public GetCinemasInteractor getCinemasInteractor() {
    return providesCineMasInteractorProvider.get();
  }

  /**
   * Sets the splash screen's presenter and preferences fields from their providers. It must be
   * called on an instance created outside the component.
   */
  @Override
  public void inject(SplashActivity splashActivity) {  
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(IntroActivity introActivity) {  
    introActivityMembersInjector.injectMembers(introActivity);
  }

  /**
   * CitiesActivity gets a no-op injector, so this call leaves the activity unchanged.
   */
  @Override
  public void inject(CitiesActivity citiesActivity) {  
    MembersInjectors.<CitiesActivity>noOp().injectMembers(citiesActivity);
  }

  @Override
  public void inject(HomeActivityMVP homeActivity) {  
    homeActivityMVPMembersInjector.injectMembers(homeActivity);
  }

  @Override
  public void inject(MovieActivity movieActivity) {  
    movieActivityMembersInjector.injectMembers(movieActivity);
  }

  @Override
  public void inject(TicketsSelectActivity ticketsSelectActivity) {  
    ticketsSelectActivityMembersInjector.injectMembers(ticketsSelectActivity);
  }

  @Override
  public void inject(CompraActivity compraActivity) {  
    compraActivityMembersInjector.injectMembers(compraActivity);
  }

  @Override
  public void inject(SeatSelectionFragment seatSelectionFragment) {  
    seatSelectionFragmentMembersInjector.injectMembers(seatSelectionFragment);
  }

  /**
   * Takes a SigninFragment whatever the parameter name suggests, and fills it from the YelmoId
   * presenter provider.
   */
  @Override
  public void inject(SigninFragment cinepolisIdLoginFragment) {  
    signinFragmentMembersInjector.injectMembers(cinepolisIdLoginFragment);
  }

  @Override
  public void inject(CinemasFragment cinemasFragment) {  
    cinemasFragmentMembersInjector.injectMembers(cinemasFragment);
  }

  @Override
  public void inject(SearchMoviesAdapter searchMoviesAdapter) {  
    // The adapter is handled with a no-op injector; nothing is set on it.
    MembersInjectors.<SearchMoviesAdapter>noOp().injectMembers(searchMoviesAdapter);
  }

  @Override
  public void inject(DialogSearchMovie DialogSearchMovie) {  
    // The parameter shares its name with its type. The no-op injector sets nothing on the dialog.
    MembersInjectors.<DialogSearchMovie>noOp().injectMembers(DialogSearchMovie);
  }

  @Override
  public void inject(MisBoletosFragment misBoletosFragment) {  
    misBoletosFragmentMembersInjector.injectMembers(misBoletosFragment);
  }

  @Override
  public void inject(MisComprasActivity misComprasActivity) {  
    // MisComprasActivity receives nothing from the component; the call has no effect.
    MembersInjectors.<MisComprasActivity>noOp().injectMembers(misComprasActivity);
  }

  @Override
  public void inject(MisBoletosDetailFragment misBoletosDetailFragment) {  
    // No-op injection, so the detail fragment's fields are left as they are.
    MembersInjectors.<MisBoletosDetailFragment>noOp().injectMembers(misBoletosDetailFragment);
  }

  @Override
  public void inject(MisPedidosFragment misPedidosFragment) {  
    misPedidosFragmentMembersInjector.injectMembers(misPedidosFragment);
  }

  /**
   * The header view is filled from the MovieYelmo presenter provider, the same one used by
   * MovieYelmoActivity and SaveCardActivity.
   */
  @Override
  public void inject(HeaderSesionIniciada headerSesionIniciada) {  
    headerSesionIniciadaMembersInjector.injectMembers(headerSesionIniciada);
  }

  @Override
  public void inject(BuzonActivity buzonActivity) {  
    buzonActivityMembersInjector.injectMembers(buzonActivity);
  }

  @Override
  public void inject(PaseAnualFragment paseAnualFragment) {  
    paseAnualFragmentMembersInjector.injectMembers(paseAnualFragment);
  }

  @Override
  public void inject(CardDataFragment cardDataFragment) {  
    // CardDataFragment and CardsFragment use different injectors built from the same presenter
    // provider, so each fragment gets its own MisTarjetasPresenter.
    cardDataFragmentMembersInjector.injectMembers(cardDataFragment);
  }

  @Override
  public void inject(CardsFragment cardsFragment) {  
    cardsFragmentMembersInjector.injectMembers(cardsFragment);
  }

  @Override
  public void inject(PeliculasFragments peliculasFragments) {  
    peliculasFragmentsMembersInjector.injectMembers(peliculasFragments);
  }

  @Override
  public void inject(MovieYelmoActivity movieYelmoActivity) {  
    movieYelmoActivityMembersInjector.injectMembers(movieYelmoActivity);
  }

  @Override
  public void inject(SaveCardActivity saveCardActivity) {  
    saveCardActivityMembersInjector.injectMembers(saveCardActivity);
  }

  @Override
  public void inject(TarjetasActivity tarjetasActivity) {  
    tarjetasActivityMembersInjector.injectMembers(tarjetasActivity);
  }

  @Override
  public void inject(CitiesFragmen citiesFragmen) {  
    citiesFragmenMembersInjector.injectMembers(citiesFragmen);
  }

  @Override
  public void inject(MiPerfilFragment miPerfilFragment) {  
    miPerfilFragmentMembersInjector.injectMembers(miPerfilFragment);
  }

  @Override
  public void inject(FolioActivity folioActivity) {  
    // FolioActivity, like CitiesActivity and the search classes, gets a no-op injector, so this
    // call changes nothing.
    MembersInjectors.<FolioActivity>noOp().injectMembers(folioActivity);
  }

  @Override
  public void inject(SignupFragment signupFragment) {  
    signupFragmentMembersInjector.injectMembers(signupFragment);
  }

  /**
   * Collects the three modules before the graph exists. Its constructor is private, so builder()
   * is the only way to get one.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;
    private DataModule dataModule;
    private DomainModule domainModule;
  
    private Builder() {
      super();
    }

    /**
     * ApplicationModule and DataModule are required and throw IllegalStateException naming the
     * missing class. DomainModule is optional and defaults to a new instance. A Builder can be
     * built more than once, and each build() gives an independent component.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        throw new IllegalStateException(DataModule.class.getCanonicalName() + " must be set");
      }
      if (domainModule == null) {
        this.domainModule = new DomainModule();
      }
      return new DaggerApplicationComponent(this);
    }
  
    /**
     * Preconditions.checkNotNull throws NullPointerException on a null module. Returning this
     * allows chained calls before build().
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  
    /**
     * The data module supplies the network stack and every entity. Passing null throws immediately
     * instead of failing later in build().
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  
    /**
     * Only needed to replace the default; build() creates a DomainModule when none was set.
     */
    public Builder domainModule(DomainModule domainModule) {
      this.domainModule = Preconditions.checkNotNull(domainModule);
      return this;
    }
  }
}
