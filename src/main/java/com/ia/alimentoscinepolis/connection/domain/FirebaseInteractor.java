/*
 * Sends token and topic requests through the FirebaseEntity and reports each outcome to a matching
 * callback interface on the Android main thread. Each of the five public operations subscribes to
 * one observable from the entity and stores the result in the shared subscription field. It sends
 * the success value or a mapped error to the listener that was registered for that operation.
 * Listeners are optional and set through separate setters. Calling stop cancels only the
 * subscription stored last.
 */
package com.ia.alimentoscinepolis.connection.domain;

import com.ia.alimentoscinepolis.connection.data.entities.FirebaseEntity;
import com.ia.alimentoscinepolis.exceptions.CinepolisException;
import com.ia.alimentoscinepolis.exceptions.CinepolisNetworkException;
import com.ia.alimentoscinepolis.models.AddFirebaseTokenRequest;
import com.ia.alimentoscinepolis.models.AddFirebaseTopicRequest;
import com.ia.alimentoscinepolis.models.EnableTopicNotificationsRequest;
import com.ia.alimentoscinepolis.models.responses.AddFirebaseTokenResponse;
import com.ia.alimentoscinepolis.models.responses.AddFirebaseTopicResponse;
import com.ia.alimentoscinepolis.models.responses.EnableTopicNotificationsResponse;

