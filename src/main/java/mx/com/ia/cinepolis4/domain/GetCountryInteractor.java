/*
 * Loads countries and cities together from a CountryEntity and delivers them as one
 * CitiesAndCountries object to an OnGetCountryAndCities listener on the Android main thread.
 * Errors from either source are mapped to CinepolisNetworkException or CinepolisException before
 * reaching the listener, and stop() cancels the combined request.
 */
package mx.com.ia.cinepolis4.domain;

import java.io.IOException;

import mx.com.ia.cinepolis4.data.entities.CountryEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.CitiesAndCountries;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GetCountryInteractor {

    private OnGetCountryAndCities listener;
    private Subscription subscription;
    private CountryEntity countryEntity;

    public interface OnGetCountryAndCities {
        void onGetCountriesAndCities(CitiesAndCountries countriesAndCities);

        void onGetCountriesAndCitiesException(Exception exception);
    }

    public GetCountryInteractor(CountryEntity countryEntity) {
        this.countryEntity = countryEntity;
    }

    public void setListener(OnGetCountryAndCities listener) {
        this.listener = listener;
    }

    public void call() {
        // zip waits until both sources have emitted and pairs their items in order, so one
        // countries list and one cities list give one CitiesAndCountries; an error in either
        // source ends the whole stream and goes to the error handler.
        Observable<CitiesAndCountries> countiresAndCitiesObservable = Observable.zip(
                countryEntity.getCountries(),
                countryEntity.getCities(),
                (countries, cities) -> new CitiesAndCountries(countries, cities));
        subscription = countiresAndCitiesObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(citiesAndCountries -> {
                    if (listener != null) {
                        listener.onGetCountriesAndCities(citiesAndCountries);
                    }
                }, throwable -> {
                    if (listener != null) {
                        // An IOException is reported as a network failure; any other throwable
                        // that is not a CinepolisException is wrapped with the message "Unknown
                        // exception".
                        if (throwable instanceof IOException) {
                            listener.onGetCountriesAndCitiesException(new CinepolisNetworkException("Network error", throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onGetCountriesAndCitiesException((CinepolisException) throwable);
                        } else {
                            listener.onGetCountriesAndCitiesException(new CinepolisException("Unknown exception", throwable));
                        }
                    }
                });
    }

    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
