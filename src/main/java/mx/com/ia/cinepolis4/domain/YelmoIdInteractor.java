/*
 * Wraps the request observables of a YelmoIdEntity (password and Facebook login, profile,
 * purchases, cards, sign-up and friend refresh) and delivers each outcome on the Android main
 * thread to an optional listener registered for that kind of operation. Each public method
 * subscribes once and stores the Subscription in one shared field that stop() cancels. Failures
 * are mapped before delivery: an IOException becomes a CinepolisNetworkException, HTTP exceptions
 * are forwarded as they are, and anything else is wrapped as an unknown CinepolisException. A
 * successful login saves the token pair in preferences and then chains a profile request to the
 * same listener, while a Facebook login rejected with certain codes turns into a Facebook sign-up.
 * Listener fields are read when a callback fires, so a listener must be set by the time the result
 * arrives or the result is dropped.
 */
package mx.com.ia.cinepolis4.domain;

import android.support.annotation.NonNull;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.realmobjects.compras.request.AddPurchaseRequest;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.Compra;

import java.io.IOException;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.data.entities.YelmoIdEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisHttpException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.OAuthTokenResponse;
import mx.com.ia.cinepolis4.models.ProfileResponse;
import mx.com.ia.cinepolis4.ui.socialconnect.models.AuthTokenRequest;
import mx.com.ia.cinepolis4.ui.socialconnect.models.MainResponse;
import mx.com.ia.cinepolis4.ui.socialconnect.models.OAuthFacebookRequest;
import mx.com.ia.cinepolis4.ui.socialconnect.models.RefreshFriendsRequest;
import mx.com.ia.cinepolis4.ui.socialconnect.models.SignupFBOrResetRequest;
import mx.com.ia.cinepolis4.ui.socialconnect.models.SignupRequest;
import mx.com.ia.cinepolis4.ui.tarjetas.models.AddCardRequest;
import mx.com.ia.cinepolis4.ui.tarjetas.models.AddCardResponse;
import mx.com.ia.cinepolis4.ui.tarjetas.models.TarjetaUser;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Keeps one listener slot per kind of operation; calling a setter replaces whatever listener was
 * there before, and a slot left null makes both results and errors for that operation disappear
 * without any callback.
 */
public class YelmoIdInteractor {

    public static final String CARDTYPE_ANNUAL_PASS = "AnnualPass";
    public static final String CARDTYPE_MOVIE_YELMO = "MovieYelmo";
    /**
     * Supplies every observable this class subscribes to; it is fixed by the constructor and never
     * replaced afterwards.
     */
    private YelmoIdEntity yelmoIdEntity;
    /**
     * Receives tokens, the chained profile and login errors from call, signinFB and getProfile;
     * when it is null, call and signinFB also skip saving tokens and fetching the profile.
     */
    private OnYelmoId listener;

    /**
     * These slots are read inside the callbacks rather than captured when a request starts, so
     * swapping a listener while a request is running redirects its result to the new listener.
     */
    private GetPurchasesListener getPurchasesListener;
    private AddPurchaseListener addPurchaseListener;
    private DeletePurchaseListener deletePurchaseListener;
    private GetCardsListener getCardsListener;
    private AddCardsListener addCardsListener;
    private DeleteCardsListener deleteCardsListener;
    private SignupListener signupListener;
    private RefreshFriendsListener refreshFriendsListener;


    /**
     * Each request method overwrites this field, so only the most recently started request can be
     * cancelled by stop(); in call and signinFB the token subscription is replaced by the profile
     * subscription as soon as the token arrives.
     */
    private Subscription subscription;

    /**
     * On a successful login the order is onGetToken, then onGetTokenFacebook for the Facebook path
     * only, then onGetProfile later; onPasswordTempError comes only from the code-83 branches of
     * call and getProfile.
     */
    public interface OnYelmoId {
        void onGetToken(OAuthTokenResponse oAuthTokenResponse);
        void onGetTokenFacebook();
        void onGetProfile(ProfileResponse profileResponse);
        void onYelmoIdException(Exception e);
        void onPasswordTempError(String str);
    }

