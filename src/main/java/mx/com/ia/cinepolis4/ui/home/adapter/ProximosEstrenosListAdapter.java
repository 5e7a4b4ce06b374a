/*
 * Lists upcoming movies, one row per Movie, with name, genre, rating, release date, duration and
 * poster. The adapter keeps the caller's list object itself, and setMovies empties and refills
 * that same object before refreshing every row. A row click calls the listener given to
 * setListener without a null check, so the listener has to be set before rows can be tapped.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.ui.home.listeners.OnMovieSelected;
import mx.com.ia.cinepolis4.utils.DateUtil;

public class ProximosEstrenosListAdapter extends RecyclerView.Adapter<ProximosEstrenosListAdapter.ViewHolder> {

    private List<Movie> movies;
    private OnMovieSelected listener;
    private Context context;

    public ProximosEstrenosListAdapter(Context context, List<Movie> movies) {

        this.context = context;
        // The list is stored by reference, not copied, so setMovies also changes the caller's
        // list.
        this.movies = movies;
    }

    private Drawable getDrawabletoMutate(int icon) {
        Drawable drawable  = ContextCompat.getDrawable(context, icon);
        drawable.mutate().setColorFilter(ContextCompat.getColor(context, R.color.black_yelmo), PorterDuff.Mode.SRC_ATOP);

        return drawable;
    }

    public void setListener(OnMovieSelected listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_movie_coming_soon_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Movie current = movies.get(position);
        holder.tvMovieName.setText(current.getName());
        holder.tvGenre.setText(current.getGenre());
        holder.tvRating.setText(current.getRating());

        holder.imageDuration.setImageDrawable(getDrawabletoMutate(R.drawable.ico_duracion));
        holder.imageGenre.setImageDrawable(getDrawabletoMutate(R.drawable.ico_genero));

        String showingDate="";

        // Any exception while formatting the release date shows the coming_soon text instead of a
        // dated label.
        try{
            showingDate = DateUtil.getDateComingSoonShort(current.getReleaseDate());
            holder.tvDate.setText(context.getString(R.string.fecha_estreno_format, showingDate));
        }catch(Exception ex) {
            holder.tvDate.setText(context.getString(R.string.coming_soon));
        }


        // When the length is null or empty, the duration icon and text are hidden. Otherwise "95"
        // shows as "95 min". Both paths set visibility because holders are reused.
        if (current.getLength() != null && !current.getLength().isEmpty()) {
            String movieLength = current.getLength();
            holder.tvDuration.setText(movieLength + " min");
            holder.imageDuration.setVisibility(View.VISIBLE);
            holder.tvDuration.setVisibility(View.VISIBLE);
        } else {
            holder.imageDuration.setVisibility(View.GONE);
            holder.tvDuration.setVisibility(View.GONE);
        }



        // There is no null-poster branch here, so the generic image serves as placeholder and as
        // the error image for every row.
        Glide.with(context).load(current.getPoster()).asBitmap().placeholder(R.drawable.img_generico_individual)
                .error(R.drawable.img_generico_individual).into(new BitmapImageViewTarget(holder.imgPoster));

        holder.itemView.setOnClickListener(v -> listener.onMovieSelected(current));
    }

    public void setMovies(List<Movie> movies) {
        // The list is cleared and refilled, and notifyDataSetChanged then redraws every row, since
        // no finer change events are sent.
        this.movies.clear();
        this.movies.addAll(movies);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPoster;
        TextView tvMovieName;
        TextView tvDate;
        TextView tvDuration;
        TextView tvGenre;
        TextView tvRating;
        ImageView imageDuration;
        ImageView imageGenre;

        /**
         * Views are looked up once per holder. An id missing from item_movie_coming_soon_list
         * leaves that field null.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            imgPoster = itemView.findViewById(R.id.img_poster_movie);
            imageDuration = itemView.findViewById(R.id.image_duration);
            imageGenre = itemView.findViewById(R.id.image_genre);
            tvDuration = itemView.findViewById(R.id.duration);
            tvGenre = itemView.findViewById(R.id.genre);
            tvRating = itemView.findViewById(R.id.rating);
            tvMovieName = itemView.findViewById(R.id.tv_name_movie);
            tvDate = itemView.findViewById(R.id.tv_date);
        }
    }
}
