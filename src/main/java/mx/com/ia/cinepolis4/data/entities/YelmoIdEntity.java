/*
 * Declares the account calls: token exchange by credentials or by Facebook, two signup routes, the
 * profile, saved purchases, saved cards and a friends refresh. The calls that change stored data
 * (adding or deleting a purchase, deleting a card, refreshing friends) emit Void, so callers see
 * only completion or error. Adding a card instead returns an AddCardResponse.
 */
package mx.com.ia.cinepolis4.data.entities;

import java.util.List;

import com.ia.alimentoscinepolis.models.realmobjects.compras.request.AddPurchaseRequest;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.Compra;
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

import rx.Observable;

/**
 * Public API of NetYelmoIdEntity.
 */
public interface YelmoIdEntity {
    /**
     * Both this call and oAuthFacebook emit OAuthTokenResponse, so a single token handler can
     * serve either sign-in path.
     */
    Observable<OAuthTokenResponse> oAuthToken(AuthTokenRequest request);

    Observable<ProfileResponse> getProfile(String countryCode);

    Observable<List<Compra>> getPurchases(String countryID);

    Observable<Void> addPurchase(AddPurchaseRequest request);

    /**
     * Needs the country id together with the purchase id; getPurchases and deleteCard take a
     * country id in the same way.
     */
    Observable<Void> deletePurchase(String purchaseId, String countryID);

    Observable<List<TarjetaUser>> getCards(String countryID);

    Observable<AddCardResponse> addCard(AddCardRequest request);

    Observable<Void> deleteCard(String cardID, String countryID);

    /**
     * Both signup calls answer with MainResponse, whichever request type they send.
     */
    Observable<MainResponse> signupYelmoIdRequest(SignupRequest request);

    Observable<MainResponse> signupFBRequest(SignupFBOrResetRequest request);

    Observable<OAuthTokenResponse> oAuthFacebook(OAuthFacebookRequest request);

    Observable<Void> refreshFriendsFacebook(RefreshFriendsRequest request);
}
