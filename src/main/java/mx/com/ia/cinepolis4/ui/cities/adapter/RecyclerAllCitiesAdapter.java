/*
 * Shows cities as rows of text in a RecyclerView and reports a tapped city to a listener. The
 * adapter keeps the caller's list itself, so getItemCount and onBindViewHolder read whatever that
 * list holds at the moment they run. Each holder is built from an inflated row layout. Each bind
 * then sets the name and a click handler that passes that row's City.
 */
package mx.com.ia.cinepolis4.ui.cities.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.City;
import mx.com.ia.cinepolis4.ui.cities.CitiesSelectedListener;

public class RecyclerAllCitiesAdapter extends RecyclerView.Adapter<RecyclerAllCitiesAdapter.itemViewHolder>{
    private Context mContext;
    private List<City> items;
    private CitiesSelectedListener mListener;

    public RecyclerAllCitiesAdapter(Context mContext,List<City> mList, CitiesSelectedListener mListener) {
    this.mContext = mContext;
    // Kept by reference, not copied, so edits to the caller's list reach the rows only when the
    // RecyclerView redraws them.
    items = mList;
    this.mListener	= mListener;
    }

    @Override
    public itemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_cities, parent, false);
        return new itemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(itemViewHolder holder, int position) {
        final City city = items.get(position);
        holder.mCitieText.setText(city.getName());


        // The lambda captures this position's city, and each bind replaces the click listener, so
        // a recycled holder never reports the city it showed before.
        holder.itemView.setOnClickListener(view -> mListener.onCitySelected(city));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class itemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_all_cities_text)
        public TextView mCitieText;

        public itemViewHolder(View v) {
            super(v);
            // Fills mCitieText from the inflated row, which must happen before onBindViewHolder
            // uses that field.
            ButterKnife.bind(this, v);
        }

    }
}
