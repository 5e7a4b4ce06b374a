/*
 * Feeds a RecyclerView with the user's saved cards, one row per card, each showing an icon and a
 * label. onBindViewHolder picks the label and the click target from two things: whether the card
 * number is empty, which makes a placeholder row inviting the user to add that card, and the card
 * type. Each listener opens the matching screen through the host activity. The list is shared with
 * the caller and is replaced in place by update, which redraws every row.
 */
package mx.com.ia.cinepolis4.ui.tarjetas.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.movieyelmo.SaveCardActivity;
import mx.com.ia.cinepolis4.ui.paseanual.PaseAnualActivity;
import mx.com.ia.cinepolis4.ui.tarjetas.AgregarTarjetaBancariaActivity;
import mx.com.ia.cinepolis4.ui.tarjetas.models.Tarjeta;
import mx.com.ia.cinepolis4.ui.tarjetas.models.TipoTarjeta;

/**
 * Adaptador para la lista de tarjetas
 */

public class TarjetasAdapter extends RecyclerView.Adapter<TarjetasAdapter.ViewHolder> {

    // Referencia al contexto de la app
    private Activity context;
    // Lista de tarjetas
    private List<Tarjeta> items;
    // Variable para el tipo de tarjeta
    private int cardType = 0;

    /**
     * The list is kept by reference, not copied, so update also changes the caller's list, and
     * changes made from outside need a notify call before they show.
     */
    public TarjetasAdapter(Activity context, List<Tarjeta> tarjetas) {
        this.context = context;
        this.items = tarjetas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tarjeta, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Tarjeta tarjeta = items.get(position);
        // Bank and club card rows both set the same card drawable; no drawable is set here for
        // annual pass rows.
        if (tarjeta.getTipoTarjeta() == TipoTarjeta.BANCARIA)
            holder.imgTarjeta.setImageResource(R.drawable.ico_tarjeta);
        else if (tarjeta.getTipoTarjeta() == TipoTarjeta.MOVIE_YELMO)
            holder.imgTarjeta.setImageResource(R.drawable.ico_tarjeta);
        // Declared final so the anonymous listeners below can capture it.
        final String numeroTarjeta = tarjeta.getNumeroTarjeta();
        // A null or zero-length number marks a placeholder row whose label invites the user to add
        // that kind of card.
        if (TextUtils.isEmpty(numeroTarjeta)) {
            if(tarjeta.getTipoTarjeta() == TipoTarjeta.BANCARIA) {
                holder.tvTarjeta.setText(context.getString(R.string.agregar_tarjeta_bancaria));
                cardType = 1;
                holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, AgregarTarjetaBancariaActivity.class)));
            }
            else if(tarjeta.getTipoTarjeta() == TipoTarjeta.PASE_ANUAL) {
                holder.tvTarjeta.setText(context.getString(R.string.agregar_pase_anual));
                cardType = 2;
                holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, PaseAnualActivity.class)));
            }
            else if(tarjeta.getTipoTarjeta() == TipoTarjeta.MOVIE_YELMO){
                holder.tvTarjeta.setText(context.getString(R.string.agregar_club_cinepolis));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, SaveCardActivity.class);
                        // In this branch the number is null or empty, so the save-card screen
                        // receives that value as its extra.
                        intent.putExtra("tarjeta", numeroTarjeta);
                        context.startActivity(intent);
                    }
                });
                cardType = 3;
            }
        } else {
            // Clears any listener that a recycled holder kept from an earlier row before a branch
            // below sets its own.
            holder.itemView.setOnClickListener(null);
            if(tarjeta.getTipoTarjeta() == TipoTarjeta.BANCARIA) {
                // Shows only the last four characters through the maskedpan format, so the number
                // must have at least four; a 16-digit number ending in 1234 passes 1234.
                holder.tvTarjeta.setText(String.format(context.getString(R.string.maskedpan), numeroTarjeta.substring(numeroTarjeta.length() - 4, numeroTarjeta.length())));
                holder.itemView.setOnClickListener(v -> {
                   context.startActivity(new Intent(context, AgregarTarjetaBancariaActivity.class));
                });
            }
            else if(tarjeta.getTipoTarjeta() == TipoTarjeta.MOVIE_YELMO){
                holder.tvTarjeta.setText(tarjeta.getNumeroTarjeta());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, SaveCardActivity.class);
                        intent.putExtra("tarjeta", numeroTarjeta);
                        context.startActivity(intent);
                    }
                });

            }
            else if(tarjeta.getTipoTarjeta() == TipoTarjeta.PASE_ANUAL){
                // Splits the pass number into four groups of four for the card_formated pattern,
                // so it needs at least 16 characters, and anything past the sixteenth is not
                // shown; 1234567890123456 gives 1234, 5678, 9012 and 3456.
                String tarjetaFormateada = String.format(context.getString(R.string.card_formated),
                        numeroTarjeta.substring(0, 4),
                        numeroTarjeta.substring(4, 8),
                        numeroTarjeta.substring(8, 12),
                        numeroTarjeta.substring(12, 16));
                holder.tvTarjeta.setText(tarjetaFormateada);
                holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, PaseAnualActivity.class)));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_tarjeta)
        ImageView imgTarjeta;
        @BindView(R.id.tv_tarjeta)
        TextView tvTarjeta;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills imgTarjeta and tvTarjeta from the row layout through the generated binding, so
            // the layout must contain both ids.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Actualiza los items
     *
     * @param tarjetas Lista de tarjetas
     */
    public void update(List<Tarjeta> tarjetas) {
        // Clears first and then copies, so passing the very list this adapter already holds leaves
        // it empty.
        items.clear();
        items.addAll(tarjetas);
        // Redraws all rows, with no per-item change information.
        notifyDataSetChanged();
    }

    /**
     * Obtiene la tarjeta en la posicion dada
     *
     * @param position Posicion de la tarjeta en la lista
     * @return Tarjeta en esa posicion
     */
    public Tarjeta getItem(int position) {
        // Throws for a position outside the current list, as List.get does.
        return items.get(position);
    }
}
