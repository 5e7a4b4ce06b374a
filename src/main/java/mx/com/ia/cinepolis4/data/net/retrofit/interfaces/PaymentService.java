/*
 * Declares Retrofit calls that submit purchases and bookings, one per payment route: bank card
 * through two gateway paths, zero-value voucher, annual pass, club card and unpaid booking. Each
 * one posts a request object as the body to a path on the base URL's host. Each wraps its result
 * in Response, so HTTP error statuses come back as values. refreshSession sends a PATCH to the
 * order named by a session id.
 */
package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import mx.com.ia.cinepolis4.models.request.LorlavanOrderRequest;
import mx.com.ia.cinepolis4.models.responses.LorlavanOrderResponse;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraClubCinepolisRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraConTarjetaRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraConTarjetaRequestV2;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraVoucherCeroRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.ReservaRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.CompraResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface PaymentService {
	/**
	 * Shares its path with compraTarjetaBancariav2; the two differ only in the request class sent
	 * as the body.
	 */
	@POST("/v3/purchases/lorlavan")
	Observable<Response<CompraResponse>> compraTarjetaBancaria(
			@Body CompraConTarjetaRequest compraConTarjetaRequest);

	@POST("/v3/purchases/lorlavan")
	Observable<Response<CompraResponse>> compraTarjetaBancariav2(
			@Body CompraConTarjetaRequestV2 compraConTarjetaRequest);

	/**
	 * Shares the V2 request class with the lorlavan variant but posts to the paytpv path.
	 */
	@POST("/v3/purchases/paytpv")
	Observable<Response<CompraResponse>> compraTarjetaBancariaPayTpv(
			@Body CompraConTarjetaRequestV2 compraConTarjetaRequest);

	/**
	 * Posts a CompraVoucherCeroRequest and, like the other purchase calls, expects a
	 * CompraResponse.
	 */
	@POST("/v3/purchases/voucher")
	Observable<Response<CompraResponse>> compraVoucherCero(
			@Body CompraVoucherCeroRequest compraVoucherCeroRequest);

	/**
	 * Posts the same ReservaRequest type that reserva sends to the unpaid_booking path.
	 */
	@POST("/v3/purchases/annual_pass")
	Observable<Response<CompraResponse>> compraPaseAnual(
			@Body ReservaRequest reservaRequest);

	/**
	 * Posts to the paytpv orders path; the response is mapped to LorlavanOrderResponse.
	 */
	@POST("/v3/purchases/paytpv/orders")
	Observable<Response<LorlavanOrderResponse>> createLorlavanOrder(
			@Body LorlavanOrderRequest lorlavanOrderRequest);

	/**
	 * Uses the v4 prefix, as reserva does; the other purchase calls use v3.
	 */
	@POST("/v4/purchases/club_cinepolis")
	Observable<Response<CompraResponse>> compraClubCinepolis(
			@Body CompraClubCinepolisRequest compraClubCinepolisRequest);

	@POST("/v4/purchases/unpaid_booking")
	Observable<Response<CompraResponse>> reserva(
			@Body ReservaRequest reservaRequest);

	/**
	 * The session id is URL-encoded into the path and must not be null. No request object is sent,
	 * and Response<Void> returns only status and headers.
	 */
	@PATCH("/v2/orders/{session_id}")
	Observable<Response<Void>> refreshSession(
			@Path("session_id") String pSessionId,
			@Query("country_code") String pCountryCode);
}
