/*
 * RecyclerView adapter for city search results: it keeps one list that update refills, binds each
 * City's name to an item_all_cities row and, on a tap, passes that City to the listener.
 */
package mx.com.ia.cinepolis4.ui.cities.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.City;

/**
 * Search results of the province dialog: one row per city name; a tap hands that City to the
 * listener.
 */
public class CitiesAdapter extends RecyclerView.Adapter<CitiesAdapter.ViewHolder> {

    private final FragmentActivity context;
    private final List<City> items;
    private final ItemClickCitiesListener listener;

    public interface ItemClickCitiesListener {
        void onClickListener(City city);
    }

    public CitiesAdapter(FragmentActivity context, List<City> items, ItemClickCitiesListener listener) {
        this.context = context;
        // A null list becomes a new empty one; otherwise the caller's list is the one update later
        // clears and refills.
        this.items = items != null ? items : new ArrayList<>();
        this.listener = listener;
    }

    /** Replaces the rows with the given cities. */
    public void update(List<City> cities) {
        // cities must not be null; all rows are redrawn after the list is refilled.
        items.clear();
        items.addAll(cities);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_all_cities, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final City city = items.get(position);
        holder.name.setText(city.getName());
        // The lambda captures the City of this bind, and a rebind replaces it, so recycled rows
        // report the city they show.
        holder.itemView.setOnClickListener(v -> listener.onClickListener(city));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        /**
         * The name view is found once per inflated row and reused on every bind.
         */
        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.item_all_cities_text);
        }
    }
}
