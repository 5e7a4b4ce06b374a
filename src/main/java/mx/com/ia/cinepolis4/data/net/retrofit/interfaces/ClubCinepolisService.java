/*
 * Declares Retrofit calls for loyalty cards: fetching details, validating a card, attaching one to
 * the member profile and detaching it. Each path resolves against the base URL's host. Each result
 * comes wrapped in Response, so HTTP error statuses arrive as values.
 */
package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.ValidaTarjetaClubCinepolisRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.ValidaTarjetaClubCinepolisResponse;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.AttachMYRequest;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.AttachMYResponse;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.DeleteLoyaltyRequest;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.DeleteLoyaltyResponse;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.LoyaltyDetailsResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.POST;

import rx.Observable;

public interface ClubCinepolisService {

    /**
     * The trailing slash makes this a different path from the one validaTarjeta posts to.
     */
    @POST("/v2/members/loyalty/")
    Observable<Response<LoyaltyDetailsResponse>> getLoyaltyDetails(
            @Body LoyaltyDetailsRequest pLoyaltyDetailsRequest);

    @POST("/v2/members/profile/card")
    Observable<Response<AttachMYResponse>> attachLoyalty(@Body AttachMYRequest pAttachMYRequest);

    @POST("/v2/members/loyalty")
    Observable<Response<ValidaTarjetaClubCinepolisResponse>>
    validaTarjeta(@Body ValidaTarjetaClubCinepolisRequest validaTarjetaClubCinepolisRequest);

    /**
     * Retrofit's DELETE annotation does not allow a body, so the generic HTTP annotation with
     * hasBody set is used to send the request object.
     */
    @HTTP(method = "DELETE", path = "/v2/members/profile/card", hasBody = true)
    Observable<Response<DeleteLoyaltyResponse>> deleteLoyalty(
            @Body DeleteLoyaltyRequest pDeleteLoyaltyRequest);
}
