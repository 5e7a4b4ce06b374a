/*
 * Keeps the movie screen's state in serializable form: the movie, the id used to fetch it and the
 * schedule response, plus the cinemas taken from that response. Setting the schedule response is
 * the only place the cinemas get filled, and it sorts them by ascending position.
 */
package mx.com.ia.cinepolis4.ui.movie;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import mx.com.ia.cinepolis4.models.Cinema;
import mx.com.ia.cinepolis4.models.MovieSerializable;
import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;

public class MovieModel implements Serializable{

    private MovieSerializable movie;
    private String movieId;
    private GetSchedulesResponse scheduleResponse;
    private List<Cinema> cinemas;

    public MovieSerializable getMovie() {
        return movie;
    }

    public void setMovie(MovieSerializable movie) {
        this.movie = movie;
    }

    public String getMovieId() {
        return movieId;
    }

    public void setMovieId(String movieId) {
        this.movieId = movieId;
    }

    public GetSchedulesResponse getScheduleResponse() {
        return scheduleResponse;
    }

    public void setScheduleResponse(GetSchedulesResponse scheduleResponse) {
        this.scheduleResponse = scheduleResponse;
        if(scheduleResponse != null) {
            cinemas = scheduleResponse.getCinemas();
            if (cinemas != null) {
                // Sorts the list in place by position difference; positions 3 and 1 give 2, so the
                // cinema at position 1 comes first.
                Collections.sort(cinemas, (cinema1, cinema2) -> cinema1.getPosition() - cinema2.getPosition());
            }
        }
    }
}
