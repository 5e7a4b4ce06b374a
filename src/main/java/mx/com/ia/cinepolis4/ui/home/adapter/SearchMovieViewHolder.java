/*
 * Holds one movie search-result row and finds its name, genre and duration text views and its
 * poster image once at creation. The adapter then writes straight into these public fields on
 * every bind.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mx.com.ia.cinepolis4.R;

public class SearchMovieViewHolder extends RecyclerView.ViewHolder {
    public final TextView tvNombre;
    public final TextView tvGenero;
    public final TextView tvDuracion;
    public final ImageView imgCartel;

    public SearchMovieViewHolder(View itemView) {
        super(itemView);

        tvNombre = (TextView) itemView.findViewById(R.id.tv_name);
        tvGenero = (TextView) itemView.findViewById(R.id.tv_genero);
        tvDuracion = (TextView) itemView.findViewById(R.id.tv_duracion);
        imgCartel = (ImageView) itemView.findViewById(R.id.img_poster);
    }
}
