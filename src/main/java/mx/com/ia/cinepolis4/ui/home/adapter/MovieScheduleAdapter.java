/*
 * Shows movies with their showtimes, one row per movie, and each row holds a nested list of
 * formats. The constructor looks up each schedule's format id in a details list to set its display
 * name and icon. It then passes the names, original names, genres and ratings of all movies in one
 * call to the App controller. Finally it sorts the input by movie position and copies it into its
 * own list. onBindViewHolder fills the row, loads the poster, tints the icons and builds a fresh
 * FormatScheduleAdapter for the nested list, while title and poster clicks go to the listener.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ia.alimentoscinepolis.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.home.listeners.OnMovieSelected;
import mx.com.ia.cinepolis4.ui.home.models.FormatShowTimeDetails;
import mx.com.ia.cinepolis4.ui.home.models.FormatShowTimesV2;
import mx.com.ia.cinepolis4.ui.home.models.MovieSchedulesV2;

import rx.Observable;

public class MovieScheduleAdapter extends RecyclerView.Adapter<MovieScheduleAdapter.ViewHolder> {
    private Context context;
    private List<MovieSchedulesV2> moviesSchedules;
    private OnMovieSelected listener;

    public MovieScheduleAdapter(Context context,
                                List<MovieSchedulesV2> moviesSchedules,
                                List<FormatShowTimeDetails> formatShowTimeDetails,
                                String ruteIcon, OnMovieSelected listener) {
        this.context = context;
        this.listener = listener;
        // The caller's list is sorted in place below, but later additions to or removals from it
        // do not reach this adapter, which keeps its own copy.
        this.moviesSchedules = new ArrayList<>();
        FormatShowTimeDetails format;
        // These four strings gather one value per movie, each followed by a space; two movies
        // named A and B give "A B ".
        String movie = "";
        String originalMovie = "";
        String rating = "";
        String genre = "";
        for (MovieSchedulesV2 current : moviesSchedules) {
            for (FormatShowTimesV2 formatShow : current.schedule) {
                format = getFormatDetail(formatShowTimeDetails, formatShow.getFormatID());
                // A known format whose name does not contain the sala_junior text gets its name
                // and icon. A format that contains that text, or has no name, gets an empty name
                // but still gets its icon. An id with no match gets an empty name and keeps its
                // current icon.
                if(format != null && format.getDisplayName() != null &&
                        !format.getDisplayName().contains(context.getResources().getString(R.string.sala_junior))){
                    formatShow.setNameFormat(format.getDisplayName());
                    // The icon value is appended to ruteIcon, so ruteIcon acts as a prefix for
                    // every icon.
                    formatShow.setIcon(ruteIcon.concat(format.getIcon()));
                }else{
                    formatShow.setNameFormat("");
                    if (format != null) {
                        formatShow.setIcon(ruteIcon.concat(format.getIcon()));
                    }
                }
            }
            movie = movie.concat(current.movie.getName() + " ");
            originalMovie =  originalMovie.concat(current.movie.getOriginalName() + " ");
            rating = rating.concat(current.movie.getRating() + " ");
            genre = genre.concat(current.movie.getGenre() + " ");
        }
        App.getInstance().getGaController().addMovieProduct(movie, "", originalMovie, genre, rating);
        // The comparator field is set by its initializer before this constructor body runs, so it
        // is ready here; rows then appear in ascending position order.
        Collections.sort(moviesSchedules,comparatorPosition);
        this.moviesSchedules.addAll(moviesSchedules);
    }

    public void setListener(OnMovieSelected listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_movie_schedule_list_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MovieSchedulesV2 current = moviesSchedules.get(position);
        holder.movieTitle.setText(current.movie.getName());
        // Unlike the poster click below, this handler does not check listener for null and sends
        // no event.
        holder.movieTitle.setOnClickListener(v -> listener.onMovieSelected(current.movie));
        if (current.movie.getPoster() != null) {
            // While the image loads, and if loading fails, the row shows the generic poster.
            Glide.with(context).load(current.movie.getPoster()).asBitmap().placeholder(R.drawable.img_generico_individual)
                    .error(R.drawable.img_generico_individual).into(new BitmapImageViewTarget(holder.imgPoster));
        } else {
            // Clearing cancels any load still pending from an earlier row bound to this recycled
            // holder, so a late result cannot overwrite the generic image.
            Glide.clear(holder.imgPoster);
            holder.imgPoster.setImageResource(R.drawable.img_generico_individual);
        }

        // Each bind creates and tints a new drawable for the two icons.
        holder.ivDuration.setImageDrawable(getDrawabletoMutate(R.drawable.ico_duracion));
        holder.ivGenre.setImageDrawable(getDrawabletoMutate(R.drawable.ico_genero));

        holder.imgPoster.setOnClickListener(v -> {
            if (listener != null) {
                App.getInstance().getGaController().sendEvent(context.getString(R.string.cartelera),
                        String.format(context.getString(R.string.ev_catelera_detalle_lista),
                                current.movie.getName()), "");
                listener.onMovieSelected(current.movie);
            }
        });

        // When the length is null or empty, the icon and text are hidden. Otherwise they are shown
        // as the length plus " min", so "120" becomes "120 min". Visibility is set on both paths
        // because holders are reused.
        if (current.movie.getLength() != null && !current.movie.getLength().isEmpty()) {
            String movieLength = current.movie.getLength();
            holder.tvMovieDuration.setText(movieLength + " min");
            holder.ivDuration.setVisibility(View.VISIBLE);
            holder.tvMovieDuration.setVisibility(View.VISIBLE);
        } else {
            holder.ivDuration.setVisibility(View.GONE);
            holder.tvMovieDuration.setVisibility(View.GONE);
        }

        if (current.movie.getGenre() != null && !current.movie.getGenre().isEmpty()) {
            // The first letter is upper-cased and the rest lower-cased, so "DRAMA" becomes
            // "Drama".
            String genre = current.movie.getGenre().substring(0, 1).toUpperCase() + current.movie.getGenre().substring(1).toLowerCase();
            holder.tvMovieGenre.setText(genre);
            holder.ivGenre.setVisibility(View.VISIBLE);
            holder.tvMovieGenre.setVisibility(View.VISIBLE);
        } else {
            holder.ivGenre.setVisibility(View.GONE);
            holder.tvMovieGenre.setVisibility(View.GONE);
        }

        holder.tvMovieRating.setText(current.movie.getRating());

        // Each bind builds a new nested adapter and layout manager for this row's schedule.
        // Turning off nested scrolling lets the outer list handle scrolling.
        holder.adapter = new FormatScheduleAdapter(context, current.schedule, current.cinema, current.movie);
        holder.recyclerViewFormats.setLayoutManager(new LinearLayoutManager(context));
        holder.recyclerViewFormats.setAdapter(holder.adapter);
        holder.recyclerViewFormats.setHasFixedSize(true);
        holder.recyclerViewFormats.setNestedScrollingEnabled(false);
    }

    @Override
    public int getItemCount() {
        return moviesSchedules.size();
    }

    private Comparator<MovieSchedulesV2> comparadorNombre = new Comparator<MovieSchedulesV2>() {
        @Override
        public int compare(MovieSchedulesV2 c1, MovieSchedulesV2 c2) {
            return c1.movie.getName().compareTo(c2.movie.getName());
        }
    };

    /**
     * Subtracting the positions orders them ascending: positions 3 and 5 give -2, so the movie at
     * position 3 comes first.
     */
    private Comparator<MovieSchedulesV2> comparatorPosition = new Comparator<MovieSchedulesV2>() {
        @Override
        public int compare(MovieSchedulesV2 c1, MovieSchedulesV2 c2) {
            return c1.movie.getPosition()- c2.movie.getPosition();
        }
    };

    /**
     * Returns the first entry whose id equals formatID, or null when the list is null or nothing
     * matches. Observable.from over a list emits synchronously during subscribe, so the list below
     * is filled before its size is checked. With ids [2, 5, 5] and formatID 5, the first entry
     * with id 5 is returned.
     */
    private FormatShowTimeDetails getFormatDetail(List<FormatShowTimeDetails> formarts, int formatID) {
        FormatShowTimeDetails f = null;
        if (formarts != null) {

            List<FormatShowTimeDetails> list = new ArrayList<>();
            Observable<FormatShowTimeDetails> o = Observable.from(formarts)
                    .filter(t -> t.getId() == formatID);

            o.subscribe(list::add);
            if (list.size() > 0) {
                f = list.get(0);
            }
        }

        return f;
    }

    private Drawable getDrawabletoMutate(int icon) {
        Drawable drawable  = ContextCompat.getDrawable(context, icon);
        // mutate gives this drawable its own state, so the color filter does not tint other uses
        // of the same resource.
        drawable.mutate().setColorFilter(ContextCompat.getColor(context, R.color.black_yelmo), PorterDuff.Mode.SRC_ATOP);

        return drawable;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_poster_movie)
        ImageView imgPoster;
        @BindView(R.id.tv_name_movie)
        TextView movieTitle;
        @BindView(R.id.recycler_view_schedules)
        RecyclerView recyclerViewFormats;
        @BindView(R.id.movie_duration)
        TextView tvMovieDuration;
        @BindView(R.id.movie_rating)
        TextView tvMovieRating;
        @BindView(R.id.movie_genre)
        TextView tvMovieGenre;
        @BindView(R.id.img_duration)
        ImageView ivDuration;
        @BindView(R.id.img_genre)
        ImageView ivGenre;
        /**
         * Holds the nested adapter for the row's formats, replaced on every bind.
         */
        FormatScheduleAdapter adapter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
