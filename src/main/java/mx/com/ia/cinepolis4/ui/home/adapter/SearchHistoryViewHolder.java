/*
 * Holds one recent-search row and finds its name text view once, so each rebind only sets text
 * without searching the view tree again.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import mx.com.ia.cinepolis4.R;

public class SearchHistoryViewHolder extends RecyclerView.ViewHolder {

    public final TextView tvNombre;

    public SearchHistoryViewHolder(View itemView) {
        super(itemView);

        tvNombre = (TextView) itemView.findViewById(R.id.tv_name);
    }
}
