/*
 * Dagger module that builds the networking stack and exposes each remote data source through it.
 * The base URL given to the constructor becomes a DataConfiguration, which Retrofit reads. The
 * OkHttpClient combines a disk cache with two interceptors, and each entity provider wraps a
 * Retrofit-created service proxy in its Net implementation. All bindings except TicketsEntity are
 * @Singleton, so one client, one Retrofit and one instance of each entity are shared by everything
 * the component injects.
 */
package mx.com.ia.cinepolis4.di.data;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.ia.alimentoscinepolis.connection.data.entities.FirebaseEntity;
import com.ia.alimentoscinepolis.connection.data.entities.FoodEntity;
import com.ia.alimentoscinepolis.connection.data.interfaces.FirebaseService;
import com.ia.alimentoscinepolis.connection.data.interfaces.FoodService;
import com.ia.alimentoscinepolis.connection.data.netentities.NetFirebaseEntity;
import com.ia.alimentoscinepolis.connection.data.netentities.NetFoodEntity;
import com.ia.alimentoscinepolis.connection.data.utils.ServerInterceptor;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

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
import mx.com.ia.cinepolis4.data.net.CinepolisInterceptor;
import mx.com.ia.cinepolis4.data.net.NetBuzonEntity;
import mx.com.ia.cinepolis4.data.net.NetCinemasEntity;
import mx.com.ia.cinepolis4.data.net.NetCityEntity;
import mx.com.ia.cinepolis4.data.net.NetClubCinepolisEntity;
import mx.com.ia.cinepolis4.data.net.NetCountriesEntity;
import mx.com.ia.cinepolis4.data.net.NetMoviesEntity;
import mx.com.ia.cinepolis4.data.net.NetPaymentEntity;
import mx.com.ia.cinepolis4.data.net.NetPromotionsEntity;
import mx.com.ia.cinepolis4.data.net.NetPurchasesPromotionsEntity;
import mx.com.ia.cinepolis4.data.net.NetScheduleEntity;
import mx.com.ia.cinepolis4.data.net.NetSeatsEntity;
import mx.com.ia.cinepolis4.data.net.NetSeatsSelectEntity;
import mx.com.ia.cinepolis4.data.net.NetSettingsEntity;
import mx.com.ia.cinepolis4.data.net.NetTicketsEntity;
import mx.com.ia.cinepolis4.data.net.NetYelmoIdEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.BuzonService;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.CinemasService;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.CinepolisIdService;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.CityService;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.ClubCinepolisService;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.CountriesService;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.MoviesService;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.PaymentService;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.PromotionsService;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.PurchasePromotionsService;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.ScheduleService;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.SeatsSelectService;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.SeatsService;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.SettingsService;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.TicketsService;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

@Module
public class DataModule {

    /**
     * Read only when the DataConfiguration binding is first created.
     */
    private String baseUrl;

    /**
     * The module has no no-argument constructor, so Dagger cannot create it itself and the
     * component must be given an instance built with the URL.
     */
    public DataModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Provides
    @Singleton
    DataConfiguration providesDataConfiguration() {
        // Wrapping the URL in a binding lets Retrofit take it from the graph instead of holding
        // the module field.
        return new DataConfiguration(baseUrl);
    }

