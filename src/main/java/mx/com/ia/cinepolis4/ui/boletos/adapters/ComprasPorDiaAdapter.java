/*
 * Shows purchases grouped by day, with one row per day. Each row has a date label and a nested
 * list, and a new MisComprasAdapter renders that day's purchases in it. The activity and both
 * listeners are passed through to every inner adapter together with the row's position. That lets
 * a deletion made inside a day be reported back with the day's index. update replaces the whole
 * list, and remove takes one purchase out of a day and drops the day once it is empty.
 */
package mx.com.ia.cinepolis4.ui.boletos.adapters;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.Compra;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.ComprasPorDia;

import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.boletos.OnBoletoSelected;
import mx.com.ia.cinepolis4.ui.boletos.model.BorradoComprasListener;

public class ComprasPorDiaAdapter extends RecyclerView.Adapter<ComprasPorDiaAdapter.ViewHolder> {

    private Activity context;
    /**
     * The list is stored by reference, so update and remove change the caller's list in place.
     */
    private List<ComprasPorDia> items;
    private OnBoletoSelected mOnBoletoSelected;
    private BorradoComprasListener borradoComprasListener;

    public ComprasPorDiaAdapter(Activity context, List<ComprasPorDia> comprasPorDia,
                                OnBoletoSelected listener, BorradoComprasListener borradoComprasListener) {
        this.context = context;
        this.items = comprasPorDia;
        this.mOnBoletoSelected = listener;
        this.borradoComprasListener = borradoComprasListener;
    }

    @Override
    public ComprasPorDiaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_compras_por_dia, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ComprasPorDiaAdapter.ViewHolder holder, int position) {
        final ComprasPorDia comprasPorDia = items.get(position);
        holder.tvFecha.setText(comprasPorDia.getDiaString());
        // A new inner adapter is built on every bind, so a recycled holder never keeps the
        // previous day's purchases; position becomes that adapter's parentPosition.
        holder.adapter = new MisComprasAdapter(context, comprasPorDia.getCompras(), position,
                mOnBoletoSelected, borradoComprasListener);
        holder.rvCompras.setLayoutManager(new LinearLayoutManager(context));
        holder.rvCompras.setAdapter(holder.adapter);
        holder.rvCompras.setHasFixedSize(true);
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer list.
        holder.rvCompras.setNestedScrollingEnabled(false);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void update(List<ComprasPorDia> comprasPorDias) {
        this.items.clear();
        this.items.addAll(comprasPorDias);
        notifyDataSetChanged();
    }

    public void remove(int position, Compra compra) {
        ComprasPorDia comprasPorDia = items.get(position);
        comprasPorDia.getCompras().remove(compra);
        // A day with no purchases left is removed entirely, which shifts the positions of later
        // days, so the whole list is refreshed; otherwise only that day's row is rebound.
        if (comprasPorDia.getCompras().isEmpty()) {
            items.remove(position);
            notifyDataSetChanged();
        } else {
            notifyItemChanged(position);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_fecha) TextView tvFecha;
        @BindView(R.id.rv_compras) RecyclerView rvCompras;

        MisComprasAdapter adapter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
