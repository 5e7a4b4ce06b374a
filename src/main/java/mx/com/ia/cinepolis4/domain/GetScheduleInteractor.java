/*
 * Retrieves schedule data filtered by country, movies, cities and cinemas from SchedulesEntity and
 * delivers a GetSchedulesResponse to an OnGetSchedules listener on the Android main thread. The
 * constructor is marked @Inject so a dependency injector can build the class from a
 * SchedulesEntity, as GetScheduleInteractor_Factory does. Callers set the listener, call
 * getSchedules, and call stop to cancel the pending subscription.
 */
package mx.com.ia.cinepolis4.domain;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.data.entities.SchedulesEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GetScheduleInteractor {

    private SchedulesEntity schedulesEntity;
    private OnGetSchedules listener;
    private Subscription subscription;

    @Inject
    public GetScheduleInteractor(SchedulesEntity schedulesEntity) {
        this.schedulesEntity = schedulesEntity;
    }

    /**
     * The three id lists are passed straight to the entity; this class adds no null or empty-list
     * handling of its own.
     */
    public void getSchedules(String countryCode,
                             List<Integer> movies,
                             List<Integer> cities,
                             List<Integer> cinemas) {
        this.subscription = schedulesEntity
                .getSchedules(countryCode,movies,cities,cinemas)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                            // Each emitted response goes to onGetSchedulesV2 only if a listener is
                            // registered at that moment.
                            if (listener != null) {
                                listener.onGetSchedulesV2(response);
                            }
                        },
                        (throwable) -> {
                            if (listener != null) {
                                // IOException becomes a network exception, a CinepolisException
                                // passes through, and any other throwable is wrapped in a generic
                                // CinepolisException.
                                if (throwable instanceof IOException) {
                                    listener.onGetSchedulesError(new CinepolisNetworkException("Network error", throwable));
                                } else if (throwable instanceof CinepolisException) {
                                    listener.onGetSchedulesError((CinepolisException) throwable);
                                } else {
                                    listener.onGetSchedulesError(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        });

    }

    public void stop() {
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
    }

    public void setListener(OnGetSchedules listener) {
        this.listener = listener;
    }

    public interface OnGetSchedules {
        void onGetSchedulesV2(GetSchedulesResponse response);
        void onGetSchedulesError(Throwable error);
    }
}
