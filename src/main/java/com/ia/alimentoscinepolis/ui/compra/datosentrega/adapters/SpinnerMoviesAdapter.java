/*
 * Feeds a Spinner with Movie entries shown by name, using item_spinner for the closed spinner in
 * getView and item_spinner_dropdown for open-list rows in getDropDownView. Rows are reused through
 * a ViewHolder stored as the view tag. update replaces the whole list, and getItemPosition finds a
 * movie by id.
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
import com.ia.alimentoscinepolis.ui.compra.models.Movie;

import java.util.List;

public class SpinnerMoviesAdapter extends ArrayAdapter<Movie> {

    public SpinnerMoviesAdapter(Activity context, List<Movie> items) {
        super(context, R.layout.item_spinner, items);
    }

    /**
     * Clears first, so the spinner holds only the new movies; an empty list leaves it with none.
     */
    public void update(List<Movie> items) {
        super.clear();
        super.addAll(items);
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Movie movie = getItem(position);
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

        holder.tvNombrePelicula.setText(movie.getName());

        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        Movie movie = getItem(position);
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

        holder.tvNombrePelicula.setText(movie.getName());
        return row;
    }

    /**
     * Scans in order and returns the index of the first movie whose id equals movieId, plus one. A
     * match at index 0 yields 1 and a match at index 2 yields 3; no match yields -1.
     */
    public int getItemPosition(int movieId) {
        Movie movie;
        for (int i = 0; i < getCount(); i++) {
            movie = getItem(i);

            if (movie.getId() == movieId) {
                return ++i;
            }
        }
        return -1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CheckedTextView tvNombrePelicula;

        public ViewHolder(View itemView) {
            super(itemView);

            // The text1 view of both row layouts is cast to CheckedTextView once and reused for
            // every bind of this row.
            tvNombrePelicula = (CheckedTextView) itemView.findViewById(R.id.text1);
        }
    }
}
