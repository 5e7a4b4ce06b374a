/*
 * Feeds a Spinner with plain strings. getView fills the closed spinner from item_spinner, and
 * getDropDownView fills each open-list row from item_spinner_dropdown; both write the string into
 * the row's text1 view. Rows are reused through convertView, with their ViewHolder kept as the
 * view tag, and update swaps the whole list, then redraws.
 */
package com.ia.alimentoscinepolis.ui.compra.datosentrega.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.ia.alimentoscinepolis.R;

import java.util.List;

public class SpinnerAsientoAdapter extends ArrayAdapter<String> {

    public SpinnerAsientoAdapter(Activity context, List<String> items) {
        super(context, R.layout.item_spinner, items);
    }

    /**
     * Replaces the contents rather than appending, so an empty list leaves the spinner with no
     * items.
     */
    public void update(List<String> items) {
        super.clear();
        super.addAll(items);
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String fila = getItem(position);
        View row;
        ViewHolder holder;
        if (convertView == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.item_spinner, null);
            holder = new ViewHolder(row);
            row.setTag(holder);
        } else {
            row = convertView;
            // Reuses the holder stored at first inflation, so a recycled row needs no further
            // findViewById.
            holder = (ViewHolder) row.getTag();
        }

        holder.tvHorario.setText(fila);

        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        String fila = getItem(position);
        View row;
        ViewHolder holder;
        if (convertView == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.item_spinner_dropdown, null);
            holder = new ViewHolder(row);
            row.setTag(holder);
        } else {
            row = convertView;
            holder = (ViewHolder) row.getTag();
        }

        holder.tvHorario.setText(fila);
        return row;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CheckedTextView tvHorario;

        public ViewHolder(View itemView) {
            super(itemView);

            // Both item_spinner and item_spinner_dropdown must contain a CheckedTextView with id
            // text1, or this cast fails.
            tvHorario = (CheckedTextView) itemView.findViewById(R.id.text1);
        }
    }
}
