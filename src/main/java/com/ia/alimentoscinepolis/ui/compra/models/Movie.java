package com.ia.alimentoscinepolis.ui.compra.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

import java.util.List;

/**
 * A movie as the schedules service sends it. The app's Movie extends it with the billboard data.
 */
public class Movie extends BaseBean {

    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("length")
    private String length;

    @SerializedName("media")
    private List<Media> media;

    /**
     * Built by the app from an image route and the "poster" media.
     */
    private String poster;

    public Integer getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLength() {
        return length;
    }

    public List<Media> getMedia() {
        return media;
    }

    /**
     * The resource of the first media whose code is the given one, or null when there is none.
     */
    public String getMedia(String code) {
        if (media != null) {
            for (Media item : media) {
                if (code.equals(item.getCode())) {
                    return item.getResource();
                }
            }
        }
        return null;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }
}
