/*
 * Builds the network stack in a fixed chain: a DataConfiguration supplies the base URL, an on-disk
 * cache and a FoodInterceptor feed one OkHttpClient, that client backs one Retrofit, and Retrofit
 * creates the service proxies wrapped by the four Net*Entity classes. Every provider is
 * @Singleton, so all four entities share one client, cache and connection pool. Context and
 * Application are consumed but not provided here, so another module of the component must bind
 * them.
 */
package com.ia.alimentoscinepolis.connection.di.data;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.ia.alimentoscinepolis.connection.data.entities.CompraEntity;
import com.ia.alimentoscinepolis.connection.data.entities.FirebaseEntity;
import com.ia.alimentoscinepolis.connection.data.entities.FoodEntity;
import com.ia.alimentoscinepolis.connection.data.entities.PurchasesPromotionsEntity;
import com.ia.alimentoscinepolis.connection.data.interfaces.CompraService;
import com.ia.alimentoscinepolis.connection.data.interfaces.FirebaseService;
import com.ia.alimentoscinepolis.connection.data.interfaces.FoodService;
import com.ia.alimentoscinepolis.connection.data.interfaces.PurchasePromotionsService;
import com.ia.alimentoscinepolis.connection.data.netentities.NetCompraEntity;
import com.ia.alimentoscinepolis.connection.data.netentities.NetFirebaseEntity;
import com.ia.alimentoscinepolis.connection.data.netentities.NetFoodEntity;
import com.ia.alimentoscinepolis.connection.data.netentities.NetPurchasesPromotionsEntity;
import com.ia.alimentoscinepolis.connection.data.utils.DataConfiguration;
import com.ia.alimentoscinepolis.connection.data.utils.FoodInterceptor;
import com.ia.alimentoscinepolis.connection.data.utils.ServerInterceptor;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

@Module
public class DataModule {

    @Provides
    @Singleton
    DataConfiguration providesDataConfiguration() {
        return new DataConfiguration();
    }

    @Provides
    @Singleton
    Interceptor providesInterceptor(Context context) {
        return new FoodInterceptor(context);
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(
            Cache cache,
            final Interceptor interceptor) {
        // Application interceptors run in the order added, so each request passes FoodInterceptor
        // before ServerInterceptor and responses return in the reverse order; connect and read
        // each time out after 60 seconds.
        return new OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .addInterceptor(new ServerInterceptor())
                .build();
    }

    @Provides
    @Singleton
    Cache provideOkHttpCache(Application application) {
        // 10 * 1024 * 1024 = 10,485,760 bytes; once stored responses exceed this, OkHttp evicts
        // the least recently used entries.
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        // Kept under the app's cache directory, which the system may clear to reclaim storage.
        File okHttpCacheDirectory = new File(application.getCacheDir(), "cinepolis4-http-cache");

        if (!okHttpCacheDirectory.exists()) {
            okHttpCacheDirectory.mkdirs(); // Create cache directory if not exist
        }

        return new Cache(okHttpCacheDirectory, cacheSize);
    }

    @Provides
    @Singleton
    Retrofit providesRetrofit(OkHttpClient client, DataConfiguration dataConfiguration) {
        // Retrofit rejects a base URL whose path does not end in '/', so getBaseUrl must keep that
        // form; the RxJava adapter subscribes each call on the io scheduler, so callers need not
        // move the request itself off the main thread.
        return new Retrofit.Builder()
                .baseUrl(dataConfiguration.getBaseUrl())
                .client(client) // Assign client to Retrofit
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    /**
     * Each entity wraps a proxy that Retrofit builds from an annotated service interface; all
     * proxies share the single Retrofit and therefore one client and one base URL.
     */
    @Provides
    @Singleton
    FoodEntity providesFoodEntity(Retrofit retrofit) {
        return new NetFoodEntity(retrofit.create(FoodService.class));
    }

    @Provides
    @Singleton
    CompraEntity providesCompraEntity(Retrofit retrofit) {
        return new NetCompraEntity(retrofit.create(CompraService.class));
    }

    @Provides
    @Singleton
    PurchasesPromotionsEntity providesPurchasesEntity(Retrofit retrofit) {
        return new NetPurchasesPromotionsEntity(retrofit.create(PurchasePromotionsService.class));
    }

    @Provides
    @Singleton
    FirebaseEntity provideFirebaseEntity(Retrofit retrofit) {
        return new NetFirebaseEntity(retrofit.create(FirebaseService.class));
    }
}