import java.io.IOException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class FirebaseInteractor {
    private FirebaseEntity firebaseEntity;
    /**
     * Shared by all five operations. Each new call overwrites it, so an earlier call that is still
     * in flight keeps running after its handle is replaced.
     */
    private Subscription subscription;
    /**
     * Each listener field is read inside the callbacks when they fire, not when the call starts,
     * so a listener set or cleared after a request begins still decides who gets the result.
     */
    private UnsubscribeTokenListener deleteListener;
    private SubscribeToken subscribeListener;
    private AddToken addTokenListener;
    private EnableNotification enableNotificationListener;
    private DeleteTokenListener deleteTokenListener;

    /**
     * The entity is the only source of the observables. It must be non-null before any operation
     * runs, or the operation throws immediately.
     */
    public FirebaseInteractor(final FirebaseEntity firebaseEntity) {
        this.firebaseEntity = firebaseEntity;
    }

    public void setDeleteListener(final UnsubscribeTokenListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setSubscribeListener(final SubscribeToken subscribeListener) {
        this.subscribeListener = subscribeListener;
    }

    public void setAddTokenListener(final AddToken addTokenListener) {
        this.addTokenListener = addTokenListener;
    }

    public void setEnableNotificationListener(final EnableNotification listener) {
        this.enableNotificationListener = listener;
    }

    public void setDeleteTokenListener(final DeleteTokenListener deleteTokenListener) {
        this.deleteTokenListener = deleteTokenListener;
    }

    /**
     * Removes a token from a topic. The result goes to deleteListener, not to deleteTokenListener,
     * which is kept for deleteToken.
     */
    public void unsubscribeToken(final AddFirebaseTopicRequest deleteRequest) {
        // observeOn moves both the success and the error callbacks to the main thread, so
        // listeners can touch views directly. An error handler is always supplied, so failures
        // never escape as unhandled Rx errors.
        subscription = firebaseEntity.deleteTokenFromTopic(deleteRequest).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            // When no listener is set, the response is dropped without notice.
            if (deleteListener != null) {
                deleteListener.onDelete(response);
            }
        }, throwable -> {
            if (deleteListener != null) {
                // Errors are mapped into three cases in order. An IOException becomes a
                // CinepolisNetworkException that wraps it, for example a timeout arrives as
                // "Network error". A CinepolisException is passed on unchanged. Anything else is
                // wrapped as "Unknown exception".
                if (throwable instanceof IOException) {
                    deleteListener.onDeleteError(new CinepolisNetworkException("Network error", throwable));
                } else if (throwable instanceof CinepolisException) {
                    deleteListener.onDeleteError(throwable);
                } else {
                    deleteListener.onDeleteError(new CinepolisException("Unknown exception", throwable));
                }
            }
        });
    }

    /**
     * Adds a token to a topic with the same request type that unsubscribeToken uses. Errors are
     * mapped the same way.
     */
    public void subscribeToken(final AddFirebaseTopicRequest addFirebaseTopicRequest) {
        subscription = firebaseEntity.addFirebaseTopic(addFirebaseTopicRequest).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            if (subscribeListener != null) {
                subscribeListener.OnSubscribeToken(response);
            }
        }, throwable -> {
            if (subscribeListener != null) {
                if (throwable instanceof IOException) {
                    subscribeListener.OnSubscribeTokenError(new CinepolisNetworkException("Network error", throwable));
                } else if (throwable instanceof CinepolisException) {
                    subscribeListener.OnSubscribeTokenError(throwable);
                } else {
                    subscribeListener.OnSubscribeTokenError(new CinepolisException("Unknown exception", throwable));
                }
            }
        });
    }

    /**
     * Registers a token. Its listener interface declares the error method before the success
     * method, but the result is routed the same way as in the other operations.
     */
    public void addToken(final AddFirebaseTokenRequest addFirebaseTokenRequest) {
        subscription = firebaseEntity.addFirebaseToken(addFirebaseTokenRequest).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            if (addTokenListener != null) {
                addTokenListener.onAddToken(response);
            }
        }, throwable -> {
            if (addTokenListener != null) {
                if (throwable instanceof IOException) {
                    addTokenListener.OnAddTokenError(new CinepolisNetworkException("Network error", throwable));
                } else if (throwable instanceof CinepolisException) {
                    addTokenListener.OnAddTokenError(throwable);
                } else {
                    addTokenListener.OnAddTokenError(new CinepolisException("Unknown exception", throwable));
                }
            }
        });
    }

    /**
     * Deletes a token with an AddFirebaseTokenRequest. The result goes to deleteTokenListener,
     * which receives an AddFirebaseTokenResponse rather than the topic response used by
     * UnsubscribeTokenListener.
     */
    public void deleteToken(final AddFirebaseTokenRequest addFirebaseTokenRequest) {
        subscription = firebaseEntity.deleteFirebaseToken(addFirebaseTokenRequest).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            if (deleteTokenListener != null) {
                deleteTokenListener.onDelete(response);
            }
        }, throwable -> {
            if (deleteTokenListener != null) {
                if (throwable instanceof IOException) {
                    deleteTokenListener.onDeleteError(new CinepolisNetworkException("Network error", throwable));
                } else if (throwable instanceof CinepolisException) {
                    deleteTokenListener.onDeleteError(throwable);
                } else {
                    deleteTokenListener.onDeleteError(new CinepolisException("Unknown exception", throwable));
                }
            }
        });
    }

    /**
     * Enables topic notifications. The success value and the mapped error go to
     * enableNotificationListener.
     */
    public void enableNotification(final EnableTopicNotificationsRequest enableTopicNotificationsRequest) {
        subscription = firebaseEntity.enableNotifications(enableTopicNotificationsRequest).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            if (enableNotificationListener != null) {
                enableNotificationListener.onEnableNotification(response);
            }
        }, throwable -> {
            if (enableNotificationListener != null) {
                if (throwable instanceof IOException) {
                    enableNotificationListener.onEnableNotificationError(new CinepolisNetworkException("Network error", throwable));
                } else if (throwable instanceof CinepolisException) {
                    enableNotificationListener.onEnableNotificationError(throwable);
                } else {
                    enableNotificationListener.onEnableNotificationError(new CinepolisException("Unknown exception", throwable));
                }
            }
        });
    }

    /**
     * Call this when the owner goes away, so that no callback reaches a listener that has been
     * released. Calling it again, or before any request, does nothing harmful, because of the null
     * check.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Receives the outcome of unsubscribeToken.
     */
    public interface UnsubscribeTokenListener {
        void onDelete(final AddFirebaseTopicResponse response);

        void onDeleteError(final Throwable throwable);
    }

    /**
     * Receives the outcome of subscribeToken. Unlike the other interfaces, its method names start
     * with a capital letter.
     */
    public interface SubscribeToken {
        void OnSubscribeToken(final AddFirebaseTopicResponse response);

        void OnSubscribeTokenError(final Throwable throwable);
    }

    public interface AddToken {
        void OnAddTokenError(final Throwable throwable);

        void onAddToken(final AddFirebaseTokenResponse response);
    }

    public interface EnableNotification {
        void onEnableNotification(final EnableTopicNotificationsResponse response);

        void onEnableNotificationError(final Throwable throwable);
    }

    /**
     * Has the same method names as UnsubscribeTokenListener but a different response type, so one
     * class cannot implement both interfaces.
     */
    public interface DeleteTokenListener {
        void onDelete(final AddFirebaseTokenResponse response);

        void onDeleteError(final Throwable throwable);
    }

}
