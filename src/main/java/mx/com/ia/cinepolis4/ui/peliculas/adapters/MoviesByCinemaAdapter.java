/*
 * Binds one row per cinema, showing its name, an optional distance, and either a nested list of
 * that cinema's movie schedules or an empty-listings panel. Each bind builds a fresh
 * MovieScheduleAdapter for the row's inner RecyclerView. It passes along the format details and
 * icon path stored by setFormats and the shared movie-selection listener. The adapter keeps the
 * caller's list object, which update empties and refills before requesting a full rebind. The
 * header flag set there decides whether each row's title container is shown.
 */
package mx.com.ia.cinepolis4.ui.peliculas.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.home.adapter.MovieScheduleAdapter;
import mx.com.ia.cinepolis4.ui.home.listeners.OnMovieSelected;
import mx.com.ia.cinepolis4.ui.home.models.FormatShowTimeDetails;
import mx.com.ia.cinepolis4.ui.peliculas.models.SchedulesByCinema;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.utils.StringUtils;

public class MoviesByCinemaAdapter extends RecyclerView.Adapter<MoviesByCinemaAdapter.ViewHolder> {
    private Context context;
    private List<SchedulesByCinema> items;
    private List<FormatShowTimeDetails> formatShowTimeDetails;
    private String ruteIcon;
    /**
     * Starts true, so title containers show until update passes false.
     */
    private boolean showHeader = true;
    private OnMovieSelected listener;
    private PreferencesHelper preferencesHelper;

    public MoviesByCinemaAdapter(Context context, List<SchedulesByCinema> moviesSchedules, OnMovieSelected listener){
        this.context = context;
        this.items = moviesSchedules;
        this.listener = listener;

        // Read once here so every bind can check the stored location flag without looking the
        // application up again.
        preferencesHelper = CinepolisApplication.getInstance().getPreferences();
    }

    /**
     * Only rows bound after this call see the new values. Both are null until it is first called,
     * and each child adapter receives them unchanged.
     */
    public void setFormats(List<FormatShowTimeDetails> formatShowTimeDetails, String ruteIcon){
        this.formatShowTimeDetails = formatShowTimeDetails;
        this.ruteIcon = ruteIcon;
    }

    @Override
    public MoviesByCinemaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_peliculas_por_cine, parent, false);
        return new MoviesByCinemaAdapter.ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(MoviesByCinemaAdapter.ViewHolder holder, int position) {
        SchedulesByCinema schedulesByCinema = items.get(position);
        String nameCinema = schedulesByCinema.getCinema().getName();
        // Strips the localized chain text from the cinema name, so only the remaining words are
        // shown.
        if (nameCinema.contains(context.getString(R.string.yelmo_cines))) {
            nameCinema = nameCinema.replace(context.getString(R.string.yelmo_cines), "");
        }
        holder.tvCinema.setText(nameCinema);

        boolean hasGlobalPermission = preferencesHelper.getBoolean("location.granted", false);
        // Distance shows only when the stored location flag is true and the distance is positive;
        // a distance of 0.0, for example, hides it. INVISIBLE rather than GONE keeps the label's
        // space in the row.
        if (!(hasGlobalPermission && schedulesByCinema.getCinema().getDistance() > 0.0f)) {
            holder.tvDistance.setVisibility(View.INVISIBLE);
        } else {
            holder.tvDistance.setVisibility(View.VISIBLE);
            holder.tvDistance.setText(StringUtils.roundDistance(schedulesByCinema.getCinema().getDistance()));
        }

        // A null schedule list and an empty one both lead to the empty-listings panel.
        if (schedulesByCinema.getMoviesSchedules() != null && !schedulesByCinema.getMoviesSchedules().isEmpty()) {
            holder.containerSinCartelera.setVisibility(View.GONE);
            holder.rvMovies.setVisibility(View.VISIBLE);

            // A new child adapter on every bind replaces whatever the recycled holder carried from
            // its previous row.
            holder.adapter = new MovieScheduleAdapter(context, schedulesByCinema.getMoviesSchedules(), formatShowTimeDetails, ruteIcon, listener);
            holder.rvMovies.setLayoutManager(new LinearLayoutManager(context));
            holder.rvMovies.setAdapter(holder.adapter);
            holder.rvMovies.setHasFixedSize(true);
            // With nested scrolling off, the inner list moves with the outer list instead of
            // scrolling on its own.
            holder.rvMovies.setNestedScrollingEnabled(false);

        } else {
            holder.containerSinCartelera.setVisibility(View.VISIBLE);
            holder.rvMovies.setVisibility(View.GONE);
        }

        if (this.showHeader) {
            holder.llContainer.setVisibility(View.VISIBLE);
        } else {
            holder.llContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Clears and refills the list object held since construction, so the caller's original list
     * changes as well.
     */
    public void update(List<SchedulesByCinema> items, boolean showHeader) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
        this.showHeader = showHeader;
    }

    /**
     * Holds the row's views, looked up once per inflation, plus the child adapter set during the
     * latest bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCinema;
        TextView tvDistance;
        LinearLayout containerSinCartelera;
        RecyclerView rvMovies;
        LinearLayout llContainer;
        MovieScheduleAdapter adapter;

        public ViewHolder(View itemView) {
            super(itemView);

            tvCinema = (TextView) itemView.findViewById(R.id.fragment_peliculas_lista_cinema);
            tvDistance = (TextView) itemView.findViewById(R.id.fragment_peliculas_lista_distance);
            containerSinCartelera = (LinearLayout) itemView.findViewById(R.id.container_sin_cartelera);
            rvMovies = (RecyclerView) itemView.findViewById(R.id.movies);
            llContainer = (LinearLayout) itemView.findViewById(R.id.fragment_peliculas_title_container);
        }
    }

}
