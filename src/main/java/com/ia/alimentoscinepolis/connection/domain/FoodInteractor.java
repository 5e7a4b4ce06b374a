/*
 * Wraps the asynchronous calls of a FoodEntity for routes, cinemas with food service, database
 * version and database download, and turns each into callbacks on one of three optional listeners.
 * Each getter subscribes to the entity's stream and delivers results on the Android main thread.
 * Failures are mapped the same way in every getter: an IOException becomes a
 * CinepolisNetworkException, a CinepolisException passes through, and anything else is wrapped in
 * a CinepolisException. Listeners are set separately and may be null, in which case results and
 * errors are dropped. All getters share one subscription field, so stop() cancels only the most
 * recently started request.
 */
package com.ia.alimentoscinepolis.connection.domain;

import android.support.annotation.NonNull;
import android.util.Log;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.connection.data.entities.FoodEntity;
import com.ia.alimentoscinepolis.database.DBHelper;
import com.ia.alimentoscinepolis.exceptions.CinepolisException;
import com.ia.alimentoscinepolis.exceptions.CinepolisNetworkException;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.responses.DataBaseVersionResponse;

import java.io.File;
import java.io.IOException;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class FoodInteractor {

    private static final String TAG = "FoodInteractor";
    private OnGetCinemas onGetCinemasListener;
    private OnGetDataBase onGetDataBaseListener;
    private OnGetRoutes onGetRoutesListener;
    private FoodEntity foodEntity;
    /**
     * Holds the subscription of the last request started; each getter replaces it without
     * cancelling the previous one.
     */
    private Subscription subscription;

    /**
     * Constructor with param
     *
     * @param foodEntity call the entity
     */
    public FoodInteractor(FoodEntity foodEntity) {
        this.foodEntity = foodEntity;
    }

    /**
     * Set onGetCinemasListener
     *
     * @param listener, onGetCinemasListener
     */
    public void setOnGetCinemasListener(OnGetCinemas listener) {
        this.onGetCinemasListener = listener;
    }

    /**
     * Set onGetDatabaseListener
     *
     * @param listener, onGetDatabaseListener
     */
    public void setOnGetDatabaseListener(OnGetDataBase listener) {
        this.onGetDataBaseListener = listener;
    }

    /**
     * Set the onGetRoutesListener
     *
     * @param listener, onGetRoutesListener
     */
    public void setOnGetRoutesListener(OnGetRoutes listener) {
        this.onGetRoutesListener = listener;
    }

    /**
     * Call the connection with the entity and get the data
     */
    public void getRoutes(@NonNull String country, boolean getCinemas) {

        // Routes are stored in App only when a routes listener is set, and that listener is
        // notified only when getCinemas is true, so with getCinemas false the routes are stored
        // without any callback.
        this.subscription = foodEntity.getRoutes(country).observeOn(AndroidSchedulers.mainThread()).subscribe((response -> {
            if (onGetRoutesListener != null) {
                App.getInstance().setRoutes(response);
                if (getCinemas)
                    onGetRoutesListener.onGetRoutes();
            }
        }), throwable -> {
            if (onGetRoutesListener != null) {
                // For example, a socket timeout (an IOException) reaches the listener as a
                // CinepolisNetworkException with the original as its cause, while a
                // CinepolisException raised by the entity is passed on unchanged.
                if (throwable instanceof IOException)
                    onGetRoutesListener.onGetRoutesException(new CinepolisNetworkException("Network error", throwable));
                else if (throwable instanceof CinepolisException)
                    onGetRoutesListener.onGetRoutesException((CinepolisException) throwable);
                else
                    onGetRoutesListener.onGetRoutesException(new CinepolisException("Unknown exception", throwable));
            }
        });
    }

    /**
     * Call the connection with the entity and get the data
     */
    public void getCinemasConServicioAlimentos(@NonNull String cinemas,
                                               @NonNull String country,
                                               @NonNull String cities) {
        // The three strings go straight to the entity, and the resulting cinema list is handed to
        // the listener on the main thread.
        this.subscription = foodEntity.getCinemasAlimentos(cinemas, country, cities).observeOn(AndroidSchedulers.mainThread()).subscribe((response -> {
            if (onGetCinemasListener != null) {
                onGetCinemasListener.onGetCinemas(response);
            }
        }), throwable -> {
            // Without braces the whole if/else chain below sits under this null check, so with no
            // listener the error is dropped.
            if (onGetCinemasListener != null)
                if (throwable instanceof IOException)
                    onGetCinemasListener.onGetCinemasException(new CinepolisNetworkException("Network error", throwable));
                else if (throwable instanceof CinepolisException)
                    onGetCinemasListener.onGetCinemasException((CinepolisException) throwable);
                else
                    onGetCinemasListener.onGetCinemasException(new CinepolisException("Unknown exception", throwable));
        });
    }

    /**
     * Reports through the same OnGetDataBase listener as the download, using onGetDatabaseVersion
     * for the result.
     */
    public void getDataBaseVersion(@NonNull String cinema, @NonNull String country) {
        this.subscription = foodEntity.getDataBaseVersion(cinema, country).observeOn(AndroidSchedulers.mainThread()).subscribe((response -> {
            if (onGetDataBaseListener != null) {
                onGetDataBaseListener.onGetDatabaseVersion(response);
            }
        }), throwable -> {
            // Logged before the listener check, so version errors are recorded even when no
            // listener is set.
            Log.e(TAG, "getDataBaseVersion: " + throwable);
            if (onGetDataBaseListener != null)
                if (throwable instanceof IOException)
                    onGetDataBaseListener.onGetDatabaseException(new CinepolisNetworkException("Network error", throwable));
                else if (throwable instanceof CinepolisException)
                    onGetDataBaseListener.onGetDatabaseException((CinepolisException) throwable);
                else
                    onGetDataBaseListener.onGetDatabaseException(new CinepolisException("Unknown exception", throwable));
        });
    }

    public void getDataBaseFromCinema(@NonNull String cinema_vista, @NonNull String country_vista, @NonNull String current_version) {
        // The entity emits a Boolean, and false is not an Rx error; it is reported as a
        // CinepolisException carrying "Download exception".
        this.subscription = foodEntity.getDataBase(cinema_vista, country_vista).observeOn(AndroidSchedulers.mainThread()).subscribe((success -> {
            if (onGetDataBaseListener != null)
                if (success) {
                    //noinspection unused
                    File dbPath = new File(App.getInstance().getApplicationContext().getFilesDir(), "alimentos_cinepolis.sqlite");
                    //noinspection unused
                    DBHelper dbhelper = new DBHelper(App.getInstance().getApplicationContext());
                    // Success is passed as true, and failure goes only through
                    // onGetDatabaseException, so this class never calls onGetDatabase with false.
                    onGetDataBaseListener.onGetDatabase(true);
                } else
                    onGetDataBaseListener.onGetDatabaseException(new CinepolisException("Download exception"));
        }), throwable -> {
            if (onGetDataBaseListener != null)
                if (throwable instanceof IOException)
                    onGetDataBaseListener.onGetDatabaseException(new CinepolisNetworkException("Network error", throwable));
                else if (throwable instanceof CinepolisException)
                    onGetDataBaseListener.onGetDatabaseException((CinepolisException) throwable);
                else
                    onGetDataBaseListener.onGetDatabaseException(new CinepolisException("Unknown exception", throwable));
        });
    }

    /**
     * Stop the subscription
     */
    public void stop() {
        // Null until a getter has run; unsubscribing stops any further callbacks for that request.
        if (subscription != null)
            subscription.unsubscribe();
    }


    /**
     * Interface to implement on the mvp
     */
    public interface OnGetCinemas {
        void onGetCinemas(List<Cinema> cinemas);

        void onGetCinemasException(Exception e);
    }

    /**
     * One listener serves both the version check and the download, so onGetDatabaseException alone
     * does not tell which of the two failed.
     */
    public interface OnGetDataBase {
        void onGetDatabase(Boolean success);

        void onGetDatabaseException(Exception exceptions);

        void onGetDatabaseVersion(DataBaseVersionResponse response);
    }

    /**
     * onGetRoutes carries no data; the routes are read from App, where getRoutes stores them
     * before making this call.
     */
    public interface OnGetRoutes {
        void onGetRoutes();

        void onGetRoutesException(Exception exceptions);
    }

}
