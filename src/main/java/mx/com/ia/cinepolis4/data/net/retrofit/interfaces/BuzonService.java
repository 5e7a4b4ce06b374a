/*
 * Declares one Retrofit call that posts a BuzonRequest body to the contact path on the base URL's
 * host, returning the raw Response.
 */
package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import mx.com.ia.cinepolis4.ui.buzon.model.BuzonRequest;
import mx.com.ia.cinepolis4.ui.buzon.model.BuzonResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface BuzonService {

    @POST("/v2/services/contact")
    Observable<Response<BuzonResponse>> sendInfoBuzon(@Body BuzonRequest request);
}
