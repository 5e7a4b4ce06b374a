/*
 * Shows one row per cinema schedule: a capitalized cinema name, an optional distance, and a nested
 * list of formats drawn by FormatScheduleHorizontalAdapter. setFormats fills the data. It clears
 * the held list and then, for each format showtime, looks up the matching detail by format id with
 * getFormatDetail. It sets the format's display name and icon path on that showtime, then refills
 * the list and redraws. The list given to the constructor is held by reference, so setFormats
 * empties and refills that same list object.
 */
package mx.com.ia.cinepolis4.ui.movie.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Cinema;
import mx.com.ia.cinepolis4.ui.home.models.FormatShowTimeDetails;
import mx.com.ia.cinepolis4.ui.home.models.FormatShowTimesV2;
import mx.com.ia.cinepolis4.ui.home.models.MovieSchedulesV2;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

import rx.Observable;

public class CinemaMovieScheduleAdapter extends RecyclerView.Adapter<CinemaMovieScheduleAdapter.ViewHolder>{

    private Context context;
    private List<MovieSchedulesV2> moviesSchedules;
    private PreferencesHelper preferencesHelper;

    /**
     * The list is kept by reference rather than copied, so setFormats later clears and refills the
     * caller's list.
     */
    public CinemaMovieScheduleAdapter(Context context, List<MovieSchedulesV2> moviesSchedules) {
        this.context = context;
        this.context = context;
        this.moviesSchedules = moviesSchedules;
        preferencesHelper = CinepolisApplication.getInstance().getPreferences();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_cinema_schedule_list_adapter,
                parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MovieSchedulesV2 movieSchedule = moviesSchedules.get(position);
        final Cinema cinema = movieSchedule.cinema;
        if (cinema != null) {
            String cine = cinema.getName();
            // Splits the name into its first letter, upper-cased, and the rest, and passes both to
            // movie_format. For example, "cinema centro" yields the arguments "C" and "inema
            // centro".
            cine = String.format(context.getString(R.string.movie_format), cine.substring(0, 1).toUpperCase(),
                    cine.substring(1, cine.length()));
            // The chain name is dropped from the displayed cinema name
            if (cine.contains("Yelmo Cines")) {
                cine = cine.replace("Yelmo Cines", "");
            }
            holder.cinemaName.setText(cine);

            // A zero or negative distance clears the distance text.
            if (cinema.getDistance() > 0) {
                // km_format is applied to the distance, and any comma in the result becomes a dot.
                // So a locale that formats 2.5 as "2,5" still shows "2.5".
                holder.cinemaDistance.setText(String.format(context.getString(R.string.km_format),
                        cinema.getDistance()).replace(",", "."));

            } else {
                holder.cinemaDistance.setText("");
            }
            // Each bind builds a fresh nested adapter for this row's formats, so a recycled holder
            // never shows the formats of an earlier cinema.
            holder.adapter = new FormatScheduleHorizontalAdapter(context, movieSchedule.schedule,
                    movieSchedule.cinema, movieSchedule.movie);
            holder.recyclerViewFormats.setLayoutManager(new LinearLayoutManager(context));
            holder.recyclerViewFormats.setAdapter(holder.adapter);
            holder.recyclerViewFormats.setHasFixedSize(true);
            // With nested scrolling off, the inner list does not scroll on its own and the outer
            // list handles scrolling.
            holder.recyclerViewFormats.setNestedScrollingEnabled(false);
        }

    }


    public void setFormats(List<MovieSchedulesV2> moviesSchedules, List<FormatShowTimeDetails>
            formatDetails, String ruteIcon) {

        this.moviesSchedules.clear();

        // A null input is treated as an empty list, so the adapter ends up with no rows.
        if (moviesSchedules == null) {
            moviesSchedules = new ArrayList<>();

        }
        for (MovieSchedulesV2 movieSchedule : moviesSchedules) {
            for (FormatShowTimesV2 formatShowTimes : movieSchedule.schedule) {
                FormatShowTimeDetails format = getFormatDetail(formatDetails, formatShowTimes.getFormatID());
                // A missing display name, or one that contains the sala_junior text, leaves the
                // name empty. FormatScheduleHorizontalAdapter then shows the icon image instead of
                // text.
                if (format.getDisplayName() != null && !format.getDisplayName().contains(context.getResources().getString(R.string.sala_junior))) {
                    formatShowTimes.setNameFormat(format.getDisplayName());
                } else formatShowTimes.setNameFormat("");

                // The icon path is the ruteIcon prefix followed by the detail's own icon value.
                formatShowTimes.setIcon(ruteIcon.concat(format.getIcon()));
            }
        }

        this.moviesSchedules.addAll(moviesSchedules);
        // A full data-set change is signalled because every row may have changed.
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return moviesSchedules.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView cinemaName;
        TextView cinemaDistance;
        FormatScheduleHorizontalAdapter adapter;
        RecyclerView recyclerViewFormats;
        ImageView ivFavoriteCinema;

        public ViewHolder(View v) {
            super(v);
            cinemaName = (TextView) v.findViewById(R.id.cinema_name);
            cinemaDistance = (TextView) v.findViewById(R.id.distance);
            recyclerViewFormats = (RecyclerView) v.findViewById(R.id.recycler_view_schedules);
            ivFavoriteCinema = (ImageView) v.findViewById(R.id.favorite_cinema_icon);
        }

    }

    // Returns the first format detail with the given id, or null if none matches
    private FormatShowTimeDetails getFormatDetail(List<FormatShowTimeDetails> formarts, int formatID) {
        final List<FormatShowTimeDetails> formatsList = new ArrayList<>();
        Observable<FormatShowTimeDetails> observable =  Observable.from(formarts).filter(format -> format.getId() == formatID);
        // Observable.from with filter and no scheduler emits on the subscribing thread.
        // formatsList is therefore complete before the size check on the next line.
        observable.subscribe(formatsList::add);
        return formatsList.size() > 0 ? formatsList.get(0) : null;
    }
}
