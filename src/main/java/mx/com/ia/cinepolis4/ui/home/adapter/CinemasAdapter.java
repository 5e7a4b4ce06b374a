/*
 * Shows a list of Cinema items as name rows and reports a tapped row to the ItemFilterListener
 * given at construction. On each bind the row whose id equals the cinema stored under
 * CINEMA_SELECTED in the app preferences is drawn in the accent color, and the others use the
 * drawer color. update and contains work on the same list object that was passed to the
 * constructor.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.Cinema;

import java.util.List;

import mx.com.ia.cinepolis4.R;

public class CinemasAdapter extends RecyclerView.Adapter<CinemasAdapter.itemViewHolder> {

    private List<Cinema> items;

    private Context mContext;

    private ItemFilterListener mItemFilterListener;

    public CinemasAdapter(Context ctx, List<Cinema> items,
                          ItemFilterListener mItemFilterListener){
        this.mContext = ctx;
        this.items = items;
        this.mItemFilterListener = mItemFilterListener;
    }

    @Override
    public itemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cinema_alimetos, parent, false);
        return new itemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final itemViewHolder holder, int i) {
        final Cinema item = items.get(i);
        // The stored selection is read again on every bind, so a new selection shows only after
        // rows are rebound, for example through update.
        Cinema cinemaSelected = (Cinema) App.getInstance().getPrefs().getSerializable("CINEMA_SELECTED");
        if (cinemaSelected != null && cinemaSelected.getId() == item.getId())
            holder.mName.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        else
            holder.mName.setTextColor(ContextCompat.getColor(mContext, R.color.drawer_item_color));
        // Removes every occurrence of the cinepolis string followed by a space, not only a leading
        // one. For example, a name made of that string, a space and "Centro" shows as "Centro".
        holder.mName.setText(item.getName().replace(mContext.getString(R.string.cinepolis) + " ", ""));

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so the constructor needs a non-null
                // one.
                mItemFilterListener.onClickItemFilter(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Clears and refills the constructor's list in place, so the caller's list changes too.
     */
    public void update(List<Cinema> cinemas) {
        items.clear();
        items.addAll(cinemas);
        notifyDataSetChanged();
    }

    /**
     * Does a linear scan that matches by id, not by equals; the first match ends it.
     */
    public boolean contains(Cinema cinema) {
        boolean contains = false;
        for (Cinema c : items) {
            if (c.getId() == cinema.getId()) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    public interface ItemFilterListener {
        void onClickItemFilter(Cinema item);
    }

    public static class itemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cinema_name)
        public TextView mName;
        View mView;

        public itemViewHolder(View v) {
            super(v);
            mView = v;
            ButterKnife.bind(this, itemView);
        }
    }
}
