/*
 * Sends a BuzonRequest and delivers its BuzonResponse through an RxJava Observable, the
 * interface's only call.
 */
package mx.com.ia.cinepolis4.data.entities;

import mx.com.ia.cinepolis4.ui.buzon.model.BuzonRequest;
import mx.com.ia.cinepolis4.ui.buzon.model.BuzonResponse;

import rx.Observable;

/**
 * Public API of NetBuzonEntity.
 */
public interface BuzonEntity {
    Observable<BuzonResponse> sendInfoBuzon(BuzonRequest buzonRequest);
}
