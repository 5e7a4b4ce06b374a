/*
 * Gson-mapped city record: each annotated field takes the JSON key named in its annotation, the
 * nested media list, settings and country are mapped through their own types, and the getters hand
 * back the stored references as they are.
 */
package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.ui.compra.models.Media;

import java.util.List;

import mx.com.ia.cinepolis4.ui.base.models.CitySettings;

/**
 * A city of the locations service. imagen (the featured picture) and position are set by the app.
 */
public class City extends BaseBean {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    /**
     * Coordinates stay as the JSON strings, so callers parse them if they need numbers.
     */
    @SerializedName("lat")
    private String lat;

    @SerializedName("lng")
    private String lng;

    @SerializedName("priority")
    private int priority;

    @SerializedName("is_featured")
    private boolean featured;

    @SerializedName("media")
    private List<Media> media;

    @SerializedName("settings")
    private CitySettings settings;

    @SerializedName("country")
    private Country country;

    /**
     * No annotation, so Gson maps it by the field name itself, and setImagen overwrites whatever
     * was read.
     */
    private String imagen;

    /**
     * Written by setPosition, but nothing in this class reads it.
     */
    private int position;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isFeatured() {
        return featured;
    }

    public List<Media> getMedia() {
        return media;
    }

    public CitySettings getSettings() {
        return settings;
    }

    public Country getCountry() {
        return country;
    }

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
