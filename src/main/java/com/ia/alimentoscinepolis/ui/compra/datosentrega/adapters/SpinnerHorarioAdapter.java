/*
 * Feeds a Spinner with HorariosPelicula entries, labelling each as its horario followed by the
 * sala of the first SalasFunciones it holds. getView uses item_spinner for the closed spinner, and
 * getDropDownView uses item_spinner_dropdown for the open list. Both reuse rows through the
 * ViewHolder stored as the view tag. update swaps the whole list, and getItemPosition finds an
 * entry by its horario text.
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
import com.ia.alimentoscinepolis.ui.compra.models.HorariosPelicula;
import com.ia.alimentoscinepolis.ui.compra.models.SalasFunciones;

import java.util.List;

public class SpinnerHorarioAdapter extends ArrayAdapter<HorariosPelicula> {

    public SpinnerHorarioAdapter(Activity context, List<HorariosPelicula> items) {
        super(context, R.layout.item_spinner, items);
    }

    public void update(List<HorariosPelicula> items) {
        super.clear();
        super.addAll(items);
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HorariosPelicula horariosPelicula = getItem(position);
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

        // Only element 0 of getSalasFunciones is read, so every entry must hold at least one
        // SalasFunciones or get(0) throws.
        String displayText = buildStringToDisplay(horariosPelicula.getHorario(),
                ((SalasFunciones) horariosPelicula.getSalasFunciones().get(0)).getSala());
        holder.tvHorario.setText(displayText);

        return row;
    }

    /**
     * Joins the two parts with a spaced dash; for example, horario "18:30" and sala "4" give
     * "18:30 - 4".
     */
    private String buildStringToDisplay(String horario, String sala) {
        StringBuilder string = new StringBuilder(horario);
        string.append(" - ").append(sala);
        return string.toString();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        HorariosPelicula horariosPelicula = getItem(position);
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

        String displayText = buildStringToDisplay(horariosPelicula.getHorario(),
                ((SalasFunciones) horariosPelicula.getSalasFunciones().get(0)).getSala());
        holder.tvHorario.setText(displayText);

        return row;
    }

    /**
     * Returns the matching index plus one, or -1 when no horario equals the argument. With entries
     * "16:00" and "18:30", "18:30" gives 2 and "20:00" gives -1. The first match wins if horarios
     * repeat.
     */
    public int getItemPosition(String horario) {
        HorariosPelicula horariosPeliculas;
        for (int i = 0; i < getCount(); i++) {
            horariosPeliculas = getItem(i);

            if (horariosPeliculas.getHorario().equals(horario)) {
                return ++i;
            }
        }
        return -1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CheckedTextView tvHorario;

        public ViewHolder(View itemView) {
            super(itemView);

            // text1 must be a CheckedTextView in both row layouts for this cast to hold.
            tvHorario = (CheckedTextView) itemView.findViewById(R.id.text1);
        }
    }
}
