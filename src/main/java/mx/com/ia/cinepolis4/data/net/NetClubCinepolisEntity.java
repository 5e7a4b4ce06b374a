/*
 * Exposes the four calls of the injected service as entity observables. Each call flatMaps the
 * Retrofit Response into the body on a 2xx status, or into an error from
 * ResponseUtils.processErrorResponse otherwise, so subscribers never see the status code or
 * headers. The class keeps no state besides the service it was constructed with.
 */
package mx.com.ia.cinepolis4.data.net;

import mx.com.ia.cinepolis4.data.entities.ClubCinepolisEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.ClubCinepolisService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.ValidaTarjetaClubCinepolisRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.ValidaTarjetaClubCinepolisResponse;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.AttachMYRequest;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.AttachMYResponse;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.DeleteLoyaltyRequest;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.DeleteLoyaltyResponse;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.LoyaltyDetailsResponse;

import retrofit2.Response;

import rx.Observable;

public class NetClubCinepolisEntity implements ClubCinepolisEntity {

    private ClubCinepolisService clubCinepolisService;

    public NetClubCinepolisEntity(ClubCinepolisService clubCinepolisService) {
        this.clubCinepolisService = clubCinepolisService;
    }

    /**
     * The request object is handed to the service as given. On a non-2xx status the body is
     * ignored and only the processed error is emitted.
     */
    @Override
    public Observable<ValidaTarjetaClubCinepolisResponse> validaTarjeta(ValidaTarjetaClubCinepolisRequest validaTarjetaClubCinepolisRequest) {
        return clubCinepolisService.validaTarjeta(validaTarjetaClubCinepolisRequest)
                .flatMap((Response<ValidaTarjetaClubCinepolisResponse> listResponse) ->
                        listResponse.isSuccessful() ?
                                Observable.just(listResponse.body()) :
                                Observable.error(ResponseUtils.processErrorResponse(listResponse)));


    }

    /**
     * This uses the same split as validaTarjeta: a body on 2xx, otherwise onError with the
     * processed error response.
     */
    @Override
    public Observable<LoyaltyDetailsResponse> getLoyaltyDetails(LoyaltyDetailsRequest loyaltyDetailsRequest) {
        return clubCinepolisService.getLoyaltyDetails(loyaltyDetailsRequest)
                .flatMap((Response<LoyaltyDetailsResponse> loyaltyDetailsResponse) ->
                        loyaltyDetailsResponse.isSuccessful() ?
                                Observable.just(loyaltyDetailsResponse.body()) :
                                Observable.error(ResponseUtils.processErrorResponse(loyaltyDetailsResponse)));

    }

    /**
     * Each Response the service emits is mapped on its own to either its body or an error. There
     * is no retry or fallback here.
     */
    @Override
    public Observable<DeleteLoyaltyResponse> deleteLoyalty(DeleteLoyaltyRequest deleteLoyaltyRequest) {
        return clubCinepolisService.deleteLoyalty(deleteLoyaltyRequest)
                .flatMap((Response<DeleteLoyaltyResponse> deleteLoyaltyResponse) ->
                        deleteLoyaltyResponse.isSuccessful() ?
                                Observable.just(deleteLoyaltyResponse.body()) :
                                Observable.error(ResponseUtils.processErrorResponse(deleteLoyaltyResponse)));
    }

    /**
     * Success and failure are split on isSuccessful alone, so a 2xx reply passes its body through
     * without further checks.
     */
    @Override
    public Observable<AttachMYResponse> attachLoyalty(AttachMYRequest attachMYRequest) {
        return clubCinepolisService.attachLoyalty(attachMYRequest)
                .flatMap((Response<AttachMYResponse> attachLoyaltyResponse) ->
                        attachLoyaltyResponse.isSuccessful() ?
                                Observable.just(attachLoyaltyResponse.body()) :
                                Observable.error(ResponseUtils.processErrorResponse(attachLoyaltyResponse)));
    }
}
