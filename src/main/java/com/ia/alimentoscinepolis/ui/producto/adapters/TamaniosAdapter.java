/*
 * Lists a product's sizes with name, price and icon, and remembers the size tapped last. A tap
 * stores that size, tells the listener and rebinds every row. Only the row whose id matches the
 * stored size shows its icon tinted. Prices passed in through setTamanios are divided by 100 in
 * place before display, while the list given to the constructor is shown as it is.
 */
package com.ia.alimentoscinepolis.ui.producto.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.Tamanio;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;
import com.ia.alimentoscinepolis.utils.ViewUtils;

import java.util.List;

public class TamaniosAdapter extends RecyclerView.Adapter<TamaniosAdapter.ViewHolder> {

    private Context context;
    private List<Tamanio> items;
    private TamanioSelectedListener listener;
    private boolean isPalomitasMix;
    private int numIngredientesSeleccionados;
    /**
     * Compared by id, not by reference; it stays null until the first tap, so all icons start
     * untinted.
     */
    private Tamanio tamanioSeleccionado;

    public TamaniosAdapter(Context context, List<Tamanio> items){
        this.context = context;
        this.items = items;
    }

    /**
     * Changes the Tamanio objects themselves, so a price of 4500 becomes 45.0; a null list is
     * skipped.
     */
    private void modifyPrice(List<Tamanio> items) {
        if(items != null){
            for(Tamanio tamano : items){
                tamano.setPrecio(tamano.getPrecio()/100.0);
            }
        }
    }

    public void setListener(TamanioSelectedListener listener){
        this.listener = listener;
    }

    public void setPalomitasMix(){
        isPalomitasMix = true;
    }

    public void setNumIngredientesSeleccionados(int numero){
        this.numIngredientesSeleccionados = numero;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tamanio,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Tamanio tamanio = items.get(position);
        holder.tvNombreTamanio.setText(tamanio.getNombre());
        // The price is formatted as money exactly as stored, then passed through pointToComma.
        holder.tvPrecioTamanio.setText(ViewUtils.pointToComma(CurrencyUtils.foatToMoney(context,tamanio.getPrecio().floatValue())));

        if(tamanioSeleccionado!= null){
            if(tamanioSeleccionado.getId() == tamanio.getId()){
                holder.imgTamanio.setImageDrawable(getImagenTamanio(tamanio.getIcono(),true));
            }else{
                holder.imgTamanio.setImageDrawable(getImagenTamanio(tamanio.getIcono(),false));
            }
        }else{
            holder.imgTamanio.setImageDrawable(getImagenTamanio(tamanio.getIcono(),false));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is stored before the listener runs, and the full rebind moves the
                // tint from the old row to the new one.
                tamanioSeleccionado = tamanio;
                listener.onTamanioSelected(tamanio);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Empties and refills the constructor's list instance, then divides the new prices by 100
     * before rebinding.
     */
    public void setTamanios(List<Tamanio> items){
        this.items.clear();
        this.items.addAll(items);
        modifyPrice(this.items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvNombreTamanio;
        TextView tvPrecioTamanio;
        ImageView imgTamanio;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNombreTamanio = (TextView) itemView.findViewById(R.id.tv_tamanio_name);
            tvPrecioTamanio = (TextView) itemView.findViewById(R.id.tv_tamanio_price);
            imgTamanio = (ImageView) itemView.findViewById(R.id.img_tamanio);
        }
    }

    /**
     * Loads the icon through ViewUtils.getImage with "ico_tamano"; selected icons are tinted with
     * colorPrimaryDark using SRC_ATOP.
     */
    private Drawable getImagenTamanio(String icono, boolean selected) {
        Drawable drawable = ViewUtils.getImage(context,icono,"ico_tamano");
        if(selected){
            // mutate gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            drawable.mutate().setColorFilter(ContextCompat.getColor(context,R.color.colorPrimaryDark),
                    PorterDuff.Mode.SRC_ATOP);
        }
        return drawable;
    }

    public interface TamanioSelectedListener{
        /**
         * Called after the tapped size has already been stored as selected, and before the rows
         * rebind.
         */
        void onTamanioSelected(Tamanio tamanio);
    }
}
