package mx.com.ia.cinepolis4.ui.movie.model;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.models.CitySizes;

/**
 * An image route of the movies and schedules responses: a code (poster, poster_horizontal,
 * background_synopsis, trailer_mp4, stamp...) and the base path of each size. Callers read the
 * fields directly.
 */
public class Multimedia extends BaseBean {

    @SerializedName("code")
    public String code;

    @SerializedName("sizes")
    public CitySizes sizes;
}
