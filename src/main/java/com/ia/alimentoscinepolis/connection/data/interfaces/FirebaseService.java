/*
 * Retrofit calls for device registration under /v3/devices: adding a token, linking it to a topic,
 * enabling topic notifications, and removing either. Every call wraps its result in Response, so
 * status codes stay visible to callers.
 */
package com.ia.alimentoscinepolis.connection.data.interfaces;

import com.ia.alimentoscinepolis.models.AddFirebaseTokenRequest;
import com.ia.alimentoscinepolis.models.AddFirebaseTopicRequest;
import com.ia.alimentoscinepolis.models.EnableTopicNotificationsRequest;
import com.ia.alimentoscinepolis.models.responses.AddFirebaseTokenResponse;
import com.ia.alimentoscinepolis.models.responses.AddFirebaseTopicResponse;
import com.ia.alimentoscinepolis.models.responses.EnableTopicNotificationsResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.POST;

import rx.Observable;

public interface FirebaseService {

    @POST("/v3/devices")
    Observable<Response<AddFirebaseTokenResponse>> addFirebaseToken(@Body AddFirebaseTokenRequest
                addFirebaseTokenRequest);

    @POST("/v3/devices/topic")
    Observable<Response<AddFirebaseTopicResponse>> addTopicAndToken(@Body AddFirebaseTopicRequest
                addFirebaseTopicRequest);

    @POST("/v3/devices/topic/enable")
    Observable<Response<EnableTopicNotificationsResponse>> enableNotifications(@Body EnableTopicNotificationsRequest
                enableTopicNotificationsRequest);

    @HTTP(method = "DELETE", path = "/v3/devices", hasBody = true)
    Observable<Response<AddFirebaseTokenResponse>> deleteToken(@Body AddFirebaseTokenRequest
                deleteFirebaseTokenRequest);

    @HTTP(method = "DELETE", path = "/v3/devices/topic", hasBody = true)
    Observable<Response<AddFirebaseTopicResponse>> deleteTokenFromTopic(@Body AddFirebaseTopicRequest
                deleteTopicAndTokenRequest);

}
