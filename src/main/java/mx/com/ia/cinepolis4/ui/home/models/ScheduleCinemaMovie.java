/*
 * Gson-mapped schedule for one movie at one cinema in one city, with a special-prices flag and a
 * list of SchedulesDate entries that each hold formats and showtimes; it has getters only.
 */
package mx.com.ia.cinepolis4.ui.home.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;

public class ScheduleCinemaMovie extends BaseBean {
    @SerializedName("movie_id")
    private int movieID;
    @SerializedName("cinema_id")
    private int cinemaID;
    @SerializedName("city_id")
    private int cityID;
    /**
     * Gson reads the JSON key is_special_prices, and the getter below is named isSpecialPrices().
     */
    @SerializedName("is_special_prices")
    private boolean isSpecialPrices;
    private List<SchedulesDate> dates;

    public int getMovieID() {
        return movieID;
    }

    public int getCinemaID() {
        return cinemaID;
    }

    public int getCityID() {
        return cityID;
    }

    public boolean isSpecialPrices() {
        return isSpecialPrices;
    }

    public List<SchedulesDate> getDates() {
        return dates;
    }
}
