/*
 * Shows a list of loyalty transactions in a RecyclerView, one row per list element. The list given
 * by the caller is kept as is, so its size sets the row count. Each bind reads the element at that
 * position and fills the row's text views from the transaction's date, message, cinema and points.
 */
package mx.com.ia.cinepolis4.ui.movieyelmo.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis4.utils.DateUtil;

public class MovimientosAdapter extends RecyclerView.Adapter<MovimientosAdapter.ItemViewHolder> {
    private List<LoyaltyDetailsResponse.transactions> mList = new ArrayList<>();

    public MovimientosAdapter(List<LoyaltyDetailsResponse.transactions> list) {
        // The passed list replaces the empty default. It must not be null, because getItemCount
        // calls size on it.
        mList = list;
    }

    @Override
    public MovimientosAdapter.ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_movimiento, viewGroup, false);
        return new MovimientosAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        LoyaltyDetailsResponse.transactions transactions = mList.get(position);
        // Only the date goes through DateUtil for formatting. The message, cinema and points are
        // set exactly as the getters return them.
        viewHolder.mDate.setText(DateUtil.getDateComingSoonComplete2(transactions.getDate()));
        viewHolder.mActon.setText(transactions.getMessage());
        viewHolder.mComplexName.setText(transactions.getCinema());
        viewHolder.mPoints.setText(transactions.getPoints());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.date)
        TextView mDate;

        @BindView(R.id.action)
        TextView mActon;

        @BindView(R.id.complex_name)
        TextView mComplexName;

        @BindView(R.id.points)
        TextView mPoints;


        public ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
