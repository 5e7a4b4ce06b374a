/*
 * Holds one showtime read by Gson: an id, a movie id taken from "vista_movie_id", a format text, a
 * datetime kept as an unparsed string, and a screen number.
 */
package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Showtime implements Serializable {

    private String id;
    @SerializedName("vista_movie_id")
    private String vistaMovieId;
    private String format;

    private String datetime;
    private int screen;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVistaMovieId() {
        return vistaMovieId;
    }

    public void setVistaMovieId(String vistaMovieId) {
        this.vistaMovieId = vistaMovieId;
    }

    /**
     * Trims surrounding whitespace only in the returned value; the stored field stays as received.
     */
    public String getFormat() {
        return format.trim();
    }

    /**
     * Removes the first occurrence of each of five tokens in this fixed order, then trims. For
     * example, "IMAX 3D SUB" becomes " 3D SUB", then "  SUB", then "SUB". A token that appears
     * twice keeps its second copy, and none of the tokens holds regex metacharacters, so
     * replaceFirst matches them literally.
     */
    public String getFormatWithoutImage(){
        return format.replaceFirst("4DX", "")
                .replaceFirst("SJ", "")
                .replaceFirst("IMAX", "")
                .replaceFirst("3D", "")
                .replaceFirst("XE", "").trim();
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public int getScreen() {
        return screen;
    }

    public void setScreen(int screen) {
        this.screen = screen;
    }
}
