/*
 * Adapts each CinepolisIdService call to the YelmoIdEntity contract by turning Retrofit responses
 * into plain RxJava streams. Most methods receive a Response wrapper and flatMap it. A status in
 * the 2xx range emits the body once. Any other status becomes an error built by a ResponseUtils
 * helper, chosen per group of endpoints: account data, sign-up, Facebook OAuth or friend refresh.
 * Transport failures skip the flatMap and reach subscribers unchanged. getProfile alone works on
 * bare bodies; it relies on the inherited refreshToken handler to renew the session on a 401 and
 * then run the request a second time.
 */
package mx.com.ia.cinepolis4.data.net;

import com.ia.alimentoscinepolis.models.realmobjects.compras.request.AddPurchaseRequest;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.Compra;

import java.util.List;

import mx.com.ia.cinepolis4.data.entities.YelmoIdEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.CinepolisIdService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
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

import retrofit2.Response;

import rx.Observable;

/**
 * Inherits the token-refresh Retrofit client from OAuthRefreshFactory, whose constructor runs
 * before the service field below is assigned.
 */
public class NetYelmoIdEntity extends OAuthRefreshFactory implements YelmoIdEntity {

    /**
     * This is the one service behind every call in the class, and it is assigned only in the
     * constructor.
     */
    private CinepolisIdService cinepolisIdService;

    public NetYelmoIdEntity (CinepolisIdService cinepolisIdService) {
        this.cinepolisIdService = cinepolisIdService;
    }

    @Override
    public Observable<OAuthTokenResponse> oAuthToken(AuthTokenRequest request) {
        // The request object is split into six separate service arguments. A rejected login
        // surfaces as the exception from processErrorResponseCinepolisID, not as an HTTP error.
        return cinepolisIdService.oAuthToken(request.getCountryCode(),
                request.getUsername(), request.getPassword(),
                request.getGrantType(), request.getClientId(), request.getClientsecret())
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        return Observable.just( response.body() );
                    } else {
                        return Observable.error( ResponseUtils.processErrorResponseCinepolisID(response) );
                    }
                });
    }

    @Override
    public Observable<ProfileResponse> getProfile(String countryCode ) {
        // There is no isSuccessful check here because the service emits ProfileResponse directly,
        // so a failed status arrives as an HttpException, which refreshToken needs in order to
        // read the code. The second getProfile(countryCode) is built now, but as a cold Retrofit
        // observable it sends its request only if the handler returns it after a successful 401
        // refresh. A failure of that second attempt is not handled again.
        return cinepolisIdService.getProfile(countryCode)
                .onErrorResumeNext( refreshToken(cinepolisIdService.getProfile(countryCode)) );
    }

    @Override
    public Observable<List<Compra>> getPurchases(String countryID) {
        // Unlike getProfile, a 401 here gets no token refresh; it becomes whatever
        // processErrorResponseCinepolisID returns.
        return cinepolisIdService.getPurchases( countryID )
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        return Observable.just( response.body() );
                    } else {
                        return Observable.error( ResponseUtils.processErrorResponseCinepolisID(response) );
                    }
                });
    }

    @Override
    public Observable<Void> addPurchase(AddPurchaseRequest request) {
        return cinepolisIdService.addPurchase(request)
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        // With a Void response type Retrofit yields a null body, so on success
                        // this emits a single null item before completing.
                        return Observable.just( response.body() );
                    } else {
                        return Observable.error( ResponseUtils.processErrorResponseCinepolisID(response) );
                    }
                });
    }

    @Override
    public Observable<Void> deletePurchase(String purchaseId, String countryID) {
        return cinepolisIdService.deletePurchase(purchaseId,countryID)
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        // Success emits one null item, the same as addPurchase; the purchase id
                        // goes before the country id, matching the service call.
                        return Observable.just( response.body() );
                    } else {
                        return Observable.error( ResponseUtils.processErrorResponseCinepolisID(response) );
                    }
                });
    }

    @Override
    public Observable<List<TarjetaUser>> getCards(String countryID) {
        // An empty card list from the server counts as success and is emitted as it is; only a
        // status outside 2xx becomes an error.
        return cinepolisIdService.getCards(countryID)
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        return Observable.just( response.body() );
                    } else {
                        return Observable.error( ResponseUtils.processErrorResponseCinepolisID(response) );
                    }
                });
    }

    @Override
    public Observable<AddCardResponse> addCard(AddCardRequest request) {
        return cinepolisIdService.addCard(request)
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        return Observable.just( response.body() );
                    } else {
                        return Observable.error( ResponseUtils.processErrorResponseCinepolisID(response) );
                    }
                });
    }

    @Override
    public Observable<Void> deleteCard(String cardID, String countryID) {
        return cinepolisIdService.deleteCard(cardID,countryID)
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        // On success this emits one null item, like the other Void calls.
                        return Observable.just( response.body() );
                    } else {
                        return Observable.error( ResponseUtils.processErrorResponseCinepolisID(response) );
                    }
                });
    }

    @Override
    public Observable<MainResponse> signupYelmoIdRequest(SignupRequest request) {
        return cinepolisIdService.signUpYelmoIdRequest(request)
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        return Observable.just( response.body() );
                    } else {
                        // Sign-up failures use processErrorResponseYelmoIDSignUp, which
                        // signupFBRequest shares, instead of the helper used for purchases and
                        // cards.
                        return Observable.error( ResponseUtils.processErrorResponseYelmoIDSignUp(response) );
                    }
                });
    }

    @Override
    public Observable<MainResponse> signupFBRequest(SignupFBOrResetRequest request) {
        return cinepolisIdService.signUpFacebookRequest(request)
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        return Observable.just( response.body() );
                    } else {
                        return Observable.error( ResponseUtils.processErrorResponseYelmoIDSignUp(response) );
                    }
                });
    }

    @Override
    public Observable<OAuthTokenResponse> oAuthFacebook(OAuthFacebookRequest request) {
        return cinepolisIdService.oAuthFacebook(request)
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        return Observable.just( response.body() );
                    } else {
                        // Facebook login has its own error helper, separate from the username and
                        // password login in oAuthToken.
                        return Observable.error( ResponseUtils.processErrorOAuthFacebook(response) );
                    }
                });
    }

    @Override
    public Observable<Void> refreshFriendsFacebook(RefreshFriendsRequest request) {
        return cinepolisIdService.refreshFriendsFacebook(request)
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        return Observable.just( response.body() );
                    } else {
                        // Only this endpoint maps failures through the generic
                        // processErrorResponse helper.
                        return Observable.error( ResponseUtils.processErrorResponse(response) );
                    }
                });
    }
}
