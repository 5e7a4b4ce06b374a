/*
 * Shows a list of cinemas as rows, each with the cinema's name, and reports a tapped row's cinema
 * to an optional listener. The RecyclerView asks getItemCount for the count, inflates a row in
 * onCreateViewHolder, then fills it in onBindViewHolder, which sets the name and a click handler
 * holding that position's cinema.
 */
package com.ia.alimentoscinepolis.ui.complejos.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.Cinema;

import java.util.List;

/**
 * One row per cinema that sells food. Tapping a row hands its cinema to the listener.
 */
public class ComplejosAlimentosAdapter extends RecyclerView.Adapter<ComplejosAlimentosAdapter.ViewHolder> {

    private Activity context;
    private List<Cinema> items;
    private OnItemClick listener;

    public ComplejosAlimentosAdapter(Activity context, List<Cinema> items, OnItemClick listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_complejo_alimentos, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cinema is final so the click handler made on each bind keeps this position's cinema;
        // when a holder is rebound, its new handler replaces the old one.
        final Cinema cinema = items.get(position);
        holder.tvNombre.setText(cinema.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps do nothing.
                if (listener != null) {
                    listener.onClick(cinema);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvNombre;

        public ViewHolder(View itemView) {
            super(itemView);
            // The row layout must hold a TextView with id tv_nombre; otherwise tvNombre stays null
            // and setText fails when binding.
            tvNombre = (TextView) itemView.findViewById(R.id.tv_nombre);
        }
    }

    public interface OnItemClick {
        void onClick(Cinema cinema);
    }
}
