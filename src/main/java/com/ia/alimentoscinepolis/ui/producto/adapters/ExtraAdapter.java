package com.ia.alimentoscinepolis.ui.producto.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.ExtraAlimentos;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;
import com.ia.alimentoscinepolis.utils.ViewUtils;

import java.util.List;

/**
 * Shows the extras chosen for a product, each with its name and added price.
 */
public class ExtraAdapter extends RecyclerView.Adapter<ExtraAdapter.ViewHolder> {

    private Context context;
    private List<ExtraAlimentos> items;

    public ExtraAdapter(Context context, List<ExtraAlimentos> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_extra, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ExtraAlimentos extra = items.get(position);
        holder.tvNombreExtra.setText(extra.getNombre());
        // Prices are stored in hundredths, as in ExtraSelectAdapter.
        float precio = extra.getPrecio().floatValue() / 100.0F;
        holder.tvPrecioExtra.setText("+ " + ViewUtils.pointToComma(CurrencyUtils.foatToMoney(context, precio)));
    }

    /**
     * Replaces the shown extras with the given ones.
     */
    public void setExtras(List<ExtraAlimentos> extras) {
        this.items.clear();
        this.items.addAll(extras);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvNombreExtra;
        TextView tvPrecioExtra;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNombreExtra = (TextView) itemView.findViewById(R.id.tv_extra_name);
            tvPrecioExtra = (TextView) itemView.findViewById(R.id.tv_extra_price);
        }
    }
}
