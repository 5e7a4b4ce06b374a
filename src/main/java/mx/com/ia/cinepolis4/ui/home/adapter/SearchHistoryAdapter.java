/*
 * Shows recent search strings in a RecyclerView, one row per string, and passes a tapped string to
 * an optional listener. The constructor and update both copy the given strings into the adapter's
 * own list, so edits to the caller's list only appear after update is called, which then redraws
 * every row.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.home.listeners.OnRecentMovieSelected;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryViewHolder> {

    private List<String> peliculas;
    private OnRecentMovieSelected onRecentMovieSelectedListener;

    public SearchHistoryAdapter(List<String> items){
        peliculas = new ArrayList<>(items);
    }

    public void setListener(OnRecentMovieSelected listener){
        this.onRecentMovieSelectedListener = listener;
    }


    @Override
    public SearchHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_search_movie,parent,false);
        return new SearchHistoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SearchHistoryViewHolder holder, int position) {

        final String movie = peliculas.get(position);

        holder.tvNombre.setText(movie);
        // The listener field is read when the click happens, not when the row is bound, so a
        // listener set after binding still receives clicks; with no listener the tap does nothing.
        holder.itemView.setOnClickListener(v ->{

            if (onRecentMovieSelectedListener != null){
                onRecentMovieSelectedListener.onRecentMovieSelected(movie);
            }

        });

    }

    @Override
    public int getItemCount() {
        return peliculas.size();
    }


    public void update(List<String> items){
        peliculas.clear();
        peliculas.addAll(items);
        notifyDataSetChanged();
    }
}
