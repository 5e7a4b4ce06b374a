/*
 * Shows movie search results in a RecyclerView, each row with name, formatted genre and duration,
 * and a poster loaded by Glide. The constructor and update copy the given movies into the
 * adapter's own list, and update redraws every row. A tapped row passes its Movie to the listener
 * set through setListener. The Activity is kept for string resources and as Glide's context.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.models.RecentSearch;
import mx.com.ia.cinepolis4.ui.home.listeners.OnSearchMovieSelected;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public class SearchMoviesAdapter extends RecyclerView.Adapter<SearchMovieViewHolder> {

    private List<Movie> peliculas;
    private OnSearchMovieSelected onSearchMovieSelectedListener;
    private Activity context;

    public SearchMoviesAdapter(Activity context,List<Movie> items){
        this.context = context;
        peliculas = new ArrayList<>(items);
    }

    public void setListener(OnSearchMovieSelected listener){
        this.onSearchMovieSelectedListener = listener;
    }


    @Override
    public SearchMovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_busqueda_peliculas,parent,false);
        return new SearchMovieViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SearchMovieViewHolder holder, int position) {

        final Movie movie = peliculas.get(position);
        holder.tvNombre.setText(movie.getName());

        // The genre and duration are inserted into format strings from resources, so their wording
        // and units come from the resource files, not from this code.
        holder.tvGenero.setText(String.format(context.getString(R.string.format_genero),movie.getGenre()));
        holder.tvDuracion.setText(String.format(context.getString(R.string.format_duracion),movie.getLength()));

        // The same generic image is shown while the poster loads and when loading fails, so a row
        // is never left without an image.
        Glide.with(context)
                .load(movie.getPoster())
                .asBitmap()
                .error(R.drawable.img_generico_individual)
                .placeholder(R.drawable.img_generico_individual)
                .centerCrop()
                .into(new BitmapImageViewTarget(holder.imgCartel));

        // Requires setListener to have been called before any row is tapped.
        holder.itemView.setOnClickListener(v ->{
            onSearchMovieSelectedListener.onSearchMovieSelected(movie);
        });

    }

    @Override
    public int getItemCount() {
        return peliculas.size();
    }

    public void update(List<Movie> items){
        peliculas.clear();
        peliculas.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Reads the "RECENT_SEARCHS" preference. A missing or empty value gives a new empty list;
     * otherwise the stored string is parsed by RecentSearch and its list of recent searches is
     * returned.
     */
    private List<String> getLastSearchs() {
        List<String> returnList;
        PreferencesHelper preferences = CinepolisApplication.getInstance().getPreferences();

        String objectString = preferences.getString("RECENT_SEARCHS", "");

        if (objectString.isEmpty()) {
            returnList = new ArrayList<>();
        } else {
            RecentSearch recentSearch = new RecentSearch(objectString);
            returnList = recentSearch.getUltimasBusquedas();
        }

        return returnList;
    }
}
