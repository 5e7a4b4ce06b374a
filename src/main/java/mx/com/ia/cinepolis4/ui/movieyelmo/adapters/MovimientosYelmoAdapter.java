/*
 * Lists loyalty transactions in a RecyclerView with its own row layout, one row per element of the
 * list given at construction. Each bound row shows the formatted date, puts the transaction
 * message in the view held as mSchedule, and shows the cinema and the points.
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

public class MovimientosYelmoAdapter extends RecyclerView.Adapter<MovimientosYelmoAdapter.ItemViewHolder> {
    private List<LoyaltyDetailsResponse.transactions> mList = new ArrayList<>();

    public MovimientosYelmoAdapter(List<LoyaltyDetailsResponse.transactions> transactionList) {
        // The list is stored by reference, so the caller's later changes appear only after a
        // RecyclerView notify call. It must be non-null for getItemCount.
        this.mList = transactionList;
    }

    @Override
    public MovimientosYelmoAdapter.ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_yelmo_transactions_list_adapter, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        // RecyclerView passes a position from 0 to getItemCount() - 1, so get stays in range as
        // long as the list has not changed since the last notify.
        LoyaltyDetailsResponse.transactions transactions = mList.get(position);
        viewHolder.mDate.setText(DateUtil.getDateComingSoonComplete2(transactions.getDate()));
        viewHolder.mSchedule.setText(transactions.getMessage());
        viewHolder.mCinemaName.setText(transactions.getCinema());
        viewHolder.mPoints.setText(transactions.getPoints());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView mDate;
        @BindView(R.id.tv_schedule)
        TextView mSchedule;
        @BindView(R.id.tv_cinema_name)
        TextView mCinemaName;
        @BindView(R.id.tv_points)
        TextView mPoints;
        @BindView(R.id.tv_movie_title)
        TextView mTitle;

        public ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