    /**
     * The fromSynchronize flag passed to getPurchases comes back here unchanged, so one listener
     * can tell which kind of caller started the request.
     */
    public interface GetPurchasesListener {
        void onGetPurchases(List<Compra> response, boolean fromSynchronize);
        void onGetPurchasesError(Exception e);
    }

    /**
     * Success carries only the fromSynchronize flag given to addPurchase; the server response
     * itself is not forwarded.
     */
    public interface AddPurchaseListener {
        void onAddPurchase(boolean synchronize);
        void onAddPurchaseError(Exception e);
    }

    /**
     * Success carries no payload, because deletePurchase drops the response object.
     */
    public interface DeletePurchaseListener {
        void onPurchaseDeleted();
        void onDeletePurchaseError(Exception e);
    }

    public interface GetCardsListener {
        void onGetCards(List<TarjetaUser> response);
        void onGetCardsError(Exception e);
    }

    /**
     * onAddCard receives the AddCardResponse exactly as the entity emitted it.
     */
    public interface AddCardsListener {
        void onAddCard(AddCardResponse addCardResponse2);
        void onAddCardsError(Exception e);
    }

    /**
     * Success carries no payload, because deleteCard drops the response object.
     */
    public interface DeleteCardsListener {
        void onCardDeleted();
        void onDeleteCardsError(Exception exc);
    }

    /**
     * Serves both sign-up paths, including the Facebook sign-up that signinFB starts on its own,
     * so a Facebook login attempt can end in onFacebookSignup instead of any OnYelmoId callback.
     */
    public interface SignupListener {
        void onYelmoIdSignup(MainResponse response);
        void onYelmoIdSignupError(Exception exc);
        void onFacebookSignup(MainResponse response);
        void onFacebookSignupError(Exception exc);
    }

    /**
     * Success carries no data, because refreshFriends ignores the emitted response.
     */
    public interface RefreshFriendsListener {
        void onRefreshFriends();
        void onErrorRefreshFriends(Exception exc);
    }

    /**
     * No listener is set here, so every result is discarded until the matching setter has run.
     */
    public YelmoIdInteractor(YelmoIdEntity yelmoIdEntity) {
        this.yelmoIdEntity = yelmoIdEntity;
    }

    public void setListener(OnYelmoId moviesList) {
        this.listener = moviesList;
    }

    public void setGetPurchasesListener(GetPurchasesListener listener) {
        this.getPurchasesListener = listener;
    }

    public void setGetCardsListener(GetCardsListener listener) {
        this.getCardsListener = listener;
    }

    public void setAddCardsListener(AddCardsListener listener) {
        this.addCardsListener = listener;
    }

    public void setDeleteCardsListener(DeleteCardsListener listener) {
        this.deleteCardsListener = listener;
    }

    public void setAddPurchaseListener(AddPurchaseListener listener) {
        this.addPurchaseListener = listener;
    }

    public void setDeletePurchaseListener(DeletePurchaseListener listener) {
        this.deletePurchaseListener = listener;
    }

    public void setSignupListener(SignupListener signupListener) {
        this.signupListener = signupListener;
    }

    public void setRefreshFriendsListener(RefreshFriendsListener refreshFriendsListener) {
        this.refreshFriendsListener = refreshFriendsListener;
    }


