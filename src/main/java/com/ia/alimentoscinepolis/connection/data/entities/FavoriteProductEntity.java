/*
 * Source of favourite products that exposes the raw Retrofit Response, so callers can check the
 * HTTP status and headers.
 */
package com.ia.alimentoscinepolis.connection.data.entities;

import com.ia.alimentoscinepolis.models.realmobjects.favoriteproducts.responses.FavoriteProduct;

import retrofit2.Response;

import rx.Observable;

public interface FavoriteProductEntity {

    Observable<Response<FavoriteProduct>> getFavoriteProducts();

}
