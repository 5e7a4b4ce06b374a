/*
 * Declares four card and loyalty calls. Each takes one request object and returns an RxJava
 * Observable of its matching response type, and callers get the result through it. Any class that
 * implements these four methods can stand in wherever this type is held, so the transport is left
 * to the implementation.
 */
package mx.com.ia.cinepolis4.data.entities;

import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.ValidaTarjetaClubCinepolisRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.ValidaTarjetaClubCinepolisResponse;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.AttachMYRequest;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.AttachMYResponse;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.DeleteLoyaltyRequest;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.DeleteLoyaltyResponse;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.LoyaltyDetailsResponse;

import rx.Observable;

/**
 * Public API of NetClubCinepolisEntity.
 */
public interface ClubCinepolisEntity {
    Observable<ValidaTarjetaClubCinepolisResponse> validaTarjeta(ValidaTarjetaClubCinepolisRequest validaTarjetaClubCinepolisRequest);

    Observable<LoyaltyDetailsResponse> getLoyaltyDetails(LoyaltyDetailsRequest loyaltyDetailsRequest);

    Observable<DeleteLoyaltyResponse> deleteLoyalty(DeleteLoyaltyRequest deleteLoyaltyRequest);

    Observable<AttachMYResponse> attachLoyalty(AttachMYRequest attachMYRequest);
}
