/*
 * Wraps the notification-related service calls behind FirebaseEntity and turns each response into
 * either its body or an error. Every method hands its request to one FirebaseService call and
 * applies the same flatMap. A successful response emits body(), and a failed one emits the
 * Throwable from ResponseUtils.processErrorResponse. Token and topic registration each have an add
 * and a delete method, and enableNotifications is a separate call. The class keeps no state beyond
 * the injected service.
 */
package com.ia.alimentoscinepolis.connection.data.netentities;

import com.ia.alimentoscinepolis.connection.data.entities.FirebaseEntity;
import com.ia.alimentoscinepolis.connection.data.interfaces.FirebaseService;
import com.ia.alimentoscinepolis.connection.data.utils.ResponseUtils;
import com.ia.alimentoscinepolis.models.AddFirebaseTokenRequest;
import com.ia.alimentoscinepolis.models.AddFirebaseTopicRequest;
import com.ia.alimentoscinepolis.models.EnableTopicNotificationsRequest;
import com.ia.alimentoscinepolis.models.responses.AddFirebaseTokenResponse;
import com.ia.alimentoscinepolis.models.responses.AddFirebaseTopicResponse;
import com.ia.alimentoscinepolis.models.responses.EnableTopicNotificationsResponse;

import rx.Observable;

public class NetFirebaseEntity implements FirebaseEntity {
    /**
     * All five methods use this service, and it is assigned only in the constructor.
     */
    private FirebaseService service;

    public NetFirebaseEntity(FirebaseService service) {
        this.service = service;
    }

    @Override
    public Observable<AddFirebaseTokenResponse> addFirebaseToken(AddFirebaseTokenRequest addFirebaseTokenRequest) {
        return service.addFirebaseToken(addFirebaseTokenRequest)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<AddFirebaseTokenResponse> deleteFirebaseToken(AddFirebaseTokenRequest addFirebaseTokenRequest) {
        // Deletion takes the same request type and returns the same response type as
        // addFirebaseToken, so a request built for registration can also be passed here.
        return service.deleteToken(addFirebaseTokenRequest)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response)));
    }
	
	@Override
    public Observable<AddFirebaseTopicResponse> addFirebaseTopic(AddFirebaseTopicRequest addFirebaseTopicRequest) {
        return service.addTopicAndToken(addFirebaseTopicRequest)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response)));
    }
	
	@Override
    public Observable<AddFirebaseTopicResponse> deleteTokenFromTopic(AddFirebaseTopicRequest deleteTokenFromTopic){
        // Takes the same request type as addFirebaseTopic and differs only in the service endpoint
        // it calls.
        return service.deleteTokenFromTopic(deleteTokenFromTopic)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<EnableTopicNotificationsResponse> enableNotifications(EnableTopicNotificationsRequest enableTopicNotificationsRequest) {
        // A rejected request arrives as onError rather than as a response body, so callers must
        // handle the error path to detect that the change did not apply.
        return service.enableNotifications(enableTopicNotificationsRequest)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response)));
    }
}
