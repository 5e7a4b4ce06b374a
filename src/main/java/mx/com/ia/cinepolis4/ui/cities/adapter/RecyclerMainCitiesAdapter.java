/*
 * Shows featured cities as rows with a name and an image, and passes a tapped City to the
 * listener. The list comes from the caller and is kept by reference. Each bind writes the name,
 * starts a Glide image load into that row's ImageView and sets a click handler that closes over
 * that row's city. The context given to the constructor is the one Glide uses for loading, while
 * row layouts are inflated from the parent's own context.
 */
package mx.com.ia.cinepolis4.ui.cities.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.City;
import mx.com.ia.cinepolis4.ui.cities.CitiesSelectedListener;

public class RecyclerMainCitiesAdapter extends RecyclerView.Adapter<RecyclerMainCitiesAdapter.itemViewHolder> {
    /**
     * The empty list from the initializer is replaced by the constructor argument, so a null
     * argument leaves this null and getItemCount throws.
     */
    private List<City> mFeaturedCities = new ArrayList<>();
    private Context mContext;
    private CitiesSelectedListener mListener;


    public RecyclerMainCitiesAdapter(Context mContext,List<City> mFeaturedCities,CitiesSelectedListener mListener) {
        this.mContext = mContext;
        this.mFeaturedCities = mFeaturedCities;
        this.mListener	= mListener;
    }

    @Override
    public itemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_cities, parent, false);
        return new itemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(itemViewHolder holder, int position) {
        final City city = mFeaturedCities.get(position);

        holder.mCitieText.setText(city.getName());

        // Glide ties the request to the target view and replaces any earlier load on it, so a
        // recycled row does not end up with the image of the city it showed before.
        Glide.with(mContext).load(city.getImagen()).into(holder.mCityImage);

        // Set on every bind so the captured city always matches the current position.
        holder.itemView.setOnClickListener(view -> mListener.onCitySelected(city));

    }

    @Override
    public int getItemCount() {
        return mFeaturedCities.size();
    }

    public static class itemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_main_cities_name)
        public TextView mCitieText;
        @BindView(R.id.item_main_cities_image)
        public ImageView mCityImage;

        public itemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }
}
