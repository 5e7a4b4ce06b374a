/*
 * Wraps the food service so that each FoodEntity method makes one call and turns its Retrofit
 * Response into an Observable value or error inside flatMap. getDataBase goes further: it streams
 * the body to a file and hands that file to DBHelper. Its subscribers receive only a Boolean,
 * never the downloaded bytes.
 */
package com.ia.alimentoscinepolis.connection.data.netentities;

import android.content.Context;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.connection.data.entities.FoodEntity;
import com.ia.alimentoscinepolis.connection.data.interfaces.FoodService;
import com.ia.alimentoscinepolis.connection.data.utils.ResponseUtils;
import com.ia.alimentoscinepolis.database.DBHelper;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.Route;
import com.ia.alimentoscinepolis.models.responses.DataBaseVersionResponse;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

import rx.Observable;

/**
 * Food catalogue calls. A successful response emits its body; any other becomes the error built
 * by ResponseUtils.processErrorResponse.
 */
public class NetFoodEntity implements FoodEntity {

    /**
     * Set once by the constructor; every call goes through it.
     */
    private FoodService foodService;

    public NetFoodEntity(FoodService foodService) {
        this.foodService = foodService;
    }

    /**
     * FoodInteractor passes (cinemas, country, cities); the food-sales type is always "vip".
     */
    @Override
    public Observable<List<Cinema>> getCinemasAlimentos(String cinemas, String countryCode, String cities) {
        // The service takes the cities before the country code, so the last two arguments leave in
        // a different order than they arrive: ("12,15", "MX", "3") reaches the service as
        // ("12,15", "3", "MX", "vip").
        return foodService.getCinemasAlimentos(cinemas, cities, countryCode, "vip")
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    /**
     * Saves the downloaded catalogue as alimentos_cinepolis.sqlite in the files dir, then copies it
     * over the app's database with DBHelper. Emits false when the response has no body.
     */
    @Override
    public Observable<Boolean> getDataBase(String cinemaId, String countryCode) {
        // Saving runs inside flatMap, on the thread that delivers the response, so the file write
        // and the copy finish before anything is emitted.
        return foodService.getDataBase(cinemaId, countryCode)
                .flatMap(response -> {
                    if (!response.isSuccessful()) {
                        return Observable.error(ResponseUtils.processErrorResponse(response));
                    }
                    // The lambda cannot throw a checked IOException, so a failed write is turned
                    // into onError instead.
                    try {
                        return Observable.just(saveDataBase(response.body()));
                    } catch (IOException e) {
                        return Observable.error(e);
                    }
                });
    }

    /**
     * Same mapping as the other calls: the body on success, the mapped error otherwise.
     */
    @Override
    public Observable<DataBaseVersionResponse> getDataBaseVersion(String cinema, String countryCode) {
        return foodService.getDataBaseVersion(cinema, countryCode)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<List<Route>> getRoutes(String countryCode) {
        return foodService.getRoutes(countryCode)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    /**
     * A null body returns false without touching the file. Opening the file for writing replaces
     * any earlier download of the same name. The finally block closes the sink and the body even
     * when writeAll fails, and the copy runs only after both are closed, so DBHelper gets the
     * complete file.
     */
    private boolean saveDataBase(ResponseBody body) throws IOException {
        if (body == null) {
            return false;
        }
        Context context = App.getInstance().getApplicationContext();
        File file = new File(context.getFilesDir(), "alimentos_cinepolis.sqlite");
        BufferedSink sink = Okio.buffer(Okio.sink(file));
        try {
            sink.writeAll(body.source());
        } finally {
            sink.close();
            body.close();
        }
        new DBHelper(context).copyDataBase(file);
        return true;
    }
}
