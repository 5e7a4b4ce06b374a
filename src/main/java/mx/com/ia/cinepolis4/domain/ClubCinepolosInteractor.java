/*
 * Sends Club Cinepolis card-validation and loyalty requests through the injected entity's
 * observables and relays each outcome to one of two listeners on the Android main thread. Card
 * validation reports to ClubcinepolisListener. Loyalty details, deletion and attachment report to
 * ClubCinepolisLoyaltiListener, each with its own success and error callback. Each request method
 * stores its Subscription in a field, and stop() unsubscribes the validation and details ones.
 * Failures are normalized before delivery: I/O errors become network exceptions,
 * CinepolisException passes through, and anything else is wrapped.
 */
package mx.com.ia.cinepolis4.domain;

import android.support.annotation.NonNull;

import java.io.IOException;

import mx.com.ia.cinepolis4.data.entities.ClubCinepolisEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.ValidaTarjetaClubCinepolisRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.ValidaTarjetaClubCinepolisResponse;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.AttachMYRequest;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.AttachMYResponse;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.DeleteLoyaltyRequest;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.DeleteLoyaltyResponse;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.LoyaltyDetailsResponse;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ClubCinepolosInteractor {

    /**
     * Each request method overwrites its own field with the newest subscription, so a field holds
     * only the latest call of that kind.
     */
    private Subscription subscriptionLoyalty;
    private Subscription subscription;
    private Subscription subscriptionDeleteLoyalty;
    private Subscription subscriptionAttachLoyalty;

    /**
     * Listeners may stay null. Every callback reads the field and checks for null when the result
     * arrives, so a listener set after a request starts still receives that result.
     */
    private ClubcinepolisListener listener;
    private ClubCinepolisLoyaltiListener loyaltiListener;

    private ClubCinepolisEntity clubCinepolisEntity;

    /**
     * Receives the outcome of validaTarjeta. The error method always gets an exception already
     * mapped by the interactor, never a raw Throwable.
     */
    public interface ClubcinepolisListener{
        void onValidaTarjeta(ValidaTarjetaClubCinepolisResponse response);
        void onClubCinepolisException(Exception e);
    }

    /**
     * Pairs a success and an error callback for each of the three loyalty operations. Each
     * operation calls only its own pair.
     */
    public interface ClubCinepolisLoyaltiListener{
        void onGetLoyaltyDetails(LoyaltyDetailsResponse response);
        void onGetLoyaltyException(Exception e);
        void onDeleteLoyalty(DeleteLoyaltyResponse response);
        void onDeleteLoyaltyException(Exception e);
        void onLoyaltyAttached(AttachMYResponse response);
        void onLoyaltyAttachedException(Exception e);
    }

    /**
     * The entity is the only data source and every request method calls it, so it must be non-null
     * before any request is made.
     */
    public ClubCinepolosInteractor(ClubCinepolisEntity clubCinepolisEntity){
        this.clubCinepolisEntity = clubCinepolisEntity;
    }

    public void setListener(ClubcinepolisListener listener){
        this.listener = listener;
    }

    public void setLoyaltiListener(ClubCinepolisLoyaltiListener listener){
        this.loyaltiListener = listener;
    }

    public  void validaTarjeta(@NonNull ValidaTarjetaClubCinepolisRequest validaTarjetaClubCinepolisRequest){
        // observeOn moves delivery to the Android main thread, so listener code may touch views.
        // The thread the request itself runs on is left to the entity's observable.
        subscription = clubCinepolisEntity.validaTarjeta(validaTarjetaClubCinepolisRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(validaTarjetaClubCinepolisResponse -> {
                    if(listener != null){
                        listener.onValidaTarjeta(validaTarjetaClubCinepolisResponse);
                    }
                }, throwable -> {
                    if (listener != null) {
                        // Example: a SocketTimeoutException is an IOException, so it reaches the
                        // listener as CinepolisNetworkException with message "Network error" and
                        // the timeout as cause. A CinepolisException is cast and passed unchanged.
                        // An IllegalStateException becomes CinepolisException "Unknown exception"
                        // wrapping it.
                        if (throwable instanceof IOException) {
                            listener.onClubCinepolisException(new CinepolisNetworkException("Network error", throwable));
                        }else
                        if( throwable instanceof CinepolisException){
                            listener.onClubCinepolisException((CinepolisException)throwable);
                        }else{
                            listener.onClubCinepolisException(new CinepolisException("Unknown exception", throwable));
                        }
                    }
                });
    }

    public  void getLoyaltyDetails(@NonNull LoyaltyDetailsRequest loyaltyDetailsRequest){
        // Same delivery and error mapping as validaTarjeta, but results go to loyaltiListener's
        // details callbacks.
        subscriptionLoyalty = clubCinepolisEntity.getLoyaltyDetails(loyaltyDetailsRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loyaltyDetailsResponse -> {
                    if(loyaltiListener != null){
                        loyaltiListener.onGetLoyaltyDetails(loyaltyDetailsResponse);
                    }
                }, throwable -> {
                    if (loyaltiListener != null) {
                        if (throwable instanceof IOException) {
                            loyaltiListener.onGetLoyaltyException(new CinepolisNetworkException("Network error", throwable));
                        }else
                        if( throwable instanceof CinepolisException){
                            loyaltiListener.onGetLoyaltyException((CinepolisException)throwable);
                        }else{
                            loyaltiListener.onGetLoyaltyException(new CinepolisException("Unknown exception", throwable));
                        }
                    }
                });
    }

    public void deleteLoyalty(@NonNull DeleteLoyaltyRequest deleteLoyaltyRequest){
        // Same delivery and error mapping as validaTarjeta, reported through the delete-loyalty
        // pair of loyaltiListener.
        subscriptionDeleteLoyalty = clubCinepolisEntity.deleteLoyalty(deleteLoyaltyRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deleteLoyaltyResponse -> {
                    if(loyaltiListener != null){
                        loyaltiListener.onDeleteLoyalty(deleteLoyaltyResponse);
                    }
                }, throwable -> {
                    if (loyaltiListener != null) {
                        if (throwable instanceof IOException) {
                            loyaltiListener.onDeleteLoyaltyException(new CinepolisNetworkException("Network error", throwable));
                        }else
                        if( throwable instanceof CinepolisException){
                            loyaltiListener.onDeleteLoyaltyException((CinepolisException)throwable);
                        }else{
                            loyaltiListener.onDeleteLoyaltyException(new CinepolisException("Unknown exception", throwable));
                        }
                    }
                });
    }

    public void attachLoyalty(@NonNull AttachMYRequest attachMYRequest){
        // Same delivery and error mapping as validaTarjeta, reported through the attach pair of
        // loyaltiListener.
        subscriptionAttachLoyalty = clubCinepolisEntity.attachLoyalty(attachMYRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(attachMYResponse -> {
                    if(loyaltiListener != null){
                        loyaltiListener.onLoyaltyAttached(attachMYResponse);
                    }
                }, throwable -> {
                    if (loyaltiListener != null) {
                        if (throwable instanceof IOException) {
                            loyaltiListener.onLoyaltyAttachedException(new CinepolisNetworkException("Network error", throwable));
                        }else
                        if( throwable instanceof CinepolisException){
                            loyaltiListener.onLoyaltyAttachedException((CinepolisException)throwable);
                        }else{
                            loyaltiListener.onLoyaltyAttachedException(new CinepolisException("Unknown exception", throwable));
                        }
                    }
                });
    }

    /**
     * Unsubscribing stops delivery, so after stop the validation and loyalty-details callbacks no
     * longer fire for requests already started. Null checks cover fields whose request was never
     * made.
     */
    public void stop(){
        if(subscription != null){
            subscription.unsubscribe();
        }

        if(subscriptionLoyalty != null){
            subscriptionLoyalty.unsubscribe();
        }
    }
}
