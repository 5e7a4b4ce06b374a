/*
 * Declares Retrofit calls for member accounts: OAuth token sign-in, Facebook login and sign-up,
 * cards, the loyalty card on the profile, friend refresh and purchase records. Every path starts
 * with a slash, so each resolves against the host of the Retrofit base URL rather than its path.
 * Methods that return Response<T> deliver HTTP error statuses as emitted values. deleteLoyalty and
 * getProfile return the body type directly, so a non-2xx status surfaces as an error on the
 * Observable instead.
 */
package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import com.ia.alimentoscinepolis.models.realmobjects.compras.request.AddPurchaseRequest;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.Compra;

import java.util.List;

import mx.com.ia.cinepolis4.models.OAuthTokenResponse;
import mx.com.ia.cinepolis4.models.ProfileResponse;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.DeleteLoyaltyResponse;
import mx.com.ia.cinepolis4.ui.socialconnect.models.MainResponse;
import mx.com.ia.cinepolis4.ui.socialconnect.models.OAuthFacebookRequest;
import mx.com.ia.cinepolis4.ui.socialconnect.models.RefreshFriendsRequest;
import mx.com.ia.cinepolis4.ui.socialconnect.models.SignupFBOrResetRequest;
import mx.com.ia.cinepolis4.ui.socialconnect.models.SignupRequest;
import mx.com.ia.cinepolis4.ui.tarjetas.models.AddCardRequest;
import mx.com.ia.cinepolis4.ui.tarjetas.models.AddCardResponse;
import mx.com.ia.cinepolis4.ui.tarjetas.models.TarjetaUser;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface CinepolisIdService {
    /**
     * Sends the arguments as a form-encoded body, not through a converter. Retrofit drops any
     * field whose argument is null, so the server receives only the fields that were set.
     */
    @FormUrlEncoded
    @POST("/v2/oauth/token")
    Observable<Response<OAuthTokenResponse>> oAuthToken(@Field("country_code") String pCountryCode,
                                                    @Field("username") String pUsername,
                                                    @Field("password") String pPasswordAES,
                                                    @Field("grant_type") String pGrantType,
                                                    @Field("client_id") String pClientId,
                                                    @Field("client_secret") String pClientSecret);

    /**
     * Carries country and card number as query parameters with no body. ClubCinepolisService sends
     * a DELETE to the same path with a request body instead.
     */
    @DELETE("/v2/members/profile/card")
    Observable<DeleteLoyaltyResponse> deleteLoyalty(@Query("country_code") String pCountryCode,
                                                    @Query("card_number") String pCardNumber);

    @POST("/v2/oauth/social/facebook")
    Observable<Response<OAuthTokenResponse>> oAuthFacebook(@Body OAuthFacebookRequest oAuthFacebookRequest);

    @POST("/v2/members/accounts")
    Observable<Response<MainResponse>> signUpYelmoIdRequest(@Body SignupRequest signupRequest);

    @POST("/v2/members/accounts/facebook")
    Observable<Response<MainResponse>> signUpFacebookRequest(@Body SignupFBOrResetRequest signupFBRequest);


    /**
     * Response<Void> keeps only the status and headers; any response body is discarded.
     */
    @POST("/v3/members/social/friends/refresh")
    Observable<Response<Void>> refreshFriendsFacebook(@Body RefreshFriendsRequest refreshFriendsRequest);

    @POST("/v2/members/cards")
    Observable<Response<AddCardResponse>> addCard(@Body AddCardRequest addCardRequest);

    @GET("/v2/members/cards")
    Observable<Response<List<TarjetaUser>>> getCards(@Query("country_code") String pCountryCode);

    /**
     * The card id is URL-encoded into the {card_id} segment. A null id makes Retrofit throw while
     * it builds the request.
     */
    @DELETE("/v2/members/cards/{card_id}")
    Observable<Response<Void>> deleteCard(@Path("card_id") String pCardId,
                                          @Query("country_code") String pCountryCode);

    /**
     * A non-2xx status arrives as an Observable error, not as a ProfileResponse.
     */
    @GET("/v2/members/profile")
    Observable<ProfileResponse> getProfile(@Query("country_code") String pCountryCode);

    @POST("/v2/members/purchases")
    Observable<Response<Void>> addPurchase(@Body AddPurchaseRequest addPurchaseRequest);

    @GET("/v2/members/purchases")
    Observable<Response<List<Compra>>> getPurchases(@Query("country_code") String pCountryCode);

    /**
     * Like deleteCard, the id fills a path segment and must not be null, and only the status comes
     * back.
     */
    @DELETE("/v2/members/purchases/{purchase_id}")
    Observable<Response<Void>> deletePurchase(@Path("purchase_id") String pPurchaseId,
                                                 @Query("country_code") String pCountryCode);
}
