/*
 * Contract for registering a device token with the backend, linking it to topics, enabling topic
 * notifications, and removing the token or its topic link. The delete calls reuse the add request
 * and response types, so the same payload shape identifies what to remove.
 */
package com.ia.alimentoscinepolis.connection.data.entities;

import com.ia.alimentoscinepolis.models.AddFirebaseTokenRequest;
import com.ia.alimentoscinepolis.models.AddFirebaseTopicRequest;
import com.ia.alimentoscinepolis.models.EnableTopicNotificationsRequest;
import com.ia.alimentoscinepolis.models.responses.AddFirebaseTokenResponse;
import com.ia.alimentoscinepolis.models.responses.AddFirebaseTopicResponse;
import com.ia.alimentoscinepolis.models.responses.EnableTopicNotificationsResponse;

import rx.Observable;

public interface FirebaseEntity {

    Observable<AddFirebaseTokenResponse> addFirebaseToken(AddFirebaseTokenRequest addFirebaseTokenRequest);

    Observable<AddFirebaseTopicResponse> addFirebaseTopic(AddFirebaseTopicRequest addFirebaseTopicRequest);

    Observable<AddFirebaseTokenResponse> deleteFirebaseToken(AddFirebaseTokenRequest deleteTokenRequest);

    Observable<AddFirebaseTopicResponse> deleteTokenFromTopic(AddFirebaseTopicRequest deleteTokenFromTopic);

    Observable<EnableTopicNotificationsResponse> enableNotifications(EnableTopicNotificationsRequest enableTopicRequest);

}
