package com.ia.alimentoscinepolis.connection.data.entities;

import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.Route;
import com.ia.alimentoscinepolis.models.responses.DataBaseVersionResponse;

import java.util.List;

import rx.Observable;

public interface FoodEntity {

    /**
     * FoodService sends a parameter named folderName as country_code, and its call also takes
     * typeFoodSales.
     */
    Observable<List<Cinema>> getCinemasAlimentos(String cinemaId, String cityId, String folderName);

    Observable<Boolean> getDataBase(String id, String folderName);

    Observable<DataBaseVersionResponse> getDataBaseVersion(String cinema, String countryCode);

    Observable<List<Route>> getRoutes(String countryCode);

}
