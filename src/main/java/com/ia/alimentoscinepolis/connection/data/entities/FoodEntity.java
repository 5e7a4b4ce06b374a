/*
 * Food catalogue contract: cinemas selling food, the per-cinema database and its version check,
 * and routes by country.
 */
package com.ia.alimentoscinepolis.connection.data.entities;

import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.Route;
import com.ia.alimentoscinepolis.models.responses.DataBaseVersionResponse;

import java.util.List;

import rx.Observable;

public interface FoodEntity {

    /**
     * FoodService's call also takes typeFoodSales.
     */
    Observable<List<Cinema>> getCinemasAlimentos(String cinemas, String countryCode, String cities);

    /**
     * Emits a Boolean, not the ResponseBody that FoodService.getDataBase returns.
     */
    Observable<Boolean> getDataBase(String cinemaId, String countryCode);

    Observable<DataBaseVersionResponse> getDataBaseVersion(String cinema, String countryCode);

    Observable<List<Route>> getRoutes(String countryCode);

}