    /**
     * Password login: on success it notifies the listener, stores the tokens and requests the
     * profile for the same country code; on failure it clears the stored tokens and reports a
     * mapped error.
     */
    public void call(@NonNull AuthTokenRequest request) {
        // Captured once so that the success and error lambdas write to the same preferences
        // object.
        final CinepolisApplication application = CinepolisApplication.getInstance();
        subscription = yelmoIdEntity.oAuthToken(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        oAuthTokenResponse -> {
                            // The saves and the profile request sit inside this check, so with no
                            // listener a successful login stores nothing and fetches no profile.
                            if (listener != null) {
                                listener.onGetToken(oAuthTokenResponse);
                                // The stored value is the token type and the access token joined
                                // by one space; for example, type Bearer and token abc123 give
                                // Bearer abc123.
                                application.getPreferences().saveString("clubcinepolisid.token", String.format("%s %s", oAuthTokenResponse.getTokenType(), oAuthTokenResponse.getAccessToken()));
                                // The same value also goes to the App preferences under the same
                                // key, while the refresh token below is written only to the
                                // CinepolisApplication preferences.
                                App.getInstance().getPrefs().saveString("clubcinepolisid.token", String.format("%s %s", oAuthTokenResponse.getTokenType(), oAuthTokenResponse.getAccessToken()));
                                application.getPreferences().saveString("clubcinepolisid.refreshtoken", oAuthTokenResponse.getRefreshToken());
                                // Runs after onGetToken and the saves, so the profile reaches the
                                // listener later through onGetProfile; it also replaces
                                // subscription, so stop() then cancels the profile request instead
                                // of the login.
                                getProfile(request.getCountryCode());
                            }
                        },
                        throwable -> {
                            // The keys are cleared before the listener check, so a failed login
                            // removes earlier tokens even when nobody is listening.
                            application.getPreferences().clear("clubcinepolisid.token");
                            App.getInstance().getPrefs().clear("clubcinepolisid.token");
                            application.getPreferences().clear("clubcinepolisid.refreshtoken");
                            if (listener != null) {
                                // The branches are checked in order and the first match wins, so a
                                // CinepolisNetworkException is forwarded unchanged.
                                if (throwable instanceof CinepolisNetworkException) {
                                    listener.onYelmoIdException((CinepolisException)throwable);
                                } else if (throwable instanceof IOException) {
                                    listener.onYelmoIdException(new CinepolisNetworkException("Network error", throwable));
                                } else if (throwable instanceof CinepolisHttpException) {
                                    // The response code picks the callback: code 83 hands over
                                    // only the message string, and any other code hands over the
                                    // whole exception.
                                    CinepolisHttpException exception = (CinepolisHttpException) throwable;
                                    // code 83 is reported as a temporary password error
                                    if (exception.getResponseCode() == 83) {
                                        listener.onPasswordTempError(throwable.getMessage());
                                    } else {
                                        listener.onYelmoIdException((CinepolisException)throwable);
                                    }
                                } else {
                                    // Any remaining throwable, including runtime errors, is
                                    // wrapped with the original kept as the cause.
                                    listener.onYelmoIdException(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        }
                );
    }

    /**
     * Called only after a successful login; its result and errors go to the same OnYelmoId
     * listener that received the token.
     */
    private void getProfile(String countryCode) {
        subscription = yelmoIdEntity.getProfile(countryCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        profileResponse -> {
                            if (listener != null) {
                                listener.onGetProfile(profileResponse);
                            }
                        },
                        throwable -> {
                            // No preferences are touched here, so a failed profile fetch leaves
                            // the freshly saved token in place.
                            if (listener != null) {
                                if (throwable instanceof IOException) {
                                    listener.onYelmoIdException(new CinepolisNetworkException("Network error", throwable));
                                } else if (throwable instanceof CinepolisHttpException) {
                                    CinepolisHttpException exception = (CinepolisHttpException) throwable;
                                    // As in call, code 83 is sent to onPasswordTempError, which
                                    // makes that callback reachable after a Facebook login too.
                                    if (exception.getResponseCode() == 83) {
                                        listener.onPasswordTempError(throwable.getMessage());
                                    } else {
                                        listener.onYelmoIdException((CinepolisException) throwable);
                                    }
                                } else {
                                    listener.onYelmoIdException(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        }
                );
    }

    /**
     * The lambda captures fromSynchronize, so each request returns the flag it started with even
     * if several are in flight.
     */
    public void getPurchases(String countryCode, boolean fromSynchronize) {

        subscription = yelmoIdEntity.getPurchases(countryCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        getPurchasesResponse -> {
                            if (getPurchasesListener != null) {
                                getPurchasesListener.onGetPurchases(getPurchasesResponse, fromSynchronize);
                            }
                        },
                        throwable -> {
                            // HTTP errors are forwarded unchanged, I/O errors become a
                            // CinepolisNetworkException and everything else is wrapped as unknown;
                            // addPurchase, deletePurchase, getCards, addCards and deleteCard use
                            // this same mapping.
                            if (getPurchasesListener != null) {
                                if (throwable instanceof IOException) {
                                    getPurchasesListener.onGetPurchasesError(new CinepolisNetworkException("Network error", throwable));
                                } else if (throwable instanceof CinepolisHttpException) {
                                    getPurchasesListener.onGetPurchasesError((CinepolisException) throwable);
                                } else {
                                    getPurchasesListener.onGetPurchasesError(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        }
                );
    }

    /**
     * Sends one purchase; success reports only the captured flag, and errors use the getPurchases
     * mapping.
     */
    public void addPurchase(AddPurchaseRequest purchase, boolean fromSynchronize) {

        subscription = yelmoIdEntity.addPurchase(purchase)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        addCardResponse -> {
                            if (addPurchaseListener != null) {
                                // The lambda parameter holds the server response, which is ignored
                                // here.
                                addPurchaseListener.onAddPurchase(fromSynchronize);
                            }
                        },
                        throwable -> {
                            if (addPurchaseListener != null) {
                                if (throwable instanceof IOException) {
                                    addPurchaseListener.onAddPurchaseError(new CinepolisNetworkException("Network error", throwable));
                                } else if (throwable instanceof CinepolisHttpException) {
                                    addPurchaseListener.onAddPurchaseError((CinepolisException) throwable);
                                } else {
                                    addPurchaseListener.onAddPurchaseError(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        }
                );
    }

    /**
     * Deletes one purchase by its ID within the given country; success carries no data.
     */
    public void deletePurchase(String purchaseID, String countryCode) {

        subscription = yelmoIdEntity.deletePurchase(purchaseID, countryCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        deleteCardResponse -> {
                            if (deletePurchaseListener != null) {
                                deletePurchaseListener.onPurchaseDeleted();
                            }
                        },
                        throwable -> {
                            if (deletePurchaseListener != null) {
                                if (throwable instanceof IOException) {
                                    deletePurchaseListener.onDeletePurchaseError(new CinepolisNetworkException("Network error", throwable));
                                } else if (throwable instanceof CinepolisHttpException) {
                                    deletePurchaseListener.onDeletePurchaseError((CinepolisException) throwable);
                                } else {
                                    deletePurchaseListener.onDeletePurchaseError(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        }
                );
    }

    /**
     * Fetches the cards for a country and passes the list on exactly as the entity emitted it.
     */
    public void getCards(String countryCode) {

        subscription = yelmoIdEntity.getCards(countryCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        getCardsResponse -> {
                            if (getCardsListener != null) {
                                getCardsListener.onGetCards(getCardsResponse);
                            }
                        },
                        throwable -> {
                            if (getCardsListener != null) {
                                if (throwable instanceof IOException) {
                                    getCardsListener.onGetCardsError(new CinepolisNetworkException("Network error", throwable));
                                } else if (throwable instanceof CinepolisHttpException) {
                                    getCardsListener.onGetCardsError((CinepolisException) throwable);
                                } else {
                                    getCardsListener.onGetCardsError(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        }
                );
    }

    /**
     * Adds a card and forwards the AddCardResponse from the server to addCardsListener.
     */
    public void addCards(AddCardRequest addCardRequest) {

        subscription = yelmoIdEntity.addCard(addCardRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        addCardResponse -> {
                            if (addCardsListener != null) {
                                addCardsListener.onAddCard(addCardResponse);
                            }
                        },
                        throwable -> {
                            if (addCardsListener != null) {
                                if (throwable instanceof IOException) {
                                    addCardsListener.onAddCardsError(new CinepolisNetworkException("Network error", throwable));
                                } else if (throwable instanceof CinepolisHttpException) {
                                    addCardsListener.onAddCardsError((CinepolisException) throwable);
                                } else {
                                    addCardsListener.onAddCardsError(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        }
                );
    }

    /**
     * Deletes one card by its ID within the given country; the response is dropped.
     */
    public void deleteCard(String cardID, String countryCode) {

        subscription = yelmoIdEntity.deleteCard(cardID, countryCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        deleteCardResponse -> {
                            if (deleteCardsListener != null) {
                                deleteCardsListener.onCardDeleted();
                            }
                        },
                        throwable -> {
                            if (deleteCardsListener != null) {
                                if (throwable instanceof IOException) {
                                    deleteCardsListener.onDeleteCardsError(new CinepolisNetworkException("Network error", throwable));
                                } else if (throwable instanceof CinepolisHttpException) {
                                    deleteCardsListener.onDeleteCardsError((CinepolisException) throwable);
                                } else {
                                    deleteCardsListener.onDeleteCardsError(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        }
                );
    }

    /**
     * Errors reach the listener with the network and unknown wrapping the other requests use.
     */
    public void signUpWithYelmoId(SignupRequest request) {
        subscription = yelmoIdEntity.signupYelmoIdRequest(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        mainResponse -> {
                            if (signupListener != null) {
                                signupListener.onYelmoIdSignup(mainResponse);
                            }
                        },
                        throwable -> {
                            if (signupListener != null) {
                                if (throwable instanceof IOException) {
                                    signupListener.onYelmoIdSignupError(new CinepolisNetworkException("Network error", throwable));
                                } else if (throwable instanceof CinepolisException) {
                                    // Any CinepolisException passes through here unwrapped,
                                    // whether or not it is an HTTP error, because this branch
                                    // tests the broader type.
                                    signupListener.onYelmoIdSignupError((CinepolisException) throwable);
                                } else {
                                    signupListener.onYelmoIdSignupError(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        }
                );
    }

    /**
     * Creates an account from a Facebook token; it is called either by a client or by signinFB
     * after a rejected Facebook login, and it saves no token in either case.
     */
    public void signUpWithFB(SignupFBOrResetRequest request) {
        subscription = yelmoIdEntity.signupFBRequest(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        mainResponse -> {
                            if (signupListener != null) {
                                signupListener.onFacebookSignup(mainResponse);
                            }
                        },
                        throwable -> {
                            if (signupListener != null) {
                                if (throwable instanceof IOException) {
                                    signupListener.onFacebookSignupError(new CinepolisNetworkException("Network error", throwable));
                                } else if (throwable instanceof CinepolisException) {
                                    // Any CinepolisException is forwarded unwrapped, the same as
                                    // in signUpWithYelmoId.
                                    signupListener.onFacebookSignupError((CinepolisException) throwable);
                                } else {
                                    signupListener.onFacebookSignupError(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        }

                );
    }

    /**
     * Facebook login: it follows the same success chain as call with an extra onGetTokenFacebook,
     * and when the login is rejected with codes 92, 93 or 94 it starts a sign-up instead of
     * reporting an error.
     */
    public void signinFB(@NonNull OAuthFacebookRequest request) {
        final CinepolisApplication application = CinepolisApplication.getInstance();
        subscription = yelmoIdEntity.oAuthFacebook(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        oAuthTokenResponse -> {
                            if (listener != null) {

                                // Both token callbacks fire before the token is saved, so a
                                // listener that reads preferences inside them still sees the
                                // earlier value.
                                listener.onGetToken(oAuthTokenResponse);
                                listener.onGetTokenFacebook();
                                // Unlike call, the token is written only to the
                                // CinepolisApplication preferences and not to the App preferences.
                                application.getPreferences().saveString("clubcinepolisid.token", String.format("%s %s", oAuthTokenResponse.getTokenType(), oAuthTokenResponse.getAccessToken()));
                                application.getPreferences().saveString("clubcinepolisid.refreshtoken", oAuthTokenResponse.getRefreshToken());
                                getProfile(request.getCountryCode());
                            }
                        },
                        throwable -> {
                            // The fallback sign-up below stores no token, so after it runs these
                            // keys stay cleared.
                            application.getPreferences().clear("clubcinepolisid.token");
                            application.getPreferences().clear("clubcinepolisid.refreshtoken");
                            if (listener != null) {
                                if (throwable instanceof IOException) {
                                    // The network and unknown cases here use localized resource
                                    // strings instead of fixed English messages, and this network
                                    // exception carries no cause.
                                    listener.onYelmoIdException(new CinepolisNetworkException(App.getInstance().getApplicationContext().getString(R.string.network_error)));
                                } else if (throwable instanceof CinepolisHttpException) {
                                    CinepolisHttpException e = (CinepolisHttpException)throwable;

                                    // these codes start a Facebook sign-up instead of reporting an error
                                    if (e.getResponseCode() == 92
                                            || e.getResponseCode() == 93
                                            || e.getResponseCode() == 94) {
                                        // Copies the country code, user ID and Facebook access
                                        // token from the failed login; the outcome goes to
                                        // signupListener, and this branch is reached only when
                                        // listener is non-null.
                                        SignupFBOrResetRequest requestSignUp = new SignupFBOrResetRequest();
                                        requestSignUp.setCountryCode(request.getCountryCode());
                                        requestSignUp.setUserId(request.getUserID());
                                        requestSignUp.setAccessToken(request.getAccessToken());
                                        signUpWithFB(requestSignUp);

                                    } else {
                                        // Other HTTP codes are rewrapped as a plain
                                        // CinepolisException that keeps the message, so the
                                        // listener no longer sees the HTTP type directly, although
                                        // the original stays reachable as the cause.
                                        listener.onYelmoIdException(new CinepolisException(e.getMessage(),throwable));
                                    }

                                } else {
                                    listener.onYelmoIdException(new CinepolisException(App.getInstance().getApplicationContext().getString(R.string.unknown_error), throwable));
                                }
                            }
                        }
                );
    }

    /**
     * Starts the Facebook friend refresh; the emitted value, named like a token response, is not
     * used.
     */
    public void refreshFriends(@NonNull RefreshFriendsRequest request) {
        subscription = yelmoIdEntity.refreshFriendsFacebook(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        oAuthTokenResponse -> {
                            if (refreshFriendsListener != null) {
                                refreshFriendsListener.onRefreshFriends();
                            }
                        },
                        throwable -> {
                            if (refreshFriendsListener != null) {
                                // Uses the same mapping as call without the code-83 case: network
                                // and HTTP exceptions are forwarded, I/O errors are wrapped, and
                                // everything else is wrapped as unknown.
                                if (throwable instanceof CinepolisNetworkException) {
                                    refreshFriendsListener.onErrorRefreshFriends((CinepolisException) throwable);
                                } else if (throwable instanceof IOException) {
                                    refreshFriendsListener.onErrorRefreshFriends(new CinepolisNetworkException("Network error", throwable));
                                    } else if (throwable instanceof CinepolisHttpException) {
                                    refreshFriendsListener.onErrorRefreshFriends((CinepolisException) throwable);
                                } else {
                                    refreshFriendsListener.onErrorRefreshFriends(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        }
                );
    }


    /**
     * Cancels only the subscription stored last, so any earlier request keeps running and can
     * still reach its listener.
     */
    public void stop() {
        // The null check covers a call made before any request has started; calling unsubscribe
        // again on a subscription that was already cancelled does nothing in RxJava.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
