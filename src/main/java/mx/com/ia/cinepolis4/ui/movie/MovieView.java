/*
 * Lists what the movie presenter may ask of its screen: show the movie, show its schedules, toggle
 * loading and display an error message.
 */
package mx.com.ia.cinepolis4.ui.movie;

import io.appflate.droidmvp.DroidMVPView;

import mx.com.ia.cinepolis4.models.MovieSerializable;
import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;

public interface MovieView extends DroidMVPView {

    void setMovie(MovieSerializable movie);

    void setSchedule(GetSchedulesResponse schedule);

    void showLoading();

    void hideLoading();

    void showError(String error);
}
