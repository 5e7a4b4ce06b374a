/*
 * Snapshot of a billboard Movie: the constructor copies twelve values through the Movie getters,
 * and the getters here return them unchanged, with no setters, so the snapshot does not follow
 * later changes to the Movie.
 */
package mx.com.ia.cinepolis4.models;

import com.ia.alimentoscinepolis.ui.compra.models.Media;

import java.util.List;

/**
 * The part of a Movie that the movie screen shows, copied when the movie is opened.
 */
public class MovieSerializable extends BaseBean {

    private Integer id;
    private String name;
    private String originalName;
    private String code;
    private String genre;
    private String rating;
    private String length;
    private String releaseDate;
    private String synopsis;
    /**
     * Filled by the app on the Movie after loading, so it is only present here if it was set
     * before this copy was made.
     */
    private String synopsisBackground;
    /**
     * The same list object the Movie holds, so changes to that list show through this snapshot.
     */
    private List<Cast> cast;
    private List<Media> media;

    /**
     * The movie must not be null, since every field is read from it.
     */
    public MovieSerializable(Movie movie) {
        this.id = movie.getId();
        this.name = movie.getName();
        this.originalName = movie.getOriginalName();
        this.code = movie.getCode();
        this.genre = movie.getGenre();
        this.rating = movie.getRating();
        this.length = movie.getLength();
        this.releaseDate = movie.getReleaseDate();
        this.synopsis = movie.getSynopsis();
        this.synopsisBackground = movie.getSynopsisBackground();
        this.cast = movie.getCast();
        this.media = movie.getMedia();
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getCode() {
        return code;
    }

    public String getGenre() {
        return genre;
    }

    public String getRating() {
        return rating;
    }

    public String getLength() {
        return length;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getSynopsisBackground() {
        return synopsisBackground;
    }

    public List<Cast> getCast() {
        return cast;
    }

    public List<Media> getMedia() {
        return media;
    }
}
