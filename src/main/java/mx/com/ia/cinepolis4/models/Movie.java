package mx.com.ia.cinepolis4.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.felipecsl.asymmetricgridview.library.model.AsymmetricItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis4.ui.movie.model.Multimedia;

/**
 * A movie of the billboard: the food module's movie plus the billboard data. The picture URLs
 * (poster, horizontal poster, synopsis background, trailer) and the image routes are set by the
 * app after loading. In the billboard grid (6 columns) it takes the spans set on it.
 */
public class Movie extends com.ia.alimentoscinepolis.ui.compra.models.Movie implements AsymmetricItem {

    @SerializedName("original_name")
    private String originalName;

    @SerializedName("code")
    private String code;

    @SerializedName("genre")
    private String genre;

    @SerializedName("rating")
    private String rating;

    @SerializedName("release_date")
    private String releaseDate;

    @SerializedName("synopsis")
    private String synopsis;

    @SerializedName("categories")
    private List<String> categories;

    @SerializedName("cinemas")
    private List<Integer> cinemas;

    @SerializedName("position")
    private int position;

    @SerializedName("cast")
    private List<Cast> cast;

    private String posterHorizontal;
    private String synopsisBackground;
    private String trailer;
    private List<Multimedia> multimedia;
    private int columnSpan = 2;
    private int rowSpan = 3;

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

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public List<String> getCategories() {
        return categories;
    }

    public List<Integer> getCinemas() {
        return cinemas;
    }

    public int getPosition() {
        return position;
    }

    public List<Cast> getCast() {
        return cast;
    }

    public String getPosterHorizontal() {
        return posterHorizontal;
    }

    public void setPosterHorizontal(String posterHorizontal) {
        this.posterHorizontal = posterHorizontal;
    }

    public String getSynopsisBackground() {
        return synopsisBackground;
    }

    public void setSynopsisBackground(String synopsisBackground) {
        this.synopsisBackground = synopsisBackground;
    }

    public void setTrailer(String trailer) {
        this.trailer = trailer;
    }

    public List<Multimedia> getMultimedia() {
        return multimedia;
    }

    public void setMultimedia(List<Multimedia> multimedia) {
        this.multimedia = multimedia;
    }

    /**
     * 3 columns by 4 rows: two such movies fill a row. The position is the movie's place in the
     * billboard.
     */
    public void setVerticalBiggerSpan(int position) {
        this.position = position;
        columnSpan = 3;
        rowSpan = 4;
    }

    /**
     * 2 columns by 3 rows: three such movies fill a row.
     */
    public void setVertcalSpan(int position) {
        this.position = position;
        columnSpan = 2;
        rowSpan = 3;
    }

    @Override
    public int getColumnSpan() {
        return columnSpan;
    }

    @Override
    public int getRowSpan() {
        return rowSpan;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The grid keeps its rows in a Parcel; the whole bean travels serialized.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Parcelable.Creator<Movie> CREATOR = new Parcelable.Creator<Movie>() {
        @Override
        public Movie createFromParcel(Parcel source) {
            return (Movie) source.readSerializable();
        }

        @Override
        public Movie[] newArray(int size) {
            return new Movie[size];
        }
    };
}
