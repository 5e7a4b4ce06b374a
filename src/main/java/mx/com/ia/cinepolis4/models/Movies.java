package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The movies of a billboard response.
 */
public class Movies extends BaseBean {

    @SerializedName("movies")
    private List<Movie> movies;

    public List<Movie> getMovies() {
        return movies;
    }
}
