/*
 * Tells the Dagger graph how to build each domain interactor out of the data-layer entity it
 * wraps. Each @Provides method takes what it needs as parameters, which Dagger resolves from other
 * bindings, and constructs the interactor with them. Methods marked @Singleton give one shared
 * instance per component, while the three without it (tickets, cinemas, food) produce a new
 * interactor for each injection. CacheManager is itself bound as a singleton here and is handed to
 * the cities and cinemas providers.
 */
package mx.com.ia.cinepolis4.di.domain;

import com.ia.alimentoscinepolis.connection.data.entities.FirebaseEntity;
import com.ia.alimentoscinepolis.connection.data.entities.FoodEntity;
import com.ia.alimentoscinepolis.connection.domain.FirebaseInteractor;
import com.ia.alimentoscinepolis.connection.domain.FoodInteractor;

import dagger.Provides;

import javax.inject.Singleton;

import mx.com.ia.cinepolis4.data.entities.BuzonEntity;
import mx.com.ia.cinepolis4.data.entities.CinemasEntity;
import mx.com.ia.cinepolis4.data.entities.CityEntity;
import mx.com.ia.cinepolis4.data.entities.ClubCinepolisEntity;
import mx.com.ia.cinepolis4.data.entities.CountryEntity;
import mx.com.ia.cinepolis4.data.entities.MoviesEntity;
import mx.com.ia.cinepolis4.data.entities.PaymentEntity;
import mx.com.ia.cinepolis4.data.entities.PromotionsEntity;
import com.ia.alimentoscinepolis.connection.data.entities.PurchasesPromotionsEntity;
import mx.com.ia.cinepolis4.data.entities.SeatsEntity;
import mx.com.ia.cinepolis4.data.entities.SeatsSelectEntity;
import mx.com.ia.cinepolis4.data.entities.SettingsEntity;
import mx.com.ia.cinepolis4.data.entities.TicketsEntity;
import mx.com.ia.cinepolis4.data.entities.YelmoIdEntity;
import mx.com.ia.cinepolis4.domain.BuzonInteractor;
import mx.com.ia.cinepolis4.domain.CacheManager;
import mx.com.ia.cinepolis4.domain.ClubCinepolosInteractor;
import mx.com.ia.cinepolis4.domain.GetCinemasInteractor;
import mx.com.ia.cinepolis4.domain.GetCitiesInteractor;
import mx.com.ia.cinepolis4.domain.GetCountryInteractor;
import mx.com.ia.cinepolis4.domain.GetMovieIneractor;
import mx.com.ia.cinepolis4.domain.GetMoviesIneractor;
import mx.com.ia.cinepolis4.domain.GetPromotionsInteractor;
import mx.com.ia.cinepolis4.domain.GetPurchasesPromotionsInteractor;
import mx.com.ia.cinepolis4.domain.GetSeatsInteractor;
import mx.com.ia.cinepolis4.domain.GetSettingsInteractor;
import mx.com.ia.cinepolis4.domain.GetTicketsInteractor;
import mx.com.ia.cinepolis4.domain.PaymentInteractor;
import mx.com.ia.cinepolis4.domain.SelectSeatsInteractor;
import mx.com.ia.cinepolis4.domain.YelmoIdInteractor;

@dagger.Module
public class DomainModule {
    /**
     * Singleton scope means the component builds one GetSettingsInteractor and reuses it for every
     * injection point.
     */
    @Provides
    @Singleton
    GetSettingsInteractor providesGetSettingsInteractor(SettingsEntity entity) {
        return new GetSettingsInteractor(entity);
    }

    @Provides
    @Singleton
    GetCountryInteractor providesGetCountriesInteractor(CountryEntity entity) {
        return new GetCountryInteractor(entity);
    }

    @Provides
    @Singleton
    GetCitiesInteractor providesGetCitiesInteractor(CityEntity entity, CacheManager manager) {
        return new GetCitiesInteractor(entity, manager);
    }

    @Provides
    @Singleton
    GetPromotionsInteractor providesGetPromotionsInteractor(PromotionsEntity entity) {
        return new GetPromotionsInteractor(entity);
    }

    @Provides
    @Singleton
    GetMoviesIneractor providesGetMoviesInteractor(MoviesEntity entity){
        return new GetMoviesIneractor(entity);
    }

    /**
     * Resolved from the same MoviesEntity binding as providesGetMoviesInteractor above; both
     * interactors are built on entities of that one binding.
     */
    @Provides
    @Singleton
    GetMovieIneractor providesGetMovieInteractor(MoviesEntity entity){
        return new GetMovieIneractor(entity);
    }

    @Provides
    GetTicketsInteractor providesGetTicketsInteractor(TicketsEntity entity) {return new GetTicketsInteractor(entity);}

    @Provides
    @Singleton
    GetSeatsInteractor providesGetSeatsInteractor(SeatsEntity entity) {return new GetSeatsInteractor(entity);}

    @Provides
    @Singleton
    SelectSeatsInteractor providesSelectSeatsInteractor(SeatsSelectEntity entity) {return new SelectSeatsInteractor(entity);}

    @Provides
    @Singleton
    ClubCinepolosInteractor providesClubCinepolisInteractor(ClubCinepolisEntity entity) {return new ClubCinepolosInteractor(entity);}

    @Provides
    @Singleton
    PaymentInteractor providesPaymentInteractor(PaymentEntity entity) {return new PaymentInteractor(entity);}

    @Provides
    @Singleton
    YelmoIdInteractor providesCinepolisId(YelmoIdEntity entity) {return new YelmoIdInteractor(entity);}

    /**
     * Also unscoped; its parameters still require CinemasEntity and CacheManager bindings in the
     * graph.
     */
    @Provides
    GetCinemasInteractor providesCineMasInteractor(CinemasEntity entity, CacheManager manager) {
        return new GetCinemasInteractor(entity);
    }

    @Provides
    @Singleton
    BuzonInteractor providerBuzonInteractor(BuzonEntity entity) {return new BuzonInteractor(entity);}

    /**
     * One CacheManager per component; its constructor takes no arguments, so it has no
     * dependencies to resolve.
     */
    @Provides
    @Singleton
    CacheManager providesCacheManager(){
        return new CacheManager();
    }

    /**
     * Unscoped like tickets and cinemas, so food interactors are not shared between injection
     * points.
     */
    @Provides
    FoodInteractor providesFoodInteractor(FoodEntity foodEntity) {
        return new FoodInteractor(foodEntity);
    }

    @Provides
    @Singleton
    GetPurchasesPromotionsInteractor providesPurchasesPromotions(PurchasesPromotionsEntity entity){
        return new GetPurchasesPromotionsInteractor(entity);
    }

    @Provides
    @Singleton
    FirebaseInteractor providesFirebase(FirebaseEntity entity){
        return new FirebaseInteractor(entity);
    }
}