    @Provides
    @Singleton
    Interceptor providesInterceptor(Context context) {
        // Context is not provided here, so another module in the component must bind it or the
        // graph will not compile.
        return new CinepolisInterceptor(context);
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(Cache cache, Interceptor interceptor) {
        // Application interceptors run in the order they are added, so CinepolisInterceptor
        // handles each request before ServerInterceptor. Connect and read timeouts are each three
        // minutes.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
                .addInterceptor(interceptor)
                .addInterceptor(new ServerInterceptor())
                .build();
        return okHttpClient;
    }

    @Provides
    @Singleton
    Cache provideOkHttpCache(Application app) {
        // The cache lives under the app's cache directory and is created if it is missing. The
        // result of mkdirs is ignored.
        File cache = new File(app.getCacheDir(), "cinepolis4-http-cache");
        if (!cache.exists()){
            cache.mkdirs();
        }

        // 10*1024*1024 = 10,485,760 bytes is the cache size limit, after which OkHttp evicts older
        // entries.
        return new Cache(cache, 10*1024*1024);
    }

    @Provides
    @Singleton
    Retrofit providesRetrofit(OkHttpClient client, DataConfiguration dataConfiguration) {
        // Gson converts bodies, and the RxJava adapter built with Schedulers.io() makes service
        // Observables subscribe on the I/O scheduler by default, so callers still choose the
        // thread they observe on.
        return new retrofit2.Retrofit.Builder()
                .baseUrl(dataConfiguration.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    @Provides
    @Singleton
    SettingsEntity providesSettingsEntity(Retrofit retrofit){
        // Each entity provider follows this pattern: Retrofit builds the service interface proxy
        // and the Net class wraps it behind the entity interface.
        return new NetSettingsEntity(retrofit.create(SettingsService.class));
    }

    @Provides
    @Singleton
    CountryEntity providesCountryEntity(Retrofit retrofit){
        return new NetCountriesEntity(retrofit.create(CountriesService.class));
    }

    @Provides
    @Singleton
    CityEntity providesUserEntity(Retrofit retrofit){
        // Dagger binds by return type, so this method supplies CityEntity despite its name.
        return new NetCityEntity(retrofit.create(CityService.class));
    }

    @Provides
    @Singleton
    PromotionsEntity providesPromotionsEntity(Retrofit retrofit){
        return new NetPromotionsEntity(retrofit.create(PromotionsService.class));
    }

    @Provides
    @Singleton
    MoviesEntity providesMoviesEntity(Retrofit retrofit){
        return new NetMoviesEntity(retrofit.create(MoviesService.class));
    }

    @Provides
    @Singleton
    SchedulesEntity providesSchedulesEntity(Retrofit retrofit) {
        return new NetScheduleEntity(retrofit.create(ScheduleService.class));
    }

    @Provides
    TicketsEntity provideTicketsEntity(Retrofit retrofit){
        return new NetTicketsEntity(retrofit.create(TicketsService.class));
    }

    @Provides @Singleton
    SeatsEntity provideSeatsEntity(Retrofit retrofit){
        return new NetSeatsEntity(retrofit.create(SeatsService.class));
    }

    @Provides @Singleton
    SeatsSelectEntity provideSeatsSelectEntity(Retrofit retrofit){
        return new NetSeatsSelectEntity(retrofit.create(SeatsSelectService.class));
    }

    @Provides
    @Singleton
    ClubCinepolisEntity provideClubCinepolisEntity(Retrofit retrofit){
        return new NetClubCinepolisEntity(retrofit.create(ClubCinepolisService.class));
    }

    @Provides
    @Singleton
    PaymentEntity providePaymentEntity(Retrofit retrofit){
        return new NetPaymentEntity(retrofit.create(PaymentService.class));
    }

    @Provides
    @Singleton
    YelmoIdEntity provideCinepolisEntity(Retrofit retrofit) {
        // The YelmoIdEntity binding is backed by CinepolisIdService.
        return new NetYelmoIdEntity(retrofit.create(CinepolisIdService.class));
    }

    @Provides
    @Singleton
    CinemasEntity provideCinemasEntity(Retrofit retrofit) {
        return new NetCinemasEntity(retrofit.create(CinemasService.class));
    }

    @Provides
    @Singleton
    BuzonEntity provideBuzonEntity(Retrofit retrofit) {
        return new NetBuzonEntity(retrofit.create(BuzonService.class));
    }

    @Provides
    @Singleton
    FoodEntity provideFoodEntity(Retrofit retrofit) {
        // The entities from the com.ia.alimentoscinepolis package use the same Retrofit, so they
        // share this base URL, cache and interceptors.
        return new NetFoodEntity(retrofit.create(FoodService.class));
    }

    @Provides
    @Singleton
    PurchasesPromotionsEntity purchasesPromotionsEntity(Retrofit retrofit) {
        return new NetPurchasesPromotionsEntity(retrofit.create(PurchasePromotionsService.class));
    }

    @Provides
    @Singleton
    FirebaseEntity provideFirebaseEntity(Retrofit retrofit) {
        return new NetFirebaseEntity(retrofit.create(FirebaseService.class));
    }
}
