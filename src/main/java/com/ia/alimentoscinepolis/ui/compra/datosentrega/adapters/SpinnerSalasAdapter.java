/*
 * Feeds a Spinner with SalasFunciones entries, each shown as its sala text in both the closed view
 * (item_spinner) and the open list (item_spinner_dropdown). Each inflated row keeps its ViewHolder
 * in the view tag, so a recycled convertView is refilled without another lookup. update swaps the
 * whole list, and getItemPosition maps a sala string back to a position.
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
import com.ia.alimentoscinepolis.ui.compra.models.SalasFunciones;

import java.util.List;

public class SpinnerSalasAdapter extends ArrayAdapter<SalasFunciones> {

    public SpinnerSalasAdapter(Activity context, List<SalasFunciones> items) {
        super(context, R.layout.item_spinner, items);
    }

    /**
     * Clear, add and notify run in that order, so the spinner redraws with the new list in place.
     */
    public void update(List<SalasFunciones> items) {
        super.clear();
        super.addAll(items);
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SalasFunciones salaFuncion = getItem(position);
        View row;
        ViewHolder holder;
        if (convertView == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.item_spinner, null);
            holder = new ViewHolder(row);
            row.setTag(holder);
        } else {
            row = convertView;
            holder = (ViewHolder) row.getTag();
        }

        holder.tvHorario.setText(salaFuncion.getSala());

        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        SalasFunciones salaFuncion = getItem(position);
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

        holder.tvHorario.setText(salaFuncion.getSala());
        return row;
    }

    /**
     * Calls equals on each getSala, so every sala checked before a match must be non-null. Returns
     * the first match's index plus one; for example, "B" at index 1 gives 2, and an absent sala
     * gives -1.
     */
    public int getItemPosition(String sala) {
        SalasFunciones salasFunciones;
        for (int i = 0; i < getCount(); i++) {
            salasFunciones = getItem(i);

            if (salasFunciones.getSala().equals(sala)) {
                return ++i;
            }
        }
        return -1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CheckedTextView tvHorario;

        public ViewHolder(View itemView) {
            super(itemView);

            tvHorario = (CheckedTextView) itemView.findViewById(R.id.text1);
        }
    }
}
