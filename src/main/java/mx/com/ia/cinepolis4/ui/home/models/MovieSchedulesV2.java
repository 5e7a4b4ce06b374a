/*
 * Public-field bean tying a Movie, a Cinema and a city id to a list of FormatShowTimesV2
 * schedules.
 */
package mx.com.ia.cinepolis4.ui.home.models;

import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.models.Cinema;
import mx.com.ia.cinepolis4.models.Movie;

public class MovieSchedulesV2 extends BaseBean {
    public Movie movie;
    public Cinema cinema;
    public int cityId;
    public List<FormatShowTimesV2> schedule;
}
