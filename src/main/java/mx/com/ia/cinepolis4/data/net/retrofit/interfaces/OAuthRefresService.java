/*
 * Declares the Retrofit call that trades a refresh token for a new OAuth token. It posts form
 * fields to the same token path that CinepolisIdService uses for sign-in.
 */
package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import mx.com.ia.cinepolis4.models.OAuthTokenResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface OAuthRefresService {
    /**
     * Returns the body type directly, so a non-2xx status arrives as an error on the Observable
     * rather than as a value.
     */
    @FormUrlEncoded
    @POST("/v2/oauth/token")
    Observable<OAuthTokenResponse> oAuthRefreshToken(@Field("refresh_token") String pRefreshToken,
                                                     @Field("grant_type") String pGrantType,
                                                     @Field("client_id") String pClientId,
                                                     @Field("client_secret") String pClientSecret,
                                                     @Field("country_code") String pCountryCode);

}
