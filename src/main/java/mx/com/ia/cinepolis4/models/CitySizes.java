package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.SerializedName;

/**
 * The base path of each picture size of an image route. The fields are public because the movie
 * routes read them directly.
 */
public class CitySizes extends BaseBean {

    @SerializedName("small")
    public String small;

    @SerializedName("medium")
    public String medium;

    @SerializedName("large")
    public String large;

    public String getSmall() {
        return small;
    }

    public String getMedium() {
        return medium;
    }

    public String getLarge() {
        return large;
    }
}
