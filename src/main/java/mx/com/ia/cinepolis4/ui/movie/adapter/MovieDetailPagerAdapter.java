/*
 * Supplies the movie detail tabs: a schedules tab, shown when a schedule response is set, and a
 * synopsis tab for the movie. Position 0 is the schedules tab whenever a response exists;
 * otherwise the synopsis tab is at 0. Each setter stores its value and notifies. getItemPosition
 * returns POSITION_NONE, so the pager rebuilds its fragments after every change. Each time getItem
 * builds a fragment, a page view is sent through the analytics controller.
 */
package mx.com.ia.cinepolis4.ui.movie.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ia.alimentoscinepolis.App;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.MovieSerializable;
import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;
import mx.com.ia.cinepolis4.ui.movie.SchedulesFragment;
import mx.com.ia.cinepolis4.ui.movie.SynopsisFragment;

public class MovieDetailPagerAdapter extends FragmentPagerAdapter {

    private MovieSerializable movie;
    private Context context;
    private GetSchedulesResponse scheduleResponse;

    public MovieDetailPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // The title string receives an empty name when the movie is not yet set.
        if (position == 0 && scheduleResponse != null) {
            App.getInstance().getGaController().sendPage(
                    String.format(context.getString(R.string.horarios), movie != null ? movie.getName() : ""));
            fragment = SchedulesFragment.newInstance(scheduleResponse);
        } else {
            App.getInstance().getGaController().sendPage(
                    String.format(context.getString(R.string.sinopsis), movie.getName()));
            fragment = SynopsisFragment.newInstance(movie);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Both values set gives 2 tabs, neither set gives 0, and exactly one set gives 1.
        return movie != null && scheduleResponse != null ? 2 : movie == null && scheduleResponse == null ? 0 : 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 && scheduleResponse != null ? context.getString(R.string.schedule).toUpperCase()
                : context.getString(R.string.synopsis).toUpperCase();
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the tab kind, so a cached fragment is reused only for the same kind of tab.
        return position == 0 && scheduleResponse != null ? 0 : 1;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every fragment is reported as gone, so after notifyDataSetChanged the pager asks for all
        // pages again. This is needed because setting the schedule response moves the synopsis tab
        // from position 0 to position 1.
        return POSITION_NONE;
    }

    public void setMovie(MovieSerializable movie){
        this.movie = movie;
        notifyDataSetChanged();

    }

    /**
     * Once this is non-null, position 0 switches from synopsis to schedules and the tab count
     * grows by one if a movie is set.
     */
    public void setScheduleResponse(GetSchedulesResponse scheduleResponse) {
        this.scheduleResponse = scheduleResponse;
        notifyDataSetChanged();
    }
}
